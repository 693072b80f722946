/*
 * A Glide listener for poster bitmaps. On failure it puts the placeholder poster into the view,
 * using the scale type given at construction. On success it switches the view to center-crop and
 * lets Glide set the bitmap.
 */
package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenrolin.jianying.R;

/**
 * Fills a loaded poster; a failed one shows the placeholder in the given scale type.
 */
public class ImageLoadListener implements RequestListener<Bitmap> {

    private final ImageView view;
    private final ImageView.ScaleType scaleType;

    public ImageLoadListener(ImageView view, ImageView.ScaleType scaleType) {
        this.view = view;
        this.scaleType = scaleType;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        view.setScaleType(scaleType);
        view.setImageResource(R.drawable.tv_poster);
        // Returning true tells Glide the failure is handled, so the target's error drawable is not
        // set and the placeholder stays.
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Returning false lets Glide deliver the bitmap to the target as usual.
        return false;
    }
}
