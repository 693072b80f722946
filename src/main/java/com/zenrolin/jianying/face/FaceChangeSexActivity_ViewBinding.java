/*
 * Binds FaceChangeSexActivity's seven view fields by resolving each resource ID under a root view
 * and casting it, and nulls them again in unbind. The one-argument constructor searches the
 * activity's decor view, while the other accepts any root. The target is held until unbind, and a
 * second unbind throws.
 */
package com.zenrolin.jianying.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class FaceChangeSexActivity_ViewBinding implements Unbinder {
  public FaceChangeSexActivity target;

  @UiThread
  public FaceChangeSexActivity_ViewBinding(FaceChangeSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceChangeSexActivity_ViewBinding(FaceChangeSexActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the ID is missing or the view type differs, and the quoted
    // field name appears in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, 2131297013, "field 'ivBack'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, 2131297026, "field 'ivCover'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, 2131297004, "field 'ivAdd'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, 2131298344, "field 'tvMan'", TextView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, 2131298406, "field 'tvWoman'", TextView.class);
    target.loadView = Utils.findRequiredViewAsType(source, 2131297248, "field 'loadView'", LottieAnimationView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, 2131298380, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy allows the null check and the field clearing to share one reference, and
    // clearing this.target marks the binding spent.
    FaceChangeSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCover = null;
    target.ivAdd = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.loadView = null;
    target.tvSave = null;
  }
}
