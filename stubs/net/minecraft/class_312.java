// Stand-in for Minecraft 1.21.9's Mouse (class_312): a mouse button event holds or frees the binding on that button.
package net.minecraft;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

public class class_312 {
    /**
     * Window handle ignored, unlike Minecraft.
     */
    public void method_1601(long window, class_11910 input, int action) {
        KnotClient.injectHead(class_312.class, "method_1601", window, input, action);
        class_304.setKeyPressed(class_3675.class_307.field_1672, input.comp_4801(), action == 1);
    }
}
