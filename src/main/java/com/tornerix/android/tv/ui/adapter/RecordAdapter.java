/*
 * Lists saved search keywords as tappable text labels. The keywords are loaded once, from the JSON
 * stored under the keyword preference, and their count is pushed to the callback, which has to be
 * a CollectActivity. Tapping a label passes its keyword to the callback.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.databinding.AdapterCollectRecordBinding;
import com.tornerix.android.tv.ui.activity.CollectActivity;
import com.zenrolin.jianying.R;
import com.tornerix.android.tv.ui.adapter.RecordCallback;
import com.tornerix.android.tv.ui.adapter.RecordViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {

    public final List<String> keywords;
    public final RecordCallback listener;

    public RecordAdapter(@NonNull RecordCallback listener) {
        this.listener = listener;
        // An empty stored string gives a new empty list; otherwise Gson parses the JSON using the
        // type from KeywordListToken. The listener is then cast to CollectActivity, so a callback
        // of any other type throws ClassCastException here.
        this.keywords = com.github.catvod.utils.Prefs.getString("keyword").isEmpty() ? new ArrayList<>() : App.instance.gson.fromJson(com.github.catvod.utils.Prefs.getString("keyword"), new KeywordListToken().getType());
        ((CollectActivity) listener).setRecordCount(keywords.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_collect_record, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView text = (TextView) view;
        AdapterCollectRecordBinding binding = new AdapterCollectRecordBinding(text, text);
        // The holder receives this adapter as well as the binding.
        return new RecordViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        String keyword = keywords.get(position);
        recordViewHolder.binding.label.setText(keyword);
        recordViewHolder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(keyword));
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }
}
