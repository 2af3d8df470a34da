/*
 * Saves the first argument as the config value invite through the plugin's SaveConfig and echoes
 * it back; extra arguments are ignored, and none at all returns false, which Bukkit treats as a
 * usage error.
 */
package one.mcauth.mcap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetInviteCommand implements CommandExecutor {
    Main plugin;

    public SetInviteCommand(Main main) {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length == 0) { return false; }

        plugin.getConfig().set("invite", args[0]);
        plugin.SaveConfig();

        sender.sendMessage(ChatColor.GREEN + "Invite was set: " + args[0]);
        return true;
    }
}
