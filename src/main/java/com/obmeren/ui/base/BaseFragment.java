/*
 * Base fragment that builds its root from layout(), keeps it in rootView, and runs initView then
 * initListener before handing the root to the framework.
 */
package com.obmeren.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Assigned in onCreateView and null before it.
     */
    public View rootView;

    public abstract View layout();

    public void initListener() {

    }

    public void initView() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = layout();
        initView();
        initListener();
        return rootView;
    }
}
