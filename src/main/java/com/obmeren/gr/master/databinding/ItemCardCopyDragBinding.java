/*
 * Binds the item_card_copy_drag layout, whose only required child is the rlImgContain container
 * under a RelativeLayout root. inflate creates the tree and calls bind, which either returns the
 * binding or throws naming the missing ID.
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

public final class ItemCardCopyDragBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlImgContain;

    private ItemCardCopyDragBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlImgContain) {
        this.rootView = rootView;
        this.rlImgContain = rlImgContain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardCopyDragBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardCopyDragBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_card_copy_drag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardCopyDragBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the labeled block's exit path runs only when this ID is
            // absent.
            RelativeLayout rlImgContain = rootView.findViewById(R.id.rlImgContain);
            if (rlImgContain == null) {
                id = R.id.rlImgContain;
                break missingId;
            }
            // Casting fails if the layout's root is not a RelativeLayout.
            return new ItemCardCopyDragBinding((RelativeLayout) rootView, rlImgContain);
        }
        // Resolves the ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
