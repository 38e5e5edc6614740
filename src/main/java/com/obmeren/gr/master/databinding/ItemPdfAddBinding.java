/*
 * Binds an item_pdf_add layout, whose RelativeLayout root must contain, or itself be, a
 * RelativeLayout with id rlRoot. inflate passes the tree to bind, which performs that single
 * lookup and returns the binding or throws.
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

public final class ItemPdfAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemPdfAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching. The caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the returned root is always the
    // layout's own top view.
    View root = inflater.inflate(R.layout.item_pdf_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      id = R.id.rlRoot;
      // Because findViewById checks the receiver first, a root with id rlRoot passes this check by
      // matching itself.
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      return new ItemPdfAddBinding((RelativeLayout) rootView, rlRoot);
    }
    // getResourceName resolves the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
