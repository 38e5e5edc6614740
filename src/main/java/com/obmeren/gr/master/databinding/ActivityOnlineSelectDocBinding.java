/*
 * Wraps the inflated activity_online_select_doc layout and hands callers typed, non-null
 * references to its views: the search box, the rlApp/rlQQ/rlWx rows with their count texts, the
 * tip panels, the list and the header. inflate turns the layout resource into a view tree and
 * always passes it to bind. bind finds every required view by ID and either builds the binding or
 * throws. Instances come only through bind, so every field is set once, before any caller sees the
 * object, and never changes afterwards.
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

public final class ActivityOnlineSelectDocBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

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
  public final LinearLayout llSearchTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvQQCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxCount;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null.
   */
  private ActivityOnlineSelectDocBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull View lineApp, @NonNull View lineQQ, @NonNull View lineWx,
      @NonNull LinearLayout llNoFileTip, @NonNull LinearLayout llSearchTip,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlApp, @NonNull RelativeLayout rlQQ,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWx,
      @NonNull TextView tvAllFile, @NonNull TextView tvAppCount, @NonNull TextView tvQQCount,
      @NonNull TextView tvTitle, @NonNull TextView tvWxCount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lineApp = lineApp;
    this.lineQQ = lineQQ;
    this.lineWx = lineWx;
    this.llNoFileTip = llNoFileTip;
    this.llSearchTip = llSearchTip;
    this.recyclerView = recyclerView;
    this.rlApp = rlApp;
    this.rlQQ = rlQQ;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.rlWx = rlWx;
    this.tvAllFile = tvAllFile;
    this.tvAppCount = tvAppCount;
    this.tvQQCount = tvQQCount;
    this.tvTitle = tvTitle;
    this.tvWxCount = tvWxCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineSelectDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true; the parent is still
    // passed so the inflater can build layout parameters for the root from it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_online_select_doc, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineSelectDocBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and leave the block at the first null, so only one missing view
    // is ever reported: with both tvTitle and tvWxCount absent, the message names tvTitle.
    missingId: {
      id = R.id.etSearch;
      // findViewById matches rootView itself or any descendant, so how deeply a view is nested in
      // the layout does not matter.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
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

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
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

      // If rootView is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityOnlineSelectDocBinding((LinearLayout) rootView, etSearch, ivClose,
          lineApp, lineQQ, lineWx, llNoFileTip, llSearchTip, recyclerView, rlApp, rlQQ, rlSearch,
          rlTop, rlWx, tvAllFile, tvAppCount, tvQQCount, tvTitle, tvWxCount);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
