/*
 * Starting pixel coordinates for the key grid, the CPS lines and the movement label, read by
 * HudRenderer each time it draws.
 */
package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class HudPositions {

    public static int wasdX = 8;
    public static int wasdY = 8;

    public static int cpsX = 8;
    public static int cpsY = 85;

    public static int statusX = 8;
    public static int statusY = 100;

    private HudPositions() {
    }
}
