// Stand-in for Brigadier's CommandDispatcher: holds literal commands and runs the one that an input names.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command.getCommand());
    }

    public int execute(String input, S source) {
        String name = input.split(" ", 2)[0];
        Command<S> command = commands.get(name);
        if (command == null) {
            // An unknown name throws IllegalArgumentException here, where Brigadier throws
            // CommandSyntaxException.
            throw new IllegalArgumentException("Unknown command: " + name);
        }
        return command.run(new CommandContext<>(source));
    }
}
