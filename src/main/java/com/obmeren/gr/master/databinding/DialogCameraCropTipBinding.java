/*
 * Binds the dialog_camera_crop_tip layout, exposing two ImageViews, two LinearLayouts and a
 * TextView under a RelativeLayout root. inflate builds the tree from that layout and passes it to
 * bind, which looks up the five views in declaration order and passes them to the private
 * constructor. The fields are final, so one binding always belongs to one inflated tree; the
 * caller wires the paired ivChoose and llChoose views and tvConfirm after creating it.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogCameraCropTipBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivChoose1;

@NonNull
public final ImageView ivChoose2;

@NonNull
public final LinearLayout llChoose1;

@NonNull
public final LinearLayout llChoose2;

@NonNull
public final TextView tvConfirm;

private DialogCameraCropTipBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView ivChoose1, @NonNull ImageView ivChoose2, @NonNull LinearLayout llChoose1,
    @NonNull LinearLayout llChoose2, @NonNull TextView tvConfirm) {
  this.rootView = rootView;
  this.ivChoose1 = ivChoose1;
  this.ivChoose2 = ivChoose2;
  this.llChoose1 = llChoose1;
  this.llChoose2 = llChoose2;
  this.tvConfirm = tvConfirm;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogCameraCropTipBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogCameraCropTipBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the parent only shapes the root's layout parameters; when
  // attachToParent is true the root is added explicitly, which requires a non-null parent.
  View root = inflater.inflate(R.layout.dialog_camera_crop_tip, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogCameraCropTipBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // Each check stores its id first, so for example if ivChoose1, ivChoose2 and llChoose1 exist but
  // llChoose2 does not, the block exits at the fourth check with id equal to R.id.llChoose2 and
  // tvConfirm is not looked up.
  missingId: {
    id = R.id.ivChoose1;
    ImageView ivChoose1 = rootView.findViewById(id);
    if (ivChoose1 == null) {
      break missingId;
    }

    id = R.id.ivChoose2;
    ImageView ivChoose2 = rootView.findViewById(id);
    if (ivChoose2 == null) {
      break missingId;
    }

    id = R.id.llChoose1;
    LinearLayout llChoose1 = rootView.findViewById(id);
    if (llChoose1 == null) {
      break missingId;
    }

    id = R.id.llChoose2;
    LinearLayout llChoose2 = rootView.findViewById(id);
    if (llChoose2 == null) {
      break missingId;
    }

    id = R.id.tvConfirm;
    TextView tvConfirm = rootView.findViewById(id);
    if (tvConfirm == null) {
      break missingId;
    }

    // Reached only when all five lookups returned views; the cast requires a RelativeLayout root.
    return new DialogCameraCropTipBinding((RelativeLayout) rootView, ivChoose1, ivChoose2,
        llChoose1, llChoose2, tvConfirm);
  }
  // Builds the message from the full resource name of the id left by the failed check.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
