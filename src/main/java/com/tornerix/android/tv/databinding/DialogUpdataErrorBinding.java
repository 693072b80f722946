/*
 * A ViewBinding with no fields or factory method; it exposes no views.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdataErrorBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
