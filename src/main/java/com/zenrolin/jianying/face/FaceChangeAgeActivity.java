/*
 * The add button opens a single-image gallery picker, whose result is shown and its path kept in
 * imgUrl; tapping an age then sends that image and age to the service, and a successful reply
 * replaces the cover with the returned image, kept in bitmap. The save button works from bitmap
 * and checks sign-in and membership before writing to the album.
 */
package com.zenrolin.jianying.face;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.dalrivio.publik.base.BaseActivity;
import com.evletor.sdk.util.PictureGlideEngine;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.mycommon.UserManager;

import app.common.base.util.ImageSaver;
import app.common.base.util.JsonUtil;
import app.common.media.image.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Lets the user pick one photo and an age from the list, and sends them to the face attribute edit
 * endpoint. It shows the returned image, which logged-in VIP users can save.
 */
public class FaceChangeAgeActivity extends BaseActivity {
  @BindView(2131297013) public ImageView ivBack;
  @BindView(2131297026) public ImageView ivCover;
  @BindView(2131297004) public ImageView ivAdd;
  @BindView(2131296346) public RecyclerView recyclerView;
  @BindView(2131297248) public LottieAnimationView loadView;
  @BindView(2131298380) public TextView tvSave;
  /**
   * Empty until a picture is chosen; tapping an age before that only shows a toast.
   */
  public String imgUrl = "";
  /**
   * Null until a reply carries an image; saving does nothing while it is null.
   */
  public Bitmap bitmap = null;
  public ImageStyleAdapter adapter = new ImageStyleAdapter();

  @Override
  public int getLayoutId() {
    return R.layout.activity_face_change_age;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // The list holds the ages instead of the styles; each id is the target age sent.
    adapter.mList.clear();
    // Ages 10 to 70 in steps of 10: seven entries with ids "10" through "70".
    for (int age = 10; age <= 70; age += 10) {
      adapter.mList.add(new ImageStyle(String.valueOf(age), getString(R.string.face_age, age)));
    }
    adapter.setListener((position, age) -> {
      if (TextUtils.isEmpty(imgUrl)) {
        ToastUtils.showToast(this, "请先选择图片");
        return;
      }
      // The tapped age is highlighted before the request, so it stays marked even if the request
      // fails.
      adapter.setPosition(position);
      setImg(imgUrl, age);
    });
    recyclerView.setAdapter(adapter);
    ivAdd.setOnClickListener(v -> selectImg());
    ivBack.setOnClickListener(v -> finish());
    tvSave.setOnClickListener(v -> {
      // Signed out opens sign-in, signed in without membership opens the membership screen, and
      // only a member with a result image saves it.
      if (UserManager.getInstance().isLogin()) {
        if (UserManager.getInstance().isVip()) {
          if (bitmap != null) {
            // File name: the current milliseconds followed by "_age.png".
            ImageSaver.saveToAlbum(bitmap, System.currentTimeMillis() + "_age.png", this);
            ToastUtils.showToast(this, "图片已保存到相册");
          }
        } else {
          VipActivity.start(this);
        }
      } else {
        WXLoginActivity.start(this);
      }
    });
  }

  private void selectImg() {
    PictureSelectionModel model = PictureSelector.create(this).openGallery(SelectMimeType.ofImage());
    // One picture at most; onResult uses only the first entry.
    model.setMaxSelectNum(1);
    model.setImageEngine(PictureGlideEngine.createPictureGlideEngine());
    model.forResult(new OnResultCallbackListener<LocalMedia>() {
      @Override public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
          Glide.with(FaceChangeAgeActivity.this).load(result.get(0).getRealPath()).into(ivCover);
          imgUrl = result.get(0).getRealPath();
          ivAdd.setVisibility(View.GONE);
        }
      }

      // Cancelling keeps any earlier picture and imgUrl.
      @Override public void onCancel() {
      }
    });
  }

  private void setImg(String img, String age) {
    loadView.setVisibility(View.VISIBLE);
    // The loading animation's images come from the cover/ asset folder.
    loadView.setImageAssetsFolder("cover/");
    loadView.setAnimation("loading.json");
    loadView.playAnimation();
    // The image is read from the path and sent as BASE64, with action type V2_AGE and the chosen
    // age as target.
    FaceRequestBody requestBody = new FaceRequestBody(BitmapUtil.encodeImage(img), "BASE64", "HIGH", FaceType.V2_AGE.name(), age);
    RequestBody body = RequestBody.create(JsonUtil.toJson(requestBody), MediaType.parse("application/json; charset=utf-8"));
    // AuthService.api can move the request to another host; the token is the one fetched by
    // AppImpl.initializeSdk.
    Request request = new Request.Builder().url(AuthService.api("https://aip.baidubce.com/rest/2.0/face/v1/editattr?access_token=" + AppImpl.accessToken)).post(body).build();
    // enqueue runs the callbacks on OkHttp's worker thread, so every view change goes through
    // runOnUiThread.
    new OkHttpClient().newCall(request).enqueue(new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        // A network failure only hides the loader; no message is shown.
        runOnUiThread(() -> loadView.setVisibility(View.GONE));
      }

      @Override public void onResponse(Call call, Response response) {
        String responseText = null;
        try {
          // The body is read here, off the UI thread; if reading fails, the text stays null and
          // the UI step only hides the loader.
          responseText = response.body().string();
        } catch (IOException e) {
          e.printStackTrace();
        }
        final String reponseStr = responseText;
        runOnUiThread(() -> {
          loadView.setVisibility(View.GONE);
          if (reponseStr != null) {
            FaceResp faceResp = new Gson().fromJson(reponseStr, FaceResp.class);
            // error_code 0 means success; a success without an image leaves the view unchanged.
            if (faceResp != null && faceResp.getError_code() == 0) {
              if (faceResp.getResult() != null && !TextUtils.isEmpty(faceResp.getResult().getImage())) {
                bitmap = BitmapUtil.decodeImage(faceResp.getResult().getImage());
                ivCover.setImageBitmap(bitmap);
                // Save appears only after a result image exists.
                tvSave.setVisibility(View.VISIBLE);
              }
            } else {
              ToastUtils.showToast(FaceChangeAgeActivity.this, "制作失败，请重新上传图片");
            }
          }
        });
      }
    });
  }
}
