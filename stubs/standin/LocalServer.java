/*
 * Base of the server stand-ins: a small HTTP server on 127.0.0.1 (a free port) that answers JSON
 * computed from a data file shipped beside it. The app reaches it through a setting set to url().
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class LocalServer {

    private final HttpServer server;

    protected LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                String json = answer(exchange.getRequestURI().getPath(), query(exchange),
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reply(exchange, json == null ? 404 : 200, json == null ? "{}" : json);
            } catch (RuntimeException e) {
                reply(exchange, 400, "{}");
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The JSON answer to a GET of this path and query, or null for none (404).
     */
    protected abstract String answer(String path, Map<String, String> query);

    /**
     * The JSON answer to a request with this body (a POST's; empty for a GET); by default that of the
     * path and query.
     */
    protected String answer(String path, Map<String, String> query, String body) {
        return answer(path, query);
    }

    protected static JsonElement data(String name) {
        return JsonParser.parseReader(new InputStreamReader(LocalServer.class.getResourceAsStream(name), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] split = pair.split("=", 2);
            query.put(URLDecoder.decode(split[0], StandardCharsets.UTF_8), split.length > 1 ? URLDecoder.decode(split[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
