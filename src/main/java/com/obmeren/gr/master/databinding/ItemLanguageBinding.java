/*
 * Wraps the item_language layout: a tick ImageView, a name TextView, and the root RelativeLayout,
 * which is exposed twice. inflate builds the tree and delegates to bind. bind resolves ivTick and
 * then tvName by id and throws on the first one that is absent. A returned binding therefore
 * always has every field set. Because rlRoot and rootView hold the same object, getRoot() and
 * rlRoot can be used interchangeably.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTick,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. addView below then
    // attaches it only when asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivTick is checked before tvName, so if both are missing the exception reports ivTick.
      ImageView ivTick = rootView.findViewById(R.id.ivTick);
      if (ivTick == null) {
        id = R.id.ivTick;
        break missingId;
      }

      // The layout's root carries this id, so the field is taken from the root directly instead of
      // searched for. This step can never report a missing view, though a root of another type
      // throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new ItemLanguageBinding((RelativeLayout) rootView, ivTick, rlRoot, tvName);
    }
    // Resolves the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
