/*
 * Manages live-source subscriptions. initView labels the active live config with its description,
 * with the name of a matching recommended entry from the stored app update, or with a fixed label
 * when its URL equals the stored default API. It then lists every other saved config. Clicking an
 * entry loads it. Loading clears the shared live list, points Globals.liveConfig at the chosen
 * config and runs the load in the background, reporting to a ConfigCallback. Deleting an entry
 * removes it from the list and from storage.
 */
package com.tornerix.android.tv.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.AppUpdate;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.databinding.ActivityLiveManageBinding;
import com.tornerix.android.tv.ui.adapter.JsonListAdapter;
import com.tornerix.android.tv.ui.adapter.JsonListListener;
import com.tornerix.android.tv.ui.base.BaseActivity;
import com.tornerix.android.tv.ui.custom.SpaceItemDecoration;
import com.google.gson.Gson;
import com.zenrolin.jianying.R;

import api.config.LiveConfig;

import callback.ConfigCallback;

import click.ViewClickListener;

import dialog.ProgressDialogs;

import java.util.List;

import listener.ConfigActionListener;

import util.Globals;
import util.PermissionRequest;

public class LiveManageActivity extends BaseActivity implements ConfigActionListener, JsonListListener {

    public ActivityLiveManageBinding binding;
    public JsonListAdapter adapter;
    public List configs;
    public AppUpdate appUpdate;
    public String defaultApi;

    public static final int initialPosition = 0;

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_live_manage, null, false);
        // id tracks the view being checked so the exception can report the first one that is
        // missing.
        int id = com.p2p.R.id.add;
        TextView add = (TextView) ViewBindings.findChildViewById(view, com.p2p.R.id.add);
        if (add != null) {
            id = R.id.listRecycler;
            RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listRecycler);
            if (listRecycler != null) {
                id = R.id.tvList;
                // tvList and vod are only checked for presence. The binding keeps just add,
                // listRecycler and vodUrl.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvList) != null) {
                    id = R.id.vod;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.vod) != null) {
                        id = R.id.vodUrl;
                        TextView vodUrl = (TextView) ViewBindings.findChildViewById(view, R.id.vodUrl);
                        if (vodUrl != null) {
                            return binding = new ActivityLiveManageBinding((LinearLayout) view, add, listRecycler, vodUrl);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        defaultApi = com.github.catvod.utils.Prefs.getString("defaultApi", "");
        LiveConfig site = Globals.liveConfig;
        String name = site.getConfig().getDesc();
        String url = site.getConfig().getUrl();
        String app = com.github.catvod.utils.Prefs.getString("appUpdate", "");
        // Gson returns null for an empty stored string, so a blank AppUpdate takes its place and
        // the loop below simply finds nothing.
        appUpdate = new Gson().fromJson(app, AppUpdate.class);
        if (appUpdate == null) appUpdate = new AppUpdate();
        if (appUpdate.recommendUrl != null && appUpdate.recommendUrl.size() > 0) {
            // Every recommended entry is checked, and the last one whose url equals the current
            // URL supplies the name.
            for (int i = 0; i < appUpdate.recommendUrl.size(); i++) {
                AppUpdate.RecommendUrl recommend = appUpdate.recommendUrl.get(i);
                if (recommend.url.equals(url)) name = recommend.name;
            }
        }
        if (!TextUtils.isEmpty(defaultApi)) {
            // Because this check runs after the loop, a match with the default API overrides any
            // recommended name.
            if (url.equals(defaultApi))
                name = "系统默认订阅";
        }
        binding.vodUrl.setText(name);
        // The same type argument, 1, is passed to Config.delete below. The active config is
        // removed by equality, so the list shows only the alternatives.
        configs = Config.getAll(1);
        configs.remove(site.getConfig());
        adapter = new JsonListAdapter(this);
        binding.listRecycler.setHasFixedSize(true);
        binding.listRecycler.addItemDecoration(new SpaceItemDecoration(1, 8));
        adapter.setConfigs(configs);
        binding.listRecycler.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        binding.add.setOnClickListener(new ViewClickListener(1, this));
    }

    @Override
    public final void deleteConfig(Config config, int position) {
        // The entry is dropped from the in-memory list and the adapter is refreshed and reattached
        // to redraw. Only after that is the stored config with the same URL and type deleted.
        configs.remove(config);
        adapter.setConfigs(configs);
        binding.listRecycler.setAdapter(adapter);
        Config.delete(config.getUrl(), 1);
    }

    @Override
    public final void loadConfig(Config config) {
        // A file URL needs storage permission. If that permission is missing, it is requested and
        // loadConfig is called again from the grant callback; otherwise loading starts at once.
        if (config.getUrl().startsWith("file") && !Globals.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionRequest(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(() -> loadConfig(config));
        } else {
            ProgressDialogs.show(getActivity());
            // loadConfig and useConfig differ only in this flag to ConfigCallback: true here and
            // false in useConfig.
            ConfigCallback callback = new ConfigCallback(this, config, true);
            LiveConfig site = Globals.liveConfig;
            // The shared live list and home are reset before config switches the shared
            // LiveConfig, so channels from the previous source do not stay behind.
            LiveConfig.getLives().clear();
            site.setHome(null);
            site.config(config);
            // App.execute runs the load off the calling thread, and the callback receives the
            // outcome.
            App.execute(() -> site.load(callback));
        }
    }

    @Override
    public final void useConfig(Config config) {
        ProgressDialogs.show(getActivity());
        ConfigCallback callback = new ConfigCallback(this, config, false);
        LiveConfig site = Globals.liveConfig;
        LiveConfig.getLives().clear();
        site.setHome(null);
        site.config(config);
        App.execute(() -> site.load(callback));
    }

    @Override
    public final void delete(int position) {
        // Both delete and click look up the config by position in the same list that was handed to
        // the adapter.
        deleteConfig((Config) configs.get(position), position);
    }

    @Override
    public final void click(int position) {
        loadConfig((Config) configs.get(position));
    }
}
