/*
 * Draws the in-game overlay: a W/A/S/D/SPACE key grid tinted by InputState, left and right CPS
 * counts from CPSCounter, and a movement label. Each part appears only when its HudVisibility flag
 * is set. Positions come from HudPositions and colors from HudColors, read fresh on every call, so
 * editor changes show on the next frame. drawKey paints one bordered, shadowed key with centered
 * text.
 */
package com.example.client;

import com.example.client.hud.CPSCounter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class HudRenderer {

    public static void register() {
        // Registered once during client startup, after which render runs for each HUD draw event.
        HudRenderCallback.EVENT.register((context, tickCounter) -> render(context));
    }

    private static void render(class_332 context) {
        class_310 client = class_310.method_1551();

        // Nothing is drawn without field_1724, which the movement label also dereferences further
        // down.
        if (client.field_1724 == null) return;

        int wasdX = HudPositions.wasdX;
        int wasdY = HudPositions.wasdY;
        int cpsX = HudPositions.cpsX;
        int cpsY = HudPositions.cpsY;
        int statusX = HudPositions.statusX;

        // Keys are 20px squares placed 25px apart. With wasdX = wasdY = 8, W lands at (33, 8), A,
        // S and D at y = 33 with x = 8, 33 and 58, and SPACE at y = 58.
        int size = 20;
        int spacing = 5;

        if (HudVisibility.w)
            drawKey(context, wasdX + size + spacing, wasdY, "W", InputState.W, size);

        if (HudVisibility.a)
            drawKey(context, wasdX, wasdY + size + spacing, "A", InputState.A, size);

        if (HudVisibility.s)
            drawKey(context, wasdX + size + spacing, wasdY + size + spacing, "S", InputState.S, size);

        if (HudVisibility.d)
            drawKey(context, wasdX + (size + spacing) * 2, wasdY + size + spacing, "D", InputState.D, size);

        if (HudVisibility.space) {
            // 3 * 20 + 2 * 5 = 70, so SPACE spans from A's left edge to D's right edge (58 + 20 =
            // 78).
            int spaceWidth = size * 3 + spacing * 2;
            drawKey(context, wasdX, wasdY + (size + spacing) * 2, "SPACE", InputState.SPACE, spaceWidth);
        }

        if (HudVisibility.lmbCps) {
            context.method_51433(
                    client.field_1772,
                    "LMB: " + CPSCounter.getLeftCPS() + " CPS",
                    cpsX,
                    cpsY,
                    HudColors.text,
                    true
            );
        }

        // The second CPS line sits 12px under the first.
        if (HudVisibility.rmbCps) {
            context.method_51433(
                    client.field_1772,
                    "RMB: " + CPSCounter.getRightCPS() + " CPS",
                    cpsX,
                    cpsY + 12,
                    HudColors.text,
                    true
            );
        }

        if (HudVisibility.movementStatus) {
            String movement;

            // method_5624 is checked before method_5715, so when both are true the label is
            // Sprinting; when neither is, it is Walking.
            if (client.field_1724.method_5624()) {
                movement = "Sprinting";
            } else if (client.field_1724.method_5715()) {
                movement = "Sneaking";
            } else {
                movement = "Walking";
            }

            // Derived from cpsY: the defaults give 85 + 28 = 113, below the CPS lines at 85 and
            // 97.
            int statusY = cpsY + 28;

            context.method_51433(
                    client.field_1772,
                    movement,
                    statusX,
                    statusY,
                    HudColors.text,
                    true
            );
        }
    }

    /**
     * Height is fixed at 20 whatever the width; only SPACE passes a width other than 20.
     */
    private static void drawKey(
            class_332 context,
            int x,
            int y,
            String text,
            boolean pressed,
            int width
    ) {
        class_310 client = class_310.method_1551();
        int height = 20;

        // A translucent shadow, offset 1px right and 2px down, is drawn first. The key then covers
        // all of it except a strip along the right and bottom edges.
        context.method_25294(
                x + 1,
                y + 2,
                x + width + 1,
                y + height + 2,
                0x66000000
        );

        int background =
                pressed
                        ? HudColors.pressedBackground
                        : HudColors.unpressedBackground;

        // The border fill covers the whole key, and the background is then drawn 1px inside it,
        // leaving a 1px frame.
        context.method_25294(
                x,
                y,
                x + width,
                y + height,
                HudColors.border
        );

        context.method_25294(
                x + 1,
                y + 1,
                x + width - 1,
                y + height - 1,
                background
        );

        // Text is centered horizontally from its measured width and vertically by treating it as
        // 9px tall: y + (20 - 9) / 2 = y + 5.
        int textWidth = client.field_1772.method_1727(text);

        int textY = y + (height - 9) / 2;

        context.method_51433(
                client.field_1772,
                text,
                x + (width - textWidth) / 2,
                textY,
                HudColors.text,
                true
        );
    }
}
