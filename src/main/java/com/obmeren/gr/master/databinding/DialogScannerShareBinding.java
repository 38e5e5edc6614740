/*
 * Wraps the dialog_scanner_share layout in typed references to four RelativeLayout children,
 * rlAlbum, rlMore, rlQQ and rlWx, and its RelativeLayout root. Callers either inflate a fresh tree
 * or bind an existing one. Both paths go through bind, which checks that every child is present
 * before constructing the binding.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogScannerShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlWx;

  private DialogScannerShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlQQ, @NonNull RelativeLayout rlWx) {
    this.rootView = rootView;
    this.rlAlbum = rlAlbum;
    this.rlMore = rlMore;
    this.rlQQ = rlQQ;
    this.rlWx = rlWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScannerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScannerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView rather than by the inflater. A true
    // value with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.dialog_scanner_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScannerShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. id keeps that view's id for the
    // error message, so a missing rlQQ is reported even if rlWx is also absent.
    missingId: {
      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = rootView.findViewById(id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rlQQ;
      RelativeLayout rlQQ = rootView.findViewById(id);
      if (rlQQ == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      // All four children were found; the root must also be a RelativeLayout for this cast to
      // pass.
      return new DialogScannerShareBinding((RelativeLayout) rootView, rlAlbum, rlMore, rlQQ, rlWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
