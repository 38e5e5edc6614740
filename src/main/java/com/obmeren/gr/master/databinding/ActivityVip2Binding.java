// Binds the activity_vip_2 layout (written in the shape of the generated view bindings).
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
import com.youth.banner.Banner;

/**
 * Gives direct, typed references to the views of the activity_vip_2 layout, so callers need no
 * findViewById calls of their own. An instance exists only after bind has found all 23 child
 * views, which is why every field can be marked non-null.
 */
public final class ActivityVip2Binding implements ViewBinding {
  /**
   * The layout's top-level view. It stays private and is handed out only through getRoot. It is
   * the same view that bind searched and then cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Banner widget from the com.youth.banner library. The view carrying this id must
   * be that class or a subclass; otherwise bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAliTick;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFunc;

  @NonNull
  public final ImageView ivFunc2;

  @NonNull
  public final ImageView ivWxTick;

  @NonNull
  public final LinearLayout llPriceContain;

  @NonNull
  public final LinearLayout llPriceContainFloat;

  @NonNull
  public final RelativeLayout rlAli;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlTimeContain;

  @NonNull
  public final RelativeLayout rlTimeContainOut;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private, so the only way in is bind (directly or through inflate), which ensures that no
   * argument is null. It only stores each reference, and the order of its parameters must match
   * bind's return statement exactly.
   */
  private ActivityVip2Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivAliTick, @NonNull ImageView ivBuy, @NonNull ImageView ivClose,
      @NonNull ImageView ivComment, @NonNull ImageView ivFunc, @NonNull ImageView ivFunc2,
      @NonNull ImageView ivWxTick, @NonNull LinearLayout llPriceContain,
      @NonNull LinearLayout llPriceContainFloat, @NonNull RelativeLayout rlAli,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlTimeContain,
      @NonNull RelativeLayout rlTimeContainOut, @NonNull RelativeLayout rlTopBg,
      @NonNull RelativeLayout rlWx, @NonNull ScrollView scrollView, @NonNull TextView tvHour,
      @NonNull TextView tvMinus, @NonNull TextView tvMinute, @NonNull TextView tvMs,
      @NonNull TextView tvReduce, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAliTick = ivAliTick;
    this.ivBuy = ivBuy;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivFunc = ivFunc;
    this.ivFunc2 = ivFunc2;
    this.ivWxTick = ivWxTick;
    this.llPriceContain = llPriceContain;
    this.llPriceContainFloat = llPriceContainFloat;
    this.rlAli = rlAli;
    this.rlBuy = rlBuy;
    this.rlTimeContain = rlTimeContain;
    this.rlTimeContainOut = rlTimeContainOut;
    this.rlTopBg = rlTopBg;
    this.rlWx = rlWx;
    this.scrollView = scrollView;
    this.tvHour = tvHour;
    this.tvMinus = tvMinus;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvReduce = tvReduce;
    this.tvSecond = tvSecond;
  }

  /**
   * Returns the root stored at construction, the same object on every call, ready to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes of the root element.
   * Placing the returned root on screen is left to the caller.
   */
  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout root itself and not the
    // parent. A non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_2, parent, false);
    // Attachment is done by hand instead. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so if bind throws, the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child id in a fixed order and returns a binding only when all of them
   * are found. The first absent id ends the search and is reported by name.
   */
  @NonNull
  public static ActivityVip2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup, so after a break it
    // still holds the id that was not found.
    int id;
    // A labeled block used as a jump target. A break leaves the block and falls through to the
    // throw below, while success returns from inside it, so the throw is reached only when a view
    // is missing.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // Its result type is inferred from the variable it is assigned to.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      // The search stops at the first gap. If both ivBuy and tvMs were missing, only ivBuy would
      // be reported, because it is checked first and the later lookups never run.
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAliTick;
      ImageView ivAliTick = ViewBindings.findChildViewById(rootView, id);
      if (ivAliTick == null) {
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

      id = R.id.ivWxTick;
      ImageView ivWxTick = ViewBindings.findChildViewById(rootView, id);
      if (ivWxTick == null) {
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

      id = R.id.rlAli;
      RelativeLayout rlAli = ViewBindings.findChildViewById(rootView, id);
      if (rlAli == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rlTimeContain;
      RelativeLayout rlTimeContain = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeContain == null) {
        break missingId;
      }

      id = R.id.rlTimeContainOut;
      RelativeLayout rlTimeContainOut = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeContainOut == null) {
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

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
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

      id = R.id.tvReduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast assumes the root passed in is a RelativeLayout and throws
      // ClassCastException for any other view class.
      return new ActivityVip2Binding((RelativeLayout) rootView, banner, ivAliTick, ivBuy, ivClose,
          ivComment, ivFunc, ivFunc2, ivWxTick, llPriceContain, llPriceContainFloat, rlAli, rlBuy,
          rlTimeContain, rlTimeContainOut, rlTopBg, rlWx, scrollView, tvHour, tvMinus, tvMinute,
          tvMs, tvReduce, tvSecond);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, which for example ends in :id/ivBuy when ivBuy was the missing view. An id
    // unknown to the resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so it propagates to whoever called bind or either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
