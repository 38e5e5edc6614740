/*
 * Binds the item_danzhuang layout, a RelativeLayout root with an image, a selection image and a
 * name label. inflate creates the tree and calls bind, which looks up ivImg, ivSelect and tvName
 * in that order. The first missing view aborts with an exception naming it; otherwise the
 * references stay fixed.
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

public final class ItemDanzhuangBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvName;

    private ItemDanzhuangBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull ImageView ivSelect, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDanzhuangBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root stays detached and has no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDanzhuangBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps parent-based layout params while
        // attaching only on request; parent must then be non-null.
        View root = inflater.inflate(R.layout.item_danzhuang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDanzhuangBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup stores its ID and breaks out, so the code after the block runs only on
        // failure.
        missingId: {
            ImageView ivImg = rootView.findViewById(R.id.ivImg);
            if (ivImg == null) {
                id = R.id.ivImg;
                break missingId;
            }

            ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
            if (ivSelect == null) {
                id = R.id.ivSelect;
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                id = R.id.tvName;
                break missingId;
            }

            // Reached only when all three views exist; the root must be a RelativeLayout.
            return new ItemDanzhuangBinding((RelativeLayout) rootView, ivImg, ivSelect, tvName);
        }
        // The error message uses the resource name of the stored ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
