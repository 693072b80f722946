/*
 * Stand-in for the CatVod site engine (the spider host behind SiteViewModel.fetchDetail), which no
 * registry serves: the sites and their titles come from sites.json beside this file, and a detail
 * is answered in the engine's JSON form ({"list":[vod...]}) for the ids asked.
 */
package com.github.catvod.crawler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Spider {

    private final JsonObject site;

    private Spider(JsonObject site) {
        this.site = site;
    }

    public static Spider get(String key) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(Spider.class.getResourceAsStream("sites.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement site : data.getAsJsonArray("sites")) {
            if (site.getAsJsonObject().get("key").getAsString().equals(key)) return new Spider(site.getAsJsonObject());
        }
        throw new IllegalArgumentException("site not found: " + key);
    }

    public String getName() {
        return site.get("name").getAsString();
    }

    public String detailContent(List<String> ids) {
        JsonArray list = new JsonArray();
        for (JsonElement vod : site.getAsJsonArray("vods")) {
            if (ids.contains(vod.getAsJsonObject().get("vod_id").getAsString())) list.add(vod);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result.toString();
    }
}
