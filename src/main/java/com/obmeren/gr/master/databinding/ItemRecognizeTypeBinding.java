/*
 * Gives typed access to an item_recognize_type row: the ivHot and ivImg images and the tvDesc and
 * tvTitle texts under a RelativeLayout root. Either inflate overload hands the new root to bind,
 * which resolves the four children once. bind throws a NullPointerException naming the first
 * absent id, so every field of a returned instance refers to a real view.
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

public final class ItemRecognizeTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemRecognizeTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHot,
      @NonNull ImageView ivImg, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivImg = ivImg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognizeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognizeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching is a separate addView call that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recognize_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecognizeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivHot, ivImg, tvDesc, tvTitle, and the first null stores its id and breaks out.
    // For example, if ivImg and tvTitle are both missing, only ivImg is reported.
    missingId: {
      ImageView ivHot = rootView.findViewById(R.id.ivHot);
      if (ivHot == null) {
        id = R.id.ivHot;
        break missingId;
      }

      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }

      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // All four views were found by this point, and the cast fails with ClassCastException only
      // if the root is not a RelativeLayout.
      return new ItemRecognizeTypeBinding((RelativeLayout) rootView, ivHot, ivImg, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
