/*
 * Binds the dialog_process layout, a RelativeLayout root holding the image view ivProcess and the
 * text view tvMsg. A caller gets an instance from inflate or bind and then reaches both children
 * through its public final fields. If either child is absent from the tree, no object is built.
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

public final class DialogProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final TextView tvMsg;

  private DialogProcessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProcess,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivProcess = ivProcess;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProcess;
      ImageView ivProcess = (ImageView) rootView.findViewById(id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Both lookups must succeed before this point: if ivProcess is found but tvMsg is not, the
      // break skips this return and the exception names tvMsg.
      return new DialogProcessBinding((RelativeLayout) rootView, ivProcess, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
