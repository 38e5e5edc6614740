// Binds the activity_vip layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Typed access to the 14 child views of the activity_vip layout, all of platform widget types.
 * Instances come only from bind, which guarantees every field is non-null.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is assumed to be a RelativeLayout by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llPriceContain;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlBuyBottom;

  @NonNull
  public final RelativeLayout rlBuyBottomBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTopPrice;

  @NonNull
  public final TextView tvVipUrl;

  /**
   * Private and called only from bind after every lookup has returned a view. It simply stores the
   * references in the given order.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAli,
      @NonNull ImageView ivClose, @NonNull ImageView ivWx, @NonNull LinearLayout llAli,
      @NonNull LinearLayout llPriceContain, @NonNull LinearLayout llWx,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlBuyBottom,
      @NonNull RelativeLayout rlBuyBottomBtn, @NonNull ScrollView scrollView,
      @NonNull TextView tvBottomInfo, @NonNull TextView tvTop1, @NonNull TextView tvTopPrice,
      @NonNull TextView tvVipUrl) {
    this.rootView = rootView;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.llAli = llAli;
    this.llPriceContain = llPriceContain;
    this.llWx = llWx;
    this.rlBuy = rlBuy;
    this.rlBuyBottom = rlBuyBottom;
    this.rlBuyBottomBtn = rlBuyBottomBtn;
    this.scrollView = scrollView;
    this.tvBottomInfo = tvBottomInfo;
    this.tvTop1 = tvTop1;
    this.tvTopPrice = tvTopPrice;
    this.tvVipUrl = tvVipUrl;
  }

  /**
   * Returns the same root instance each time. This is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied. The result is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs. The optional
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 14 ids in order, from ivAli through tvVipUrl. The first one that cannot be found
   * aborts the binding with a NullPointerException that names it.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // break skips the constructor call and lands on the throw after the block. That throw is
    // reached only on a missing view.
    missingId: {
      id = R.id.ivAli;
      // Returns null when the id is absent under rootView. A view with the id but of another class
      // fails the implicit cast with ClassCastException instead.
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.llPriceContain;
      LinearLayout llPriceContain = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContain == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rlBuyBottom;
      RelativeLayout rlBuyBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyBottom == null) {
        break missingId;
      }

      id = R.id.rlBuyBottomBtn;
      RelativeLayout rlBuyBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyBottomBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBottomInfo;
      TextView tvBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvTop1;
      TextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tvTopPrice;
      TextView tvTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPrice == null) {
        break missingId;
      }

      id = R.id.tvVipUrl;
      TextView tvVipUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUrl == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityVipBinding((RelativeLayout) rootView, ivAli, ivClose, ivWx, llAli,
          llPriceContain, llWx, rlBuy, rlBuyBottom, rlBuyBottomBtn, scrollView, tvBottomInfo,
          tvTop1, tvTopPrice, tvVipUrl);
    }
    // Uses the last assigned id, which is the one that failed; for example, a missing llWx gives a
    // name ending in :id/llWx.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates unchecked to the caller of bind or inflate. Nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
