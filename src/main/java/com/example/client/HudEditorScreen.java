/*
 * Editor screen with two tabs: COLORS picks one of the four HudColors values and assigns it from a
 * preset grid, while ELEMENTS toggles each HudVisibility flag. The buttons hold no live state. A
 * click changes a static setting or a screen field, usually saves, and calls buildUI, which lays
 * out the centered panel again and recreates the buttons from current values. method_25394 repeats
 * the same panel arithmetic to paint the backdrop, headings and color swatches around those
 * buttons. The tab and the selected target live on the instance, so each newly constructed screen
 * starts on COLORS with PRESSED selected.
 */
package com.example.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HudEditorScreen extends class_437 {

    @Environment(EnvType.CLIENT)
    private enum Tab {
        COLORS,
        ELEMENTS
    }

    @Environment(EnvType.CLIENT)
    private enum ColorTarget {
        PRESSED,
        UNPRESSED,
        BORDER,
        TEXT
    }

    /**
     * Named ARGB color shown as one button in the preset grid. Its name is also used as a
     * selector's label when that target's color matches it exactly.
     */
    @Environment(EnvType.CLIENT)
    private static class ColorPreset {
        final String name;
        final int color;

        ColorPreset(String name, int color) {
            this.name = name;
            this.color = color;
        }
    }

    /**
     * Survives rebuilds within one screen but not reopening, because the keybind handler
     * constructs a new screen each time.
     */
    private Tab currentTab = Tab.COLORS;
    private ColorTarget selectedColor = ColorTarget.PRESSED;
    /**
     * Built per instance. List order fixes grid placement: index i lands at column i % columns,
     * row i / columns.
     */
    private final List<ColorPreset> presets = createPresets();

    public HudEditorScreen() {
        super(class_2561.method_43470("Ultimate HUD Editor"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // buildUI reads field_22789 and field_22790 to place every widget.
        buildUI();
    }

    private void buildUI() {
        method_37067();

        // The panel is at most 700x500 and keeps a 12px margin on each side in smaller windows.
        // For example, an 854x480 window gives a 700x456 panel with left = 77 and top = 12.
        int panelWidth = Math.min(700, this.field_22789 - 24);
        int panelHeight = Math.min(500, this.field_22790 - 24);

        int left = (this.field_22789 - panelWidth) / 2;
        int top = (this.field_22790 - panelHeight) / 2;

        // The two tabs share the width minus 40, which gives 330 each for a 700 panel. They sit
        // 12px from the left edge with a 16px gap between them, ending 12px from the right edge.
        int tabWidth = (panelWidth - 40) / 2;

        method_37063(class_4185.method_46430(
                class_2561.method_43470("COLORS"),
                button -> {
                    currentTab = Tab.COLORS;
                    // Rebuilding adds only the chosen tab's controls, so the tab switch takes
                    // effect here.
                    buildUI();
                }
        ).method_46434(left + 12, top + 42, tabWidth, 22).method_46431());

        method_37063(class_4185.method_46430(
                class_2561.method_43470("ELEMENTS"),
                button -> {
                    currentTab = Tab.ELEMENTS;
                    buildUI();
                }
        ).method_46434(left + 28 + tabWidth, top + 42, tabWidth, 22).method_46431());

        if (currentTab == Tab.COLORS) {
            buildColorsUI(left, top, panelWidth, panelHeight);
        } else {
            buildElementsUI(left, top, panelWidth, panelHeight);
        }
    }

    private void buildColorsUI(int left, int top, int panelWidth, int panelHeight) {

        // Content is inset 18px per side. A 700 panel leaves 664, split into two 328px selector
        // columns with an 8px gap.
        int contentLeft = left + 18;
        int contentWidth = panelWidth - 36;

        int selectorY = top + 96;

        int selectorGap = 8;
        int selectorWidth = (contentWidth - selectorGap) / 2;
        int selectorHeight = 26;

        addColorTarget(
                contentLeft,
                selectorY,
                selectorWidth,
                selectorHeight,
                "Pressed",
                ColorTarget.PRESSED
        );

        addColorTarget(
                contentLeft + selectorWidth + selectorGap,
                selectorY,
                selectorWidth,
                selectorHeight,
                "Unpressed",
                ColorTarget.UNPRESSED
        );

        // The second selector row starts 6px below the first, at selectorY + 32.
        addColorTarget(
                contentLeft,
                selectorY + selectorHeight + 6,
                selectorWidth,
                selectorHeight,
                "Border",
                ColorTarget.BORDER
        );

        addColorTarget(
                contentLeft + selectorWidth + selectorGap,
                selectorY + selectorHeight + 6,
                selectorWidth,
                selectorHeight,
                "Text",
                ColorTarget.TEXT
        );

        // The preset heading sits 22px below the two selector rows (top + 170), and the grid
        // starts 22px lower still (top + 192). method_25394 uses the same formula to place the
        // heading.
        int presetTitleY = selectorY + selectorHeight * 2 + 22;

        addPresetButtons(
                contentLeft,
                presetTitleY + 22,
                contentWidth,
                top,
                panelHeight
        );

        int buttonWidth = 120;
        int buttonGap = 10;
        int totalWidth = buttonWidth * 2 + buttonGap;

        // Reset and Done are 120px wide with a 10px gap, 250px in total, centered horizontally and
        // placed 28px above the panel's bottom edge.
        int buttonsX = left + (panelWidth - totalWidth) / 2;
        int buttonsY = top + panelHeight - 28;

        method_37063(class_4185.method_46430(
                class_2561.method_43470("Reset"),
                button -> {
                    // Rebuilding refreshes the selector labels and preset check marks to match the
                    // restored defaults.
                    HudColors.reset();
                    HudColors.save();
                    buildUI();
                }
        ).method_46434(buttonsX, buttonsY, buttonWidth, 20).method_46431());

        method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                button -> {
                    // Done writes the in-memory values to disk before method_25419 is called.
                    HudColors.save();
                    method_25419();
                }
        ).method_46434(
                buttonsX + buttonWidth + buttonGap,
                buttonsY,
                buttonWidth,
                20
        ).method_46431());
    }

    private void addColorTarget(
            int x,
            int y,
            int width,
            int height,
            String name,
            ColorTarget target
    ) {
        // The label shows the target name plus either the matching preset's name or Custom, and
        // the selected target gets a "> " prefix. For example, the default pressed blue matches no
        // preset and reads "> Pressed  |  Custom".
        boolean selected = selectedColor == target;

        ColorPreset preset = findPreset(getColor(target));

        String colorName = preset != null
                ? preset.name
                : "Custom";

        String prefix = selected
                ? "> "
                : "";

        method_37063(class_4185.method_46430(
                class_2561.method_43470(prefix + name + "  |  " + colorName),
                button -> {
                    // Selecting only changes which color the preset grid edits; no color changes
                    // until a preset is clicked.
                    selectedColor = target;
                    buildUI();
                }
        ).method_46434(x, y, width, height).method_46431());
    }

    private void addPresetButtons(
            int x,
            int y,
            int width,
            int top,
            int panelHeight
    ) {
        // The grid may use the space down to 36px above the panel bottom. That leaves 8px above
        // the Reset and Done row, which ends 8px above the bottom.
        int bottom = top + panelHeight - 36;
        int availableHeight = bottom - y;

        int columns;

        // The column count steps with width. A width of 664 gives 7 columns of (664 - 6 * 4) / 7 =
        // 91px, and widths under 520 fall back to 5 columns.
        if (width >= 620) {
            columns = 7;
        } else if (width >= 520) {
            columns = 6;
        } else {
            columns = 5;
        }

        int gap = 4;
        int buttonWidth = (width - gap * (columns - 1)) / columns;
        int buttonHeight = 20;

        // Ceiling division: 29 presets in 7 columns need 5 rows.
        int rows = (presets.size() + columns - 1) / columns;

        if (rows > 0) {
            // Rows shrink to fit availableHeight, but button height stays between 16 and 20
            // regardless of that height. From top + 192 to top + 464 (272px) with 5 rows, the fit
            // is (272 - 16) / 5 = 51, so the full 20 is used.
            int maxButtonHeight =
                    (availableHeight - gap * (rows - 1)) / rows;

            buttonHeight = Math.min(
                    buttonHeight,
                    Math.max(16, maxButtonHeight)
            );
        }

        for (int i = 0; i < presets.size(); i++) {
            ColorPreset preset = presets.get(i);

            int column = i % columns;
            int row = i / columns;

            int buttonX = x + column * (buttonWidth + gap);
            int buttonY = y + row * (buttonHeight + gap);

            // The check mark compares exact ARGB values, so a preset is marked only when the
            // selected target's color, alpha included, equals it.
            boolean selected =
                    preset.color == getColor(selectedColor);

            String buttonText = selected
                    ? "✓ " + preset.name
                    : preset.name;

            method_37063(class_4185.method_46430(
                    class_2561.method_43470(buttonText),
                    button -> {
                        // selectedColor is read at click time, and preset is this iteration's own.
                        // The change is saved at once, and the rebuild moves the check mark and
                        // updates the selector label.
                        setColor(selectedColor, preset.color);
                        HudColors.save();
                        buildUI();
                    }
            ).method_46434(
                    buttonX,
                    buttonY,
                    buttonWidth,
                    buttonHeight
            ).method_46431());
        }
    }

    private void buildElementsUI(
            int left,
            int top,
            int panelWidth,
            int panelHeight
    ) {
        // Toggles form two columns with rows 30px apart, starting at contentTop + 20. The right
        // column starts at left + 25 + columnWidth, which is 350 for a 700 panel.
        int contentTop = top + 90;
        int columnWidth = (panelWidth - 50) / 2;

        method_37063(createToggle(
                left + 15,
                contentTop + 20,
                "W",
                HudVisibility.w,
                value -> HudVisibility.w = value
        ));

        method_37063(createToggle(
                left + 15,
                contentTop + 50,
                "A",
                HudVisibility.a,
                value -> HudVisibility.a = value
        ));

        method_37063(createToggle(
                left + 15,
                contentTop + 80,
                "S",
                HudVisibility.s,
                value -> HudVisibility.s = value
        ));

        method_37063(createToggle(
                left + 15,
                contentTop + 110,
                "D",
                HudVisibility.d,
                value -> HudVisibility.d = value
        ));

        method_37063(createToggle(
                left + 15,
                contentTop + 140,
                "SPACE",
                HudVisibility.space,
                value -> HudVisibility.space = value
        ));

        method_37063(createToggle(
                left + 25 + columnWidth,
                contentTop + 20,
                "LMB CPS",
                HudVisibility.lmbCps,
                value -> HudVisibility.lmbCps = value
        ));

        method_37063(createToggle(
                left + 25 + columnWidth,
                contentTop + 50,
                "RMB CPS",
                HudVisibility.rmbCps,
                value -> HudVisibility.rmbCps = value
        ));

        method_37063(createToggle(
                left + 25 + columnWidth,
                contentTop + 80,
                "MOVEMENT STATUS",
                HudVisibility.movementStatus,
                value -> HudVisibility.movementStatus = value
        ));

        // Each toggle already saves on click; this button writes the current settings again.
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Save"),
                button -> HudColors.save()
        ).method_46434(
                left + (panelWidth - 100) / 2,
                top + panelHeight - 30,
                100,
                20
        ).method_46431());
    }

    /**
     * Setter for one boolean, so each toggle can write a different HudVisibility field through a
     * lambda.
     */
    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    private interface ToggleConsumer {
        void set(boolean value);
    }

    private class_4185 createToggle(
            int x,
            int y,
            String name,
            boolean enabled,
            ToggleConsumer consumer
    ) {
        // The label and the new value both come from enabled as captured at build time, and a
        // click stores !enabled. buildUI must therefore run afterwards, or a second click would
        // store the same value again.
        return class_4185.method_46430(
                class_2561.method_43470(
                        name + ": " + (enabled ? "ON" : "OFF")
                ),
                button -> {
                    consumer.set(!enabled);
                    HudColors.save();
                    buildUI();
                }
        ).method_46434(x, y, 175, 22).method_46431();
    }

    @Override
    public void method_25394(
            class_332 context,
            int mouseX,
            int mouseY,
            float delta
    ) {
        // Paints a full-screen dim overlay, then the panel, then a 2px top strip in the current
        // pressed color, so picking a preset for PRESSED recolors the strip on the next frame.
        context.method_25294(
                0,
                0,
                this.field_22789,
                this.field_22790,
                0x99000000
        );

        // Same sizing as buildUI. The two must stay identical for the painted panel to line up
        // with the buttons.
        int panelWidth = Math.min(700, this.field_22789 - 24);
        int panelHeight = Math.min(500, this.field_22790 - 24);

        int left = (this.field_22789 - panelWidth) / 2;
        int top = (this.field_22790 - panelHeight) / 2;

        context.method_25294(
                left,
                top,
                left + panelWidth,
                top + panelHeight,
                0xDD101216
        );

        context.method_25294(
                left,
                top,
                left + panelWidth,
                top + 2,
                HudColors.pressedBackground
        );

        context.method_51433(
                this.field_22793,
                "Ultimate HUD Editor",
                left + 20,
                top + 16,
                0xFFFFFFFF,
                true
        );

        // The headings and swatches below are drawn after the super call, so they paint over
        // whatever it draws.
        super.method_25394(context, mouseX, mouseY, delta);

        if (currentTab == Tab.COLORS) {

            context.method_51433(
                    this.field_22793,
                    "COLORS",
                    left + 18,
                    top + 72,
                    0xFFB8BEC9,
                    true
            );

            context.method_51433(
                    this.field_22793,
                    "HUD COLORS",
                    left + 18,
                    top + 87,
                    0xFFFFFFFF,
                    true
            );

            // Repeats the selector geometry from buildColorsUI. Each 14px swatch sits 8px into its
            // selector and 6px down, centered in the 26px height (6 + 14 + 6).
            int contentLeft = left + 18;
            int contentWidth = panelWidth - 36;

            int selectorY = top + 96;
            int selectorGap = 8;
            int selectorWidth = (contentWidth - selectorGap) / 2;
            int selectorHeight = 26;

            drawSwatch(
                    context,
                    contentLeft + 8,
                    selectorY + 6,
                    getColor(ColorTarget.PRESSED)
            );

            drawSwatch(
                    context,
                    contentLeft + selectorWidth + selectorGap + 8,
                    selectorY + 6,
                    getColor(ColorTarget.UNPRESSED)
            );

            // Second row: selectorY + 26, plus 6 for the row gap, plus the same 6px inset.
            drawSwatch(
                    context,
                    contentLeft + 8,
                    selectorY + selectorHeight + 6 + 6,
                    getColor(ColorTarget.BORDER)
            );

            drawSwatch(
                    context,
                    contentLeft + selectorWidth + selectorGap + 8,
                    selectorY + selectorHeight + 6 + 6,
                    getColor(ColorTarget.TEXT)
            );

            int presetTitleY =
                    selectorY + selectorHeight * 2 + 22;

            context.method_51433(
                    this.field_22793,
                    "SELECT PRESET",
                    contentLeft,
                    presetTitleY,
                    0xFFFFFFFF,
                    true
            );

        } else {

            context.method_51433(
                    this.field_22793,
                    "HUD ELEMENTS",
                    left + 20,
                    top + 72,
                    0xFFB8BEC9,
                    true
            );

            context.method_51433(
                    this.field_22793,
                    "KEYS",
                    left + 20,
                    top + 92,
                    0xFFFFFFFF,
                    true
            );

            context.method_51433(
                    this.field_22793,
                    "CPS / STATUS",
                    left + 370,
                    top + 92,
                    0xFFFFFFFF,
                    true
            );
        }
    }

    private void drawSwatch(
            class_332 context,
            int x,
            int y,
            int color
    ) {
        // A black square one pixel larger on each side is filled first, so the color square drawn
        // over it leaves a 1px outline, 16x16 overall.
        context.method_25294(
                x - 1,
                y - 1,
                x + 15,
                y + 15,
                0xFF000000
        );

        context.method_25294(
                x,
                y,
                x + 14,
                y + 14,
                color
        );
    }

    /**
     * Maps each target to its HudColors field; the switch covers every enum constant.
     */
    private int getColor(ColorTarget target) {
        return switch (target) {
            case PRESSED -> HudColors.pressedBackground;
            case UNPRESSED -> HudColors.unpressedBackground;
            case BORDER -> HudColors.border;
            case TEXT -> HudColors.text;
        };
    }

    /**
     * Changes only the in-memory field; callers write it to disk themselves.
     */
    private void setColor(ColorTarget target, int color) {
        switch (target) {
            case PRESSED -> HudColors.pressedBackground = color;
            case UNPRESSED -> HudColors.unpressedBackground = color;
            case BORDER -> HudColors.border = color;
            case TEXT -> HudColors.text = color;
        }
    }

    /**
     * A linear scan returns the first exact ARGB match, or null, which callers show as Custom. A
     * translucent color such as the default 0xCC22252B never matches, since every preset is
     * opaque.
     */
    private ColorPreset findPreset(int color) {
        for (ColorPreset preset : presets) {
            if (preset.color == color) {
                return preset;
            }
        }

        return null;
    }

    /**
     * Twenty-nine opaque presets: eight hues, each in light, normal and dark order, then five
     * grays from white to black.
     */
    private static List<ColorPreset> createPresets() {
        List<ColorPreset> list = new ArrayList<>();

        list.add(new ColorPreset("Light Red", 0xFFFF6666));
        list.add(new ColorPreset("Red", 0xFFFF0000));
        list.add(new ColorPreset("Dark Red", 0xFF990000));

        list.add(new ColorPreset("Light Orange", 0xFFFFB366));
        list.add(new ColorPreset("Orange", 0xFFFF8000));
        list.add(new ColorPreset("Dark Orange", 0xFFB35900));

        list.add(new ColorPreset("Light Yellow", 0xFFFFFF80));
        list.add(new ColorPreset("Yellow", 0xFFFFFF00));
        list.add(new ColorPreset("Dark Yellow", 0xFFB3B300));

        list.add(new ColorPreset("Light Green", 0xFF66FF66));
        list.add(new ColorPreset("Green", 0xFF00CC00));
        list.add(new ColorPreset("Dark Green", 0xFF008000));

        list.add(new ColorPreset("Light Cyan", 0xFF66FFFF));
        list.add(new ColorPreset("Cyan", 0xFF00FFFF));
        list.add(new ColorPreset("Dark Cyan", 0xFF008C8C));

        list.add(new ColorPreset("Light Blue", 0xFF66B3FF));
        list.add(new ColorPreset("Blue", 0xFF0066FF));
        list.add(new ColorPreset("Dark Blue", 0xFF003399));

        list.add(new ColorPreset("Light Purple", 0xFFCC66FF));
        list.add(new ColorPreset("Purple", 0xFF9900FF));
        list.add(new ColorPreset("Dark Purple", 0xFF4D0080));

        list.add(new ColorPreset("Light Pink", 0xFFFF99CC));
        list.add(new ColorPreset("Pink", 0xFFFF3399));
        list.add(new ColorPreset("Dark Pink", 0xFFB30059));

        list.add(new ColorPreset("White", 0xFFFFFFFF));
        list.add(new ColorPreset("Light Gray", 0xFFCCCCCC));
        list.add(new ColorPreset("Gray", 0xFF808080));
        list.add(new ColorPreset("Dark Gray", 0xFF404040));
        list.add(new ColorPreset("Black", 0xFF000000));

        return list;
    }
}
