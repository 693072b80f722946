/*
 * Screen where the user picks one photo, sends it to a remote inpainting service, views the
 * returned image and saves it to the album. onCreate starts a thread that fills access_token and
 * wires the add, back and save buttons. A pick previews the photo, records its path in imgUrl and
 * calls setImg. setImg posts the encoded image with one fixed rectangle as JSON and, on success,
 * decodes the returned image into bitmap. Network callbacks return to the UI thread through
 * runOnUiThread before touching views, and saving is gated on login and VIP status.
 */
package com.zenrolin.jianying.face;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalrivio.publik.base.BaseActivity;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.vip.VipActivity;

import com.zenrolin.mycommon.UserManager;
import app.common.base.util.ImageSaver;
import app.common.base.util.JsonUtil;
import com.evletor.sdk.util.PictureGlideEngine;
import app.common.media.image.BitmapUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.ToastUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RepairPictureActivity extends BaseActivity {
    @BindView(2131297013)
    public ImageView ivBack;
    @BindView(2131297026)
    public ImageView ivCover;
    @BindView(2131297004)
    public ImageView ivAdd;
    @BindView(2131297248)
    public LottieAnimationView loadView;
    @BindView(2131298380)
    public TextView tvSave;

    /**
     * Written by the token thread started in onCreate and read when the request URL is built; it
     * stays empty until that thread has finished.
     */
    public String access_token = "";
    /**
     * Real path of the picked image, set in the picker result just before setImg runs.
     */
    public String imgUrl = "";
    /**
     * Decoded result image. It stays null until a successful response, so the save button writes
     * nothing before then.
     */
    public Bitmap bitmap = null;

    @Override
    public int getLayoutId() {
        return 2131492917;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(RepairPictureActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a separate thread so onCreate does not wait for the token.
                access_token = AuthService.getAuth("YOUR_API_KEY", "YOUR_SECRET_KEY");
            }
        }).start();
        ivAdd.setOnClickListener(v -> {
            selectImg();
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvSave.setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()) {
                if (UserManager.getInstance().isVip()) {
                    // Before a result exists, a logged-in VIP user's tap does nothing at all, not
                    // even a toast.
                    if (bitmap != null) {
                        // The name is prefixed with the current time in milliseconds, so saves
                        // made at different moments get distinct file names.
                        ImageSaver.saveToAlbum(bitmap,System.currentTimeMillis()+"_dongman.png",RepairPictureActivity.this);
                        ToastUtils.showToast(RepairPictureActivity.this, "图片已保存到相册");
                    }
                } else {
                    VipActivity.start(RepairPictureActivity.this);
                }
            } else {
                WXLoginActivity.start(RepairPictureActivity.this);
            }
        });
    }

    private void selectImg() {
        PictureSelectionModel model = PictureSelector.create(RepairPictureActivity.this).openGallery(SelectMimeType.ofImage());
        model.setMaxSelectNum(1);
        model.setImageEngine(PictureGlideEngine.createPictureGlideEngine());
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves the screen unchanged.
                        if (result != null && result.size() > 0) {
                            Glide.with(RepairPictureActivity.this)
                                    .load(result.get(0).getRealPath())
                                    .into(ivCover);
                            imgUrl = result.get(0).getRealPath();
                            // Hiding ivAdd removes the pick button while this request runs; in
                            // setImg only the failure callback shows it again.
                            ivAdd.setVisibility(View.GONE);
                            setImg(imgUrl);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void setImg(String imgUrl) {
        loadView.setVisibility(View.VISIBLE);
        // Lottie resolves the animation's image assets from the cover/ asset folder, so this
        // folder is set before setAnimation loads loading.json.
        loadView.setImageAssetsFolder("cover/");
        loadView.setAnimation("loading.json");
        loadView.playAnimation();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = new OkHttpClient();
        // 提交post请求
        Map<String, Object> rBody = new HashMap<>();
        rBody.put("image", BitmapUtil.encodeImage(imgUrl));
        // The single rectangle is fixed, so the body becomes {"image": ..., "rectangle":
        // [{"top":10,"left":10,"width":200,"height":200}]} for every photo, whatever its size.
        List<Map<String, Object>> rectangList = new ArrayList<>();
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("top", 10);
        rMap.put("left", 10);
        rMap.put("width", 200);
        rMap.put("height", 200);
        rectangList.add(rMap);
        rBody.put("rectangle", rectangList);
        RequestBody body = RequestBody.create(JsonUtil.toJson(rBody), JSON);
        // The token is appended as the access_token query parameter, and the whole URL then passes
        // through AuthService.api.
        Request request = new Request.Builder().url(AuthService.api("https://aip.baidubce.com/rest/2.0/image-process/v1/inpainting?access_token=" + access_token)).post(body)
                .build();
        // enqueue runs the call on an OkHttp worker thread, which is why both callbacks hop to the
        // UI thread before touching any view.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadView.setVisibility(View.GONE);
                        e.printStackTrace();
                        ToastUtils.showToast(RepairPictureActivity.this, "制作失败");
                        ivAdd.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String bodyText = null;
                try {
                    // The body is read on the worker thread. If the read fails, text stays null
                    // and the UI branch shows the plain failure toast.
                    bodyText = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String text = bodyText;
                RepairPictureActivity.this.runOnUiThread(() -> {
                    loadView.setVisibility(View.GONE);

                    if (text != null) {
                        Gson gson = new Gson();
                        FaceResp resp = gson.fromJson(text, FaceResp.class);
                        // error_code 0 counts as success. A success without an image only hides
                        // the loader and leaves the preview as it was.
                        if (resp != null && resp.getError_code() == 0) {
                            if (resp != null && resp.getImage() != null) {
                                bitmap = BitmapUtil.decodeImage(resp.getImage());
                                // the picked photo's preview, if still loading, would land over the result
                                Glide.with(RepairPictureActivity.this).clear(ivCover);
                                ivCover.setImageBitmap(bitmap);
                                tvSave.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The failure toast appends the service's error message when the JSON
                            // parsed into a response object.
                            ToastUtils.showToast(RepairPictureActivity.this, "制作失败" + (resp != null ? resp.getError_msg() : ""));
                        }
                    } else {
                        ToastUtils.showToast(RepairPictureActivity.this, "制作失败");
                    }
                });

            }
        });
    }


    /**
     * Posts the picked image as a single form field to the color-enhance endpoint and shows any
     * returned image. It reads the response body inside the UI-thread runnable and does not check
     * error_code.
     */
    private void xiufu() {
        loadView.setVisibility(View.VISIBLE);
        loadView.setAnimation("loading.json");
        loadView.playAnimation();
        MediaType JSON = MediaType.parse("application/x-www-form-urlencoded");
        OkHttpClient client = new OkHttpClient();
        // 提交post请求
        FaceDongManBody body = new FaceDongManBody();
        body.setImage(BitmapUtil.encodeImage(imgUrl));
        body.setType("anime");
        String json = JsonUtil.toJson(body);
        // The request sends only this form field named image, holding the encoded picture.
        FormBody formBody = new FormBody.Builder().add("image", BitmapUtil.encodeImage(imgUrl)).build();

        Request request = new Request.Builder().url(" https://aip.baidubce.com/rest/2.0/image-process/v1/color_enhance?access_token=" + access_token).post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the stack trace is printed; no toast is shown and no views
                // change.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                RepairPictureActivity.this.runOnUiThread(() -> {
                    loadView.setVisibility(View.GONE);

                    String text = null;
                    try {
                        text = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (text != null) {
                        Gson gson = new Gson();
                        FaceResp resp = gson.fromJson(text, FaceResp.class);
                        // Any parsed response that carries an image is decoded and shown, whatever
                        // its error fields say.
                        if (resp != null && resp.getImage() != null) {
                            bitmap = BitmapUtil.decodeImage(resp.getImage());
                            ivCover.setImageBitmap(bitmap);
                            tvSave.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        });
    }
}
