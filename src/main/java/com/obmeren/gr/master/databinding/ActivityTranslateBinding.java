// Binds the activity_translate layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Typed references to the 13 child views of activity_translate and its RelativeLayout root. The
 * constructor is private, so a binding comes only from bind, and only when every view was found.
 */
public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAfterCopy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOriginCopy;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final RelativeLayout rlAfterLanguage;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlOriginLanguage;

  /**
   * slAfter and slOrigin are ScrollViews, separate from the TextViews tvAfter and tvOrigin. The
   * binding stores each reference independently and does not check whether one view sits inside
   * another.
   */
  @NonNull
  public final ScrollView slAfter;

  @NonNull
  public final ScrollView slOrigin;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvAfterLanguage;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvOriginLanguage;

  /**
   * Parameters follow the field order and bind's final call. Same-typed neighbours, such as the
   * two ScrollViews or the four TextViews, would compile if swapped but would bind the wrong
   * views.
   */
  private ActivityTranslateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAfterCopy,
      @NonNull ImageView ivClose, @NonNull ImageView ivOriginCopy, @NonNull ImageView ivTopShare,
      @NonNull RelativeLayout rlAfterLanguage, @NonNull RelativeLayout rlFunc,
      @NonNull RelativeLayout rlOriginLanguage, @NonNull ScrollView slAfter,
      @NonNull ScrollView slOrigin, @NonNull TextView tvAfter, @NonNull TextView tvAfterLanguage,
      @NonNull TextView tvOrigin, @NonNull TextView tvOriginLanguage) {
    this.rootView = rootView;
    this.ivAfterCopy = ivAfterCopy;
    this.ivClose = ivClose;
    this.ivOriginCopy = ivOriginCopy;
    this.ivTopShare = ivTopShare;
    this.rlAfterLanguage = rlAfterLanguage;
    this.rlFunc = rlFunc;
    this.rlOriginLanguage = rlOriginLanguage;
    this.slAfter = slAfter;
    this.slOrigin = slOrigin;
    this.tvAfter = tvAfter;
    this.tvAfterLanguage = tvAfterLanguage;
    this.tvOrigin = tvOrigin;
    this.tvOriginLanguage = tvOriginLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout rather than the plain View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. The addView below
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. The first null breaks out of the labeled block with id naming
    // that view, and the lines after the block build the exception from it.
    missingId: {
      id = R.id.ivAfterCopy;
      // findChildViewById searches only below rootView, never rootView itself. A view with the
      // right ID but another class fails with ClassCastException at this assignment.
      ImageView ivAfterCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterCopy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOriginCopy;
      ImageView ivOriginCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginCopy == null) {
        break missingId;
      }

      id = R.id.ivTopShare;
      ImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.rlAfterLanguage;
      RelativeLayout rlAfterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlAfterLanguage == null) {
        break missingId;
      }

      id = R.id.rlFunc;
      RelativeLayout rlFunc = ViewBindings.findChildViewById(rootView, id);
      if (rlFunc == null) {
        break missingId;
      }

      id = R.id.rlOriginLanguage;
      RelativeLayout rlOriginLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginLanguage == null) {
        break missingId;
      }

      // Worked case: if the lookups through rlOriginLanguage succeed but slAfter is missing, the
      // break happens with id equal to R.id.slAfter, and the remaining five views are never looked
      // up.
      id = R.id.slAfter;
      ScrollView slAfter = ViewBindings.findChildViewById(rootView, id);
      if (slAfter == null) {
        break missingId;
      }

      id = R.id.slOrigin;
      ScrollView slOrigin = ViewBindings.findChildViewById(rootView, id);
      if (slOrigin == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvAfterLanguage;
      TextView tvAfterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLanguage == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvOriginLanguage;
      TextView tvOriginLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginLanguage == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityTranslateBinding((RelativeLayout) rootView, ivAfterCopy, ivClose,
          ivOriginCopy, ivTopShare, rlAfterLanguage, rlFunc, rlOriginLanguage, slAfter, slOrigin,
          tvAfter, tvAfterLanguage, tvOrigin, tvOriginLanguage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
