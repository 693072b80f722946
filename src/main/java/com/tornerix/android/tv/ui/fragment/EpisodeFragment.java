/*
 * Shows one list of episodes as a grid and reports the picked episode to a view model that the
 * host activity shares. getBinding inflates a layout whose root is the list, and initView then
 * sets up the grid from the fragment arguments and scrolls to the adapter's current position. The
 * view model comes from the activity, so any screen that uses the same activity sees the
 * selection.
 */
package com.tornerix.android.tv.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.databinding.FragmentEpisodeBinding;
import com.tornerix.android.tv.model.SiteViewModel;
import com.tornerix.android.tv.ui.adapter.EpisodeAdapter;
import com.tornerix.android.tv.ui.adapter.EpisodeListener;
import com.tornerix.android.tv.ui.base.BaseFragment;
import com.zenrolin.jianying.R;

public class EpisodeFragment extends BaseFragment implements EpisodeListener {

    public static final int DEFAULT_INDEX = 0;
    public FragmentEpisodeBinding binding;
    public SiteViewModel viewModel;

    @Override
    public final ViewBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_episode, container, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root view is the episode list itself
        RecyclerView episodeList = (RecyclerView) view;
        // The same RecyclerView is passed for both the root and the list field, so
        // binding.episodeList and the root are one object.
        return binding = new FragmentEpisodeBinding(episodeList, episodeList);
    }

    @Override
    public final void initView() {
        binding.episodeList.setHasFixedSize(true);
        binding.episodeList.setItemAnimator(null);
        // "spanCount" must be in the arguments and at least 1, since Bundle.getInt gives 0 for a
        // missing key and GridLayoutManager rejects a span count below 1.
        binding.episodeList.setLayoutManager(new GridLayoutManager(getContext(), getArguments().getInt("spanCount")));
        binding.episodeList.setAdapter(new EpisodeAdapter(this, 3, getArguments().getParcelableArrayList("items")));
        binding.episodeList.scrollToPosition(((EpisodeAdapter) binding.episodeList.getAdapter()).getPosition());
        viewModel = new ViewModelProvider(requireActivity()).get(SiteViewModel.class);
    }

    @Override
    public final void onEpisodeClick(Episode item) {
        // A missing "download" flag reads as false, so the item goes to episode; only an explicit
        // true sends it to download instead.
        if (getArguments().getBoolean("download")) viewModel.download.setValue(item);
        else viewModel.episode.setValue(item);
    }
}
