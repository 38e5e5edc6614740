/*
 * Binds the activity_scanner_model_apply layout, a LinearLayout root containing two EditText
 * fields, two image views, two RelativeLayouts and three text views. inflate builds the tree from
 * R.layout.activity_scanner_model_apply and forwards its root to bind. bind locates every view by
 * ID in a fixed order and calls the private constructor only when all nine are present; otherwise
 * it throws, naming the first absent one.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityScannerModelApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps only references, never text, so any value typed into etPhone or etTypeName
   * must be read from these views at the time it is needed.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTypeName;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUpload;

  /**
   * Parameter order matches the call in bind. etPhone and etTypeName share a type, as do several
   * ImageViews, RelativeLayouts and TextViews, so a swapped argument would still compile.
   */
  private ActivityScannerModelApplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etTypeName, @NonNull ImageView ivAddImg,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etTypeName = etTypeName;
    this.ivAddImg = ivAddImg;
    this.ivClose = ivClose;
    this.rlCount = rlCount;
    this.rlTop = rlTop;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerModelApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerModelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is always the layout root;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_scanner_model_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerModelApplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. With etTypeName missing, only etPhone is found first, the
    // break leaves id at R.id.etTypeName, and the other seven views are never searched.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTypeName;
      EditText etTypeName = rootView.findViewById(id);
      if (etTypeName == null) {
        break missingId;
      }

      id = R.id.ivAddImg;
      ImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a tree whose root is another type fails here after
      // all nine lookups have passed.
      return new ActivityScannerModelApplyBinding((LinearLayout) rootView, etPhone, etTypeName,
          ivAddImg, ivClose, rlCount, rlTop, tvName, tvNum, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
