package com.zenrolin.jianying.face;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.dalrivio.publik.base.BaseActivity;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.vip.VipActivity;

import base.app.common.UserManager;
import base.app.common.util.ImageSaver;
import base.app.common.util.JsonUtil;
import base.app.media.util.Base64Utils;
import e.i.a.a.g1.n;
import e.j.c.a;
import e.j.c.d.c_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shows a template image passed by intent and merges a user-chosen photo into it through the face
 * merge endpoint. The result can be saved by logged-in VIP users.
 */
public class FaceImageDetailActivity extends BaseActivity {
  @BindView public ImageView ivBack;
  @BindView public TextView tvTitle;
  @BindView public TextView tvSave;
  @BindView public RelativeLayout llT;
  @BindView public ImageView ivItemImage;
  @BindView public TextView tvDesc;
  @BindView public LottieAnimationView loadView;
  public String imgUrl, title;
  public c_2[] data;
  public a.a_2 builder;
  public MakePhotoDialog customPopup;

  @Override
  public int getLayoutId() {
    return 2131492915;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // title and imgUrl stay null when the intent lacks these extras.
    if (getIntent() != null) {
      imgUrl = (getIntent().getStringExtra("imgUrl"));
      title = getIntent().getStringExtra("title");
    }
    tvTitle.setText(title);
    e.c.a.c_2.E(this).load_4(imgUrl).into(ivItemImage);
    tvDesc.setOnClickListener(v -> showDialog());
    // Login is checked first, then VIP, then the bitmap, so saving before a merge result does
    // nothing.
    tvSave.setOnClickListener(v -> {
      if (UserManager.getInstance().isLogin()) {
        if (UserManager.getInstance().isVip()) {
          if (bitmap != null) {
            ImageSaver.saveToAlbum(bitmap, System.currentTimeMillis() + "_renlian.png",
                FaceImageDetailActivity.this);
            n.b(FaceImageDetailActivity.this, "图片已保存到相册");
          }
        } else {
          VipActivity.start(this);
        }
      } else {
        WXLoginActivity.start(this);
      }
    });
    ivBack.setOnClickListener(v -> finish());
  }

  public void showDialog() {
    // Each tap builds a new dialog and builder, and only the first value of c_2 is passed on.
    data = c_2.values();
    builder = new a.a_2(this);
    customPopup = new MakePhotoDialog(this);
    customPopup.setDismissPop(new MakePhotoDialog.OnDismissPop() {
      @Override public void onResult(String path) {
        // An empty path keeps the dialog open; a non-empty path starts the merge and then closes
        // it.
        if (!TextUtils.isEmpty(path)) {
          setImg(path);
          customPopup.dismiss();
        }
      }
    });
    builder.c(data[0]);
    builder.b(Boolean.TRUE);
    builder.a(customPopup);
    customPopup.show();
  }

  private void setImg(String cameraPath) {

    loadView.setVisibility(View.VISIBLE);
    loadView.setImageAssetsFolder("cover/");
    loadView.setAnimation("loading.json");
    loadView.m();
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client = new OkHttpClient();
    Map map = new HashMap();
    Map map_template = new HashMap();
    // The template is sent as the intent's URL, while the target goes as Base64 of the local file.
    map_template.put("image", imgUrl);
    map_template.put("image_type", "URL");
    map_template.put("quality_control", "NONE");
    map.put("image_template", map_template);
    Map map_target = new HashMap();
    map_target.put("image", Base64Utils.fileToBase64(cameraPath));
    map_target.put("image_type", "BASE64");
    map_target.put("quality_control", "NONE");
    map_target.put("merge_degree", "COMPLETE");
    map.put("image_target", map_target);
    // version is sent as the string "4.0", not a number.
    map.put("version", "4.0");
    RequestBody body = RequestBody.create(JsonUtil.toJson(map), JSON);
    Request request = new Request.Builder().url("https://aip.baidubce.com/rest/2.0/face/v1/merge?access_token=" + AppImpl.accessToken).post(body).build(); // 建立网络请求

    client.newCall(request).enqueue(new Callback() { // 异步回调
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

        runOnUiThread(() -> {
          String reponseStr = null;
          try {
            reponseStr = response.body().string();
          } catch (IOException e) {
            e.printStackTrace();
          }
          if (reponseStr != null) {
            Gson gson = new Gson();
            FaceResp faceResp = gson.fromJson(reponseStr, FaceResp.class);
            if (faceResp != null && faceResp.getError_code() == 0) {
              // Only presence is checked, so an empty merge_image string still reaches the
              // decoder.
              if (faceResp.getResult() != null
                  && faceResp.getResult().getMerge_image() != null) {

                bitmap = Base64Utils.base64ToBitmap(faceResp.getResult().getMerge_image());

                ivItemImage.setImageBitmap(bitmap);
                tvSave.setVisibility(View.VISIBLE);
              }
            } else {

              Log.i("faceResp.getError_msg()",
                  "faceResp.getError_msg()==" + faceResp.getError_code() + faceResp.getError_msg());
              n.b(FaceImageDetailActivity.this, "图片不符合标准，可能是脸型过大或者其他原因，请重新上传制作");
            }
          }
          // Runs after parsing on every response path, including an unreadable body, so the loader
          // always hides.
          loadView.setVisibility(View.GONE);
        });
      }
    });
  }

  /**
   * Holds the latest merge result; saving does nothing until one arrives.
   */
  public Bitmap bitmap = null;
}
