/*
 * Fetches whitelist changes from the configured API on an async timer and applies them to Main's
 * shared list. Each run asks for the "api" config value plus /discord/poll with the current token
 * and parses the JSON into PollData. It then adds or removes each nickname in order and saves the
 * config.
 */
package one.mcauth.mcap;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.bukkit.scheduler.BukkitRunnable;

public class PollTask extends BukkitRunnable {
    Main plugin;

    public PollTask(Main main) {
        plugin = main;
    }

    @Override
    public void run() {
        HttpClient client = HttpClient.newHttpClient();
        // The token comes from Main's field, so a value set through SaveConfig or ReloadConfig is
        // used on the next run.
        HttpRequest request = HttpRequest.newBuilder(
                        URI.create(plugin.getConfig().getString("api") + "/discord/poll?token=" + plugin.mcaptoken))
                .header("accept", "application/json")
                .build();

        // The response stays null when either exception is caught.
        HttpResponse<String> response = null;
        try {
            response = client.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (IOException e) {
            plugin.getLogger().info("Cannot poll MCAuth: is token correct? Disable poll if you don't have a token. (IOException)");
        } catch (InterruptedException e) {
            plugin.getLogger().info("Cannot poll MCAuth: is token correct? Disable poll if you don't have a token. (InterruptedException)");
        }

        // The request failed and was already logged; try again on the next run
        if(response == null) { return; }

        Gson gson = new Gson();
        PollData data = gson.fromJson(response.body(), PollData.class);

        // An empty list returns before SaveConfig, so the file is not written when there is
        // nothing to apply.
        if(data.whitelist.size() == 0) { return; }

        for(int i = 0; i < data.whitelist.size(); i ++) {
            // Only the type "add" adds; any other type removes. The contains checks keep each name
            // at most once, so two "add" entries for the same name add it once and log once.
            if(data.whitelist.get(i).type.equals("add")) {
                if(!plugin.whitelisted.contains(data.whitelist.get(i).nickname)) {
                    plugin.whitelisted.add(data.whitelist.get(i).nickname);
                    plugin.getLogger().info("Added " + data.whitelist.get(i).nickname + " to MCAP whitelist.");
                }
            } else {
                if(plugin.whitelisted.contains(data.whitelist.get(i).nickname)) {
                    plugin.whitelisted.remove(data.whitelist.get(i).nickname);
                    plugin.getLogger().info("Removed " + data.whitelist.get(i).nickname + " from MCAP whitelist.");
                }
            }
        }

        // Saves after the loop even if every entry was already in effect.
        plugin.SaveConfig();
    }
}
