/*
 * Stand-in for the streaming app's API server: answers the paths the app calls from the data in lvd.json
 * (users, config, types, videos with sources and episodes, topics, comments, danmaku, a third-party danmaku
 * server's rows), with the playlists and segments of the episodes, filtering, paging
 * and searching by the request. The app reaches it through its stored host list (HostConfig.hosts set to
 * url()) or through a backup address (the backupHostData setting naming url() + "/hosts").
 * More routes: add a case to answer(); more data: add to lvd.json and read it with data().
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class LvdServer extends LocalServer {
    private final JsonObject data = data("lvd.json").getAsJsonObject();

    public LvdServer() throws IOException {
        super();
    }

    @Override
    protected synchronized String answer(String path, Map<String, String> q) {
        // an episode's playlist: /play/<vod_id>/<source number>/<episode>.m3u8, one segment
        if (path.matches("/play/\\d+/\\d+/\\d+\\.m3u8")) {
            return "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n" + path.substring(path.lastIndexOf('/') + 1).replace(".m3u8", "-0.ts") + "\n#EXT-X-ENDLIST\n";
        }
        switch (path) {
            case "/hosts": {
                JsonArray hosts = new JsonArray();
                hosts.add(url());
                return hosts.toString();
            }
            case "/shark/api.php":
                return action(q.getOrDefault("action", ""), q);
            case "/api.php/v1.home/types": {
                JsonArray types = new JsonArray();
                types.add(type(0, "推荐"));
                for (JsonElement t : data.getAsJsonArray("types")) types.add(type(t.getAsJsonArray().get(0).getAsInt(), t.getAsJsonArray().get(1).getAsString()));
                return types.toString();
            }
            case "/api.php/v1.comic/recommend": {
                JsonArray content = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("comics")) {
                    JsonObject section = new JsonObject();
                    section.add("title", s.getAsJsonArray().get(0));
                    JsonArray models = new JsonArray();
                    for (JsonElement title : s.getAsJsonArray().get(1).getAsJsonArray()) {
                        JsonObject model = new JsonObject();
                        model.add("title", title);
                        model.addProperty("cover", url() + "/pic/comic-" + models.size() + ".jpg");
                        models.add(model);
                    }
                    section.add("models", models);
                    content.add(section);
                }
                JsonObject answer = new JsonObject();
                answer.add("content", content);
                return answer.toString();
            }
            case "/api.php/v1.home/data": {
                int type = num(q, "type_id", 0);
                List<JsonArray> list = videos(v -> type == 0 || v.get(2).getAsInt() == type);
                JsonObject home = new JsonObject();
                home.add("banners", items(list.subList(0, Math.min(3, list.size()))));
                JsonArray sections = new JsonArray();
                sections.add(section("热播", 1, sorted(list, 5).subList(0, Math.min(6, list.size()))));
                sections.add(section("最新", 0, sorted(list, 4).subList(0, Math.min(6, list.size()))));
                home.add("verLandList", sections);
                return home.toString();
            }
            case "/api.php/v1.home/morevod": {
                int type = num(q, "type_id", 0);
                List<JsonArray> list = sorted(videos(v -> type == 0 || v.get(2).getAsInt() == type), "1".equals(q.get("hotvod")) ? 5 : 4);
                JsonObject more = new JsonObject();
                more.addProperty("type_name", typeName(type));
                more.add("morevodList", items(page(list, num(q, "page", 1), 12)));
                return more.toString();
            }
            case "/api.php/v1.classify/types": {
                int type = num(q, "type_id", 0);
                List<JsonArray> list = videos(v -> type == 0 || v.get(2).getAsInt() == type);
                JsonObject types = new JsonObject();
                List<String> names = new ArrayList<>();
                for (JsonElement t : data.getAsJsonArray("types")) names.add(t.getAsJsonArray().get(1).getAsString());
                JsonArray typeList = names(type == 0 ? names : List.of(typeName(type)));
                if (type != 0) typeList.remove(0); // a category's own page: its type only
                types.add("type_list", typeList);
                types.add("area_list", names(distinct(list, 3)));
                types.add("year_list", names(distinct(list, 4)));
                return types.toString();
            }
            case "/api.php/v1.classify/content": {
                String type = q.getOrDefault("type", ""), area = q.getOrDefault("area", ""), year = q.getOrDefault("year", "");
                List<JsonArray> list = videos(v -> any(type) || typeName(v.get(2).getAsInt()).equals(type))
                        .stream().filter(v -> (any(area) || v.get(3).getAsString().equals(area)) && (any(year) || v.get(4).getAsString().equals(year)))
                        .collect(java.util.stream.Collectors.toList());
                String rank = q.getOrDefault("rank", "");
                list = sorted(list, rank.contains("热") ? 5 : rank.contains("新") ? 4 : 0);
                JsonObject content = new JsonObject();
                content.add("video_list", items(page(list, num(q, "page", 1), 12)));
                return content.toString();
            }
            case "/api.php/v1.search/data": {
                String wd = q.getOrDefault("wd", "");
                int type = num(q, "type_id", 0);
                List<JsonArray> list = videos(v -> v.get(1).getAsString().contains(wd) && (type == 0 || v.get(2).getAsInt() == type));
                JsonObject search = new JsonObject();
                search.add("search_data", items(page(list, num(q, "page", 1), 10)));
                return search.toString();
            }
            case "/api.php/v1.search/hot": {
                JsonArray hot = new JsonArray();
                for (JsonArray v : sorted(videos(v -> true), 5).subList(0, 8)) {
                    JsonObject word = new JsonObject();
                    word.addProperty("name", v.get(1).getAsString());
                    hot.add(word);
                }
                JsonObject answer = new JsonObject();
                answer.add("hotData", hot);
                return answer.toString();
            }
            case "/api.php/v1.search/tips": {
                JsonArray tips = new JsonArray();
                for (JsonArray v : videos(v -> v.get(1).getAsString().contains(q.getOrDefault("wd", "")))) {
                    JsonObject tip = new JsonObject(), info = new JsonObject();
                    info.addProperty("name", v.get(1).getAsString());
                    tip.add("vodInfo", info);
                    tips.add(tip);
                }
                return tips.toString();
            }
            case "/api.php/v1.player/details": {
                int id = num(q, "vod_id", -1);
                List<JsonArray> found = videos(v -> v.get(0).getAsInt() == id);
                if (found.isEmpty()) return null;
                JsonObject detail = item(found.get(0));
                JsonArray playUrls = new JsonArray();
                // each address goes out in the app's play cipher: the packed address in "lvd[...]",
                // enciphered with the MD5 of the config's key and the video id
                String key = md5(data.getAsJsonObject("config").get("hulue").getAsString() + id);
                int number = 0;
                for (JsonElement s : found.get(0).get(7).getAsJsonArray()) {
                    number++;
                    // [shown name, episodes, third field: "mp4" for files served by file(), else the source code]
                    JsonArray source = s.getAsJsonArray();
                    String third = source.size() > 2 ? source.get(2).getAsString() : "";
                    String ext = third.equals("mp4") ? "mp4" : "m3u8";
                    JsonObject playUrl = new JsonObject();
                    playUrl.addProperty("show", source.get(0).getAsString());
                    playUrl.addProperty("from", third.isEmpty() || ext.equals("mp4") ? source.get(0).getAsString() : third);
                    JsonArray urls = new JsonArray();
                    for (int n = 1; n <= s.getAsJsonArray().get(1).getAsInt(); n++) {
                        JsonObject episode = new JsonObject();
                        episode.addProperty("name", "第" + n + "集");
                        String address = url() + "/play/" + id + "/" + number + "/" + n + "." + ext;
                        episode.addProperty("url", cipher("lvd[" + cipher(address, URL_KEY) + "]", key));
                        urls.add(episode);
                    }
                    playUrl.add("urls", urls);
                    playUrls.add(playUrl);
                }
                detail.add("play_url_list", playUrls);
                JsonObject details = new JsonObject();
                details.add("detail", detail);
                details.addProperty("live", false);
                return details.toString();
            }
            case "/api.php/v1.player/likes": {
                int id = num(q, "vod_id", -1);
                List<JsonArray> self = videos(v -> v.get(0).getAsInt() == id);
                int type = self.isEmpty() ? -1 : self.get(0).get(2).getAsInt();
                List<JsonArray> list = videos(v -> v.get(2).getAsInt() == type && v.get(0).getAsInt() != id);
                JsonObject likes = new JsonObject();
                likes.add("likes", items(list.subList(0, Math.min(6, list.size()))));
                return likes.toString();
            }
            case "/danmu": {
                // the third-party danmaku of an episode address (.../play/<vod_id>/<source>/<episode>.m3u8)
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("/play/(\\d+)/\\d+/(\\d+)\\.m3u8").matcher(q.getOrDefault("url", ""));
                JsonArray danmuku = new JsonArray();
                if (m.find()) for (JsonArray d : rows("thirdDanmaku", d -> d.get(0).getAsString().equals(m.group(1)) && d.get(1).getAsString().equals(m.group(2)))) {
                    JsonArray row = new JsonArray();
                    for (int i : new int[]{2, 3, 4}) row.add(d.get(i));
                    row.add("25px");
                    row.add(d.get(5));
                    danmuku.add(row);
                }
                JsonObject answer = new JsonObject();
                answer.add("danmuku", danmuku);
                return answer.toString();
            }
            case "/api.php/v1.topics/topics": {
                JsonArray topics = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("topics")) {
                    JsonObject topic = new JsonObject();
                    topic.addProperty("topic_id", t.getAsJsonArray().get(0).getAsInt());
                    topic.addProperty("topic_name", t.getAsJsonArray().get(1).getAsString());
                    topic.addProperty("topic_rel_vod", t.getAsJsonArray().get(2).getAsString());
                    topics.add(topic);
                }
                JsonObject answer = new JsonObject();
                answer.add("topics", topics);
                return answer.toString();
            }
            case "/api.php/v1.topics/topicDetails": {
                List<String> ids = Arrays.asList(q.getOrDefault("type_ids", "").split(","));
                JsonObject answer = new JsonObject();
                answer.add("topic_details", items(videos(v -> ids.contains(v.get(0).getAsString()))));
                return answer.toString();
            }
            default:
                return null;
        }
    }

    /** An episode of an "mp4" source, /play/<vod_id>/<source number>/<episode>.mp4: 64 KB per episode number, made of its path;
     *  a playlist's segment (/play/<vod_id>/<source>/<episode>-<n>.ts): bytes that name it. */
    @Override
    protected synchronized byte[] file(String path) {
        if (path.matches("/play/\\d+/\\d+/\\d+-\\d+\\.ts")) return ("segment " + path).getBytes(StandardCharsets.UTF_8);
        String[] p = path.split("/");
        if (p.length != 5 || !path.matches("/play/\\d+/\\d+/\\d+\\.mp4")) return null;
        int source = Integer.parseInt(p[3]), episode = Integer.parseInt(p[4].replace(".mp4", ""));
        for (JsonArray v : videos(v -> v.get(0).getAsString().equals(p[2]))) {
            JsonArray sources = v.get(7).getAsJsonArray();
            if (source < 1 || source > sources.size()) return null;
            JsonArray s = sources.get(source - 1).getAsJsonArray();
            if (s.size() < 3 || !"mp4".equals(s.get(2).getAsString()) || episode < 1 || episode > s.get(1).getAsInt()) return null;
            byte[] unit = path.getBytes(StandardCharsets.UTF_8), bytes = new byte[65536 * episode];
            for (int i = 0; i < bytes.length; i++) bytes[i] = unit[i % unit.length];
            return bytes;
        }
        return null;
    }

    private String action(String action, Map<String, String> q) {
        JsonObject answer = new JsonObject();
        switch (action) {
            case "configs": {
                JsonArray user = user(q);
                JsonObject persion = new JsonObject();
                persion.addProperty("vip", user == null ? "0" : user.get(2).getAsString());
                persion.addProperty("invNumber", user == null ? "0" : user.get(3).getAsString());
                persion.addProperty("load", user != null);
                answer.add("persion", persion);
                for (String key : new String[]{"config", "adconfig", "tongzhi"}) answer.add(key, data.get(key).deepCopy());
                answer.add("playerinfos", new JsonArray());
                return answer.toString();
            }
            case "usergetpllistv2": {
                int id = num(q, "id", -1);
                List<JsonArray> list = rows("comments", c -> c.get(1).getAsInt() == id);
                JsonArray comments = new JsonArray();
                for (JsonArray c : page(list, num(q, "new", 1), 5)) {
                    JsonObject comment = comment(c.get(0).getAsInt(), c.get(2), c.get(3), c.get(4));
                    comment.addProperty("favorite", false);
                    comment.addProperty("annoying", false);
                    JsonArray children = new JsonArray();
                    for (JsonElement r : c.get(5).getAsJsonArray()) {
                        JsonArray reply = r.getAsJsonArray();
                        children.add(comment(reply.get(2).getAsInt(), reply.get(1), reply.get(0), reply.get(3)));
                    }
                    comment.add("comment_child_list", children);
                    comments.add(comment);
                }
                answer.addProperty("comment_count", list.size());
                answer.add("comment_list", comments);
                return answer.toString();
            }
            case "updatecomment": {
                int id = num(q, "id", -1);
                return result(!rows("comments", c -> c.get(0).getAsInt() == id).isEmpty(), "评论不存在");
            }
            case "userplpost": {
                JsonArray user = user(q);
                if (user == null) return result(false, "请先登录");
                int id = num(q, "id", -1);
                String content = q.getOrDefault("content", "");
                List<JsonArray> found = rows("comments", c -> c.get(0).getAsInt() == id);
                if (found.isEmpty() || content.isEmpty()) return result(false, found.isEmpty() ? "评论不存在" : "请输入内容");
                JsonArray children = found.get(0).get(5).getAsJsonArray(), reply = new JsonArray();
                reply.add(content);
                reply.add(user.get(4));
                reply.add(id * 100 + children.size() + 1);
                reply.add(System.currentTimeMillis() / 1000);
                children.add(reply);
                return result(true, "");
            }
            case "usergetdmlist": {
                int id = num(q, "id", -1), pos = num(q, "indexid", -1);
                JsonArray content = new JsonArray();
                for (JsonArray d : rows("danmaku", d -> d.get(0).getAsInt() == id && d.get(1).getAsInt() == pos)) {
                    JsonObject dm = new JsonObject();
                    dm.addProperty("time", d.get(2).getAsString());
                    dm.addProperty("color", d.get(3).getAsString());
                    dm.addProperty("text", d.get(4).getAsString());
                    dm.addProperty("mode", "1");
                    content.add(dm);
                }
                answer.add("content", content);
                return answer.toString();
            }
            case "userdmpost": {
                if (user(q) == null) return result(false, "请先登录");
                JsonArray dm = new JsonArray();
                dm.add(num(q, "id", -1));
                dm.add(num(q, "indexid", -1));
                dm.add(q.getOrDefault("dmtime", "0"));
                dm.add(q.getOrDefault("color", "#FFFFFF"));
                dm.add(q.getOrDefault("content", ""));
                data.getAsJsonArray("danmaku").add(dm);
                return result(true, "");
            }
            default:
                return null;
        }
    }

    /** The app's url key (config.AppConfig.urlKey), shared by server and app. */
    private static final String URL_KEY = "lvd-url-key";

    /** The app's play cipher (crypto.CryptoUtils): the bytes XOR the key's, as Base64. */
    private static String cipher(String text, String key) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8), k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= k[i % k.length];
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray user(Map<String, String> q) {
        List<JsonArray> users = rows("users", u -> u.get(0).getAsString().equals(q.get("username")) && u.get(1).getAsString().equals(q.get("token")));
        return users.isEmpty() ? null : users.get(0);
    }

    private static String result(boolean ok, String failure) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", ok ? 1 : 0);
        answer.addProperty("msg", ok ? "成功" : failure);
        return answer.toString();
    }

    private static JsonObject comment(int id, JsonElement name, JsonElement content, JsonElement time) {
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", id);
        comment.add("comment_name", name);
        comment.add("content", content);
        comment.add("time", time);
        return comment;
    }

    private List<JsonArray> rows(String name, Predicate<JsonArray> filter) {
        List<JsonArray> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) if (filter.test(e.getAsJsonArray())) rows.add(e.getAsJsonArray());
        return rows;
    }

    /** Rows [vod_id, vod_name, type_id, area, year, hits, content, [[source, episodes]]]. */
    private List<JsonArray> videos(Predicate<JsonArray> filter) {
        return rows("videos", filter);
    }

    /** Highest first by column [by]; 0 keeps the data's order. */
    private static List<JsonArray> sorted(List<JsonArray> list, int by) {
        List<JsonArray> copy = new ArrayList<>(list);
        if (by > 0) copy.sort(Comparator.comparing((JsonArray v) -> v.get(by).getAsString(), Comparator.comparingDouble(Double::parseDouble)).reversed());
        return copy;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private JsonObject item(JsonArray v) {
        JsonObject item = new JsonObject();
        item.addProperty("vod_id", v.get(0).getAsInt());
        item.addProperty("vod_name", v.get(1).getAsString());
        item.addProperty("vod_pic", url() + "/pic/" + v.get(0).getAsInt() + ".jpg");
        item.addProperty("vod_content", v.get(6).getAsString());
        item.addProperty("type_id", v.get(2).getAsInt());
        item.addProperty("vod_area", v.get(3).getAsString());
        item.addProperty("vod_year", v.get(4).getAsString());
        return item;
    }

    private JsonArray items(List<JsonArray> list) {
        JsonArray items = new JsonArray();
        for (JsonArray v : list) items.add(item(v));
        return items;
    }

    private JsonObject section(String name, int hot, List<JsonArray> list) {
        JsonObject section = new JsonObject();
        section.addProperty("type_name", name);
        section.addProperty("hotvod", hot);
        section.add("vertical_lands", items(list));
        return section;
    }

    private static JsonObject type(int id, String name) {
        JsonObject type = new JsonObject();
        type.addProperty("type_id", id);
        type.addProperty("type_name", name);
        return type;
    }

    /** "全部" and then each name, as filter rows. */
    private static JsonArray names(List<String> names) {
        JsonArray rows = new JsonArray();
        List<String> all = new ArrayList<>(names);
        all.add(0, "全部");
        for (String name : all) {
            JsonObject row = new JsonObject();
            row.addProperty("type_name", name);
            rows.add(row);
        }
        return rows;
    }

    private static List<String> distinct(List<JsonArray> list, int column) {
        List<String> values = new ArrayList<>();
        for (JsonArray v : list) if (!values.contains(v.get(column).getAsString())) values.add(v.get(column).getAsString());
        return values;
    }

    private String typeName(int type) {
        for (JsonElement t : data.getAsJsonArray("types")) if (t.getAsJsonArray().get(0).getAsInt() == type) return t.getAsJsonArray().get(1).getAsString();
        return "";
    }

    private static boolean any(String filter) {
        return filter.isEmpty() || filter.equals("全部");
    }

    private static int num(Map<String, String> q, String key, int fallback) {
        String value = q.get(key);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }
}
