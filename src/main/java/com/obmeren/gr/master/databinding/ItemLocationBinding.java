/*
 * Wraps the item_location layout, exposing a name TextView and the root RelativeLayout, which is
 * also published as rlRoot. inflate creates the tree and passes it to bind, which is the only
 * route to the private constructor. tvName is the only view that bind has to find. Since rlRoot is
 * the root itself, rlRoot, rootView and getRoot() all refer to one object.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  private ItemLocationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root at inflation time, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root. Attaching is a separate step
    // that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rlRoot is not looked up by id; it is the root cast to RelativeLayout. It cannot be
      // missing, but a root of another type fails with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new ItemLocationBinding((RelativeLayout) rootView, rlRoot, tvName);
    }
    // Reached only when tvName was not found; its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
