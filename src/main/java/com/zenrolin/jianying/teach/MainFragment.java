/*
 * Tutorials tab built in code: a single TextView with the jy_teach_title text, no layout file.
 */
package com.zenrolin.jianying.teach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenrolin.jianying.R;

/** The tutorials tab. */
public class MainFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created with the inflater's context, so it picks up the host's theme.
        TextView view = new TextView(inflater.getContext());
        view.setText(R.string.jy_teach_title);
        return view;
    }
}
