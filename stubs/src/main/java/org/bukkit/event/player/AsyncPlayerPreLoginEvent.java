// Bukkit API stand-in.
package org.bukkit.event.player;

public class AsyncPlayerPreLoginEvent {
    /**
     * Bukkit also has KICK_FULL, KICK_BANNED and KICK_OTHER.
     */
    public enum Result { ALLOWED, KICK_WHITELIST }

    private final String name;
    private Result result = Result.ALLOWED;
    private String message = "";

    public AsyncPlayerPreLoginEvent(String name) { this.name = name; }

    public String getName() { return name; }

    public Result getLoginResult() { return result; }

    public String getKickMessage() { return message; }

    public void disallow(Result result, String message) {
        this.result = result;
        this.message = message;
    }
}
