/*
 * Finds three views in BeautifulCameraActivity's layout and stores them as plain Views in its
 * fields; unbind clears them. Each lookup throws if its id is absent.
 */
package com.zenrolin.jianying.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrolin.jianying.R;

public class BeautifulCameraActivity_ViewBinding implements Unbinder {
  private BeautifulCameraActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public BeautifulCameraActivity_ViewBinding(BeautifulCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeautifulCameraActivity_ViewBinding(BeautifulCameraActivity target, View source) {
    this.target = target;

    target.iv_beauty_pai = Utils.findRequiredView(source, R.id.iv_beauty_pai, "field 'iv_beauty_pai'");
    target.iv_beauty_clear_water = Utils.findRequiredView(source, R.id.iv_beauty_clear_water, "field 'iv_beauty_clear_water'");
    target.iv_beauty_tiqu = Utils.findRequiredView(source, R.id.iv_beauty_tiqu, "field 'iv_beauty_tiqu'");
  }

  @Override
  public void unbind() {
    BeautifulCameraActivity target = this.target;
    // A second unbind throws; after the first, the three activity fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_beauty_pai = null;
    target.iv_beauty_clear_water = null;
    target.iv_beauty_tiqu = null;
  }
}
