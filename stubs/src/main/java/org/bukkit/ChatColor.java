// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GREEN, RED, WHITE;

    /**
     * Empty here, unlike Bukkit, which gives the color code.
     */
    public String toString() { return ""; }
}
