// Binds the dialog_leave layout (written in the shape of the generated view bindings).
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
 * Binds the two TextViews of dialog_leave, tvBack and tvContinue, together with the RelativeLayout
 * root that getRoot returns.
 */
public final class DialogLeaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContinue;

  private DialogLeaveBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvContinue) {
    // All three references are final and assigned only here, from the views bind found.
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is the view bind has
    // to search.
    View root = inflater.inflate(R.layout.dialog_leave, parent, false);
    // With a null parent this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveBinding bind(@NonNull View rootView) {
    int id;
    // tvBack is looked up first. If it is absent, tvContinue is never looked up and the error
    // names tvBack.
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogLeaveBinding((RelativeLayout) rootView, tvBack, tvContinue);
    }
    // id still holds the ID whose lookup returned null. Its full resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
