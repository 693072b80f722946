/*
 * A ViewBinding that declares no view fields and offers no factory.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewEmptyBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }

}
