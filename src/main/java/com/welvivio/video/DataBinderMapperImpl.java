/*
 * Maps this module's four data-binding layouts to their binding classes: getDataBinder checks the
 * root tag for the given layout id before constructing, and getLayoutId goes the other way, from
 * tag to id.
 */
package com.welvivio.video;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welvivio.video.databinding.DialogSettingBindingImpl;
import com.welvivio.video.databinding.ItemCastBindingImpl;
import com.welvivio.video.databinding.LayoutCastViewBindingImpl;
import com.welvivio.video.databinding.PopupCastBindingImpl;

/** The data-binding mapper of the video module (what its build would generate): its layouts' bindings, by layout id and root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once; only the branch whose layout id matches either builds a binding or
    // throws.
    Object tag = view.getTag();
    if (layoutId == R.layout.dialog_setting) {
      if ("layout/dialog_setting_0".equals(tag)) return new DialogSettingBindingImpl(component, view);
      // An id that matches with a wrong or absent tag throws instead of returning null, and the
      // message carries the tag received.
      throw new IllegalArgumentException("The tag for dialog_setting is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_cast) {
      if ("layout/item_cast_0".equals(tag)) return new ItemCastBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for item_cast is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.layout_cast_view) {
      if ("layout/layout_cast_view_0".equals(tag)) return new LayoutCastViewBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for layout_cast_view is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.popup_cast) {
      if ("layout/popup_cast_0".equals(tag)) return new PopupCastBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for popup_cast is invalid. Received: " + tag);
    }
    // Any other id returns null, so the caller gets no binding rather than an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts aren't handled here: null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_setting_0".equals(tag)) return R.layout.dialog_setting;
    if ("layout/item_cast_0".equals(tag)) return R.layout.item_cast;
    if ("layout/layout_cast_view_0".equals(tag)) return R.layout.layout_cast_view;
    if ("layout/popup_cast_0".equals(tag)) return R.layout.popup_cast;
    // Each tag is the one checked in getDataBinder for the same layout; an unknown tag gives 0,
    // not a resource id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
