// Stand-in for Minecraft 1.21.9's Text (class_2561): a piece of text shown in the game.
package net.minecraft;

@FunctionalInterface
public interface class_2561 {
    String getString();

    static class_2561 method_43470(String string) {
        return () -> string;
    }
}
