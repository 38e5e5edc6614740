/* Binds the activity_map layout, in the generated shape of the other binding classes. */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obmeren.gr.master.R;

/**
 * Holds the LinearLayout root of activity_map and six required views, including the FrameLayout
 * flMap. Its lookups use View.findViewById, which also considers the root view itself.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDone;

  /**
   * Called only from bind, after all six views have been found.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvArea, @NonNull FrameLayout flMap, @NonNull TextView tvUndo, @NonNull TextView tvClear, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvArea = tvArea;
    this.flMap = flMap;
    this.tvUndo = tvUndo;
    this.tvClear = tvClear;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind casts to
    // LinearLayout, rather than parent. addView is done separately and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id at the first missing view in
    // the order ivClose, tvArea, flMap, tvUndo, tvClear, tvDone. For example, if tvUndo and tvDone
    // are both absent, tvUndo is reported.
    missingId: {
      id = R.id.ivClose;
      // findViewById matches rootView itself as well as any descendant. It does not require
      // rootView to be a ViewGroup.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.flMap;
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root class, and it runs only
      // after all six ids were found.
      return new ActivityMapBinding((LinearLayout) rootView, ivClose, tvArea, flMap, tvUndo, tvClear, tvDone);
    }
    // Converts the failed id into its full resource name, such as package:id/flMap, for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
