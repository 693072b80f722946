/*
 * Fills HomeActivity's three tab-label fields by looking up their ids under a root view, and
 * unbind clears them again. findRequiredViewAsType fails when a view is missing or is not a
 * TextView.
 */
package com.zenrolin.jianying;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'mTvHome'", TextView.class);
    target.mTvMake = Utils.findRequiredViewAsType(source, R.id.tvMake, "field 'mTvMake'", TextView.class);
    target.mtvMy = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'mtvMy'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHome = null;
    target.mTvMake = null;
    target.mtvMy = null;
  }
}
