/*
 * Holds direct references to every identified view in the activity_single_preview layout, so
 * callers reach them as typed fields instead of repeated lookups. Callers get an instance through
 * inflate, which builds the layout and passes its root to bind, or call bind directly on a root
 * that already exists. bind resolves each view by its id and calls the private constructor only
 * when all of them are found, so every public field is non-null for the life of the object. A
 * missing view ends binding with a NullPointerException naming that view's resource, and a root
 * that is not a RelativeLayout fails the cast in bind.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivitySinglePreviewBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; it is typed RelativeLayout because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from a view that bind
   * found under the root, so it refers to the same view object for the binding's whole lifetime.
   */
  @NonNull
  public final HorizontalScrollView bottomScroll;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final ImageView ivFilterType;

  @NonNull
  public final ImageView ivFuncVipTip;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlBottomContain;

  @NonNull
  public final RelativeLayout rlCrop;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterContain;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlFuncBottom;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvApplyComplete;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references and checks nothing itself.
   */
  private ActivitySinglePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView bottomScroll, @NonNull HorizontalScrollView filterScroll,
      @NonNull FrameLayout frameBottom, @NonNull ImageView ivApplyAll, @NonNull ImageView ivClose,
      @NonNull ImageView ivFilterIcon, @NonNull ImageView ivFilterType,
      @NonNull ImageView ivFuncVipTip, @NonNull ImageView ivImg, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLoading, @NonNull ImageView ivRight, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout rlBottomContain, @NonNull RelativeLayout rlCrop,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlFilterContain,
      @NonNull RelativeLayout rlFunc, @NonNull RelativeLayout rlFuncBottom,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlRetake,
      @NonNull RelativeLayout rlRotateLeft, @NonNull RelativeLayout rlRotateRight,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvApplyComplete, @NonNull TextView tvFuncName,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomScroll = bottomScroll;
    this.filterScroll = filterScroll;
    this.frameBottom = frameBottom;
    this.ivApplyAll = ivApplyAll;
    this.ivClose = ivClose;
    this.ivFilterIcon = ivFilterIcon;
    this.ivFilterType = ivFilterType;
    this.ivFuncVipTip = ivFuncVipTip;
    this.ivImg = ivImg;
    this.ivLeft = ivLeft;
    this.ivLoading = ivLoading;
    this.ivRight = ivRight;
    this.ll1 = ll1;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.rlBottomContain = rlBottomContain;
    this.rlCrop = rlCrop;
    this.rlFilter = rlFilter;
    this.rlFilterContain = rlFilterContain;
    this.rlFunc = rlFunc;
    this.rlFuncBottom = rlFuncBottom;
    this.rlLoading = rlLoading;
    this.rlRetake = rlRetake;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rlTop = rlTop;
    this.tvApplyComplete = tvApplyComplete;
    this.tvFuncName = tvFuncName;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, with no lookup or copying.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflater has no container to build layout parameters from, and
   * the root is left detached for the caller to attach or use as content.
   */
  @NonNull
  public static ActivitySinglePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySinglePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that match
    // the parent's type, while the returned view stays the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_single_preview, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the new root becomes the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the expected views under rootView in the order the fields are declared, and stops at
   * the first one it cannot find.
   */
  @NonNull
  public static ActivitySinglePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Every lookup writes its id to id before searching, so a break leaves id holding exactly the
    // failing view's id; the block can only be left by a break, since its last statement returns.
    missingId: {
      id = R.id.bottomScroll;
      // findViewById searches rootView and all of its descendants, so the views may sit at any
      // depth; if two views share an id, only one of them is returned.
      HorizontalScrollView bottomScroll = rootView.findViewById(id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = rootView.findViewById(id);
      // Example: if bottomScroll is found but filterScroll is not, id now equals
      // R.id.filterScroll, the break skips every remaining lookup, and the exception names
      // filterScroll even if later views are missing too.
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      FrameLayout frameBottom = rootView.findViewById(id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.ivApplyAll;
      ImageView ivApplyAll = rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = rootView.findViewById(id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.ivFilterType;
      ImageView ivFilterType = rootView.findViewById(id);
      if (ivFilterType == null) {
        break missingId;
      }

      id = R.id.ivFuncVipTip;
      ImageView ivFuncVipTip = rootView.findViewById(id);
      if (ivFuncVipTip == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rlBottomContain;
      RelativeLayout rlBottomContain = rootView.findViewById(id);
      if (rlBottomContain == null) {
        break missingId;
      }

      id = R.id.rlCrop;
      RelativeLayout rlCrop = rootView.findViewById(id);
      if (rlCrop == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterContain;
      RelativeLayout rlFilterContain = rootView.findViewById(id);
      if (rlFilterContain == null) {
        break missingId;
      }

      id = R.id.rlFunc;
      RelativeLayout rlFunc = rootView.findViewById(id);
      if (rlFunc == null) {
        break missingId;
      }

      id = R.id.rlFuncBottom;
      RelativeLayout rlFuncBottom = rootView.findViewById(id);
      if (rlFuncBottom == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvApplyComplete;
      TextView tvApplyComplete = rootView.findViewById(id);
      if (tvApplyComplete == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      TextView tvFuncName = rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is checked only at run time: a root of any other class throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new ActivitySinglePreviewBinding((RelativeLayout) rootView, bottomScroll, filterScroll,
          frameBottom, ivApplyAll, ivClose, ivFilterIcon, ivFilterType, ivFuncVipTip, ivImg, ivLeft,
          ivLoading, ivRight, ll1, llBottom, llFilter, rlBottomContain, rlCrop, rlFilter,
          rlFilterContain, rlFunc, rlFuncBottom, rlLoading, rlRetake, rlRotateLeft, rlRotateRight,
          rlTop, tvApplyComplete, tvFuncName, tvNumber, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than later when the
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
