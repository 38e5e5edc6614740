/*
 * Wraps the home_vip_gif layout, whose RelativeLayout root must contain an ImageView with id
 * ivGif. inflate builds the tree, and bind looks up that one view, then either returns the binding
 * or throws naming the id.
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

public final class HomeVipGifBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only required child; bind stores the ImageView it found under R.id.ivGif, and the field
     * is never reassigned.
     */
    @NonNull
    public final ImageView ivGif;

    private HomeVipGifBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGif) {
        this.rootView = rootView;
        this.ivGif = ivGif;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeVipGifBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes get no LayoutParams and the caller
        // must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVipGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_vip_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeVipGifBinding bind(@NonNull View rootView) {
        // On a missing view, falls through to the exception naming its id.
        int id;
        missingId: {
            id = R.id.ivGif;
            ImageView ivGif = rootView.findViewById(id);
            if (ivGif == null) {
                break missingId;
            }

            return new HomeVipGifBinding((RelativeLayout) rootView, ivGif);
        }
        // Reached only through the break, with id still set to R.id.ivGif; getResourceName turns
        // it into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
