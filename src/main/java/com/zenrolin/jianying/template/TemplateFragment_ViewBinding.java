/*
 * Connects a TemplateFragment to its layout. The constructor looks up the tab strip, pager,
 * settings image and search view in the given root and stores them in the fragment's fields, and
 * unbind sets those fields back to null. Each lookup is required, so a missing id or a wrong view
 * type fails at bind time.
 */
package com.zenrolin.jianying.template;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrolin.jianying.R;
import com.zenrolin.mycommon.widget.tab.TabLayout;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.set, "field 'ivSet'", ImageView.class);
    target.edtSearch = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    // Dropping target first makes a second unbind throw IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivSet = null;
    target.edtSearch = null;
  }
}
