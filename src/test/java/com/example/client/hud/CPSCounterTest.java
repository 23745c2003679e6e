/*
 * Checks that each button's clicks are counted separately and expire after a second.
 */
package com.example.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CPSCounterTest {

    @Test
    void countsEachButtonApartAndForgetsPressesAfterASecond() throws InterruptedException {
        // The opening sleep lets clicks left by earlier tests age out.
        Thread.sleep(1001);
        CPSCounter.registerLeftClick();
        CPSCounter.registerLeftClick();
        CPSCounter.registerRightClick();
        assertEquals(2, CPSCounter.getLeftCPS());
        assertEquals(1, CPSCounter.getRightCPS());

        Thread.sleep(1001);
        assertEquals(0, CPSCounter.getLeftCPS());
        assertEquals(0, CPSCounter.getRightCPS());
    }
}
