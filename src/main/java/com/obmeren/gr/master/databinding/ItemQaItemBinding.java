/*
 * Wraps an item_qa_item row: its RelativeLayout root and the tvItemTitle text. With only one child
 * to find, bind does a single lookup and throws straight away if it fails, without the labelled
 * block the other holders use.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemQaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvItemTitle;

  private ItemQaItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItemRoot,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaItemBinding bind(@NonNull View rootView) {
    // rlItemRoot is the root itself rather than a looked-up child, so rlItemRoot and getRoot()
    // return the same object. A root of another type throws ClassCastException here, before the
    // title is searched.
    RelativeLayout rlItemRoot = (RelativeLayout) rootView;

    TextView tvItemTitle = rootView.findViewById(R.id.tvItemTitle);
    if (tvItemTitle == null) {
      // Builds a message with the full resource name of tvItemTitle, so the failure points at the
      // missing view.
      String missingId = rootView.getResources().getResourceName(R.id.tvItemTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemQaItemBinding((RelativeLayout) rootView, rlItemRoot, tvItemTitle);
  }
}
