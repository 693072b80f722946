/*
 * A ViewBinding with no fields, constructor arguments or factory, exposing no views to callers.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogTransmitActionBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
