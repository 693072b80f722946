/*
 * A centred popup that shows the privacy layout and passes its two buttons to a listener: agree
 * calls dismiss() and disagree calls cancel(). The popup does not close itself on either button;
 * the listener decides what follows.
 */
package com.zenrolin.jianying.weight;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenrolin.jianying.R;

/** The user agreement and privacy policy, to agree to or leave the app. */
public class PrivacyDialog extends CenterPopupView {
    public interface OnDismissPop {
        /** Agreed. */
        void dismiss();

        /** Disagreed. */
        void cancel();
    }

    private OnDismissPop dismissPop;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    public void setDismissPop(OnDismissPop dismissPop) {
        this.dismissPop = dismissPop;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener field is read when the button is clicked, so it may be set before or after
        // the popup is created. With no listener set, a click does nothing.
        findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> {
            if (dismissPop != null) dismissPop.dismiss();
        });
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> {
            if (dismissPop != null) dismissPop.cancel();
        });
    }
}
