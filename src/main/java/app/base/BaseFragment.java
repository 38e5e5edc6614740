/*
 * Base fragment that inflates the subclass layout into rootView and then calls initView and
 * initData in that order before returning the view. rootView is assigned first so both hooks can
 * look up views in it.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root element are not
        // applied.
        rootView = inflater.inflate(getLayoutId(), null);
        initView();
        initData();
        return rootView;
    }
}
