// Stand-in for Minecraft 1.21.9's DrawContext (class_332): the renderer, which records each draw call as one line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final List<String> lines = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    /**
     * Ignores shadow, which Minecraft draws when true.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" %d,%d #%08X", text, x, y, color));
    }

    public List<String> lines() {
        return lines;
    }
}
