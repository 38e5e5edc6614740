/*
 * Binds the activity_pic_dynamic_preview layout, rooted at a RelativeLayout, to 39 typed fields:
 * scroll views, a FrameLayout, image views, linear and relative containers, text views and a
 * ViewPager. inflate builds the tree and passes its root to bind, which searches every id in a set
 * order. It calls the private constructor only when all of them are found. A single absent id
 * aborts the whole bind with a NullPointerException that names it, so a returned binding never
 * holds a null view. Each field is final, so code that rebuilds the layout must call bind again to
 * get references to the new views.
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

public final class ActivityPicDynamicPreviewBinding implements ViewBinding {
  /**
   * The root is kept apart from the named fields and reached only through getRoot; bind gets it by
   * casting, so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the views below is looked up lazily: bind has found all of them before the constructor
   * runs, so reading a field never starts a search.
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
  public final RelativeLayout rlRepair;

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

  /**
   * This is the last field and also the last lookup in bind, so a layout missing only this view
   * still runs all 38 earlier searches before it fails.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and reached only from bind; its 40 parameters follow the same order as the lookups
   * there, with the root first.
   */
  private ActivityPicDynamicPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView bottomScroll, @NonNull HorizontalScrollView filterScroll,
      @NonNull FrameLayout frameBottom, @NonNull ImageView ivApplyAll, @NonNull ImageView ivClose,
      @NonNull ImageView ivFuncVipTip, @NonNull ImageView ivLeft, @NonNull ImageView ivReplace,
      @NonNull ImageView ivRight, @NonNull ImageView ivShare, @NonNull ImageView ivSort,
      @NonNull ImageView ivWater, @NonNull LinearLayout ll1, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFilter, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlBottomContain, @NonNull RelativeLayout rlCrop,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlFilterContain,
      @NonNull RelativeLayout rlFunc, @NonNull RelativeLayout rlFuncBottom,
      @NonNull RelativeLayout rlRepair, @NonNull RelativeLayout rlReplace,
      @NonNull RelativeLayout rlRetake, @NonNull RelativeLayout rlRotateLeft,
      @NonNull RelativeLayout rlRotateRight, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlSort, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWater,
      @NonNull TextView tvApplyComplete, @NonNull TextView tvFuncName, @NonNull TextView tvNumber,
      @NonNull TextView tvReplace, @NonNull TextView tvSort, @NonNull TextView tvTitle,
      @NonNull TextView tvWater, @NonNull ViewPager viewPager) {
    // Plain field copies with no checks of their own; the non-null guarantee comes entirely from
    // bind's checks before this call.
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
    this.rlRepair = rlRepair;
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
   * Returns the exact view passed to bind, narrowed to RelativeLayout through a covariant override
   * of the ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with a null parent and no attach, so the root's own layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityPicDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_pic_dynamic_preview, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView, so the flag needs
    // a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so if bind then fails, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPicDynamicPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Lookups start at bottomScroll and end at viewPager. If both ivLeft and ivRight were absent,
    // the break would happen at ivLeft with id set to R.id.ivLeft, so only that name appears in
    // the error and ivRight is never searched.
    missingId: {
      id = R.id.bottomScroll;
      // findViewById checks rootView itself and all its descendants and returns the first match,
      // so if an id appears twice, whichever view is found first is bound.
      HorizontalScrollView bottomScroll = rootView.findViewById(id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = rootView.findViewById(id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      // The result type is inferred from the declared variable, so a view with id frameBottom that
      // is not a FrameLayout throws ClassCastException here instead of taking the break.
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

      id = R.id.ivFuncVipTip;
      ImageView ivFuncVipTip = rootView.findViewById(id);
      if (ivFuncVipTip == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivReplace;
      ImageView ivReplace = rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivWater;
      ImageView ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.ll1;
      // Every null check jumps to the same handler after the block; the views already found are
      // discarded, so no partial binding ever leaves this method.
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

      id = R.id.rlAdd;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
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

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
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

      id = R.id.rlRepair;
      RelativeLayout rlRepair = rootView.findViewById(id);
      if (rlRepair == null) {
        break missingId;
      }

      id = R.id.rlReplace;
      RelativeLayout rlReplace = rootView.findViewById(id);
      if (rlReplace == null) {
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

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlSort;
      RelativeLayout rlSort = rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlWater;
      RelativeLayout rlWater = rootView.findViewById(id);
      if (rlWater == null) {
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

      id = R.id.tvReplace;
      TextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // As with the other lookups, a view under this id that is not an androidx ViewPager fails
      // the inferred cast instead of being reported as missing.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all 39 lookups succeed, so a root that is not a
      // RelativeLayout is reported as a ClassCastException, never as a missing view.
      return new ActivityPicDynamicPreviewBinding((RelativeLayout) rootView, bottomScroll,
          filterScroll, frameBottom, ivApplyAll, ivClose, ivFuncVipTip, ivLeft, ivReplace, ivRight,
          ivShare, ivSort, ivWater, ll1, llBottom, llFilter, rlAdd, rlBottomContain, rlCrop,
          rlDelete, rlFilterContain, rlFunc, rlFuncBottom, rlRepair, rlReplace, rlRetake,
          rlRotateLeft, rlRotateRight, rlShare, rlSort, rlTop, rlWater, tvApplyComplete, tvFuncName,
          tvNumber, tvReplace, tvSort, tvTitle, tvWater, viewPager);
    }
    // Reached only through a break, with id still holding the failed lookup's value;
    // getResourceName turns it into the package:type/entry form, such as <package>:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind; callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
