package util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tornerix.android.tv.bean.Style;
import com.zenrolin.jianying.R;

public class ViewUtil {

    public static void loadImage(String name, String url, ImageView view) {
        view.setContentDescription(name);
        Glide.with(view).load(TextUtils.isEmpty(url) ? null : url).placeholder(R.drawable.tv_poster).error(R.drawable.tv_poster).centerCrop().into(view);
    }

    /**
     * Poster columns: one per 120dp of screen width, at least three.
     */
    public static int getSpanCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(3, Math.round(metrics.widthPixels / metrics.density / 120));
    }

    /**
     * Width and height of a poster that fills one column, 8dp apart, at the style's ratio.
     */
    public static int[] getItemSize(Context context, Style style) {
        int span = getSpanCount(context);
        int width = (context.getResources().getDisplayMetrics().widthPixels - ResUtil.dp2px(8) * (span + 1)) / span;
        return new int[]{width, (int) (width / style.ratio)};
    }
}
