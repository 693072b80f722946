/*
 * Shows a full-screen overlay that counts down from three seconds, then removes the overlay and
 * calls the caller's callback. The countdown is driven by a main-looper Handler. Each tick lowers
 * a shared counter and either redraws the text or finishes. init must run before
 * showFloatingWindow, because it creates the handler, the window manager, the layout params and
 * the localized context. Without overlay permission no view is added, but the countdown still runs
 * and the callback still fires.
 */
package com.sr.uisdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sr.uisdk.R;
import com.sr.uisdk.api.ChangeLanguageHelper;

/**
 * @deprecated 延迟录制的功能
 */
@Deprecated
public class FloatDelayHelper {
    private static final String TAG = "FloatDelayHelper";
    /**
     * Set to true by init; nothing in this class sets it back.
     */
    public static boolean isStarted = false;

    private static FloatDelayHelper mHelper;
    /**
     * Lazily creates the one shared instance on first call.
     */
    public static FloatDelayHelper getInstance(){
        if (mHelper==null)
            mHelper=new FloatDelayHelper();
        return mHelper;
    }

    public interface IDelayCallBack{

        void onSuccess();

    }

    private FloatDelayHelper(){
        // One tick per second, started by showFloatingWindow. With MAX_DELAY 3, the screen shows
        // 3, then 2 after one second, then 1 after two seconds. At the third tick mDelay reaches
        // 0, so the overlay is dismissed and onSuccess runs.
        mCallback =new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_DELAY) {
                    mDelay--;
                    if (mDelay <= 0) {
                        dismiss();
                        if (mDelayCallBack != null)
                            mDelayCallBack.onSuccess();
                    } else {
                        setDelay(mDelay);
                        mHandler.sendEmptyMessageDelayed(MSG_DELAY, 1000);
                    }
                }
                // Returning false lets the Handler go on to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        };
    }

    /**
     * 注意：这里的上下文使用全局的ApplicationContext
     */
    private Context mContext;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View displayView;
    private TextView tvTitle;
    private TextView ivSrc;
    private Handler mHandler;

    /**
     * The localized context makes getString in setDelay use the app's chosen language. The handler
     * is bound to the main looper, so ticks and view updates run on the UI thread.
     */
    public void init(Context context) {
        isStarted = true;
        Context applicationContext = context.getApplicationContext();
        mContext = ChangeLanguageHelper.attachBaseContext(applicationContext, ChangeLanguageHelper.getAppLanguage(applicationContext));
        windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = Global.createWindowParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mHandler = new Handler(applicationContext.getMainLooper(), mCallback);
    }

    /**
     * Writes the count into both the formatted title and the number view. It does nothing until a
     * layout has been inflated.
     */
    private void setDelay(int delay) {
        if (tvTitle != null) {
            tvTitle.setText(mContext.getString(R.string.delay_sr_record, delay));
            ivSrc.setText(Integer.toString(delay));
        }
    }

    /**
     * Pending ticks are removed first, so a dismissed countdown cannot later call the callback.
     * The view is removed only if one is attached.
     */
    private void dismiss() {
        mHandler.removeMessages(MSG_DELAY);
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
            displayView = null;
        }
    }

    private static final int MSG_DELAY = 101;
    private final int MAX_DELAY = 3;
    private int mDelay = 0;
    private IDelayCallBack mDelayCallBack;


    /**
     * Any earlier overlay is replaced, and any earlier callback is overwritten. The count always
     * restarts from MAX_DELAY, whether or not a view could be shown.
     */
    public void showFloatingWindow(IDelayCallBack callBack) {
        if (Settings.canDrawOverlays(mContext)) {
            // Dismissing before inflating keeps repeated calls from stacking several overlays in
            // the window manager.
            dismiss();
            displayView = LayoutInflater.from(mContext).inflate(R.layout.float_delay_layout, null);
            tvTitle = displayView.findViewById(R.id.tvTitle);
            ivSrc = displayView.findViewById(R.id.ivDelaySrc);
            windowManager.addView(displayView, layoutParams);
        }
        mDelayCallBack = callBack;
        mDelay = MAX_DELAY;
        setDelay(mDelay);
        // Clearing queued ticks before posting keeps a restart from running two tick chains at
        // once.
        mHandler.removeMessages(MSG_DELAY);
        mHandler.sendEmptyMessageDelayed(MSG_DELAY, 1000);
    }

    /**
     * Assigned in the constructor and handed to the Handler in init.
     */
    private Handler.Callback mCallback;

}
