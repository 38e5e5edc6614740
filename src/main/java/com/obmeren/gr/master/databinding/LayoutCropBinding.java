/*
 * Inflates or wraps the layout_crop layout and exposes its FrameLayout root together with a
 * CoverView, a MyImageView and four ImageViews. Both custom types are imported from the
 * com.obmeren.ui.view.crop package. LayoutCropRectBinding uses classes with the same simple names
 * from croprect, so the imports alone decide which classes are bound. Both inflate overloads end
 * in bind, which resolves all six ids in order and builds the binding only if each one is found.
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
import com.obmeren.ui.view.crop.CoverView;
import com.obmeren.ui.view.crop.MyImageView;

public final class LayoutCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id cover must be an instance of the crop package's CoverView. Otherwise the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final CoverView cover;

  @NonNull
  public final ImageView ivBottomMiddle;

  /**
   * Declared as MyImageView, not ImageView, so callers get that class's own members without a
   * cast. The layout's ivImg view must be of that type.
   */
  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final ImageView ivLeftMiddle;

  @NonNull
  public final ImageView ivRightMiddle;

  @NonNull
  public final ImageView ivTopMiddle;

  private LayoutCropBinding(@NonNull FrameLayout rootView, @NonNull CoverView cover,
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
  public static LayoutCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching set to false keeps control of attaching in the lines below. Those
    // lines require a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Looked up first, so when several views are missing the exception always names cover if it
      // is among them.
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

      // The layout's root must be a FrameLayout, the type getRoot returns; any other root fails
      // this cast after every lookup has succeeded.
      return new LayoutCropBinding((FrameLayout) rootView, cover, ivBottomMiddle, ivImg,
          ivLeftMiddle, ivRightMiddle, ivTopMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
