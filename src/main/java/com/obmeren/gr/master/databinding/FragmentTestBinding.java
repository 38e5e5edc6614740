/*
 * Wraps the fragment_test layout, whose RelativeLayout root must contain a RecyclerView with id
 * recyclerView. inflate builds the tree, and bind checks for that single view, then returns a
 * binding or throws with the id's resource name.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by bind under R.id.recyclerView. A view with that id but of a class other than
     * RecyclerView fails with ClassCastException on assignment in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentTestBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so parent only supplies LayoutParams. A
        // true attachToParent then adds the root, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        // On a missing view, falls through to the exception naming its id.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the lookup succeeds, so a root of
            // another class fails here with ClassCastException.
            return new FragmentTestBinding((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
