/*
 * Caches the views of an item_result_delete row: the ivChoose and ivImg images, the tvName and
 * tvTime texts, and rlRoot, which is the RelativeLayout root itself. Both inflate overloads funnel
 * into bind. bind finds the four children once and throws a NullPointerException naming the first
 * one missing, so a returned instance always holds all of them.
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

public final class ItemResultDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemResultDeleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlRoot, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivImg = ivImg;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and the root is attached only by addView
    // below, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_result_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup records its id and skips the rest. For example, if ivChoose is
    // missing, ivImg, tvName and tvTime are never searched.
    missingId: {
      ImageView ivChoose = rootView.findViewById(R.id.ivChoose);
      if (ivChoose == null) {
        id = R.id.ivChoose;
        break missingId;
      }

      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }

      // rlRoot is not looked up by id: it is the root cast directly, so rlRoot and getRoot() are
      // the same object, and a root of another type throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field passed to the constructor is null.
      return new ItemResultDeleteBinding((RelativeLayout) rootView, ivChoose, ivImg, rlRoot, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
