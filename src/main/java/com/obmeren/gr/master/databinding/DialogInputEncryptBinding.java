// Binds the dialog_input_encrypt layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the views of the dialog_input_encrypt layout: a RelativeLayout root, an EditText, an
 * ImageView and three TextViews. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds all five children in field order before calling the private constructor.
 */
public final class DialogInputEncryptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  private DialogInputEncryptBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivDelete, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.et = et;
    this.ivDelete = ivDelete;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root. parent, if given, sets its
    // layout params, and the attach follows if requested.
    View root = inflater.inflate(R.layout.dialog_input_encrypt, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputEncryptBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. For example, if et and ivDelete are found but tvCancel is
    // not, id stays R.id.tvCancel and tvConfirm and tvTip are not looked up.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a RelativeLayout.
      return new DialogInputEncryptBinding((RelativeLayout) rootView, et, ivDelete, tvCancel,
          tvConfirm, tvTip);
    }
    // Puts the failing id's resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
