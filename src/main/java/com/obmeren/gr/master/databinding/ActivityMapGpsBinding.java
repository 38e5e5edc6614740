/* Binds the activity_map_gps layout, in the generated shape of the other binding classes. */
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
 * Holds direct references to the views of one inflated activity_map_gps tree, so callers skip
 * repeated lookups; instances come only from bind, reached directly or through either inflate.
 */
public final class ActivityMapGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStart;

  private ActivityMapGpsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvInfo, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes are not turned into layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than the parent,
    // which is what bind needs; parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_map_gps, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGpsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the first missing view,
      // which the message below reports.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityMapGpsBinding((LinearLayout) rootView, ivClose, tvInfo, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
