// Stand-in for Minecraft's BipedEntityRenderer (class_909): a model and a shadow radius, drawn by nobody.
package net.minecraft;

public abstract class class_909<T extends class_1308, M> extends class_897<T> {
    protected final M model;

    protected class_909(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }
}
