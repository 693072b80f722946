// Stand-in for the template server (the app's "…/appManage/app/ae/u/catlist", "…/ae/u/aelist",
// "…/aepsd/u/typeList", "…/aepsd/u/sameList"): a small HTTP server on 127.0.0.1 answering from
// templates.json beside this file. Lists: ?type= picks the categories of a type; ?category= the templates
// of a category (all without it), paged by ?page= (from 1, 20 a page). The app reaches it through the
// system property "api.host" (see com.dalrivio.publik.mvp.model.ModelHttp).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class TemplateServer {
    public static final File DATA = new File("stubs/server/templates.json");
    private static final int PAGE_SIZE = 20;
    private final HttpServer http;
    private final JsonObject data;

    public TemplateServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/appManage/app/ae/u/catlist", ex -> answer(ex, categories(ex)));
        http.createContext("/appManage/app/aepsd/u/typeList", ex -> answer(ex, categories(ex)));
        http.createContext("/appManage/app/ae/u/aelist", ex -> answer(ex, templates(ex)));
        http.createContext("/appManage/app/aepsd/u/sameList", ex -> answer(ex, templates(ex)));
    }

    /** Starts the server and points the app at it; returns its address (http://127.0.0.1:port). */
    public String start() {
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("api.host", url);
        return url;
    }

    public void stop() {
        System.clearProperty("api.host");
        http.stop(0);
    }

    private JsonObject categories(HttpExchange ex) {
        String type = query(ex).get("type");
        if (type == null) return error("type missing");
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (type.equals(c.getAsJsonObject().get("type").getAsString())) list.add(c);
        }
        return ok(list);
    }

    private JsonObject templates(HttpExchange ex) {
        Map<String, String> q = query(ex);
        String category = q.get("category");
        int page;
        try {
            page = Integer.parseInt(q.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            return error("bad page");
        }
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement t : data.getAsJsonArray("templates")) {
            if (category != null && !category.equals(t.getAsJsonObject().get("category").getAsString())) continue;
            if (index >= (page - 1) * PAGE_SIZE && index < page * PAGE_SIZE) list.add(t);
            index++;
        }
        return ok(list);
    }

    private static JsonObject ok(JsonArray list) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("data", list);
        return body;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 1);
        body.addProperty("msg", message);
        return body;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void answer(HttpExchange ex, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
