/*
 * Binds the activity_test_delete_error layout, whose root is a LinearLayout, exposing its image,
 * tip and text views as typed fields. inflate builds the layout and passes its root to bind, which
 * looks up each view by id and builds the object only when all are present. If any is absent, bind
 * throws a NullPointerException naming the first one missing, so a returned binding never holds a
 * null field.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityTestDeleteErrorBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the supplied root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create instances, after it has confirmed each argument is non-null.
   */
  private ActivityTestDeleteErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull ImageView ivTipClose, @NonNull RelativeLayout rlTip,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDelete, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivTipClose = ivTipClose;
    this.rlTip = rlTip;
    this.rlTop = rlTop;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDeleteErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDeleteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters, and the root is attached below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_test_delete_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDeleteErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Because id is overwritten before each lookup, a break carries the id of the view that
    // failed: a layout missing both rlTip and tvSave reports rlTip, the earlier of the two.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = rootView.findViewById(id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all eight
      // lookups have passed.
      return new ActivityTestDeleteErrorBinding((LinearLayout) rootView, ivClose, ivImg, ivTipClose,
          rlTip, rlTop, tvDelete, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
