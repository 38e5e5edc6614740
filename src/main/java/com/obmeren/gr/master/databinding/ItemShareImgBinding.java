/*
 * Inflates or binds the item_share_img layout and holds its two image views together with the
 * RelativeLayout root returned by getRoot. Both inflate overloads finish in bind, so a binding
 * always carries non-null views for both ids.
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

public final class ItemShareImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved once in bind, so reading this field costs no further search of the view tree.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTick;

  private ItemShareImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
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
  public static ItemShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place the returned root into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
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

      return new ItemShareImgBinding((RelativeLayout) rootView, ivImg, ivTick);
    }
    // id holds whichever lookup broke out; if both views are absent it is R.id.ivImg, since that
    // one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
