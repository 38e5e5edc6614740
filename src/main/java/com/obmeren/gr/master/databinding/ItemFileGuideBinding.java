/*
 * Binds the item_file_guide layout to four typed fields: a more-icon, a plain View called line,
 * and two RelativeLayouts, rlImg and rlRoot. inflate builds the view tree and hands it to bind,
 * which looks the four up in that order. The first ID not found ends binding with an exception
 * naming it.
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

public final class ItemFileGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMore;

    /**
     * Held as a plain View, so callers get only base View methods on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout rlImg;

    /**
     * findViewById also matches the view it is called on, so if the root carries this ID, this
     * field and rootView are the same object.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    private ItemFileGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
            @NonNull View line, @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlRoot) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.line = line;
        this.rlImg = rlImg;
        this.rlRoot = rlRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // addView is used instead of letting the inflater attach, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_file_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileGuideBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup returning null records its ID and breaks, so the first missing view is the
        // one reported.
        missingId: {
            ImageView ivMore = rootView.findViewById(R.id.ivMore);
            if (ivMore == null) {
                id = R.id.ivMore;
                break missingId;
            }

            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }

            RelativeLayout rlImg = rootView.findViewById(R.id.rlImg);
            if (rlImg == null) {
                id = R.id.rlImg;
                break missingId;
            }

            RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);
            if (rlRoot == null) {
                id = R.id.rlRoot;
                break missingId;
            }

            // The root must be a RelativeLayout for this cast.
            return new ItemFileGuideBinding((RelativeLayout) rootView, ivMore, line, rlImg, rlRoot);
        }
        // Converts the stored ID into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
