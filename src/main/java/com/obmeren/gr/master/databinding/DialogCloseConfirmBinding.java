/*
 * Binds the dialog_close_confirm layout to a RelativeLayout root plus the two TextViews under
 * tvCancel and tvConfirm. It has the same ids and flow as the dialog_clear binding, but resolves
 * them inside its own layout: inflate builds the tree, then bind verifies both views and wraps
 * them. Callers use getRoot as the dialog's content and the two fields for its actions.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogCloseConfirmBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvConfirm;

private DialogCloseConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
    @NonNull TextView tvConfirm) {
  this.rootView = rootView;
  this.tvCancel = tvCancel;
  this.tvConfirm = tvConfirm;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent, if given, only supplies layout parameters here, because attachToRoot is false; the
  // explicit addView attaches the root and needs a non-null parent.
  View root = inflater.inflate(R.layout.dialog_close_confirm, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogCloseConfirmBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // If tvCancel is found but tvConfirm is not, the second check exits with id equal to
  // R.id.tvConfirm, and that name appears in the exception.
  missingId: {
    id = R.id.tvCancel;
    TextView tvCancel = rootView.findViewById(id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tvConfirm;
    TextView tvConfirm = rootView.findViewById(id);
    if (tvConfirm == null) {
      break missingId;
    }

    // Only reached with both views found; the cast requires the layout's top element to be a
    // RelativeLayout.
    return new DialogCloseConfirmBinding((RelativeLayout) rootView, tvCancel, tvConfirm);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
