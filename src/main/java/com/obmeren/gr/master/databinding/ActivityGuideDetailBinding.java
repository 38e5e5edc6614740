/*
 * Gives typed access to the five views of the activity_guide_detail layout, rooted at a
 * LinearLayout, including a SubsamplingScaleImageView from the subsampling-scale-image-view
 * library. inflate builds the tree and hands it to bind. bind resolves ivBack, ivDetail, rlTop,
 * tvFuncName and tvTitle in that order and either returns a binding with all of them set or
 * throws.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obmeren.gr.master.R;

public final class ActivityGuideDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as the library view class, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SubsamplingScaleImageView ivDetail;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvTitle;

  private ActivityGuideDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SubsamplingScaleImageView ivDetail, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvFuncName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.rlTop = rlTop;
    this.tvFuncName = tvFuncName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the new tree detached and without parent-derived LayoutParams;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout's top view, which bind
    // casts to LinearLayout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      SubsamplingScaleImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      TextView tvFuncName = rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGuideDetailBinding((LinearLayout) rootView, ivBack, ivDetail, rlTop,
          tvFuncName, tvTitle);
    }
    // The numeric id of the first missing view becomes its resource name here, so the
    // NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
