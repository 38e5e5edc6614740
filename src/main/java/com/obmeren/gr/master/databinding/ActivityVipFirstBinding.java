/*
 * Wraps the view tree of the activity_vip_first layout and holds a typed, non-null reference to
 * each of its 19 views that have an id. inflate builds the tree and may add it to a parent, then
 * passes the root to bind. bind finds each view by id in a fixed order and either returns a
 * complete binding or throws, naming the first view it could not find.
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
import com.youth.banner.Banner;

/**
 * All fields are final and assigned only in the private constructor, so each instance comes from
 * inflate or bind and keeps its views for life.
 */
public final class ActivityVipFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView iv01Tip;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPriceContain;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final TextView tvBuyTxt;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvVipUrl;

  /**
   * Receives the views in bind's lookup order and is called only after all 19 have been found.
   */
  private ActivityVipFirstBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView iv01Tip, @NonNull ImageView ivAli, @NonNull ImageView ivClose,
      @NonNull ImageView ivComment, @NonNull ImageView ivWx, @NonNull LinearLayout llAli,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPriceContain, @NonNull LinearLayout llWx,
      @NonNull RelativeLayout rlBuy, @NonNull TextView tvBuyTxt, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvMs,
      @NonNull TextView tvSecond, @NonNull TextView tvVipUrl) {
    this.rootView = rootView;
    this.banner = banner;
    this.iv01Tip = iv01Tip;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivWx = ivWx;
    this.llAli = llAli;
    this.llBottom = llBottom;
    this.llDiscount = llDiscount;
    this.llPriceContain = llPriceContain;
    this.llWx = llWx;
    this.rlBuy = rlBuy;
    this.tvBuyTxt = tvBuyTxt;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvSecond = tvSecond;
    this.tvVipUrl = tvVipUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root has no container layout params and is left detached for the caller
   * to place.
   */
  @NonNull
  public static ActivityVipFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new binding over a new tree each time it is called.
   */
  @NonNull
  public static ActivityVipFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so the returned view is the layout root and not the parent,
    // which would not be a RelativeLayout holding these ids.
    View root = inflater.inflate(R.layout.activity_vip_first, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, and does the same all-or-nothing lookup
   * as the layout's other binding.
   */
  @NonNull
  public static ActivityVipFirstBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Any failed lookup breaks out to the throw, skipping construction, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv01Tip;
      ImageView iv01Tip = rootView.findViewById(id);
      if (iv01Tip == null) {
        break missingId;
      }

      id = R.id.ivAli;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llAli;
      LinearLayout llAli = rootView.findViewById(id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llPriceContain;
      LinearLayout llPriceContain = rootView.findViewById(id);
      if (llPriceContain == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyTxt;
      TextView tvBuyTxt = rootView.findViewById(id);
      if (tvBuyTxt == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      // Each result is cast to its field type, so an id that matches a view of a different class
      // throws ClassCastException here instead of reaching the missing-view message.
      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMs;
      TextView tvMs = rootView.findViewById(id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // Last lookup; passing it means all 19 views were found.
      id = R.id.tvVipUrl;
      TextView tvVipUrl = rootView.findViewById(id);
      if (tvVipUrl == null) {
        break missingId;
      }

      // The root cast happens only now, so a non-RelativeLayout root fails with ClassCastException
      // after every child was found.
      return new ActivityVipFirstBinding((RelativeLayout) rootView, banner, iv01Tip, ivAli,
          ivClose, ivComment, ivWx, llAli, llBottom, llDiscount, llPriceContain, llWx, rlBuy,
          tvBuyTxt, tvDiscountPrice, tvHour, tvMinute, tvMs, tvSecond, tvVipUrl);
    }
    // Resolves the first missing id to its resource name; for example, with llDiscount absent, the
    // message ends in id/llDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
