// Stand-in for Minecraft 1.21.9's ClientPlayerEntity (class_746): the player's sprinting and sneaking.
package net.minecraft;

public class class_746 {
    private boolean sprinting;
    private boolean sneaking;

    public boolean method_5624() {
        return sprinting;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /**
     * Minecraft also adjusts movement speed here.
     */
    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
