/*
 * Holds typed references to the nine named child views of the activity_file_delete layout, along
 * with its RelativeLayout root. Callers either use inflate, which builds the layout and passes the
 * new root to bind, or call bind directly on a view tree they already have. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent. As a result, a binding
 * object exists only when every field points at a real view, and no field is ever reassigned after
 * the private constructor runs.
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

public final class ActivityFileDeleteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the declared type from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDocCount;

  @NonNull
  public final TextView tvNotSelectAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityFileDeleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvDocCount, @NonNull TextView tvNotSelectAll,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlDelete = rlDelete;
    this.rlTop = rlTop;
    this.tvDocCount = tvDocCount;
    this.tvNotSelectAll = tvNotSelectAll;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built detached; LayoutInflater then has no parent to resolve
    // the root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. The parent is still passed so the root's layout params are made for that parent
    // type.
    View root = inflater.inflate(R.layout.activity_file_delete, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. The success path returns from inside the block, so the code after it only ever runs
    // on failure.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvDocCount;
      TextView tvDocCount = rootView.findViewById(id);
      if (tvDocCount == null) {
        break missingId;
      }

      id = R.id.tvNotSelectAll;
      TextView tvNotSelectAll = rootView.findViewById(id);
      if (tvNotSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all nine children were found.
      return new ActivityFileDeleteBinding((RelativeLayout) rootView, ivClose, llBottom,
          recyclerView, rlDelete, rlTop, tvDocCount, tvNotSelectAll, tvSelectAll, tvSelectNum);
    }
    // Turns the numeric id into its full resource name, so a missing tvSelectNum, for example, is
    // reported by name instead of by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
