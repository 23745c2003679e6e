// Stand-in for Minecraft 1.21.9's MouseInput (class_11910): which mouse button an event is for.
package net.minecraft;

public record class_11910(int comp_4801) {
}
