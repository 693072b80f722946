/*
 * Shows video cards in a grid, each with a poster, a name and a score badge, and appends pages of
 * results to the end of the list. Holders are sized from itemWidth and itemHeight when they are
 * created, with extra height added, and take the click listener at construction. On bind, Glide
 * fetches the poster with a referer header. Its size multiplier and cache key both come from the
 * stored quality setting, so after quality changes a poster is loaded again instead of reusing a
 * bitmap cached at the old setting.
 */
package com.tornerix.android.tv.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.ObjectKey;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.CommonVideoVo;
import com.tornerix.android.tv.databinding.AdapterNewVodGridBinding;
import com.tornerix.android.tv.ui.holder.NewVodGridHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrolin.jianying.R;
import com.tornerix.android.tv.ui.adapter.VideoClickListener;

import image.ImageLoadListener;
import util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class NewVodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final VideoClickListener listener;
    public final ArrayList<CommonVideoVo> items;
    public int itemWidth;
    public int itemHeight;

    public NewVodAdapter(VideoClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * New rows are announced as one range starting at the old size, so rows already shown are not
     * rebound. For example, 20 existing items plus 10 new ones report 10 rows inserted at index
     * 20.
     */
    public void append(List<CommonVideoVo> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_vod_grid, parent, false);
        // id moves ahead with each lookup so the exception names whichever child is missing; the
        // rl view is only checked for presence and is not kept in the binding.
        int id = com.p2p.R.id.image;
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, com.p2p.R.id.image);
        if (image != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (name != null) {
                id = R.id.rl;
                if (ViewBindings.findChildViewById(view, R.id.rl) != null) {
                    id = R.id.site;
                    TextView site = (TextView) ViewBindings.findChildViewById(view, R.id.site);
                    if (site != null) {
                        LinearLayout root = (LinearLayout) view;
                        AdapterNewVodGridBinding binding = new AdapterNewVodGridBinding(root, image, name, site);
                        NewVodGridHolder holder = new NewVodGridHolder(binding, listener);
                        holder.itemView.getLayoutParams().width = itemWidth;
                        // The height is the configured itemHeight plus 15 dp in pixels; itemWidth
                        // and itemHeight must be set before the first holder is created.
                        holder.itemView.getLayoutParams().height = ResUtil.dp2px(15) + itemHeight;
                        return holder;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewVodGridHolder newVodGridHolder = (NewVodGridHolder) holder;
        CommonVideoVo item = items.get(position);
        String movPoster = item.getMovPoster();
        String movName = item.getMovName();
        String score = item.getScore();
        AdapterNewVodGridBinding binding = newVodGridHolder.binding;
        binding.name.setText(movName);
        // A score of "0" is shown as empty
        if (score.equals("0")) {
            score = "";
        }
        binding.site.setText(score);
        // The badge hides when the score is empty, and that includes a score of "0" after the
        // replacement above.
        binding.site.setVisibility(!TextUtils.isEmpty(score) ? View.VISIBLE : View.GONE);
        // Both handlers go through the listener the holder was given, which is this adapter's
        // listener.
        binding.getRoot().setOnClickListener(v -> newVodGridHolder.listener.onItemClick(item));
        binding.getRoot().setOnLongClickListener(v -> newVodGridHolder.listener.onLongClick(item));
        // Poster requests carry a referer header
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
        headersBuilder.addHeader("referer", "movie.douban.com");
        LazyHeaders lazyHeaders = headersBuilder.build();
        GlideUrl url = new GlideUrl(movPoster, lazyHeaders);
        // The poster view starts out as CENTER while the placeholder shows, and ImageLoadListener
        // receives this scale type along with the view.
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
        ImageView poster = binding.image;
        poster.setScaleType(scaleType);
        // Size multiplier and cache key follow the "quality" setting
        RequestBuilder<Bitmap> request = Glide.with(App.instance)
                .asBitmap().load(url).placeholder(R.drawable.tv_poster).centerCrop().sizeMultiplier(Math.min(1F, Prefs.getInt("quality", 2) * 0.3F + 0.4F));
        // The factor is quality * 0.3 + 0.4, capped at 1.0. Quality 0 gives 0.4, the default 2 gives 1.0 and 3
        // also gives 1.0. Putting the quality in the key keeps images loaded at one setting from being
        // reused at another.
        String key = url + "_" + Prefs.getInt("quality", 2);
        request.signature(new ObjectKey(key)).dontAnimate().listener(new ImageLoadListener(poster, scaleType)).into(poster);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
