/*
 * Collects the many views of the activity_test_result layout into one object of final public
 * fields, among them a ViewPager, a row of RelativeLayout containers and several text and image
 * views. inflate builds the view tree and hands its root to bind; bind can also be called directly
 * on a root inflated elsewhere. bind resolves every view in a fixed sequence and calls the private
 * constructor only once all twenty-five are found, so a caller holding an instance may use any
 * field without null checks. A missing view stops the sequence and raises an exception naming it.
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

public final class ActivityTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind; it is the one lookup
   * with no cast.
   */
  @NonNull
  public final View deleteErrorSpace;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFuncVipTip;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottomContain;

  @NonNull
  public final RelativeLayout rlDeleteError;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlFuncBottom;

  @NonNull
  public final RelativeLayout rlModify;

  @NonNull
  public final RelativeLayout rlNotSatisfaction;

  @NonNull
  public final RelativeLayout rlPrint;

  @NonNull
  public final RelativeLayout rlSatisfaction;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlSelectError;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvDeleteHand;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind after all twenty-five lookups succeed. Argument order must match the
   * call in bind exactly, since many arguments share a type and a swap would still compile.
   */
  private ActivityTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull View deleteErrorSpace, @NonNull ImageView ivClose,
      @NonNull ImageView ivFuncVipTip, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlBottomContain, @NonNull RelativeLayout rlDeleteError,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout rlFuncBottom,
      @NonNull RelativeLayout rlModify, @NonNull RelativeLayout rlNotSatisfaction,
      @NonNull RelativeLayout rlPrint, @NonNull RelativeLayout rlSatisfaction,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlSelectError,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWord,
      @NonNull TextView tvDeleteHand, @NonNull TextView tvNumber, @NonNull TextView tvOrigin,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.deleteErrorSpace = deleteErrorSpace;
    this.ivClose = ivClose;
    this.ivFuncVipTip = ivFuncVipTip;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ll1 = ll1;
    this.llBottom = llBottom;
    this.rlBottomContain = rlBottomContain;
    this.rlDeleteError = rlDeleteError;
    this.rlFeedBack = rlFeedBack;
    this.rlFuncBottom = rlFuncBottom;
    this.rlModify = rlModify;
    this.rlNotSatisfaction = rlNotSatisfaction;
    this.rlPrint = rlPrint;
    this.rlSatisfaction = rlSatisfaction;
    this.rlSave = rlSave;
    this.rlSelectError = rlSelectError;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.rlWord = rlWord;
    this.tvDeleteHand = tvDeleteHand;
    this.tvNumber = tvNumber;
    this.tvOrigin = tvOrigin;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, already cast to LinearLayout, with no new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand afterward so bind
    // always gets the layout root itself. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup assigns id before calling findViewById, so a break leaves id on the view that
    // was not found. With twenty-five checks in sequence, the first absent one wins: if rlSave and
    // tvTitle were both missing, id stops at rlSave and tvTitle is never looked up.
    missingId: {
      id = R.id.deleteErrorSpace;
      // findViewById searches rootView and its descendants, so a view with this id nested anywhere
      // in the tree is accepted.
      View deleteErrorSpace = rootView.findViewById(id);
      if (deleteErrorSpace == null) {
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

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll1;
      // If a view with this id exists but is not the cast type, a ClassCastException escapes
      // instead of the missing-view error. The same holds for every cast lookup here.
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlBottomContain;
      RelativeLayout rlBottomContain = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomContain == null) {
        break missingId;
      }

      id = R.id.rlDeleteError;
      RelativeLayout rlDeleteError = (RelativeLayout) rootView.findViewById(id);
      if (rlDeleteError == null) {
        break missingId;
      }

      id = R.id.rlFeedBack;
      RelativeLayout rlFeedBack = (RelativeLayout) rootView.findViewById(id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rlFuncBottom;
      RelativeLayout rlFuncBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlFuncBottom == null) {
        break missingId;
      }

      id = R.id.rlModify;
      RelativeLayout rlModify = (RelativeLayout) rootView.findViewById(id);
      if (rlModify == null) {
        break missingId;
      }

      id = R.id.rlNotSatisfaction;
      RelativeLayout rlNotSatisfaction = (RelativeLayout) rootView.findViewById(id);
      if (rlNotSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlPrint;
      RelativeLayout rlPrint = (RelativeLayout) rootView.findViewById(id);
      if (rlPrint == null) {
        break missingId;
      }

      id = R.id.rlSatisfaction;
      RelativeLayout rlSatisfaction = (RelativeLayout) rootView.findViewById(id);
      if (rlSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = (RelativeLayout) rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlSelectError;
      RelativeLayout rlSelectError = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectError == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlWord;
      RelativeLayout rlWord = (RelativeLayout) rootView.findViewById(id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tvDeleteHand;
      TextView tvDeleteHand = (TextView) rootView.findViewById(id);
      if (tvDeleteHand == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = (TextView) rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast targets the androidx ViewPager, so a view of a different ViewPager class under
      // this id fails here.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, so a root of another type passes all
      // lookups and then fails here with ClassCastException.
      return new ActivityTestResultBinding((LinearLayout) rootView, deleteErrorSpace, ivClose,
          ivFuncVipTip, ivLeft, ivRight, ll1, llBottom, rlBottomContain, rlDeleteError, rlFeedBack,
          rlFuncBottom, rlModify, rlNotSatisfaction, rlPrint, rlSatisfaction, rlSave,
          rlSelectError, rlShare, rlTop, rlWord, tvDeleteHand, tvNumber, tvOrigin, tvTitle,
          viewPager);
    }
    // Reached only through a break; the numeric id becomes a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
