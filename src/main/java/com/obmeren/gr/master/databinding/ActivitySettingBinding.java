/*
 * Gives typed access to the activity_setting layout, whose RelativeLayout root holds one required
 * FrameLayout, contain. inflate builds the tree and passes it to bind. bind looks up contain and
 * throws a NullPointerException naming the id if it is absent, so any existing binding holds both
 * views.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contain;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contain) {
    this.rootView = rootView;
    this.contain = contain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, the block ends and the id is reported.
    int id;
    missingId: {
      id = R.id.contain;
      FrameLayout contain = rootView.findViewById(id);
      if (contain == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySettingBinding((RelativeLayout) rootView, contain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
