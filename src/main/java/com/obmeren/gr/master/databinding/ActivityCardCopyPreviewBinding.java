// Binds the activity_card_copy_preview layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Binds the root RelativeLayout and twenty-three children of activity_card_copy_preview, the
 * largest set in these bindings; each is found once in bind() and held in a final field, so the
 * screen reads views by name and can rely on none being null.
 */
public final class ActivityCardCopyPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A HorizontalScrollView, which by the platform's rule holds one direct child; only the scroller
   * itself is bound here, and its content must be reached through other fields or the view tree.
   */
  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivDragClose;

  @NonNull
  public final ImageView ivFilterType;

  @NonNull
  public final ImageView ivFuncVipTip;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final LinearLayout llContain;

  /**
   * llFilter is a separate field from filterScroll, rlFilter and rlFilterContain; each has its own
   * id and lookup.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFuncBottom;

  @NonNull
  public final RelativeLayout rlCrop;

  /**
   * rlDrag and rlDragContain, like rlFilter and rlFilterContain, are found independently under the
   * root; the binding records nothing about how they nest.
   */
  @NonNull
  public final RelativeLayout rlDrag;

  @NonNull
  public final RelativeLayout rlDragContain;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterContain;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlReplace;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final TextView tvApplyComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWater;

  /**
   * Twenty-four positional arguments, ten of them RelativeLayout counting the root: the order must
   * match the call in bind(), because swapping two of the same type still compiles and silently
   * mixes up fields.
   */
  private ActivityCardCopyPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView filterScroll, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivClose, @NonNull ImageView ivDrag, @NonNull ImageView ivDragClose,
      @NonNull ImageView ivFilterType, @NonNull ImageView ivFuncVipTip, @NonNull ImageView ivWater,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFuncBottom, @NonNull RelativeLayout rlCrop,
      @NonNull RelativeLayout rlDrag, @NonNull RelativeLayout rlDragContain,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlFilterContain,
      @NonNull RelativeLayout rlFunc, @NonNull RelativeLayout rlReplace,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlWater,
      @NonNull TextView tvApplyComplete, @NonNull TextView tvTitle, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.filterScroll = filterScroll;
    this.ivApplyAll = ivApplyAll;
    this.ivClose = ivClose;
    this.ivDrag = ivDrag;
    this.ivDragClose = ivDragClose;
    this.ivFilterType = ivFilterType;
    this.ivFuncVipTip = ivFuncVipTip;
    this.ivWater = ivWater;
    this.llContain = llContain;
    this.llFilter = llFilter;
    this.llFuncBottom = llFuncBottom;
    this.rlCrop = rlCrop;
    this.rlDrag = rlDrag;
    this.rlDragContain = rlDragContain;
    this.rlFilter = rlFilter;
    this.rlFilterContain = rlFilterContain;
    this.rlFunc = rlFunc;
    this.rlReplace = rlReplace;
    this.rlSave = rlSave;
    this.rlWater = rlWater;
    this.tvApplyComplete = tvApplyComplete;
    this.tvTitle = tvTitle;
    this.tvWater = tvWater;
  }

  /**
   * Returns the same root on every call; the bound children all sit beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardCopyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCopyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind() gets the layout's own root; when attachToParent is true, the
    // next line adds it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_card_copy_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCopyPreviewBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the id of the first missing view is still known after
    // the break.
    int id;
    // Twenty-three lookups run in alphabetical order of id, filterScroll first and tvWater last;
    // the first null breaks out, so if rlSave and tvTitle were both missing, only rlSave would be
    // named.
    missingId: {
      id = R.id.filterScroll;
      // Searches only below rootView, so an id on the root itself is not found; the result is cast
      // to HorizontalScrollView by assignment, and a view of another class under this id throws
      // ClassCastException.
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.ivApplyAll;
      ImageView ivApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivDragClose;
      ImageView ivDragClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDragClose == null) {
        break missingId;
      }

      id = R.id.ivFilterType;
      ImageView ivFilterType = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterType == null) {
        break missingId;
      }

      // Each lookup repeats the same three steps: set id, search, break on null; a view added to
      // the layout needs all three plus a field and a constructor parameter.
      id = R.id.ivFuncVipTip;
      ImageView ivFuncVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncVipTip == null) {
        break missingId;
      }

      id = R.id.ivWater;
      ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llFuncBottom;
      LinearLayout llFuncBottom = ViewBindings.findChildViewById(rootView, id);
      if (llFuncBottom == null) {
        break missingId;
      }

      id = R.id.rlCrop;
      RelativeLayout rlCrop = ViewBindings.findChildViewById(rootView, id);
      if (rlCrop == null) {
        break missingId;
      }

      id = R.id.rlDrag;
      RelativeLayout rlDrag = ViewBindings.findChildViewById(rootView, id);
      if (rlDrag == null) {
        break missingId;
      }

      id = R.id.rlDragContain;
      RelativeLayout rlDragContain = ViewBindings.findChildViewById(rootView, id);
      if (rlDragContain == null) {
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

      id = R.id.rlReplace;
      RelativeLayout rlReplace = ViewBindings.findChildViewById(rootView, id);
      if (rlReplace == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlWater;
      RelativeLayout rlWater = ViewBindings.findChildViewById(rootView, id);
      if (rlWater == null) {
        break missingId;
      }

      id = R.id.tvApplyComplete;
      TextView tvApplyComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyComplete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWater;
      // The last check; passing it means no id is missing and the block falls through to the
      // return.
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // Reached only if all twenty-three views were found; the layout's top view must be a
      // RelativeLayout for this cast.
      return new ActivityCardCopyPreviewBinding((RelativeLayout) rootView, filterScroll,
          ivApplyAll, ivClose, ivDrag, ivDragClose, ivFilterType, ivFuncVipTip, ivWater, llContain,
          llFilter, llFuncBottom, rlCrop, rlDrag, rlDragContain, rlFilter, rlFilterContain, rlFunc,
          rlReplace, rlSave, rlWater, tvApplyComplete, tvTitle, tvWater);
    }
    // Converts the numeric id into its resource name, package:id/entry, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, keeping every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
