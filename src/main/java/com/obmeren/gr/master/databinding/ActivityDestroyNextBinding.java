/*
 * Binds the activity_destroy_next layout, which has a LinearLayout root, to typed references for
 * one EditText, one ImageView, the rlTop container and three TextViews. Both inflate overloads end
 * in bind, which checks every ID before calling the private constructor, so the returned fields
 * are all non-null. The binding holds no state beyond these final references, and getRoot returns
 * the root bind was given.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityDestroyNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the layout view with this ID must be an EditText or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  private ActivityDestroyNextBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop, @NonNull TextView tvConfirm,
      @NonNull TextView tvPhone, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout root, which
    // bind needs. Attaching is done by addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_destroy_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyNextBinding bind(@NonNull View rootView) {
    int id;
    // The first ID not found breaks out here with id naming it. For example, a layout lacking
    // tvSendCode gets through five lookups and fails on the sixth.
    missingId: {
      id = R.id.etInput;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = (TextView) rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a LinearLayout, such as
      // when bind is handed the root of a different layout.
      return new ActivityDestroyNextBinding((LinearLayout) rootView, etInput, ivClose, rlTop,
          tvConfirm, tvPhone, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate never returns a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
