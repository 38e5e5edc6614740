/*
 * Wraps the item_img_preview layout, exposing a PinchImageView and a RelativeLayout named
 * rlSignatureOut that are found under the root. inflate creates the view tree and hands it to
 * bind. bind checks the children in a fixed order and only then calls the private constructor, so
 * a returned binding always holds all three views. The root field is the exact view passed to bind
 * and is what getRoot returns.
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
import com.obmeren.ui.view.PinchImageView;

public final class ItemImgPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinchImageView ivImg;

  @NonNull
  public final RelativeLayout rlSignatureOut;

  private ItemImgPreviewBinding(@NonNull RelativeLayout rootView, @NonNull PinchImageView ivImg,
      @NonNull RelativeLayout rlSignatureOut) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlSignatureOut = rlSignatureOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand. Passing the parent still lets the
    // inflater derive layout parameters for the root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. If both ivImg and rlSignatureOut
      // were absent, the exception would name only ivImg.
      PinchImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      RelativeLayout rlSignatureOut = rootView.findViewById(R.id.rlSignatureOut);
      if (rlSignatureOut == null) {
        id = R.id.rlSignatureOut;
        break missingId;
      }

      // The casts and lookups all happened before this call, so the constructor never sees a null
      // field.
      return new ItemImgPreviewBinding((RelativeLayout) rootView, ivImg, rlSignatureOut);
    }
    // Only reached through a break, with id set to the resource id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
