// Binds the dialog_map_mode layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Binds dialog_map_mode: an ImageView ivClose and two TextViews, tvSatellite and tvStandard,
 * beneath a RelativeLayout root that getRoot returns.
 */
public final class DialogMapModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvStandard;

  private DialogMapModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvSatellite, @NonNull TextView tvStandard) {
    // All four fields are final and set only by this constructor, which bind alone calls.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSatellite = tvSatellite;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater returns the layout's root even when a parent is given. The
    // parent then only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_map_mode, parent, false);
    // A null parent here would throw NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivClose, tvSatellite, tvStandard. The first one that returns null ends the block,
    // and id identifies it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // All three views exist. The root must be a RelativeLayout for this cast to succeed.
      return new DialogMapModeBinding((RelativeLayout) rootView, ivClose, tvSatellite, tvStandard);
    }
    // For example, if only tvStandard is missing, two lookups pass and the message names the
    // resource behind R.id.tvStandard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
