/*
 * Binds the activity_test_select_error layout to typed final fields; its views include a CropView
 * alongside a title bar of image and text views. inflate creates the tree and forwards its root to
 * bind. bind resolves each view and calls the private constructor only when none is missing, so no
 * instance is ever left partly filled.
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
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;
import com.obmeren.ui.view.croprect.CropView;

public final class ActivityTestSelectErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityTestSelectErrorBinding(@NonNull LinearLayout rootView,
      @NonNull CropView cropView, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvOrigin, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvOrigin = tvOrigin;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSelectErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSelectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false and done afterward so bind always gets this layout's root. Asking to
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_test_select_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSelectErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. cropView is checked first, so if it is absent the
    // error names it even when later views are also missing.
    missingId: {
      id = R.id.cropView;
      // A view under this id of a class other than CropView throws ClassCastException here, not
      // the missing-view error.
      CropView cropView = (CropView) rootView.findViewById(id);
      if (cropView == null) {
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

      id = R.id.tvOrigin;
      TextView tvOrigin = (TextView) rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only here is rootView cast to LinearLayout, after every lookup has passed.
      return new ActivityTestSelectErrorBinding((LinearLayout) rootView, cropView, ivClose, rlTop,
          tvOrigin, tvSave, tvTitle);
    }
    // id still holds the failing lookup, turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
