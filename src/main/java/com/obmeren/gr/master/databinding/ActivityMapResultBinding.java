/*
 * Gives typed access to the views of the activity_map_result layout, so callers look each one up
 * only once. Either inflate overload creates the layout from its resource and passes the root to
 * bind. bind can also be called on a view that is already inflated; it finds all twenty-five child
 * views by id and hands them to the private constructor. After that the object only holds these
 * references, each set once and never changed, and getRoot returns the top-level RelativeLayout
 * for the caller to display. If the layout lacks any of the listed ids, binding fails at once
 * instead of leaving a field null.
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

public final class ActivityMapResultBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, and callers can reach it only through getRoot. The cast
   * in bind means it is always a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and is filled once by the constructor from a lookup that bind
   * has already checked for null, so code using a binding never has to test these fields for null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RelativeLayout rlRetest;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlSaveContain;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlShareBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopNum;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final RelativeLayout rlUnitContain;

  /**
   * The five mode labels are separate fields with separate ids and no array groups them, so code
   * that updates them as a set has to name each one.
   */
  @NonNull
  public final TextView tvMode1;

  @NonNull
  public final TextView tvMode2;

  @NonNull
  public final TextView tvMode3;

  @NonNull
  public final TextView tvMode4;

  @NonNull
  public final TextView tvMode5;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already made sure every argument is
   * non-null; the constructor itself only stores the references and checks nothing.
   */
  private ActivityMapResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEditName, @NonNull ImageView ivImg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llCount, @NonNull LinearLayout llName,
      @NonNull LinearLayout llUnit, @NonNull RelativeLayout rlRetest, @NonNull RelativeLayout rlSave,
      @NonNull RelativeLayout rlSaveContain, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlShareBottom, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopNum, @NonNull RelativeLayout rlUnit,
      @NonNull RelativeLayout rlUnitContain, @NonNull TextView tvMode1, @NonNull TextView tvMode2,
      @NonNull TextView tvMode3, @NonNull TextView tvMode4, @NonNull TextView tvMode5,
      @NonNull TextView tvShareTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEditName = ivEditName;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.llContain = llContain;
    this.llCount = llCount;
    this.llName = llName;
    this.llUnit = llUnit;
    this.rlRetest = rlRetest;
    this.rlSave = rlSave;
    this.rlSaveContain = rlSaveContain;
    this.rlShare = rlShare;
    this.rlShareBottom = rlShareBottom;
    this.rlTop = rlTop;
    this.rlTopNum = rlTopNum;
    this.rlUnit = rlUnit;
    this.rlUnitContain = rlUnitContain;
    this.tvMode1 = tvMode1;
    this.tvMode2 = tvMode2;
    this.tvMode3 = tvMode3;
    this.tvMode4 = tvMode4;
    this.tvMode5 = tvMode5;
    this.tvShareTime = tvShareTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored field, which is the same object bind received, so adding it to a
    // container places the whole bound layout there.
    return rootView;
  }

  @NonNull
  public static ActivityMapResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root's XML layout attributes into layout
    // params for a container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so that the call returns the layout's own root
    // rather than parent; a non-null parent is still used to build fitting layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_map_result, parent, false);
    // When true, the root is appended as parent's last child, so a caller passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id that failed. The
    // return inside is reached only when every lookup succeeded, so the two statements after the
    // block run only on failure.
    missingId: {
      id = R.id.ivClose;
      // findViewById searches the whole tree under rootView, not just its direct children. Its
      // generic result is cast to ImageView on assignment, so a view with this id but of another
      // class throws ClassCastException before the null check.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEditName;
      ImageView ivEditName = rootView.findViewById(id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.rlRetest;
      RelativeLayout rlRetest = rootView.findViewById(id);
      if (rlRetest == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlSaveContain;
      RelativeLayout rlSaveContain = rootView.findViewById(id);
      if (rlSaveContain == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlShareBottom;
      RelativeLayout rlShareBottom = rootView.findViewById(id);
      if (rlShareBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTopNum;
      RelativeLayout rlTopNum = rootView.findViewById(id);
      if (rlTopNum == null) {
        break missingId;
      }

      id = R.id.rlUnit;
      RelativeLayout rlUnit = rootView.findViewById(id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.rlUnitContain;
      RelativeLayout rlUnitContain = rootView.findViewById(id);
      if (rlUnitContain == null) {
        break missingId;
      }

      id = R.id.tvMode1;
      TextView tvMode1 = rootView.findViewById(id);
      if (tvMode1 == null) {
        break missingId;
      }

      id = R.id.tvMode2;
      TextView tvMode2 = rootView.findViewById(id);
      if (tvMode2 == null) {
        break missingId;
      }

      id = R.id.tvMode3;
      TextView tvMode3 = rootView.findViewById(id);
      if (tvMode3 == null) {
        break missingId;
      }

      id = R.id.tvMode4;
      TextView tvMode4 = rootView.findViewById(id);
      if (tvMode4 == null) {
        break missingId;
      }

      id = R.id.tvMode5;
      TextView tvMode5 = rootView.findViewById(id);
      if (tvMode5 == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      TextView tvShareTime = rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Requires the layout's outermost element to be a RelativeLayout; any other root type fails
      // here with ClassCastException even though all twenty-five child lookups passed.
      return new ActivityMapResultBinding((RelativeLayout) rootView, ivClose, ivEditName, ivImg,
          llBottom, llContain, llCount, llName, llUnit, rlRetest, rlSave, rlSaveContain, rlShare,
          rlShareBottom, rlTop, rlTopNum, rlUnit, rlUnitContain, tvMode1, tvMode2, tvMode3, tvMode4,
          tvMode5, tvShareTime, tvTitle, tvUnit);
    }
    // Turns the numeric id of the failed lookup into its full resource name of the form
    // package:type/entry, so the message ends in id/tvUnit when, for example, that view alone is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and both inflate overloads are not
    // forced to catch it; if several ids are absent, only the first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
