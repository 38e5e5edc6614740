/*
 * Binds the item_color_select layout to two image fields, ivChoose and ivColor, under a
 * RelativeLayout root. Its structure and lookup order match ItemColorBinding, but it inflates
 * item_color_select, so the two bindings are not interchangeable. inflate builds the view and
 * passes it to bind, which stops at the first missing ID.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemColorSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView ivColor;

    private ItemColorSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
            @NonNull ImageView ivColor) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.ivColor = ivColor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does so only when requested and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_color_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each missing lookup records its ID and jumps past the return to the throw.
        missingId: {
            ImageView ivChoose = rootView.findViewById(R.id.ivChoose);
            if (ivChoose == null) {
                id = R.id.ivChoose;
                break missingId;
            }

            ImageView ivColor = rootView.findViewById(R.id.ivColor);
            if (ivColor == null) {
                id = R.id.ivColor;
                break missingId;
            }

            // Requires the top-level view of the layout to be a RelativeLayout.
            return new ItemColorSelectBinding((RelativeLayout) rootView, ivChoose, ivColor);
        }
        // The resource name is looked up only on failure, to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
