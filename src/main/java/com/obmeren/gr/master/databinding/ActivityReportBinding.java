/*
 * Gives typed access to the six views of the report layout, two of them text fields, under a
 * LinearLayout root. inflate builds the layout, optionally attaches it, and then calls bind. bind
 * looks up each view in order and returns a fully filled instance, or throws naming the first view
 * that is missing.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only hands out these fields; reading or checking the text entered in them is up to
   * the caller.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSuggest;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etSuggest, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etSuggest = etSuggest;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since attachToRoot is false. The addView
    // below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the failed lookup. Example: if etPhone is found but etSuggest is
    // not, the exception names etSuggest.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSuggest;
      EditText etSuggest = (EditText) rootView.findViewById(id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException. The arguments
      // must follow the constructor's parameter order.
      return new ActivityReportBinding((LinearLayout) rootView, etPhone, etSuggest, ivClose, rlTop,
          tvSubmit, tvTitle);
    }
    // getResourceName gives the readable package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
