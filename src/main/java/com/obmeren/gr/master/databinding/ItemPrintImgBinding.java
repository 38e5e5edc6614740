/*
 * Holds the two images of an item_print_img row, ivImg and ivTick, under a RelativeLayout root.
 * inflate creates the row and delegates to bind, which finds both images once and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ItemPrintImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTick;

  private ItemPrintImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTick) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTick = ivTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only when a parent is passed, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_print_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintImgBinding bind(@NonNull View rootView) {
    int id;
    // ivImg is checked before ivTick, so a layout missing both reports only ivImg.
    missingId: {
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

      // The root is cast, not searched, so a non-RelativeLayout root throws ClassCastException
      // here even when both images exist.
      return new ItemPrintImgBinding((RelativeLayout) rootView, ivImg, ivTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
