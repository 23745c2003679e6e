// Stand-in for Minecraft 1.21.9's GameOptions (class_315): the movement, jump, attack and use key bindings.
package net.minecraft;

public class class_315 {
    private static final class_304.class_11900 MOVEMENT =
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));
    private static final class_304.class_11900 GAMEPLAY =
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));

    /**
     * Only these seven bindings exist, with fixed default keys; Minecraft's options also load
     * rebound keys from options.txt.
     */
    public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, 87, MOVEMENT);
    public final class_304 field_1913 = new class_304("key.left", class_3675.class_307.field_1668, 65, MOVEMENT);
    public final class_304 field_1881 = new class_304("key.back", class_3675.class_307.field_1668, 83, MOVEMENT);
    public final class_304 field_1849 = new class_304("key.right", class_3675.class_307.field_1668, 68, MOVEMENT);
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, 32, MOVEMENT);
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, GAMEPLAY);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, GAMEPLAY);
}
