/*
 * Holds direct references to every view in the activity_search layout, so callers need no repeated
 * lookups. Callers get an instance from inflate, which builds the layout and passes the new tree
 * to bind, or from bind on a tree they already have. The private constructor only stores what bind
 * found. bind resolves all twenty-five child views by id before building anything, so every public
 * field of a returned binding is non-null. A layout that lacks any one id fails with a
 * NullPointerException naming that id instead of returning a partial binding.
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

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the bound tree. It is kept private and exposed only through
   * getRoot, which returns it as the narrowed LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The ivClose, rlHistory and tvSearch fields each come numbered 1 to 5, and bind looks up each
   * one by its own id. The layout must therefore contain all fifteen of these views, whatever
   * their visibility.
   */
  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final ImageView ivClose4;

  @NonNull
  public final ImageView ivClose5;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llNoFileTip;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final LinearLayout llVipTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHistory1;

  @NonNull
  public final RelativeLayout rlHistory2;

  @NonNull
  public final RelativeLayout rlHistory3;

  @NonNull
  public final RelativeLayout rlHistory4;

  @NonNull
  public final RelativeLayout rlHistory5;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvSearch1;

  @NonNull
  public final TextView tvSearch2;

  @NonNull
  public final TextView tvSearch3;

  @NonNull
  public final TextView tvSearch4;

  @NonNull
  public final TextView tvSearch5;

  /**
   * Parameters follow the field declaration order, and bind passes them in that order. Adding a
   * view means changing the field, this parameter list and the call in bind together.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose1, @NonNull ImageView ivClose2, @NonNull ImageView ivClose3,
      @NonNull ImageView ivClose4, @NonNull ImageView ivClose5, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llNoFileTip, @NonNull LinearLayout llSearchTip,
      @NonNull LinearLayout llVipTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlHistory1, @NonNull RelativeLayout rlHistory2,
      @NonNull RelativeLayout rlHistory3, @NonNull RelativeLayout rlHistory4,
      @NonNull RelativeLayout rlHistory5, @NonNull RelativeLayout rlResult,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvCancel, @NonNull TextView tvClearAll,
      @NonNull TextView tvSearch1, @NonNull TextView tvSearch2, @NonNull TextView tvSearch3,
      @NonNull TextView tvSearch4, @NonNull TextView tvSearch5) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivClose3 = ivClose3;
    this.ivClose4 = ivClose4;
    this.ivClose5 = ivClose5;
    this.llHistory = llHistory;
    this.llNoFileTip = llNoFileTip;
    this.llSearchTip = llSearchTip;
    this.llVipTip = llVipTip;
    this.recyclerView = recyclerView;
    this.rlHistory1 = rlHistory1;
    this.rlHistory2 = rlHistory2;
    this.rlHistory3 = rlHistory3;
    this.rlHistory4 = rlHistory4;
    this.rlHistory5 = rlHistory5;
    this.rlResult = rlResult;
    this.rlSearch = rlSearch;
    this.tvCancel = tvCancel;
    this.tvClearAll = tvClearAll;
    this.tvSearch1 = tvSearch1;
    this.tvSearch2 = tvSearch2;
    this.tvSearch3 = tvSearch3;
    this.tvSearch4 = tvSearch4;
    this.tvSearch5 = tvSearch5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies the root's LayoutParams;
    // adding the root to the parent happens separately below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // If attachToParent is true and parent is null, the call to parent.addView throws a
    // NullPointerException, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the inflated root stays attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block and is reported.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried.
    // The block can only finish normally through the return at its end, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.etSearch;
      // findViewById checks rootView itself and all its descendants. The result is cast to
      // EditText on assignment, so a view of another class under this id throws ClassCastException
      // instead of being reported as missing.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose1;
      ImageView ivClose1 = rootView.findViewById(id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ivClose2;
      ImageView ivClose2 = rootView.findViewById(id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.ivClose3;
      ImageView ivClose3 = rootView.findViewById(id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.ivClose4;
      ImageView ivClose4 = rootView.findViewById(id);
      if (ivClose4 == null) {
        break missingId;
      }

      id = R.id.ivClose5;
      ImageView ivClose5 = rootView.findViewById(id);
      if (ivClose5 == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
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

      id = R.id.llVipTip;
      LinearLayout llVipTip = rootView.findViewById(id);
      if (llVipTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlHistory1;
      RelativeLayout rlHistory1 = rootView.findViewById(id);
      if (rlHistory1 == null) {
        break missingId;
      }

      id = R.id.rlHistory2;
      RelativeLayout rlHistory2 = rootView.findViewById(id);
      if (rlHistory2 == null) {
        break missingId;
      }

      id = R.id.rlHistory3;
      RelativeLayout rlHistory3 = rootView.findViewById(id);
      if (rlHistory3 == null) {
        break missingId;
      }

      id = R.id.rlHistory4;
      RelativeLayout rlHistory4 = rootView.findViewById(id);
      if (rlHistory4 == null) {
        break missingId;
      }

      id = R.id.rlHistory5;
      RelativeLayout rlHistory5 = rootView.findViewById(id);
      if (rlHistory5 == null) {
        break missingId;
      }

      id = R.id.rlResult;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = rootView.findViewById(id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvSearch1;
      TextView tvSearch1 = rootView.findViewById(id);
      if (tvSearch1 == null) {
        break missingId;
      }

      id = R.id.tvSearch2;
      TextView tvSearch2 = rootView.findViewById(id);
      if (tvSearch2 == null) {
        break missingId;
      }

      id = R.id.tvSearch3;
      TextView tvSearch3 = rootView.findViewById(id);
      if (tvSearch3 == null) {
        break missingId;
      }

      id = R.id.tvSearch4;
      TextView tvSearch4 = rootView.findViewById(id);
      if (tvSearch4 == null) {
        break missingId;
      }

      id = R.id.tvSearch5;
      TextView tvSearch5 = rootView.findViewById(id);
      if (tvSearch5 == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // throws ClassCastException here, after every child lookup has already passed.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivClose1, ivClose2,
          ivClose3, ivClose4, ivClose5, llHistory, llNoFileTip, llSearchTip, llVipTip, recyclerView,
          rlHistory1, rlHistory2, rlHistory3, rlHistory4, rlHistory5, rlResult, rlSearch, tvCancel,
          tvClearAll, tvSearch1, tvSearch2, tvSearch3, tvSearch4, tvSearch5);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view.
    // For example, a tree lacking tvClearAll gives a message that ends in id/tvClearAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
