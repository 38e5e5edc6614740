/*
 * Gives typed access to the nine views of the activity_pdf_function layout, whose root is a
 * LinearLayout. Either inflate overload creates the tree and passes its root to bind, which finds
 * every required child and only then runs the private constructor. A missing child ends binding
 * with a NullPointerException naming it, so callers never see a binding with null fields.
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
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityPdfFunctionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlExcel2Pdf;

  @NonNull
  public final RelativeLayout rlPdf2Excel;

  @NonNull
  public final RelativeLayout rlPdf2Pic;

  @NonNull
  public final RelativeLayout rlPdf2Ppt;

  @NonNull
  public final RelativeLayout rlPdf2Word;

  @NonNull
  public final RelativeLayout rlPpt2Pdf;

  @NonNull
  public final RelativeLayout rlWord2Pdf;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlExcel2Pdf, @NonNull RelativeLayout rlPdf2Excel,
      @NonNull RelativeLayout rlPdf2Pic, @NonNull RelativeLayout rlPdf2Ppt,
      @NonNull RelativeLayout rlPdf2Word, @NonNull RelativeLayout rlPpt2Pdf,
      @NonNull RelativeLayout rlWord2Pdf, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlExcel2Pdf = rlExcel2Pdf;
    this.rlPdf2Excel = rlPdf2Excel;
    this.rlPdf2Pic = rlPdf2Pic;
    this.rlPdf2Ppt = rlPdf2Ppt;
    this.rlPdf2Word = rlPdf2Word;
    this.rlPpt2Pdf = rlPpt2Pdf;
    this.rlWord2Pdf = rlWord2Pdf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, so the returned view is the layout root. The
    // parent only supplies layout params, and attachToParent true needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.activity_pdf_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left early on the first null lookup; because id is set before each
    // search, after the block it still holds the ID that was not found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlExcel2Pdf;
      RelativeLayout rlExcel2Pdf = rootView.findViewById(id);
      if (rlExcel2Pdf == null) {
        break missingId;
      }

      id = R.id.rlPdf2Excel;
      RelativeLayout rlPdf2Excel = rootView.findViewById(id);
      if (rlPdf2Excel == null) {
        break missingId;
      }

      id = R.id.rlPdf2Pic;
      RelativeLayout rlPdf2Pic = rootView.findViewById(id);
      if (rlPdf2Pic == null) {
        break missingId;
      }

      id = R.id.rlPdf2Ppt;
      RelativeLayout rlPdf2Ppt = rootView.findViewById(id);
      if (rlPdf2Ppt == null) {
        break missingId;
      }

      id = R.id.rlPdf2Word;
      RelativeLayout rlPdf2Word = rootView.findViewById(id);
      if (rlPdf2Word == null) {
        break missingId;
      }

      id = R.id.rlPpt2Pdf;
      RelativeLayout rlPpt2Pdf = rootView.findViewById(id);
      if (rlPpt2Pdf == null) {
        break missingId;
      }

      id = R.id.rlWord2Pdf;
      RelativeLayout rlWord2Pdf = rootView.findViewById(id);
      if (rlWord2Pdf == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException when the given root is not
      // a LinearLayout, for example a view inflated from another layout.
      return new ActivityPdfFunctionBinding((LinearLayout) rootView, ivClose, rlExcel2Pdf,
          rlPdf2Excel, rlPdf2Pic, rlPdf2Ppt, rlPdf2Word, rlPpt2Pdf, rlWord2Pdf, tvTitle);
    }
    // getResourceName turns the numeric ID into the package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
