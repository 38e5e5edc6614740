/*
 * Binds the dialog_share_file layout to typed fields for three LinearLayout children, a cancel
 * TextView, and the root. The root is exposed twice, as rootView and as rlRoot. inflate builds the
 * tree and calls bind. bind looks up four children by id and takes rlRoot from the root itself, so
 * only those four lookups can fail.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogShareFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LinearLayout llWx;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through one are visible
   * through the others.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  private DialogShareFileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llQQ,
      @NonNull LinearLayout llSystem, @NonNull LinearLayout llWx, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llQQ = llQQ;
    this.llSystem = llSystem;
    this.llWx = llWx;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; a true attachToParent attaches it through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFileBinding bind(@NonNull View rootView) {
    int id;
    // If llQQ and llSystem exist but llWx does not, id still holds R.id.llWx when the block exits,
    // and the exception names llWx.
    missingId: {
      id = R.id.llQQ;
      LinearLayout llQQ = rootView.findViewById(id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llSystem;
      LinearLayout llSystem = rootView.findViewById(id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // The root layout itself is the rlRoot view.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // id is not reassigned for rlRoot, because that step performs no lookup and cannot break
      // out. Tracking resumes here with tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both casts act on the same object,
      // so they succeed or fail together.
      return new DialogShareFileBinding((RelativeLayout) rootView, llQQ, llSystem, llWx, rlRoot,
          tvCancel);
    }
    // Only the four looked-up children can reach this line, so the reported name is always one of
    // llQQ, llSystem, llWx or tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
