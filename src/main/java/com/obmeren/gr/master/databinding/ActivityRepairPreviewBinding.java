/*
 * Holds typed references to every view of the repair preview layout so that callers can reach them
 * without doing their own lookups. A caller gets an instance either from inflate, which builds the
 * layout and then hands the new root to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up each id under the root in a fixed order and fails on the first
 * view it cannot find, so a finished instance never carries a null field. The constructor is
 * private and bind is its only caller, and all fields are final, so each reference stays fixed for
 * the life of the instance.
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
import androidx.viewpager.widget.ViewPager;

import com.obmeren.gr.master.R;

public final class ActivityRepairPreviewBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. Its type is RelativeLayout because bind
   * casts the passed root to that class, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor to a view that bind found somewhere in
   * the tree under rootView.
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
  public final ImageView ivFuncVipTip;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlBottomContain;

  @NonNull
  public final RelativeLayout rlCrop;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlFilterContain;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlFuncBottom;

  @NonNull
  public final RelativeLayout rlReplace;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final TextView tvApplyComplete;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Does no checks of its own and relies on bind having already rejected every null, which is why
   * it stays private.
   */
  private ActivityRepairPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView bottomScroll, @NonNull HorizontalScrollView filterScroll,
      @NonNull FrameLayout frameBottom, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivClose, @NonNull ImageView ivFuncVipTip, @NonNull ImageView ivLeft,
      @NonNull ImageView ivReplace, @NonNull ImageView ivRight, @NonNull ImageView ivShare,
      @NonNull ImageView ivSort, @NonNull ImageView ivWater, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFilter, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlBottomContain, @NonNull RelativeLayout rlCrop,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlFilterContain,
      @NonNull RelativeLayout rlFunc, @NonNull RelativeLayout rlFuncBottom,
      @NonNull RelativeLayout rlReplace, @NonNull RelativeLayout rlRetake,
      @NonNull RelativeLayout rlRotateLeft, @NonNull RelativeLayout rlRotateRight,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlSort,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWater,
      @NonNull TextView tvApplyComplete, @NonNull TextView tvFuncName, @NonNull TextView tvNumber,
      @NonNull TextView tvReplace, @NonNull TextView tvSort, @NonNull TextView tvTitle,
      @NonNull TextView tvWater, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomScroll = bottomScroll;
    this.filterScroll = filterScroll;
    this.frameBottom = frameBottom;
    this.ivApplyAll = ivApplyAll;
    this.ivClose = ivClose;
    this.ivFuncVipTip = ivFuncVipTip;
    this.ivLeft = ivLeft;
    this.ivReplace = ivReplace;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.ivSort = ivSort;
    this.ivWater = ivWater;
    this.ll1 = ll1;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.rlAdd = rlAdd;
    this.rlBottomContain = rlBottomContain;
    this.rlCrop = rlCrop;
    this.rlDelete = rlDelete;
    this.rlFilterContain = rlFilterContain;
    this.rlFunc = rlFunc;
    this.rlFuncBottom = rlFuncBottom;
    this.rlReplace = rlReplace;
    this.rlRetake = rlRetake;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rlShare = rlShare;
    this.rlSort = rlSort;
    this.rlTop = rlTop;
    this.rlWater = rlWater;
    this.tvApplyComplete = tvApplyComplete;
    this.tvFuncName = tvFuncName;
    this.tvNumber = tvNumber;
    this.tvReplace = tvReplace;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.tvWater = tvWater;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root object that was passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ attributes get no container to be resolved against
   * and the view is attached nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityRepairPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent still
    // supplies layout params for the root, and the call returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_repair_preview, parent, false);
    // The explicit addView does the attaching. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attach, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById checks the root and then searches all its descendants. If two views share an id,
   * the first match is taken. A view of the wrong class under a matching id fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityRepairPreviewBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup leave with break while id still holds the id that
    // failed. Reaching the end of the block means all 38 views were found, and the method returns
    // from inside it. Example: if bottomScroll, filterScroll, frameBottom and ivApplyAll are found
    // but ivClose is not, the break leaves id equal to R.id.ivClose and the exception names
    // ivClose.
    missingId: {
      // id must be assigned before each lookup, because the code after the block reads it to name
      // the failure. Any added view needs a step of the same shape: assign, look up, break on
      // null.
      id = R.id.bottomScroll;
      HorizontalScrollView bottomScroll = (HorizontalScrollView) rootView.findViewById(id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = (HorizontalScrollView) rootView.findViewById(id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      FrameLayout frameBottom = (FrameLayout) rootView.findViewById(id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.ivApplyAll;
      ImageView ivApplyAll = (ImageView) rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFuncVipTip;
      ImageView ivFuncVipTip = (ImageView) rootView.findViewById(id);
      if (ivFuncVipTip == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivReplace;
      ImageView ivReplace = (ImageView) rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = (ImageView) rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivWater;
      ImageView ivWater = (ImageView) rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = (RelativeLayout) rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlBottomContain;
      RelativeLayout rlBottomContain = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomContain == null) {
        break missingId;
      }

      id = R.id.rlCrop;
      RelativeLayout rlCrop = (RelativeLayout) rootView.findViewById(id);
      if (rlCrop == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlFilterContain;
      RelativeLayout rlFilterContain = (RelativeLayout) rootView.findViewById(id);
      if (rlFilterContain == null) {
        break missingId;
      }

      id = R.id.rlFunc;
      RelativeLayout rlFunc = (RelativeLayout) rootView.findViewById(id);
      if (rlFunc == null) {
        break missingId;
      }

      id = R.id.rlFuncBottom;
      RelativeLayout rlFuncBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlFuncBottom == null) {
        break missingId;
      }

      id = R.id.rlReplace;
      RelativeLayout rlReplace = (RelativeLayout) rootView.findViewById(id);
      if (rlReplace == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = (RelativeLayout) rootView.findViewById(id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlRotateRight;
      RelativeLayout rlRotateRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateRight == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlSort;
      RelativeLayout rlSort = (RelativeLayout) rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlWater;
      RelativeLayout rlWater = (RelativeLayout) rootView.findViewById(id);
      if (rlWater == null) {
        break missingId;
      }

      id = R.id.tvApplyComplete;
      TextView tvApplyComplete = (TextView) rootView.findViewById(id);
      if (tvApplyComplete == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      TextView tvFuncName = (TextView) rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = (TextView) rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = (TextView) rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup. Only once it succeeds is every local known to be non-null.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share a type, so a swap would still compile and would bind a field to the wrong view.
      return new ActivityRepairPreviewBinding((RelativeLayout) rootView, bottomScroll,
          filterScroll, frameBottom, ivApplyAll, ivClose, ivFuncVipTip, ivLeft, ivReplace, ivRight,
          ivShare, ivSort, ivWater, ll1, llBottom, llFilter, rlAdd, rlBottomContain, rlCrop,
          rlDelete, rlFilterContain, rlFunc, rlFuncBottom, rlReplace, rlRetake, rlRotateLeft,
          rlRotateRight, rlShare, rlSort, rlTop, rlWater, tvApplyComplete, tvFuncName, tvNumber,
          tvReplace, tvSort, tvTitle, tvWater, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, ending in something like id/ivClose, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
