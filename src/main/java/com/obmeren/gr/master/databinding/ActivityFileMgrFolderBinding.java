/*
 * Binds the views of the activity_file_mgr_folder layout, a RelativeLayout root holding eight
 * named children. These include an EditText and a RecyclerView. inflate creates the tree and
 * forwards its root to bind, while bind can also wrap a tree created elsewhere. Each id is
 * resolved in declaration order, and the first unresolved one aborts construction with a
 * NullPointerException naming it. Every public field is therefore non-null for the life of the
 * object.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityFileMgrFolderBinding implements ViewBinding {
  /**
   * The root stays private; getRoot exposes it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseFile;

  @NonNull
  public final LinearLayout llNoFileTip;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvDocCount;

  private ActivityFileMgrFolderBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivChooseFile, @NonNull LinearLayout llNoFileTip,
      @NonNull LinearLayout llSearchTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvDocCount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivChooseFile = ivChooseFile;
    this.llNoFileTip = llNoFileTip;
    this.llSearchTip = llSearchTip;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvDocCount = tvDocCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileMgrFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root comes back detached and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileMgrFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the view returned is the layout root
    // itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_file_mgr_folder, parent, false);
    if (attachToParent) {
      // Attachment happens manually, so a null parent combined with attachToParent true is not
      // allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileMgrFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block, leaving id set to the id that was not
    // found.
    missingId: {
      id = R.id.etSearch;
      // The lookup covers rootView and every descendant, and the result is cast to EditText on
      // assignment.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChooseFile;
      ImageView ivChooseFile = rootView.findViewById(id);
      if (ivChooseFile == null) {
        break missingId;
      }

      id = R.id.llNoFileTip;
      LinearLayout llNoFileTip = rootView.findViewById(id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.llSearchTip;
      LinearLayout llSearchTip = rootView.findViewById(id);
      if (llSearchTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvDocCount;
      TextView tvDocCount = rootView.findViewById(id);
      if (tvDocCount == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // eight lookups have passed.
      return new ActivityFileMgrFolderBinding((RelativeLayout) rootView, etSearch, ivBack,
          ivChooseFile, llNoFileTip, llSearchTip, recyclerView, rlSearch, tvDocCount);
    }
    // Only reached on a break; the id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked, so only the first missing view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
