// Stand-in for Minecraft 1.21.9's CommandRegistryAccess (class_7157): the registries handed to command callbacks.
package net.minecraft;

/**
 * Empty; Minecraft's interface declares members.
 */
public interface class_7157 {
}
