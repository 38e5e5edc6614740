/*
 * Gives typed access to the views of the activity_pdf_water layout, whose root is a LinearLayout.
 * Both inflate overloads build that layout and pass its root to bind. bind finds each of 18
 * required views by id in a fixed order, and it calls the private constructor only after all of
 * them are found, so every instance holds non-null references. A layout lacking any of those ids
 * makes bind throw a NullPointerException naming the first absent id, rather than returning a
 * partly filled binding. The fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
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

public final class ActivityPdfWaterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it was given,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is assigned exactly once in the constructor, from a lookup that
   * bind has already checked for null.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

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
  public final TextView tvModel;

  @NonNull
  public final TextView tvQQCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxCount;

  /**
   * Private, so bind is the only way to get an instance; the arguments arrive in the same order
   * that bind looks the views up, with the root first.
   */
  private ActivityPdfWaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivClose, @NonNull View lineApp, @NonNull View lineQQ,
      @NonNull View lineWx, @NonNull LinearLayout llNoFileTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlApp, @NonNull RelativeLayout rlQQ,
      @NonNull RelativeLayout rlSelectFile, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvAllFile, @NonNull TextView tvAppCount,
      @NonNull TextView tvModel, @NonNull TextView tvQQCount, @NonNull TextView tvTitle,
      @NonNull TextView tvWxCount) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.lineApp = lineApp;
    this.lineQQ = lineQQ;
    this.lineWx = lineWx;
    this.llNoFileTip = llNoFileTip;
    this.recyclerView = recyclerView;
    this.rlApp = rlApp;
    this.rlQQ = rlQQ;
    this.rlSelectFile = rlSelectFile;
    this.rlTop = rlTop;
    this.rlWx = rlWx;
    this.tvAllFile = tvAllFile;
    this.tvAppCount = tvAppCount;
    this.tvModel = tvModel;
    this.tvQQCount = tvQQCount;
    this.tvTitle = tvTitle;
    this.tvWxCount = tvWxCount;
  }

  /**
   * Returns the same view object that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's own layout_ attributes are not turned
   * into layout params.
   */
  @NonNull
  public static ActivityPdfWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches by itself; a non-null parent still supplies the
    // root's layout params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_pdf_water, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPdfWaterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed; for
    // example, if tvModel is absent, the searches stop there and tvQQCount, tvTitle and tvWxCount
    // are never looked up.
    missingId: {
      id = R.id.iv1;
      // findViewById is generic and takes its type from this variable, so a view with this id that
      // is not an ImageView throws ClassCastException here instead of taking the break.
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

      // The root cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // gives a ClassCastException, never a missing-view error.
      return new ActivityPdfWaterBinding((LinearLayout) rootView, iv1, ivClose, lineApp, lineQQ,
          lineWx, llNoFileTip, recyclerView, rlApp, rlQQ, rlSelectFile, rlTop, rlWx, tvAllFile,
          tvAppCount, tvModel, tvQQCount, tvTitle, tvWxCount);
    }
    // Labels have their own namespace, so this local can share the name missingId with the block
    // label; getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tvModel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
