/*
 * A base fragment whose subclasses inflate a view binding in getBinding and fill three optional
 * hooks, which onViewCreated calls in turn each time a view is created.
 */
package com.tornerix.android.tv.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Shows the binding's root, then runs initView, initState and loadData.
 */
public abstract class BaseFragment extends Fragment {

    public abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getBinding must return a binding; a null one makes getRoot throw a NullPointerException
        // here.
        return getBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        initView();
        initState();
        loadData();
    }

    public void initView() {
    }

    public void initState() {
    }

    public void loadData() {
    }
}
