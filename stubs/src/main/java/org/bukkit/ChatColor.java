// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GREEN, RED, WHITE;

    // No colours on the console.
    public String toString() { return ""; }
}
