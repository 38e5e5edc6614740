/*
 * Wraps the fragment_scanner_count_type layout, whose only required child is a MyRecyclerViewV.
 * The inflate overloads build the view tree, and bind looks up that one id and builds the binding,
 * or throws naming the id if it is absent.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;
import com.obmeren.ui.view.MyRecyclerViewV;

public final class FragmentScannerCountTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as MyRecyclerViewV, so the view with this id must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MyRecyclerViewV recyclerView;

    private FragmentScannerCountTypeBinding(@NonNull LinearLayout rootView,
            @NonNull MyRecyclerViewV recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScannerCountTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes get no LayoutParams and the
        // caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerCountTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scanner_count_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerCountTypeBinding bind(@NonNull View rootView) {
        // On a missing view, falls through to the exception naming its id.
        int id;
        missingId: {
            id = R.id.recyclerView;
            MyRecyclerViewV recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after the lookup succeeded.
            return new FragmentScannerCountTypeBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
