/*
 * Shows an image handed over by another screen and, when the save button is tapped, writes it to
 * the device gallery in one of four ways chosen by the "type" extra. startActivity packs the
 * bitmap into an ImageBinder in the extras together with the other values, and initData reads them
 * back, decoding saveImgUrl for display when the binder holds no bitmap. The save tap shows a
 * loading dialog, runs the save two seconds later on the main looper, then closes the screen.
 * initADS starts an ad SDK and, once it reports success, an interstitial helper.
 */
package com.evletor.sdk.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.luck.picture.lib.utils.ToastUtils;
import com.evletor.sdk.R;
import com.evletor.sdk.base.MeijBaseHeadActivity;
import com.evletor.sdk.databinding.MeijActivitySaveBinding;
import com.evletor.sdk.event.EventFinish;
import com.evletor.sdk.util.FileUtils;
import com.evletor.sdk.util.LoadingDialog;
import com.zenrolin.mycommon.util.ImageBinder;
import com.zenrolin.mycommon.util.InsertScreen;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * 替换保存界面
 */
public class MeijReplaceSaveActivity extends MeijBaseHeadActivity {

    /**
     * "1" copies the file at saveImgUrl, "2" saves the bitmap under a timestamped name, "3" uses
     * FileUtils.savePhoto, and any other value uses this class's savePhoto.
     */
    private String type;
    private MeijActivitySaveBinding binding;
    private Bitmap bitmap;
    private String saveImgUrl;
    /**
     * 7 selects JPEG for types "1" and "2"; any other value gives PNG.
     */
    private int typeId;
    /**
     * Chooses JPEG (true) or PNG (false) in this class's savePhoto.
     */
    private Boolean isBG;
    /**
     * Set by savePhoto and read right after it to pick the toast and decide whether to post
     * EventFinish.
     */
    private boolean savedOk;

    /**
     * The bitmap travels as a Binder object in the bundle instead of parcelled pixels, which keeps
     * it out of the Intent size limit; getBitmap on the other side returns it only within the same
     * process.
     */
    public static void startActivity(Context activity, Bitmap map, String imgUrl, Boolean isBackground, String type, int typeId) {
        Intent intent = new Intent(activity, MeijReplaceSaveActivity.class);
        Bundle bundle = new Bundle();
        // putBinder needs API 18; below that no bitmap is sent and initData skips the preview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ImageBinder binder = new ImageBinder(map);
            bundle.putBinder("bitmap", binder);
        }
        intent.putExtras(bundle);
        intent.putExtra("isBG", isBackground);
        intent.putExtra("type", type);
        intent.putExtra("typeId", typeId);
        intent.putExtra("saveImgUrl", imgUrl);
        activity.startActivity(intent);
    }

    @Override
    public View initView() {
        binding = MeijActivitySaveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        setTitle("保存至相册");
        initADS();
        type = getIntent().getStringExtra("type");
        saveImgUrl = getIntent().getStringExtra("saveImgUrl");
        typeId = getIntent().getIntExtra("typeId", 0);
        isBG = getIntent().getBooleanExtra("isBG", false);

        Bundle extras = getIntent().getExtras();
        if (extras != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ImageBinder binder = (ImageBinder) extras.getBinder("bitmap");
            bitmap = binder.getBitmap();
            // The decoded file is only displayed: the bitmap field stays null, and the default
            // save branch decodes the file again on its own.
            if (bitmap == null) {
                Bitmap bmp = BitmapFactory.decodeFile(saveImgUrl);
                binding.ivImage.setImageBitmap(bmp);
            } else {
                binding.ivImage.setImageBitmap(bitmap);
            }
        }
        binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.showLoading(MeijReplaceSaveActivity.this);
                // A one-off Handler on the main looper: sendEmptyMessageDelayed(11, 2000) runs
                // handleMessage once after 2 s so the loading dialog is seen, and the message code
                // is never checked. The save itself then runs on the main thread.
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        if (type.equals("2")) {  // 照片保存
                            // Name and MIME come from typeId: typeId 7 gives "tubus_<millis>.jpg"
                            // saved as "image/jpeg", anything else a ".png" saved as "image/png".
                            FileUtils.saveImg(bitmap, "tubus_" + System.currentTimeMillis() + (typeId == 7 ? ".jpg" : ".png"), MeijReplaceSaveActivity.this, typeId == 7 ? "image/jpeg" : "image/png");
                            ToastUtils.showToast(MeijReplaceSaveActivity.this, "保存成功");
                        } else if (type.equals("1")) { // 复制原文件
                            // copyFile's boolean result decides between the success and failure
                            // toasts.
                            if (FileUtils.copyFile(MeijReplaceSaveActivity.this, saveImgUrl, typeId == 7 ? "image/jpeg" : "image/png")) {
                                Toast.makeText(MeijReplaceSaveActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                ToastUtils.showToast(MeijReplaceSaveActivity.this, "保存失败");
                            }
                        } else if (type.equals("3")) {
                            FileUtils.savePhoto(MeijReplaceSaveActivity.this, bitmap);
                            ToastUtils.showToast(MeijReplaceSaveActivity.this, "保存成功");
                        } else {
                            if (bitmap == null) {
                                Bitmap bmp = BitmapFactory.decodeFile(saveImgUrl);
                                savePhoto(bmp);
                            } else {
                                savePhoto(bitmap);
                            }
                            // Only this branch can report failure, and only on success does it
                            // post EventFinish for other screens that listen for it.
                            if (savedOk) {
                                Toast.makeText(MeijReplaceSaveActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new EventFinish());
                            } else {
                                ToastUtils.showToast(MeijReplaceSaveActivity.this, "保存失败");
                            }
                        }
                        LoadingDialog.cancelLoading();
                        // The screen closes after every branch, whether the save worked or not.
                        finish();
                    }
                }.sendEmptyMessageDelayed(11, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if the activity is destroyed before the delayed save has run.
        LoadingDialog.cancelLoading();
    }

    /**
     * On Android Q and later it inserts a MediaStore row and compresses into that row's stream at
     * quality 100, which PNG ignores; savedOk goes false only if compress returns false, and an
     * IOException is rethrown unchecked. Older versions use insertImage, whose result is not
     * checked, so savedOk stays true. The bitmap is recycled at the end, so the caller cannot draw
     * it afterwards.
     */
    private void savePhoto(Bitmap bitmap) {
        savedOk = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, isBG ? "image/jpeg" : "image/png");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                boolean b = bitmap.compress(isBG ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, outputStream);
                if (b) {
                    Log.i("MyTAG", "------------------save:success");
                } else {
                    savedOk = false;
                    Log.i("MyTAG", "------------------save:fail");
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "相册", "图片保存在相册");
            Log.i("MyTAG", "------------------save:success1");
        }
        bitmap.recycle();
    }

    /**
     * The custom controller turns off the SDK's location use; the InsertScreen helper is set up
     * only from the success callback, and an init failure is ignored.
     */
    private void initADS() {
        // 广告
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_TT_APP_ID")
                        .appName(getResources().getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4, 5)
                        .supportMultiProcess(false)
                        .customController(new TTCustomController() {
                            @Override
                            public boolean isCanUseLocation() {
                                return false;
                            }
                        })
                        .build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.d("TAG", "CallInsertScreen: $mCodeId");
                        InsertScreen.Inst().Init(MeijReplaceSaveActivity.this, "YOUR_AD_CODE_ID", 2, new InsertScreen.OpenInterface() {
                            @Override
                            public void onAdClose() {

                            }
                        });
                    }

                    @Override
                    public void fail(int i, String s) {

                    }
                });
    }
}
