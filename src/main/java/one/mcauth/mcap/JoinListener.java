/*
 * While the whitelist is enabled, refuses pre-login to any name not in Main's list, using the
 * configured kick message. List.contains makes the match exact and case-sensitive.
 */
package one.mcauth.mcap;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class JoinListener implements Listener {
    Main plugin;

    public JoinListener(Main main) {
        plugin = main;
    }

    @EventHandler
    public void onAsyncPlayerPreLoginEvent(AsyncPlayerPreLoginEvent event) {
        if(plugin.whitelistEnabled == false) { return; }

        if(!plugin.whitelisted.contains(event.getName())) {
            event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_WHITELIST, plugin.getConfig().getString("messages.notinwhitelist"));
        }
    }
}
