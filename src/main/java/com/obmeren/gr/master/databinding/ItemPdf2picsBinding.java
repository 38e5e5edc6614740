/*
 * Binds an item_pdf2pics layout and exposes two ImageViews, a RelativeLayout and a TextView found
 * under its RelativeLayout root. inflate builds the tree, optionally adds it to a parent, and
 * hands it to bind. bind resolves ivChoose, ivImg, rlRoot and tvNumber in that order, and builds
 * the binding only after all four are found. The first absent one is named in the thrown
 * exception.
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

public final class ItemPdf2picsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNumber;

  private ItemPdf2picsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlRoot, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivImg = ivImg;
    this.rlRoot = rlRoot;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdf2picsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdf2picsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached to here. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_pdf2pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdf2picsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = (ImageView) rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      // findViewById also matches the view it is called on, so rlRoot is the root itself if the
      // root carries this id, and otherwise a nested RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast here independently of rlRoot. Both casts must succeed, and both fields
      // may end up referring to the same object.
      return new ItemPdf2picsBinding((RelativeLayout) rootView, ivChoose, ivImg, rlRoot, tvNumber);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
