/*
 * Binds the activity_pic_translate_result layout to eleven typed view fields plus its root, so
 * screen code can use ivImg, tvTranslateSrc, tvTranslateDst and the rl containers directly. The
 * inflate overloads only create the tree and defer to bind, which is the single place the views
 * are located and checked. bind walks the ids in a fixed order and either returns a complete
 * binding or throws, so a partly filled instance never exists.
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
import com.obmeren.ui.view.PinchImageView;

public final class ActivityPicTranslateResultBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the LinearLayout type that bind's cast guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as PinchImageView, so the layout element with this id must be that class or a subclass,
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PinchImageView ivImg;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlExport;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTranslateDst;

  @NonNull
  public final RelativeLayout rlTranslateSrc;

  @NonNull
  public final TextView tvTranslateDst;

  @NonNull
  public final TextView tvTranslateSrc;

  private ActivityPicTranslateResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull PinchImageView ivImg, @NonNull ImageView ivTipClose,
      @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlExport,
      @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTranslateDst, @NonNull RelativeLayout rlTranslateSrc,
      @NonNull TextView tvTranslateDst, @NonNull TextView tvTranslateSrc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivTipClose = ivTipClose;
    this.rlCopy = rlCopy;
    this.rlExport = rlExport;
    this.rlTip = rlTip;
    this.rlTop = rlTop;
    this.rlTranslateDst = rlTranslateDst;
    this.rlTranslateSrc = rlTranslateSrc;
    this.tvTranslateDst = tvTranslateDst;
    this.tvTranslateSrc = tvTranslateSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false keeps the inflater from attaching, while parent, if
    // given, still shapes the root's layout parameters; the addView call then attaches only when
    // asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pic_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicTranslateResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // findViewById searches the whole subtree from rootView, including rootView itself, so views
    // nested inside rlTip or the other containers are found too.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      PinchImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = rootView.findViewById(id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.rlCopy;
      RelativeLayout rlCopy = rootView.findViewById(id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rlExport;
      RelativeLayout rlExport = rootView.findViewById(id);
      if (rlExport == null) {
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

      id = R.id.rlTranslateDst;
      RelativeLayout rlTranslateDst = rootView.findViewById(id);
      if (rlTranslateDst == null) {
        break missingId;
      }

      id = R.id.rlTranslateSrc;
      RelativeLayout rlTranslateSrc = rootView.findViewById(id);
      if (rlTranslateSrc == null) {
        break missingId;
      }

      id = R.id.tvTranslateDst;
      TextView tvTranslateDst = rootView.findViewById(id);
      if (tvTranslateDst == null) {
        break missingId;
      }

      id = R.id.tvTranslateSrc;
      TextView tvTranslateSrc = rootView.findViewById(id);
      if (tvTranslateSrc == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type makes
      // this throw ClassCastException after all lookups have passed.
      return new ActivityPicTranslateResultBinding((LinearLayout) rootView, ivClose, ivImg,
          ivTipClose, rlCopy, rlExport, rlTip, rlTop, rlTranslateDst, rlTranslateSrc, tvTranslateDst,
          tvTranslateSrc);
    }
    // Reached only through a break, so id holds the first missing view in lookup order: if both
    // rlCopy and rlExport are absent, the message names rlCopy. getResourceName turns the int id
    // into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
