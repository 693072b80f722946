/*
 * Declares an activity whose binding hook returns null, so it provides no inflated layout.
 */
package com.tornerix.android.tv.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.base.BaseActivity;

public class MangaActivity extends BaseActivity {

    @Override
    public final ViewBinding inflateBinding() {
        return null;
    }
}
