/*
 * Binds the item_card_copy_preview layout, a RelativeLayout root around a single ivImg image.
 * inflate builds the view tree and forwards it to bind, which checks that ivImg exists before
 * building the binding.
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

public final class ItemCardCopyPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    private ItemCardCopyPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardCopyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardCopyPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a non-null parent only informs layout params unless
        // attachToParent also asks for addView.
        View root = inflater.inflate(R.layout.item_card_copy_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardCopyPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A null result means the layout lacks ivImg, which sends control to the throw after
            // the block.
            ImageView ivImg = rootView.findViewById(R.id.ivImg);
            if (ivImg == null) {
                id = R.id.ivImg;
                break missingId;
            }
            // The root view must itself be a RelativeLayout for this cast.
            return new ItemCardCopyPreviewBinding((RelativeLayout) rootView, ivImg);
        }
        // The resource name, not the raw integer, ends up in the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
