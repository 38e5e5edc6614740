/*
 * Wraps the item_card_child layout, a RelativeLayout root holding an image, an image container and
 * a name label, in typed fields. inflate builds the view and passes it to bind, which looks up
 * ivImg, rlImgContain and tvName in that order. Any missing view stops binding with an exception
 * that names it.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemCardChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final RelativeLayout rlImgContain;

    @NonNull
    public final TextView tvName;

    private ItemCardChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull RelativeLayout rlImgContain, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.rlImgContain = rlImgContain;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is created without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardChildBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below means a parent both shapes layout params
        // and, only if asked, receives the view.
        View root = inflater.inflate(R.layout.item_card_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardChildBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order; if ivImg and tvName were both absent, only ivImg would
        // be named in the error.
        missingId: {
            ImageView ivImg = rootView.findViewById(R.id.ivImg);
            if (ivImg == null) {
                id = R.id.ivImg;
                break missingId;
            }

            RelativeLayout rlImgContain = rootView.findViewById(R.id.rlImgContain);
            if (rlImgContain == null) {
                id = R.id.rlImgContain;
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                id = R.id.tvName;
                break missingId;
            }

            // Only reached when all three lookups succeeded; the root must itself be a
            // RelativeLayout.
            return new ItemCardChildBinding((RelativeLayout) rootView, ivImg, rlImgContain, tvName);
        }
        // Builds the error text from the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
