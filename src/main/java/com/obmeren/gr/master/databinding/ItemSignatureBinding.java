/*
 * Inflates or binds the item_signature layout and exposes two image views, a RelativeLayout
 * container and a SignatureView as fields alongside the RelativeLayout root. bind looks them up in
 * declaration order and constructs the binding only when all four exist. Otherwise it throws,
 * naming the first id that was not found, so a half-filled binding is never returned.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;
import com.obmeren.ui.view.SignatureView;

public final class ItemSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivSignatureDelete;

  @NonNull
  public final RelativeLayout rlSignatureContain;

  @NonNull
  public final SignatureView signatureView;

  private ItemSignatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScale,
      @NonNull ImageView ivSignatureDelete, @NonNull RelativeLayout rlSignatureContain,
      @NonNull SignatureView signatureView) {
    this.rootView = rootView;
    this.ivScale = ivScale;
    this.ivSignatureDelete = ivSignatureDelete;
    this.rlSignatureContain = rlSignatureContain;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation, while attachToParent below
    // decides attachment. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignatureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivScale;
      ImageView ivScale = (ImageView) rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.ivSignatureDelete;
      ImageView ivSignatureDelete = (ImageView) rootView.findViewById(id);
      if (ivSignatureDelete == null) {
        break missingId;
      }

      id = R.id.rlSignatureContain;
      // Unlike the root, this container is found by id; if that id sits on the root itself,
      // findViewById returns the root.
      RelativeLayout rlSignatureContain = (RelativeLayout) rootView.findViewById(id);
      if (rlSignatureContain == null) {
        break missingId;
      }

      id = R.id.signatureView;
      // The cast requires this id to belong to a SignatureView; a different view type here raises
      // ClassCastException instead of the missing-view error.
      SignatureView signatureView = (SignatureView) rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      return new ItemSignatureBinding((RelativeLayout) rootView, ivScale, ivSignatureDelete,
          rlSignatureContain, signatureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
