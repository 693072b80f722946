/*
 * Receives a captured video frame, resizes it to a fixed 480 by 270, shows it in the controller's
 * preview image and keeps it in the controller's list of captured frames.
 */
package app.video.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.welvivio.video.ui.StandardVideoController;

import q6.BitmapCallback;

public final class ScaledBitmapCallback implements BitmapCallback {
    public final StandardVideoController controller;

    public ScaledBitmapCallback(StandardVideoController standardVideoController) {
        this.controller = standardVideoController;
    }

    @Override // q6.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        StandardVideoController videoController = this.controller;
        if (bitmap != null) {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            // scale the frame to 480x270
            Matrix matrix = new Matrix();
            // Width and height scale separately, so aspect ratio is not kept: 1920x1080 scales by
            // 0.25 on both axes, but 1000x1000 scales by 0.48 and 0.27.
            matrix.postScale(480.0f / width, 270.0f / height);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            if (createBitmap != null) {
                ImageView imageView = videoController.previewImage;
                if (imageView != null) {
                    imageView.setImageBitmap(createBitmap);
                }
                // The frame is stored even when there is no preview view.
                videoController.capturedFrames.add(createBitmap);
            }
        }
    }
}
