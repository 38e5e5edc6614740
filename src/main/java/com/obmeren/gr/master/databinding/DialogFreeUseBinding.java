// Binds the dialog_free_use layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the views of the dialog_free_use layout: a RelativeLayout root, one ImageView and two
 * LinearLayouts. The inflate overloads inflate the layout and pass its root to bind. bind requires
 * all three children and only then calls the private constructor, so the fields of a returned
 * binding are never null.
 */
public final class DialogFreeUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBuyVip;

  @NonNull
  public final LinearLayout llFree;

  private DialogFreeUseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBuyVip, @NonNull LinearLayout llFree) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBuyVip = llBuyVip;
    this.llFree = llFree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects. The
    // attach, if asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_free_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeUseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivClose, llBuyVip, llFree. If llBuyVip is missing, id is left at R.id.llBuyVip
    // and llFree is not looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBuyVip;
      LinearLayout llBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (llBuyVip == null) {
        break missingId;
      }

      id = R.id.llFree;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogFreeUseBinding((RelativeLayout) rootView, ivClose, llBuyVip, llFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
