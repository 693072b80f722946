package com.zenrolin.jianying.face;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.vip.VipActivity;

import app.common.base.UserManager;
import app.common.media.PickerImageEngine;
import e.i.a.a.k0;
import e.i.a.a.l0;
import e.i.a.a.s0.a;
import e.i.a.a.y0.j_2;
import e.j.c.c.c_2;

import java.util.List;

/**
 * Dialog with two image sources; the chosen file path is passed to dismissPop.
 */
public class MakePhotoDialog extends c_2 {
    public View ivClose;
    public ImageView ivPai;
    public ImageView ivSelect;
    public Context mContext;
    public OnDismissPop dismissPop;
    public MakePhotoDialog(@NonNull Context context) {
        super(context);
        // The handlers cast this to Activity, so the dialog must be built with an Activity context
        // or clicks throw ClassCastException.
        mContext=context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131492985;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivPai=findViewById(2131297054);
        ivSelect=findViewById(2131297066);
        ivClose=findViewById(2131297023);
        // Picking requires a logged-in VIP user
        ivSelect.setOnClickListener(v->{
            if(UserManager.getInstance().isLogin()){
                if(UserManager.getInstance().isVip()){

                    selectImg();

                }else {
                    VipActivity.w((Activity)mContext);
                }
            }else {
                WXLoginActivity.s((Activity)mContext);
            }
        });
        // Same gate as ivSelect: login first, then VIP, before any image is taken.
        ivPai.setOnClickListener(v->{
            if(UserManager.getInstance().isLogin()){
                if(UserManager.getInstance().isVip()){

                    takePhoto();
                }else {
                    VipActivity.w((Activity)mContext);
                }
            }else {
                WXLoginActivity.s((Activity)mContext);
            }
        });
        ivClose.setOnClickListener(v->{
            dismiss();
        });
    }
    /**
     * With no listener set, a chosen image is dropped without any callback.
     */
    public void setDismissPop(OnDismissPop dismissPop){
        this.dismissPop=dismissPop;
    }
    public interface OnDismissPop{
        void onResult(String url);
    }
    /**
     * Picks a single image and reports only the first result's path; the dialog stays open
     * afterwards.
     */
    private void selectImg() {
        k0 model = l0.a((Activity) mContext).g(a.r());
        model.p(1);
        model.d(50);
        model.j(true);
        model.g(PickerImageEngine.create());
        model.f(new j_2<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty selection or an empty path is ignored and the listener is not
                        // called.
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        if ((TextUtils.isEmpty(result.get(0).c()))) {
                            return;
                        }
                        if (null != dismissPop) {
                            dismissPop.onResult(result.get(0).c());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same configuration and result handling as selectImg; only the entry call differs, f(...)
     * instead of g(...).
     */
    private void takePhoto() {
            k0 model = l0.a((Activity) mContext).f(a.r());
            model.p(1);
            model.d(50);
            model.j(true);
            model.g(PickerImageEngine.create());
            model.f(new j_2<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result == null || result.size() <= 0) {
                                return;
                            }
                            if ((TextUtils.isEmpty(result.get(0).c()))) {
                                return;
                            }
                            if (null != dismissPop) {
                                dismissPop.onResult(result.get(0).c());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
    }
}
