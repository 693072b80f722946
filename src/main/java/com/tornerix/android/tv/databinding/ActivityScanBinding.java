/*
 * Pairs a FrameLayout root with a DecoratedBarcodeView from the journeyapps barcodescanner
 * library. The constructor sets both once and nothing changes them afterwards. getRoot returns the
 * FrameLayout typed as View, which the ViewBinding interface requires.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    public ActivityScanBinding(@NonNull FrameLayout rootView,
            @NonNull DecoratedBarcodeView barcodeView) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
