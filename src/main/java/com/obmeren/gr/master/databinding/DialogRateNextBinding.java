/*
 * Binds the dialog_rate_next layout: a RelativeLayout root with two EditTexts, etContent and
 * etPhone, and two TextViews, tvCancel and tvSend. Code that shows this dialog typically reads and
 * writes the inputs through the fields. Construction goes through inflate or bind, and bind throws
 * if any of the four children is missing.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogRateNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  private DialogRateNextBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etPhone, @NonNull TextView tvCancel, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument version never
    // reaches addView on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, when requested, is a separate addView
    // call on the next lines.
    View root = inflater.inflate(R.layout.dialog_rate_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateNextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The four children are passed in the order the constructor declares. A missing etPhone
      // would have stopped the sequence before tvCancel or tvSend were searched.
      return new DialogRateNextBinding((RelativeLayout) rootView, etContent, etPhone, tvCancel,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
