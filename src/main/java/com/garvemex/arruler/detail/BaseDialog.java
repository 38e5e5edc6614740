/*
 * Provides a base for full-screen, borderless dialog fragments. A subclass supplies its view
 * through layout() and may override initView, initListener and isCancel, which onCreateView calls
 * in a fixed order. Any throwable from show or dismiss is caught and does not propagate, so a
 * failed fragment transaction does not reach the caller.
 */
package com.garvemex.arruler.detail;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialog extends DialogFragment {


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            System.out.println("qglog dismiss err " + e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be dropped before any content is set on the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();

        win.getDecorView().setPadding(0, 0, 0, 0);

        // Color 0 is fully transparent, and -1 is MATCH_PARENT in both directions, so the dialog
        // fills the window with no frame.
        win.setBackgroundDrawable(new ColorDrawable(0));
        win.setLayout(-1, -1);

        setCancelable(isCancel());

        // layout() runs first so that views or bindings it creates exist before initView and
        // initListener use them.
        View view = layout();
        initView();
        initListener();
        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (Throwable e) {
        }
    }

    public void initListener() {
    }

    public void initView() {
    }

    /**
     * Dialogs are non-cancelable unless a subclass overrides this.
     */
    public boolean isCancel() {
        return false;
    }

    
    public abstract View layout();


}
