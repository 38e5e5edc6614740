/*
 * Caches the six child views of one item_print_address row: the ivTick image, plus text views for
 * the address, the default-address label, delete, edit, and name with phone. inflate creates the
 * layout and passes its root to bind, and bind can also wrap an already inflated row without
 * inflating again. Every child is checked for null in bind before the constructor runs, so the
 * NonNull annotations hold for any instance that exists.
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

public final class ItemPrintAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNameAndPhone;

  private ItemPrintAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTick,
      @NonNull TextView tvAddress, @NonNull TextView tvDefaultAddress, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvNameAndPhone) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvAddress = tvAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNameAndPhone = tvNameAndPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached, so it takes the parent's layout
    // params. addView then attaches it, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_print_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintAddressBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run top to bottom, and the first null records its id and breaks out of the
    // block. For example, if tvDelete is missing, tvEdit and tvNameAndPhone are never searched and
    // the message names tvDelete.
    missingId: {
      ImageView ivTick = rootView.findViewById(R.id.ivTick);
      if (ivTick == null) {
        id = R.id.ivTick;
        break missingId;
      }

      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        id = R.id.tvAddress;
        break missingId;
      }

      TextView tvDefaultAddress = rootView.findViewById(R.id.tvDefaultAddress);
      if (tvDefaultAddress == null) {
        id = R.id.tvDefaultAddress;
        break missingId;
      }

      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        id = R.id.tvDelete;
        break missingId;
      }

      TextView tvEdit = rootView.findViewById(R.id.tvEdit);
      if (tvEdit == null) {
        id = R.id.tvEdit;
        break missingId;
      }

      TextView tvNameAndPhone = rootView.findViewById(R.id.tvNameAndPhone);
      if (tvNameAndPhone == null) {
        id = R.id.tvNameAndPhone;
        break missingId;
      }

      return new ItemPrintAddressBinding((RelativeLayout) rootView, ivTick, tvAddress,
          tvDefaultAddress, tvDelete, tvEdit, tvNameAndPhone);
    }
    // Reached only through a break, with id holding the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
