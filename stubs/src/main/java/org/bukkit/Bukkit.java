// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    /**
     * Bukkit throws on a second call; this replaces it.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static String getName() { return "ConsoleServer"; }

    public static String getVersion() { return "stand-in"; }

    public static boolean getOnlineMode() { return false; }

    public static Collection<?> getOnlinePlayers() { return List.of(); }
}
