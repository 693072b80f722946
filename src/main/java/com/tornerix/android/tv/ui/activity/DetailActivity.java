/*
 * Shows the detail screen for one item, identified by the key and id extras that start puts into
 * the intent. inflateBinding checks every required child view and builds the binding. initView
 * sets up the flag and episode lists, subscribes to the SiteViewModel's result and status
 * LiveData, and starts fetching the detail for that key and id. Selecting a flag replaces the
 * episode list with that flag's episodes. buildKey combines the same extras with the current
 * config id.
 */
package com.tornerix.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.databinding.ActivityDetailBinding;
import com.tornerix.android.tv.model.SiteViewModel;
import com.tornerix.android.tv.ui.adapter.EpisodeAdapter;
import com.tornerix.android.tv.ui.adapter.EpisodeListener;
import com.tornerix.android.tv.ui.adapter.FlagAdapter;
import com.tornerix.android.tv.ui.adapter.FlagListener;
import com.tornerix.android.tv.ui.base.BaseActivity;
import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.tornerix.android.tv.ui.custom.SpaceItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrolin.jianying.R;

import callback.ResultObserver;
import callback.StatusObserver;

import java.util.List;

import setting.ConfigInfo;

public class DetailActivity extends BaseActivity implements FlagListener, EpisodeListener {

    public static final int initialPosition = 0;

    public ActivityDetailBinding binding;
    public SiteViewModel siteViewModel;
    public FlagAdapter flagAdapter;
    public EpisodeAdapter episodeAdapter;
    public History history;

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_detail, null, false);
        // id always holds the view currently being looked up, so the exception at the end can name
        // the first one that is missing. Each lookup runs only after the previous one succeeded.
        int id = com.p2p.R.id.content;
        TextView content = (TextView) ViewBindings.findChildViewById(view, com.p2p.R.id.content);
        if (content != null) {
            id = R.id.director;
            TextView director = (TextView) ViewBindings.findChildViewById(view, R.id.director);
            if (director != null) {
                id = R.id.episode;
                RecyclerView episode = (RecyclerView) ViewBindings.findChildViewById(view, R.id.episode);
                if (episode != null) {
                    id = R.id.flag;
                    RecyclerView flag = (RecyclerView) ViewBindings.findChildViewById(view, R.id.flag);
                    if (flag != null) {
                        id = com.p2p.R.id.info;
                        // The info layout is checked for presence but is not passed to the
                        // binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, com.p2p.R.id.info) != null) {
                            id = R.id.name;
                            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                            if (name != null) {
                                id = R.id.pic;
                                ShapeableImageView pic = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.pic);
                                if (pic != null) {
                                    id = R.id.progressLayout;
                                    ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(view, R.id.progressLayout);
                                    if (progressLayout != null) {
                                        id = R.id.site;
                                        TextView site = (TextView) ViewBindings.findChildViewById(view, R.id.site);
                                        if (site != null) {
                                            // The assignment also stores the binding in the field,
                                            // which initView and onFlagSelected read later.
                                            return binding = new ActivityDetailBinding((LinearLayout) view, content, director, episode, flag, name, pic, progressLayout, site);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id then holds that view's ID, and
        // getResourceName expands it to the full resource name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        binding.progressLayout.setState(2);
        binding.flag.setHasFixedSize(true);
        // With item animations disabled, notifyDataSetChanged swaps in the new contents without
        // animating them.
        binding.flag.setItemAnimator(null);
        binding.flag.addItemDecoration(new SpaceItemDecoration(-1, 8));
        binding.flag.setAdapter(flagAdapter = new FlagAdapter(this));
        binding.episode.setHasFixedSize(true);
        binding.episode.setItemAnimator(null);
        binding.episode.setAdapter(episodeAdapter = new EpisodeAdapter(this, 1));
        // A ViewModelProvider scoped to this activity hands back the same SiteViewModel across
        // configuration changes.
        siteViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        siteViewModel.result.observe(this, new ResultObserver(0, this));
        siteViewModel.status.observe(this, new StatusObserver());
        // The lambda captures local copies of the view model and the two extras so it can run the
        // fetch away from the activity.
        SiteViewModel viewModel = siteViewModel;
        String key = getIntent().getStringExtra("key");
        String id = getIntent().getStringExtra("id");
        // The fetched detail is posted into viewModel.result, which reaches the ResultObserver
        // registered above.
        viewModel.execute(viewModel.result, () -> {
            return SiteViewModel.fetchDetail(viewModel, key, id);
        });
    }

    @Override
    public final void initListener() {}

    public final String buildKey() {
        // Joins key, id and ConfigInfo.currentId() with "@@@". For example, key "a", id "7" and
        // config id 3 give "a@@@7@@@3". A missing key or id extra throws a NullPointerException
        // from concat.
        return getIntent().getStringExtra("key").concat("@@@").concat(getIntent().getStringExtra("id")).concat("@@@") + ConfigInfo.currentId();
    }

    public final void setTextOrHide(TextView view, @StringRes int resId, String text) {
        // An empty text hides the view, and text must not be null. If resId is positive, the text
        // is inserted into that format string; otherwise it is shown as it is. Either way the raw
        // text is kept in the tag.
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        view.setText(resId > 0 ? getString(resId, text) : text);
        view.setTag(text);
    }

    @Override
    public final void onFlagSelected(Flag item) {
        // Choosing the flag that is already active does nothing, so the episode list is not
        // rebuilt for no change.
        if (item.isActivated()) return;
        flagAdapter.setActivated(item);
        binding.flag.scrollToPosition(flagAdapter.getPosition());
        List<Episode> episodes = item.getEpisodes();
        binding.episode.setVisibility(episodes.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter's own list is cleared and refilled in place, which is why the full data-set
        // change must be signalled for the list to redraw.
        List items = episodeAdapter.items;
        items.clear();
        items.addAll(episodes);
        episodeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onEpisodeSelected(Episode item) {}

    /**
     * key and id drive the fetch in initView and the result of buildKey. This class never reads
     * name or pic back from the intent.
     */
    public static void start(FragmentActivity activity, String key, String id, String name, String pic) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("mark", (String) null);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        intent.putExtra("key", key);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
