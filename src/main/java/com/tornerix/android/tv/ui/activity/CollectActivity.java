/*
 * The layout is inflated by hand in inflateBinding, and a lambda returns its root as the
 * ViewBinding. initView runs search on the intent's keyword before the record list gets its
 * adapter, and each later record click goes through the same search.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.KeywordListToken;
import com.tornerix.android.tv.ui.adapter.RecordAdapter;
import com.tornerix.android.tv.ui.adapter.RecordCallback;
import com.tornerix.android.tv.ui.base.BaseActivity;
import com.zenrolin.jianying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of a title by keyword. The keyword joins the front of the stored search records
 * ("keyword"), which are listed below it; a record click searches it again.
 */
public class CollectActivity extends BaseActivity implements RecordCallback {

    private View root;
    private TextView keyword;
    private RecyclerView record;

    public static void start(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword));
    }

    @Override
    public ViewBinding inflateBinding() {
        root = getLayoutInflater().inflate(R.layout.activity_collect, null, false);
        keyword = root.findViewById(R.id.keyword);
        record = root.findViewById(R.id.record);
        // The lambda implements ViewBinding's single getRoot method with the inflated root.
        return () -> root;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // search runs first, so the keyword is stored before the record list gets its adapter.
        search(getIntent().getStringExtra("keyword"));
        record.setAdapter(new RecordAdapter(this));
    }

    private void search(String text) {
        keyword.setText(text);
        String json = Prefs.getString("keyword");
        // An empty pref string starts a fresh list; otherwise Gson reads the JSON array through
        // KeywordListToken's List<String> type.
        List<String> items = json.isEmpty() ? new ArrayList<>() : App.instance.gson.fromJson(json, new KeywordListToken().getType());
        // Removing before inserting keeps each keyword once: with ["b","a"] stored and text "a",
        // the list becomes ["a","b"].
        items.remove(text);
        items.add(0, text);
        Prefs.put("keyword", App.instance.gson.toJson(items));
    }

    /**
     * Hides the record list when count is zero or below.
     */
    public void setRecordCount(int count) {
        record.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(String text) {
        search(text);
    }
}
