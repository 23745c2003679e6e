/*
 * Hooks the mouse button handler of class_312 to feed CPSCounter, counting button 0 as a left
 * click and button 1 as a right click.
 */
package com.example.client.mixin;

import com.example.client.hud.CPSCounter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11910;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {
	/**
	 * Runs at HEAD, before the target method's own body.
	 */
	@Inject(method = "method_1601", at = @At("HEAD"))
	private void ultimateHud$onMouseButton(long window, class_11910 input, int action, CallbackInfo ci) {
		// Only action value 1 reaches the counters; every other action returns here without
		// counting.
		if (action != 1) {
			return;
		}

		int button = input.comp_4801();
		if (button == 0) {
			CPSCounter.registerLeftClick();
		}
		if (button == 1) {
			CPSCounter.registerRightClick();
		}
	}
}
