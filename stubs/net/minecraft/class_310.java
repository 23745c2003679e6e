// Stand-in for Minecraft 1.21.9's MinecraftClient (class_310): the game client, driven by one action a line.
package net.minecraft;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    private final class_312 mouse = new class_312();
    public class_437 field_1755;
    public class_746 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Every screen is sized 960 by 540 here and the old screen gets no removed call. Minecraft
     * sizes screens from the window, calls removed on the screen being replaced, and opens the
     * title screen for null when no world is loaded.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 960, 540);
        }
    }

    public String perform(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String argument = words.length > 1 ? words[1] : "";
        return switch (words[0]) {
            case "join" -> {
                field_1724 = new class_746();
                yield "joined a world";
            }
            case "leave" -> {
                field_1724 = null;
                yield "left the world";
            }
            case "press", "release" -> key(argument, words[0].equals("press"));
            case "click" -> click(argument);
            case "sprint", "sneak" -> movement(words[0], argument);
            case "tick" -> {
                // A tick here only fires the end-of-tick listeners; no world, player or screen
                // ticking happens.
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
                yield "tick, screen: " + screenName();
            }
            case "render" -> render();
            case "chat" -> chat(argument);
            case "button" -> button(argument);
            case "esc" -> {
                if (field_1755 != null) {
                    field_1755.method_25419();
                }
                yield "screen: " + screenName();
            }
            default -> "unknown action: " + line;
        };
    }

    private String key(String name, boolean pressed) {
        int code;
        if (name.equals("SPACE")) {
            code = 32;
        } else if (name.length() == 1) {
            code = Character.toUpperCase(name.charAt(0));
        } else {
            return "unknown key: " + name;
        }
        class_304.setKeyPressed(class_3675.class_307.field_1668, code, pressed);
        return (pressed ? "pressed " : "released ") + name;
    }

    private String click(String side) {
        int button = List.of("left", "right").indexOf(side);
        if (button < 0) {
            return "unknown button: " + side;
        }
        mouse.method_1601(0L, new class_11910(button), 1);
        mouse.method_1601(0L, new class_11910(button), 0);
        return "clicked " + side;
    }

    private String movement(String state, String onOrOff) {
        if (field_1724 == null) {
            return "no player";
        }
        boolean on = onOrOff.equals("on");
        if (state.equals("sprint")) {
            field_1724.method_5728(on);
        } else {
            field_1724.method_5660(on);
        }
        return state + " " + (on ? "on" : "off");
    }

    private String render() {
        class_332 context = new class_332();
        // Only the HUD listeners and the open screen draw, since Minecraft's own HUD adds nothing
        // to this context.
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() {
        });
        if (field_1755 != null) {
            field_1755.method_25394(context, 0, 0, 0f);
        }
        return String.join("\n", context.lines());
    }

    private String chat(String message) {
        try {
            commands.execute(message.replaceFirst("^/", ""), new FabricClientCommandSource() {
            });
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
        return "ran " + message + ", screen: " + screenName();
    }

    private String button(String label) {
        if (field_1755 == null) {
            return "no screen open";
        }
        class_4185 found = null;
        for (class_4185 button : field_1755.method_25396()) {
            String text = button.method_25369().getString();
            if (text.equals(label)) {
                found = button;
                break;
            }
            if (found == null && text.contains(label)) {
                found = button;
            }
        }
        if (found == null) {
            return "no button: " + label;
        }
        found.method_25306();
        return "pressed " + found.method_25369().getString() + ", screen: " + screenName();
    }

    private String screenName() {
        return field_1755 == null ? "none" : field_1755.getClass().getSimpleName();
    }
}
