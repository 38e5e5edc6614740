// Binds the dialog_login_prompt layout (written in the shape of the generated view bindings).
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
 * Binds dialog_login_prompt, which has a single required child, the TextView tvOk, beneath a
 * RelativeLayout root.
 */
public final class DialogLoginPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOk;

  private DialogLoginPromptBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOk) {
    // Set once here; the binding has no way to swap views later.
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams only. The returned view is the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_login_prompt, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvOk is not found beneath the root, the break skips the constructor and id identifies
      // the view for the error.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout.
      return new DialogLoginPromptBinding((RelativeLayout) rootView, tvOk);
    }
    // Turns the missing ID into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
