/*
 * Takes the first argument as the plugin's mcaptoken, clears the pollDisabled flag that the
 * disable command sets, saves, and then calls RunPollTask; with no argument it returns false,
 * which Bukkit treats as a usage error.
 */
package one.mcauth.mcap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetTokenCommand implements CommandExecutor {
    Main plugin;

    public SetTokenCommand(Main main) {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length == 0) { return false; }

        plugin.mcaptoken = args[0];
        plugin.pollDisabled = false;
        plugin.SaveConfig();
        plugin.RunPollTask();

        sender.sendMessage(ChatColor.GREEN + "Token set, polling MCAuth.");
        return true;
    }
}
