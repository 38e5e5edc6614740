// Binds the activity_remove_ad layout (written in the shape of the generated view bindings).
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
 * Typed view references for activity_remove_ad. bind casts the root to RelativeLayout, and bind
 * throws unless all five child views are present.
 */
public final class ActivityRemoveAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTxtBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRate;

  private ActivityRemoveAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddImg,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTxtBg, @NonNull TextView tvConfirm,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivAddImg = ivAddImg;
    this.ivClose = ivClose;
    this.rlTxtBg = rlTxtBg;
    this.tvConfirm = tvConfirm;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only gives the inflated root its layout params. When
    // it is true, the root is added afterwards by addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each writes its ID to id first. The first null breaks out
    // of the block with id still naming that view, and the lines after the block turn it into the
    // error message.
    missingId: {
      id = R.id.ivAddImg;
      // findChildViewById searches only below rootView and skips rootView itself, so a root that
      // carries one of these IDs does not satisfy the lookup.
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTxtBg;
      RelativeLayout rlTxtBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTxtBg == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new ActivityRemoveAdBinding((RelativeLayout) rootView, ivAddImg, ivClose, rlTxtBg,
          tvConfirm, tvRate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
