/*
 * Gathers the video screen's views into one object of final fields: title and info text, two
 * separate player views (a Media3 PlayerView and an IjkVideoView), a danmaku overlay, four
 * RecyclerViews, six LinearLayouts, an ad view and three nested binding objects. The constructor
 * only copies each argument into its matching field. It inflates nothing and checks nothing, so
 * whoever builds it must already have found every view. getRoot then returns the untyped root View
 * for attaching or showing the screen.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.tornerix.android.tv.ui.custom.ProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class ActivityVideoBinding implements ViewBinding {
    /**
     * Typed only as View, so this class does not fix a layout class for the root, and callers that
     * need layout-specific methods must cast it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Holds a ViewControlVodBinding object, not a View. The controls it groups are reached through
     * that object rather than through fields of this class.
     */
    @NonNull
    public final ViewControlVodBinding control;

    @NonNull
    public final DanmakuView danmaku;

    @NonNull
    public final TextView clock;

    /**
     * Another nested object instead of a View, so its children are reached through display and not
     * from here.
     */
    @NonNull
    public final ViewWidgetDisplayBinding display;

    @NonNull
    public final RecyclerView episodeList;

    /**
     * One of two player surfaces held side by side with videoView. This class keeps both and
     * selects neither, so which one is shown or used is decided outside it.
     */
    @NonNull
    public final PlayerView player;

    @NonNull
    public final RecyclerView flagList;

    @NonNull
    public final IjkVideoView videoView;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout tipLayout;

    /**
     * A native ad container from an ad library, stored like any other child view. It has no
     * special setup in this class.
     */
    @NonNull
    public final ATNativeAdView adView;

    @NonNull
    public final TextView speed;

    @NonNull
    public final TextView quality;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ProgressLayout progress;

    @NonNull
    public final RecyclerView castList;

    @NonNull
    public final RecyclerView playlist;

    @NonNull
    public final TextView next;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView summary;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TextView hint;

    @NonNull
    public final FrameLayout overlay;

    /**
     * The third nested object; it follows the same rule as control and display.
     */
    @NonNull
    public final ViewWidgetVodBinding vodWidget;

    /**
     * There are 35 positional parameters, and many share a type: nine TextViews, six
     * LinearLayouts, four RecyclerViews and three ImageViews. Swapping two arguments of the same
     * type still compiles but wires the wrong view to a field, so callers must keep exactly this
     * order.
     */
    public ActivityVideoBinding(@NonNull View rootView, @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull LinearLayout infoLayout, @NonNull ViewControlVodBinding control,
            @NonNull DanmakuView danmaku, @NonNull TextView clock,
            @NonNull ViewWidgetDisplayBinding display, @NonNull RecyclerView episodeList,
            @NonNull PlayerView player, @NonNull RecyclerView flagList,
            @NonNull IjkVideoView videoView, @NonNull ImageView lock, @NonNull ImageView fullscreen,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout centerLayout,
            @NonNull LinearLayout tipLayout, @NonNull ATNativeAdView adView,
            @NonNull TextView speed, @NonNull TextView quality, @NonNull TextView duration,
            @NonNull ProgressLayout progress, @NonNull RecyclerView castList,
            @NonNull RecyclerView playlist, @NonNull TextView next, @NonNull ImageView nextIcon,
            @NonNull View divider, @NonNull NestedScrollView scroll, @NonNull TextView summary,
            @NonNull SwipeRefreshLayout refresh, @NonNull TextView hint,
            @NonNull FrameLayout overlay, @NonNull ViewWidgetVodBinding vodWidget) {
        // These are plain assignments with no null check. The @NonNull markers only guide static
        // analysis, and a null argument would be stored and surface later at first use.
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.infoLayout = infoLayout;
        this.control = control;
        this.danmaku = danmaku;
        this.clock = clock;
        this.display = display;
        this.episodeList = episodeList;
        this.player = player;
        this.flagList = flagList;
        this.videoView = videoView;
        this.lock = lock;
        this.fullscreen = fullscreen;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.centerLayout = centerLayout;
        this.tipLayout = tipLayout;
        this.adView = adView;
        this.speed = speed;
        this.quality = quality;
        this.duration = duration;
        this.progress = progress;
        this.castList = castList;
        this.playlist = playlist;
        this.next = next;
        this.nextIcon = nextIcon;
        this.divider = divider;
        this.scroll = scroll;
        this.summary = summary;
        this.refresh = refresh;
        this.hint = hint;
        this.overlay = overlay;
        this.vodWidget = vodWidget;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
