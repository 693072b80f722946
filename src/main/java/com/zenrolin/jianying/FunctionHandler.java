/*
 * Copies BeautyFunctionHandler's activity-result handlers into the home tab's table: they are
 * first registered into a temporary SparseArray, then each entry is put under the same request
 * code.
 */
package com.zenrolin.jianying;

import android.util.SparseArray;

import com.zenrolin.jianying.home.BeautifulCameraActivity;
import com.zenrolin.jianying.home.HomeFragment;

/** The request codes 2000–2025 of BeautyFunctionHandler, for the tabs' handler tables. */
public class FunctionHandler {
    private final BeautyFunctionHandler handler = new BeautyFunctionHandler();

    public void registerActivityResultHandler(SparseArray<HomeFragment.ActivityResultHandler> handlers) {
        SparseArray<BeautifulCameraActivity.ActivityResultHandler> beauty = new SparseArray<>();
        handler.registerActivityResultHandler(beauty);
        for (int i = 0; i < beauty.size(); i++) {
            BeautifulCameraActivity.ActivityResultHandler h = beauty.valueAt(i);
            // The method reference adapts the camera's handler type to the home fragment's; put
            // replaces any handler already under that key.
            handlers.put(beauty.keyAt(i), h::onActivityResult);
        }
    }
}
