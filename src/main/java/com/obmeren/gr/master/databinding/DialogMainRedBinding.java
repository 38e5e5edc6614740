// Binds the dialog_main_red layout (written in the shape of the generated view bindings).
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
 * Gives typed access to the eight views of dialog_main_red: two ImageViews, two LinearLayouts and
 * four TextViews, under a RelativeLayout root. Instances are made only through bind, since the
 * constructor is private.
 */
public final class DialogMainRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llTimeContain;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvSecond;

  private DialogMainRedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivUse, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llTimeContain,
      @NonNull TextView tvDesc, @NonNull TextView tvMinute, @NonNull TextView tvMs,
      @NonNull TextView tvSecond) {
    // Every field is final and assigned once, so the references stay those found by the bind call
    // that built this object.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUse = ivUse;
    this.llCoupon = llCoupon;
    this.llTimeContain = llTimeContain;
    this.tvDesc = tvDesc;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Returning the inflated root rather than the parent
    // is what lets bind search the right tree.
    View root = inflater.inflate(R.layout.dialog_main_red, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainRedBinding bind(@NonNull View rootView) {
    int id;
    // Each view's ID is written to id just before its lookup. Any null lookup breaks here with id
    // naming that view, and the views after it are not looked up.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById looks through the root's children and their subtrees, and returns null
      // on no match.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUse;
      ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llTimeContain;
      LinearLayout llTimeContain = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContain == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Reached only when all eight lookups succeed. The cast requires a RelativeLayout root.
      return new DialogMainRedBinding((RelativeLayout) rootView, ivClose, ivUse, llCoupon,
          llTimeContain, tvDesc, tvMinute, tvMs, tvSecond);
    }
    // For example, a layout lacking tvMs passes the first six lookups, then breaks with id equal
    // to R.id.tvMs, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
