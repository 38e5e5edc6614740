/*
 * Binds the activity_web_pdf_scan layout, which has one required child, the ZXingView found under
 * zxingView, and a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * checks for that view before building the binding.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obmeren.gr.master.R;

public final class ActivityWebPdfScanBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final ZXingView zxingView;

private ActivityWebPdfScanBinding(@NonNull RelativeLayout rootView, @NonNull ZXingView zxingView) {
  this.rootView = rootView;
  this.zxingView = zxingView;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityWebPdfScanBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityWebPdfScanBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_web_pdf_scan, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityWebPdfScanBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  // With a single lookup, leaving this block always means id is R.id.zxingView, so the thrown
  // message names that view.
  missingId: {
    id = R.id.zxingView;
    ZXingView zxingView = rootView.findViewById(id);
    if (zxingView == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
    return new ActivityWebPdfScanBinding((RelativeLayout) rootView, zxingView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
