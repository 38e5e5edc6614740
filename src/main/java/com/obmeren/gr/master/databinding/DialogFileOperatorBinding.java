// Binds the dialog_file_operator layout (written in the shape of the generated view bindings).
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
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the views of the dialog_file_operator layout: a RelativeLayout root, two ImageViews, five
 * nested RelativeLayouts and four TextViews. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up all eleven children in field order and builds an instance only
 * when none is missing, and the private constructor just stores them.
 */
public final class DialogFileOperatorBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot. rlRoot is a separate field, found by an id lookup below
   * this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private DialogFileOperatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlRename,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.rlDelete = rlDelete;
    this.rlRename = rlRename;
    this.rlRoot = rlRoot;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. parent, if
    // non-null, still supplies layout params, and the optional attach follows.
    View root = inflater.inflate(R.layout.dialog_file_operator, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileOperatorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. For example, if ivClose through rlTop are found but tvCount
    // is not, id stays R.id.tvCount and tvName, tvSize and tvTime are never checked.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlRename;
      RelativeLayout rlRename = ViewBindings.findChildViewById(rootView, id);
      if (rlRename == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Built only when all eleven lookups returned views. The cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new DialogFileOperatorBinding((RelativeLayout) rootView, ivClose, ivImg, rlDelete,
          rlRename, rlRoot, rlShare, rlTop, tvCount, tvName, tvSize, tvTime);
    }
    // Looks up the resource name of the id left by the failed step so the exception message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
