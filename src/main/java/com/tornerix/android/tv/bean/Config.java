package com.tornerix.android.tv.bean;

import com.github.catvod.utils.Prefs;
import com.google.gson.reflect.TypeToken;
import com.tornerix.android.tv.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A saved config address of one type (0 vod, 1 live, 100 recommended), kept as a JSON list in the
 * "configs" preference. The most recently used one of a type is the current one.
 */
public class Config {

    private int id;
    private int type;
    private String url;
    private String desc;
    private long time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    private static List<Config> load() {
        String json = Prefs.getString("configs");
        List<Config> items = json.isEmpty() ? null : App.instance.gson.fromJson(json, new TypeToken<List<Config>>() {}.getType());
        return items == null ? new ArrayList<>() : items;
    }

    private static void store(List<Config> items) {
        Prefs.put("configs", App.instance.gson.toJson(items));
    }

    public static List<Config> getAll(int type) {
        List<Config> items = new ArrayList<>();
        for (Config item : load()) if (item.type == type) items.add(item);
        items.sort((a, b) -> Long.compare(b.time, a.time));
        return items;
    }

    /**
     * The saved config of this address and type, or a new one saved under it.
     */
    public static Config find(String url, int type) {
        List<Config> items = load();
        int id = 0;
        for (Config item : items) {
            if (item.type == type && item.url.equals(url)) return item;
            id = Math.max(id, item.id);
        }
        Config config = create(url, type);
        config.id = id + 1;
        items.add(config);
        store(items);
        return config;
    }

    /**
     * The most recently used config of this type; with none saved, the "defaultApi" address.
     */
    public static Config current(int type) {
        List<Config> items = getAll(type);
        return items.isEmpty() ? create(Prefs.getString("defaultApi"), type) : items.get(0);
    }

    private static Config create(String url, int type) {
        Config config = new Config();
        config.type = type;
        config.url = url;
        config.desc = url;
        return config;
    }

    public static void delete(String url, int type) {
        List<Config> items = load();
        items.remove(create(url, type));
        store(items);
    }

    /**
     * Stamps the config as the most recently used one of its type.
     */
    public Config save() {
        time = System.currentTimeMillis();
        List<Config> items = load();
        items.remove(this);
        items.add(this);
        store(items);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Config && ((Config) obj).type == type && Objects.equals(((Config) obj).url, url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, url);
    }
}
