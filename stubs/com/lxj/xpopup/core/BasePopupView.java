// Stand-in for XPopup's BasePopupView (library not served): a popup whose content (the layout of
// getImplLayoutId) is shown in a plain Android Dialog; the lifecycle hooks are those the callers override.
// It is a LifecycleOwner, resumed while shown and stopped when dismissed, for what its content observes.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Dialog dialog;
    private View implView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content of the popup; by default the layout of getImplLayoutId. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Gravity of the popup in the window when PopupInfo names no position. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Width used when getPopupWidth gives none. */
    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The activity the popup was made for. */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * The popupAnimation set through XPopup.Builder is never read, so the popup appears and is
     * dismissed at once, without the animations XPopup plays; hasNavigationBar is ignored as well.
     */
    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (dialog == null) {
            implView = createImplView();
            addView(implView);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> {
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
                onDismiss();
            });
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
        }
        dialog.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Boolean.FALSE.equals(popupInfo.hasShadowBg)) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (Boolean.FALSE.equals(popupInfo.hasStatusBar)) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        int gravity = getPopupGravity();
        if (popupInfo.popupPosition != null) {
            gravity = new int[]{Gravity.START, Gravity.END, Gravity.TOP, Gravity.BOTTOM}[popupInfo.popupPosition.ordinal()];
        }
        window.setGravity(gravity);
        int width = getPopupWidth() > 0 ? getPopupWidth() : getDefaultWidth();
        if (getMaxWidth() > 0 && (width < 0 || width > getMaxWidth())) width = getMaxWidth();
        int height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int maxHeight = getMaxHeight() > 0 ? getMaxHeight() : XPopupUtils.getScreenHeight(getContext());
        if (height > maxHeight) height = maxHeight;
        window.setLayout(width, height);
        dialog.show();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }
}
