/*
 * Binds the dialog_apply_permission layout to a RelativeLayout root and the two TextViews found
 * under tvDes and tvOpen. inflate builds the tree and calls bind, which looks up both views in
 * that order and throws naming the first one absent, so callers always get a complete binding or
 * an exception.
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

public final class DialogApplyPermissionBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView tvDes;

@NonNull
public final TextView tvOpen;

private DialogApplyPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDes,
    @NonNull TextView tvOpen) {
  this.rootView = rootView;
  this.tvDes = tvDes;
  this.tvOpen = tvOpen;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_apply_permission, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogApplyPermissionBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // If tvDes is missing, the block exits at the first check with id equal to R.id.tvDes, and
  // tvOpen is never looked up.
  missingId: {
    id = R.id.tvDes;
    TextView tvDes = rootView.findViewById(id);
    if (tvDes == null) {
      break missingId;
    }

    id = R.id.tvOpen;
    TextView tvOpen = rootView.findViewById(id);
    if (tvOpen == null) {
      break missingId;
    }

    return new DialogApplyPermissionBinding((RelativeLayout) rootView, tvDes, tvOpen);
  }
  // The resource name replaces the bare integer in the message, so the missing view can be found
  // in the layout file.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
