// Binds the activity_card_copy_result layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the RelativeLayout root of activity_card_copy_result and its six required child views.
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityCardCopyResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all six lookups have succeeded. It stores the references and
   * does no checking of its own.
   */
  private ActivityCardCopyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlShare = rlShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, so callers and the binding share one
    // view tree.
    return rootView;
  }

  @NonNull
  public static ActivityCardCopyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCopyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and bind receives the layout root. The parent still supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_card_copy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCopyResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out leaves id at the first
    // view, in checking order, that is absent. For example, if rlEdit and tvTitle are both
    // missing, only rlEdit is named in the exception.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches only the descendants of rootView, never rootView itself. It
      // returns null when rootView is not a ViewGroup, and in that case ivClose is the id
      // reported.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. Because the
      // lookups run first, a missing child is reported before a wrong root type.
      return new ActivityCardCopyResultBinding((RelativeLayout) rootView, ivClose, recyclerView,
          rlDelete, rlEdit, rlShare, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
