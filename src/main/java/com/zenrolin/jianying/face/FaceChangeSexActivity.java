/*
 * Lets the user pick one gallery image, send it as Base64 JSON with a to-male or to-female action
 * to a remote face-editing endpoint, show the returned image and save it to the album. The picker
 * callback writes imgUrl, which must be non-empty before either gender button starts a request,
 * and each button sets actionType just before setImg reads it. A successful response is decoded
 * into bitmap, which the save button writes only for logged-in VIP users. Network callbacks switch
 * back with runOnUiThread before touching views.
 */
package com.zenrolin.jianying.face;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenrolin.jianying.AppImpl;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FaceChangeSexActivity extends BaseActivity {
  @BindView(2131297026) public ImageView ivCover;
  @BindView(2131297004) public ImageView ivAdd;
  @BindView(2131298344) public TextView tvMan;
  @BindView(2131298406) public TextView tvWoman;
  @BindView(2131297248) public LottieAnimationView loadView;
  @BindView(2131298380) public TextView tvSave;
  @BindView(2131297013) public ImageView ivBack;
  /**
   * actionType holds the enum name, TO_MALE or TO_FEMALE, that the next request sends, and imgUrl
   * holds the picked file path, where the empty string means nothing is chosen yet.
   */
  public String actionType = "";
  public String imgUrl = "";

  @Override
  public int getLayoutId() {
    return 2131492914;
  }

  /**
   * Opens the gallery for images only with a one-item limit, and the callback uses only the first
   * entry.
   */
  private void selectImg() {

    PictureSelectionModel localImgss =
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage());

    localImgss.setMaxSelectNum(1);
    localImgss.setImageEngine(PictureGlideEngine.createPictureGlideEngine());
    localImgss.forResult(new OnResultCallbackListener<LocalMedia>() {
      @Override public void onResult(ArrayList<LocalMedia> result) {
        // An empty result or a cancel leaves the cover, the path and the add button unchanged.
        if (result != null && result.size() > 0) {
          Glide.with(FaceChangeSexActivity.this).load(result.get(0).getRealPath()).into(ivCover);
          imgUrl = (result.get(0).getRealPath());
          ivAdd.setVisibility(View.GONE);
        }
      }

      @Override public void onCancel() {

      }
    });
  }

  /**
   * Shows the loading animation from the cover/ assets folder, then posts the request
   * asynchronously, and every outcome hides the loader again on the UI thread.
   */
  private void setImg(String img) {
    loadView.setVisibility(View.VISIBLE);

    loadView.setImageAssetsFolder("cover/");
    loadView.setAnimation("loading.json");
    loadView.playAnimation();
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client = new OkHttpClient();

    // Reads the image file at img and Base64-encodes it, "BASE64" marks how the image field is
    // encoded, "HIGH" fills quality_control, and the action comes from the field set by the tapped
    // button.
    FaceRequestBody requestBody = new FaceRequestBody(BitmapUtil.encodeImage(img), "BASE64", "HIGH", actionType);

    RequestBody body = RequestBody.create(JsonUtil.toJson(requestBody), JSON);
    // The access token held by AppImpl is appended as a query parameter, and the full URL then
    // passes through AuthService.api.
    Request request = new Request.Builder().url(AuthService.api("https://aip.baidubce.com/rest/2.0/face/v1/editattr?access_token=" + AppImpl.accessToken)).post(body).build(); // 建立网络请求

    client.newCall(request).enqueue(new Callback() { // 异步回调
      // On failure only the loader is hidden and the trace printed, so the user sees no message.
      @Override public void onFailure(Call call, IOException e) {
        runOnUiThread(new Runnable() {
          @Override public void run() {
            loadView.setVisibility(View.GONE);
            e.printStackTrace();
          }
        });
      }

      @Override public void onResponse(final Call call, final Response response)
          throws IOException {

        // The body is read on OkHttp's background thread, and if reading fails reponseStr stays
        // null and the UI step only hides the loader.
        String reponseBody = null;
        try {
          reponseBody = response.body().string();
        } catch (IOException e) {
          e.printStackTrace();
        }
        final String reponseStr = reponseBody;
        runOnUiThread(() -> {
          loadView.setVisibility(View.GONE);
          if (reponseStr != null) {
            Gson gson = new Gson();
            FaceResp faceResp = gson.fromJson(reponseStr, FaceResp.class);
            // error_code 0 counts as success, and a non-zero code or a null parse result shows the
            // failure toast.
            if (faceResp != null && faceResp.getError_code() == 0) {
              // A success without a result or with an empty image hides the loader but leaves the
              // cover and the save button unchanged.
              if (faceResp.getResult() != null
                  && !TextUtils.isEmpty(faceResp.getResult().getImage())) {

                // Kept in the field so a later save tap can write it, and replaced by each later
                // successful request.
                bitmap = BitmapUtil.decodeImage(faceResp.getResult().getImage());

                ivCover.setImageBitmap(bitmap);
                tvSave.setVisibility(View.VISIBLE);
              }
            } else {

              ToastUtils.showToast(FaceChangeSexActivity.this, "制作失败，请重新上传图片");
            }
          }
        });
      }
    });
  }

  /**
   * Stays null until a request succeeds, and while it is null the save tap does nothing for VIP
   * users.
   */
  public Bitmap bitmap = null;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    ivAdd.setOnClickListener(v -> {
      selectImg();
    });
    tvMan.setOnClickListener(v -> {
      if (TextUtils.isEmpty(imgUrl)) {
        ToastUtils.showToast(FaceChangeSexActivity.this, "请先选择图片");
        return;
      }
      // The action must be stored before calling setImg because setImg reads the field, not a
      // parameter.
      actionType = (FaceType.TO_MALE.name());
      setImg(imgUrl);
    });
    tvWoman.setOnClickListener(v -> {

      if (TextUtils.isEmpty(imgUrl)) {
        ToastUtils.showToast(FaceChangeSexActivity.this, "请先选择图片");
        return;
      }
      actionType = (FaceType.TO_FEMALE.name());
      setImg(imgUrl);
    });
    ivBack.setOnClickListener(v -> finish());
    tvSave.setOnClickListener(v -> {
      // Not logged in opens login, logged in without VIP opens the VIP screen, and a VIP with a
      // bitmap saves it under a name such as <current millis>_dongman.png.
      if (UserManager.getInstance().isLogin()) {
        if (UserManager.getInstance().isVip()) {
          if (bitmap != null) {

            ImageSaver.saveToAlbum(bitmap, System.currentTimeMillis() + "_dongman.png",
                FaceChangeSexActivity.this);
            ToastUtils.showToast(FaceChangeSexActivity.this, "图片已保存到相册");
          }
        } else {
          VipActivity.start(FaceChangeSexActivity.this);
        }
      } else {
        WXLoginActivity.start(this);
      }
    });
  }
}
