/*
 * Maps the eleven views of the activity_guide layout, six ImageViews and five RelativeLayouts,
 * onto final fields of a binding whose root is a RelativeLayout. inflate creates the tree and
 * delegates to bind, and bind can also wrap a tree built elsewhere. bind checks the ids one by one
 * in declaration order and constructs the binding only after every lookup succeeds, so no field is
 * ever null.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found within this tree by id, not necessarily
   * its direct children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final RelativeLayout rlScanDoc;

  @NonNull
  public final RelativeLayout rlScanWord;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Takes the views in the same order bind finds them; the arguments are stored as given, with the
   * null checks done by bind beforehand.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull RelativeLayout rlCard,
      @NonNull RelativeLayout rlPdf, @NonNull RelativeLayout rlScanDoc,
      @NonNull RelativeLayout rlScanWord, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.rlCard = rlCard;
    this.rlPdf = rlPdf;
    this.rlScanDoc = rlScanDoc;
    this.rlScanWord = rlScanWord;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it only supplies LayoutParams for the new top view. Attaching is
    // done separately by addView, so inflate still returns that top view for bind. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv1;
      // findViewById searches rootView and all of its descendants. The result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // instead of reaching the null check.
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rlPdf;
      RelativeLayout rlPdf = rootView.findViewById(id);
      if (rlPdf == null) {
        break missingId;
      }

      id = R.id.rlScanDoc;
      RelativeLayout rlScanDoc = rootView.findViewById(id);
      if (rlScanDoc == null) {
        break missingId;
      }

      id = R.id.rlScanWord;
      RelativeLayout rlScanWord = rootView.findViewById(id);
      if (rlScanWord == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, ivBack, ivTop,
          rlCard, rlPdf, rlScanDoc, rlScanWord, rlTop);
    }
    // Only a break reaches here, with id holding the first missing view; if rlPdf and rlTop were
    // both absent, the lookups stop at rlPdf and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
