/*
 * Binds the activity_destory_account layout: a RelativeLayout root and six child views, among them
 * iv1, iv2 and tvDestroy. inflate builds the layout and forwards its root to bind. Bind, the only
 * caller of the private constructor, resolves the six IDs in order and fails on the first one
 * missing. A caller can also pass bind a root it inflated itself, provided that root is a
 * RelativeLayout containing all six IDs.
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

public final class ActivityDestoryAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDestroy;

  @NonNull
  public final TextView tvName;

  private ActivityDestoryAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvDestroy, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvDestroy = tvDestroy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestoryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestoryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the value returned is
    // always the layout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_destory_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestoryAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order iv1, iv2, ivClose, rlTop, tvDestroy, tvName. If iv2 is missing, the
    // block is left with id set to R.id.iv2, and the later four are never looked up.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvDestroy;
      TextView tvDestroy = (TextView) rootView.findViewById(id);
      if (tvDestroy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityDestoryAccountBinding((RelativeLayout) rootView, iv1, iv2, ivClose, rlTop,
          tvDestroy, tvName);
    }
    // getResourceName gives the full package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
