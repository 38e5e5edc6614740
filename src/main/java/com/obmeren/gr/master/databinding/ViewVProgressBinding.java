/*
 * Binds the view_v_progress layout, whose root is a LinearLayout, and exposes top and bottom
 * images, a point view, a progress view and the rlTouch container. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up every child by id in a fixed order and
 * constructs the binding only when all exist, otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ViewVProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as a plain View, so callers get no ImageView methods on it without a cast.
   */
  @NonNull
  public final View point;

  @NonNull
  public final View progress;

  @NonNull
  public final RelativeLayout rlTouch;

  private ViewVProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull LinearLayout llRoot, @NonNull View point,
      @NonNull View progress, @NonNull RelativeLayout rlTouch) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.llRoot = llRoot;
    this.point = point;
    this.progress = progress;
    this.rlTouch = rlTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.view_v_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is ivBottom, ivTop, point, progress, rlTouch; id is set before each lookup
      // so it identifies whichever one is absent.
      id = R.id.ivBottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // llRoot is the root cast, not a child lookup, so it needs no null check; a non-LinearLayout
      // root throws here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlTouch;
      RelativeLayout rlTouch = rootView.findViewById(id);
      if (rlTouch == null) {
        break missingId;
      }

      return new ViewVProgressBinding((LinearLayout) rootView, ivBottom, ivTop, llRoot, point,
          progress, rlTouch);
    }
    // The labelled block is left only by a break, so this line runs exactly when a required view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
