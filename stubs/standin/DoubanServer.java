/*
 * Stand-in for Douban's JSON endpoints, a third-party server the TV-box parts read:
 * /j/search_subjects (type, tag, page_start, page_limit -> {"subjects":[...]}) and
 * /j/new_search_subjects (tags, countries, range, start; 20 a page -> {"data":[...]}), answered
 * from the titles in douban.json ([id, title, type, tags, countries, rate]). The app reaches it
 * through the "doubanApi" setting set to url().
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DoubanServer extends LocalServer {

    public DoubanServer() throws IOException {
        super();
    }

    @Override
    protected String answer(String path, Map<String, String> query) {
        boolean home = path.equals("/j/search_subjects");
        if (!home && !path.equals("/j/new_search_subjects")) return null;
        List<String> tags = Arrays.asList(query.getOrDefault(home ? "tag" : "tags", "").split(","));
        String type = query.getOrDefault("type", "");
        String country = query.getOrDefault("countries", "");
        String[] range = query.getOrDefault("range", "0,10").split(",");
        int start = Integer.parseInt(query.getOrDefault(home ? "page_start" : "start", "0"));
        int limit = home ? Integer.parseInt(query.getOrDefault("page_limit", "20")) : 20;
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement element : data("douban.json").getAsJsonArray()) {
            JsonArray row = element.getAsJsonArray();
            List<String> rowTags = Arrays.asList(row.get(3).getAsString().split(" "));
            double rate = row.get(5).getAsDouble();
            if (!type.isEmpty() && !row.get(2).getAsString().equals(type)) continue;
            if (!tags.get(0).isEmpty() && !rowTags.containsAll(tags)) continue;
            if (!country.isEmpty() && !row.get(4).getAsString().equals(country)) continue;
            if (rate < Double.parseDouble(range[0]) || rate > Double.parseDouble(range[1])) continue;
            if (index++ < start || items.size() >= limit) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", row.get(0).getAsString());
            item.addProperty("title", row.get(1).getAsString());
            item.addProperty("rate", row.get(5).getAsString());
            item.addProperty("cover", url() + "/cover/" + row.get(0).getAsString() + ".jpg");
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add(home ? "subjects" : "data", items);
        return answer.toString();
    }
}
