/*
 * Base for full-screen dialogs. onCreateView strips the title, padding and background from the
 * dialog window, fills the screen, and sets cancelability from isCancel(). It then calls layout(),
 * initView() and initListener() in that order, so the hooks can use the views layout() built.
 * show() and dismiss() swallow any Throwable.
 */
package com.gp.arruler.detail;

import android.graphics.Color;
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
        // A failed dismiss is only printed, and the dialog stays as it was.
        try {
            super.dismiss();
        } catch (Throwable e) {
            System.out.println("qglog dismiss err " + e.getMessage());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        View v = window.getDecorView();
        v.setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(isCancel());

        View v1 = layout();
        initView();
        initListener();
        return v1;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A failed show is dropped silently, so the caller cannot tell whether the dialog
        // appeared.
        try {
            super.show(manager, tag);
        } catch (Throwable e) {

        }
    }

    public void initView() {

    }

    public void initListener() {

    }

    public abstract View layout();

    /**
     * Returns false by default, so back presses and outside taps do not close the dialog unless a
     * subclass overrides this.
     */
    public boolean isCancel() {
        return false;
    }
}
