/*
 * Wraps the view tree of the activity_vip_first_2 layout and holds a typed, non-null reference to
 * each of its 31 views that have an id. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and then hands the tree's root to bind. bind looks up every view
 * by id in a fixed order and returns a new binding only when all of them are found. If any view is
 * missing, bind throws instead, so a binding never holds a partial set of views.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obmeren.gr.master.R;
import com.youth.banner.Banner;

/**
 * Every field is final and set once in the private constructor, so a binding keeps the same view
 * instances for its whole life; inflate and bind are the only ways to get one.
 */
public final class ActivityVipFirst2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivAliSingle;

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
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llPriceContain;

  @NonNull
  public final LinearLayout llTick;

  @NonNull
  public final LottieAnimationView lott;

  @NonNull
  public final RelativeLayout rlAli;

  @NonNull
  public final RelativeLayout rlAliSingle;

  /**
   * The field type follows the view actually declared in the layout, so rlBottom is a LinearLayout
   * despite its prefix, and code that needs RelativeLayout methods on it will not compile.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlHw;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvOnePrice;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvUrlDesc;

  @NonNull
  public final TextView tvVipUrl;

  /**
   * Takes the views in the same order that bind looks them up, and is reached only after every
   * lookup in bind has returned a non-null view.
   */
  private ActivityVipFirst2Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull HorizontalScrollView hs, @NonNull ImageView ivAli, @NonNull ImageView ivAliSingle,
      @NonNull ImageView ivClose, @NonNull ImageView ivComment, @NonNull ImageView ivFunc,
      @NonNull ImageView ivFunc2, @NonNull ImageView ivHw, @NonNull ImageView ivShadow,
      @NonNull ImageView ivTick, @NonNull ImageView ivWx, @NonNull LinearLayout llPriceContain,
      @NonNull LinearLayout llTick, @NonNull LottieAnimationView lott, @NonNull RelativeLayout rlAli,
      @NonNull RelativeLayout rlAliSingle, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlHw, @NonNull RelativeLayout rlOne,
      @NonNull RelativeLayout rlWx, @NonNull ScrollView scrollView, @NonNull TextView tvLabel,
      @NonNull TextView tvMinute, @NonNull TextView tvMs, @NonNull TextView tvOnePrice,
      @NonNull TextView tvOneTitle, @NonNull TextView tvSecond, @NonNull TextView tvUrlDesc,
      @NonNull TextView tvVipUrl) {
    this.rootView = rootView;
    this.banner = banner;
    this.hs = hs;
    this.ivAli = ivAli;
    this.ivAliSingle = ivAliSingle;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivFunc = ivFunc;
    this.ivFunc2 = ivFunc2;
    this.ivHw = ivHw;
    this.ivShadow = ivShadow;
    this.ivTick = ivTick;
    this.ivWx = ivWx;
    this.llPriceContain = llPriceContain;
    this.llTick = llTick;
    this.lott = lott;
    this.rlAli = rlAli;
    this.rlAliSingle = rlAliSingle;
    this.rlBottom = rlBottom;
    this.rlBuy = rlBuy;
    this.rlHw = rlHw;
    this.rlOne = rlOne;
    this.rlWx = rlWx;
    this.scrollView = scrollView;
    this.tvLabel = tvLabel;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvOnePrice = tvOnePrice;
    this.tvOneTitle = tvOneTitle;
    this.tvSecond = tvSecond;
    this.tvUrlDesc = tvUrlDesc;
    this.tvVipUrl = tvVipUrl;
  }

  /**
   * Returns the same view that was passed to bind; when the binding came from inflate, that is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityVipFirst2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view tree on every call, so two calls give two independent bindings that share
   * no views.
   */
  @NonNull
  public static ActivityVipFirst2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if given, only supplies layout params for the root,
    // because inflating with true would return the parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_vip_first_2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only trees made by inflate.
   * findViewById also checks rootView itself, so an id on the root would match the root.
   */
  @NonNull
  public static ActivityVipFirst2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.banner;
      // The lookup result is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-view message.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hs;
      HorizontalScrollView hs = rootView.findViewById(id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.ivAli;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivAliSingle;
      ImageView ivAliSingle = rootView.findViewById(id);
      if (ivAliSingle == null) {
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

      id = R.id.ivFunc;
      ImageView ivFunc = rootView.findViewById(id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.ivFunc2;
      ImageView ivFunc2 = rootView.findViewById(id);
      if (ivFunc2 == null) {
        break missingId;
      }

      id = R.id.ivHw;
      ImageView ivHw = rootView.findViewById(id);
      if (ivHw == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llPriceContain;
      LinearLayout llPriceContain = rootView.findViewById(id);
      if (llPriceContain == null) {
        break missingId;
      }

      id = R.id.llTick;
      LinearLayout llTick = rootView.findViewById(id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.lott;
      LottieAnimationView lott = rootView.findViewById(id);
      if (lott == null) {
        break missingId;
      }

      id = R.id.rlAli;
      RelativeLayout rlAli = rootView.findViewById(id);
      if (rlAli == null) {
        break missingId;
      }

      id = R.id.rlAliSingle;
      RelativeLayout rlAliSingle = rootView.findViewById(id);
      if (rlAliSingle == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rlHw;
      RelativeLayout rlHw = rootView.findViewById(id);
      if (rlHw == null) {
        break missingId;
      }

      // When several views are absent, only the first in this order is reported; for example, with
      // both rlOne and tvMs missing, the message names rlOne.
      id = R.id.rlOne;
      RelativeLayout rlOne = rootView.findViewById(id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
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

      id = R.id.tvOnePrice;
      TextView tvOnePrice = rootView.findViewById(id);
      if (tvOnePrice == null) {
        break missingId;
      }

      id = R.id.tvOneTitle;
      TextView tvOneTitle = rootView.findViewById(id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvUrlDesc;
      TextView tvUrlDesc = rootView.findViewById(id);
      if (tvUrlDesc == null) {
        break missingId;
      }

      // This is the last of the 31 lookups; getting past it means every required view exists.
      id = R.id.tvVipUrl;
      TextView tvVipUrl = rootView.findViewById(id);
      if (tvVipUrl == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException, even though every child view was found.
      return new ActivityVipFirst2Binding((RelativeLayout) rootView, banner, hs, ivAli,
          ivAliSingle, ivClose, ivComment, ivFunc, ivFunc2, ivHw, ivShadow, ivTick, ivWx,
          llPriceContain, llTick, lott, rlAli, rlAliSingle, rlBottom, rlBuy, rlHw, rlOne, rlWx,
          scrollView, tvLabel, tvMinute, tvMs, tvOnePrice, tvOneTitle, tvSecond, tvUrlDesc, tvVipUrl);
    }
    // Turns the numeric id into its full resource name so the message shows the view; if tvMs were
    // the first missing view, the name would end in id/tvMs.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause, and a layout
    // that lacks a view fails at creation rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
