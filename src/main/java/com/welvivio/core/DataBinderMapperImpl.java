/*
 * Resolves the core module's single data-binding layout both ways: from layout id plus root tag to
 * a binding object, and from tag back to layout id.
 */
package com.welvivio.core;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welvivio.core.databinding.DialogUpdateBindingImpl;

/** The data-binding mapper of the core module (what its build would generate): its layout's binding, by layout id and root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.dialog_update) {
      if ("layout/dialog_update_0".equals(tag)) return new DialogUpdateBindingImpl(component, view);
      // A matching id with a wrong or absent tag throws rather than returning null, and the
      // message carries the tag received.
      throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several roots are not handled: null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_update_0".equals(tag)) return R.layout.dialog_update;
    // An unknown tag gives 0, which is never a valid resource id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
