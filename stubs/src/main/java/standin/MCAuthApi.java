// MCAuth API stand-in: a poll gets the requests queued since the last one.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

public class MCAuthApi {
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final String token;

    public MCAuthApi(String token) { this.token = token; }

    public static void main(String[] args) throws IOException {
        MCAuthApi api = new MCAuthApi(args[1]);
        api.start(Integer.parseInt(args[0]));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            api.queue(in.nextLine());
        }
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/discord/poll", exchange -> {
            boolean valid = ("token=" + token).equals(exchange.getRequestURI().getQuery());
            byte[] body = (valid ? poll() : "{}").getBytes();
            exchange.sendResponseHeaders(valid ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public synchronized void queue(String line) {
        String[] words = line.split(" ");
        requests.add(Map.of("nickname", words[1], "type", words[0]));
    }

    private synchronized String poll() {
        String body = new Gson().toJson(Map.of("whitelist", requests));
        requests.clear();
        return body;
    }
}
