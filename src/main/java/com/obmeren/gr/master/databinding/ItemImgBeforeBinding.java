/*
 * Wraps the item_img_before layout and exposes its one required child, a PinchImageView, as a
 * typed field. Either inflate method builds the view tree and passes its root to bind, or a caller
 * can hand bind a view it already holds. bind is the only path to the private constructor, so
 * every instance it returns has a non-null ivImg. getRoot gives back the same RelativeLayout that
 * bind received.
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

public final class ItemImgBeforeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinchImageView ivImg;

  private ItemImgBeforeBinding(@NonNull RelativeLayout rootView, @NonNull PinchImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root. Attaching
    // is done by hand on the next lines, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_img_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBeforeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      PinchImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with a
      // ClassCastException, not the missing-view message.
      return new ItemImgBeforeBinding((RelativeLayout) rootView, ivImg);
    }
    // Turns the numeric id into its resource name so that the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
