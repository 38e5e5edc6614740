/*
 * Wraps the camera crop layout in typed view references. Either inflate method builds the tree
 * from R.layout.activity_camera_crop and passes its root to bind, which looks up five required
 * child views and stores them with the root in a new instance. Nothing changes after the private
 * constructor runs.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;
import com.obmeren.ui.view.crop.CropView;

public final class ActivityCameraCropBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvReplace;

  private ActivityCameraCropBinding(@NonNull LinearLayout rootView, @NonNull CropView cropView,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llSelectAll,
      @NonNull TextView tvContinue, @NonNull TextView tvReplace) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.tvContinue = tvContinue;
    this.tvReplace = tvReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCropBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout parameters have nothing to resolve against, so the
    // caller sizes and attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_camera_crop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cropView;
      CropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException unless
      // rootView is this layout's LinearLayout root.
      return new ActivityCameraCropBinding((LinearLayout) rootView, cropView, ivSelectAll,
          llSelectAll, tvContinue, tvReplace);
    }
    // id still holds the first lookup that failed. For example, with tvContinue absent it names
    // R.id.tvContinue, which getResourceName renders as package:id/tvContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
