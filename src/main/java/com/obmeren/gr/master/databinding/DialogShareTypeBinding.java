/*
 * Holds typed references to every view in the dialog_share_type layout, so dialog code can use
 * them without doing its own lookups. Callers get an instance in one of two ways: through inflate,
 * which inflates the layout and hands its root to bind, or through bind directly, on a view
 * already inflated from that layout. bind looks up each id in a fixed order and throws at the
 * first one it cannot find, so an instance only ever exists with every field non-null. The root
 * view must be a RelativeLayout, and rlRoot refers to that same root object rather than to a
 * child.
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

/**
 * Every field is assigned once, in the private constructor, and the constructor is only reached
 * from bind after all lookups have succeeded.
 */
public final class DialogShareTypeBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same object in as rlRoot, so both refer to one
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooseCompress;

  @NonNull
  public final ImageView ivChooseOrigin;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final ImageView ivImgs;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPdfCompressContain;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the identical RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompressSize;

  @NonNull
  public final TextView tvCompressVipTip;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvOriginSize;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvPdfSizeTitle;

  @NonNull
  public final TextView tvTxtName;

  @NonNull
  public final TextView tvWordName;

  /**
   * Private, so the only way to build an instance is through bind, which checks each view for null
   * first; the constructor itself stores the arguments as given, with no checks.
   */
  private DialogShareTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChooseCompress, @NonNull ImageView ivChooseOrigin,
      @NonNull ImageView ivDoc, @NonNull ImageView ivImgs, @NonNull ImageView ivPdf,
      @NonNull ImageView ivRename, @NonNull ImageView ivTxt, @NonNull LinearLayout llDoc,
      @NonNull LinearLayout llImgs, @NonNull LinearLayout llOrigin, @NonNull LinearLayout llPdf,
      @NonNull LinearLayout llQQ, @NonNull LinearLayout llSystem, @NonNull LinearLayout llTxt,
      @NonNull LinearLayout llWx, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPdfCompressContain, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvCompressSize,
      @NonNull TextView tvCompressVipTip, @NonNull TextView tvFileName, @NonNull TextView tvImgName,
      @NonNull TextView tvOriginSize, @NonNull TextView tvPdfName, @NonNull TextView tvPdfSizeTitle,
      @NonNull TextView tvTxtName, @NonNull TextView tvWordName) {
    this.rootView = rootView;
    this.ivChooseCompress = ivChooseCompress;
    this.ivChooseOrigin = ivChooseOrigin;
    this.ivDoc = ivDoc;
    this.ivImgs = ivImgs;
    this.ivPdf = ivPdf;
    this.ivRename = ivRename;
    this.ivTxt = ivTxt;
    this.llDoc = llDoc;
    this.llImgs = llImgs;
    this.llOrigin = llOrigin;
    this.llPdf = llPdf;
    this.llQQ = llQQ;
    this.llSystem = llSystem;
    this.llTxt = llTxt;
    this.llWx = llWx;
    this.recyclerView = recyclerView;
    this.rlPdfCompressContain = rlPdfCompressContain;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
    this.tvCompressSize = tvCompressSize;
    this.tvCompressVipTip = tvCompressVipTip;
    this.tvFileName = tvFileName;
    this.tvImgName = tvImgName;
    this.tvOriginSize = tvOriginSize;
    this.tvPdfName = tvPdfName;
    this.tvPdfSizeTitle = tvPdfSizeTitle;
    this.tvTxtName = tvTxtName;
    this.tvWordName = tvWordName;
  }

  /**
   * Returns the view that bind received, which is the view a caller places into its dialog or
   * window.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root instead
    // of the parent. The parent, when given, only supplies layout params, and any attaching is
    // done separately by addView below.
    View root = inflater.inflate(R.layout.dialog_share_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Before each findViewById the id being looked up is written into id, so a break exits the block
   * with id naming the view that was absent; lookups run in the order shown and the first null
   * decides the message. If a view exists under an id but has another class, the cast throws
   * ClassCastException instead of reaching the message below.
   */
  @NonNull
  public static DialogShareTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivChooseCompress;
      // findViewById searches rootView and all of its descendants, and gives null when none of
      // them carries the id.
      ImageView ivChooseCompress = (ImageView) rootView.findViewById(id);
      if (ivChooseCompress == null) {
        break missingId;
      }

      id = R.id.ivChooseOrigin;
      ImageView ivChooseOrigin = (ImageView) rootView.findViewById(id);
      if (ivChooseOrigin == null) {
        break missingId;
      }

      id = R.id.ivDoc;
      ImageView ivDoc = (ImageView) rootView.findViewById(id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.ivImgs;
      ImageView ivImgs = (ImageView) rootView.findViewById(id);
      if (ivImgs == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = (ImageView) rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = (ImageView) rootView.findViewById(id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivTxt;
      ImageView ivTxt = (ImageView) rootView.findViewById(id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.llDoc;
      LinearLayout llDoc = (LinearLayout) rootView.findViewById(id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.llImgs;
      LinearLayout llImgs = (LinearLayout) rootView.findViewById(id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.llOrigin;
      LinearLayout llOrigin = (LinearLayout) rootView.findViewById(id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = (LinearLayout) rootView.findViewById(id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.llQQ;
      LinearLayout llQQ = (LinearLayout) rootView.findViewById(id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llSystem;
      LinearLayout llSystem = (LinearLayout) rootView.findViewById(id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.llTxt;
      LinearLayout llTxt = (LinearLayout) rootView.findViewById(id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlPdfCompressContain;
      RelativeLayout rlPdfCompressContain = (RelativeLayout) rootView.findViewById(id);
      if (rlPdfCompressContain == null) {
        break missingId;
      }

      // Cast from the root itself, not looked up, so there is no null check and id keeps
      // R.id.rlPdfCompressContain from the step before; a root of another class throws
      // ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCompressSize;
      TextView tvCompressSize = (TextView) rootView.findViewById(id);
      if (tvCompressSize == null) {
        break missingId;
      }

      id = R.id.tvCompressVipTip;
      TextView tvCompressVipTip = (TextView) rootView.findViewById(id);
      if (tvCompressVipTip == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvImgName;
      TextView tvImgName = (TextView) rootView.findViewById(id);
      if (tvImgName == null) {
        break missingId;
      }

      id = R.id.tvOriginSize;
      TextView tvOriginSize = (TextView) rootView.findViewById(id);
      if (tvOriginSize == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = (TextView) rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tvPdfSizeTitle;
      TextView tvPdfSizeTitle = (TextView) rootView.findViewById(id);
      if (tvPdfSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvTxtName;
      TextView tvTxtName = (TextView) rootView.findViewById(id);
      if (tvTxtName == null) {
        break missingId;
      }

      id = R.id.tvWordName;
      TextView tvWordName = (TextView) rootView.findViewById(id);
      if (tvWordName == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups above returned a view; the root goes in twice,
      // once as rootView and once as rlRoot.
      return new DialogShareTypeBinding((RelativeLayout) rootView, ivChooseCompress, ivChooseOrigin,
          ivDoc, ivImgs, ivPdf, ivRename, ivTxt, llDoc, llImgs, llOrigin, llPdf, llQQ, llSystem,
          llTxt, llWx, recyclerView, rlPdfCompressContain, rlRoot, tvCancel, tvCompressSize,
          tvCompressVipTip, tvFileName, tvImgName, tvOriginSize, tvPdfName, tvPdfSizeTitle,
          tvTxtName, tvWordName);
    }
    // Turns the numeric id into its full resource name for the message. For example, if tvCancel
    // is absent, id holds R.id.tvCancel when the break runs, so the message names tvCancel, and
    // tvCompressSize and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it passes out of both inflate overloads
    // without needing a declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
