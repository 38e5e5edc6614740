/*
 * Binds the view_h_progress layout, whose root is itself a LinearLayout, and exposes the point
 * image, the progress view and the rlTouch container. The inflate overloads inflate the layout and
 * always hand the root to bind. bind resolves each child by id and builds the binding only when
 * all are found; otherwise it throws naming the first missing one.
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

public final class ViewHProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView point;

  @NonNull
  public final View progress;

  @NonNull
  public final RelativeLayout rlTouch;

  private ViewHProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ImageView point, @NonNull View progress, @NonNull RelativeLayout rlTouch) {
    this.rootView = rootView;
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
  public static ViewHProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached explicitly when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_h_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root view itself, not a lookup, so it can never be missing; a root of
      // another type fails this cast with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups run in the order point, progress, rlTouch; id is updated before each one so the
      // first null leaves it pointing at the missing view.
      id = R.id.point;
      ImageView point = rootView.findViewById(id);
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

      return new ViewHProgressBinding((LinearLayout) rootView, llRoot, point, progress, rlTouch);
    }
    // getResourceName turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
