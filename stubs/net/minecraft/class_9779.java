// Stand-in for Minecraft 1.21.9's RenderTickCounter (class_9779): the frame timing handed to HUD callbacks.
package net.minecraft;

/**
 * Empty; Minecraft's interface declares timing methods.
 */
public interface class_9779 {
}
