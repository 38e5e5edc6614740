// Binds the dialog_result_feed_back layout (written in the shape of the generated view bindings).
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
 * Wraps the dialog_result_feed_back layout in a holder for its root RelativeLayout and the
 * TextViews tvCancel and tvFeedback. The inflate overloads build the tree and defer to bind. bind
 * resolves both children by ID and gives back a holder with non-null fields, or throws naming the
 * first missing ID.
 */
public final class DialogResultFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedback;

  private DialogResultFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is neither attached to a parent nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_result_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new root, not parent, because inflate was called with attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static DialogResultFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first failed lookup; falling out of it with id set
    // is the only way to reach the throw.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogResultFeedBackBinding((RelativeLayout) rootView, tvCancel, tvFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
