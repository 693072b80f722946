/*
 * Stand-in for the third-party comic and novel sites that the rule-based reader scrapes: from the books in
 * sites.json it serves each book's page (/book/<id>.html: title, author, cover and intro in the elements the
 * rules select), a comic's chapter list as JSON (/comic/chapters?id=: the comic id and its volumes, names and
 * chapter titles DES-encrypted as the sites send them) and a chapter's text (/novel/content?id=&ch=, encrypted).
 * The app reaches it through the rule data (the entries' and rules' addresses), set to url().
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jni.crypt.project.CryptDesManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SitesServer extends LocalServer {
    private final JsonArray books = data("sites.json").getAsJsonObject().getAsJsonArray("books");

    public SitesServer() throws IOException {
        super();
    }

    private JsonObject book(String id) {
        for (JsonElement b : books) if (b.getAsJsonObject().get("id").getAsString().equals(id)) return b.getAsJsonObject();
        return null;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    @Override
    protected String fileType(String path) {
        return "text/html; charset=utf-8";
    }

    @Override
    protected byte[] file(String path) {
        if (!path.startsWith("/book/") || !path.endsWith(".html")) return null;
        JsonObject b = book(path.substring(6, path.length() - 5));
        if (b == null) return null;
        String html = "<html><head><title>" + s(b, "title") + "</title></head><body><div class=\"book\">"
                + "<h1 class=\"title\">" + s(b, "title") + "</h1>"
                + "<p class=\"author\">作者：<span>" + s(b, "author") + "</span></p>"
                + "<img class=\"cover\" src=\"" + url() + s(b, "cover") + "\"/>"
                + "<div class=\"intro\">" + s(b, "intro") + "</div></div></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String answer(String path, Map<String, String> q) {
        JsonObject b = book(q.getOrDefault("id", ""));
        if (b == null) return null;
        switch (path) {
            case "/comic/chapters": {
                JsonArray volumes = new JsonArray();
                for (JsonElement v : b.getAsJsonArray("volumes")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement c : v.getAsJsonObject().getAsJsonArray("chapters")) {
                        JsonObject chapter = new JsonObject();
                        chapter.addProperty("id", s(c.getAsJsonObject(), "id"));
                        chapter.addProperty("chapter_name", encrypt(s(c.getAsJsonObject(), "title")));
                        list.add(chapter);
                    }
                    JsonObject volume = new JsonObject();
                    volume.addProperty("name", encrypt(s(v.getAsJsonObject(), "name")));
                    volume.add("list", list);
                    volumes.add(volume);
                }
                JsonObject data = new JsonObject();
                data.addProperty("comic_id", s(b, "id"));
                data.add("list", volumes);
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                return reply.toString();
            }
            case "/novel/content": {
                for (JsonElement v : b.getAsJsonArray("volumes"))
                    for (JsonElement c : v.getAsJsonObject().getAsJsonArray("chapters"))
                        if (s(c.getAsJsonObject(), "id").equals(q.get("ch"))) {
                            JsonObject chapter = new JsonObject();
                            chapter.addProperty("title", s(c.getAsJsonObject(), "title"));
                            chapter.addProperty("content", encrypt(s(c.getAsJsonObject(), "content")));
                            JsonObject reply = new JsonObject();
                            reply.add("chapter", chapter);
                            return reply.toString();
                        }
                return null;
            }
            default:
                return null;
        }
    }

    /** DES as the sites send their text: Base64 of DES/ECB/PKCS5Padding under the shared key. */
    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptDesManager.KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
