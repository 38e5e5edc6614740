/*
 * Gives typed access to the eight views of the repair result layout, whose root is a LinearLayout.
 * inflate builds the layout, optionally adds it to a parent, and then calls bind. bind looks up
 * each view under the root in order and either returns a fully filled instance or throws, naming
 * the first view it could not find.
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
import com.obmeren.ui.view.SlideView;

public final class ActivityRepairResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlSlide;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SlideView slideView;

  @NonNull
  public final TextView tvTitle;

  private ActivityRepairResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLine, @NonNull ImageView ivShare, @NonNull RelativeLayout rlSave,
      @NonNull RelativeLayout rlSlide, @NonNull RelativeLayout rlTop, @NonNull SlideView slideView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivShare = ivShare;
    this.rlSave = rlSave;
    this.rlSlide = rlSlide;
    this.rlTop = rlTop;
    this.slideView = slideView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairResultBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // On a break, id still holds the id of the view that was not found. Example: if ivClose and
    // ivLine are present but ivShare is missing, the message names ivShare and the later views are
    // never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = (RelativeLayout) rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlSlide;
      RelativeLayout rlSlide = (RelativeLayout) rootView.findViewById(id);
      if (rlSlide == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.slideView;
      SlideView slideView = (SlideView) rootView.findViewById(id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class fails with a
      // ClassCastException. The argument order must follow the constructor's parameters.
      return new ActivityRepairResultBinding((LinearLayout) rootView, ivClose, ivLine, ivShare,
          rlSave, rlSlide, rlTop, slideView, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
