/*
 * Shows a template image whose URL and title arrive as intent extras, lets the user supply a
 * second photo through MakePhotoDialog, and posts both to a remote face-merge endpoint, with the
 * template sent as a URL and the photo as Base64. The path runs tvDesc click, then showDialog,
 * then the dialog's path callback, then setImg, then the async response on the UI thread. The
 * merged Base64 image is decoded into bitmap, replaces the shown template, and is saved on request
 * by logged-in VIP users.
 */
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
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.vip.VipActivity;

import com.zenrolin.mycommon.UserManager;
import app.common.base.util.ImageSaver;
import app.common.base.util.JsonUtil;
import app.common.media.image.BitmapUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.bumptech.glide.Glide;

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

public class FaceImageDetailActivity extends BaseActivity {
  @BindView(2131297013) public ImageView ivBack;
  @BindView(2131298393) public TextView tvTitle;
  @BindView(2131298380) public TextView tvSave;
  @BindView(2131297190) public RelativeLayout llT;
  @BindView(R.id.ivItemImage) public ImageView ivItemImage;
  @BindView(2131298309) public TextView tvDesc;
  @BindView(2131297248) public LottieAnimationView loadView;
  /**
   * Both come from the extras "imgUrl" and "title" and are null when an extra is absent, and
   * imgUrl is later sent as the template image URL.
   */
  public String imgUrl, title;
  public PopupAnimation[] data;
  public XPopup.Builder builder;
  public MakePhotoDialog customPopup;

  @Override
  public int getLayoutId() {
    return 2131492915;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // If getIntent returns null, the title and URL stay null, which setText and the Glide load
    // then receive.
    if (getIntent() != null) {
      imgUrl = (getIntent().getStringExtra("imgUrl"));
      title = getIntent().getStringExtra("title");
    }
    tvTitle.setText(title);
    Glide.with(this).load(imgUrl).into(ivItemImage);
    tvDesc.setOnClickListener(v -> showDialog());
    // Saving needs login, then VIP, then a merged bitmap, and writes it under a name like <current
    // millis>_renlian.png.
    tvSave.setOnClickListener(v -> {
      if (UserManager.getInstance().isLogin()) {
        if (UserManager.getInstance().isVip()) {
          if (bitmap != null) {
            ImageSaver.saveToAlbum(bitmap, System.currentTimeMillis() + "_renlian.png",
                FaceImageDetailActivity.this);
            ToastUtils.showToast(FaceImageDetailActivity.this, "图片已保存到相册");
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
    // Each tap builds a new dialog and builder, and only the first value of PopupAnimation is passed on.
    data = PopupAnimation.values();
    builder = new XPopup.Builder(this);
    customPopup = new MakePhotoDialog(this);
    customPopup.setDismissPop(new MakePhotoDialog.OnDismissPop() {
      // A null or empty path is ignored and the dialog stays open, while a real path starts the
      // merge and then closes the dialog.
      @Override public void onResult(String path) {
        if (!TextUtils.isEmpty(path)) {
          setImg(path);
          customPopup.dismiss();
        }
      }
    });
    builder.popupAnimation(data[0]);
    builder.autoOpenSoftInput(Boolean.TRUE);
    builder.asCustom(customPopup);
    customPopup.show();
  }

  /**
   * Builds the merge body from raw maps, plays the loading animation and posts asynchronously, and
   * the loader is hidden again on failure and after every handled response.
   */
  private void setImg(String cameraPath) {

    loadView.setVisibility(View.VISIBLE);
    loadView.setImageAssetsFolder("cover/");
    loadView.setAnimation("loading.json");
    loadView.playAnimation();
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client = new OkHttpClient();
    // The resulting JSON is {image_template:{image:imgUrl, image_type:URL, quality_control:NONE},
    // image_target:{image:Base64 photo, image_type:BASE64, quality_control:NONE,
    // merge_degree:COMPLETE}, version:4.0}.
    Map map = new HashMap();
    Map map_template = new HashMap();
    map_template.put("image", imgUrl);
    map_template.put("image_type", "URL");
    map_template.put("quality_control", "NONE");
    map.put("image_template", map_template);
    Map map_target = new HashMap();
    map_target.put("image", BitmapUtil.encodeImage(cameraPath));
    map_target.put("image_type", "BASE64");
    map_target.put("quality_control", "NONE");
    map_target.put("merge_degree", "COMPLETE");
    map.put("image_target", map_target);
    map.put("version", "4.0");
    RequestBody body = RequestBody.create(JsonUtil.toJson(map), JSON);
    // The access token from AppImpl is added as a query parameter before the URL is passed through
    // AuthService.api.
    Request request = new Request.Builder().url(AuthService.api("https://aip.baidubce.com/rest/2.0/face/v1/merge?access_token=" + AppImpl.accessToken)).post(body).build(); // 建立网络请求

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
        // The body is read off the UI thread, and a read failure leaves reponseStr null so the UI
        // step skips parsing and only hides the loader.
        String bodyStr = null;
        try {
          bodyStr = response.body().string();
        } catch (IOException e) {
          e.printStackTrace();
        }
        final String reponseStr = bodyStr;
        runOnUiThread(() -> {
          if (reponseStr != null) {
            Gson gson = new Gson();
            FaceResp faceResp = gson.fromJson(reponseStr, FaceResp.class);
            // Success requires error_code 0 and a non-null merge_image, and only then are the
            // shown image and the save button updated.
            if (faceResp != null && faceResp.getError_code() == 0) {
              if (faceResp.getResult() != null
                  && faceResp.getResult().getMerge_image() != null) {

                bitmap = BitmapUtil.decodeImage(faceResp.getResult().getMerge_image());

                ivItemImage.setImageBitmap(bitmap);
                tvSave.setVisibility(View.VISIBLE);
              }
            } else {

              // Logs the error code joined with the message, or the raw body when parsing gave
              // null, before showing the rejection toast.
              Log.i("faceResp.getError_msg()",
                  "faceResp.getError_msg()==" + (faceResp != null ? faceResp.getError_code() + faceResp.getError_msg() : reponseStr));
              ToastUtils.showToast(FaceImageDetailActivity.this, "图片不符合标准，可能是脸型过大或者其他原因，请重新上传制作");
            }
          }
          // Placed after all branches so the loader also hides for a null body or a success
          // without merge_image.
          loadView.setVisibility(View.GONE);
        });
      }
    });
  }

  /**
   * Null until a merge succeeds, and each later success replaces it.
   */
  public Bitmap bitmap = null;
}
