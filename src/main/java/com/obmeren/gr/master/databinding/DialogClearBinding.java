/*
 * Binds the dialog_clear layout to a RelativeLayout root and the two TextViews found under
 * tvCancel and tvConfirm. inflate builds the tree and calls bind, which checks both lookups before
 * creating the binding, so every field of an instance is non-null for its whole life.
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

public final class DialogClearBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvConfirm;

private DialogClearBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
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
public static DialogClearBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogClearBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing the parent while attachToRoot is false lets it supply layout parameters without adding
  // the child; a true attachToParent with a null parent fails at addView.
  View root = inflater.inflate(R.layout.dialog_clear, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogClearBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // The lookups run in the order tvCancel then tvConfirm, so if both are absent only tvCancel is
  // reported.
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

    return new DialogClearBinding((RelativeLayout) rootView, tvCancel, tvConfirm);
  }
  // getResourceName resolves the id kept from the failed check into its package:id/entry form for
  // the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
