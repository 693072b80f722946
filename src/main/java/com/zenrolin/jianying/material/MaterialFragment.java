/*
 * Fragment form of the materials screen: it inflates the shared plain layout, sets the materials
 * title and hides the back arrow, since a fragment has no screen of its own to finish.
 */
package com.zenrolin.jianying.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrolin.jianying.R;

/** The materials page of Discover (the page of MaterialActivity, without its back button). */
public class MaterialFragment extends Fragment {
    public static Fragment newInstance() {
        return new MaterialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_plain, container, false);
        ((TextView) view.findViewById(R.id.tv_plain_title)).setText(R.string.jy_material_title);
        view.findViewById(R.id.iv_plain_back).setVisibility(View.GONE);
        return view;
    }
}
