// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        // No already-scheduled check, unlike Bukkit.
        return Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
    }
}
