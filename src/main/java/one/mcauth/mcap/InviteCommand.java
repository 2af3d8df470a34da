/*
 * Replies to the sender with the configured join message, built by String.format, so a %s in
 * messages.joindiscord is filled with the configured invite value. Any arguments are ignored.
 */
package one.mcauth.mcap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InviteCommand implements CommandExecutor {
    Main plugin;

    public InviteCommand(Main main) {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage(ChatColor.GREEN + String.format(plugin.getConfig().getString("messages.joindiscord"),
                plugin.getConfig().getString("invite")));
        return true;
    }
}
