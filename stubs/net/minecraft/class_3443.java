// Stand-in for Minecraft's StructurePiece (class_3443): a bounding box, NBT with the piece type's id, generation.
package net.minecraft;

public abstract class class_3443 {
    private final class_3773 type;
    protected class_3341 field_15315;

    protected class_3443(class_3773 type, int length, class_3341 box) {
        this.type = type;
        this.field_15315 = box;
    }

    protected class_3443(class_3773 type, class_2487 nbt) {
        this(type, 0, class_3341.fromArray(nbt.method_10561("BB")));
    }

    public class_3341 method_14935() { return field_15315; }

    /**
     * This writes only id and BB, while Minecraft also saves the orientation as O and the chain
     * length as GD.
     */
    public final class_2487 method_14946(class_6625 context) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(class_2378.field_16645.method_10221(type)));
        nbt.method_10539("BB", field_15315.toArray());
        method_14943(context, nbt);
        return nbt;
    }

    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                                      class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);
}
