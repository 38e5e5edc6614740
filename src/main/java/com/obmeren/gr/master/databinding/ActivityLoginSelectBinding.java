// Binds the activity_login_select layout (written in the shape of the generated view bindings).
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
 * Holds the RelativeLayout root of activity_login_select and its two required TextViews.
 */
public final class ActivityLoginSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHw;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, once tvHw and tvPhone have both been found.
   */
  private ActivityLoginSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHw,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvHw = tvHw;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind was given, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is left detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, which bind needs for
    // its cast. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports tvHw if it is missing, and tvPhone only
    // when tvHw was found.
    missingId: {
      id = R.id.tvHw;
      // findChildViewById looks only below rootView and returns null for a root that is not a
      // ViewGroup, so tvHw is then reported.
      TextView tvHw = ViewBindings.findChildViewById(rootView, id);
      if (tvHw == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after both children were
      // found.
      return new ActivityLoginSelectBinding((RelativeLayout) rootView, tvHw, tvPhone);
    }
    // Builds the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
