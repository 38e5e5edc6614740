/*
 * Binds the views of the fragment_file layout into one object, so callers reach each child through
 * a typed final field instead of repeated lookups. Callers get an instance from either inflate
 * method, which inflates the layout and hands its root to bind, or they call bind directly on a
 * root they already hold. bind resolves every required child before it builds the object, so a
 * returned instance never holds a null field. A missing child ends in an exception instead.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv555;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final LinearLayout llNoFileTip;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCardCopyFile;

  @NonNull
  public final RelativeLayout rlFileMgr;

  @NonNull
  public final RelativeLayout rlPaperWork;

  @NonNull
  public final RelativeLayout rlPrivateFile;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTestFolder;

  /**
   * Only bind calls this, after each view has been found, so every field is set once to a non-null
   * view and never changes.
   */
  private FragmentFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv555, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull LinearLayout llNoFileTip, @NonNull LinearLayout llSearchTip,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCardCopyFile,
      @NonNull RelativeLayout rlFileMgr, @NonNull RelativeLayout rlPaperWork,
      @NonNull RelativeLayout rlPrivateFile, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTestFolder) {
    this.rootView = rootView;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv555 = iv555;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.llNoFileTip = llNoFileTip;
    this.llSearchTip = llSearchTip;
    this.recyclerView = recyclerView;
    this.rlCardCopyFile = rlCardCopyFile;
    this.rlFileMgr = rlFileMgr;
    this.rlPaperWork = rlPaperWork;
    this.rlPrivateFile = rlPrivateFile;
    this.rlSearch = rlSearch;
    this.rlTestFolder = rlTestFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was given, cast to LinearLayout, which is the root of the whole
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached. Without a parent,
    // LayoutInflater does not apply the root element's layout_ attributes, and the caller must
    // place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the layout's own root
    // reaches bind rather than the parent. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Looks views up under rootView in a fixed order, and that order only decides which ID is
    // reported when several are missing. For example, if iv4 and iv5 are found but iv555 is
    // absent, the block is left with id equal to R.id.iv555, and the later lookups never run.
    missingId: {
      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv555;
      ImageView iv555 = rootView.findViewById(id);
      if (iv555 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.llNoFileTip;
      LinearLayout llNoFileTip = rootView.findViewById(id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.llSearchTip;
      LinearLayout llSearchTip = rootView.findViewById(id);
      if (llSearchTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCardCopyFile;
      RelativeLayout rlCardCopyFile = rootView.findViewById(id);
      if (rlCardCopyFile == null) {
        break missingId;
      }

      id = R.id.rlFileMgr;
      RelativeLayout rlFileMgr = rootView.findViewById(id);
      if (rlFileMgr == null) {
        break missingId;
      }

      id = R.id.rlPaperWork;
      RelativeLayout rlPaperWork = rootView.findViewById(id);
      if (rlPaperWork == null) {
        break missingId;
      }

      id = R.id.rlPrivateFile;
      RelativeLayout rlPrivateFile = rootView.findViewById(id);
      if (rlPrivateFile == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTestFolder;
      RelativeLayout rlTestFolder = rootView.findViewById(id);
      if (rlTestFolder == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentFileBinding((LinearLayout) rootView, iv4, iv5, iv555, iv6, iv7,
          llNoFileTip, llSearchTip, recyclerView, rlCardCopyFile, rlFileMgr, rlPaperWork,
          rlPrivateFile, rlSearch, rlTestFolder);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
