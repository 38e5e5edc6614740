/*
 * Binds dialog_water_mark, exposing the EditText et, the ivDelete image and the tvCancel and
 * tvConfirm text views under a RelativeLayout root. inflate creates the tree and passes it to
 * bind. bind checks each id in order and either returns a binding with all four references or
 * throws, naming the first missing id.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogWaterMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogWaterMarkBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivDelete, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.et = et;
    this.ivDelete = ivDelete;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; when attachToParent is true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed findViewById breaks to the throw with id naming that view; e.g. a layout lacking
    // ivDelete gets past et, leaves id at R.id.ivDelete and throws with its resource name.
    missingId: {
      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogWaterMarkBinding((RelativeLayout) rootView, et, ivDelete, tvCancel,
          tvConfirm);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
