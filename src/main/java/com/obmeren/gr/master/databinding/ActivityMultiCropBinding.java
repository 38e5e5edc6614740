/*
 * Gives typed access to the views of the activity_multi_crop layout, including a ViewPager and a
 * row of RelativeLayout containers. inflate creates the layout and passes its root to bind. bind
 * resolves sixteen child views by id in a fixed order and passes them to the private constructor,
 * and the result keeps these references unchanged for its lifetime. getRoot returns the outer
 * RelativeLayout, and a missing id stops binding with an exception naming it.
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

public final class ActivityMultiCropBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts it before storing it, so it is always a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlRetry;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the androidx ViewPager, so the view at this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, with every argument already checked for null, so each public field holds
   * a real view from the first moment it can be read.
   */
  private ActivityMultiCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlAuto, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlNext,
      @NonNull RelativeLayout rlRetry, @NonNull RelativeLayout rlRotateLeft,
      @NonNull RelativeLayout rlSelectAll, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvNumber, @NonNull TextView tvRotateLeft, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.rlAuto = rlAuto;
    this.rlBack = rlBack;
    this.rlDelete = rlDelete;
    this.rlNext = rlNext;
    this.rlRetry = rlRetry;
    this.rlRotateLeft = rlRotateLeft;
    this.rlSelectAll = rlSelectAll;
    this.rlTop = rlTop;
    this.tvNumber = tvNumber;
    this.tvRotateLeft = tvRotateLeft;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the field itself, the same object bind received, so whatever container it is added
    // to shows the whole bound layout.
    return rootView;
  }

  @NonNull
  public static ActivityMultiCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and the caller is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets back the layout root rather than parent; a
    // non-null parent still lets the inflater create layout params matching that parent.
    View root = inflater.inflate(R.layout.activity_multi_crop, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here only when asked, and it needs a parent; the root is added
      // as the last child before bind checks the ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiCropBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null result breaks out with id holding the id that failed. The return inside runs only
    // after all sixteen lookups succeed, so the statements after this block handle only the
    // failure.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlAuto;
      RelativeLayout rlAuto = rootView.findViewById(id);
      if (rlAuto == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = rootView.findViewById(id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rlRetry;
      RelativeLayout rlRetry = rootView.findViewById(id);
      if (rlRetry == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = rootView.findViewById(id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlSelectAll;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRotateLeft;
      TextView tvRotateLeft = rootView.findViewById(id);
      if (tvRotateLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Like every lookup here, the generic result is cast on assignment, so a non-ViewPager at
      // this id throws ClassCastException before the null check is reached.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's outermost element is not a RelativeLayout,
      // even when all sixteen child views were found.
      return new ActivityMultiCropBinding((RelativeLayout) rootView, ivClose, ivLeft, ivRight,
          llBottom, rlAuto, rlBack, rlDelete, rlNext, rlRetry, rlRotateLeft, rlSelectAll, rlTop,
          tvNumber, tvRotateLeft, tvTitle, viewPager);
    }
    // Converts the failed id into its package:type/entry resource name, so a layout without
    // viewPager produces a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it travels out through bind and both inflate overloads without being declared;
    // only the first missing id in lookup order appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
