/*
 * Gives typed access to the views of the activity_modify layout. inflate builds the layout and
 * passes its root to bind, which resolves fifteen child views by id, including one ModifyImageView
 * and one PercentCircleView, and then calls the private constructor. The finished object holds
 * these references unchanged, and getRoot returns the top-level RelativeLayout. Binding stops with
 * an exception as soon as one required id cannot be found.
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
import com.obmeren.ui.view.ModifyImageView;
import com.obmeren.ui.view.PercentCircleView;

public final class ActivityModifyBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind after it has been cast to RelativeLayout, and exposed
   * through getRoot alone.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared with the app's own view class rather than ImageView, so the layout must put a
   * ModifyImageView, or a subclass of it, at this id.
   */
  @NonNull
  public final ModifyImageView ivImg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPercent;

  @NonNull
  public final ImageView ivPre;

  /**
   * Typed as plain View, so any kind of view at this id satisfies the lookup, unlike the more
   * specific fields around it.
   */
  @NonNull
  public final View percent;

  @NonNull
  public final PercentCircleView percentCircleView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final RelativeLayout rlPercent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind after all fifteen lookups have returned non-null views; it stores
   * them as given and does no checks of its own.
   */
  private ActivityModifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ModifyImageView ivImg, @NonNull ImageView ivNext, @NonNull ImageView ivPercent,
      @NonNull ImageView ivPre, @NonNull View percent,
      @NonNull PercentCircleView percentCircleView, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlContain, @NonNull RelativeLayout rlPercent,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivNext = ivNext;
    this.ivPercent = ivPercent;
    this.ivPre = ivPre;
    this.percent = percent;
    this.percentCircleView = percentCircleView;
    this.rlBack = rlBack;
    this.rlContain = rlContain;
    this.rlPercent = rlPercent;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the call returns the new root; attaching, if asked
    // for, is done separately by the step below.
    View root = inflater.inflate(R.layout.activity_modify, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root becomes parent's last
      // child before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to the id that failed. Only a full run reaches the
    // return inside, so the code after the block is the failure path.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // The generic findViewById result is cast on assignment, so a view at this id that is not a
      // ModifyImageView throws ClassCastException rather than being reported as missing.
      ModifyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPercent;
      ImageView ivPercent = rootView.findViewById(id);
      if (ivPercent == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.percent;
      View percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentCircleView;
      PercentCircleView percentCircleView = rootView.findViewById(id);
      if (percentCircleView == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlContain;
      RelativeLayout rlContain = rootView.findViewById(id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.rlPercent;
      RelativeLayout rlPercent = rootView.findViewById(id);
      if (rlPercent == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is raised here, after every child lookup has passed.
      return new ActivityModifyBinding((RelativeLayout) rootView, ivClose, ivImg, ivNext,
          ivPercent, ivPre, percent, percentCircleView, rlBack, rlContain, rlPercent, rlTop,
          tvCancel, tvConfirm, tvPercent, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id, which makes the message
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
