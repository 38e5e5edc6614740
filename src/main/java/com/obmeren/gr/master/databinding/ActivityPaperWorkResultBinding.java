/*
 * Connects the views of the activity_paper_work_result layout to typed final fields, so callers
 * read them without doing their own lookups. Both inflate overloads build the view tree and hand
 * its root to bind, and bind can also be called on its own for a tree inflated elsewhere. bind
 * searches the tree for each required id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. When every view is found, bind passes them all to
 * the private constructor. Instances never change after construction, and getRoot returns the
 * tree's top view.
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

/**
 * Holds one reference per required view; because only bind calls the constructor and bind rejects
 * any null lookup, every field of a built instance refers to a real view.
 */
public final class ActivityPaperWorkResultBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed view to that type before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewTip;

  @NonNull
  public final ImageView ivResultImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llColorContain;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottom1;

  @NonNull
  public final RelativeLayout rlBottom2;

  @NonNull
  public final RelativeLayout rlBuyVip;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlStep1;

  @NonNull
  public final RelativeLayout rlStep2;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private ActivityPaperWorkResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoading, @NonNull ImageView ivPreview, @NonNull ImageView ivPreviewTip,
      @NonNull ImageView ivResultImg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llColorContain, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlBottom1, @NonNull RelativeLayout rlBottom2,
      @NonNull RelativeLayout rlBuyVip, @NonNull RelativeLayout rlResult,
      @NonNull RelativeLayout rlRetake, @NonNull RelativeLayout rlRotateLeft,
      @NonNull RelativeLayout rlRotateRight, @NonNull RelativeLayout rlSave,
      @NonNull RelativeLayout rlStep1, @NonNull RelativeLayout rlStep2,
      @NonNull RelativeLayout rlTop, @NonNull TextView tv1, @NonNull TextView tvNext,
      @NonNull TextView tvProgressTip, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.ivPreview = ivPreview;
    this.ivPreviewTip = ivPreviewTip;
    this.ivResultImg = ivResultImg;
    this.llBottom = llBottom;
    this.llColorContain = llColorContain;
    this.rlBottom = rlBottom;
    this.rlBottom1 = rlBottom1;
    this.rlBottom2 = rlBottom2;
    this.rlBuyVip = rlBuyVip;
    this.rlResult = rlResult;
    this.rlRetake = rlRetake;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rlSave = rlSave;
    this.rlStep1 = rlStep1;
    this.rlStep2 = rlStep2;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tvNext = tvNext;
    this.tvProgressTip = tvProgressTip;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityPaperWorkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperWorkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, so parent only supplies layout
    // params for the root; the attach itself is the addView below, and bind then runs on the root
    // either way.
    View root = inflater.inflate(R.layout.activity_paper_work_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 24 required ids. A view of another class at one of these
   * ids fails with ClassCastException at its assignment, because the generic findViewById result
   * is cast there. A root that is not a RelativeLayout fails at the final cast, after all lookups
   * have passed.
   */
  @NonNull
  public static ActivityPaperWorkResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it only runs when a
    // lookup came back null, with id still holding that lookup's value. For example, if ivClose is
    // found but ivLoading is not, id is R.id.ivLoading at the break and the exception names
    // ivLoading. Later ids are never looked up, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPreviewTip;
      ImageView ivPreviewTip = rootView.findViewById(id);
      if (ivPreviewTip == null) {
        break missingId;
      }

      id = R.id.ivResultImg;
      ImageView ivResultImg = rootView.findViewById(id);
      if (ivResultImg == null) {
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

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlBottom1;
      RelativeLayout rlBottom1 = rootView.findViewById(id);
      if (rlBottom1 == null) {
        break missingId;
      }

      id = R.id.rlBottom2;
      RelativeLayout rlBottom2 = rootView.findViewById(id);
      if (rlBottom2 == null) {
        break missingId;
      }

      id = R.id.rlBuyVip;
      RelativeLayout rlBuyVip = rootView.findViewById(id);
      if (rlBuyVip == null) {
        break missingId;
      }

      id = R.id.rlResult;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = rootView.findViewById(id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = rootView.findViewById(id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlRotateRight;
      RelativeLayout rlRotateRight = rootView.findViewById(id);
      if (rlRotateRight == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlStep1;
      RelativeLayout rlStep1 = rootView.findViewById(id);
      if (rlStep1 == null) {
        break missingId;
      }

      id = R.id.rlStep2;
      RelativeLayout rlStep2 = rootView.findViewById(id);
      if (rlStep2 == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProgressTip;
      TextView tvProgressTip = rootView.findViewById(id);
      if (tvProgressTip == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast assumes the top element of the passed
      // tree is a RelativeLayout.
      return new ActivityPaperWorkResultBinding((RelativeLayout) rootView, ivClose, ivLoading,
          ivPreview, ivPreviewTip, ivResultImg, llBottom, llColorContain, rlBottom, rlBottom1,
          rlBottom2, rlBuyVip, rlResult, rlRetake, rlRotateLeft, rlRotateRight, rlSave, rlStep1,
          rlStep2, rlTop, tv1, tvNext, tvProgressTip, tvShare, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message carries the id's
    // entry name rather than its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
