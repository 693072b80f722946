/*
 * Stand-in for a live source and its programme guide server (hosts the TV-box parts read): /live.json
 * gives the lives of live.json with their channels, each channel's epg address pointing back here;
 * /epg?ch=NAME&date=DAY gives that channel's programmes for the day. The app reaches it through a
 * live config address (a saved config or the "defaultApi" setting) set to url() + "/live.json".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class LiveSourceServer extends LocalServer {

    public LiveSourceServer() throws IOException {
        super();
    }

    @Override
    protected String answer(String path, Map<String, String> query) {
        JsonArray lives = data("live.json").getAsJsonArray();
        if (path.equals("/live.json")) {
            for (JsonElement live : lives) {
                for (JsonElement channel : live.getAsJsonObject().getAsJsonArray("channels")) {
                    JsonObject item = channel.getAsJsonObject();
                    item.addProperty("epg", url() + "/epg?ch=" + URLEncoder.encode(item.get("name").getAsString(), StandardCharsets.UTF_8) + "&date={date}");
                    item.remove("programmes");
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("lives", lives);
            return answer.toString();
        }
        if (!path.equals("/epg")) return null;
        for (JsonElement live : lives) {
            for (JsonElement channel : live.getAsJsonObject().getAsJsonArray("channels")) {
                if (!channel.getAsJsonObject().get("name").getAsString().equals(query.get("ch"))) continue;
                JsonArray items = new JsonArray();
                for (JsonElement programme : channel.getAsJsonObject().getAsJsonArray("programmes")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("start", programme.getAsJsonArray().get(0).getAsString());
                    item.addProperty("end", programme.getAsJsonArray().get(1).getAsString());
                    item.addProperty("title", programme.getAsJsonArray().get(2).getAsString());
                    items.add(item);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("date", query.get("date"));
                answer.add("epg_data", items);
                return answer.toString();
            }
        }
        return null;
    }
}
