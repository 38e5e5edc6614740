// Binds the activity_paperwork_edit_result layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Wraps an activity_paperwork_edit_result tree: a RelativeLayout root and eight required children,
 * namely three ImageViews, one LinearLayout and four RelativeLayouts, all located once in bind and
 * then held in final fields.
 */
public final class ActivityPaperworkEditResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The four rl fields are typed RelativeLayout, so those ids must be RelativeLayouts in the
   * layout; a different container type fails at bind time with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRotate;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * Private; bind is the only caller, and it passes the root plus the eight children in field
   * order.
   */
  private ActivityPaperworkEditResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivImg, @NonNull ImageView ivTopShare,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlRetake,
      @NonNull RelativeLayout rlRotate, @NonNull RelativeLayout rlSave,
      @NonNull RelativeLayout rlShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivTopShare = ivTopShare;
    this.llBottom = llBottom;
    this.rlRetake = rlRetake;
    this.rlRotate = rlRotate;
    this.rlSave = rlSave;
    this.rlShare = rlShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperworkEditResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout params; the caller adds
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperworkEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paperwork_edit_result, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a view turns out to be missing, the root is already attached to
      // parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperworkEditResultBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups sit in this labeled block, so any failure exits through one shared error
    // path below.
    missingId: {
      id = R.id.ivClose;
      // Searches only below rootView, never rootView itself, so none of these ids may sit on the
      // root.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTopShare;
      ImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = ViewBindings.findChildViewById(rootView, id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlRotate;
      RelativeLayout rlRotate = ViewBindings.findChildViewById(rootView, id);
      if (rlRotate == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the RelativeLayout cast relies on the
      // layout's root type.
      return new ActivityPaperworkEditResultBinding((RelativeLayout) rootView, ivClose, ivImg,
          ivTopShare, llBottom, rlRetake, rlRotate, rlSave, rlShare);
    }
    // For example, with rlShare absent the first seven lookups succeed, id is left as
    // R.id.rlShare, and the message names its id/rlShare resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
