/*
 * Wraps the item_card_result_bottom layout, which exposes no child views, only its RelativeLayout
 * root. inflate builds the tree and bind just checks for null and casts, so no ID lookups take
 * place.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

import java.util.Objects;

public final class ItemCardResultBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemCardResultBottomBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardResultBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardResultBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent affects layout params here; addView runs only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_card_result_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardResultBottomBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException carrying the message "rootView";
        // a non-RelativeLayout root fails in the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemCardResultBottomBinding((RelativeLayout) rootView);
    }
}
