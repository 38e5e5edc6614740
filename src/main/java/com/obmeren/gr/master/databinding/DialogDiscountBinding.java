// Binds the dialog_discount layout (written in the shape of the generated view bindings).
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
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the views of the dialog_discount layout: a RelativeLayout root plus five ImageViews, three
 * LinearLayouts and seven TextViews. Either inflate overload inflates the layout and passes its
 * root to bind, and bind may also be called on a tree inflated elsewhere. bind checks all fifteen
 * children in field order and builds an instance only when every one is present, so no field of a
 * returned binding is null.
 */
public final class DialogDiscountBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. The other fields are public and final, so callers read
   * them directly and cannot replace them.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginPrice1;

  @NonNull
  public final TextView tvOriginPrice2;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private, so every instance is built by bind and its lookups cannot be skipped.
   */
  private DialogDiscountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAli,
      @NonNull ImageView ivBuy, @NonNull ImageView ivClose, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivWx, @NonNull LinearLayout llAli, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWx, @NonNull TextView tvDiscountPrice, @NonNull TextView tvMinute,
      @NonNull TextView tvMs, @NonNull TextView tvNowPrice, @NonNull TextView tvOriginPrice1,
      @NonNull TextView tvOriginPrice2, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivAli = ivAli;
    this.ivBuy = ivBuy;
    this.ivClose = ivClose;
    this.ivDiscount = ivDiscount;
    this.ivWx = ivWx;
    this.llAli = llAli;
    this.llTime = llTime;
    this.llWx = llWx;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginPrice1 = tvOriginPrice1;
    this.tvOriginPrice2 = tvOriginPrice2;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs. When parent is given it still supplies layout params, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up and is assigned before each lookup. For example, when
    // every view up to llAli is found and llTime is not, id is left at R.id.llTime and the eight
    // later lookups are skipped.
    int id;
    // Labelled block: break missingId leaves the block and falls through to the throw, skipping
    // the return.
    missingId: {
      id = R.id.ivAli;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llAli;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMs;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tvNowPrice;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice1;
      TextView tvOriginPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice1 == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice2;
      TextView tvOriginPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice2 == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, with arguments in the constructor's
      // parameter order. The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogDiscountBinding((RelativeLayout) rootView, ivAli, ivBuy, ivClose,
          ivDiscount, ivWx, llAli, llTime, llWx, tvDiscountPrice, tvMinute, tvMs, tvNowPrice,
          tvOriginPrice1, tvOriginPrice2, tvSecond);
    }
    // Converts the id into its resource name for the message. Only the first missing view is ever
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
