/*
 * Plugin entry point that holds the state the other classes share: the nickname list, the enabled
 * flag, the token and the poll flag. onEnable wires up the commands and the join listener, copies
 * the config into these fields, adds a metrics chart of the list size, and starts the async poll
 * unless it is disabled. SaveConfig writes the fields back to the file and ReloadConfig reads them
 * in again. Fields and file stay in step only through these two methods.
 */
package one.mcauth.mcap;

import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SingleLineChart;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class Main extends JavaPlugin {

    public boolean pollDisabled = false;
    public List<String> whitelisted;
    public boolean whitelistEnabled = false;
    public String mcaptoken;
    public BukkitRunnable pollRunnable;
    public BukkitTask pollTask;

    @Override
    public void onEnable() {
        getCommand("mcapdisetup").setExecutor(new SetupCommand(this));
        getCommand("mcaptoken").setExecutor(new SetTokenCommand(this));
        getCommand("mcapinvite").setExecutor(new SetInviteCommand(this));
        getCommand("mcapdisable").setExecutor(new DisableCommand(this));
        getCommand("invite").setExecutor(new InviteCommand(this));
        getCommand("mcapwl").setExecutor(new WhitelistCommand(this));

        getServer().getPluginManager().registerEvents(new JoinListener(this), this);

        // saveDefaultConfig writes the bundled config only when no file exists yet. The reload
        // that follows makes getConfig match the file before the fields are read.
        saveDefaultConfig();
        reloadConfig();

        whitelisted = getConfig().getStringList("whitelist.players");
        whitelistEnabled = getConfig().getBoolean("whitelist.enabled");
        mcaptoken = getConfig().getString("token");
        pollDisabled = getConfig().getBoolean("polldisabled");

        int pluginId = 14538;
        Metrics metrics = new Metrics(this, pluginId);
        // The lambda reads the field on every sample, so it follows the list that ReloadConfig
        // puts in its place.
        metrics.addCustomChart(new SingleLineChart("players_whitelisted", () -> {
            return whitelisted.size();
        }));
// 10 seconds * 20ticks = 200 ticks
        pollRunnable = new PollTask(this);

        if (pollDisabled == false) {
            // Period is 20*60 = 1200 ticks, one minute at 20 ticks per second.
            pollTask = pollRunnable.runTaskTimerAsynchronously(this, 200, 20*60);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return super.onCommand(sender, command, label, args);
    }

    @Override
    public void onDisable() {

    }

    public void SaveConfig() {
        getConfig().set("whitelist.enabled", whitelistEnabled);
        getConfig().set("whitelist.players", whitelisted);
        getConfig().set("token", mcaptoken);
        getConfig().set("polldisabled", pollDisabled);
        saveConfig();
    }
    public void ReloadConfig() {
        reloadConfig();
        whitelisted = getConfig().getStringList("whitelist.players");
        whitelistEnabled = getConfig().getBoolean("whitelist.enabled");
        mcaptoken = getConfig().getString("token");
        pollDisabled = getConfig().getBoolean("polldisabled");
    }

    public void RunPollTask() {
        // pollTask is null when polling was off at enable. Cancelling the old timer first keeps
        // two polls from running side by side.
        if(pollTask != null) {
            pollTask.cancel();
        }

        pollRunnable = new PollTask(this);
        // The period here is 20*120 = 2400 ticks, two minutes, after the same 200-tick delay.
        pollTask = pollRunnable.runTaskTimerAsynchronously(this, 200, 20*120);
    }
}
