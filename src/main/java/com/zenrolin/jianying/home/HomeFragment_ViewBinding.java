/*
 * Connects HomeFragment to its layout. Ten views are stored in fragment fields, seven of them
 * checked against declared types. Eighteen other views get click listeners that all call
 * target.onViewClick with the tapped view. Those eighteen views are kept in this object's own
 * fields, only so that unbind can later null the fragment fields and detach every listener.
 */
package com.zenrolin.jianying.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrolin.jianying.R;
import com.zenrolin.mycommon.widget.tab.TabLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is how a repeat call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each field of this kind holds one click view that has no fragment field. It exists so that
   * unbind can detach that view's listener.
   */
  private View view7f0908ef;

  private View view7f0908f2;

  private View view7f0908f1;

  private View view7f0908ee;

  private View view7f0908f0;

  private View view7f0908a9;

  private View view7f0908ab;

  private View view7f0908e7;

  private View view7f09094a;

  private View view7f0908aa;

  /**
   * homeVip is reachable only here, not through any fragment field.
   */
  private View view7f0902e3;

  private View view7f0908da;

  private View view7f0903c9;

  private View view7f0903c8;

  private View view7f0903c7;

  private View view7f0903b9;

  private View view7f0907b9;

  private View view7f090875;

  /**
   * source must contain all ten field views and all eighteen click views, or construction throws
   * at the first one missing.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Temporary reused for each click view before it is copied into its own field.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The field appBarLayout is bound to the id appBar, so a rename on either side must keep this
    // pairing.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewLot = Utils.findRequiredViewAsType(source, R.id.recyclerViewLot, "field 'recyclerViewLot'", RecyclerView.class);
    // ivBanner, search and llTop are taken as plain Views with no type check.
    target.ivBanner = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner'");
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTop = Utils.findRequiredView(source, R.id.llTop, "field 'llTop'");
    // Each click block finds the view, stores it in its field, then sets the listener, in that
    // order for every block below.
    view = Utils.findRequiredView(source, R.id.tv_video_clip, "method 'onViewClick'");
    view7f0908ef = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has finished. Its
    // guard is shared by all instances, so rapid taps on two different buttons here yield one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The final constructor parameter is captured, so clicks reach the fragment until unbind
        // removes the listener.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_interception, "method 'onViewClick'");
    view7f0908f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_edit, "method 'onViewClick'");
    view7f0908f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // tv_video_album and iv_video_album later get separate listeners; the same holds for clip,
    // edit and sc.
    view = Utils.findRequiredView(source, R.id.tv_video_album, "method 'onViewClick'");
    view7f0908ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_dynamic, "method 'onViewClick'");
    view7f0908f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_go_watermark, "method 'onViewClick'");
    view7f0908a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_peiyin, "method 'onViewClick'");
    view7f0908ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_picture, "method 'onViewClick'");
    view7f0908e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // zishuo is bound exactly like the others, despite its unprefixed id.
    view = Utils.findRequiredView(source, R.id.zishuo, "method 'onViewClick'");
    view7f09094a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_more, "method 'onViewClick'");
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeVip, "method 'onViewClick'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "method 'onViewClick'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_edit, "method 'onViewClick'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_clip, "method 'onViewClick'");
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_album, "method 'onViewClick'");
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "method 'onViewClick'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // toolbarSearch is a separate id from the search field bound above.
    view = Utils.findRequiredView(source, R.id.toolbarSearch, "method 'onViewClick'");
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The last click view. Adding another needs a field, a block like this one and a matching pair
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClick'");
    view7f090875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Fragment fields are cleared first, then each click view loses its listener. After that, no
   * listener keeps a reference to the fragment.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target was nulled by the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Until the fragment binds again, it must not use these fields.
    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.recyclerViewLot = null;
    target.ivBanner = null;
    target.search = null;
    target.toolbar = null;
    target.llTop = null;

    // The listener is removed before the field is nulled, because the stored view is needed to
    // remove it.
    view7f0908ef.setOnClickListener(null);
    view7f0908ef = null;
    view7f0908f2.setOnClickListener(null);
    view7f0908f2 = null;
    view7f0908f1.setOnClickListener(null);
    view7f0908f1 = null;
    view7f0908ee.setOnClickListener(null);
    view7f0908ee = null;
    view7f0908f0.setOnClickListener(null);
    view7f0908f0 = null;
    view7f0908a9.setOnClickListener(null);
    view7f0908a9 = null;
    view7f0908ab.setOnClickListener(null);
    view7f0908ab = null;
    view7f0908e7.setOnClickListener(null);
    view7f0908e7 = null;
    view7f09094a.setOnClickListener(null);
    view7f09094a = null;
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    // homeVip's listener goes like the rest; order follows the constructor, not any dependency.
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    // The constructor has set every click field or thrown, so none of these calls meets null on a
    // first unbind.
    view7f090875.setOnClickListener(null);
    view7f090875 = null;
  }
}
