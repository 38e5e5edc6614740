/*
 * Gives typed access to the activity_signature layout: a RelativeLayout root holding two
 * ImageViews, a top RelativeLayout, a SignatureView and two TextViews. inflate builds the tree,
 * can add it to a parent, and passes it to bind. bind resolves all six children before calling the
 * private constructor, so every public field of a returned binding is non-null. A missing id stops
 * binding with a NullPointerException that names it.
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
import com.obmeren.ui.view.SignatureView;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Declared as SignatureView, so the view under this id in the layout must be that class or a
   * subclass; any other view there fails the cast made on assignment in bind.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvComplete;

  private ActivitySignatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivVipTip, @NonNull RelativeLayout rlTop,
      @NonNull SignatureView signatureView, @NonNull TextView tvClear, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVipTip = ivVipTip;
    this.rlTop = rlTop;
    this.signatureView = signatureView;
    this.tvClear = tvClear;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below is the only place the tree joins
    // the parent; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVipTip;
      ImageView ivVipTip = rootView.findViewById(id);
      if (ivVipTip == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignatureView signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast then requires the root of the bound
      // tree to be a RelativeLayout.
      return new ActivitySignatureBinding((RelativeLayout) rootView, ivClose, ivVipTip, rlTop,
          signatureView, tvClear, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
