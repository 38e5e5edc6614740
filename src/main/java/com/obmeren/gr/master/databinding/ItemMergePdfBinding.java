/*
 * Wraps the item_merge_pdf layout and exposes two ImageViews (ivChoose, ivImg), two TextViews
 * (tvFileDate, tvFileName) and the root RelativeLayout, which is exposed a second time as rlRoot.
 * inflate builds the tree and delegates to bind. bind is the only caller of the private
 * constructor, so a returned binding always holds every view. Four lookups by id happen in a fixed
 * order, and the first missing one aborts with an exception. Since rlRoot is the root itself,
 * rlRoot and getRoot() return the same object.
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

public final class ItemMergePdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  private ItemMergePdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlRoot, @NonNull TextView tvFileDate,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivImg = ivImg;
    this.rlRoot = rlRoot;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout's own root. Attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_merge_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergePdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run ivChoose, ivImg, tvFileDate, tvFileName. With ivImg and tvFileName both
      // missing, the exception names ivImg.
      ImageView ivChoose = rootView.findViewById(R.id.ivChoose);
      if (ivChoose == null) {
        id = R.id.ivChoose;
        break missingId;
      }
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      // rlRoot is the root cast to RelativeLayout, not a view searched for by id. It can never be
      // reported missing, but a root of another type throws ClassCastException here, before the
      // two text views are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      TextView tvFileDate = rootView.findViewById(R.id.tvFileDate);
      if (tvFileDate == null) {
        id = R.id.tvFileDate;
        break missingId;
      }

      TextView tvFileName = rootView.findViewById(R.id.tvFileName);
      if (tvFileName == null) {
        id = R.id.tvFileName;
        break missingId;
      }

      // All four lookups succeeded and the cast above passed, so no argument here is null.
      return new ItemMergePdfBinding((RelativeLayout) rootView, ivChoose, ivImg, rlRoot, tvFileDate,
          tvFileName);
    }
    // Converts the id recorded at the break into its resource name so that the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
