/*
 * Holds typed references to the root and seven required children of the dialog_privacy_yyb layout.
 * Both inflate overloads end in bind, which finds every child by ID and either returns a complete
 * instance or throws before any instance exists. The fields are final, so an instance stays tied
 * to the one view tree it was bound from.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogPrivacyYybBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final RelativeLayout rlDisagree;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvUserProtocol;

  private DialogPrivacyYybBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAgree,
      @NonNull RelativeLayout rlDisagree, @NonNull ScrollView scroll,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUserPrivacy,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.rlAgree = rlAgree;
    this.rlDisagree = rlDisagree;
    this.scroll = scroll;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyYybBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyYybBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_privacy_yyb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyYybBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before searching, and the checks run in a fixed order
    // and stop at the first miss, so after a break id names the first child that could not be
    // found.
    missingId: {
      id = R.id.rlAgree;
      RelativeLayout rlAgree = (RelativeLayout) rootView.findViewById(id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.rlDisagree;
      RelativeLayout rlDisagree = (RelativeLayout) rootView.findViewById(id);
      if (rlDisagree == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPrivacy;
      TextView tvUserPrivacy = (TextView) rootView.findViewById(id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = (TextView) rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      return new DialogPrivacyYybBinding((RelativeLayout) rootView, rlAgree, rlDisagree, scroll,
          tvContent, tvTitle, tvUserPrivacy, tvUserProtocol);
    }
    // getResourceName turns the failing integer into a readable package:type/entry name, so a
    // missing tvTitle is reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
