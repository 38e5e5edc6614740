/*
 * Binds an item_pdf_img_preview_end layout, a RelativeLayout root containing a view with id addImg
 * and an ImageView with id ivImg, and exposes both as final fields. inflate produces the tree and
 * bind checks the two ids in order. bind builds the binding only when both exist, otherwise it
 * throws naming the first missing one.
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

public final class ItemPdfImgPreviewEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View addImg;

  @NonNull
  public final ImageView ivImg;

  private ItemPdfImgPreviewEndBinding(@NonNull RelativeLayout rootView, @NonNull View addImg,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfImgPreviewEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The root receives no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfImgPreviewEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Whether the view is added is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.item_pdf_img_preview_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfImgPreviewEndBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.addImg;
      // addImg is stored as a plain View without a cast, so its element type in the layout can
      // change without breaking bind.
      View addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. Otherwise it
      // throws ClassCastException even though both children were found.
      return new ItemPdfImgPreviewEndBinding((RelativeLayout) rootView, addImg, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
