/*
 * Gives typed access to the eleven views of the activity_pdf_merge layout. Both inflate overloads
 * build the tree and send its root to bind, which resolves each required child in turn and builds
 * the instance only when all are present. The first absent view stops binding with a
 * NullPointerException that names its resource, so every public field of a constructed instance is
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityPdfMergeBinding implements ViewBinding {
  /**
   * Private and returned as is by getRoot; it is the root handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSelectFile;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfMergeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSelectFile, @NonNull RelativeLayout rlTop, @NonNull TextView tv1,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvModel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.line = line;
    this.recyclerView = recyclerView;
    this.rlSelectFile = rlSelectFile;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvModel = tvModel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is fixed at false, so the root itself comes back.
    // Attaching is done by hand below and, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfMergeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id on the view that
    // was missing. For example, if only tvConfirm were absent, the first eight checks pass and the
    // message names tvConfirm's resource.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this ID is accepted and only its absence
      // can fail.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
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

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityPdfMergeBinding((RelativeLayout) rootView, iv1, ivClose, line, recyclerView,
          rlSelectFile, rlTop, tv1, tvCancel, tvConfirm, tvModel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
