/*
 * Registers one key binding for opening the HUD editor, under a category built from the mod's
 * "ultimate-hud-mod:hud" identifier, when the class is first loaded.
 */
package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public final class UltimateHudKeybinds {
    /**
     * Declared before OPEN_EDITOR because static fields initialize in order, and the binding's
     * constructor needs this category.
     */
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
        class_2960.method_60655("ultimate-hud-mod", "hud")
    );

    public static final class_304 OPEN_EDITOR = KeyBindingHelper.registerKeyBinding(
        new class_304(
            "key.ultimate-hud-mod.open_editor",
            class_3675.class_307.field_1668,
            82,
            CATEGORY
        )
    );

    private UltimateHudKeybinds() {
    }
}
