/*
 * Binds the dialog_confirm layout to a RelativeLayout root and the TextViews under tvCancel and
 * tvConfirm. inflate builds the tree from that layout and passes it to bind, which looks up both
 * views, throws naming the first one absent, and otherwise returns a binding whose fields stay
 * fixed to that tree.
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

public final class DialogConfirmBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvConfirm;

private DialogConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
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
public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToRoot false even when attaching, so layout parameters come from the
  // parent but the root is added by addView, which needs a non-null parent.
  View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogConfirmBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // id is reassigned before each lookup, so after a break it always names the view whose lookup
  // returned null, for example R.id.tvCancel if the first check fails.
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

    return new DialogConfirmBinding((RelativeLayout) rootView, tvCancel, tvConfirm);
  }
  // The full resource name makes the message point to the missing entry in dialog_confirm rather
  // than to a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
