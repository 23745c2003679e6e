/*
 * Counts clicks per mouse button over a sliding one-second window: register calls append the
 * current time to that button's queue, and the getters drop stale times from the front before
 * returning the queue's size, so pruning happens only when a count is read.
 */
package com.example.client.hud;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class CPSCounter {

    private static final Deque<Long> LEFT_CLICKS = new ArrayDeque<>();
    private static final Deque<Long> RIGHT_CLICKS = new ArrayDeque<>();

    private CPSCounter() {
    }

    public static void registerLeftClick() {
        LEFT_CLICKS.addLast(System.currentTimeMillis());
    }

    public static void registerRightClick() {
        RIGHT_CLICKS.addLast(System.currentTimeMillis());
    }

    public static int getLeftCPS() {
        return countLastSecond(LEFT_CLICKS);
    }

    public static int getRightCPS() {
        return countLastSecond(RIGHT_CLICKS);
    }

    private static int countLastSecond(Deque<Long> clicks) {
        long oldest = System.currentTimeMillis() - 1000;

        // A click exactly 1000 ms old is dropped: at time 5000, a click at 4000 is removed and one
        // at 4001 still counts.
        while (!clicks.isEmpty() && clicks.peekFirst() <= oldest) {
            clicks.removeFirst();
        }

        return clicks.size();
    }
}
