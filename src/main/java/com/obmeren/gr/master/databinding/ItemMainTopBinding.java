/*
 * Wraps the item_main_top layout, exposing three ImageViews (ivLeftBottom, ivLeftTop, ivRight) and
 * a RelativeLayout rlVip, all found under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind performs four lookups in a fixed order and reaches the private
 * constructor only if none of them comes back null. A returned binding thus never holds a null
 * view. Its root is the same object that bind was given.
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

public final class ItemMainTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftBottom;

  @NonNull
  public final ImageView ivLeftTop;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlVip;

  private ItemMainTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftBottom,
      @NonNull ImageView ivLeftTop, @NonNull ImageView ivRight, @NonNull RelativeLayout rlVip) {
    this.rootView = rootView;
    this.ivLeftBottom = ivLeftBottom;
    this.ivLeftTop = ivLeftTop;
    this.ivRight = ivRight;
    this.rlVip = rlVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout parameters from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root rather than the parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run ivLeftBottom, ivLeftTop, ivRight, rlVip. If ivLeftTop and rlVip were both
      // absent, the exception would name ivLeftTop, the first one checked.
      ImageView ivLeftBottom = rootView.findViewById(R.id.ivLeftBottom);
      if (ivLeftBottom == null) {
        id = R.id.ivLeftBottom;
        break missingId;
      }
      ImageView ivLeftTop = rootView.findViewById(R.id.ivLeftTop);
      if (ivLeftTop == null) {
        id = R.id.ivLeftTop;
        break missingId;
      }
      ImageView ivRight = rootView.findViewById(R.id.ivRight);
      if (ivRight == null) {
        id = R.id.ivRight;
        break missingId;
      }
      RelativeLayout rlVip = rootView.findViewById(R.id.rlVip);
      if (rlVip == null) {
        id = R.id.rlVip;
        break missingId;
      }

      // Only the root is cast, so a non-RelativeLayout root throws ClassCastException here after
      // all four children were found.
      return new ItemMainTopBinding((RelativeLayout) rootView, ivLeftBottom, ivLeftTop, ivRight,
          rlVip);
    }
    // The id recorded before the break is turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
