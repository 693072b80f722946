/*
 * Holds one shared live-source state: the config whose address is read, the lives parsed from it
 * and the home live. load() reads the text from a file URI or through an HTTP GET in get(), then
 * parses the "lives" array with the app's Gson. Only after that, in a task posted to the main
 * looper, does it replace the shared list, make the first item home and report success. Any
 * exception on the way is posted to callback.error instead. getLives() returns the same list
 * object that load() clears and refills.
 */
package api.config;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Live;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import callback.ConfigCallback;
import network.HttpClient;
import okhttp3.Response;

/**
 * The live config: the current live source address and the lives it lists
 * ({"lives":[{"name","boot","pass",...}]}). The first live is the home one.
 */
public class LiveConfig {

    /**
     * Eager singleton; get() and getLives() both reach this one instance.
     */
    private static final LiveConfig INSTANCE = new LiveConfig();

    private final List<Live> lives = new ArrayList<>();
    private Config config;
    private Live home;

    public static LiveConfig get() {
        return INSTANCE;
    }

    public static List<Live> getLives() {
        return INSTANCE.lives;
    }

    public Config getConfig() {
        // On first read without a prior config() call, Config.current(1) is cached here and kept
        // until config() replaces it.
        return config == null ? config = Config.current(1) : config;
    }

    public LiveConfig config(Config config) {
        this.config = config;
        return this;
    }

    public void setHome(Live home) {
        this.home = home;
    }

    /**
     * Reads the config's address (http(s) or file) in the calling thread, then fills the lives and
     * answers the callback on the main thread.
     */
    public void load(ConfigCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            String url = getConfig().getUrl();
            // Addresses starting with "file" become a File through URI.create and are read whole
            // as UTF-8; anything else goes through get().
            String text = url.startsWith("file") ? new String(Files.readAllBytes(new File(URI.create(url)).toPath()), StandardCharsets.UTF_8) : get(url);
            List<Live> items = App.instance.gson.fromJson(JsonParser.parseString(text).getAsJsonObject().get("lives"), new TypeToken<List<Live>>() {}.getType());
            // A missing or null "lives" value parses to null; throwing routes it to the error
            // callback and leaves the current list untouched.
            if (items == null) throw new IOException("No lives in config");
            handler.post(() -> {
                lives.clear();
                lives.addAll(items);
                // An empty array gives a null home, so no live is activated.
                setHome(items.isEmpty() ? null : items.get(0));
                if (home != null) home.setActivated(true);
                callback.success();
            });
        } catch (Exception e) {
            handler.post(() -> callback.error(String.valueOf(e.getMessage())));
        }
    }

    private static String get(String url) throws IOException {
        // try-with-resources closes the response even when the status check throws.
        try (Response response = HttpClient.newCall(url, new ArrayMap<>()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
