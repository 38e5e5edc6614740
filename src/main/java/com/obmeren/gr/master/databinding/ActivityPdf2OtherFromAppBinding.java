// Binds the activity_pdf_2_other_from_app layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds typed references to the close icon and four RelativeLayout views of the
 * activity_pdf_2_other_from_app layout. A caller can inflate through either inflate overload or
 * bind an existing tree with bind; both paths end in bind. bind resolves the five ids in order and
 * then either builds the immutable binding or throws for the first id it cannot find.
 */
public final class ActivityPdf2OtherFromAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlPdf2Excel;

  @NonNull
  public final RelativeLayout rlPdf2Pic;

  @NonNull
  public final RelativeLayout rlPdf2Ppt;

  @NonNull
  public final RelativeLayout rlPdf2Word;

  /**
   * The four RelativeLayout parameters share a type, so only their position ties each view to its
   * field; keep this order in step with the call in bind.
   */
  private ActivityPdf2OtherFromAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlPdf2Excel,
      @NonNull RelativeLayout rlPdf2Pic, @NonNull RelativeLayout rlPdf2Ppt,
      @NonNull RelativeLayout rlPdf2Word) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlPdf2Excel = rlPdf2Excel;
    this.rlPdf2Pic = rlPdf2Pic;
    this.rlPdf2Ppt = rlPdf2Ppt;
    this.rlPdf2Word = rlPdf2Word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdf2OtherFromAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is a detached tree that the
    // caller must place, for example via setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdf2OtherFromAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_2_other_from_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdf2OtherFromAppBinding bind(@NonNull View rootView) {
    int id;
    // If rootView is not a ViewGroup it has no children to search, so the first lookup, ivClose,
    // already fails and the exception names it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlPdf2Excel;
      RelativeLayout rlPdf2Excel = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Excel == null) {
        break missingId;
      }

      id = R.id.rlPdf2Pic;
      RelativeLayout rlPdf2Pic = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Pic == null) {
        break missingId;
      }

      id = R.id.rlPdf2Ppt;
      RelativeLayout rlPdf2Ppt = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Ppt == null) {
        break missingId;
      }

      id = R.id.rlPdf2Word;
      RelativeLayout rlPdf2Word = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Word == null) {
        break missingId;
      }

      return new ActivityPdf2OtherFromAppBinding((RelativeLayout) rootView, ivClose, rlPdf2Excel,
          rlPdf2Pic, rlPdf2Ppt, rlPdf2Word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
