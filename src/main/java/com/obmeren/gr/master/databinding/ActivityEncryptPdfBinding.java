/*
 * Binds the activity_encrypt_pdf layout, whose root is a LinearLayout, to eighteen typed view
 * fields. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * resolves every required id in a fixed order. It either builds the binding with all of them or
 * throws, naming the first id it could not find. The binding holds no other state, and its fields
 * are final and set once in the private constructor.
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

public final class ActivityEncryptPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as plain View, so bind accepts whatever view type the layout uses for this id without
   * any cast. The same holds for lineQQ and lineWx.
   */
  @NonNull
  public final View lineApp;

  @NonNull
  public final View lineQQ;

  @NonNull
  public final View lineWx;

  @NonNull
  public final LinearLayout llNoFileTip;

  /**
   * The RecyclerView is handed over as found. The binding sets no adapter or layout manager, so
   * the caller must supply both before items can show.
   */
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
   * The constructor is private, so bind is the only way to create a binding, and every argument
   * has already passed a null check. The parameter order must match the argument order of the call
   * in bind exactly, because most neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityEncryptPdfBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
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

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the layout's
   * real root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncryptPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEncryptPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root keep the layout params from
    // its XML. The addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_encrypt_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEncryptPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv1;
      // The cast runs on the result of the lookup. A view of another type under this id therefore
      // throws ClassCastException instead of reaching the null check, while an absent view yields
      // null and is reported by name.
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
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
      LinearLayout llNoFileTip = (LinearLayout) rootView.findViewById(id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlApp;
      RelativeLayout rlApp = (RelativeLayout) rootView.findViewById(id);
      if (rlApp == null) {
        break missingId;
      }

      id = R.id.rlQQ;
      RelativeLayout rlQQ = (RelativeLayout) rootView.findViewById(id);
      if (rlQQ == null) {
        break missingId;
      }

      id = R.id.rlSelectFile;
      RelativeLayout rlSelectFile = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectFile == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = (RelativeLayout) rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tvAllFile;
      TextView tvAllFile = (TextView) rootView.findViewById(id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tvAppCount;
      TextView tvAppCount = (TextView) rootView.findViewById(id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = (TextView) rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvQQCount;
      TextView tvQQCount = (TextView) rootView.findViewById(id);
      if (tvQQCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWxCount;
      TextView tvWxCount = (TextView) rootView.findViewById(id);
      if (tvWxCount == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The root is cast to LinearLayout only here, so bind throws
      // ClassCastException if it is handed a root of another type.
      return new ActivityEncryptPdfBinding((LinearLayout) rootView, iv1, ivClose, lineApp, lineQQ,
          lineWx, llNoFileTip, recyclerView, rlApp, rlQQ, rlSelectFile, rlTop, rlWx, tvAllFile,
          tvAppCount, tvModel, tvQQCount, tvTitle, tvWxCount);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as a name
    // rather than a bare integer. If both rlQQ and tvTitle are absent, only rlQQ is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
