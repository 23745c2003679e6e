// Stand-in for Minecraft 1.21.9's Screen (class_437): a sized screen that holds and draws its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private final List<class_4185> buttons = new ArrayList<>();
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    /**
     * The title is ignored in this stub, whereas Minecraft's Screen stores it and hands it back as
     * the screen's title.
     */
    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        buttons.clear();
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public List<class_4185> method_25396() {
        return buttons;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) {
            button.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
