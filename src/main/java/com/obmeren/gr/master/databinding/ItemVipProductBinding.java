/*
 * Inflates or wraps the item_vip_product layout and exposes its RelativeLayout root plus eight
 * children: one ImageView, a nested RelativeLayout and six TextViews. Callers either inflate a new
 * tree or bind a view inflated elsewhere, and both paths end in bind. bind checks the eight ids in
 * the order the fields are declared and builds the binding only if every one is found. Keeping the
 * references avoids a findViewById call on each later access to these views.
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

public final class ItemVipProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  /**
   * A child RelativeLayout found by id. It is a different object from the private rootView that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlPriceBg;

  @NonNull
  public final TextView tvMidTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceEnd;

  @NonNull
  public final TextView tvPricePre;

  private ItemVipProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLabel,
      @NonNull RelativeLayout rlPriceBg, @NonNull TextView tvMidTip, @NonNull TextView tvName,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceEnd,
      @NonNull TextView tvPricePre) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.rlPriceBg = rlPriceBg;
    this.tvMidTip = tvMidTip;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceEnd = tvPriceEnd;
    this.tvPricePre = tvPricePre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching happens below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // ivLabel present and both rlPriceBg and tvPrice absent, the exception names rlPriceBg,
    // because the search stops there.
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.rlPriceBg;
      RelativeLayout rlPriceBg = rootView.findViewById(id);
      if (rlPriceBg == null) {
        break missingId;
      }

      id = R.id.tvMidTip;
      TextView tvMidTip = rootView.findViewById(id);
      if (tvMidTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceEnd;
      TextView tvPriceEnd = rootView.findViewById(id);
      if (tvPriceEnd == null) {
        break missingId;
      }

      id = R.id.tvPricePre;
      TextView tvPricePre = rootView.findViewById(id);
      if (tvPricePre == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. It runs only after all eight
      // lookups have succeeded.
      return new ItemVipProductBinding((RelativeLayout) rootView, ivLabel, rlPriceBg, tvMidTip,
          tvName, tvOriginPrice, tvPrice, tvPriceEnd, tvPricePre);
    }
    // Reached only by a break, so id is the first id that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
