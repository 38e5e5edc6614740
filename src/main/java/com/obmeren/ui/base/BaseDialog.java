/*
 * Full-screen DialogFragment base class. onCreateView removes the title and padding, fills the
 * whole window with a translucent dark backdrop and applies cancelability. It then calls layout(),
 * initView() and initListener() in that order, so subclass listeners can use bindings created in
 * layout(). show and dismiss swallow exceptions, so callers can call them even when the fragment
 * state does not allow a transaction.
 */
package com.obmeren.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialog extends DialogFragment {

    public abstract View layout();

    /**
     * Default false: neither a tap outside nor back closes the dialog unless a subclass overrides
     * this.
     */
    public boolean isCancel() {
        return false;
    }

    public void initView() {

    }

    public void initListener() {

    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Throwable e){
            // A failure is only logged, and the dialog stays as it was.
            System.out.println("qglog dismiss err " + e.getMessage());
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // If this throws, the dialog is not shown and the caller is not told.
            super.show(manager, tag);
        }catch (Throwable e){

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        //背景颜色改为自定义
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        //设置 屏幕全宽 必须加
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //设置是否可以点击其他区域关闭
        setCancelable(isCancel());

        // layout() must run before initView and initListener, because subclasses assign their
        // binding inside it.
        View layout = layout();
        initView();
        initListener();
        return layout;
    }
}
