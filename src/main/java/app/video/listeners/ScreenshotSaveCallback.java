/*
 * Handles a screenshot bitmap from the video controller. It stamps a small image loaded for the
 * share URL into a corner, shows the screenshot tip, layouts and preview, writes the result as a
 * JPEG into the external cache and records its path on the controller. The same class also serves
 * as an activity-result callback that hands an album pick result to PersonActivity. Which role
 * applies depends on the owner passed in, and the owner is cast to match.
 */
package app.video.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import c9.DimensUtil;

import com.welvivio.video.ui.StandardVideoController;
import com.lanrorex.lvd.help.utlis.AlbumSelectContract;
import com.lanrorex.lvd.ui.mine.person.PersonActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import m5.ContextProvider;

import o5.ThumbnailLoader;

import q6.BitmapCallback;

import r6.PlayerConfig;

public final class ScreenshotSaveCallback implements BitmapCallback, ActivityResultCallback {
    public final KeyEvent.Callback controller;

    @Override // q6.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        // A null bitmap does nothing at all.
        StandardVideoController videoController = (StandardVideoController) this.controller;
        if (bitmap != null) {
            String url = PlayerConfig.getShareUrl();
            Context context = ContextProvider.getContext();
            // first the small image for the url, then the screenshot that gets saved
            Bitmap saveBitmap = ThumbnailLoader.load(url, (int) DimensUtil.dpToPx(context, 50.0f), (int) DimensUtil.dpToPx(context, 50.0f));
            if (saveBitmap != null) {
                // draw the small image into the bottom-left corner of the screenshot
                float top = bitmap.getHeight() - saveBitmap.getHeight() - DimensUtil.dpToPx(context, 10.0f);
                float left = DimensUtil.dpToPx(context, 10.0f);
                ContextProvider.getContext();
                // Drawing into a new ARGB_8888 bitmap leaves the incoming bitmap unchanged, so it
                // can still be shown as the preview.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                canvas.save();
                canvas.drawBitmap(saveBitmap, left, top, null);
                canvas.restore();
                if (createBitmap != null) {
                    saveBitmap = createBitmap;
                }
            } else {
                // Without a small image, the screenshot is saved as captured.
                saveBitmap = bitmap;
            }
            TextView textView = videoController.screenshotTipText;
            if (textView != null) {
                textView.setText("截图成功");
            }
            View view = videoController.screenshotLayout;
            if (view != null) {
                view.setVisibility(0);
            }
            View actionView = videoController.screenshotActionLayout;
            if (actionView != null) {
                actionView.setVisibility(0);
            }
            ImageView imageView = videoController.previewImage;
            if (imageView != null) {
                // The preview shows the frame without the stamped corner image.
                imageView.setImageBitmap(bitmap);
            }
            File file = new File(ContextProvider.getContext().getExternalCacheDir(), "Image");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Files are named by the current time in milliseconds, so two shots in the same
            // millisecond share a name.
            File imageFile = new File(file, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            String absolutePath = imageFile.getAbsolutePath();
            videoController.screenshotPath = absolutePath;
            View layout = videoController.screenshotLayout;
            if (layout != null) {
                // The runnable is posted on the screenshot layout to run 3000 ms later.
                layout.postDelayed(new n1.ControllerRunnable(1, videoController), 3000L);
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        PersonActivity.onAlbumResult((PersonActivity) this.controller, (AlbumSelectContract.PickResult) obj);
    }

    public ScreenshotSaveCallback(KeyEvent.Callback callback) {
        this.controller = callback;
    }
}
