// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Fragment base: inflates getLayoutId and hands the view to initView before onViewCreated. */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
