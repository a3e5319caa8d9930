// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path, "minecraft" by default.
package net.minecraft;

public class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * Checks no characters, unlike Minecraft, which throws on invalid namespace or path.
     */
    public class_2960(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = id.substring(colon + 1);
    }

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String method_12836() { return namespace; }

    public String method_12832() { return path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
