/*
 * Binds the dialog_remark layout: a RelativeLayout root with three EditTexts (etCompany, etLength,
 * etRemark) and four TextViews (tvClear, tvConfirm, tvCount, tvTotalLength). Both inflate
 * overloads funnel into bind. bind finds the children in order and either returns a complete
 * binding or throws naming the first missing one.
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

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotalLength;

  private DialogRemarkBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCompany,
      @NonNull EditText etLength, @NonNull EditText etRemark, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvTotalLength) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etLength = etLength;
    this.etRemark = etRemark;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTotalLength = tvTotalLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept separate here, so the root has parent-fitted layout params
    // whether or not it is later added to parent.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    int id;
    // The three EditTexts are checked before the four TextViews. For example, a tree lacking both
    // etRemark and tvCount fails on etRemark, and tvCount is never searched.
    missingId: {
      id = R.id.etCompany;
      EditText etCompany = (EditText) rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText etLength = (EditText) rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = (EditText) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTotalLength;
      TextView tvTotalLength = (TextView) rootView.findViewById(id);
      if (tvTotalLength == null) {
        break missingId;
      }

      // Only this return produces a binding, and it runs after all seven lookups succeed; every
      // other path ends in the throw below.
      return new DialogRemarkBinding((RelativeLayout) rootView, etCompany, etLength, etRemark,
          tvClear, tvConfirm, tvCount, tvTotalLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
