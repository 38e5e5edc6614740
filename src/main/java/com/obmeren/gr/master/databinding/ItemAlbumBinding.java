/*
 * Gives typed access to the five child views of the item_album layout so callers need no repeated
 * ID lookups. Both inflate overloads build the view tree and pass it to bind, which resolves every
 * child by ID and hands the complete set to the private constructor. Callers then read the public
 * final fields and display getRoot.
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

import com.donkingliang.imageselector.view.SquareImageView;
import com.obmeren.gr.master.R;

public final class ItemAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDefault;

    /**
     * Typed as the library's SquareImageView, so the view carrying this ID in the layout has to be
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final SquareImageView ivImg;

    @NonNull
    public final ImageView ivSample;

    @NonNull
    public final RelativeLayout rlSelect;

    @NonNull
    public final TextView tvNum;

    private ItemAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDefault,
            @NonNull SquareImageView ivImg, @NonNull ImageView ivSample,
            @NonNull RelativeLayout rlSelect, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivDefault = ivDefault;
        this.ivImg = ivImg;
        this.ivSample = ivSample;
        this.rlSelect = rlSelect;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no parent-derived
        // layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent still shapes the root's layout
        // params, and attaching happens below only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its ID and leaves the labeled block, so only the first absent
        // view is reported and reaching the return means all five exist.
        missingId: {
            ImageView ivDefault = rootView.findViewById(R.id.ivDefault);
            if (ivDefault == null) {
                id = R.id.ivDefault;
                break missingId;
            }

            SquareImageView ivImg = rootView.findViewById(R.id.ivImg);
            if (ivImg == null) {
                id = R.id.ivImg;
                break missingId;
            }

            ImageView ivSample = rootView.findViewById(R.id.ivSample);
            if (ivSample == null) {
                id = R.id.ivSample;
                break missingId;
            }

            RelativeLayout rlSelect = rootView.findViewById(R.id.rlSelect);
            if (rlSelect == null) {
                id = R.id.rlSelect;
                break missingId;
            }

            TextView tvNum = rootView.findViewById(R.id.tvNum);
            if (tvNum == null) {
                id = R.id.tvNum;
                break missingId;
            }

            // The cast requires the layout's top-level view itself to be a RelativeLayout.
            return new ItemAlbumBinding((RelativeLayout) rootView, ivDefault, ivImg, ivSample,
                    rlSelect, tvNum);
        }
        // The numeric ID becomes its resource name so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
