/*
 * Exercises the plugin through ConsoleServer and returns each command's console replies as text.
 * start() builds a new server over the same temporary data folder, so calling it again partway
 * through a test acts as a restart and checks what the plugin persisted.
 */
package one.mcauth.mcap;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.util.logging.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.*;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer server;
    private Main plugin;

    @Before
    public void start() throws Exception {
        // Autoflush on println puts every reply in the buffer before run reads it.
        server = new ConsoleServer(getClass().getClassLoader(), folder.getRoot(), new PrintStream(output, true));
        plugin = (Main) server.plugin;
    }

    private String run(String line) throws Exception {
        // Reset first so only this line's replies come back, without the final newline.
        output.reset();
        server.run(line);
        return output.toString().trim();
    }

    @Test
    public void whitelistAndLogin() throws Exception {
        run("mcapwl add Bob");
        assertEquals("Player already in whitelist: Bob", run("mcapwl add Bob"));
        run("mcapwl bulkadd Eve,Ann");
        run("mcapwl remove Eve");
        // There is one reply per name: Eve was already removed, so only Ann is reported removed
        // here.
        assertEquals("Player is not in whitelist: Eve\nRemoved Ann from MCAP whitelist.", run("mcapwl bulkremove Eve,Ann"));
        assertEquals("Players in whitelist: Bob", run("mcapwl list"));
        run("mcapwl on");
        // Emptying whitelisted first means the login below passes only if reload restores Bob.
        plugin.whitelisted.clear();
        run("mcapwl reload");
        assertEquals("Bob login ALLOWED", run("login Bob"));
        assertTrue(run("login Eve").startsWith("Eve login KICK_WHITELIST You are"));
        run("mcapwl off");
        assertEquals("Eve login ALLOWED", run("login Eve"));
    }

    @Test
    public void otherCommands() throws Exception {
        run("mcapinvite https://discord.gg/x");
        run("mcaptoken abc");
        assertNotNull(plugin.pollTask);
        start();
        assertEquals("Join our Discord server: https://discord.gg/x", run("invite"));
        assertEquals("abc", plugin.mcaptoken);
        assertFalse(plugin.pollDisabled);
        boolean[] cancelled = {false};
        // BukkitTask has a single method, so this lambda can replace the poll task and record the
        // cancel call.
        plugin.pollTask = () -> cancelled[0] = true;
        run("mcapdisable");
        assertTrue(cancelled[0]);
        start();
        assertTrue(plugin.pollDisabled);
        assertTrue(run("mcapdisetup").contains("/mcaptoken"));
        assertTrue(new File(folder.getRoot(), "bStats/config.yml").exists());
    }

    @Test(timeout = 20000)
    public void poll() throws Exception {
        // The API answers only queries carrying this token, which mcaptoken sets below.
        MCAuthApi api = new MCAuthApi("secret");
        HttpServer http = api.start(0);
        plugin.getConfig().set("api", "http://localhost:" + http.getAddress().getPort());
        run("mcapwl add Alice");
        run("mcaptoken secret");
        api.queue("add Bob");
        api.queue("remove Alice");
        // Runs one poll by hand rather than waiting for the timer; it receives add Bob and remove
        // Alice.
        plugin.pollRunnable.run();
        http.stop(0);
        StreamHandler log = new StreamHandler(output, new SimpleFormatter());
        plugin.getLogger().addHandler(log);
        plugin.pollRunnable.run();
        log.flush();
        assertTrue(output.toString().contains("Cannot poll MCAuth"));
        start();
        // This is the persisted result of the poll: Bob was added, and Alice, added before
        // polling, was removed.
        assertEquals("[Bob]", plugin.whitelisted.toString());
        plugin.getConfig().set("api", "http://localhost:" + new ServerSocket(0).getLocalPort());
        Thread.sleep(11000);
        run("invite");
    }
}
