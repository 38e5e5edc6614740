/*
 * Binds the dialog_redenvelope layout, a RelativeLayout root holding four ImageViews (ivAli,
 * ivBuy, ivClose, ivWx), three LinearLayouts (ll1, llAli, llWx) and a RelativeLayout rlTop.
 * Callers inflate it or bind an existing tree and then reach every child through the final fields.
 * bind checks all eight children before building the object.
 */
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

import com.obmeren.gr.master.R;

public final class DialogRedenvelopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlTop;

  private DialogRedenvelopeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAli,
      @NonNull ImageView ivBuy, @NonNull ImageView ivClose, @NonNull ImageView ivWx,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llAli, @NonNull LinearLayout llWx,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.ivAli = ivAli;
    this.ivBuy = ivBuy;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.ll1 = ll1;
    this.llAli = llAli;
    this.llWx = llWx;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedenvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller must add it to a window or container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedenvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redenvelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedenvelopeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivAli, ivBuy, ivClose, ivWx, ll1, llAli, llWx, rlTop. For example, if
    // only llWx is absent, seven searches run, the seventh fails, and the error names llWx.
    missingId: {
      id = R.id.ivAli;
      ImageView ivAli = (ImageView) rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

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

      id = R.id.ivWx;
      ImageView ivWx = (ImageView) rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llAli;
      LinearLayout llAli = (LinearLayout) rootView.findViewById(id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The constructor takes the children in the same order they were found, and each one is
      // already known to be non-null.
      return new DialogRedenvelopeBinding((RelativeLayout) rootView, ivAli, ivBuy, ivClose, ivWx,
          ll1, llAli, llWx, rlTop);
    }
    // The exception raised is NullPointerException even though nothing has been dereferenced, so
    // callers catching it here see a binding failure, not a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
