/*
 * Binds the activity_auto_vip_desc layout to a holder with its RelativeLayout root, one image view
 * and two text views, built by inflate and checked by bind before the private constructor runs.
 */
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

import com.obmeren.gr.master.R;

public final class ActivityAutoVipDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAutoVipUrl;

  @NonNull
  public final TextView tvTitle;

  private ActivityAutoVipDescBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAutoVipUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAutoVipUrl = tvAutoVipUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent here, so parent must then be non-null;
    // the returned holder still points at this layout's root, not at parent.
    View root = inflater.inflate(R.layout.activity_auto_vip_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoVipDescBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in a fixed order, and id always holds the most recent one; if only
    // tvAutoVipUrl is missing, ivClose succeeds first and the error names tvAutoVipUrl.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAutoVipUrl;
      TextView tvAutoVipUrl = (TextView) rootView.findViewById(id);
      if (tvAutoVipUrl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityAutoVipDescBinding((RelativeLayout) rootView, ivClose, tvAutoVipUrl,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
