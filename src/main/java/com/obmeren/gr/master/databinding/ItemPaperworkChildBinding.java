/*
 * Binds an item_paperwork_child layout and exposes two ImageViews, a nested RelativeLayout and a
 * TextView from under its RelativeLayout root. The inflate overloads build the tree and pass it to
 * bind. bind looks up the four children in declaration order and creates the binding only after
 * every lookup succeeds. Each failure leaves the id variable on the view that was missing, so the
 * exception message names that view.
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

public final class ItemPaperworkChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlImgContain;

  @NonNull
  public final TextView tvName;

  private ItemPaperworkChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlImgContain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.rlImgContain = rlImgContain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperworkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperworkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The attach decision is made below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_paperwork_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperworkChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // This lookup is cast to RelativeLayout, so a view with this id of any other type throws
      // ClassCastException instead of reaching the null check.
      id = R.id.rlImgContain;
      RelativeLayout rlImgContain = (RelativeLayout) rootView.findViewById(id);
      if (rlImgContain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The checks run in a fixed order, so a layout missing both ivSelect and tvName reports only
      // ivSelect.
      return new ItemPaperworkChildBinding((RelativeLayout) rootView, ivImg, ivSelect,
          rlImgContain, tvName);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tvName when
    // only the last check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
