// Binds the dialog_modify_tip_1 layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obmeren.gr.master.R;

/**
 * Binds dialog_modify_tip_1, which has no views looked up by ID. The binding holds only its
 * RelativeLayout root.
 */
public final class DialogModifyTip1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogModifyTip1Binding(@NonNull RelativeLayout rootView) {
    // The sole field, fixed once.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyTip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyTip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, which bind wraps directly.
    View root = inflater.inflate(R.layout.dialog_modify_tip_1, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyTip1Binding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast. It throws a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a RelativeLayout.
    return new DialogModifyTip1Binding((RelativeLayout) rootView);
  }
}
