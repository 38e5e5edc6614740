// Binds the activity_img_detail layout (written in the shape of the generated view bindings).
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
 * Holds the RelativeLayout root of activity_img_detail and its three required views: two images
 * and a share text.
 */
public final class ActivityImgDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResultImg;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, after ivClose, ivResultImg and tvShare have all been found.
   */
  private ActivityImgDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivResultImg, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivResultImg = ivResultImg;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root rather than parent,
    // which bind requires. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_img_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first view found missing in the order
    // ivClose, ivResultImg, tvShare, and the lookups after it are skipped.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById only looks beneath rootView and gives null for a root that is not a
      // ViewGroup, which makes ivClose the reported id in that case.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResultImg;
      ImageView ivResultImg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultImg == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and this is checked only
      // once all three children exist.
      return new ActivityImgDetailBinding((RelativeLayout) rootView, ivClose, ivResultImg, tvShare);
    }
    // Turns the failed numeric id into a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
