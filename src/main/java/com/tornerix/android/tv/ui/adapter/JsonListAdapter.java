/*
 * Lists saved configuration entries and chooses, per row, the label text and whether a delete icon
 * or a recommend marker shows. Two preference strings are read once at construction: the default
 * API url and an app-update JSON, which is parsed into appUpdate each time a holder is created.
 * setConfigs must run before the list asks for its count, since configs starts out null. Row taps
 * and delete taps report the row position to the callback.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.bean.AppUpdate;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.databinding.AdapterJsonListBinding;
import com.google.gson.Gson;
import com.zenrolin.jianying.R;
import com.tornerix.android.tv.ui.adapter.JsonListCallback;
import com.tornerix.android.tv.ui.adapter.JsonListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the configs. An entry whose url equals the stored defaultApi is labelled as the system
 * default.
 */
public class JsonListAdapter extends RecyclerView.Adapter {

    /**
     * Null until setConfigs runs; after that it is always a new list built by this adapter, so
     * later changes to the caller's list do not show here.
     */
    public ArrayList<Config> configs;
    public final String defaultApi;
    public final String appUpdateJson;
    /**
     * Rebuilt from appUpdateJson in every onCreateViewHolder; an empty stored string makes Gson
     * return null, which is replaced by a default AppUpdate so onBindViewHolder can read
     * recommendUrl without checking appUpdate for null.
     */
    public AppUpdate appUpdate;
    public final JsonListCallback listener;

    public JsonListAdapter(JsonListCallback listener) {
        this.listener = listener;
        this.defaultApi = com.github.catvod.utils.Prefs.getString("defaultApi", "");
        this.appUpdateJson = com.github.catvod.utils.Prefs.getString("appUpdate", "");
    }

    public void setConfigs(List<Config> configs) {
        // A null or empty argument leaves an empty list, so the list shows no rows.
        this.configs = new ArrayList<>();
        if (configs != null && configs.size() > 0)
            this.configs.addAll(configs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        appUpdate = new Gson().fromJson(appUpdateJson, AppUpdate.class);
        if (appUpdate == null) appUpdate = new AppUpdate();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_json_list, parent, false);
        // id tracks the view being looked up; when a lookup returns null the chain falls through
        // and the error message names that id.
        int id = R.id.ivDelete;
        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
        if (ivDelete != null) {
            id = R.id.llClick;
            LinearLayout llClick = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llClick);
            if (llClick != null) {
                id = R.id.llRecommend;
                LinearLayout llRecommend = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRecommend);
                if (llRecommend != null) {
                    id = com.p2p.R.id.text;
                    TextView text = (TextView) ViewBindings.findChildViewById(view, com.p2p.R.id.text);
                    if (text != null) {
                        LinearLayout root = (LinearLayout) view;
                        AdapterJsonListBinding binding = new AdapterJsonListBinding(root, ivDelete, llClick, llRecommend, text);
                        return new JsonListViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JsonListViewHolder jsonListViewHolder = (JsonListViewHolder) holder;
        String desc = configs.get(position).getDesc();
        String descStr = desc;
        int descType = configs.get(position).getType();
        // Type 1 entries take their label from the recommendUrl whose url matches this entry; if
        // several match, the last one wins because the loop does not stop early.
        if (descType == 1 && appUpdate.recommendUrl != null && appUpdate.recommendUrl.size() > 0) {
            for (int i = 0; i < appUpdate.recommendUrl.size(); i++){
                AppUpdate.RecommendUrl recommendUrl =appUpdate.recommendUrl.get(i);
                if (recommendUrl.url.equals(configs.get(position).getUrl())) {
                    descStr = recommendUrl.name;
                }
            }
        }
        // Checked after the recommended-name lookup, so the default-config label overrides any
        // recommended name.
        if (defaultApi.equals(configs.get(position).getUrl())) descStr = "系统默认配置";
        jsonListViewHolder.binding.text.setText(descStr);
        // Type 100 rows show the recommend marker and never a delete icon.
        if(descType == 100) {
            jsonListViewHolder.binding.ivDelete.setVisibility(View.GONE);
            jsonListViewHolder.binding.llRecommend.setVisibility(View.VISIBLE);
        }else {
            jsonListViewHolder.binding.llRecommend.setVisibility(View.GONE);
            // Delete shows for type 0 rows and for any row whose url is not the default; it hides
            // only for a row of another type whose url matches defaultApi. For example, type 1
            // with the default url hides it, while type 0 with the default url shows it.
            if(descType == 0 || !defaultApi.equals(configs.get(position).getUrl())) jsonListViewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
            else jsonListViewHolder.binding.ivDelete.setVisibility(View.GONE);
        }

        // The callbacks receive the position captured when the row was bound.
        jsonListViewHolder.binding.ivDelete.setOnClickListener(v -> {
            listener.delete(position);
        });
        jsonListViewHolder.binding.llClick.setOnClickListener(v -> {
            listener.click(position);
        });
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }
}
