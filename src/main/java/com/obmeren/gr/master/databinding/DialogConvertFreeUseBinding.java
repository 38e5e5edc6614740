// Binds the dialog_convert_free_use layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Typed references to the root and the three image views of the dialog_convert_free_use layout. It
 * is built only by bind once all three have been found.
 */
public final class DialogConvertFreeUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFreeUse;

  /**
   * Called only from bind with non-null views. It stores them unchanged.
   */
  private DialogConvertFreeUseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBuyVip,
      @NonNull ImageView ivClose, @NonNull ImageView ivFreeUse) {
    this.rootView = rootView;
    this.ivBuyVip = ivBuyVip;
    this.ivClose = ivClose;
    this.ivFreeUse = ivFreeUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertFreeUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertFreeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and can be searched by
    // bind. Attachment, if requested, is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_convert_free_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ivBuyVip, ivClose and ivFreeUse in that order. The first one missing stops the
   * process and is named in the thrown exception.
   */
  @NonNull
  public static DialogConvertFreeUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBuyVip;
      // A null result means no view under rootView has this id, and the break below sends control
      // to the throw.
      ImageView ivBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyVip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFreeUse;
      ImageView ivFreeUse = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeUse == null) {
        break missingId;
      }

      // All three views were found. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new DialogConvertFreeUseBinding((RelativeLayout) rootView, ivBuyVip, ivClose,
          ivFreeUse);
    }
    // Turns the id left by the failed step into its package:id/entry name for the message, for
    // example one ending in :id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
