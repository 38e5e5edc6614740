/*
 * Wraps the item_main_func layout and exposes three children found by id: an ImageView ivTip, a
 * RelativeLayout rlFunc and a TextView tvFuncName, along with the root RelativeLayout. Either
 * inflate method builds the tree and hands it to bind. bind checks the three ids in order and
 * builds the binding only if all are present. Unlike some sibling bindings, rlFunc is a child
 * looked up by id, so it is a separate view from the root that getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemMainFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final TextView tvFuncName;

  private ItemMainFuncBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTip,
      @NonNull RelativeLayout rlFunc, @NonNull TextView tvFuncName) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.rlFunc = rlFunc;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters. The next lines do the attaching,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFuncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks is ivTip, rlFunc, tvFuncName. With, say, rlFunc and tvFuncName both
      // absent, the message names rlFunc, because the block is left at the first miss.
      ImageView ivTip = rootView.findViewById(R.id.ivTip);
      if (ivTip == null) {
        id = R.id.ivTip;
        break missingId;
      }
      RelativeLayout rlFunc = rootView.findViewById(R.id.rlFunc);
      if (rlFunc == null) {
        id = R.id.rlFunc;
        break missingId;
      }
      TextView tvFuncName = rootView.findViewById(R.id.tvFuncName);
      if (tvFuncName == null) {
        id = R.id.tvFuncName;
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // even when all three children exist.
      return new ItemMainFuncBinding((RelativeLayout) rootView, ivTip, rlFunc, tvFuncName);
    }
    // Converts the id set before the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
