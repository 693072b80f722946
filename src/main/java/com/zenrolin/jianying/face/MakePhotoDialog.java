/*
 * Centered popup that gets one image path, either picked from the gallery or taken with the
 * camera. Both buttons pass the same gate: a user who is not logged in gets the login screen, a
 * logged-in non-VIP user gets the VIP screen, and anyone else gets the picker. Both picker results
 * go through the same checks, and the first item's non-empty real path is handed to the
 * OnDismissPop callback set through setDismissPop. The constructor's context must be an Activity,
 * because every navigation and picker call here casts it.
 */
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

import com.zenrolin.mycommon.UserManager;
import com.evletor.sdk.util.PictureGlideEngine;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;

import java.util.ArrayList;

public class MakePhotoDialog extends CenterPopupView {
    public View ivClose;
    public ImageView ivPai;
    public ImageView ivSelect;
    public Context mContext;
    /**
     * Null until setDismissPop is called; while it is null, picked paths are dropped without
     * notice.
     */
    public OnDismissPop dismissPop;
    public MakePhotoDialog(@NonNull Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131492985;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views are looked up after super.onCreate(), once the layout from getImplLayoutId has
        // been inflated into the popup.
        ivPai=findViewById(2131297054);
        ivSelect=findViewById(2131297066);
        ivClose=findViewById(2131297023);
        // Picking requires a logged-in VIP user
        ivSelect.setOnClickListener(v->{
            if(UserManager.getInstance().isLogin()){
                if(UserManager.getInstance().isVip()){

                    selectImg();

                }else {
                    VipActivity.start((Activity)mContext);
                }
            }else {
                WXLoginActivity.start((Activity)mContext);
            }
        });
        ivPai.setOnClickListener(v->{
            if(UserManager.getInstance().isLogin()){
                if(UserManager.getInstance().isVip()){

                    takePhoto();
                }else {
                    VipActivity.start((Activity)mContext);
                }
            }else {
                WXLoginActivity.start((Activity)mContext);
            }
        });
        ivClose.setOnClickListener(v->{
            // Closing does not call dismissPop; the callback fires only from a picker result.
            dismiss();
        });
    }
    public void setDismissPop(OnDismissPop dismissPop){
        this.dismissPop=dismissPop;
    }
    /**
     * Receives the local file path of the chosen image, although the parameter is named url.
     */
    public interface OnDismissPop{
        void onResult(String url);
    }
    /**
     * Gallery mode, limited to one image, with thumbnails rendered by the engine from
     * PictureGlideEngine.
     */
    private void selectImg() {
        PictureSelectionModel model = PictureSelector.create((Activity) mContext).openGallery(SelectMimeType.ofImage());
        model.setMaxSelectNum(1);
        model.setImageEngine(PictureGlideEngine.createPictureGlideEngine());
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty selection returns early. Only the first item is read,
                        // and with a maximum of one it is the only item.
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        // An item whose real path is null or empty is ignored, so the callback
                        // never receives an empty path.
                        if ((TextUtils.isEmpty(result.get(0).getRealPath()))) {
                            return;
                        }
                        if (null != dismissPop) {
                            dismissPop.onResult(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same configuration and result handling as selectImg; only the entry call differs, openCamera(...)
     * instead of openGallery(...).
     */
    private void takePhoto() {
            PictureSelectionCameraModel model = PictureSelector.create((Activity) mContext).openCamera(SelectMimeType.ofImage());
            model.forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Same guards as the gallery result: nothing happens unless the first
                            // item has a non-empty real path.
                            if (result == null || result.size() <= 0) {
                                return;
                            }
                            if ((TextUtils.isEmpty(result.get(0).getRealPath()))) {
                                return;
                            }
                            if (null != dismissPop) {
                                dismissPop.onResult(result.get(0).getRealPath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
    }
}
