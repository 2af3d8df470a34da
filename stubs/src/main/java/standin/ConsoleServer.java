// Minecraft server stand-in: runs one plugin and console lines.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class ConsoleServer implements Server, PluginManager, BukkitScheduler {
    private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
    private final ExecutorService asyncThreads = Executors.newCachedThreadPool();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console;
    public final JavaPlugin plugin;

    public ConsoleServer(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
        Bukkit.setServer(this);
        console = out::println;
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand(plugin)));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        ConsoleServer server = new ConsoleServer(new URLClassLoader(new URL[] {jar}), new File("plugins"), System.out);
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
            server.run(line);
        }
        server.plugin.onDisable();
        System.exit(0);
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (words[0].equals("login")) {
            // The login event runs on the console caller's thread, not asynchronously as on a
            // Bukkit server.
            AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(args[0]);
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Only public handler methods are found and priority is ignored; Bukkit also
                    // finds a listener's private handlers and orders them by priority.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            console.sendMessage(args[0] + " login " + event.getLoginResult() + " " + event.getKickMessage());
        } else if (commands.containsKey(words[0])) {
            mainThread.submit(() -> commands.get(words[0]).execute(console, words[0], args)).get();
        } else {
            console.sendMessage("Unknown command: " + words[0]);
        }
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        Future<?> future = mainThread.submit(task);
        return () -> future.cancel(false);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        Future<?> future = mainThread.scheduleAtFixedRate(() -> asyncThreads.execute(task),
                delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public PluginManager getPluginManager() { return this; }

    public BukkitScheduler getScheduler() { return this; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
}
