/*
 * Shows a system-level floating confirmation window that asks whether to delete a list of recorded
 * files, and reports the answer through CallBack. A single shared instance holds the window
 * manager, layout params, shown view, file list and callback between showFloatingWindow and the
 * button click. showFloatingWindow removes any earlier window, prepares the window parameters via
 * init and adds the inflated layout. The yes and no buttons share one listener: it closes the
 * window, deletes every listed path on yes, and calls back once. On Android 6.0 and later the
 * window appears only when overlay permission is granted.
 */
package com.zenrolin.jianying.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sr.uisdk.api.ChangeLanguageHelper;
import com.sr.uisdk.utils.Global;
import com.vecore.base.lib.utils.CoreUtils;
import com.zenrolin.jianying.R;

import java.util.ArrayList;

public class DeleteSRVideoAlertHelper {
    private static final String TAG = "FloatSRVideoHelper";

    private WindowManager windowManager;

    /**
     * Created on the first getInstance call; after that every caller shares this one helper and
     * its state.
     */
    private static DeleteSRVideoAlertHelper mHelper;

    private WindowManager.LayoutParams layoutParams;
    private View displayView;

    private ArrayList<String> mSplitList;

    private CallBack mCallBack;



    public static DeleteSRVideoAlertHelper getInstance() {
        if (mHelper == null) {
            mHelper = new DeleteSRVideoAlertHelper();
        }
        return mHelper;
    }

    private DeleteSRVideoAlertHelper() {

    }

    /**
     * Returns the application context wrapped in the app language, so strings in the window follow
     * it. Width is the smaller of 65% of the screen width and 250 dp, and height is 65% of that
     * width. Example: 1080 px wide at density 3 gives min(702, 750) = 702 by 456.
     */
    private Context init(Context context) {
        Context applicationContext = context.getApplicationContext();
        applicationContext = ChangeLanguageHelper.attachBaseContext(applicationContext, ChangeLanguageHelper.getAppLanguage(applicationContext));
        windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = Global.createWindowParams();
        layoutParams.gravity = Gravity.CENTER;
        DisplayMetrics metrics = CoreUtils.getMetrics();
        layoutParams.width = Math.min((int) (metrics.widthPixels * 0.65f), CoreUtils.dpToPixel(250f));
        layoutParams.height = (int) (layoutParams.width * 0.65f);
        return applicationContext;
    }

    /**
     * Leaves the window alone when none is shown, and clears both fields in any case, so init must
     * run again before the next show.
     */
    private void dismiss() {
        if (windowManager != null && displayView != null) {
            windowManager.removeViewImmediate(displayView);
        }
        displayView = null;
        windowManager = null;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The window is removed before any deletion starts.
            dismiss();
            // Any click other than the yes button, that is the no button, counts as a refusal.
            if (id == R.id.sr_alert_delete_yes) {
                for (int i = 0; i < mSplitList.size(); i++) {
                    com.vecore.base.lib.utils.FileUtils.deleteAll(mSplitList.get(i));
                }
                if (mCallBack != null) {
                    mCallBack.deleted(true);
                }
            } else {
                if (mCallBack != null) {
                    mCallBack.deleted(false);
                }
            }
            // Clearing the callback makes it fire at most once per shown window.
            mCallBack = null;
        }
    };

    public void showFloatingWindow(Context context,ArrayList<String> splitList, CallBack callBack) {
        // Removes any window still showing, so only one alert exists at a time.
        dismiss();
        context=init(context);
        mSplitList=splitList;
        mCallBack=callBack;
        // With an empty list nothing is shown, and the stored callback is never called.
        if (mSplitList.size()<=0){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //SDK版本6.0及以上，需要悬浮窗权限
            if (Settings.canDrawOverlays(context)) {
                displayView = LayoutInflater.from(context).inflate(R.layout.float_sr_delete_alert_layout, null);
                windowManager.addView(displayView, layoutParams);
                TextView textView= displayView.findViewById(R.id.sr_delete_title);
                String name;
                // The title depends on the first path only: a name ending in mp4, in any letter
                // case, gets the video text, and anything else gets the sr_delete_alert_shot text.
                if (mSplitList.get(0).toLowerCase().endsWith("mp4")){
                    name=context.getString(R.string.sr_delete_alert_video);
                }else {
                    name=context.getString(R.string.sr_delete_alert_shot);
                }
                textView.setText(name);
                displayView.findViewById(R.id.sr_alert_delete_yes).setOnClickListener(mOnClickListener);
                displayView.findViewById(R.id.sr_alert_delete_no).setOnClickListener(mOnClickListener);
            }
        } else {
            //SDK版本低于6.0，直接显示
            displayView = LayoutInflater.from(context).inflate(R.layout.float_sr_delete_alert_layout, null);
            windowManager.addView(displayView, layoutParams);
            TextView textView= displayView.findViewById(R.id.sr_delete_title);
            String name;
            if (mSplitList.get(0).toLowerCase().endsWith("mp4")){
                name=context.getString(R.string.sr_delete_alert_video);
            }else {
                name=context.getString(R.string.sr_delete_alert_shot);
            }
            textView.setText(name);
            displayView.findViewById(R.id.sr_alert_delete_yes).setOnClickListener(mOnClickListener);
            displayView.findViewById(R.id.sr_alert_delete_no).setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Receives true after the listed paths were passed to deleteAll, and false when the no button
     * was pressed.
     */
    public interface CallBack{
        void deleted(boolean b);
    }
}
