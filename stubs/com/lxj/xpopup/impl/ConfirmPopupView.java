// Stand-in for XPopup's ConfirmPopupView (library not served): title, message and confirm/cancel
// buttons, built in code (bindLayoutId 0 is the only form the project uses).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public boolean isHideCancel;
    private CharSequence title, content, cancelText = "取消", confirmText = "确定";
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /**
     * bindLayoutId is ignored and the content is always built in code, whereas XPopup inflates the
     * given layout when the id is not 0.
     */
    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        if (text != null) cancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        if (text != null) confirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        confirmListener = confirm;
        cancelListener = cancel;
        return this;
    }

    @Override
    protected View createImplView() {
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(c);
        tvTitle.setText(title);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(0xFF202020);
        TextView tvContent = new TextView(c);
        tvContent.setText(content);
        tvContent.setTextColor(0xFF555555);
        LinearLayout buttons = new LinearLayout(c);
        Button cancel = new Button(c);
        cancel.setText(cancelText);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        Button confirm = new Button(c);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(buttons);
        return root;
    }
}
