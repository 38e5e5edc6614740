/*
 * Binds the activity_online_address_edit layout, whose root is a RelativeLayout, to eleven typed
 * fields: three EditTexts, two ImageViews, a LinearLayout, two RelativeLayouts and three
 * TextViews. Callers either inflate through one of the two inflate methods, which both finish in
 * bind, or hand an existing view straight to bind. bind resolves every field before it builds the
 * object, so a returned binding never holds a null view. A layout lacking any of the ids makes
 * bind throw and report the first one it could not find.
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

public final class ActivityOnlineAddressEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAddressSwitch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument against null.
   */
  private ActivityOnlineAddressEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDetailAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivAddressSwitch, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNoAddress, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAddress, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAddressSwitch = ivAddressSwitch;
    this.ivClose = ivClose;
    this.llNoAddress = llNoAddress;
    this.rlAddress = rlAddress;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container or pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent serves only to supply layout params. When
    // attachToParent is true, the view is added here instead; in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_online_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineAddressEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The eleven checks run in declaration order, from etDetailAddress to tvTitle. If etPhone and
    // tvSave are both absent, the break at etPhone stops the search, and tvSave is never looked
    // up.
    missingId: {
      id = R.id.etDetailAddress;
      EditText etDetailAddress = rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAddressSwitch;
      ImageView ivAddressSwitch = rootView.findViewById(id);
      if (ivAddressSwitch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llNoAddress;
      LinearLayout llNoAddress = rootView.findViewById(id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast ties this class to a layout whose root is a RelativeLayout; a different root type
      // throws ClassCastException even when all eleven children are found.
      return new ActivityOnlineAddressEditBinding((RelativeLayout) rootView, etDetailAddress, etName,
          etPhone, ivAddressSwitch, ivClose, llNoAddress, rlAddress, rlTop, tvAddress, tvSave,
          tvTitle);
    }
    // id is whatever the last lookup used, so the message names the first missing view, for
    // example the tvAddress id when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
