/*
 * Stand-in for the template server of the editing app ("…/appManage/app/ae/u/catlist", "…/ae/u/aelist",
 * "…/aepsd/u/typeList", "…/aepsd/u/sameList"), answering from templates.json: ?type= picks the
 * categories of a type; ?category= the templates of a category (all without it), paged by ?page= (from
 * 1, 20 a page). The app reaches it through the system property "api.host", which start() sets (see
 * com.dalrivio.publik.mvp.model.ModelHttp).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

public class TemplateServer extends ApiHostServer {
    private static final int PAGE_SIZE = 20;
    private final JsonObject data = data("templates.json").getAsJsonObject();

    public TemplateServer() throws IOException {
    }

    @Override
    protected String answer(String path, Map<String, String> query) {
        JsonArray list = new JsonArray();
        if (path.endsWith("/ae/u/catlist") || path.endsWith("/aepsd/u/typeList")) {
            String type = query.get("type");
            if (type == null) return null;
            for (JsonElement c : data.getAsJsonArray("categories")) {
                if (type.equals(c.getAsJsonObject().get("type").getAsString())) list.add(c);
            }
        } else if (path.endsWith("/ae/u/aelist") || path.endsWith("/aepsd/u/sameList")) {
            String category = query.get("category");
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int index = 0;
            for (JsonElement t : data.getAsJsonArray("templates")) {
                if (category != null && !category.equals(t.getAsJsonObject().get("category").getAsString())) continue;
                if (index >= (page - 1) * PAGE_SIZE && index < page * PAGE_SIZE) list.add(t);
                index++;
            }
        } else {
            return null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("data", list);
        return body.toString();
    }
}
