/* Binds the activity_map_gps_result layout, in the generated shape of the other binding classes. */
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

/**
 * Caches the six views of activity_map_gps_result plus its LinearLayout root; every field is
 * assigned once in the private constructor and never replaced.
 */
public final class ActivityMapGpsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind; when several ids are absent, the exception names only the first missing
   * one in the order ivClose, llContain, ivImg, tvArea, tvLength, tvSave.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSave;

  private ActivityMapGpsResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llContain, @NonNull ImageView ivImg, @NonNull TextView tvArea, @NonNull TextView tvLength, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContain = llContain;
    this.ivImg = ivImg;
    this.tvArea = tvArea;
    this.tvLength = tvLength;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout, which narrows the View type
    // the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityMapGpsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGpsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_gps_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGpsResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      // findViewById also matches rootView itself and takes its result type from the assignment,
      // so a view with this id that is not an ImageView fails with ClassCastException rather than
      // returning null.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ActivityMapGpsResultBinding((LinearLayout) rootView, ivClose, llContain, ivImg, tvArea, tvLength, tvSave);
    }
    // Turns the numeric id into its package:type/name form; for example, a missing tvSave yields a
    // message ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
