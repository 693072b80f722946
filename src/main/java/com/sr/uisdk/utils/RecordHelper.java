/*
 * Turns SRConfig settings and screen metrics into a RecSdkConfig and starts recording through
 * RecSdkManager. It relays the SDK's callbacks to the floating window and to local broadcasts.
 * initConfig picks a base size from the quality setting and an aspect ratio from the clip or the
 * screen. It fits the size to the encoder, orients it, and adds the watermark, audio, filter,
 * noise and split settings. startRec requires 200 MB free and starts a 10-second timeout that
 * clears prepareRecording. During recording it checks free space again and stops the recording
 * when space runs low.
 */
package com.sr.uisdk.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sr.core.RecSdkConfig;
import com.sr.core.RecSdkManager;
import com.sr.uisdk.R;
import com.sr.uisdk.api.SdkEntry;
import com.sr.uisdk.bean.EffectInfo;
import com.sr.uisdk.bean.NsInfo;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

public class RecordHelper {
    private static final String TAG = "RecordHelper";
    private static RecordHelper mInstance;

    /**
     * Lazily creates the shared instance; the Handler field is built at that point.
     */
    public static RecordHelper getInstance() {
        if (mInstance == null) {
            mInstance = new RecordHelper();
        }
        return mInstance;
    }

    public RecordHelper() {

    }

    /**
     * Last progress value reported through onGetRecordStatus; startRec resets it to 0.
     */
    private int duration;

    public int getDuration() {
        return duration;
    }

