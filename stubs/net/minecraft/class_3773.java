// Stand-in for Minecraft's StructurePieceType (class_3773): re-creates a piece from its NBT.
package net.minecraft;

public interface class_3773 {
    class_3443 load(class_6625 context, class_2487 nbt);

    interface class_6615 extends class_3773 {
        class_3443 load(class_2487 nbt);

        @Override
        default class_3443 load(class_6625 context, class_2487 nbt) { return load(nbt); }
    }
}
