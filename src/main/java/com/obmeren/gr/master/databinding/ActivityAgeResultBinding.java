/*
 * Wraps the activity_age_result layout in a holder of typed, non-null references to its root
 * RelativeLayout and ten child views, so callers read fields instead of calling findViewById
 * themselves. Both inflate overloads build the view tree and pass it to bind. bind looks each
 * child up once by id, in a fixed order, and fails fast if any is absent. The constructor is
 * private, so bind is the only way an instance is made, and the final fields stay tied to the tree
 * that was bound.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityAgeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlurClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImgH;

  @NonNull
  public final ImageView ivImgV;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final RelativeLayout rlBlur;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private ActivityAgeResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlurClose,
      @NonNull ImageView ivClose, @NonNull ImageView ivImgH, @NonNull ImageView ivImgV,
      @NonNull ImageView ivUnlock, @NonNull RelativeLayout rlBlur,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    // Each reference is stored exactly as bind found it and is never looked up again, so a view
    // removed from the tree later still stays in its field.
    this.rootView = rootView;
    this.ivBlurClose = ivBlurClose;
    this.ivClose = ivClose;
    this.ivImgH = ivImgH;
    this.ivImgV = ivImgV;
    this.ivUnlock = ivUnlock;
    this.rlBlur = rlBlur;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with a null parent the inflater has no parent to take layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when a parent is given, lets the parent supply
    // layout params while the inflater still returns the layout's own root rather than the parent,
    // which bind needs; attaching is done by hand below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_age_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path; id is set before each
    // findViewById, so after a break it still holds the id that came back null. Lookups run in
    // field order, so only the first missing view is reported: if tvSave and tvShare were both
    // absent, the message names tvSave.
    missingId: {
      id = R.id.ivBlurClose;
      ImageView ivBlurClose = (ImageView) rootView.findViewById(id);
      if (ivBlurClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImgH;
      ImageView ivImgH = (ImageView) rootView.findViewById(id);
      if (ivImgH == null) {
        break missingId;
      }

      id = R.id.ivImgV;
      ImageView ivImgV = (ImageView) rootView.findViewById(id);
      if (ivImgV == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = (ImageView) rootView.findViewById(id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.rlBlur;
      RelativeLayout rlBlur = (RelativeLayout) rootView.findViewById(id);
      if (rlBlur == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so binding a tree whose root is another type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityAgeResultBinding((RelativeLayout) rootView, ivBlurClose, ivClose, ivImgH,
          ivImgV, ivUnlock, rlBlur, rlBottom, rlTop, tvSave, tvShare);
    }
    // getResourceName turns the numeric id kept from the failed lookup into a readable name of the
    // form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
