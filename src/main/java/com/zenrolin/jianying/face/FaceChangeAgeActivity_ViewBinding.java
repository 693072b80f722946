/*
 * Binds FaceChangeAgeActivity's view fields by looking up each resource ID under a root view and
 * casting it to the field's type, then clears them all again in unbind. The one-argument
 * constructor uses the activity's window decor view as that root, and the two-argument one accepts
 * any root. The binding holds the target until unbind, which may run only once.
 */
package com.zenrolin.jianying.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class FaceChangeAgeActivity_ViewBinding implements Unbinder {
  public FaceChangeAgeActivity target;

  @UiThread
  public FaceChangeAgeActivity_ViewBinding(FaceChangeAgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceChangeAgeActivity_ViewBinding(FaceChangeAgeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, 2131297013, "field 'ivBack'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, 2131297026, "field 'ivCover'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, 2131297004, "field 'ivAdd'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296346, "field 'recyclerView'", RecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, 2131297248, "field 'loadView'", LottieAnimationView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, 2131298380, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the null check and the clearing use one reference, and nulling
    // this.target first makes a second unbind throw.
    FaceChangeAgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCover = null;
    target.ivAdd = null;
    target.recyclerView = null;
    target.loadView = null;
    target.tvSave = null;
  }
}
