/*
 * Binds an inflated progress view and keeps only its root LinearLayout.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolin.jianying.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTip;
      // tvTip is looked up only to check that the layout contains it; the result is not stored, so
      // callers that need this text view must find it again.
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only after tvTip
      // was found.
      return new ViewProgressBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
