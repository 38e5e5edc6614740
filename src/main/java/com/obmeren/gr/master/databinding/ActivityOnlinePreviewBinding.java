/*
 * Binds the activity_online_preview layout: a RelativeLayout root holding a SuperFileView, a close
 * icon, a top RelativeLayout and a confirm TextView. Inflation goes through bind, which looks up
 * the four children and either returns a binding whose fields are all non-null or throws naming
 * the first absent id. The SuperFileView is found through the generic findViewById, so its type is
 * fixed by the declared local variable.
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
import com.obmeren.ui.view.SuperFileView;

public final class ActivityOnlinePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperFileView fileView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind supplies every argument only after confirming that each one was found.
   */
  private ActivityOnlinePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperFileView fileView, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params for the
    // root without adding it. The addView below does the adding when asked, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.activity_online_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // fileView is looked up first, so a layout missing both fileView and tvConfirm reports
    // fileView only.
    missingId: {
      id = R.id.fileView;
      SuperFileView fileView = rootView.findViewById(id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; otherwise this cast throws ClassCastException after all four
      // lookups have passed.
      return new ActivityOnlinePreviewBinding((RelativeLayout) rootView, fileView, ivClose, rlTop,
          tvConfirm);
    }
    // On a break, id is the lookup that returned null; for a missing rlTop, the message ends with
    // the resource name of R.id.rlTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