    public RecSdkConfig initConfig(Context context, RectF srClipRectF) {
        RecSdkConfig config = new RecSdkConfig();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // Quality 2 uses the longer screen side at 30 fps and 8,192,000 bit/s. Quality 1 uses 1280
        // at 30 fps and 6,144,000 bit/s. Any other value uses 800 at 24 fps and 4,096,000 bit/s.
        int srQuality = SRConfig.getQuality();

        int outputSize;
        if (srQuality == 2) {
            outputSize = Math.max(metrics.widthPixels, metrics.heightPixels);
            config.setFrameRate(30);
            config.setVideoEncodingBitRate(8 * 1024 * 1000);
        } else if (srQuality == 1) {
            outputSize = 1280;
            config.setFrameRate(30);
            config.setVideoEncodingBitRate(6 * 1024 * 1000);
        } else {
            outputSize = 800;
            config.setFrameRate(24);
            config.setVideoEncodingBitRate(4 * 1024 * 1000);
        }
        int orientation = SRConfig.getOrientationType();
        boolean isClip = false;
        // The clip rect holds fractions of the screen, which is why its width and height are
        // multiplied by the pixel metrics below.
        if (srClipRectF != null && !srClipRectF.isEmpty())
            isClip = true;
        float aspectRatio;
        if (isClip) {
            config.setClipRectF(srClipRectF);
            // For example, a 0.5 by 0.5 clip on a 1080x2400 screen gives 540x1200, a ratio of
            // 0.45.
            float w = srClipRectF.width() * metrics.widthPixels;
            float h = srClipRectF.height() * metrics.heightPixels;
            Log.e(TAG, "initConfig: " + w + "*" + h + " >" + ((float) metrics.widthPixels / metrics.heightPixels));
            // Orientation 0 keeps the clip's own shape. Other orientations take the screen ratio
            // here, and setupOutpuSize rotates the size later.
            if (orientation == 0) {
                aspectRatio = w / h;
            } else {
                aspectRatio = metrics.widthPixels / (float) metrics.heightPixels;
            }
        } else {
            config.setClipRectF(null);
            aspectRatio = metrics.widthPixels / (float) metrics.heightPixels;
        }
        LogUtil.e(TAG, "initConfig: " + metrics + " >" + aspectRatio);
        int width, height;
        // The longer side gets outputSize. With 1280 and a ratio of 0.45 the result is 576x1280;
        // with a ratio of 1.5 it is 1280x853.
        if (aspectRatio < 1.0f) {
            height = outputSize;
            width = (int) (outputSize * aspectRatio);
        } else {
            width = outputSize;
            height = (int) (outputSize / aspectRatio);
        }
        Size size = new Size(width, height);
        // fixOutputSize may change both dimensions in place to suit the encoder and alignment.
        Utils.fixOutputSize(size, false);
        width = size.getWidth();
        height = size.getHeight();
        LogUtil.e(TAG, "initConfig: 修正后的输出size：" + size);

        if (isClip) {
            if (orientation == 0) {
                config.setVideoSize(width, height);
            } else {
                setupOutpuSize(orientation, width, height, config);
            }
        } else {
            // With no clip and orientation 0, a 90 or 270 degree rotation maps to 1 (landscape)
            // and any other rotation maps to 2.
            if (orientation == 0) {// 跟随屏幕
                int orientationRotation = display.getRotation();
                if (orientationRotation == Surface.ROTATION_90 || orientationRotation == Surface.ROTATION_270) {
                    orientation = 1;
                } else {
                    orientation = 2;
                }
            }
            setupOutpuSize(orientation, width, height, config);
        }
        // Placement is computed from the final video size, after any swap by setupOutpuSize.
        fixWatermark(context, Math.max(config.getVideoWidth(), config.getVideoHeight()), ((float) config.getVideoWidth()) / config.getVideoHeight(), config);

        int srAudioSource = SRConfig.getAudioSource();
        // Settings 1 and 2 map to SDK values 2 and 3 on Android 10 and later, and to 1 below
        // Android 10. Setting 0 maps to 1, and any other value maps to 0.
        if (srAudioSource == 1 || srAudioSource == 2) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                if (srAudioSource == 1) {
                    config.setAudioSource(2);
                } else if (srAudioSource == 2) {
                    config.setAudioSource(3);
                }
            } else {
                config.setAudioSource(1);
            }
        } else if (srAudioSource == 0) {
            config.setAudioSource(1);
        } else {
            config.setAudioSource(0);
        }
        config.setMute(SRConfig.isMuted());
        // The stored indexes select entries from the effect and noise-suppression lists that
        // ValueUtils builds.
        EffectInfo effectInfo = ValueUtils.getEffectList(context).get( SRConfig.getMusicFilterIndex());
        config.setFilterType(effectInfo.getFilterType());
        NsInfo nsInfo = ValueUtils.getNsList(context).get(SRConfig.getNsIndex());
        config.setNsLevel(nsInfo.getLevelValue());

        // Android 11 and later get the larger split value.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            config.setSplitSize(100000);
        } else {
            config.setSplitSize(3500);
        }
        LogUtil.i(TAG, "initConfig: " + config);
        return config;
    }

    /**
     * Orientation 1 puts the longer side in the width, and every other value puts it in the
     * height. For example, 720x1280 with orientation 1 becomes 1280x720.
     */
    private void setupOutpuSize(int orientation, int width, int height, RecSdkConfig config) {
        if (orientation == 1) {
            if (width > height) {
                config.setVideoSize(width, height);
            } else {
                config.setVideoSize(height, width);
            }
        } else {
            if (width > height) {
                config.setVideoSize(height, width);
            } else {
                config.setVideoSize(width, height);
            }
        }
    }

    /**
     * Runs only when the mark setting is 0. The asset is copied to the cache the first time, then
     * decoded to size the placement rect. Exceptions are printed and recording setup goes on.
     */
    private void fixWatermark(Context context, int outputSize, float aspectRatio, RecSdkConfig config) {
        if (SRConfig.getMark() == 0) {
            File file = new File(context.getCacheDir(), "watermark.png");
            String filePath = file.getAbsolutePath();
            if (!file.exists()) {
                CoreUtils.assetRes2File(context.getAssets(), "watermark.png", filePath);
            }

            if (FileUtils.isExist(filePath)) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    config.setWatermark(filePath, fixWatermarkShowRectF(bitmap,
                            outputSize, aspectRatio));
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The mark's width is the bitmap width per 720 pixels of output width, and its height keeps
     * the bitmap's proportions. It is pinned to the bottom-right in fractional coordinates. For
     * example, 1280x720 output with a 200x50 bitmap gives a 355x88 mark and a rect of (0.7227,
     * 0.8778, 1, 1).
     */
    private RectF fixWatermarkShowRectF(Bitmap bitmap, int outputSize, float aspectRatio) {
        float outputWidth;
        float outputHeight;
        if (aspectRatio >= 1.0f) {
            outputWidth = outputSize;
            outputHeight = outputWidth / aspectRatio;
        } else {
            outputHeight = outputSize;
            outputWidth = aspectRatio * outputHeight;
        }
        try {
            int watermarkWidth = (int) (outputWidth * bitmap.getWidth() / 720.f);
            int watermarkHeight = (int) (watermarkWidth / (bitmap.getWidth() / (bitmap.getHeight() + 0.f)));
            int deltaX = (int) (outputWidth - watermarkWidth);
            int deltaY = (int) (outputHeight - watermarkHeight);
            return new RectF(deltaX / outputWidth, deltaY / outputHeight, 1f, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Minimum growth in curTime between free-space checks during recording.
     */
    private final int HEART_BEAT = 5 * 1000;
    /**
     * Delay in milliseconds before MSG_TIME_OUT clears prepareRecording.
     */
    private final int DELAY_TIMEOUT = 10000;
    private final static int MSG_TIME_OUT = 20;
    /**
     * A Handler built with no looper binds to the looper of the thread that creates this object.
     * The first getInstance call must therefore run on a looper thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIME_OUT:
                    // Reached only if no callback cancelled the timeout within DELAY_TIMEOUT.
                    prepareRecording = false;
                    break;
            }
        }
    };

    private boolean prepareRecording = false;

    public boolean isPrepareRecording() {
        return prepareRecording;
    }

    /**
     * 磁盘空间至少要大于200M
     */
    private int MIN_SD_SIZE = 200;

    private long getAvailableSize(String path) {
        return FileUtils.getAvailableMB(path);
    }



    public void startRec(Context context, RecSdkConfig config) {
        duration = 0;
        prepareRecording = true;
        mHandler.removeMessages(MSG_TIME_OUT);
        // The timeout is started before the space check. On the low-space path onRecordFailedMsg
        // clears the flag anyway, and the queued message only sets it false again.
        mHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, DELAY_TIMEOUT);
        String output = config.getVideoPath();
        // Free space is measured at the output video path, the same path checkSDFree reads later.
        long sdAvailableSize = getAvailableSize(output);
        if (sdAvailableSize < MIN_SD_SIZE) {
            onRecordFailedMsg(context, -13, "The remaining disk capacity " + sdAvailableSize + "M,less than " + MIN_SD_SIZE + "M");
        } else {
            RecSdkManager.startRec(context, config, new RecSdkManager.RecSdkMessageListener() {
                // Belongs to this listener only, and starts at 0. The first check therefore
                // happens once curTime exceeds HEART_BEAT.
                private long lastCheckSDTime = 0;

                @Override
                public void onRecordSuccess(ArrayList<String> arrayList) {
                    Log.i(TAG, "onRecordSuccess: " + arrayList);
                    // The timeout is cancelled and the floating window reset. The file list is
                    // sent under two different broadcast actions.
                    mHandler.removeMessages(MSG_TIME_OUT);
                    prepareRecording = false;
                    Intent intent = new Intent("action_record_end");
                    intent.putStringArrayListExtra("intent_extra_end", arrayList);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    FloatWindowUtils.getInstance().setProgress(0);
                    FloatWindowUtils.getInstance().setRecording(false);
                    if (FloatWindowUtils.getInstance().isFloatWindowShowing())
                        FloatWindowUtils.getInstance().swtichButtonWindow();
                    Intent successIntent = new Intent("action_sr_record_success");
                    successIntent.putStringArrayListExtra("param_sr_path", arrayList);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(successIntent);
                }

                @Override
                public void onRecordFailed(int i, String s) {
                    mHandler.removeMessages(MSG_TIME_OUT);
                    Log.e(TAG, "onRecordFailed: " + i + " >" + s);
                    onRecordFailedMsg(context, i, s);
                }

                @Override
                public void onRecordBegin() {
                    mHandler.removeMessages(MSG_TIME_OUT);
                    prepareRecording = false;
                    FloatWindowUtils.getInstance().setRecording(true);
                    Intent intent = new Intent("action_record_begin");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }

                @Override
                public void onGetRecordStatus(int curTime) {
                    // Any status report also ends the preparing phase and cancels the timeout.
                    mHandler.removeMessages(MSG_TIME_OUT);
                    prepareRecording = false;
                    duration = curTime;
                    FloatWindowUtils.getInstance().setProgress(curTime);
                    Intent intent = new Intent("action_record_status");
                    intent.putExtra("intent_extra_progress", curTime);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    // For example, curTime 5001 triggers a check and stores 5001; the next check
                    // needs curTime above 10001.
                    if (curTime - lastCheckSDTime > HEART_BEAT) {
                        checkSDFree();
                        lastCheckSDTime = curTime;
                    }
                }

                private void checkSDFree() {
                    long sdAvailableSize = getAvailableSize(output);
                    if (sdAvailableSize < MIN_SD_SIZE) {
                        Log.e(TAG, "checkSDFree: The remaining disk capacity " + sdAvailableSize + "M,less than " + MIN_SD_SIZE + "M, the recording will be stopped forcibly");
                        // Stopping goes through SdkEntry, so the normal stop path and its
                        // callbacks apply.
                        SdkEntry.stopRecord(context);
                    }
                }
            });
        }
    }

    /**
     * Shared by the low-space check (code -13) and SDK failures. Code -5 also shows a toast.
     */
    private void onRecordFailedMsg(Context context, int i, String s) {
        prepareRecording = false;
        FloatWindowUtils.getInstance().setProgress(0);
        FloatWindowUtils.getInstance().setRecording(false);
        if (i ==-5) {
            //录制失败，提示授权码
            Toast.makeText(context, context.getString(R.string.sr_auth_activity), Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent("action_record_failed");
        intent.putExtra("intent_extra_failed_code", i);
        intent.putExtra("intent_extra_failed_msg", s);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
