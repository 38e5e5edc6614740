/*
 * Holds direct references to the views of the activity_import_file layout, so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up all eighteen required IDs under the root, and only when every one is found does it
 * call the private constructor, which stores them in final fields. A missing view stops binding
 * with a NullPointerException naming that ID, so a returned binding never has a null field. The
 * root must be a LinearLayout, because bind casts it to that class.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityImportFileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineApp;

  @NonNull
  public final View lineQQ;

  @NonNull
  public final View lineWx;

  @NonNull
  public final LinearLayout llNoFileTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlSelectFile;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvQQCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxCount;

  /**
   * Reachable only from bind, which passes views it has already checked for null, so every field
   * is set once here and never reassigned.
   */
  private ActivityImportFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivClose, @NonNull View lineApp, @NonNull View lineQQ,
      @NonNull View lineWx, @NonNull LinearLayout llNoFileTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlApp, @NonNull RelativeLayout rlQQ,
      @NonNull RelativeLayout rlSelectFile, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvAllFile, @NonNull TextView tvAppCount,
      @NonNull TextView tvModel, @NonNull TextView tvQQCount, @NonNull TextView tvTitle,
      @NonNull TextView tvWxCount) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.lineApp = lineApp;
    this.lineQQ = lineQQ;
    this.lineWx = lineWx;
    this.llNoFileTip = llNoFileTip;
    this.recyclerView = recyclerView;
    this.rlApp = rlApp;
    this.rlQQ = rlQQ;
    this.rlSelectFile = rlSelectFile;
    this.rlTop = rlTop;
    this.rlWx = rlWx;
    this.tvAllFile = tvAllFile;
    this.tvAppCount = tvAppCount;
    this.tvModel = tvModel;
    this.tvQQCount = tvQQCount;
    this.tvTitle = tvTitle;
    this.tvWxCount = tvWxCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, which is the top of the inflated tree and the
    // parent of every other field's view.
    return rootView;
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params suited
    // to parent without adding the view. inflate then returns the layout root itself rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_import_file, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates every required ID, so an inflated layout missing one throws here before any
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityImportFileBinding bind(@NonNull View rootView) {
    // Resolve each required view in order; the first one missing is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw below, with id still holding the ID that failed. For example, if tvModel is absent, id
    // equals R.id.tvModel when the break runs.
    missingId: {
      // Assigning id before each lookup is what keeps the error message accurate; dropping or
      // reordering one of these assignments would report the wrong view.
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineApp;
      View lineApp = rootView.findViewById(id);
      if (lineApp == null) {
        break missingId;
      }

      id = R.id.lineQQ;
      View lineQQ = rootView.findViewById(id);
      if (lineQQ == null) {
        break missingId;
      }

      id = R.id.lineWx;
      View lineWx = rootView.findViewById(id);
      if (lineWx == null) {
        break missingId;
      }

      id = R.id.llNoFileTip;
      LinearLayout llNoFileTip = rootView.findViewById(id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlApp;
      RelativeLayout rlApp = rootView.findViewById(id);
      if (rlApp == null) {
        break missingId;
      }

      id = R.id.rlQQ;
      RelativeLayout rlQQ = rootView.findViewById(id);
      if (rlQQ == null) {
        break missingId;
      }

      id = R.id.rlSelectFile;
      RelativeLayout rlSelectFile = rootView.findViewById(id);
      if (rlSelectFile == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tvAllFile;
      TextView tvAllFile = rootView.findViewById(id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tvAppCount;
      TextView tvAppCount = rootView.findViewById(id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvQQCount;
      TextView tvQQCount = rootView.findViewById(id);
      if (tvQQCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWxCount;
      TextView tvWxCount = rootView.findViewById(id);
      if (tvWxCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new ActivityImportFileBinding((LinearLayout) rootView, iv1, ivClose, lineApp, lineQQ,
          lineWx, llNoFileTip, recyclerView, rlApp, rlQQ, rlSelectFile, rlTop, rlWx, tvAllFile,
          tvAppCount, tvModel, tvQQCount, tvTitle, tvWxCount);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
