/*
 * Binds FaceImageDetailActivity's seven view fields by resolving each ID under a root view with a
 * checked cast, and nulls them in unbind. ivItemImage is looked up through R.id.ivItemImage from
 * com.dalrivio.pro.R, while the rest use numeric IDs. The one-argument constructor roots the
 * search at the window decor view, and unbind may run only once.
 */
package com.zenrolin.jianying.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrivio.pro.R;

import butterknife.internal.Utils;

public class FaceImageDetailActivity_ViewBinding implements Unbinder {
  public FaceImageDetailActivity target;

  @UiThread
  public FaceImageDetailActivity_ViewBinding(FaceImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceImageDetailActivity_ViewBinding(FaceImageDetailActivity target, View source) {
    this.target = target;

    // A missing ID or a mismatched view type makes the lookup throw, naming the quoted field in
    // the error.
    target.ivBack = Utils.findRequiredViewAsType(source, 2131297013, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298393, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, 2131298380, "field 'tvSave'", TextView.class);
    target.llT = Utils.findRequiredViewAsType(source, 2131297190, "field 'llT'", RelativeLayout.class);
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, 2131298309, "field 'tvDesc'", TextView.class);
    target.loadView = Utils.findRequiredViewAsType(source, 2131297248, "field 'loadView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local reference and then clearing this.target makes any repeat call hit the null
    // check and throw.
    FaceImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.llT = null;
    target.ivItemImage = null;
    target.tvDesc = null;
    target.loadView = null;
  }
}
