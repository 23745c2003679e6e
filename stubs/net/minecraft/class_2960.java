// Stand-in for Minecraft 1.21.9's Identifier (class_2960): a namespaced name.
package net.minecraft;

public record class_2960(String namespace, String path) {
    /**
     * No character check, unlike Minecraft, which throws on invalid names.
     */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }
}
