/*
 * Binds the activity_crop layout to thirty typed view references under a RelativeLayout root,
 * including the custom CropView and PinchImageView types. The two inflate overloads inflate the
 * layout and pass its root to bind. Bind looks up each ID in a fixed order and builds the binding
 * only once all thirty were found, so code holding an instance can use every field without null
 * checks. Several fields are typed as plain View and are accepted whatever class the layout gives
 * them, while the rest must match their declared class.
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
import com.obmeren.ui.view.PinchImageView;
import com.obmeren.ui.view.crop.CropView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind takes it without a cast; left, right, top and lineView follow the
   * same rule.
   */
  @NonNull
  public final View bottom;

  /**
   * The layout view with this ID must be a CropView or a subclass, otherwise bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CropView cropImageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivColor;

  /**
   * Same rule as cropImageView, applied to PinchImageView.
   */
  @NonNull
  public final PinchImageView ivImgResult;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final View left;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View right;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlImgContain;

  @NonNull
  public final RelativeLayout rlImgResult;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGuideConfirm;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull CropView cropImageView, @NonNull ImageView ivClose, @NonNull ImageView ivColor,
      @NonNull PinchImageView ivImgResult, @NonNull ImageView ivLoading,
      @NonNull ImageView ivVipTip, @NonNull View left, @NonNull View lineView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTip,
      @NonNull RecyclerView recyclerView, @NonNull View right, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlColor,
      @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout rlImgContain,
      @NonNull RelativeLayout rlImgResult, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlRetake,
      @NonNull RelativeLayout rlRotateLeft, @NonNull RelativeLayout rlRotateRight,
      @NonNull RelativeLayout rlTop, @NonNull View top, @NonNull TextView tvColor,
      @NonNull TextView tvGuideConfirm, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cropImageView = cropImageView;
    this.ivClose = ivClose;
    this.ivColor = ivColor;
    this.ivImgResult = ivImgResult;
    this.ivLoading = ivLoading;
    this.ivVipTip = ivVipTip;
    this.left = left;
    this.lineView = lineView;
    this.llBottom = llBottom;
    this.llTip = llTip;
    this.recyclerView = recyclerView;
    this.right = right;
    this.rlAll = rlAll;
    this.rlBottom = rlBottom;
    this.rlColor = rlColor;
    this.rlGuide = rlGuide;
    this.rlImgContain = rlImgContain;
    this.rlImgResult = rlImgResult;
    this.rlLoading = rlLoading;
    this.rlNext = rlNext;
    this.rlRetake = rlRetake;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rlTop = rlTop;
    this.top = top;
    this.tvColor = tvColor;
    this.tvGuideConfirm = tvGuideConfirm;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent, while
    // parent still supplies layout params. If attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws, the root stays added to parent
      // and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup jumps past the return to the error path below, leaving id
    // at the ID that failed.
    missingId: {
      id = R.id.bottom;
      // findViewById returns null when no view under rootView, including rootView itself, has this
      // ID.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropView cropImageView = (CropView) rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = (ImageView) rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivImgResult;
      PinchImageView ivImgResult = (PinchImageView) rootView.findViewById(id);
      if (ivImgResult == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivVipTip;
      ImageView ivVipTip = (ImageView) rootView.findViewById(id);
      if (ivVipTip == null) {
        break missingId;
      }

      id = R.id.left;
      View left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = (LinearLayout) rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      View right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = (RelativeLayout) rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlColor;
      RelativeLayout rlColor = (RelativeLayout) rootView.findViewById(id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      RelativeLayout rlGuide = (RelativeLayout) rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rlImgContain;
      RelativeLayout rlImgContain = (RelativeLayout) rootView.findViewById(id);
      if (rlImgContain == null) {
        break missingId;
      }

      id = R.id.rlImgResult;
      RelativeLayout rlImgResult = (RelativeLayout) rootView.findViewById(id);
      if (rlImgResult == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = (RelativeLayout) rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = (RelativeLayout) rootView.findViewById(id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = (RelativeLayout) rootView.findViewById(id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlRotateRight;
      RelativeLayout rlRotateRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateRight == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = (TextView) rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvGuideConfirm;
      TextView tvGuideConfirm = (TextView) rootView.findViewById(id);
      if (tvGuideConfirm == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a RelativeLayout,
      // even after all thirty lookups succeeded.
      return new ActivityCropBinding((RelativeLayout) rootView, bottom, cropImageView, ivClose,
          ivColor, ivImgResult, ivLoading, ivVipTip, left, lineView, llBottom, llTip, recyclerView,
          right, rlAll, rlBottom, rlColor, rlGuide, rlImgContain, rlImgResult, rlLoading, rlNext,
          rlRetake, rlRotateLeft, rlRotateRight, rlTop, top, tvColor, tvGuideConfirm, tvNumber,
          tvTitle);
    }
    // Worked case: if the first twenty-nine views exist and tvTitle does not, id equals
    // R.id.tvTitle here, and the resource name of that ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of inflate and bind
    // never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
