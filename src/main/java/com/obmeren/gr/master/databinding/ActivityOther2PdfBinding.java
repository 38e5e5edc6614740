/*
 * Binds the activity_other_2_pdf layout, whose root is a RelativeLayout, to twenty-one typed view
 * references. These cover the rlApp/rlQQ/rlWx rows with their counts and divider views, the
 * rlGuide group with tvGuideConfirm, rlSelectFile, tvModel, the list and the header pieces. Both
 * inflate overloads build the tree and then pass it through bind, the only path to the private
 * constructor. bind resolves every ID and throws at the first one that is absent. Otherwise it
 * returns a binding whose fields are all filled and fixed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityOther2PdfBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind requires the view it receives to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, like lineQQ, lineWx and v1, so any widget carrying this ID satisfies
   * bind.
   */
  @NonNull
  public final View lineApp;

  @NonNull
  public final View lineQQ;

  @NonNull
  public final View lineWx;

  @NonNull
  public final LinearLayout llNoFileTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlSelectFile;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvGuideConfirm;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvQQCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxCount;

  @NonNull
  public final View v1;

  /**
   * Private so that instances exist only after bind has checked all twenty-one children for null.
   */
  private ActivityOther2PdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivClose, @NonNull View lineApp, @NonNull View lineQQ, @NonNull View lineWx,
      @NonNull LinearLayout llNoFileTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlApp, @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout rlQQ,
      @NonNull RelativeLayout rlSelectFile, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvAllFile, @NonNull TextView tvAppCount,
      @NonNull TextView tvGuideConfirm, @NonNull TextView tvModel, @NonNull TextView tvQQCount,
      @NonNull TextView tvTitle, @NonNull TextView tvWxCount, @NonNull View v1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.lineApp = lineApp;
    this.lineQQ = lineQQ;
    this.lineWx = lineWx;
    this.llNoFileTip = llNoFileTip;
    this.recyclerView = recyclerView;
    this.rlApp = rlApp;
    this.rlGuide = rlGuide;
    this.rlQQ = rlQQ;
    this.rlSelectFile = rlSelectFile;
    this.rlTop = rlTop;
    this.rlWx = rlWx;
    this.tvAllFile = tvAllFile;
    this.tvAppCount = tvAppCount;
    this.tvGuideConfirm = tvGuideConfirm;
    this.tvModel = tvModel;
    this.tvQQCount = tvQQCount;
    this.tvTitle = tvTitle;
    this.tvWxCount = tvWxCount;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOther2PdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOther2PdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted; the parent only supplies layout parameters
    // for the root here, and the attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_other_2_pdf, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOther2PdfBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in field order and stop at the first gap: if both iv1 and v1 are absent, iv1
    // is reported because it is checked first, and v1 is never looked up.
    missingId: {
      id = R.id.iv1;
      // findViewById matches rootView itself or any descendant, so the child views may sit at any
      // depth under the root.
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineApp;
      View lineApp = rootView.findViewById(id);
      if (lineApp == null) {
        break missingId;
      }

      id = R.id.lineQQ;
      View lineQQ = rootView.findViewById(id);
      if (lineQQ == null) {
        break missingId;
      }

      id = R.id.lineWx;
      View lineWx = rootView.findViewById(id);
      if (lineWx == null) {
        break missingId;
      }

      id = R.id.llNoFileTip;
      LinearLayout llNoFileTip = rootView.findViewById(id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlApp;
      RelativeLayout rlApp = rootView.findViewById(id);
      if (rlApp == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      RelativeLayout rlGuide = rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rlQQ;
      RelativeLayout rlQQ = rootView.findViewById(id);
      if (rlQQ == null) {
        break missingId;
      }

      id = R.id.rlSelectFile;
      RelativeLayout rlSelectFile = rootView.findViewById(id);
      if (rlSelectFile == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tvAllFile;
      TextView tvAllFile = rootView.findViewById(id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tvAppCount;
      TextView tvAppCount = rootView.findViewById(id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tvGuideConfirm;
      TextView tvGuideConfirm = rootView.findViewById(id);
      if (tvGuideConfirm == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvQQCount;
      TextView tvQQCount = rootView.findViewById(id);
      if (tvQQCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWxCount;
      TextView tvWxCount = rootView.findViewById(id);
      if (tvWxCount == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a tree with a
      // different root type, even when every child was found.
      return new ActivityOther2PdfBinding((RelativeLayout) rootView, iv1, ivClose, lineApp, lineQQ,
          lineWx, llNoFileTip, recyclerView, rlApp, rlGuide, rlQQ, rlSelectFile, rlTop, rlWx,
          tvAllFile, tvAppCount, tvGuideConfirm, tvModel, tvQQCount, tvTitle, tvWxCount, v1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatched layout when the binding is created, not later when a
    // caller first touches the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
