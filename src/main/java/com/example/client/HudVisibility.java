/*
 * Show-or-hide flags for each HUD element, read by HudRenderer and toggled by the editor. This
 * class does no file access itself. HudColors passes in the Properties it has just loaded or is
 * about to store, and load and save map each flag to a show.* key.
 */
package com.example.client;

import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class HudVisibility {

    /**
     * All flags start true, matching what HudColors.reset restores.
     */
    public static boolean w = true;
    public static boolean a = true;
    public static boolean s = true;
    public static boolean d = true;
    public static boolean space = true;

    public static boolean lmbCps = true;
    public static boolean rmbCps = true;

    public static boolean movementStatus = true;

    private static final Path CONFIG_FILE =
            FabricLoader.getInstance()
                    .getConfigDir()
                    .resolve("ultimate-hud.properties");

    private HudVisibility() {
    }

    public static void load(Properties properties) {
        // Each current value is passed as the fallback, so keys absent from the file leave that
        // flag unchanged.
        w = get(properties, "show.w", w);
        a = get(properties, "show.a", a);
        s = get(properties, "show.s", s);
        d = get(properties, "show.d", d);
        space = get(properties, "show.space", space);

        lmbCps = get(properties, "show.lmb_cps", lmbCps);
        rmbCps = get(properties, "show.rmb_cps", rmbCps);

        movementStatus = get(properties, "show.movement_status", movementStatus);
    }

    public static void save(Properties properties) {
        // Flags are written as "true" or "false", which get reads back exactly.
        properties.setProperty("show.w", Boolean.toString(w));
        properties.setProperty("show.a", Boolean.toString(a));
        properties.setProperty("show.s", Boolean.toString(s));
        properties.setProperty("show.d", Boolean.toString(d));
        properties.setProperty("show.space", Boolean.toString(space));

        properties.setProperty("show.lmb_cps", Boolean.toString(lmbCps));
        properties.setProperty("show.rmb_cps", Boolean.toString(rmbCps));

        properties.setProperty("show.movement_status", Boolean.toString(movementStatus));
    }

    private static boolean get(Properties properties, String key, boolean fallback) {
        String value = properties.getProperty(key);

        if (value == null) {
            return fallback;
        }

        // Only "true", in any letter case, yields true. Any other present value, such as "yes" or
        // "1", turns the element off instead of using the fallback.
        return Boolean.parseBoolean(value);
    }
}
