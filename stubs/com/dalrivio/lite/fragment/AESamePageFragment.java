// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served).
// A page of templates of one category, read from the data URL (?category=<id>, no category: all).
package com.dalrivio.lite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalrivio.publik.model.ISortApi;
import com.dalrivio.publik.mvp.model.ModelHttp;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class AESamePageFragment extends Fragment {
    private ArrayAdapter<String> adapter;

    public static Fragment newInstance(ISortApi sort, String dataUrl) {
        return withArgs(new AESamePageFragment(), sort, dataUrl);
    }

    protected static <T extends Fragment> T withArgs(T fragment, ISortApi sort, String dataUrl) {
        Bundle args = new Bundle();
        if (sort != null) args.putString("sort_id", sort.getId());
        args.putString("data_url", dataUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        String sortId = requireArguments().getString("sort_id");
        ModelHttp.get(requireArguments().getString("data_url"), data -> {
            if (data == null || adapter == null) return;
            for (JsonElement e : data) adapter.add(e.getAsJsonObject().get("name").getAsString());
        }, sortId == null ? new String[0] : new String[]{"category", sortId});
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }
}
