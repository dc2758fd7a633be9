// Stand-in for the app's feed server, which can't be had. It answers the three feed addresses that
// native-lib names with the items of a JSON data file each, one list of items a file, in a folder
// it is given, and serves that folder's other files (the images) as they are.
// Run: java stubs/server/feed/FeedServer.java DATA_FOLDER; it listens where TALDAVO_SERVER points.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class FeedServer {

    public static HttpServer start(Path data) throws IOException {
        URI base = URI.create(System.getenv().getOrDefault("TALDAVO_SERVER", "http://localhost:8080"));
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        feed(server, "/slider/first", "images", data.resolve("first_slider.json"));
        feed(server, "/slider/second", "images", data.resolve("second_slider.json"));
        feed(server, "/operators", "data", data.resolve("operators.json"));
        server.createContext("/", exchange -> {
            Path file = data.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static void feed(HttpServer server, String path, String key, Path file) {
        server.createContext(path, exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, new byte[0]);
                return;
            }
            String items = Files.exists(file) ? Files.readString(file).trim() : "[]";
            String body = items.replaceAll("\\s", "").equals("[]")
                    ? "{\"success\":0}"
                    : "{\"success\":1,\"" + key + "\":" + items + "}";
            send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]));
        System.out.println("Feed server serving " + args[0]);
    }
}
