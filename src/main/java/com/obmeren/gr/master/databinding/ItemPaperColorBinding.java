/*
 * Wraps one inflated item_paper_color layout, a RelativeLayout root holding three ImageViews, and
 * hands those views out as final fields so callers need no lookups of their own. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and builds the object only
 * when all are present. Once built, the binding never changes. A missing view stops construction
 * with a NullPointerException that names it.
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

public final class ItemPaperColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWhiteOut;

  private ItemPaperColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivSelect, @NonNull ImageView ivWhiteOut) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.ivWhiteOut = ivWhiteOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no layout params taken from a container, so
    // the root's own layout_ attributes have nothing to apply to until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the check below, so both paths reach bind the same way. With attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_paper_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperColorBinding bind(@NonNull View rootView) {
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

      id = R.id.ivWhiteOut;
      ImageView ivWhiteOut = (ImageView) rootView.findViewById(id);
      if (ivWhiteOut == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. The child casts
      // above do the same when a view with that id has another type.
      return new ItemPaperColorBinding((RelativeLayout) rootView, ivImg, ivSelect, ivWhiteOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
