// Binds the dialog_input_height layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the views of the dialog_input_height layout: a RelativeLayout root, an EditText, a
 * LinearLayout and a confirm TextView. Inflation through either overload ends in bind. bind looks
 * up the three children in field order and builds a binding only when all are present.
 */
public final class DialogInputHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvConfirm;

  private DialogInputHeightBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llTip, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llTip = llTip;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned for bind. Attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputHeightBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. For example, a missing llTip
    // leaves id at R.id.llTip and skips tvConfirm.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogInputHeightBinding((RelativeLayout) rootView, etInput, llTip, tvConfirm);
    }
    // Resolves that id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
