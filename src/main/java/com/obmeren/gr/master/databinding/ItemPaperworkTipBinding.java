/*
 * Binds an item_paperwork_tip layout, a RelativeLayout root containing one ImageView with id
 * ivImg, and exposes it as a final field. Inflation feeds bind, which checks that single view and
 * either returns the binding or throws with the id's resource name.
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

public final class ItemPaperworkTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemPaperworkTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperworkTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperworkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from the inflater call so that bind always receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.item_paperwork_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperworkTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.ivImg;
      // The search covers the root and all its descendants, so the ImageView may be nested at any
      // depth.
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemPaperworkTipBinding((RelativeLayout) rootView, ivImg);
    }
    // getResourceName gives a readable name for the id that failed, which is more useful in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
