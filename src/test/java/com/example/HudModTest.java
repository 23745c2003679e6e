/*
 * End-to-end tests that drive the mod through the client's text actions. A one-time setup writes a
 * settings file, loads the mod with standard output captured, joins a world and renders a first
 * frame. Each test then issues actions and checks the recorded draw lines, the saved properties or
 * the static HUD state. The client is one shared instance, so before each test the colours are
 * reset, any open screen is closed and a new player joins.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import com.example.client.HudColors;
import com.example.client.HudVisibility;
import com.example.client.InputState;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudModTest {

    private static final Path CONFIG = Path.of("config", "ultimate-hud.properties");
    private static final class_310 CLIENT = class_310.method_1551();

    private static String startOutput;
    private static String startFrame;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // This gives a border of 112233 and hides the D key; settingsFileIsReadAtClientStart
        // checks both in startFrame, where the six-digit colour shows with an opaque alpha as
        // #FF112233.
        Files.writeString(CONFIG, "wasd.border=112233\nshow.d=false\n");

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured during loading so the test can check the order of the two entrypoint
        // messages, and the finally restores the console even if loading throws.
        System.setOut(new PrintStream(printed, true));
        try {
            KnotClient.load();
        } finally {
            System.setOut(out);
        }
        startOutput = printed.toString();

        CLIENT.perform("join");
        // This frame is rendered before any per-test reset runs, so it shows only what the
        // settings file set.
        startFrame = CLIENT.perform("render");
    }

    @BeforeEach
    void resetHud() {
        // Esc closes any editor left open, and join replaces the player, which undoes sneak,
        // sprint or leave from the previous test.
        HudColors.reset();
        CLIENT.perform("esc");
        CLIENT.perform("join");
    }

    @Test
    void loaderRunsMainThenClientEntrypoint() {
        // (?s) lets .* cross line breaks, and the pattern requires the main message to appear
        // before the client one.
        assertTrue(startOutput.matches("(?s).*HUD MOD LOADED.*Ultimate HUD client loaded.*"), startOutput);
    }

    @Test
    void keyBoxesShowBorderAndPressedOrUnpressedColour() {
        CLIENT.perform("press W");
        // The tick copies the held binding into the HUD state before the render, and W is released
        // afterwards so later tests see it up.
        CLIENT.perform("tick");
        String frame = CLIENT.perform("render");
        CLIENT.perform("release W");

        assertDrawn(frame,
                "fill 33,8 53,28 #FF4B5563",
                "fill 34,9 52,27 #FF3B82F6",
                "text \"W\" 40,13 #FFFFFFFF",
                "fill 9,34 27,52 #CC22252B",
                "fill 8,58 78,78 #FF4B5563");
    }

    @Test
    void clicksThroughTheMouseMixinShowAsCps() {
        // Each click action sends a press and a release through the mouse handler, whose HEAD
        // injection reaches the counter; the render has to follow within a second or the counts
        // would age out.
        CLIENT.perform("click left");
        CLIENT.perform("click left");
        CLIENT.perform("click right");

        assertDrawn(CLIENT.perform("render"), "text \"LMB: 2 CPS\" 8,85", "text \"RMB: 1 CPS\" 8,97");
    }

    @Test
    void movementStatusPrefersSprintingThenSneaking() {
        assertDrawn(CLIENT.perform("render"), "text \"Walking\" 8,113");
        CLIENT.perform("sneak on");
        assertDrawn(CLIENT.perform("render"), "text \"Sneaking\" 8,113");
        // Sneak stays on here, so Sprinting showing proves that sprint wins over sneak.
        CLIENT.perform("sprint on");
        assertDrawn(CLIENT.perform("render"), "text \"Sprinting\" 8,113");
    }

    @Test
    void tickCopiesBindingsAndClearsThemWithoutPlayer() {
        CLIENT.perform("press SPACE");
        CLIENT.perform("tick");
        assertTrue(InputState.SPACE);

        // SPACE is still held when the second tick runs, so that tick must clear it because there
        // is no player, and with no player the HUD draws nothing at all.
        CLIENT.perform("leave");
        CLIENT.perform("tick");
        CLIENT.perform("release SPACE");
        assertFalse(InputState.SPACE);
        assertEquals("", CLIENT.perform("render"));
    }

    @Test
    void keyROpensEditor() {
        CLIENT.perform("press R");
        // Press and release leave one counted press on the binding, which the next tick consumes
        // to open the editor.
        CLIENT.perform("release R");
        assertEquals("tick, screen: HudEditorScreen", CLIENT.perform("tick"));
    }

    @Test
    void keyRLeavesAnOpenScreenInPlace() {
        CLIENT.perform("chat /hudeditor");
        class_437 open = CLIENT.field_1755;

        // A screen is already open, so the counted R press must not replace it; assertSame checks
        // that it is the very same instance.
        CLIENT.perform("press R");
        CLIENT.perform("release R");
        CLIENT.perform("tick");
        assertSame(open, CLIENT.field_1755);
    }

    @Test
    void commandOpensEditor() {
        assertEquals("ran /hudeditor, screen: HudEditorScreen", CLIENT.perform("chat /hudeditor"));
    }

    @Test
    void presetSetsOnlyTheChosenColourAndSaves() throws IOException {
        CLIENT.perform("chat /hudeditor");
        // Choosing the Unpressed target and then the Red preset must change only that colour and
        // save it as eight hex digits.
        CLIENT.perform("button Unpressed");
        CLIENT.perform("button Red");

        assertEquals(0xFFFF0000, HudColors.unpressedBackground);
        assertEquals(0xFF3B82F6, HudColors.pressedBackground);
        assertEquals("#FFFF0000", saved("wasd.unpressed"));
        String frame = CLIENT.perform("render");
        assertDrawn(frame, "\"> Unpressed  |  Red\"", "\"✓ Red\"", "\"Pressed  |  Custom\"");
        // The index order checks that the red swatch is drawn after the highlighted Unpressed
        // label.
        assertTrue(frame.indexOf("fill 492,122 506,136 #FFFF0000") > frame.indexOf("\"> Unpressed  |  Red\""), frame);
    }

    @Test
    void resetRestoresColoursAndElementsAndDoneCloses() throws IOException {
        CLIENT.perform("chat /hudeditor");
        // SPACE: ON switches the space element off and Black changes a colour, so Reset must undo
        // both and save show.space as true; Done then closes the screen.
        CLIENT.perform("button ELEMENTS");
        CLIENT.perform("button SPACE: ON");
        CLIENT.perform("button COLORS");
        CLIENT.perform("button Black");
        CLIENT.perform("button Reset");

        assertEquals(0xFF3B82F6, HudColors.pressedBackground);
        assertTrue(HudVisibility.space);
        assertEquals("true", saved("show.space"));
        assertEquals("pressed Done, screen: none", CLIENT.perform("button Done"));
    }

    @Test
    void elementToggleIsSavedAndLeftOutOfHud() throws IOException {
        CLIENT.perform("chat /hudeditor");
        CLIENT.perform("button ELEMENTS");
        CLIENT.perform("button LMB CPS: ON");
        // Closing with esc must keep the toggle, so the saved property and the next frame both
        // leave out the left-click count while the right-click count stays.
        CLIENT.perform("esc");

        assertEquals("false", saved("show.lmb_cps"));
        String frame = CLIENT.perform("render");
        assertFalse(frame.contains("LMB"), frame);
        assertDrawn(frame, "RMB: 0 CPS");
    }

    @Test
    void settingsFileIsReadAtClientStart() {
        assertDrawn(startFrame, "fill 33,8 53,28 #FF112233");
        assertFalse(startFrame.contains("text \"D\""), startFrame);
    }

    /**
     * Each part is a plain substring check, so a test names only the draw lines it cares about, in
     * any order.
     */
    private static void assertDrawn(String frame, String... parts) {
        for (String part : parts) {
            assertTrue(frame.contains(part), part + " not in:\n" + frame);
        }
    }

    /**
     * The file is read fresh from disk, so a test sees what was saved rather than what is in
     * memory; a missing key gives null.
     */
    private static String saved(String key) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(CONFIG)) {
            properties.load(reader);
        }
        return properties.getProperty(key);
    }
}
