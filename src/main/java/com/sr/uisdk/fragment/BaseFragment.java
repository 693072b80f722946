/*
 * A base fragment with a view lookup under a root that subclasses set, and short toasts from a
 * string or a resource.
 */
package com.sr.uisdk.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    protected View mRoot;

    /**
     * mRoot must be set before calling, or this throws.
     */
    protected View $(int id) {
        return mRoot.findViewById(id);
    }

    protected void onToast(int resId) {
        onToast(getString(resId));
    }

    protected void onToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
