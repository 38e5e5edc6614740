// Binds the dialog_input_line_length layout (written in the shape of the generated view bindings).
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
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds typed references to the views of the dialog_input_line_length layout, so callers reach
 * them without their own findViewById calls. The constructor is private, so instances come only
 * from bind, called directly or through either inflate overload.
 */
public final class DialogInputLineLengthBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts it to RelativeLayout, so the
   * layout root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView tvCM;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKM;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMM;

  @NonNull
  public final TextView tvUnit;

  private DialogInputLineLengthBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llUnit, @NonNull RelativeLayout rlUnit,
      @NonNull TextView tvCM, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvKM, @NonNull TextView tvM, @NonNull TextView tvMM,
      @NonNull TextView tvUnit) {
    // Every field is final and set only here, so a binding keeps pointing at the views that one
    // bind call found.
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivArrow = ivArrow;
    this.llUnit = llUnit;
    this.rlUnit = rlUnit;
    this.tvCM = tvCM;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvKM = tvKM;
    this.tvM = tvM;
    this.tvMM = tvMM;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputLineLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout_* attributes get no parent
    // LayoutParams to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputLineLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build LayoutParams from
    // it and still return the inflated root. With true it would return the parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_input_line_length, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLineLengthBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break out of this labelled block
    // therefore leaves id holding the first ID that could not be found, and no later lookup is
    // tried.
    missingId: {
      id = R.id.etInput;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when nothing matches or when the root is not a ViewGroup.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.rlUnit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.tvCM;
      TextView tvCM = ViewBindings.findChildViewById(rootView, id);
      if (tvCM == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvKM;
      TextView tvKM = ViewBindings.findChildViewById(rootView, id);
      if (tvKM == null) {
        break missingId;
      }

      id = R.id.tvM;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tvMM;
      TextView tvMM = ViewBindings.findChildViewById(rootView, id);
      if (tvMM == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast throws ClassCastException if the bound view is not
      // a RelativeLayout.
      return new DialogInputLineLengthBinding((RelativeLayout) rootView, etInput, ivArrow, llUnit,
          rlUnit, tvCM, tvCancel, tvConfirm, tvKM, tvM, tvMM, tvUnit);
    }
    // For example, if only tvMM is missing, the first nine lookups pass and id holds R.id.tvMM
    // when the break runs. getResourceName then turns that int into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
