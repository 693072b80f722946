/*
 * Shows a picked photo, sends it with a chosen style option to a remote image-processing endpoint,
 * and lets the user compare the original and the styled result on a before/after slider. initData
 * reads the "path" extra, shows the image through Glide, decodes a downsampled Bitmap of it, then
 * builds the style list fragment. Tapping a style either reuses the result cached in mList at that
 * position or calls setImg, which posts the request on a background thread and applies the answer
 * on the UI thread. The header's right action runs saveBitmap, which hands a copy of the selected
 * cached result to MeijReplaceSaveActivity with type "3".
 */
package com.evletor.sdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.evletor.common.Config;
import com.zenrolin.mycommon.UserManager;
import com.evletor.sdk.R;
import com.evletor.sdk.base.MeijBaseHeadActivity;
import com.evletor.sdk.base.MeijConfig;
import com.evletor.sdk.databinding.MeijActivityImageStyleNewBinding;
import com.evletor.sdk.fragment.FunctionListFragmentImageStyle;
import com.evletor.sdk.util.ImageUtils;
import com.evletor.sdk.util.LoadingDialog;
import com.evletor.sdk.widget.BackPopup;
import com.mobiai.views.beforeafter.BeforeAfter;
import com.zenrolin.jianying.face.AuthService;
import com.zenrolin.jianying.face.FaceResp;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 风格转换
 */
public class MeijImageStyleActivityNew extends MeijBaseHeadActivity {
    private MeijActivityImageStyleNewBinding binding;
    private String imgUrl;
    private ImageView ivOriginal;
    /**
     * Sample drawables used by demoShow; its length also sizes mList, which gets one extra slot at
     * index 0 for the original.
     */
    private final int[] mRd6 = new int[]{R.drawable.meij_img_fgzh_csqb, R.drawable.meij_img_fgzh_gtyh, R.drawable.meij_img_fgzh_slcyh, R.drawable.meij_img_fgzh_kth, R.drawable.meij_img_fgzh_qyyh};
    private FunctionListFragmentImageStyle mFunctionList = null;
    /**
     * Per-position result cache: slot 0 holds the decoded original, the other slots start null and
     * are filled as setImg returns. With five samples in mRd6 it has 6 slots.
     */
    private Bitmap[] mList = null;
    private BeforeAfter beforeAfter;
    /**
     * -1 means the original is on screen; saveBitmap refuses any value at or below 0.
     */
    private int selectPosition = -1;
    private String actionType = "";
    /**
     * Style option sent as the "option" form field; the list listener sets it just before setImg
     * runs.
     */
    private String target = "";
    /**
     * Downsampled original from loadBitmap, used as the slider's before image; onBackPressed also
     * checks it to decide whether to ask before leaving.
     */
    private Bitmap bitmap = null;

