// Binds the dialog_convert_progress layout (written in the shape of the generated view bindings).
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
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Typed references to the root, the image view and the two text views of the
 * dialog_convert_progress layout. bind constructs it only when all three children exist.
 */
public final class DialogConvertProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind calls this, always with non-null views. Each reference is stored once in a final
   * field.
   */
  private DialogConvertProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoading, @NonNull TextView tvClose, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvClose = tvClose;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not handed to the inflater, so this returns the layout root itself. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_convert_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds ivLoading, tvClose and tvProgress in turn. A missing one ends the search at once, and
   * later ids are not checked.
   */
  @NonNull
  public static DialogConvertProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvClose;
      // The TextView type is inferred from the assignment. A view with this id of an incompatible
      // class raises ClassCastException rather than the missing-view error.
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups return views. The root is cast to RelativeLayout,
      // which must match the layout's top element.
      return new DialogConvertProgressBinding((RelativeLayout) rootView, ivLoading, tvClose,
          tvProgress);
    }
    // The id holds whichever lookup failed. Its resource name, for example one ending in
    // :id/tvProgress, is appended to the message of the unchecked exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
