/*
 * Runs the whitelist subcommands on, off, list, reload, add, remove, bulkadd and bulkremove
 * against Main's shared fields. Each one that changes state calls SaveConfig so the file matches
 * memory. reload works the other way and replaces memory with the file. Only a call with no
 * subcommand returns false, which lets Bukkit show the usage. An unknown subcommand returns true
 * and prints nothing.
 */
package one.mcauth.mcap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class WhitelistCommand implements CommandExecutor {
    Main plugin;

    public WhitelistCommand(Main main) {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no arguments, false makes Bukkit print the command's usage.
        if(args.length == 0) { return false; }

        if(args[0].equals("on")) {
            plugin.whitelistEnabled = true;
            plugin.SaveConfig();

            sender.sendMessage(ChatColor.GREEN + "Whitelist was enabled.");
            return true;
        } else if(args[0].equals("off")) {
            plugin.whitelistEnabled = false;
            plugin.SaveConfig();

            sender.sendMessage(ChatColor.RED + "Whitelist was disabled.");
            return true;
        } else if(args[0].equals("list")) {
            // An empty list prints the label followed by nothing.
            sender.sendMessage(ChatColor.WHITE + "Players in whitelist: " + String.join(", ", plugin.whitelisted));
            return true;
        } else if(args[0].equals("reload")) {
            plugin.ReloadConfig();

            sender.sendMessage(ChatColor.GREEN + "OK!");
            return true;
        } else if(args[0].equals("bulkadd")) {
            if(args.length == 1) {
                sender.sendMessage(ChatColor.RED + "Please enter comma-separated nicknames.");
                return true;
            }

            // Only args[1] is split. "Steve,Alex" gives two names, but with "Steve, Alex" Alex
            // lands in args[2], which is never read.
            String[] nicknames = args[1].split(",");

            for(int i = 0; i < nicknames.length; i++) {
                // List.contains compares with String.equals, so "steve" and "Steve" count as
                // different players, as in JoinListener.
                if(!plugin.whitelisted.contains(nicknames[i])) {
                    plugin.whitelisted.add(nicknames[i]);

                    sender.sendMessage(ChatColor.GREEN + "Added " + nicknames[i] + " to MCAP whitelist.");
                } else {
                    sender.sendMessage(ChatColor.RED + "Player already in whitelist: " + nicknames[i]);
                }
            }
            // One save covers the whole batch, even when every name was skipped.
            plugin.SaveConfig();
            return true;
        } else if(args[0].equals("add")) {
            if(args.length == 1) {
                sender.sendMessage(ChatColor.RED + "Please enter nickname.");
                return true;
            }

            // This check keeps each nickname in the list at most once, the same rule PollTask
            // follows.
            if(plugin.whitelisted.contains(args[1])) {
                sender.sendMessage(ChatColor.RED + "Player already in whitelist: " + args[1]);
                return true;
            }

            plugin.whitelisted.add(args[1]);
            plugin.SaveConfig();

            sender.sendMessage(ChatColor.GREEN + "Player added: " + args[1]);
            return true;
        } else if(args[0].equals("bulkremove")) {
            if(args.length == 1) {
                sender.sendMessage(ChatColor.RED + "Please enter comma-separated nicknames.");
                return true;
            }

            String[] nicknames = args[1].split(",");

            for(int i = 0; i < nicknames.length; i++) {
                if(plugin.whitelisted.contains(nicknames[i])) {
                    plugin.whitelisted.remove(nicknames[i]);

                    sender.sendMessage(ChatColor.RED + "Removed " + nicknames[i] + " from MCAP whitelist.");
                } else {
                    sender.sendMessage(ChatColor.RED + "Player is not in whitelist: " + nicknames[i]);
                }
            }

            plugin.SaveConfig();
            return true;
        } else if(args[0].equals("remove")) {
            if(args.length == 1) {
                sender.sendMessage(ChatColor.RED + "Please enter nickname.");
                return true;
            }

            if(!plugin.whitelisted.contains(args[1])) {
                sender.sendMessage(ChatColor.RED + "Player is not in whitelist: " + args[1]);
                return true;
            }

            // remove(Object) takes out the first equal entry. The contains check above guarantees
            // there is one.
            plugin.whitelisted.remove(args[1]);
            plugin.SaveConfig();

            sender.sendMessage(ChatColor.GREEN + "Player removed: " + args[1]);
            return true;
        }

        // Unknown subcommands end here without any message.
        return true;
    }
}
