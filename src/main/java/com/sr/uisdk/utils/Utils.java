/*
 * Static helpers for recording. One fits a video size to the device's AVC encoder and to pixel
 * alignment, and another finds the first AVC encoder's capabilities. Others open
 * overlay-permission settings, with a vivo-specific route and fallbacks, and report storage in MB
 * through StatFs.
 */
package com.sr.uisdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Range;

import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * The size is left unchanged below Lollipop or when no AVC encoder is found. Otherwise the
     * longer side is capped by the encoder's largest upper limit, at most 3840. The result is
     * fitted into a 16:9 box of that limit while keeping the aspect ratio.
     */
    public static void fixOutputSize(Size size, boolean align16) {
        int outputSize;
        float aspectRatio = (float) size.getWidth() / size.getHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecInfo.VideoCapabilities videoCapabilities = getEncoderVideoCapabilities(MediaFormat.MIMETYPE_VIDEO_AVC);
            if (videoCapabilities != null) {
                final Range<Integer> widths = videoCapabilities.getSupportedWidths();
                final Range<Integer> heights = videoCapabilities.getSupportedHeights();
                LogUtil.i(TAG, "fixOutputSize:  getSupported:" + widths + "*" + heights + " src: " + size);
                int widthLimit = 1280, heightLimit = 720;

                // If reading the upper bounds fails, the 1280 and 720 defaults stay in use.
                try {
                    widthLimit = Math.min(3840, widths.getUpper());
                    heightLimit = Math.min(3840, heights.getUpper());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int srcMax = Math.max(size.getWidth(), size.getHeight());
                int limit = Math.min(srcMax, Math.max(widthLimit, heightLimit));
                outputSize = limit;
                widthLimit = outputSize;
                heightLimit = (int) (outputSize / 16F * 9);
                // A vertical size is handled as its landscape mirror: the ratio is inverted here
                // and the sides are swapped back in the set calls.
                boolean isVertical = size.getWidth() < size.getHeight();

                if (isVertical) {
                    aspectRatio = 1 / aspectRatio;
                }

                // Ratios narrower than 16:9 are bound by height. For example, 1280x853 (ratio 1.5)
                // becomes 1080x720, and 720x960 becomes 540x720. Wider ratios are bound by width,
                // so 576x1280 stays 576x1280.
                if (aspectRatio < 16f / 9) {//4:3->16:9
                    int resultHeight = (int) (heightLimit * aspectRatio);
                    if (isVertical) {
                        size.set(heightLimit, resultHeight);
                    } else {
                        size.set(resultHeight, heightLimit);
                    }
                } else {
                    int resultWidth = (int) (widthLimit / aspectRatio);
                    if (isVertical) {
                        size.set(resultWidth, widthLimit);
                    } else {
                        size.set(widthLimit, resultWidth);
                    }
                }
                LogUtil.i(TAG, "fixOutputSize: align: " + align16 + " limit（" + widthLimit + "*" + heightLimit + "), outputSize:" + size + " aspectRatio:" + aspectRatio);
                // The width is aligned to 16 when align16 is set and to 2 otherwise; the height is
                // always aligned to 2.
                size.width = alignValue(size.width, align16 ? 16 : 2);
                size.height = alignValue(size.height, 2);
                LogUtil.i(TAG, "fixOutputSize: 1:" + size);
            }
        }
    }

    /**
     * align 比如符合2的整数次方
     */
    public static int alignValue(int srcValue, int align) {
        // Guards the modulo below against division by zero.
        if (align == 0) {
            return srcValue;
        }

        // Rounds to the nearest multiple of align, with a half remainder rounding up. For align
        // 16, 1083 becomes 1088 and 1079 becomes 1072; for align 2, 853 becomes 854.
        int odds = srcValue % align;
        if (odds == 0) {
            return srcValue;
        }
        if (odds >= (align / 2)) {
            return srcValue + (align - odds);
        }
        return srcValue - odds;
    }

    /**
     * Returns the video capabilities of the first encoder whose type matches mime, ignoring case.
     * It returns null when none matches or below API 21.
     */
    public static MediaCodecInfo.VideoCapabilities getEncoderVideoCapabilities(String mime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// API 21开始支持查找特定类型的编码器
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (!info.isEncoder()) {// 不是编码器（是解码器）？跳过
                    continue;
                }
                String[] types = info.getSupportedTypes();// 遍历编码器类型数组
                for (String type : types) {// 判断是否为想要的类型
                    if (mime.equalsIgnoreCase(type)) {
                        return info.getCapabilitiesForType(mime).getVideoCapabilities();
                    }
                }
            }
        }
        return null;
    }

    public static void requestFloatPermission(Context context, int requestCode) {
        String name = context.getPackageName();
        // context must be an Activity because of the casts. On vivo devices the vendor's
        // permission screen is tried first, then the app details screen.
        if (TextUtils.equals(Build.MANUFACTURER, "vivo")) {// vivo系统特殊处理
            Intent intent = new Intent();
            try {
                intent.putExtra("packagename", name);
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
                ((Activity) context).startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                try {
                    //部分手机无法直接跳转悬浮窗页面，则跳转应用信息界面，进行手动开启。
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", name, null));
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // On Android M and later the overlay-permission screen is opened, with app details as
            // the fallback. Older versions go straight to app details.
            Uri uri = Uri.parse("package:" + name);
            if (CoreUtils.hasM()) {
                try {
                    ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri), requestCode);
                } catch (Exception e) {
                    ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCode);
                }
            } else
                ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCode);
        }
    }

    /**
     * 获得sd卡剩余空间，单位M
     */
    public static long getAvailableSize(String path) {
        // Bytes are converted to whole MB by integer division. Any exception, such as an invalid
        // path, returns 0.
        try {
            StatFs fs = new StatFs(path);
            return (fs.getAvailableBytes() / 1024) / 1024;
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0l;
        }
    }

    /**
     * 获得sd卡总的空间，单位M
     */
    public static long getTotal(String path) {
        // Same conversion and failure behaviour as getAvailableSize, but for total capacity.
        try {
            StatFs fs = new StatFs(path);
            return (fs.getTotalBytes() / 1024) / 1024;
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0l;
        }
    }

}
