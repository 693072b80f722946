/*
 * A base activity whose subclasses supply a view binding and two optional setup hooks; onCreate
 * drives them in a fixed order, so subclasses override the hooks rather than onCreate.
 */
package com.tornerix.android.tv.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Shows the binding's root (a screen without one stays empty), then runs initView and
 * initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ViewBinding inflateBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both hooks run after setContentView, so views reached through the binding in initView
        // are already on screen.
        ViewBinding binding = inflateBinding();
        if (binding != null) setContentView(binding.getRoot());
        initView(savedInstanceState);
        initListener();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public Activity getActivity() {
        return this;
    }
}
