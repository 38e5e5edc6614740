// Binds the activity_preview layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.obmeren.gr.master.R;
import com.obmeren.ui.view.GuideView;

/**
 * Gathers the views of the activity_preview layout into one object of final typed references: a
 * ViewPager, two HorizontalScrollViews, a GuideView, and many RelativeLayout, LinearLayout,
 * ImageView and TextView children. inflate builds the tree and passes its root to bind. bind
 * resolves 66 ids one after another, each into a local of the field's type. It calls the private
 * constructor only after every lookup succeeds, and the first id that resolves to nothing ends
 * binding with an exception naming it. Apart from getRoot the class has no behaviour.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so this lookup never fails on type; any class the layout uses for id
   * black is accepted.
   */
  @NonNull
  public final View black;

  /**
   * Typing this as HorizontalScrollView means the layout must use that class or a subclass for
   * this id, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final HorizontalScrollView bottomScroll;

  /**
   * filterScroll is a second HorizontalScrollView with its own id; the two are not
   * interchangeable, because each field is bound by id and not by type.
   */
  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final FrameLayout frameBottom;

  /**
   * GuideView comes from com.obmeren.ui.view, and the view under this id must be an instance of
   * it, so moving or renaming that class also means updating the layout and this binding.
   */
  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivArrowGuide;

  @NonNull
  public final ImageView ivAutoFilterTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCropTip;

  @NonNull
  public final ImageView ivFilterType;

  @NonNull
  public final ImageView ivFuncVipTip;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivToTxtVipTip;

  /**
   * Plain View like black, so id line is checked only for presence and not for class.
   */
  @NonNull
  public final View line;

  /**
   * llBottom, llBottomRecognize and llBottomScannerCount are three distinct required ids; binding
   * cannot succeed with only one of them present.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomRecognize;

  @NonNull
  public final LinearLayout llBottomScannerCount;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llRecognize;

  @NonNull
  public final LinearLayout llScannerCount;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTranslate;

  /**
   * All 27 RelativeLayout fields are required alike, and the binding has no nullable view, so
   * every id must exist in each configuration of activity_preview that gets inflated.
   */
  @NonNull
  public final RelativeLayout rlAnimContain;

  @NonNull
  public final RelativeLayout rlCrop;

  @NonNull
  public final RelativeLayout rlCropRecognize;

  @NonNull
  public final RelativeLayout rlCropScannerCount;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterContain;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlFuncBottom;

  @NonNull
  public final RelativeLayout rlGuideDes;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlRecognizeContain;

  @NonNull
  public final RelativeLayout rlRecognizeSelect;

  @NonNull
  public final RelativeLayout rlReplace;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRetakeRecognize;

  @NonNull
  public final RelativeLayout rlRetakeScannerCount;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RelativeLayout rlRotateRightRecognize;

  @NonNull
  public final RelativeLayout rlRotateRightScannerCount;

  @NonNull
  public final RelativeLayout rlScannerCountSelect;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlToTxt;

  @NonNull
  public final RelativeLayout rlTranslateDst;

  @NonNull
  public final RelativeLayout rlTranslateGuide;

  @NonNull
  public final RelativeLayout rlTranslateSrc;

  /**
   * TextView-typed, so a subclass such as Button or EditText under this id would also satisfy the
   * lookup.
   */
  @NonNull
  public final TextView tvApplyComplete;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvNextRecognize;

  @NonNull
  public final TextView tvNextScannerCount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTopTitleRecognize;

  @NonNull
  public final TextView tvTranslateDst;

  @NonNull
  public final TextView tvTranslateSrc;

  /**
   * This is the androidx.viewpager ViewPager, so the view under this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root plus one argument per field in declaration order; with 67 parameters and long
   * runs of the same type, a swapped pair compiles cleanly but binds the wrong view, so edit this
   * list and the call at the end of bind together.
   */
  private ActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull View black,
      @NonNull HorizontalScrollView bottomScroll, @NonNull HorizontalScrollView filterScroll,
      @NonNull FrameLayout frameBottom, @NonNull GuideView guideView, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivArrowGuide, @NonNull ImageView ivAutoFilterTip,
      @NonNull ImageView ivClose, @NonNull ImageView ivCropTip, @NonNull ImageView ivFilterType,
      @NonNull ImageView ivFuncVipTip, @NonNull ImageView ivGuideClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivToTxtVipTip, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomRecognize,
      @NonNull LinearLayout llBottomScannerCount, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llRecognize,
      @NonNull LinearLayout llScannerCount, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTranslate,
      @NonNull RelativeLayout rlAnimContain, @NonNull RelativeLayout rlCrop,
      @NonNull RelativeLayout rlCropRecognize, @NonNull RelativeLayout rlCropScannerCount,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlFilterContain, @NonNull RelativeLayout rlFunc,
      @NonNull RelativeLayout rlFuncBottom, @NonNull RelativeLayout rlGuideDes,
      @NonNull RelativeLayout rlNormal, @NonNull RelativeLayout rlRecognizeContain,
      @NonNull RelativeLayout rlRecognizeSelect, @NonNull RelativeLayout rlReplace,
      @NonNull RelativeLayout rlRetake, @NonNull RelativeLayout rlRetakeRecognize,
      @NonNull RelativeLayout rlRetakeScannerCount, @NonNull RelativeLayout rlRotateLeft,
      @NonNull RelativeLayout rlRotateRight, @NonNull RelativeLayout rlRotateRightRecognize,
      @NonNull RelativeLayout rlRotateRightScannerCount,
      @NonNull RelativeLayout rlScannerCountSelect, @NonNull RelativeLayout rlSign,
      @NonNull RelativeLayout rlToTxt,
      @NonNull RelativeLayout rlTranslateDst, @NonNull RelativeLayout rlTranslateGuide,
      @NonNull RelativeLayout rlTranslateSrc, @NonNull TextView tvApplyComplete,
      @NonNull TextView tvFuncName, @NonNull TextView tvNextRecognize,
      @NonNull TextView tvNextScannerCount, @NonNull TextView tvNumber,
      @NonNull TextView tvRotateLeft, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle,
      @NonNull TextView tvTopTitleRecognize, @NonNull TextView tvTranslateDst,
      @NonNull TextView tvTranslateSrc, @NonNull ViewPager viewPager) {
    // Each field is assigned exactly once here and is final, so references cannot be replaced
    // later; binding a different tree needs a new instance from bind.
    this.rootView = rootView;
    this.black = black;
    this.bottomScroll = bottomScroll;
    this.filterScroll = filterScroll;
    this.frameBottom = frameBottom;
    this.guideView = guideView;
    this.ivApplyAll = ivApplyAll;
    this.ivArrowGuide = ivArrowGuide;
    this.ivAutoFilterTip = ivAutoFilterTip;
    this.ivClose = ivClose;
    this.ivCropTip = ivCropTip;
    this.ivFilterType = ivFilterType;
    this.ivFuncVipTip = ivFuncVipTip;
    this.ivGuideClose = ivGuideClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivToTxtVipTip = ivToTxtVipTip;
    this.line = line;
    this.llBottom = llBottom;
    this.llBottomRecognize = llBottomRecognize;
    this.llBottomScannerCount = llBottomScannerCount;
    this.llFilter = llFilter;
    this.llNum = llNum;
    this.llRecognize = llRecognize;
    this.llScannerCount = llScannerCount;
    this.llSelect = llSelect;
    this.llTitle = llTitle;
    this.llTranslate = llTranslate;
    this.rlAnimContain = rlAnimContain;
    this.rlCrop = rlCrop;
    this.rlCropRecognize = rlCropRecognize;
    this.rlCropScannerCount = rlCropScannerCount;
    this.rlDelete = rlDelete;
    this.rlFilter = rlFilter;
    this.rlFilterContain = rlFilterContain;
    this.rlFunc = rlFunc;
    this.rlFuncBottom = rlFuncBottom;
    this.rlGuideDes = rlGuideDes;
    this.rlNormal = rlNormal;
    this.rlRecognizeContain = rlRecognizeContain;
    this.rlRecognizeSelect = rlRecognizeSelect;
    this.rlReplace = rlReplace;
    this.rlRetake = rlRetake;
    this.rlRetakeRecognize = rlRetakeRecognize;
    this.rlRetakeScannerCount = rlRetakeScannerCount;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rlRotateRightRecognize = rlRotateRightRecognize;
    this.rlRotateRightScannerCount = rlRotateRightScannerCount;
    this.rlScannerCountSelect = rlScannerCountSelect;
    this.rlSign = rlSign;
    this.rlToTxt = rlToTxt;
    this.rlTranslateDst = rlTranslateDst;
    this.rlTranslateGuide = rlTranslateGuide;
    this.rlTranslateSrc = rlTranslateSrc;
    this.tvApplyComplete = tvApplyComplete;
    this.tvFuncName = tvFuncName;
    this.tvNextRecognize = tvNextRecognize;
    this.tvNextScannerCount = tvNextScannerCount;
    this.tvNumber = tvNumber;
    this.tvRotateLeft = tvRotateLeft;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvTopTitleRecognize = tvTopTitleRecognize;
    this.tvTranslateDst = tvTranslateDst;
    this.tvTranslateSrc = tvTranslateSrc;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root cast from rootView in bind; every public field is a descendant of this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the layout_ attributes on the layout's root element are
    // ignored, and the caller decides where the tree goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent exists, because true would make inflate return
    // the parent, and bind would then search the parent's whole subtree instead of this layout.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip straight to the exception while id still
    // holds the view being sought.
    missingId: {
      // Lookups run in alphabetical order of field name, matching the field order; only the first
      // missing id is reported, even if several views are absent.
      id = R.id.black;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id can never satisfy one of these lookups.
      View black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.bottomScroll;
      // The generic return type is narrowed at this assignment; if the view with this id is some
      // other class, the result is a ClassCastException, not a null and not the named-id message.
      HorizontalScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.guideView;
      // If two descendants carried the guideView id, the first one found in the tree walk would be
      // bound; nothing here checks that ids are unique.
      GuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivApplyAll;
      ImageView ivApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.ivArrowGuide;
      ImageView ivArrowGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGuide == null) {
        break missingId;
      }

      id = R.id.ivAutoFilterTip;
      ImageView ivAutoFilterTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoFilterTip == null) {
        break missingId;
      }

      // An R.id constant with the same name is shared across layouts, but the search is limited to
      // this rootView, so only this tree's ivClose is bound.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCropTip;
      ImageView ivCropTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCropTip == null) {
        break missingId;
      }

      id = R.id.ivFilterType;
      ImageView ivFilterType = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterType == null) {
        break missingId;
      }

      id = R.id.ivFuncVipTip;
      ImageView ivFuncVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncVipTip == null) {
        break missingId;
      }

      id = R.id.ivGuideClose;
      ImageView ivGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivToTxtVipTip;
      ImageView ivToTxtVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToTxtVipTip == null) {
        break missingId;
      }

      id = R.id.line;
      // Found by id alone; with a plain View type, this step only tests that the view is present.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomRecognize;
      LinearLayout llBottomRecognize = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRecognize == null) {
        break missingId;
      }

      // Without llBottomScannerCount the message ends in id/llBottomScannerCount, and llFilter and
      // every later id are never searched.
      id = R.id.llBottomScannerCount;
      LinearLayout llBottomScannerCount = ViewBindings.findChildViewById(rootView, id);
      if (llBottomScannerCount == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // A null here stops binding before any RelativeLayout is searched, so the error names
      // id/llNum even if some rl views are also missing.
      id = R.id.llNum;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.llRecognize;
      LinearLayout llRecognize = ViewBindings.findChildViewById(rootView, id);
      if (llRecognize == null) {
        break missingId;
      }

      id = R.id.llScannerCount;
      LinearLayout llScannerCount = ViewBindings.findChildViewById(rootView, id);
      if (llScannerCount == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTranslate;
      LinearLayout llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      // From rlAnimContain on, each lookup expects a RelativeLayout; a LinearLayout under one of
      // these ids would throw ClassCastException at the assignment.
      id = R.id.rlAnimContain;
      RelativeLayout rlAnimContain = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimContain == null) {
        break missingId;
      }

      id = R.id.rlCrop;
      RelativeLayout rlCrop = ViewBindings.findChildViewById(rootView, id);
      if (rlCrop == null) {
        break missingId;
      }

      id = R.id.rlCropRecognize;
      RelativeLayout rlCropRecognize = ViewBindings.findChildViewById(rootView, id);
      if (rlCropRecognize == null) {
        break missingId;
      }

      // Crop has three containers, plain, Recognize and ScannerCount, each looked up by its own id
      // in that order.
      id = R.id.rlCropScannerCount;
      RelativeLayout rlCropScannerCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCropScannerCount == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterContain;
      RelativeLayout rlFilterContain = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterContain == null) {
        break missingId;
      }

      id = R.id.rlFunc;
      RelativeLayout rlFunc = ViewBindings.findChildViewById(rootView, id);
      if (rlFunc == null) {
        break missingId;
      }

      id = R.id.rlFuncBottom;
      RelativeLayout rlFuncBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlFuncBottom == null) {
        break missingId;
      }

      id = R.id.rlGuideDes;
      RelativeLayout rlGuideDes = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideDes == null) {
        break missingId;
      }

      // A failure at rlNormal means every earlier view, including all the ImageViews and
      // LinearLayouts, was already found.
      id = R.id.rlNormal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rlRecognizeContain;
      RelativeLayout rlRecognizeContain = ViewBindings.findChildViewById(rootView, id);
      if (rlRecognizeContain == null) {
        break missingId;
      }

      id = R.id.rlRecognizeSelect;
      RelativeLayout rlRecognizeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlRecognizeSelect == null) {
        break missingId;
      }

      id = R.id.rlReplace;
      RelativeLayout rlReplace = ViewBindings.findChildViewById(rootView, id);
      if (rlReplace == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = ViewBindings.findChildViewById(rootView, id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlRetakeRecognize;
      RelativeLayout rlRetakeRecognize = ViewBindings.findChildViewById(rootView, id);
      if (rlRetakeRecognize == null) {
        break missingId;
      }

      id = R.id.rlRetakeScannerCount;
      RelativeLayout rlRetakeScannerCount = ViewBindings.findChildViewById(rootView, id);
      if (rlRetakeScannerCount == null) {
        break missingId;
      }

      // rlRotateLeft and tvRotateLeft are separate ids bound to separate fields; a layout that
      // kept only one of them fails on the other.
      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlRotateRight;
      RelativeLayout rlRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRotateRight == null) {
        break missingId;
      }

      id = R.id.rlRotateRightRecognize;
      RelativeLayout rlRotateRightRecognize = ViewBindings.findChildViewById(rootView, id);
      if (rlRotateRightRecognize == null) {
        break missingId;
      }

      id = R.id.rlRotateRightScannerCount;
      RelativeLayout rlRotateRightScannerCount = ViewBindings.findChildViewById(rootView, id);
      if (rlRotateRightScannerCount == null) {
        break missingId;
      }

      id = R.id.rlScannerCountSelect;
      RelativeLayout rlScannerCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlScannerCountSelect == null) {
        break missingId;
      }

      id = R.id.rlSign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rlToTxt;
      RelativeLayout rlToTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlToTxt == null) {
        break missingId;
      }

      // Like the Src pair, rlTranslateDst and tvTranslateDst are distinct required ids; a missing
      // rl view is reported before a missing tv view because the rl lookups run first.
      id = R.id.rlTranslateDst;
      RelativeLayout rlTranslateDst = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslateDst == null) {
        break missingId;
      }

      id = R.id.rlTranslateGuide;
      RelativeLayout rlTranslateGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslateGuide == null) {
        break missingId;
      }

      id = R.id.rlTranslateSrc;
      RelativeLayout rlTranslateSrc = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslateSrc == null) {
        break missingId;
      }

      // Eleven TextView lookups follow, ending with tvTranslateSrc, before the final viewPager
      // check.
      id = R.id.tvApplyComplete;
      TextView tvApplyComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyComplete == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      TextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tvNextRecognize;
      TextView tvNextRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRecognize == null) {
        break missingId;
      }

      id = R.id.tvNextScannerCount;
      TextView tvNextScannerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextScannerCount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRotateLeft;
      TextView tvRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateLeft == null) {
        break missingId;
      }

      // tvTitle and tvTopTitle are separate lookups; a null for tvTitle means tvTopTitle was never
      // checked.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitleRecognize;
      TextView tvTopTitleRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleRecognize == null) {
        break missingId;
      }

      id = R.id.tvTranslateDst;
      TextView tvTranslateDst = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateDst == null) {
        break missingId;
      }

      id = R.id.tvTranslateSrc;
      TextView tvTranslateSrc = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateSrc == null) {
        break missingId;
      }

      // viewPager is looked up last, so it is checked only after all 65 other views resolve.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups pass, so a root of another class
      // still has its children searched first and then fails here with ClassCastException.
      return new ActivityPreviewBinding((RelativeLayout) rootView, black, bottomScroll,
          filterScroll, frameBottom, guideView, ivApplyAll, ivArrowGuide, ivAutoFilterTip, ivClose,
          ivCropTip, ivFilterType, ivFuncVipTip, ivGuideClose, ivLeft, ivRight, ivToTxtVipTip,
          line, llBottom, llBottomRecognize, llBottomScannerCount, llFilter, llNum, llRecognize,
          llScannerCount, llSelect, llTitle, llTranslate, rlAnimContain, rlCrop, rlCropRecognize,
          rlCropScannerCount, rlDelete, rlFilter, rlFilterContain, rlFunc, rlFuncBottom,
          rlGuideDes, rlNormal, rlRecognizeContain, rlRecognizeSelect, rlReplace, rlRetake,
          rlRetakeRecognize, rlRetakeScannerCount, rlRotateLeft, rlRotateRight,
          rlRotateRightRecognize, rlRotateRightScannerCount, rlScannerCountSelect, rlSign, rlToTxt,
          rlTranslateDst, rlTranslateGuide, rlTranslateSrc, tvApplyComplete, tvFuncName,
          tvNextRecognize, tvNextScannerCount, tvNumber, tvRotateLeft, tvTitle, tvTopTitle,
          tvTopTitleRecognize, tvTranslateDst, tvTranslateSrc, viewPager);
    }
    // getResourceName turns the int id into the package:type/entry form; id always comes from
    // R.id, so it names a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so a crash log points
    // straight at the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
