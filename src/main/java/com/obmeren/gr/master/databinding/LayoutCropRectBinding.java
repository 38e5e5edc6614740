/*
 * Inflates or wraps the layout_crop_rect layout and exposes its FrameLayout root, a CoverView, a
 * MyImageView and four ImageViews. Both custom types come from the com.obmeren.ui.view.croprect
 * package, not from crop, even though their simple names match those used by LayoutCropBinding.
 * The inflate overloads only create the tree and then call bind. bind looks up the six ids in
 * declaration order and stops at the first one it cannot find.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;
import com.obmeren.ui.view.croprect.CoverView;
import com.obmeren.ui.view.croprect.MyImageView;

public final class LayoutCropRectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id cover must be the croprect CoverView or a subclass of it. A CoverView from
   * another package fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CoverView cover;

  @NonNull
  public final ImageView ivBottomMiddle;

  /**
   * Typed as the croprect MyImageView so callers get its own members without a cast. The layout
   * must declare ivImg with that class.
   */
  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final ImageView ivLeftMiddle;

  @NonNull
  public final ImageView ivRightMiddle;

  @NonNull
  public final ImageView ivTopMiddle;

  private LayoutCropRectBinding(@NonNull FrameLayout rootView, @NonNull CoverView cover,
      @NonNull ImageView ivBottomMiddle, @NonNull MyImageView ivImg,
      @NonNull ImageView ivLeftMiddle, @NonNull ImageView ivRightMiddle,
      @NonNull ImageView ivTopMiddle) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivBottomMiddle = ivBottomMiddle;
    this.ivImg = ivImg;
    this.ivLeftMiddle = ivLeftMiddle;
    this.ivRightMiddle = ivRightMiddle;
    this.ivTopMiddle = ivTopMiddle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropRectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the root detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCropRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done manually below, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_crop_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropRectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The first id checked. Its position in the sequence decides which id the exception reports
      // when more than one view is missing.
      id = R.id.cover;
      CoverView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivBottomMiddle;
      ImageView ivBottomMiddle = rootView.findViewById(id);
      if (ivBottomMiddle == null) {
        break missingId;
      }

      id = R.id.ivImg;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLeftMiddle;
      ImageView ivLeftMiddle = rootView.findViewById(id);
      if (ivLeftMiddle == null) {
        break missingId;
      }

      id = R.id.ivRightMiddle;
      ImageView ivRightMiddle = rootView.findViewById(id);
      if (ivRightMiddle == null) {
        break missingId;
      }

      id = R.id.ivTopMiddle;
      ImageView ivTopMiddle = rootView.findViewById(id);
      if (ivTopMiddle == null) {
        break missingId;
      }

      // The root must be a FrameLayout to match getRoot; any other root type fails this cast.
      return new LayoutCropRectBinding((FrameLayout) rootView, cover, ivBottomMiddle, ivImg,
          ivLeftMiddle, ivRightMiddle, ivTopMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
