/*
 * Holds the four HUD colors as packed ARGB ints and persists them, together with HudVisibility's
 * flags, in one properties file in the loader's config directory. load reads the file, and each
 * missing or unparsable key keeps its current value. save writes every key back and replaces the
 * file. Colors are written as "#AARRGGBB" text through toHex and read back through parseColor.
 */
package com.example.client;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class HudColors {

    /**
     * reset restores these same four values, so the two sets of defaults agree.
     */
    public static int pressedBackground = 0xFF3B82F6;
    public static int unpressedBackground = 0xCC22252B;
    public static int border = 0xFF4B5563;
    public static int text = 0xFFFFFFFF;

    private static final Path CONFIG_FILE =
            FabricLoader.getInstance().getConfigDir().resolve("ultimate-hud.properties");

    private HudColors() {
    }

    public static void load() {
        // Without a file, the field initializers stay in effect and HudVisibility is not loaded.
        if (!Files.exists(CONFIG_FILE)) return;

        Properties properties = new Properties();

        // An IOException is swallowed, so a failed read leaves whatever was already assigned in
        // place.
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            properties.load(reader);

            pressedBackground = parseColor(
                    properties.getProperty("wasd.pressed"),
                    pressedBackground);

            unpressedBackground = parseColor(
                    properties.getProperty("wasd.unpressed"),
                    unpressedBackground);

            border = parseColor(
                    properties.getProperty("wasd.border"),
                    border);

            text = parseColor(
                    properties.getProperty("wasd.text"),
                    text);

            HudVisibility.load(properties);

        } catch (IOException ignored) {
        }
    }

    public static void save() {
        Properties properties = new Properties();

        properties.setProperty("wasd.pressed", toHex(pressedBackground));
        properties.setProperty("wasd.unpressed", toHex(unpressedBackground));
        properties.setProperty("wasd.border", toHex(border));
        properties.setProperty("wasd.text", toHex(text));

        // Both classes write into the same Properties object, so one store call saves all settings
        // together.
        HudVisibility.save(properties);

        try {
            // The config directory is created if absent before writing. Write failures are
            // swallowed, and the in-memory values stay as they are.
            Files.createDirectories(CONFIG_FILE.getParent());

            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                properties.store(writer, "Ultimate HUD settings");
            }

        } catch (IOException ignored) {
        }
    }

    /**
     * Accepts "RRGGBB" or "AARRGGBB", with an optional leading '#' and surrounding spaces; null,
     * other lengths and non-hex text return fallback. For example, "#3B82F6" has six digits after
     * stripping, giving 0xFF000000 | 0x3B82F6 = 0xFF3B82F6, forced opaque.
     */
    public static int parseColor(String value, int fallback) {
        if (value == null) return fallback;

        String hex = value.trim();

        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }

        try {
            if (hex.length() == 6) {
                return 0xFF000000 | Integer.parseInt(hex, 16);
            }

            if (hex.length() == 8) {
                // A long parse is used because eight hex digits above 7FFFFFFF overflow
                // Integer.parseInt. The cast keeps the low 32 bits, so "CC22252B" becomes
                // 0xCC22252B as a negative int.
                return (int) Long.parseLong(hex, 16);
            }

            return fallback;

        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String toHex(int color) {
        // %X prints a negative int as its unsigned 32-bit value, so 0xCC22252B becomes
        // "#CC22252B", which parseColor reads back unchanged through its eight-digit branch.
        return String.format("#%08X", color);
    }

    /**
     * Restores the field defaults, turns every HUD element back on and writes the result to disk
     * at once.
     */
    public static void reset() {
        pressedBackground = 0xFF3B82F6;
        unpressedBackground = 0xCC22252B;
        border = 0xFF4B5563;
        text = 0xFFFFFFFF;

        HudVisibility.w = true;
        HudVisibility.a = true;
        HudVisibility.s = true;
        HudVisibility.d = true;
        HudVisibility.space = true;
        HudVisibility.lmbCps = true;
        HudVisibility.rmbCps = true;
        HudVisibility.movementStatus = true;

        save();
    }
}
