/*
 * Client-side startup that registers HUD rendering and the editor command, then restores saved
 * colors and visibility from disk. It also hooks the end of every client tick. Each tick copies
 * key and mouse states into InputState for the renderer, and opens the editor screen when the
 * editor keybind reports a press.
 */
package com.example;

import com.example.client.HudColors;
import com.example.client.HudEditorScreen;
import com.example.client.HudRenderer;
import com.example.client.InputState;
import com.example.client.UltimateHudKeybinds;
import com.example.command.HudEditorCommand;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class HudModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        System.out.println("Ultimate HUD client loaded");

        // HUD
        HudRenderer.register();

        // Commands
        HudEditorCommand.register();

        // Load saved colors
        HudColors.load();

        UltimateHudKeybinds.OPEN_EDITOR.method_23481(false);

        // InputState is refreshed before the keybind check on every tick, so the renderer reads
        // values at most one tick old.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            updateInputState(client);

            // The loop keeps calling method_1436 until it returns false. A new editor is opened
            // only while field_1755 is null, so several reports in one tick cannot open several
            // screens.
            while (UltimateHudKeybinds.OPEN_EDITOR.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new HudEditorScreen());
                }
            }
        });
    }

    private static void updateInputState(class_310 client) {
        // With no field_1724, every flag is cleared, so no flag keeps a value from before
        // field_1724 became null.
        if (client.field_1724 == null) {
            InputState.W = false;
            InputState.A = false;
            InputState.S = false;
            InputState.D = false;
            InputState.SPACE = false;
            InputState.LMB = false;
            InputState.RMB = false;
            return;
        }

        InputState.W = client.field_1690.field_1894.method_1434();
        InputState.A = client.field_1690.field_1913.method_1434();
        InputState.S = client.field_1690.field_1881.method_1434();
        InputState.D = client.field_1690.field_1849.method_1434();
        InputState.SPACE = client.field_1690.field_1903.method_1434();
        InputState.LMB = client.field_1690.field_1886.method_1434();
        InputState.RMB = client.field_1690.field_1904.method_1434();
    }
}