    /**
     * The popup's dismiss callback finishes the activity, so leaving only happens through the
     * popup.
     */
    private void showPop() {
        BackPopup backPopup = new BackPopup(this);
        backPopup.setDismissPop(this::finish);
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.values()[0])
                .autoOpenSoftInput(true)
                .asCustom(backPopup).show();
    }

    @Override
    public View initView() {
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = MeijActivityImageStyleNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        setTitle("风格转换");
        imgUrl = getIntent().getStringExtra("path");
        //初始化图片控件
        ivOriginal = binding.ivOriginal;
        beforeAfter = binding.beforeAfter;
        beforeAfter.setOnHorizontalMove();
        // init must run before changeFragment, because setFunctionListFragment stores bitmap into
        // mList[0].
        init();
        changeFragment();
    }

    /**
     * 初始化
     */
    private void init() {
        ivOriginal.setVisibility(View.VISIBLE);
        // Glide loads asynchronously for display only; the slider needs a real Bitmap, so
        // loadBitmap decodes the same file synchronously on the UI thread.
        Glide.with(this).load(imgUrl).into(ivOriginal);
        bitmap = loadBitmap(imgUrl, ivOriginal);
        setRightOnClickListener(v ->
                saveBitmap()
        );
    }

    @Override
    protected void onDestroy() {
        // Slot 0 is the same object as bitmap, so the original is recycled here too.
        if (mList != null) {
            for (Bitmap b : mList) {
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the original failed to decode (null), back closes the screen without the confirmation
        // popup.
        if (bitmap != null) showPop();
        else super.onBackPressed();
    }

    // 接口图生图
    private void setImg() {
        LoadingDialog.showLoading(this);
        // OkHttp's execute() blocks, so the call runs on a new thread and every UI change is
        // posted back with runOnUiThread.
        new Thread(() -> {
            try {
                OkHttpClient httpClient = new OkHttpClient();
                FormBody.Builder builder = new FormBody.Builder();
                // The image goes as Base64 of the file at imgUrl, read on this background thread.
                builder.add("image", ImageUtils.INSTANCE.imageToBase64(imgUrl));
                builder.add("option", target);
                FormBody formBody = builder.build();
                Request request = new Request.Builder()
                        .url(AuthService.api("https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans?access_token=" + MeijConfig.baiduyunAccessToken))
                        .post(formBody).build();
                Response response = httpClient.newCall(request).execute();
                final String result = response.body().string();
                runOnUiThread(() -> {
                    if (result != null) {
                        FaceResp faceResp = new Gson().fromJson(result, FaceResp.class);
                        // error_code 0 means success; a non-zero code or a null parse shows a
                        // failure toast with the error message when one is present.
                        if (faceResp != null && faceResp.getError_code() == 0) {
                            if (faceResp.getImage() != null) {
                                Bitmap bitmap = ImageUtils.INSTANCE.stringToBitmap(faceResp.getImage());
                                beforeAfter.setVisibility(View.VISIBLE);
                                beforeAfter.setBeforeImage(this.bitmap);
                                beforeAfter.setAfterImage(bitmap);
                                if (mList != null) {
                                    // selectPosition is read when the response arrives, not when
                                    // the request was sent, and the result is cached there so
                                    // choosing that style again skips the request.
                                    mList[selectPosition] = bitmap;
                                }
                                setRightText("保存");
                            }
                        } else {
                            ToastUtils.showToast(this, "制作失败，请重新上传图片" + (faceResp != null ? faceResp.getError_msg() : ""));
                        }
                    }
                    // The loading dialog closes on every path that got a response body.
                    LoadingDialog.cancelLoading();
                });

            } catch (IOException e) {
                // Reached when the call itself or the body read fails.
                runOnUiThread(() -> {
                    LoadingDialog.cancelLoading();
                    ToastUtils.showToast(this, "制作失败，请重试");
                });
            }
        }).start();
    }

    private void changeFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFunctionList != null)
        {
            transaction.hide(mFunctionList);
        }
        // Called once from initData; a new array here would drop every cached result.
        mList = new Bitmap[mRd6.length + 1];
        setFunctionListFragment(transaction);
        transaction.commit();
    }

    private void setFunctionListFragment(FragmentTransaction fragmentTransaction) {
        /**
         * 原图
         */
        mList[0] = bitmap;
        if (mFunctionList == null) //首次创建功能列表
        {
            // The fragment is created and added only once; later calls just show it again.
            mFunctionList = FunctionListFragmentImageStyle.Companion.newInstance(8, imgUrl);
            mFunctionList.setListener(new FunctionListFragmentImageStyle.OnClickedListener() {
                @Override
                public void onOriginalClicked() {
                    selectPosition = -1;
                    ivOriginal.setVisibility(View.VISIBLE);
                    beforeAfter.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingClicked(String type, int position) {
                    Log.i("MyTAG", type);
                    // 图生图
                    selectPosition = position;
                    target = type;
                    // On a cache hit the slider shows the stored result with no request; the
                    // before image keeps whatever was set last.
                    if (mList[position] == null) {
                        setImg();
                    } else {
                        beforeAfter.setVisibility(View.VISIBLE);
                        ivOriginal.setVisibility(View.GONE);
                        beforeAfter.setAfterImage(mList[position]);
                    }
                }
            });
            fragmentTransaction.add(R.id.express_container, mFunctionList);
        } else {
            fragmentTransaction.show(mFunctionList);
        }
    }

    /**
     * Two-pass decode: the first pass with inJustDecodeBounds reads only the size, then
     * inSampleSize is the longer side divided by the view's matching max size. Example: 4000×3000
     * with maxWidth 1080 gives 4000/1080 = 3, which BitmapFactory rounds down to the power of two
     * 2, so the result is 2000×1500.
     */
    public Bitmap loadBitmap(String path, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        int maxWidth = imageView.getMaxWidth();
        int maxHeight = imageView.getMaxHeight();
        options.inSampleSize = 1;
        if (bitmapWidth > bitmapHeight) {
            if (bitmapWidth > maxWidth) {
                options.inSampleSize = bitmapWidth / maxWidth;
            }
        } else {
            if (bitmapHeight > maxHeight) {
                options.inSampleSize = bitmapHeight / maxHeight;
            }
        }
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * Shows a fixed sample as the before image and, for position 1 or more, mRd6[position - 1] as
     * the after image; position 0 leaves the after image as it was.
     */
    public void demoShow(int position) {
        //设置图片示例
        ivOriginal.setVisibility(View.GONE);
        beforeAfter.setVisibility(View.VISIBLE);
        beforeAfter.setBeforeImage(BitmapFactory.decodeResource(getResources(), R.drawable.meij_fgzh_after));
        if (position > 0) {
            beforeAfter.setAfterImage(BitmapFactory.decodeResource(getResources(), mRd6[position - 1]));
        }
    }

    /**
     * Not logged in and logged in without VIP both send the same LOGIN_VIP_BROAD broadcast for
     * another part of the app to handle.
     */
    private void saveBitmap() {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isVip()) {
                if (selectPosition <= 0) {
                    ToastUtils.showToast(this, "当前为原图显示，请选择要保存的图片～");
                    return;
                }
                Bitmap bitmap = mList[selectPosition];
                if (bitmap != null) {
                    // An immutable ARGB_8888 copy is passed, so the next screen's bitmap stays
                    // usable after this activity finishes and onDestroy recycles the cached ones.
                    MeijReplaceSaveActivity.startActivity(MeijImageStyleActivityNew.this, bitmap.copy(Bitmap.Config.ARGB_8888, false), null, false, "3", 0);
                    finish();
                }
            } else {
                Intent intents = new Intent(Config.LOGIN_VIP_BROAD);
                LocalBroadcastManager.getInstance(MeijImageStyleActivityNew.this).sendBroadcast(intents);
            }
        } else {
            //通知登录
            LocalBroadcastManager
                    .getInstance(MeijImageStyleActivityNew.this)
                    .sendBroadcast(new Intent(Config.LOGIN_VIP_BROAD));
        }
    }
}
