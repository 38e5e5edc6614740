/*
 * Collects typed references to the nine named children of the activity_file_operator layout.
 * Unlike the sibling bindings, its root here is a LinearLayout. inflate produces the view tree and
 * hands its root to bind. bind resolves each id in turn, starting with recyclerView and ending
 * with tvSelectNum. The first id with no matching view stops the process with a
 * NullPointerException, so a returned binding always has every field filled and never changes them
 * afterwards.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityFileOperatorBinding implements ViewBinding {
  /**
   * The root is held as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotSelectAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityFileOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlPrivate, @NonNull RelativeLayout rlRename,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvCancel,
      @NonNull TextView tvNotSelectAll, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlDelete = rlDelete;
    this.rlPrivate = rlPrivate;
    this.rlRename = rlRename;
    this.rlShare = rlShare;
    this.tvCancel = tvCancel;
    this.tvNotSelectAll = tvNotSelectAll;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
    // as a covariant return.
    return rootView;
  }

  @NonNull
  public static ActivityFileOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root in a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent. Passing parent
    // still lets the root receive matching layout params.
    View root = inflater.inflate(R.layout.activity_file_operator, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileOperatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block with id holding the missing id. A full
    // pass returns from inside the block.
    missingId: {
      id = R.id.recyclerView;
      // findViewById walks rootView and its descendants, and the result is cast to the local's
      // declared type on assignment.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlPrivate;
      RelativeLayout rlPrivate = rootView.findViewById(id);
      if (rlPrivate == null) {
        break missingId;
      }

      id = R.id.rlRename;
      RelativeLayout rlRename = rootView.findViewById(id);
      if (rlRename == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      // The cast to LinearLayout fails with ClassCastException if bind receives a root of another
      // type, even when every child was found.
      return new ActivityFileOperatorBinding((LinearLayout) rootView, recyclerView, rlDelete,
          rlPrivate, rlRename, rlShare, tvCancel, tvNotSelectAll, tvSelectAll, tvSelectNum);
    }
    // Maps the stored numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view, since no lookups run after the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
