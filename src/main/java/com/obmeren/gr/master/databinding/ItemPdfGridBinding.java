/*
 * Binds an item_pdf_grid layout and exposes a plain View, two ImageViews, a TextView and the
 * RelativeLayout root under its own field name. inflate builds the tree and passes it to bind.
 * bind looks up cover, ivImg, ivTick and tvNum in order, and takes rlRoot straight from the root
 * without any lookup. The first absent id is reported in the exception.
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

public final class ItemPdfGridBinding implements ViewBinding {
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

  private ItemPdfGridBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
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
  public static ItemPdfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Adding happens below, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_pdf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.cover;
      // cover is kept as a plain View with no cast, so any view type carrying this id is accepted.
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = (ImageView) rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a lookup, so it can never be missing and id is not
      // updated here. rlRoot and rootView in the built binding are the same object.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvNum;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Every looked-up view was found. The root cast here repeats the one above and gives the
      // same result.
      return new ItemPdfGridBinding((RelativeLayout) rootView, cover, ivImg, ivTick, rlRoot, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
