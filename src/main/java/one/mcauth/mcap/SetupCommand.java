/*
 * Prints fixed setup steps for linking the server to the Discord-side service. The steps end with
 * getting a token for /mcaptoken or config.yml and setting polldisabled to false.
 */
package one.mcauth.mcap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetupCommand implements CommandExecutor {
    Main plugin;

    public SetupCommand(Main main) {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage(ChatColor.GREEN + "Discord integration setup instructions:");
        sender.sendMessage(ChatColor.GREEN + "1. Login at https://mcauth.one/en and invite bot to your server.");
        sender.sendMessage(ChatColor.GREEN + "2. In MCAuth Dashboard, open your server settings, set Language to English, click Apply.");
        sender.sendMessage(ChatColor.GREEN + "3. Go to MCAP tab, check \"Enable MCAP\" checkbox, click Apply, open Token and press Generate token.");
        sender.sendMessage(ChatColor.GREEN + "4. Reload the page and copy new token. This token you need to put in /mcaptoken [token] command or in config.yml");
        // onEnable reads polldisabled and starts the poll timer only when it is false.
        sender.sendMessage(ChatColor.GREEN + "5. Open MCAP's config.yml and set polldisabled to false.");
        sender.sendMessage(ChatColor.GREEN + "6. You are done! Players now can use /req command on your Discord server to send fancy whitelist requests!");

        // Returning true keeps Bukkit from printing the usage text.
        return true;
    }
}
