/*
 * Gives callers direct, typed references to the views of the activity_water_mark_preview layout,
 * so they read fields instead of searching the view tree each time. Both inflate methods build the
 * tree from that layout and pass its root to bind. bind looks up fifteen child views by id, throws
 * as soon as one is absent, and hands them all, with the root, to the private constructor. A
 * caller inflates once, or binds an existing tree, then uses getRoot as the content view and the
 * public fields for listeners and values.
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
import androidx.viewpager.widget.ViewPager;

import com.obmeren.gr.master.R;
import com.obmeren.ui.view.HProgressView;

public final class ActivityWaterMarkPreviewBinding implements ViewBinding {

/**
 * Root of the bound tree, kept as a RelativeLayout because bind casts the view it receives to that
 * type; a layout with another top element would make bind throw ClassCastException.
 */
@NonNull
private final RelativeLayout rootView;

/**
 * Every view field is final and set once in the constructor, so a binding always refers to the
 * tree it was built from; a new tree needs a new binding.
 */
@NonNull
public final ImageView ivBack;

@NonNull
public final ImageView ivLeft;

@NonNull
public final ImageView ivRight;

@NonNull
public final ImageView ivVipTip;

@NonNull
public final LinearLayout llBottom;

@NonNull
public final LinearLayout llColorContain;

@NonNull
public final HProgressView progressAlpha;

@NonNull
public final HProgressView progressSize;

@NonNull
public final RelativeLayout rlTop;

@NonNull
public final TextView tvAlphaPercent;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvNumber;

@NonNull
public final TextView tvSave;

@NonNull
public final TextView tvSizePercent;

@NonNull
public final ViewPager viewPager;

/**
 * Private, so instances come only from bind, which has already checked each argument for null.
 */
private ActivityWaterMarkPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
    @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivVipTip,
    @NonNull LinearLayout llBottom, @NonNull LinearLayout llColorContain,
    @NonNull HProgressView progressAlpha, @NonNull HProgressView progressSize,
    @NonNull RelativeLayout rlTop, @NonNull TextView tvAlphaPercent, @NonNull TextView tvName,
    @NonNull TextView tvNumber, @NonNull TextView tvSave, @NonNull TextView tvSizePercent,
    @NonNull ViewPager viewPager) {
  this.rootView = rootView;
  this.ivBack = ivBack;
  this.ivLeft = ivLeft;
  this.ivRight = ivRight;
  this.ivVipTip = ivVipTip;
  this.llBottom = llBottom;
  this.llColorContain = llColorContain;
  this.progressAlpha = progressAlpha;
  this.progressSize = progressSize;
  this.rlTop = rlTop;
  this.tvAlphaPercent = tvAlphaPercent;
  this.tvName = tvName;
  this.tvNumber = tvNumber;
  this.tvSave = tvSave;
  this.tvSizePercent = tvSizePercent;
  this.viewPager = viewPager;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Passes no parent, so the root's layout parameters from the XML are not resolved against any
 * container, and the caller must attach the returned root itself.
 */
@NonNull
public static ActivityWaterMarkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityWaterMarkPreviewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, so a non-null parent still supplies the root's layout
  // parameters but the child is added by the explicit addView below; parent must be non-null
  // whenever attachToParent is true.
  View root = inflater.inflate(R.layout.activity_water_mark_preview, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityWaterMarkPreviewBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // id is set before each lookup, so a failed check leaves it naming that view; for example, with
  // ivBack and ivLeft present but ivRight absent, the block exits at the third check with id equal
  // to R.id.ivRight and later views are never looked up.
  missingId: {
    id = R.id.ivBack;
    ImageView ivBack = rootView.findViewById(id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.ivLeft;
    ImageView ivLeft = rootView.findViewById(id);
    if (ivLeft == null) {
      break missingId;
    }

    id = R.id.ivRight;
    ImageView ivRight = rootView.findViewById(id);
    if (ivRight == null) {
      break missingId;
    }

    id = R.id.ivVipTip;
    ImageView ivVipTip = rootView.findViewById(id);
    if (ivVipTip == null) {
      break missingId;
    }

    id = R.id.llBottom;
    LinearLayout llBottom = rootView.findViewById(id);
    if (llBottom == null) {
      break missingId;
    }

    id = R.id.llColorContain;
    LinearLayout llColorContain = rootView.findViewById(id);
    if (llColorContain == null) {
      break missingId;
    }

    id = R.id.progressAlpha;
    HProgressView progressAlpha = rootView.findViewById(id);
    if (progressAlpha == null) {
      break missingId;
    }

    id = R.id.progressSize;
    HProgressView progressSize = rootView.findViewById(id);
    if (progressSize == null) {
      break missingId;
    }

    id = R.id.rlTop;
    RelativeLayout rlTop = rootView.findViewById(id);
    if (rlTop == null) {
      break missingId;
    }

    id = R.id.tvAlphaPercent;
    TextView tvAlphaPercent = rootView.findViewById(id);
    if (tvAlphaPercent == null) {
      break missingId;
    }

    id = R.id.tvName;
    TextView tvName = rootView.findViewById(id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tvNumber;
    TextView tvNumber = rootView.findViewById(id);
    if (tvNumber == null) {
      break missingId;
    }

    id = R.id.tvSave;
    TextView tvSave = rootView.findViewById(id);
    if (tvSave == null) {
      break missingId;
    }

    id = R.id.tvSizePercent;
    TextView tvSizePercent = rootView.findViewById(id);
    if (tvSizePercent == null) {
      break missingId;
    }

    id = R.id.viewPager;
    ViewPager viewPager = rootView.findViewById(id);
    if (viewPager == null) {
      break missingId;
    }

    return new ActivityWaterMarkPreviewBinding((RelativeLayout) rootView, ivBack, ivLeft, ivRight,
        ivVipTip, llBottom, llColorContain, progressAlpha, progressSize, rlTop, tvAlphaPercent,
        tvName, tvNumber, tvSave, tvSizePercent, viewPager);
  }
  // getResourceName turns the integer id into its full package:id/entry name, so the message names
  // the missing view, ending in id/ivRight in the case above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
