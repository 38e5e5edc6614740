/*
 * Binds the activity_convert_folder layout to eight typed view fields under a RelativeLayout root.
 * Both inflate overloads inflate that layout and pass the root to bind. Bind resolves every field
 * by ID and is the only caller of the private constructor, so a returned binding never has a null
 * field. The fields are final and keep pointing at the same view objects for as long as the
 * binding is held.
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

public final class ActivityConvertFolderBinding implements ViewBinding {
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

  private ActivityConvertFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivChooseFile,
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
  public static ActivityConvertFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The returned root
    // therefore carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the value returned is the layout root rather than parent
    // in both cases. Attaching happens only through addView below, and with attachToParent true a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_convert_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertFolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first ID not found under rootView. findViewById
    // also checks rootView itself and returns the first match in the tree, so with duplicate IDs
    // the earliest match is bound.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChooseFile;
      ImageView ivChooseFile = (ImageView) rootView.findViewById(id);
      if (ivChooseFile == null) {
        break missingId;
      }

      id = R.id.llNoFileTip;
      LinearLayout llNoFileTip = (LinearLayout) rootView.findViewById(id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.llSearchTip;
      LinearLayout llSearchTip = (LinearLayout) rootView.findViewById(id);
      if (llSearchTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If a view is found under this ID but is not a RecyclerView or a subclass, the cast throws
      // ClassCastException instead of reaching the missing-ID path.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvDocCount;
      TextView tvDocCount = (TextView) rootView.findViewById(id);
      if (tvDocCount == null) {
        break missingId;
      }

      return new ActivityConvertFolderBinding((RelativeLayout) rootView, etSearch, ivBack,
          ivChooseFile, llNoFileTip, llSearchTip, recyclerView, rlSearch, tvDocCount);
    }
    // id still holds the last ID tried. When only tvDocCount is absent, all seven earlier lookups
    // pass and the message names the tvDocCount ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
