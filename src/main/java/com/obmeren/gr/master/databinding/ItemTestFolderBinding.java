/*
 * Inflates or binds the item_test_folder layout and exposes an image, two text views and rlRoot
 * for the RelativeLayout root. bind searches for ivImg, tvCount and tvName in that order and
 * throws on the first missing one, while rlRoot needs no search at all.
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

public final class ItemTestFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemTestFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlRoot = rlRoot;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_test_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestFolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // rlRoot is the root view itself rather than a child lookup, so it is the same object
      // getRoot returns and can never be reported missing. id still holds R.id.ivImg at this
      // point.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTestFolderBinding((RelativeLayout) rootView, ivImg, rlRoot, tvCount, tvName);
    }
    // If tvCount is absent, the break leaves id as R.id.tvCount, because the rlRoot step above did
    // not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
