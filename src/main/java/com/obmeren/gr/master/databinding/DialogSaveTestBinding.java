/*
 * Holds typed references to the views of the dialog_save_test layout so callers skip repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id and hands them all to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere, as long as the root is a RelativeLayout.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogSaveTestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSelectContain;

  @NonNull
  public final FrameLayout selectContain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelect;

  private DialogSaveTestBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull RelativeLayout rlSelect, @NonNull RelativeLayout rlSelectContain,
      @NonNull FrameLayout selectContain, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlSelect = rlSelect;
    this.rlSelectContain = rlSelectContain;
    this.selectContain = selectContain;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does the attaching instead.
    // A non-null parent still supplies layout params during inflation. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_save_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveTestBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block to the exception below. id is reassigned
    // before each lookup, so after a break it holds the id of the first view not found. For
    // example, if etInput exists but rlSelect does not, id equals R.id.rlSelect and the later
    // lookups never run.
    missingId: {
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlSelect;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rlSelectContain;
      RelativeLayout rlSelectContain = rootView.findViewById(id);
      if (rlSelectContain == null) {
        break missingId;
      }

      id = R.id.selectContain;
      FrameLayout selectContain = rootView.findViewById(id);
      if (selectContain == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogSaveTestBinding((RelativeLayout) rootView, etInput, rlSelect,
          rlSelectContain, selectContain, tvCancel, tvConfirm, tvSelect);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
