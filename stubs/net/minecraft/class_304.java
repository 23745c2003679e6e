// Stand-in for Minecraft 1.21.9's KeyBinding (class_304): held state and presses of one key, reached by every input on that key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    public static void setKeyPressed(class_3675.class_307 type, int code, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.type == type && binding.code == code) {
                binding.method_23481(pressed);
                // Counting the press here merges two steps that Minecraft keeps apart: its
                // setKeyPressed only sets the held state, and a separate call counts presses.
                if (pressed) {
                    binding.timesPressed++;
                }
            }
        }
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
