/*
 * Base of the server stand-ins: a small HTTP server on 127.0.0.1 (a free port) that answers JSON
 * computed from a data file shipped beside it and the request's parameters (query, form or JSON body).
 * The app reaches it through a setting set to url().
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
                byte[] file = file(exchange.getRequestURI().getPath());
                if (file != null) {
                    exchange.getResponseHeaders().set("Content-Type", fileType(exchange.getRequestURI().getPath()));
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                    return;
                }
                String json = answer(exchange.getRequestURI().getPath(), query(exchange));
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
     * The JSON answer to a request of this path and parameters, or null for none (404).
     */
    protected abstract String answer(String path, Map<String, String> query);

    /**
     * The bytes of a file (an image) this server hands out at this path, or null when the path asks for JSON.
     */
    protected byte[] file(String path) {
        return null;
    }

    /** The content type of the file at this path. */
    protected String fileType(String path) {
        return "application/octet-stream";
    }

    protected static JsonElement data(String name) {
        return JsonParser.parseReader(new InputStreamReader(LocalServer.class.getResourceAsStream(name), StandardCharsets.UTF_8));
    }

    /** The query's parameters, with those of a form or JSON-object body. */
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
            query.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        String raw = exchange.getRequestURI().getRawQuery();
        if (!body.isEmpty() && !body.startsWith("{")) raw = raw == null ? body : raw + "&" + body;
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
