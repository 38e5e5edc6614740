/*
 * Gives an activity typed access to the 22 child views of the activity_scanner_count_result
 * layout, whose root is a RelativeLayout. The inflate methods build the tree from
 * R.layout.activity_scanner_count_result and pass its root to bind. bind checks the children one
 * by one in a fixed order and, only when all are found, calls the private constructor. The
 * constructor stores each view in a public final field that is set once.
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
import com.obmeren.ui.view.ScanPinchImageView;

public final class ActivityScannerCountResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGood;

  /**
   * Declared with the ScanPinchImageView type, so the view carrying R.id.ivImg must be that class
   * or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ScanPinchImageView ivImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final RelativeLayout rlImgContain;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlSuggest;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopNum;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Takes the root plus all 22 children in the same order as the fields. Several arguments share a
   * type, so swapping two of them here or at the call in bind would still compile but bind the
   * wrong views.
   */
  private ActivityScannerCountResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBad, @NonNull ImageView ivClose, @NonNull ImageView ivGood,
      @NonNull ScanPinchImageView ivImg, @NonNull ImageView ivMore,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llSuggest,
      @NonNull RelativeLayout rlBottomInfo, @NonNull RelativeLayout rlImgContain,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlSuggest,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopNum, @NonNull TextView tvBad,
      @NonNull TextView tvDate, @NonNull TextView tvGood, @NonNull TextView tvInfo,
      @NonNull TextView tvRemark, @NonNull TextView tvReset, @NonNull TextView tvRetake,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBad = ivBad;
    this.ivClose = ivClose;
    this.ivGood = ivGood;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.llCount = llCount;
    this.llSuggest = llSuggest;
    this.rlBottomInfo = rlBottomInfo;
    this.rlImgContain = rlImgContain;
    this.rlMore = rlMore;
    this.rlSuggest = rlSuggest;
    this.rlTop = rlTop;
    this.rlTopNum = rlTopNum;
    this.tvBad = tvBad;
    this.tvDate = tvDate;
    this.tvGood = tvGood;
    this.tvInfo = tvInfo;
    this.tvRemark = tvRemark;
    this.tvReset = tvReset;
    this.tvRetake = tvRetake;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout parameters derived from a parent and is not
   * attached anywhere, leaving the caller to place it, for example via setContentView.
   */
  @NonNull
  public static ActivityScannerCountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of the parent. When
    // attachToParent is true the root is added by hand after inflation, with layout parameters
    // already generated from parent.
    View root = inflater.inflate(R.layout.activity_scanner_count_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerCountResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before calling findViewById, so a break leaves id naming the view
    // that was not found. With rlMore missing, the block exits after the tenth lookup, the
    // exception names R.id.rlMore, and the remaining twelve are never searched.
    missingId: {
      id = R.id.ivBad;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout, not only as direct children.
      ImageView ivBad = rootView.findViewById(id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ScanPinchImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llSuggest;
      LinearLayout llSuggest = rootView.findViewById(id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.rlBottomInfo;
      RelativeLayout rlBottomInfo = rootView.findViewById(id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.rlImgContain;
      RelativeLayout rlImgContain = rootView.findViewById(id);
      if (rlImgContain == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rlSuggest;
      RelativeLayout rlSuggest = rootView.findViewById(id);
      if (rlSuggest == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTopNum;
      RelativeLayout rlTopNum = rootView.findViewById(id);
      if (rlTopNum == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextView tvRetake = rootView.findViewById(id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the root must be a RelativeLayout or
      // this cast throws.
      return new ActivityScannerCountResultBinding((RelativeLayout) rootView, ivBad, ivClose,
          ivGood, ivImg, ivMore, llCount, llSuggest, rlBottomInfo, rlImgContain, rlMore, rlSuggest,
          rlTop, rlTopNum, tvBad, tvDate, tvGood, tvInfo, tvRemark, tvReset, tvRetake, tvSave,
          tvShare);
    }
    // getResourceName turns the numeric ID back into its resource name, so the
    // NullPointerException message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
