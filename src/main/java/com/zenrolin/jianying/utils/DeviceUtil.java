/*
 * Static helpers that measure the screen and system bars of the current device and read a few
 * device and package values. The screen size methods return the full physical display, bars
 * included, on API 17 and later. Navigation bar handling is split three ways.
 * checkDeviceHasNavigationBar decides whether the device has a bar at all, and
 * isNavigationBarVisible whether it takes space right now. getCurrentNavigationBarHeight returns
 * the system bar dimension only when both agree, and getContentHeight subtracts that from the full
 * screen height. Several system dimensions are read by name from the android package's dimen
 * resources.
 */
package com.zenrolin.jianying.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class DeviceUtil {


    /**
     * Returns 0 for a null activity. On API 17+ the real metrics include the status and navigation
     * bars; older versions call getRawHeight through reflection and return 0 if that fails.
     */
    public static int getScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        int h = 0;
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            h = metrics.heightPixels;
        } else {
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                h = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return h;
    }

    /**
     * Width counterpart of getScreenHeight, with the same null, API-level and failure rules.
     */
    public static int getScreenWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        int w = 0;
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            w = metrics.widthPixels;
        } else {
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                w = (Integer) mGetRawW.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return w;
    }

    /**
     * 将px值转换为dip值，保证尺寸大小不变
     * DisplayMetrics类中属性density
     * @param pxValue
     * @return
     */
    public static float px2dip(float pxValue) {
        // Uses the system density rather than an activity's; for example, 300 px at density 3.0
        // gives 100.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }

    //状态栏高度
    public static int getStatusBarHeight(Activity activity) {
        // Reads the framework's status_bar_height dimension in pixels.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    public static int getNavigationBarHeight(Context context){
        Resources resources = context.getResources();
        int orientation = resources.getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        int resourceId;
        // Any orientation other than portrait, including undefined, uses the landscape dimension;
        // a resource that is not found gives 0.
        resourceId = resources.getIdentifier(isPortrait?"navigation_bar_height":"navigation_bar_height_landscape","dimen","android");
        if (resourceId > 0){
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;

    }

    /**
     * 判断虚拟导航栏是否显示.
     * 不同方式获取屏幕高度:
     * 1.显示的屏幕高度+虚拟导航栏高度.
     * 2.真实屏幕高度.
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarVisible(Activity activity) {
        // Stays false below API 17, where no measurement is made.
        boolean isVisible = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //虚拟导航栏
            Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
            Point realSize = new Point();
            realSize.x = 0;
            realSize.y = 0;
            display.getRealSize(realSize);
            View decorView = activity.getWindow().getDecorView();
            // In landscape the bar sits at the side, so a content width that differs from the real
            // width (e.g. 2274 against 2400) means it is showing.
            if (Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation) {
                View contentView = decorView.findViewById(android.R.id.content);
                if (realSize.x != contentView.getWidth()) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
            } else {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // In portrait the visible frame ends above the bar: with a real height of 2400, a
                // frame bottom of 2274 counts as visible and a bottom of 2400 as hidden.
                if (rect.bottom != realSize.y ) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
            }
        }
        return isVisible;
    }
    public static boolean checkDeviceHasNavigationBar(Activity activity){
        boolean hasNavigationBar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // Compares the real size with the size apps are given. Real 1080x2400 against
            // 1080x2274 gives h = 126 > 0, so a bar is assumed; a difference in either dimension
            // is enough.
            display.getRealMetrics(dm);
            int displayHeight = dm.heightPixels;
            int displayWidth = dm.widthPixels;

            dm = new DisplayMetrics();
            display.getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            int w = displayWidth - screenWidth;
            int h = displayHeight - screenHeight;
            hasNavigationBar = w>0||h>0;
            return hasNavigationBar;
        }
        Resources resources = activity.getResources();
        //读取系统配置中navigationBar是否显示
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if(id > 0){
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The qemu.hw.mainkeys system property overrides the flag: "1" means hardware keys and
            // no bar, "0" forces a bar, and any other value keeps the flag. A reflection failure
            // is ignored and leaves the flag's answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                //存在实体按键，没有navigationBar
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
    public static int getCurrentNavigationBarHeight(Activity activity){
        Resources resources = activity.getResources();
        int orientation = resources.getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        int resourceId;
        resourceId = resources.getIdentifier(isPortrait?"navigation_bar_height":"navigation_bar_height_landscape","dimen","android");
        // Returns the dimension only when the resource exists, the device has a bar and the bar is
        // visible now; a bar that exists but is hidden gives 0.
        if (resourceId > 0&&checkDeviceHasNavigationBar(activity)&&isNavigationBarVisible(activity)){
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }



    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getContentHeight(Activity activity){
        // Full physical height minus the bar height, and the bar counts only while it shows; e.g.
        // 2400 - 126 = 2274.
        return getScreenHeight(activity)-getCurrentNavigationBarHeight(activity);
    }


    //判断是否存在NavigationBar
    private static final String NAVIGATION = "navigationBarBackground";

    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id (-1) are skipped before their entry name is requested;
                // the first child whose id is named navigationBarBackground gives true.
                if (vp.getChildAt(i).getId() != -1 && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取手机品牌
     *
     * @return
     */
    public static String getDeviceName() {

        StringBuilder sb = new StringBuilder();
        try {

            // An exception while reading the brand leaves the result as an empty string rather
            // than null.
            sb.append(Build.BRAND);
        } catch (Exception e) {
        }
        return sb.toString();
    }

    public static String getChannel(final Activity activity) {
        String channel = "";
        try {
            final PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the CHANNEL meta-data value from the manifest; a missing value or a
            // NameNotFoundException gives an empty string.
            String msg = applicationInfo.metaData.getString("CHANNEL");
            channel = msg == null ? "" : msg;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
}
