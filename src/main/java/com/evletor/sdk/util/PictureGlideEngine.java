/*
 * Implements PictureSelector's ImageEngine by passing each load, pause and resume to Glide, bound
 * to the caller's context. createPictureGlideEngine hands out one shared instance. Every method
 * first checks ActivityCompatHelper.assertValidRequest and does nothing when it fails.
 */
package com.evletor.sdk.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image loader, drawn with Glide.
 */
public class PictureGlideEngine implements ImageEngine {
    /**
     * Created on the first createPictureGlideEngine call and returned on every later call.
     */
    private static PictureGlideEngine instance;

    public static PictureGlideEngine createPictureGlideEngine() {
        if (instance == null) instance = new PictureGlideEngine();
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override caps the decoded size at maxWidth x maxHeight pixels.
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers are decoded as bitmaps at 180x180 and centre-cropped, so each cover fills a
        // square.
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are 200x200 and centre-cropped, so each cell is filled.
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses all requests of Glide's request manager for this context; resumeRequests restarts
        // them.
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) Glide.with(context).resumeRequests();
    }
}
