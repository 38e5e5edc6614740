/*
 * Wraps an item_print_history row and exposes the ivImg image and the tvFileInfo, tvFileName and
 * tvFunc texts as final fields over a RelativeLayout root. bind is the single place that resolves
 * and checks these children. Both inflate overloads end in bind, so an instance exists only when
 * all four ids were found.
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

public final class ItemPrintHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFunc;

  private ItemPrintHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName, @NonNull TextView tvFunc) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    this.tvFunc = tvFunc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, its id is kept and control jumps past the return to the throw
    // below. When all four views are present, the block returns and the throw is never reached.
    missingId: {
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }

      TextView tvFileInfo = rootView.findViewById(R.id.tvFileInfo);
      if (tvFileInfo == null) {
        id = R.id.tvFileInfo;
        break missingId;
      }

      TextView tvFileName = rootView.findViewById(R.id.tvFileName);
      if (tvFileName == null) {
        id = R.id.tvFileName;
        break missingId;
      }

      TextView tvFunc = rootView.findViewById(R.id.tvFunc);
      if (tvFunc == null) {
        id = R.id.tvFunc;
        break missingId;
      }

      // rootView is cast rather than looked up because it is the layout's own root; a root of any
      // other type fails here with ClassCastException.
      return new ItemPrintHistoryBinding((RelativeLayout) rootView, ivImg, tvFileInfo, tvFileName,
          tvFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
