/*
 * Binds an inflated item_pdf_list row to typed references: a plain View named cover, the ivImg and
 * ivTick images, an inner RelativeLayout rlRoot and the tvNum text. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child once and then either builds the
 * holder or throws a NullPointerException that names the first id it could not find. Callers keep
 * the instance and read the final fields instead of searching the view tree again, and the root
 * must be a RelativeLayout because bind casts it to one.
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

public final class ItemPdfListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNum;

  private ItemPdfListBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull ImageView ivImg, @NonNull ImageView ivTick, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivImg = ivImg;
    this.ivTick = ivTick;
    this.rlRoot = rlRoot;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater takes layout params from the
    // parent without adding the root to it. Attaching is done separately below, so attachToParent
    // may be true only when a non-null parent is given.
    View root = inflater.inflate(R.layout.item_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null stores its id and leaves the block. For
    // example, if both ivImg and ivTick are absent, the message names only ivImg and the later ids
    // are never searched.
    missingId: {
      View cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        id = R.id.cover;
        break missingId;
      }

      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }

      ImageView ivTick = rootView.findViewById(R.id.ivTick);
      if (ivTick == null) {
        id = R.id.ivTick;
        break missingId;
      }

      RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);
      if (rlRoot == null) {
        id = R.id.rlRoot;
        break missingId;
      }

      TextView tvNum = rootView.findViewById(R.id.tvNum);
      if (tvNum == null) {
        id = R.id.tvNum;
        break missingId;
      }

      return new ItemPdfListBinding((RelativeLayout) rootView, cover, ivImg, ivTick, rlRoot, tvNum);
    }
    // getResourceName turns the stored numeric id into its full resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
