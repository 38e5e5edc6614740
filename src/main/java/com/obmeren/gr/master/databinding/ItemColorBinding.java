/*
 * Binds the item_color layout, a RelativeLayout root with two images, ivChoose and ivColor.
 * inflate builds the view tree and forwards it to bind, which looks up both IDs in that order and
 * throws, naming the first that is missing.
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

public final class ItemColorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView ivColor;

    private ItemColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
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
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled separately below; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        int id;
        // If ivChoose is absent its ID is reported even when ivColor is also missing, because the
        // first failed lookup ends the block.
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

            // The root must itself be a RelativeLayout for the cast to succeed.
            return new ItemColorBinding((RelativeLayout) rootView, ivChoose, ivColor);
        }
        // Produces a readable ID name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
