// Binds the dialog_no_permission layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Binds dialog_no_permission, whose one required child is the TextView tvConfirm under a
 * RelativeLayout root.
 */
public final class DialogNoPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private DialogNoPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirm) {
    // Set once by bind through this private constructor.
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, so bind searches the dialog's tree
    // rather than the parent's.
    View root = inflater.inflate(R.layout.dialog_no_permission, parent, false);
    // A null parent in this branch throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first means a failed lookup leaves id ready for the error message after the
      // block.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout.
      return new DialogNoPermissionBinding((RelativeLayout) rootView, tvConfirm);
    }
    // Resolves the missing ID to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
