/*
 * Connects a ToolFragment to its layout. The constructor fills ten view fields from the given root
 * and attaches click handling to four further views, and unbind reverses both. Each of the four
 * clickable views forwards its click to the fragment's onViewClick, which tells them apart by the
 * view passed in. Those four views are kept in this object's own fields, since the fragment holds
 * no reference to them and unbind needs them to detach the listeners.
 */
package com.zenrolin.jianying.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolin.jianying.R;
import com.youth.banner.Banner;

public class ToolFragment_ViewBinding implements Unbinder {
  private ToolFragment target;

  /**
   * This and the next three view fields exist only so unbind can remove their click listeners.
   */
  private View view7f0907b6;

  private View view7f0907b5;

  private View view7f0907b2;

  private View view7f0907b3;

  public ToolFragment_ViewBinding(ToolFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is copied into its own field.
    View view;
    // Every lookup is required: a missing id or a view of the wrong class makes binding fail at
    // once rather than leaving a null field.
    target.bianJiRy = Utils.findRequiredViewAsType(source, R.id.bianJiRy, "field 'bianJiRy'", RecyclerView.class);
    target.effectsEditRy = Utils.findRequiredViewAsType(source, R.id.effectsEditRy, "field 'effectsEditRy'", RecyclerView.class);
    target.afterTreatmentRy = Utils.findRequiredViewAsType(source, R.id.afterTreatmentRy, "field 'afterTreatmentRy'", RecyclerView.class);
    target.tool_vip = Utils.findRequiredView(source, R.id.tool_vip, "field 'tool_vip'");
    target.ivxiu = Utils.findRequiredView(source, R.id.ivxiu, "field 'ivxiu'");
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", Banner.class);
    target.ivMv = Utils.findRequiredView(source, R.id.ivMv, "field 'ivMv'");
    target.lottieXiu = Utils.findRequiredViewAsType(source, R.id.lottieXiu, "field 'lottieXiu'", LottieAnimationView.class);
    target.xiu = Utils.findRequiredView(source, R.id.xiu, "field 'xiu'");
    target.hotRy = Utils.findRequiredViewAsType(source, R.id.hotRy, "field 'hotRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tool_video_edit, "method 'onViewClick'");
    view7f0907b6 = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_music, "method 'onViewClick'");
    view7f0907b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_clear_water, "method 'onViewClick'");
    view7f0907b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_duoge, "method 'onViewClick'");
    view7f0907b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws IllegalStateException rather than
    // running again on nulled fields.
    this.target = null;

    target.bianJiRy = null;
    target.effectsEditRy = null;
    target.afterTreatmentRy = null;
    target.tool_vip = null;
    target.ivxiu = null;
    target.ivBanner = null;
    target.ivMv = null;
    target.lottieXiu = null;
    target.xiu = null;
    target.hotRy = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    view7f0907b6.setOnClickListener(null);
    view7f0907b6 = null;
    view7f0907b5.setOnClickListener(null);
    view7f0907b5 = null;
    view7f0907b2.setOnClickListener(null);
    view7f0907b2 = null;
    view7f0907b3.setOnClickListener(null);
    view7f0907b3 = null;
  }
}
