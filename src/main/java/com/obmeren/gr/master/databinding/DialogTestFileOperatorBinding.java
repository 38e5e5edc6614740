/*
 * Binds the dialog_test_file_operator layout to typed fields. inflate inflates the layout and
 * calls bind, which resolves twelve views by id and stores them through the private constructor.
 * Lookups run in a fixed order, and the first missing id aborts the whole bind with an exception
 * naming it, so no partly filled instance is ever returned. rlRoot is the root view itself rather
 * than a child, and line is kept as a plain View because bind applies no cast to it.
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

public final class DialogTestFileOperatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as View, so a view of any class under this id is accepted; binding fails on it only when
   * the view is absent.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlRename;

  /**
   * Same object as rootView and as the result of getRoot, not a separate child layout.
   */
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

  /**
   * Called only from bind, once every view is found; it receives the root twice, as rootView and
   * as rlRoot.
   */
  private DialogTestFileOperatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivImg, @NonNull View line,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlRename, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTop, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.line = line;
    this.rlDelete = rlDelete;
    this.rlImg = rlImg;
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
  public static DialogTestFileOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestFileOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root; when attachToParent is
    // set, the root is added to parent afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_test_file_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestFileOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, unlike the other lookups, so the only way this step fails is a null result.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = (RelativeLayout) rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rlRename;
      RelativeLayout rlRename = (RelativeLayout) rootView.findViewById(id);
      if (rlRename == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root of another class throws
      // ClassCastException while id still holds R.id.rlRename from the step before.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlShare;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogTestFileOperatorBinding((RelativeLayout) rootView, ivClose, ivImg, line,
          rlDelete, rlImg, rlRename, rlRoot, rlShare, rlTop, tvCount, tvName, tvSize, tvTime);
    }
    // Reached only by a break, with id set to the first id not found. For example, if tvSize alone
    // is absent, tvCount and tvName have already resolved, id is R.id.tvSize, and tvTime is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
