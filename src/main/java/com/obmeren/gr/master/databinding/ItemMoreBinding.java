/*
 * Wraps the item_more layout, exposing an ImageView ivImg, a TextView tvName and the root
 * RelativeLayout, which is also published as rlImgContain. inflate creates the tree and delegates
 * to bind. bind finds the two children by id and fails on the first absent one, so every returned
 * binding has all fields set. Because rlImgContain is the root itself, it is the same object that
 * getRoot returns.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlImgContain;

  @NonNull
  public final TextView tvName;

  private ItemMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlImgContain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlImgContain = rlImgContain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root detached and without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. The next lines attach it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivImg is checked before tvName, so a layout missing both reports ivImg.
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      // rlImgContain is taken by casting the root, not by searching for an id. It cannot be
      // reported missing, but a root of another type throws ClassCastException.
      RelativeLayout rlImgContain = (RelativeLayout) rootView;

      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new ItemMoreBinding((RelativeLayout) rootView, ivImg, rlImgContain, tvName);
    }
    // Converts the id set at the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
