/*
 * Binds the activity_album layout to a holder of typed references: its RelativeLayout root and
 * eight children, among them a RecyclerView and two image views. An inflate call creates the tree
 * and hands it to bind. bind resolves every child by id before the private constructor runs, so a
 * holder never exists with a null field. Any absent child stops binding with an exception naming
 * that id.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContain;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContain, @NonNull ImageView ivAdClose, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutAd, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAd, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContain = adContain;
    this.ivAdClose = ivAdClose;
    this.ivClose = ivClose;
    this.layoutAd = layoutAd;
    this.recyclerView = recyclerView;
    this.rlAd = rlAd;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; passing parent only shapes its layout
    // params, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to query, so the break leaves id pointing at the view
    // that was not found. With eight lookups in this order, a layout missing only rlAd runs five
    // successful lookups and then reports rlAd.
    missingId: {
      id = R.id.adContain;
      RelativeLayout adContain = (RelativeLayout) rootView.findViewById(id);
      if (adContain == null) {
        break missingId;
      }

      id = R.id.ivAdClose;
      ImageView ivAdClose = (ImageView) rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The id layout_ad differs in spelling from the field layoutAd it fills; the error message
      // uses the id's resource name, not the field name.
      id = R.id.layout_ad;
      LinearLayout layoutAd = (LinearLayout) rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = (RelativeLayout) rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityAlbumBinding((RelativeLayout) rootView, adContain, ivAdClose, ivClose,
          layoutAd, recyclerView, rlAd, tvConfirm, tvTitle);
    }
    // The name comes from the root's Resources, so it reflects the resources the view was inflated
    // with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
