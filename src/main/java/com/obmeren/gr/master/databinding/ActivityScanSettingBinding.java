/*
 * Holds typed references to the views of the activity_scan_setting layout: four image views and
 * the top RelativeLayout under a LinearLayout root. Both inflate methods build the tree and pass
 * its root to bind. bind looks up each child by ID, stops at the first one missing, and otherwise
 * hands all of them to the private constructor.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityScanSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAutoCamera;

  @NonNull
  public final ImageView ivCameraCrop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpenCamera;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded;
   * every field is therefore non-null for the object's whole life.
   */
  private ActivityScanSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAutoCamera, @NonNull ImageView ivCameraCrop, @NonNull ImageView ivClose,
      @NonNull ImageView ivOpenCamera, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.ivAutoCamera = ivAutoCamera;
    this.ivCameraCrop = ivCameraCrop;
    this.ivClose = ivClose;
    this.ivOpenCamera = ivOpenCamera;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the new root. The parent still supplies layout parameters, and addView
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_scan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup just tried, so breaking out reports the first missing
    // view; if ivCameraCrop is absent, id still equals R.id.ivCameraCrop when the exception is
    // built.
    missingId: {
      id = R.id.ivAutoCamera;
      ImageView ivAutoCamera = rootView.findViewById(id);
      if (ivAutoCamera == null) {
        break missingId;
      }

      id = R.id.ivCameraCrop;
      ImageView ivCameraCrop = rootView.findViewById(id);
      if (ivCameraCrop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOpenCamera;
      ImageView ivOpenCamera = rootView.findViewById(id);
      if (ivOpenCamera == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityScanSettingBinding((LinearLayout) rootView, ivAutoCamera, ivCameraCrop,
          ivClose, ivOpenCamera, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
