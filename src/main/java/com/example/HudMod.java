/*
 * Common entry point whose only work is printing a load message to standard output.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

public class HudMod implements ModInitializer {

    @Override
    public void onInitialize() {
        System.out.println("HUD MOD LOADED");
    }
}
