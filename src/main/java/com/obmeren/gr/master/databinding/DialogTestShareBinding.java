/*
 * Wraps the views of the dialog_test_share layout in typed final fields so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, or a caller
 * with an existing tree calls bind directly. bind resolves every child id in a fixed order and
 * constructs the binding only once all of them are found. The instance holds nothing but these
 * references, and getRoot returns the same RelativeLayout that rlRoot refers to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogTestShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlPdf;

  /**
   * This is the same object as rootView: bind takes it from the root itself rather than from
   * findViewById, so it can never fail the missing-view check.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvNum;

  private DialogTestShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlPdf,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlWord, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlAlbum = rlAlbum;
    this.rlImg = rlImg;
    this.rlPdf = rlPdf;
    this.rlRoot = rlRoot;
    this.rlWord = rlWord;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is always done separately below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_test_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the exception below, with id
    // still holding the missing identifier; e.g. if iv3 is absent, iv1 and iv2 succeed, id is left
    // at R.id.iv3 and that resource name is reported.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = (ImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = (ImageView) rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = (RelativeLayout) rootView.findViewById(id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = (RelativeLayout) rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rlPdf;
      RelativeLayout rlPdf = (RelativeLayout) rootView.findViewById(id);
      if (rlPdf == null) {
        break missingId;
      }

      // No lookup here, because the root itself fills rlRoot; id keeps R.id.rlPdf, but no break
      // can happen before it is reassigned.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlWord;
      RelativeLayout rlWord = (RelativeLayout) rootView.findViewById(id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout, or a child of the wrong widget type above, throws
      // ClassCastException instead of the missing-view error.
      return new DialogTestShareBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, ivClose,
          recyclerView, rlAlbum, rlImg, rlPdf, rlRoot, rlWord, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
