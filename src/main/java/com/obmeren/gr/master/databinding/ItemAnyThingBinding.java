/*
 * Binds the item_any_thing layout, whose root is a LinearLayout, to four typed child fields.
 * inflate creates the tree and forwards it to bind, which finds rlTop, tvContent, tvName and
 * tvScore in that order and fails on the first one absent. A successful bind gives the caller
 * fixed references for the view's lifetime.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemAnyThingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    private ItemAnyThingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTop,
            @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.rlTop = rlTop;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnyThingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is free-standing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnyThingBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; when requested, addView is called on parent,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_any_thing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnyThingBinding bind(@NonNull View rootView) {
        int id;
        // A missing view sets id and breaks out of this block; the code after it runs only in that
        // case, turning id into a thrown NullPointerException.
        missingId: {
            RelativeLayout rlTop = rootView.findViewById(R.id.rlTop);
            if (rlTop == null) {
                id = R.id.rlTop;
                break missingId;
            }

            TextView tvContent = rootView.findViewById(R.id.tvContent);
            if (tvContent == null) {
                id = R.id.tvContent;
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                id = R.id.tvName;
                break missingId;
            }

            TextView tvScore = rootView.findViewById(R.id.tvScore);
            if (tvScore == null) {
                id = R.id.tvScore;
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another root type fails with
            // a ClassCastException.
            return new ItemAnyThingBinding((LinearLayout) rootView, rlTop, tvContent, tvName,
                    tvScore);
        }
        // getResourceName supplies a readable ID for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
