/*
 * Gives typed access to fourteen views of the activity_pdf layout. Both inflate overloads produce
 * the view tree and hand it to bind. bind checks every required child and only then calls the
 * private constructor, so each public field is non-null for the life of the instance. Any missing
 * view aborts binding with a NullPointerException carrying its resource name.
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

public final class ActivityPdfBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view object bind was given, so getRoot never
   * creates or re-inflates anything.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShowType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlPrint;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrint, @NonNull ImageView ivShowType, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlPrint,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrint = ivPrint;
    this.ivShowType = ivShowType;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlAdd = rlAdd;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlOrder = rlOrder;
    this.rlPrint = rlPrint;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the inflater's attach flag false lets the root get layout
    // params from the parent yet still be returned as the root. The next step attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null; id is assigned before each search, so
    // on a break it names exactly the view that was not found.
    missingId: {
      id = R.id.ivClose;
      // findViewById returns a generic type, so a view with this ID but of another class fails
      // here with ClassCastException rather than through the null check.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      ImageView ivPrint = rootView.findViewById(id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ivShowType;
      ImageView ivShowType = rootView.findViewById(id);
      if (ivShowType == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if only rlAdd were absent, the five lookups above succeed and this one yields
      // null. The block is then left with id equal to R.id.rlAdd, and the message names that
      // entry.
      id = R.id.rlAdd;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlOrder;
      RelativeLayout rlOrder = rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rlPrint;
      RelativeLayout rlPrint = rootView.findViewById(id);
      if (rlPrint == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityPdfBinding((RelativeLayout) rootView, ivClose, ivPrint, ivShowType,
          llBottom, recyclerView, rlAdd, rlDelete, rlEdit, rlOrder, rlPrint, rlShare, rlTop,
          tvSelectAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
