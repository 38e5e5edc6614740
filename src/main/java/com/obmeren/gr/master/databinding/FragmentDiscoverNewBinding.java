// Binds the fragment_discover_new layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Wraps the fragment_discover_new layout in a holder for its root RelativeLayout, one ImageView,
 * twenty RelativeLayouts and a ScrollView, twenty-two child views in all. inflate creates the view
 * tree and passes it to bind, which looks each child up by ID in a fixed order and builds the
 * holder only when every lookup succeeds. The first missing ID ends the search and is reported in
 * a NullPointerException, so a returned holder has all twenty-two public fields non-null. Adding a
 * view means adding a field, a constructor parameter, a lookup and a constructor argument
 * together.
 */
public final class FragmentDiscoverNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The twenty rl fields from here on are all RelativeLayouts found by ID under the root; each
   * field's name matches its ID in R.id.
   */
  @NonNull
  public final RelativeLayout rlAnyThing;

  @NonNull
  public final RelativeLayout rlCardCopy;

  @NonNull
  public final RelativeLayout rlDocAnalysis;

  @NonNull
  public final RelativeLayout rlExcel2Pdf;

  @NonNull
  public final RelativeLayout rlFileImport;

  @NonNull
  public final RelativeLayout rlForm;

  @NonNull
  public final RelativeLayout rlPaperWork;

  @NonNull
  public final RelativeLayout rlPdf2Excel;

  @NonNull
  public final RelativeLayout rlPdf2Pic;

  @NonNull
  public final RelativeLayout rlPdf2Ppt;

  @NonNull
  public final RelativeLayout rlPdf2Word;

  @NonNull
  public final RelativeLayout rlPdfCombine;

  @NonNull
  public final RelativeLayout rlPdfLock;

  @NonNull
  public final RelativeLayout rlPic2Pdf;

  @NonNull
  public final RelativeLayout rlPpt2Pdf;

  @NonNull
  public final RelativeLayout rlReceipt;

  @NonNull
  public final RelativeLayout rlTranslate;

  @NonNull
  public final RelativeLayout rlWaterMark;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final RelativeLayout rlWord2Pdf;

  /**
   * Looked up last, after all twenty RelativeLayouts, so a missing scrollView is reported only
   * when every earlier view exists.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow the field order, which is also the lookup order in bind; swapping two
   * RelativeLayout arguments would still compile and would bind the wrong views to the fields.
   */
  private FragmentDiscoverNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout rlAnyThing, @NonNull RelativeLayout rlCardCopy,
      @NonNull RelativeLayout rlDocAnalysis, @NonNull RelativeLayout rlExcel2Pdf,
      @NonNull RelativeLayout rlFileImport, @NonNull RelativeLayout rlForm,
      @NonNull RelativeLayout rlPaperWork, @NonNull RelativeLayout rlPdf2Excel,
      @NonNull RelativeLayout rlPdf2Pic, @NonNull RelativeLayout rlPdf2Ppt,
      @NonNull RelativeLayout rlPdf2Word, @NonNull RelativeLayout rlPdfCombine,
      @NonNull RelativeLayout rlPdfLock, @NonNull RelativeLayout rlPic2Pdf,
      @NonNull RelativeLayout rlPpt2Pdf, @NonNull RelativeLayout rlReceipt,
      @NonNull RelativeLayout rlTranslate, @NonNull RelativeLayout rlWaterMark,
      @NonNull RelativeLayout rlWord, @NonNull RelativeLayout rlWord2Pdf,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.rlAnyThing = rlAnyThing;
    this.rlCardCopy = rlCardCopy;
    this.rlDocAnalysis = rlDocAnalysis;
    this.rlExcel2Pdf = rlExcel2Pdf;
    this.rlFileImport = rlFileImport;
    this.rlForm = rlForm;
    this.rlPaperWork = rlPaperWork;
    this.rlPdf2Excel = rlPdf2Excel;
    this.rlPdf2Pic = rlPdf2Pic;
    this.rlPdf2Ppt = rlPdf2Ppt;
    this.rlPdf2Word = rlPdf2Word;
    this.rlPdfCombine = rlPdfCombine;
    this.rlPdfLock = rlPdfLock;
    this.rlPic2Pdf = rlPic2Pdf;
    this.rlPpt2Pdf = rlPpt2Pdf;
    this.rlReceipt = rlReceipt;
    this.rlTranslate = rlTranslate;
    this.rlWaterMark = rlWaterMark;
    this.rlWord = rlWord;
    this.rlWord2Pdf = rlWord2Pdf;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view bind received, not the ScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from the XML are not generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so inflate returns the layout's own
    // root for bind; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_discover_new, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the first required view that was
    // not found.
    int id;
    missingId: {
      id = R.id.ivSetting;
      // findChildViewById searches inside the root's children, so a view is found however deep it
      // sits below the root, but the root itself never matches.
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Each block repeats the same three steps: record the ID, look it up, and leave the labeled
      // block on null. Later lookups run only if every earlier one succeeded.
      id = R.id.rlAnyThing;
      RelativeLayout rlAnyThing = ViewBindings.findChildViewById(rootView, id);
      if (rlAnyThing == null) {
        break missingId;
      }

      id = R.id.rlCardCopy;
      RelativeLayout rlCardCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlCardCopy == null) {
        break missingId;
      }

      id = R.id.rlDocAnalysis;
      RelativeLayout rlDocAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rlDocAnalysis == null) {
        break missingId;
      }

      id = R.id.rlExcel2Pdf;
      RelativeLayout rlExcel2Pdf = ViewBindings.findChildViewById(rootView, id);
      if (rlExcel2Pdf == null) {
        break missingId;
      }

      id = R.id.rlFileImport;
      RelativeLayout rlFileImport = ViewBindings.findChildViewById(rootView, id);
      if (rlFileImport == null) {
        break missingId;
      }

      id = R.id.rlForm;
      RelativeLayout rlForm = ViewBindings.findChildViewById(rootView, id);
      if (rlForm == null) {
        break missingId;
      }

      id = R.id.rlPaperWork;
      RelativeLayout rlPaperWork = ViewBindings.findChildViewById(rootView, id);
      if (rlPaperWork == null) {
        break missingId;
      }

      id = R.id.rlPdf2Excel;
      RelativeLayout rlPdf2Excel = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Excel == null) {
        break missingId;
      }

      id = R.id.rlPdf2Pic;
      RelativeLayout rlPdf2Pic = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Pic == null) {
        break missingId;
      }

      id = R.id.rlPdf2Ppt;
      RelativeLayout rlPdf2Ppt = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Ppt == null) {
        break missingId;
      }

      id = R.id.rlPdf2Word;
      RelativeLayout rlPdf2Word = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf2Word == null) {
        break missingId;
      }

      id = R.id.rlPdfCombine;
      RelativeLayout rlPdfCombine = ViewBindings.findChildViewById(rootView, id);
      if (rlPdfCombine == null) {
        break missingId;
      }

      id = R.id.rlPdfLock;
      RelativeLayout rlPdfLock = ViewBindings.findChildViewById(rootView, id);
      if (rlPdfLock == null) {
        break missingId;
      }

      id = R.id.rlPic2Pdf;
      RelativeLayout rlPic2Pdf = ViewBindings.findChildViewById(rootView, id);
      if (rlPic2Pdf == null) {
        break missingId;
      }

      id = R.id.rlPpt2Pdf;
      RelativeLayout rlPpt2Pdf = ViewBindings.findChildViewById(rootView, id);
      if (rlPpt2Pdf == null) {
        break missingId;
      }

      id = R.id.rlReceipt;
      RelativeLayout rlReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rlReceipt == null) {
        break missingId;
      }

      id = R.id.rlTranslate;
      RelativeLayout rlTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslate == null) {
        break missingId;
      }

      id = R.id.rlWaterMark;
      RelativeLayout rlWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterMark == null) {
        break missingId;
      }

      id = R.id.rlWord;
      RelativeLayout rlWord = ViewBindings.findChildViewById(rootView, id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.rlWord2Pdf;
      RelativeLayout rlWord2Pdf = ViewBindings.findChildViewById(rootView, id);
      if (rlWord2Pdf == null) {
        break missingId;
      }

      // The result is assigned to a ScrollView, so a view with this ID of another type fails with
      // ClassCastException at this assignment rather than reaching the null check.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the cast of rootView requires
      // the layout's top element to be a RelativeLayout.
      return new FragmentDiscoverNewBinding((RelativeLayout) rootView, ivSetting, rlAnyThing,
          rlCardCopy, rlDocAnalysis, rlExcel2Pdf, rlFileImport, rlForm, rlPaperWork, rlPdf2Excel,
          rlPdf2Pic, rlPdf2Ppt, rlPdf2Word, rlPdfCombine, rlPdfLock, rlPic2Pdf, rlPpt2Pdf,
          rlReceipt, rlTranslate, rlWaterMark, rlWord, rlWord2Pdf, scrollView);
    }
    // Example: if every view up to rlTranslate exists but rlWaterMark does not, id is
    // R.id.rlWaterMark and the message ends with id/rlWaterMark; rlWord, rlWord2Pdf and scrollView
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
