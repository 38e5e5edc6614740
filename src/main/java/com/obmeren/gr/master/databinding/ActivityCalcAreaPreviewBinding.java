/*
 * Binds the activity_calc_area_preview layout to a holder of typed references: a LinearLayout root
 * and seventeen children, among them a CalcCoverView, image views, LinearLayouts, RelativeLayouts
 * and text views. Inflation creates the tree, and bind then looks up every child by id in a fixed
 * order before the private constructor stores them. The first absent child stops binding with an
 * exception that names its id, so a returned holder never has a null field. Unlike the other
 * holders here, the root and getRoot are typed as LinearLayout, so the root cast in bind expects
 * that type.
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
import com.obmeren.ui.view.CalcCoverView;

public final class ActivityCalcAreaPreviewBinding implements ViewBinding {
  /**
   * Kept as the layout's root; getRoot returns this LinearLayout, so callers can use it as one
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the view found under this id to CalcCoverView, so the layout must hold an
   * instance of that class or a subclass at that id.
   */
  @NonNull
  public final CalcCoverView calcCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottomScannerCount;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlForward;

  @NonNull
  public final RelativeLayout rlRotate;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCalc;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfo;

  private ActivityCalcAreaPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CalcCoverView calcCover, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivForward, @NonNull ImageView ivImg,
      @NonNull LinearLayout llBottomScannerCount, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlForward, @NonNull RelativeLayout rlRotate,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvBack, @NonNull TextView tvCalc,
      @NonNull TextView tvForward, @NonNull TextView tvTitle, @NonNull TextView tvTopInfo) {
    // All eighteen references are stored once and never looked up again, so they stay bound to the
    // tree given to bind.
    this.rootView = rootView;
    this.calcCover = calcCover;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivForward = ivForward;
    this.ivImg = ivImg;
    this.llBottomScannerCount = llBottomScannerCount;
    this.llTitle = llTitle;
    this.rlBack = rlBack;
    this.rlDelete = rlDelete;
    this.rlForward = rlForward;
    this.rlRotate = rlRotate;
    this.rlTop = rlTop;
    this.tvBack = tvBack;
    this.tvCalc = tvCalc;
    this.tvForward = tvForward;
    this.tvTitle = tvTitle;
    this.tvTopInfo = tvTopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalcAreaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: no parent is passed for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalcAreaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent;
    // when attachToParent is true the root is added to parent afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_calc_area_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalcAreaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so a break leaves id on the lookup that
    // returned null. The seventeen lookups follow field order, so a layout missing only tvTopInfo
    // runs sixteen successful lookups and then reports tvTopInfo, and with several views missing
    // only the earliest in this order is named.
    missingId: {
      id = R.id.calcCover;
      // The cast happens before the null check, so a view of another class at this id throws
      // ClassCastException here rather than reaching the missing-view path.
      CalcCoverView calcCover = (CalcCoverView) rootView.findViewById(id);
      if (calcCover == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = (ImageView) rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llBottomScannerCount;
      LinearLayout llBottomScannerCount = (LinearLayout) rootView.findViewById(id);
      if (llBottomScannerCount == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlForward;
      RelativeLayout rlForward = (RelativeLayout) rootView.findViewById(id);
      if (rlForward == null) {
        break missingId;
      }

      id = R.id.rlRotate;
      RelativeLayout rlRotate = (RelativeLayout) rootView.findViewById(id);
      if (rlRotate == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCalc;
      TextView tvCalc = (TextView) rootView.findViewById(id);
      if (tvCalc == null) {
        break missingId;
      }

      id = R.id.tvForward;
      TextView tvForward = (TextView) rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopInfo;
      TextView tvTopInfo = (TextView) rootView.findViewById(id);
      if (tvTopInfo == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityCalcAreaPreviewBinding((LinearLayout) rootView, calcCover, ivBack, ivClose,
          ivForward, ivImg, llBottomScannerCount, llTitle, rlBack, rlDelete, rlForward, rlRotate,
          rlTop, tvBack, tvCalc, tvForward, tvTitle, tvTopInfo);
    }
    // getResourceName maps the id kept from the failed lookup to a name of the form
    // package:id/entry, which is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
