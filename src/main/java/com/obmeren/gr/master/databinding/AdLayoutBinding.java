/*
 * Binds the ad_layout layout, which exposes no child views: the binding only wraps its
 * LinearLayout root, and getRoot returns that view.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class AdLayoutBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

private AdLayoutBinding(@NonNull LinearLayout rootView) {
  this.rootView = rootView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.ad_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AdLayoutBinding bind(@NonNull View rootView) {
  // This check is needed because there are no child lookups: without it a null root would pass the
  // cast and produce a binding whose getRoot returns null.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  return new AdLayoutBinding((LinearLayout) rootView);
}
}
