/*
 * Adds a client-only /hudeditor command that opens a new HudEditorScreen; register must be called
 * for the listener to join the command registration event.
 */
package com.example.command;

import com.example.client.HudEditorScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class HudEditorCommand {
	public static void register() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommandManager.literal("hudeditor")
						.executes(ctx -> {
							class_310.method_1551().method_1507(new HudEditorScreen());
							System.out.println("HUD EDITOR OPENED");
							// Returning 1 reports one successful execution to Brigadier.
							return 1;
						})));
	}
}
