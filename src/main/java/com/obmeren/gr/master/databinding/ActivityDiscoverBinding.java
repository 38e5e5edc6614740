/*
 * Wraps the activity_discover layout in a typed object. inflate builds the view tree and hands its
 * root to bind, which rejects null and casts the root to RelativeLayout. The root is itself the
 * contain view, so rootView and contain always hold the same object, and no child lookup happens.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contain;

  private ActivityDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contain) {
    this.rootView = rootView;
    this.contain = contain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply layout params. With false, the call
    // returns the layout root rather than the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout contain = (RelativeLayout) rootView;

    return new ActivityDiscoverBinding((RelativeLayout) rootView, contain);
  }
}
