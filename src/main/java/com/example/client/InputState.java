/*
 * Holds client-side flags for the movement keys, space and both mouse buttons as mutable static
 * fields that any caller can read or set.
 */
package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class InputState {
    public static boolean W;
    public static boolean A;
    public static boolean S;
    public static boolean D;
    public static boolean SPACE;
    public static boolean LMB;
    public static boolean RMB;

    private InputState() {
    }
}
