// Binds the activity_result layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.obmeren.gr.master.R;

/**
 * Typed handles to the 23 child views of activity_result plus its RelativeLayout root. A binding
 * exists only after bind has found every one of them, so no field is ever null.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivToTxtVipTip;

  @NonNull
  public final LinearLayout llAfter;

  @NonNull
  public final LinearLayout llBefore;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlNotSatisfaction;

  @NonNull
  public final RelativeLayout rlSatisfaction;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlToTxt;

  @NonNull
  public final RelativeLayout rlTranslate;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvText;

  /**
   * Both ViewPagers are only looked up here; the binding sets no adapter on either, so any adapter
   * has to be set by the caller.
   */
  @NonNull
  public final ViewPager viewPagerAfter;

  @NonNull
  public final ViewPager viewPagerBefore;

  /**
   * Parameters follow the field order and the argument order in bind. Several share a type (for
   * example the nine RelativeLayouts or the two ViewPagers), so reordering them still compiles but
   * silently swaps which view each field holds.
   */
  private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivClose, @NonNull ImageView ivToTxtVipTip, @NonNull LinearLayout llAfter,
      @NonNull LinearLayout llBefore, @NonNull LinearLayout llFunc,
      @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlCopy,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout rlNotSatisfaction,
      @NonNull RelativeLayout rlSatisfaction, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlToTxt, @NonNull RelativeLayout rlTranslate,
      @NonNull ScrollView scrollContent, @NonNull TextView tvContent, @NonNull TextView tvExit,
      @NonNull TextView tvImg, @NonNull TextView tvName, @NonNull TextView tvSave,
      @NonNull TextView tvText, @NonNull ViewPager viewPagerAfter,
      @NonNull ViewPager viewPagerBefore) {
    this.rootView = rootView;
    this.et = et;
    this.ivClose = ivClose;
    this.ivToTxtVipTip = ivToTxtVipTip;
    this.llAfter = llAfter;
    this.llBefore = llBefore;
    this.llFunc = llFunc;
    this.rlConfirm = rlConfirm;
    this.rlCopy = rlCopy;
    this.rlFeedBack = rlFeedBack;
    this.rlNotSatisfaction = rlNotSatisfaction;
    this.rlSatisfaction = rlSatisfaction;
    this.rlShare = rlShare;
    this.rlToTxt = rlToTxt;
    this.rlTranslate = rlTranslate;
    this.scrollContent = scrollContent;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvImg = tvImg;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvText = tvText;
    this.viewPagerAfter = viewPagerAfter;
    this.viewPagerBefore = viewPagerBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, narrowed to RelativeLayout from the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone root: there is no parent to supply layout params and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The explicit addView below
    // does the attaching when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the 23 failed lookups jump straight past the constructor call.
    // id always holds the ID of the lookup just tried, so after a break it names the first view
    // that was not found.
    missingId: {
      id = R.id.et;
      // findChildViewById returns a generic type that is checked at this assignment. A view with
      // this ID but a different class gives a ClassCastException rather than null, and a missing
      // view gives null.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivToTxtVipTip;
      ImageView ivToTxtVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToTxtVipTip == null) {
        break missingId;
      }

      id = R.id.llAfter;
      LinearLayout llAfter = ViewBindings.findChildViewById(rootView, id);
      if (llAfter == null) {
        break missingId;
      }

      id = R.id.llBefore;
      LinearLayout llBefore = ViewBindings.findChildViewById(rootView, id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.llFunc;
      LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.rlConfirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.rlCopy;
      RelativeLayout rlCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rlFeedBack;
      RelativeLayout rlFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rlNotSatisfaction;
      RelativeLayout rlNotSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (rlNotSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlSatisfaction;
      RelativeLayout rlSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (rlSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlToTxt;
      RelativeLayout rlToTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlToTxt == null) {
        break missingId;
      }

      id = R.id.rlTranslate;
      RelativeLayout rlTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslate == null) {
        break missingId;
      }

      // Worked case: if every lookup through rlTranslate succeeds but no scrollContent exists
      // under the root, id is R.id.scrollContent when the break happens, and the exception message
      // ends with that resource's name.
      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvImg;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewPagerAfter;
      ViewPager viewPagerAfter = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAfter == null) {
        break missingId;
      }

      id = R.id.viewPagerBefore;
      ViewPager viewPagerBefore = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBefore == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast needs the root to be a
      // RelativeLayout; any other root class throws ClassCastException here.
      return new ActivityResultBinding((RelativeLayout) rootView, et, ivClose, ivToTxtVipTip,
          llAfter, llBefore, llFunc, rlConfirm, rlCopy, rlFeedBack, rlNotSatisfaction,
          rlSatisfaction, rlShare, rlToTxt, rlTranslate, scrollContent, tvContent, tvExit, tvImg,
          tvName, tvSave, tvText, viewPagerAfter, viewPagerBefore);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; the code then
    // throws NullPointerException rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
