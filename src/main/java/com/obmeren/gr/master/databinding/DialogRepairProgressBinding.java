// Binds the dialog_repair_progress layout (written in the shape of the generated view bindings).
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
 * Wraps the dialog_repair_progress layout in a holder for its root RelativeLayout and three
 * TextViews: tvCompleteTip, tvProgress and tvTitle. Both inflate overloads end in bind. bind
 * resolves the three children by ID in that order and returns the holder, or throws naming the
 * first one it could not find.
 */
public final class DialogRepairProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCompleteTip;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogRepairProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCompleteTip, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCompleteTip = tvCompleteTip;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepairProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent and no attachment; callers that need the parent's layout params use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepairProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_repair_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepairProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCompleteTip;
      TextView tvCompleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTip == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Example: if tvCompleteTip and tvProgress exist but tvTitle does not, the break leaves id
      // equal to R.id.tvTitle and the exception message ends in id/tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRepairProgressBinding((RelativeLayout) rootView, tvCompleteTip, tvProgress,
          tvTitle);
    }
    // getResourceName yields the package-qualified name, of the form package:id/name, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
