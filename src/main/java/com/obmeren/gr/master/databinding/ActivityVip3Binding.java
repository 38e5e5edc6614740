// Binds the activity_vip_3 layout (written in the shape of the generated view bindings).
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
import com.airbnb.lottie.LottieAnimationView;
import com.obmeren.gr.master.R;
import com.youth.banner.Banner;

/**
 * Holds typed references to the 28 child views of the activity_vip_3 layout plus its root. It can
 * only be built by bind after every one of those views has been found, so no field is ever null in
 * an existing instance.
 */
public final class ActivityVip3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot. Its static type
   * relies on the cast in bind succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * banner and rlBannerContain are separate ids with separate lookups. Removing either one from
   * the layout makes bind throw, even if the other is still present.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFunc;

  @NonNull
  public final ImageView ivFunc2;

  @NonNull
  public final ImageView ivHw;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llPriceContain;

  @NonNull
  public final LinearLayout llPriceContainFloat;

  @NonNull
  public final LinearLayout llTick;

  /**
   * A LottieAnimationView from the Lottie library. The view found under this id must be that type,
   * otherwise the implicit cast at its lookup throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lott;

  @NonNull
  public final RelativeLayout rlAli;

  @NonNull
  public final RelativeLayout rlBannerContain;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlHw;

  @NonNull
  public final RelativeLayout rlTimeContain;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvUrlDesc;

  @NonNull
  public final TextView tvVipUrl;

  /**
   * Reachable only from bind, which supplies every argument non-null. It just copies the 29
   * references into final fields in the same order as the parameter list.
   */
  private ActivityVip3Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivAli, @NonNull ImageView ivClose, @NonNull ImageView ivComment,
      @NonNull ImageView ivFunc, @NonNull ImageView ivFunc2, @NonNull ImageView ivHw,
      @NonNull ImageView ivTick, @NonNull ImageView ivWx, @NonNull LinearLayout llPriceContain,
      @NonNull LinearLayout llPriceContainFloat, @NonNull LinearLayout llTick,
      @NonNull LottieAnimationView lott, @NonNull RelativeLayout rlAli,
      @NonNull RelativeLayout rlBannerContain, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlHw, @NonNull RelativeLayout rlTimeContain,
      @NonNull RelativeLayout rlTopBg, @NonNull RelativeLayout rlWx, @NonNull ScrollView scrollView,
      @NonNull TextView tvHour, @NonNull TextView tvLabel, @NonNull TextView tvMinute,
      @NonNull TextView tvMs, @NonNull TextView tvSecond, @NonNull TextView tvUrlDesc,
      @NonNull TextView tvVipUrl) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivFunc = ivFunc;
    this.ivFunc2 = ivFunc2;
    this.ivHw = ivHw;
    this.ivTick = ivTick;
    this.ivWx = ivWx;
    this.llPriceContain = llPriceContain;
    this.llPriceContainFloat = llPriceContainFloat;
    this.llTick = llTick;
    this.lott = lott;
    this.rlAli = rlAli;
    this.rlBannerContain = rlBannerContain;
    this.rlBuy = rlBuy;
    this.rlHw = rlHw;
    this.rlTimeContain = rlTimeContain;
    this.rlTopBg = rlTopBg;
    this.rlWx = rlWx;
    this.scrollView = scrollView;
    this.tvHour = tvHour;
    this.tvLabel = tvLabel;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvSecond = tvSecond;
    this.tvUrlDesc = tvUrlDesc;
    this.tvVipUrl = tvVipUrl;
  }

  /**
   * Returns the root stored at construction. Repeated calls give the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attachment. Because there is
   * no parent, the root element's layout_ attributes are not applied by the inflater.
   */
  @NonNull
  public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. With attachment the inflater would return the
    // parent, and bind would then search the wrong view. The parent still supplies layout
    // parameters when it is non-null.
    View root = inflater.inflate(R.layout.activity_vip_3, parent, false);
    // Manual attachment. A true flag with a null parent fails at addView with a
    // NullPointerException, and no binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs only after any attachment, so a failure here leaves an already attached root in the
    // parent.
    return bind(root);
  }

  /**
   * Resolves all required ids under rootView one after another, in declaration order from banner
   * to tvVipUrl, and constructs the binding only when none is null.
   */
  @NonNull
  public static ActivityVip3Binding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved. Because it lives outside the block, the throw after
    // a break can still name it.
    int id;
    // Each break jumps past the return to the error path below. Normal completion never reaches
    // that path because the block ends in a return.
    missingId: {
      id = R.id.banner;
      // Resolves to null, not an exception, when no view under rootView has the id. The null check
      // that follows turns that into the error path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAli;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivFunc;
      ImageView ivFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.ivFunc2;
      ImageView ivFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc2 == null) {
        break missingId;
      }

      id = R.id.ivHw;
      ImageView ivHw = ViewBindings.findChildViewById(rootView, id);
      if (ivHw == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llPriceContain;
      LinearLayout llPriceContain = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContain == null) {
        break missingId;
      }

      id = R.id.llPriceContainFloat;
      LinearLayout llPriceContainFloat = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainFloat == null) {
        break missingId;
      }

      id = R.id.llTick;
      LinearLayout llTick = ViewBindings.findChildViewById(rootView, id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.lott;
      // Same inferred-type lookup as the others. A view with this id that is not a
      // LottieAnimationView fails on the cast here, before the null check can report it.
      LottieAnimationView lott = ViewBindings.findChildViewById(rootView, id);
      if (lott == null) {
        break missingId;
      }

      id = R.id.rlAli;
      RelativeLayout rlAli = ViewBindings.findChildViewById(rootView, id);
      if (rlAli == null) {
        break missingId;
      }

      id = R.id.rlBannerContain;
      RelativeLayout rlBannerContain = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContain == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rlHw;
      RelativeLayout rlHw = ViewBindings.findChildViewById(rootView, id);
      if (rlHw == null) {
        break missingId;
      }

      id = R.id.rlTimeContain;
      RelativeLayout rlTimeContain = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeContain == null) {
        break missingId;
      }

      id = R.id.rlTopBg;
      RelativeLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvUrlDesc;
      TextView tvUrlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlDesc == null) {
        break missingId;
      }

      id = R.id.tvVipUrl;
      TextView tvVipUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUrl == null) {
        break missingId;
      }

      // All 28 lookups passed. The cast requires the root to be a RelativeLayout, and the
      // arguments must keep the constructor's parameter order.
      return new ActivityVip3Binding((RelativeLayout) rootView, banner, ivAli, ivClose, ivComment,
          ivFunc, ivFunc2, ivHw, ivTick, ivWx, llPriceContain, llPriceContainFloat, llTick, lott,
          rlAli, rlBannerContain, rlBuy, rlHw, rlTimeContain, rlTopBg, rlWx, scrollView, tvHour,
          tvLabel, tvMinute, tvMs, tvSecond, tvUrlDesc, tvVipUrl);
    }
    // Converts the failing id into its package:id/entry name, so the message shows a readable
    // name, for example ending in :id/lott, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException that is not caught here, so a layout missing
    // any listed id fails at bind time instead of later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
