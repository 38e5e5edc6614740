/*
 * Gives typed access to a result row from item_card_result: a copy icon and a key/value pair of
 * labels. inflate builds the view tree and calls bind, which finds ivCopy, tvKey and tvValue in
 * that order. The first one not found aborts with an exception naming it; otherwise the three
 * references stay fixed for the binding's life.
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

public final class ItemCardResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    private ItemCardResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCopy,
            @NonNull TextView tvKey, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardResultBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done here with addView instead of by the inflater, and needs parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_card_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardResultBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its ID before breaking, so the code after the block always knows
        // which view was missing.
        missingId: {
            ImageView ivCopy = rootView.findViewById(R.id.ivCopy);
            if (ivCopy == null) {
                id = R.id.ivCopy;
                break missingId;
            }

            TextView tvKey = rootView.findViewById(R.id.tvKey);
            if (tvKey == null) {
                id = R.id.tvKey;
                break missingId;
            }

            TextView tvValue = rootView.findViewById(R.id.tvValue);
            if (tvValue == null) {
                id = R.id.tvValue;
                break missingId;
            }

            // Reached only when all lookups succeeded; the root must be a RelativeLayout.
            return new ItemCardResultBinding((RelativeLayout) rootView, ivCopy, tvKey, tvValue);
        }
        // Turns the stored ID into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
