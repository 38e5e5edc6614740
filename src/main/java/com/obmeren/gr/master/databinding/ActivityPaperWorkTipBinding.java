/*
 * Binds the eight required views of the activity_paper_work_tip layout, including a Banner and a
 * CircleIndicatorSelf, to final fields under a LinearLayout root. inflate builds the tree and
 * calls bind, which looks up each id in order and either builds the instance or throws, naming the
 * first id it could not find.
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
import com.obmeren.ui.view.CircleIndicatorSelf;
import com.youth.banner.Banner;

public final class ActivityPaperWorkTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicatorSelf indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvSize1;

  @NonNull
  public final TextView tvTitle;

  private ActivityPaperWorkTipBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CircleIndicatorSelf indicator, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAlbum, @NonNull TextView tvCamera,
      @NonNull TextView tvSize1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvSize1 = tvSize1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperWorkTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperWorkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so parent, if given, only supplies layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paper_work_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class at a required id fails with ClassCastException at its assignment
   * rather than with the missing-id exception. A root that is not a LinearLayout fails at the
   * final cast.
   */
  @NonNull
  public static ActivityPaperWorkTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set. For example, a missing banner stops at the first
    // check, and the exception names banner without indicator or the rest ever being looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicatorSelf indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvSize1;
      TextView tvSize1 = rootView.findViewById(id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found, so no field of the result is null.
      return new ActivityPaperWorkTipBinding((LinearLayout) rootView, banner, indicator, ivClose,
          rlTop, tvAlbum, tvCamera, tvSize1, tvTitle);
    }
    // Converts the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
