/*
 * Unit tests for colour parsing and for a save-then-load round trip of colours and element
 * visibility.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class HudColorsTest {

    @Test
    void parseColorTakesSixOrEightHexDigitsElseKeepsFallback() {
        // Six digits gain an opaque FF alpha, and eight are taken as written, with an optional
        // leading #. A wrong length, non-hex digits or null give back the fallback.
        assertEquals(0xFF112233, HudColors.parseColor("112233", 7));
        assertEquals(0x80112233, HudColors.parseColor("#80112233", 7));
        assertEquals(7, HudColors.parseColor("#1234", 7));
        assertEquals(7, HudColors.parseColor("GG1122", 7));
        assertEquals(7, HudColors.parseColor(null, 7));
    }

    @Test
    void saveThenLoadKeepsColoursAndVisibility() {
        HudColors.reset();
        HudColors.border = 0x12345678;
        HudVisibility.rmbCps = false;
        HudColors.save();

        HudColors.border = 0;
        HudVisibility.rmbCps = true;
        HudColors.load();

        assertEquals(0x12345678, HudColors.border);
        assertFalse(HudVisibility.rmbCps);
        HudColors.reset();
    }
}
