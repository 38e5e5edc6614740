/*
 * Binds an item_qa row whose root is a LinearLayout. It exposes the ivArrow image, the tvTitle
 * text and two LinearLayouts, llItemContain and llRoot, found by id inside that root. getRoot
 * returns rootView, which bind casts directly, while llRoot comes from an id lookup, so the two
 * fields are filled in different ways. As in the sibling holders, inflate leads to bind, which
 * resolves all four children once or throws naming the first missing id.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llItemContain;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemQaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llItemContain, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llItemContain = llItemContain;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against the parent for its layout params but added only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order ivArrow, llItemContain, llRoot, tvTitle, and the first null one
    // ends the search and is the only id reported.
    missingId: {
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        id = R.id.ivArrow;
        break missingId;
      }

      LinearLayout llItemContain = rootView.findViewById(R.id.llItemContain);
      if (llItemContain == null) {
        id = R.id.llItemContain;
        break missingId;
      }

      LinearLayout llRoot = rootView.findViewById(R.id.llRoot);
      if (llRoot == null) {
        id = R.id.llRoot;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new ItemQaBinding((LinearLayout) rootView, ivArrow, llItemContain, llRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
