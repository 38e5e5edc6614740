/*
 * Wraps the item_merge_pdf_sort layout and exposes an ImageView ivImg, two TextViews (tvFileDate,
 * tvFileName) and the root RelativeLayout, which is also published as rlRoot. Either inflate
 * method builds the tree and passes it to bind. bind finds the three children by id in a fixed
 * order, throws on the first one missing, and only then calls the private constructor. Every field
 * of a returned instance is therefore non-null, and rlRoot is the same object that getRoot
 * returns.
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

public final class ItemMergePdfSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  private ItemMergePdfSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvFileDate, @NonNull TextView tvFileName) {
    this.rootView = rootView;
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
  public static ItemMergePdfSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root receives no container layout parameters at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergePdfSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root. addView below attaches it only
    // on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_merge_pdf_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergePdfSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is ivImg, then tvFileDate, then tvFileName. A layout lacking both text views
      // reports tvFileDate.
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      // rlRoot comes from casting the root rather than from a lookup by id. It is never missing,
      // but a non-RelativeLayout root throws ClassCastException at this point.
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

      return new ItemMergePdfSortBinding((RelativeLayout) rootView, ivImg, rlRoot, tvFileDate,
          tvFileName);
    }
    // Reached only when a lookup returned null. The recorded id's resource name becomes part of
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
