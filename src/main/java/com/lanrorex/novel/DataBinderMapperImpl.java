/*
 * Maps the novel module's one binding layout to its binding class. A view is bound only when its
 * layout id is dialog_read_setting and its root carries the matching tag, and that tag maps back
 * to the same layout id. Other layouts and multi-root bindings get null, and unknown tags get 0.
 */
package com.lanrorex.novel;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanrorex.novel.databinding.DialogReadSettingBindingImpl;

/** The data-binding mapper of the novel module (what its build would generate): its layout's binding, by layout id and root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.dialog_read_setting) {
      if ("layout/dialog_read_setting_0".equals(tag)) return new DialogReadSettingBindingImpl(component, view);
      // A matching layout with a wrong or missing tag is an error rather than null.
      throw new IllegalArgumentException("The tag for dialog_read_setting is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_read_setting_0".equals(tag)) return R.layout.dialog_read_setting;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
