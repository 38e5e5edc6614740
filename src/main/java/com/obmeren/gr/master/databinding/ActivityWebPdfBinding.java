/*
 * Binds the activity_web_pdf layout to typed fields: inflate builds the tree and passes the root
 * to bind, which finds six child views by id and hands them, with the root, to the private
 * constructor. A caller creates it once, uses getRoot as the view to display, and works with the
 * public fields afterwards, which never change.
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

public final class ActivityWebPdfBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivClose;

@NonNull
public final RelativeLayout rlCopyLink;

@NonNull
public final RelativeLayout rlScan;

@NonNull
public final RelativeLayout rlTop;

@NonNull
public final TextView tvLink;

@NonNull
public final TextView tvName;

private ActivityWebPdfBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
    @NonNull RelativeLayout rlCopyLink, @NonNull RelativeLayout rlScan,
    @NonNull RelativeLayout rlTop, @NonNull TextView tvLink, @NonNull TextView tvName) {
  this.rootView = rootView;
  this.ivClose = ivClose;
  this.rlCopyLink = rlCopyLink;
  this.rlScan = rlScan;
  this.rlTop = rlTop;
  this.tvLink = tvLink;
  this.tvName = tvName;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater receives the parent only for layout parameters; attaching is done by addView,
  // which throws NullPointerException if attachToParent is true and parent is null.
  View root = inflater.inflate(R.layout.activity_web_pdf, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityWebPdfBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // id is updated before every lookup, so when one returns null, for example tvLink, id still
  // holds R.id.tvLink when the block is left, and the checks after it are skipped.
  missingId: {
    id = R.id.ivClose;
    ImageView ivClose = rootView.findViewById(id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.rlCopyLink;
    RelativeLayout rlCopyLink = rootView.findViewById(id);
    if (rlCopyLink == null) {
      break missingId;
    }

    id = R.id.rlScan;
    RelativeLayout rlScan = rootView.findViewById(id);
    if (rlScan == null) {
      break missingId;
    }

    id = R.id.rlTop;
    RelativeLayout rlTop = rootView.findViewById(id);
    if (rlTop == null) {
      break missingId;
    }

    id = R.id.tvLink;
    TextView tvLink = rootView.findViewById(id);
    if (tvLink == null) {
      break missingId;
    }

    id = R.id.tvName;
    TextView tvName = rootView.findViewById(id);
    if (tvName == null) {
      break missingId;
    }

    // Reached only once all six views are found; the cast requires the layout's top element to be
    // a LinearLayout.
    return new ActivityWebPdfBinding((LinearLayout) rootView, ivClose, rlCopyLink, rlScan, rlTop,
        tvLink, tvName);
  }
  // Reports the full resource name of the first missing view rather than its bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
