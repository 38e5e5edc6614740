/*
 * Wraps the card copy file-list layout in typed view references. Either inflate method builds the
 * tree from R.layout.activity_card_copy_files and passes its root to bind. bind collects eight
 * required children: a search field, two icons, two tip containers, a RecyclerView, a search
 * container and a count label. The instance only holds these references; populating the list or
 * reacting to search input is left to whoever holds the binding.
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

public final class ActivityCardCopyFilesBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * RelativeLayout.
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

  private ActivityCardCopyFilesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivChooseFile,
      @NonNull LinearLayout llNoFileTip, @NonNull LinearLayout llSearchTip,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvDocCount) {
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
  public static ActivityCardCopyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCopyFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment happens separately
    // so that bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_card_copy_files, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent with attachToParent true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCopyFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it names exactly the
    // view that was not found.
    missingId: {
      id = R.id.etSearch;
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
      // The declared local type drives the cast. A view with this id that is not a RecyclerView
      // throws ClassCastException at this line rather than breaking out.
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

      // All eight lookups succeeded. The cast throws ClassCastException if bind was handed a view
      // other than this layout's RelativeLayout root.
      return new ActivityCardCopyFilesBinding((RelativeLayout) rootView, etSearch, ivBack,
          ivChooseFile, llNoFileTip, llSearchTip, recyclerView, rlSearch, tvDocCount);
    }
    // For example, a tree lacking tvDocCount reaches here with id equal to R.id.tvDocCount, and
    // the exception message ends with its package:id/tvDocCount resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
