/*
 * Binds the dialog_vip_subscribe_close layout: a RelativeLayout root holding three ImageViews, two
 * LinearLayouts and the tvUrlDesc TextView. Callers either inflate, which builds the tree and then
 * binds it, or bind a tree they already have; both paths end in the same ordered lookup.
 * Construction succeeds only when every child is present, so each public field is non-null for the
 * life of the binding.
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

public final class DialogVipSubscribeCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llTick;

  @NonNull
  public final TextView tvUrlDesc;

  private DialogVipSubscribeCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBuy, @NonNull ImageView ivClose, @NonNull ImageView ivTick,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llTick, @NonNull TextView tvUrlDesc) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.llBg = llBg;
    this.llTick = llTick;
    this.tvUrlDesc = tvUrlDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSubscribeCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSubscribeCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false and addView is called separately, so the root is
    // inflated the same way whether or not it is then attached.
    View root = inflater.inflate(R.layout.dialog_vip_subscribe_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSubscribeCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so a layout missing both llBg
    // and tvUrlDesc reports only llBg.
    missingId: {
      id = R.id.ivBuy;
      ImageView ivBuy = (ImageView) rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = (ImageView) rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llTick;
      LinearLayout llTick = (LinearLayout) rootView.findViewById(id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.tvUrlDesc;
      TextView tvUrlDesc = (TextView) rootView.findViewById(id);
      if (tvUrlDesc == null) {
        break missingId;
      }

      // Casting rootView here assumes the layout's top element is a RelativeLayout; otherwise this
      // throws ClassCastException after all six children were found.
      return new DialogVipSubscribeCloseBinding((RelativeLayout) rootView, ivBuy, ivClose, ivTick,
          llBg, llTick, tvUrlDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
