/*
 * Stops MCAuth polling whatever the arguments: it sets the plugin's pollDisabled flag, cancels
 * pollTask when it is not null, saves through the plugin's SaveConfig and replies to the sender.
 */
package one.mcauth.mcap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DisableCommand implements CommandExecutor {
    Main plugin;

    public DisableCommand(Main main) {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        plugin.pollDisabled = true;
        if(plugin.pollTask != null) {
            plugin.pollTask.cancel();
        }
        plugin.SaveConfig();

        sender.sendMessage(ChatColor.RED + "MCAuth polling was disabled.");
        return true;
    }
}
