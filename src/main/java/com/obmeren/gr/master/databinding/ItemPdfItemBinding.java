/*
 * Binds an item_pdf_item layout and exposes an ImageView, three TextViews and the RelativeLayout
 * root as final fields. Both inflate overloads end in bind. bind looks up ivImg, tv1, tvFileDate
 * and tvFileName in order, and reuses the root itself as rlRoot without a lookup. Construction
 * happens only after all four lookups succeed, and the first missing id is named in the thrown
 * exception.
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

public final class ItemPdfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  private ItemPdfItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tv1, @NonNull TextView tvFileDate,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlRoot = rlRoot;
    this.tv1 = tv1;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added below,
    // which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root stands in for rlRoot without a lookup, so id keeps R.id.ivImg until the next
      // assignment. That value is never reported, because nothing here can break.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView tvFileDate = (TextView) rootView.findViewById(id);
      if (tvFileDate == null) {
        break missingId;
      }

      // The last check runs only after the two TextView lookups before it succeeded. A layout
      // missing tv1 and tvFileName reports tv1.
      id = R.id.tvFileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // rlRoot and the cast rootView are the same object, so getRoot and rlRoot return the same
      // view.
      return new ItemPdfItemBinding((RelativeLayout) rootView, ivImg, rlRoot, tv1, tvFileDate,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
