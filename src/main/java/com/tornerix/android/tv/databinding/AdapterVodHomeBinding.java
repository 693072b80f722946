/*
 * Declares no views: getRoot always returns null and nothing else is defined.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AdapterVodHomeBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }

}
