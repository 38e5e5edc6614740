// Binds the activity_paperwork_edit layout (written in the shape of the generated view bindings).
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
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Keeps direct references to 51 views inside an activity_paperwork_edit tree whose root must be a
 * RelativeLayout. Every field is required: bind refuses to build an instance unless each id
 * resolves, so a layout variant that drops even one of these ids cannot be bound at all.
 */
public final class ActivityPaperworkEditBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any widget type carrying the bg id satisfies bind, and callers see
   * only View methods unless they cast it themselves.
   */
  @NonNull
  public final View bg;

  /**
   * Fields, constructor parameters, lookups in bind and the constructor call all follow the same
   * alphabetical order of id names; keeping that order in step matters because many neighbouring
   * parameters share a type.
   */
  @NonNull
  public final ImageView ivBeautyReset;

  @NonNull
  public final ImageView ivBeautySharp;

  @NonNull
  public final ImageView ivBeautySmooth;

  @NonNull
  public final ImageView ivBeautyWhite;

  @NonNull
  public final ImageView ivBgReset;

  @NonNull
  public final ImageView ivBgResetSelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDanZhuangResetSelect;

  @NonNull
  public final ImageView ivFuZhuang;

  @NonNull
  public final ImageView ivFuZhuangClose;

  @NonNull
  public final ImageView ivFuZhuangConfirm;

  @NonNull
  public final ImageView ivFuZhuangResetSelect;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTip;

  /**
   * The fourteen LinearLayout fields start here; each lookup in bind casts its result to
   * LinearLayout at the assignment, so retagging one of these ids in the layout as another
   * ViewGroup fails inside bind with ClassCastException rather than later.
   */
  @NonNull
  public final LinearLayout llBeautyFunc;

  @NonNull
  public final LinearLayout llBeautyReset;

  @NonNull
  public final LinearLayout llBeautySharp;

  @NonNull
  public final LinearLayout llBeautySmooth;

  @NonNull
  public final LinearLayout llBeautyWhite;

  @NonNull
  public final LinearLayout llBgFunc;

  @NonNull
  public final LinearLayout llColorDetailContain;

  @NonNull
  public final LinearLayout llDanZhuangDetail;

  @NonNull
  public final LinearLayout llDanZhuangFunc;

  @NonNull
  public final LinearLayout llDanZhuangReset;

  @NonNull
  public final LinearLayout llFuZhuangDetail;

  @NonNull
  public final LinearLayout llFuZhuangDetailContain;

  @NonNull
  public final LinearLayout llFuZhuangFunc;

  @NonNull
  public final LinearLayout llFuZhuangReset;

  /**
   * Like bg, point and progress are typed only as View, so the layout may use any widget for them
   * without breaking bind.
   */
  @NonNull
  public final View point;

  @NonNull
  public final View progress;

  /**
   * The six RelativeLayout children are distinct from the root, which is also a RelativeLayout but
   * is held separately in rootView and never looked up by id.
   */
  @NonNull
  public final RelativeLayout rlFuZhuangChild;

  @NonNull
  public final RelativeLayout rlFuZhuangMan;

  @NonNull
  public final RelativeLayout rlFuZhuangWoman;

  @NonNull
  public final RelativeLayout rlImgContain;

  @NonNull
  public final RelativeLayout rlPercent;

  @NonNull
  public final RelativeLayout rlTouch;

  /**
   * The fourteen TextView fields close the list; tvColor1, tvColor2 and tvColor3 are three
   * separate views, each checked on its own in bind.
   */
  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvBeautyReset;

  @NonNull
  public final TextView tvBeautySharp;

  @NonNull
  public final TextView tvBeautySmooth;

  @NonNull
  public final TextView tvBeautyWhite;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvColor1;

  @NonNull
  public final TextView tvColor2;

  @NonNull
  public final TextView tvColor3;

  @NonNull
  public final TextView tvDanZhuang;

  @NonNull
  public final TextView tvFuZhuang;

  @NonNull
  public final TextView tvFuZhuangName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPercent;

  /**
   * Takes the root followed by the 51 child views in field order; private, so every instance comes
   * from bind after all lookups have returned non-null views.
   */
  private ActivityPaperworkEditBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull ImageView ivBeautyReset, @NonNull ImageView ivBeautySharp,
      @NonNull ImageView ivBeautySmooth, @NonNull ImageView ivBeautyWhite,
      @NonNull ImageView ivBgReset, @NonNull ImageView ivBgResetSelect, @NonNull ImageView ivClose,
      @NonNull ImageView ivDanZhuangResetSelect, @NonNull ImageView ivFuZhuang,
      @NonNull ImageView ivFuZhuangClose, @NonNull ImageView ivFuZhuangConfirm,
      @NonNull ImageView ivFuZhuangResetSelect, @NonNull ImageView ivImg, @NonNull ImageView ivTip,
      @NonNull LinearLayout llBeautyFunc, @NonNull LinearLayout llBeautyReset,
      @NonNull LinearLayout llBeautySharp, @NonNull LinearLayout llBeautySmooth,
      @NonNull LinearLayout llBeautyWhite, @NonNull LinearLayout llBgFunc,
      @NonNull LinearLayout llColorDetailContain, @NonNull LinearLayout llDanZhuangDetail,
      @NonNull LinearLayout llDanZhuangFunc, @NonNull LinearLayout llDanZhuangReset,
      @NonNull LinearLayout llFuZhuangDetail, @NonNull LinearLayout llFuZhuangDetailContain,
      @NonNull LinearLayout llFuZhuangFunc, @NonNull LinearLayout llFuZhuangReset,
      @NonNull View point, @NonNull View progress, @NonNull RelativeLayout rlFuZhuangChild,
      @NonNull RelativeLayout rlFuZhuangMan, @NonNull RelativeLayout rlFuZhuangWoman,
      @NonNull RelativeLayout rlImgContain, @NonNull RelativeLayout rlPercent,
      @NonNull RelativeLayout rlTouch, @NonNull TextView tvBeauty, @NonNull TextView tvBeautyReset,
      @NonNull TextView tvBeautySharp, @NonNull TextView tvBeautySmooth,
      @NonNull TextView tvBeautyWhite, @NonNull TextView tvBg, @NonNull TextView tvColor1,
      @NonNull TextView tvColor2, @NonNull TextView tvColor3, @NonNull TextView tvDanZhuang,
      @NonNull TextView tvFuZhuang, @NonNull TextView tvFuZhuangName, @NonNull TextView tvNext,
      @NonNull TextView tvPercent) {
    // Plain assignments in parameter order; since the fields are final, these references stay
    // fixed for the life of the binding even if views are later removed from the tree.
    this.rootView = rootView;
    this.bg = bg;
    this.ivBeautyReset = ivBeautyReset;
    this.ivBeautySharp = ivBeautySharp;
    this.ivBeautySmooth = ivBeautySmooth;
    this.ivBeautyWhite = ivBeautyWhite;
    this.ivBgReset = ivBgReset;
    this.ivBgResetSelect = ivBgResetSelect;
    this.ivClose = ivClose;
    this.ivDanZhuangResetSelect = ivDanZhuangResetSelect;
    this.ivFuZhuang = ivFuZhuang;
    this.ivFuZhuangClose = ivFuZhuangClose;
    this.ivFuZhuangConfirm = ivFuZhuangConfirm;
    this.ivFuZhuangResetSelect = ivFuZhuangResetSelect;
    this.ivImg = ivImg;
    this.ivTip = ivTip;
    this.llBeautyFunc = llBeautyFunc;
    this.llBeautyReset = llBeautyReset;
    this.llBeautySharp = llBeautySharp;
    this.llBeautySmooth = llBeautySmooth;
    this.llBeautyWhite = llBeautyWhite;
    this.llBgFunc = llBgFunc;
    this.llColorDetailContain = llColorDetailContain;
    this.llDanZhuangDetail = llDanZhuangDetail;
    this.llDanZhuangFunc = llDanZhuangFunc;
    this.llDanZhuangReset = llDanZhuangReset;
    this.llFuZhuangDetail = llFuZhuangDetail;
    this.llFuZhuangDetailContain = llFuZhuangDetailContain;
    this.llFuZhuangFunc = llFuZhuangFunc;
    this.llFuZhuangReset = llFuZhuangReset;
    this.point = point;
    this.progress = progress;
    this.rlFuZhuangChild = rlFuZhuangChild;
    this.rlFuZhuangMan = rlFuZhuangMan;
    this.rlFuZhuangWoman = rlFuZhuangWoman;
    this.rlImgContain = rlImgContain;
    this.rlPercent = rlPercent;
    this.rlTouch = rlTouch;
    this.tvBeauty = tvBeauty;
    this.tvBeautyReset = tvBeautyReset;
    this.tvBeautySharp = tvBeautySharp;
    this.tvBeautySmooth = tvBeautySmooth;
    this.tvBeautyWhite = tvBeautyWhite;
    this.tvBg = tvBg;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.tvColor3 = tvColor3;
    this.tvDanZhuang = tvDanZhuang;
    this.tvFuZhuang = tvFuZhuang;
    this.tvFuZhuangName = tvFuZhuangName;
    this.tvNext = tvNext;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPaperworkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach; the root's own
    // layout_ attributes get no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperworkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag handed to the inflater is always false, so the returned View is the inflated
    // RelativeLayout itself and never the parent, which bind needs as its root; parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_paperwork_edit, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as inflating with attach set, but a true
      // flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but only a RelativeLayout root holding all 51 ids produces a binding;
   * otherwise it throws NullPointerException for a missing id or ClassCastException for a wrong
   * type.
   */
  @NonNull
  public static ActivityPaperworkEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the failing id.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, and control then
    // falls to the error path after the block; only the return inside skips it.
    missingId: {
      id = R.id.bg;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // rootView itself, and returns null if rootView is not a ViewGroup; so an id placed on the
      // root would count as missing.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        // bg is the first id checked, so a layout missing several views reports bg whenever bg is
        // among them.
        break missingId;
      }

      id = R.id.ivBeautyReset;
      ImageView ivBeautyReset = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyReset == null) {
        break missingId;
      }

      id = R.id.ivBeautySharp;
      ImageView ivBeautySharp = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautySharp == null) {
        break missingId;
      }

      id = R.id.ivBeautySmooth;
      ImageView ivBeautySmooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautySmooth == null) {
        break missingId;
      }

      id = R.id.ivBeautyWhite;
      ImageView ivBeautyWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyWhite == null) {
        break missingId;
      }

      id = R.id.ivBgReset;
      ImageView ivBgReset = ViewBindings.findChildViewById(rootView, id);
      if (ivBgReset == null) {
        break missingId;
      }

      id = R.id.ivBgResetSelect;
      ImageView ivBgResetSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBgResetSelect == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDanZhuangResetSelect;
      ImageView ivDanZhuangResetSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDanZhuangResetSelect == null) {
        break missingId;
      }

      id = R.id.ivFuZhuang;
      ImageView ivFuZhuang = ViewBindings.findChildViewById(rootView, id);
      if (ivFuZhuang == null) {
        break missingId;
      }

      id = R.id.ivFuZhuangClose;
      ImageView ivFuZhuangClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFuZhuangClose == null) {
        break missingId;
      }

      id = R.id.ivFuZhuangConfirm;
      ImageView ivFuZhuangConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivFuZhuangConfirm == null) {
        break missingId;
      }

      id = R.id.ivFuZhuangResetSelect;
      ImageView ivFuZhuangResetSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFuZhuangResetSelect == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // Lookups switch from ImageView to LinearLayout here; the generic return type follows the
      // variable, so the declared type on the left decides the cast.
      id = R.id.llBeautyFunc;
      LinearLayout llBeautyFunc = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyFunc == null) {
        break missingId;
      }

      id = R.id.llBeautyReset;
      LinearLayout llBeautyReset = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyReset == null) {
        break missingId;
      }

      id = R.id.llBeautySharp;
      LinearLayout llBeautySharp = ViewBindings.findChildViewById(rootView, id);
      if (llBeautySharp == null) {
        break missingId;
      }

      id = R.id.llBeautySmooth;
      LinearLayout llBeautySmooth = ViewBindings.findChildViewById(rootView, id);
      if (llBeautySmooth == null) {
        break missingId;
      }

      id = R.id.llBeautyWhite;
      LinearLayout llBeautyWhite = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyWhite == null) {
        break missingId;
      }

      id = R.id.llBgFunc;
      LinearLayout llBgFunc = ViewBindings.findChildViewById(rootView, id);
      if (llBgFunc == null) {
        break missingId;
      }

      id = R.id.llColorDetailContain;
      LinearLayout llColorDetailContain = ViewBindings.findChildViewById(rootView, id);
      if (llColorDetailContain == null) {
        break missingId;
      }

      id = R.id.llDanZhuangDetail;
      LinearLayout llDanZhuangDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDanZhuangDetail == null) {
        break missingId;
      }

      id = R.id.llDanZhuangFunc;
      LinearLayout llDanZhuangFunc = ViewBindings.findChildViewById(rootView, id);
      if (llDanZhuangFunc == null) {
        break missingId;
      }

      id = R.id.llDanZhuangReset;
      LinearLayout llDanZhuangReset = ViewBindings.findChildViewById(rootView, id);
      if (llDanZhuangReset == null) {
        break missingId;
      }

      id = R.id.llFuZhuangDetail;
      LinearLayout llFuZhuangDetail = ViewBindings.findChildViewById(rootView, id);
      if (llFuZhuangDetail == null) {
        break missingId;
      }

      id = R.id.llFuZhuangDetailContain;
      LinearLayout llFuZhuangDetailContain = ViewBindings.findChildViewById(rootView, id);
      if (llFuZhuangDetailContain == null) {
        break missingId;
      }

      id = R.id.llFuZhuangFunc;
      LinearLayout llFuZhuangFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFuZhuangFunc == null) {
        break missingId;
      }

      id = R.id.llFuZhuangReset;
      LinearLayout llFuZhuangReset = ViewBindings.findChildViewById(rootView, id);
      if (llFuZhuangReset == null) {
        break missingId;
      }

      // point and progress, like bg, are accepted as any View, so only their absence, never their
      // type, can make these two checks fail.
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Nested RelativeLayouts are found the same way as any other descendant; the search walks
      // each child in turn, depth first, so the first match wins if an id appears twice.
      id = R.id.rlFuZhuangChild;
      RelativeLayout rlFuZhuangChild = ViewBindings.findChildViewById(rootView, id);
      if (rlFuZhuangChild == null) {
        break missingId;
      }

      id = R.id.rlFuZhuangMan;
      RelativeLayout rlFuZhuangMan = ViewBindings.findChildViewById(rootView, id);
      if (rlFuZhuangMan == null) {
        break missingId;
      }

      id = R.id.rlFuZhuangWoman;
      RelativeLayout rlFuZhuangWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlFuZhuangWoman == null) {
        break missingId;
      }

      id = R.id.rlImgContain;
      RelativeLayout rlImgContain = ViewBindings.findChildViewById(rootView, id);
      if (rlImgContain == null) {
        break missingId;
      }

      id = R.id.rlPercent;
      RelativeLayout rlPercent = ViewBindings.findChildViewById(rootView, id);
      if (rlPercent == null) {
        break missingId;
      }

      id = R.id.rlTouch;
      RelativeLayout rlTouch = ViewBindings.findChildViewById(rootView, id);
      if (rlTouch == null) {
        break missingId;
      }

      // From here the lookups cast to TextView; TextView subclasses such as Button also satisfy
      // the cast, since only the declared type is checked.
      id = R.id.tvBeauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvBeautyReset;
      TextView tvBeautyReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyReset == null) {
        break missingId;
      }

      id = R.id.tvBeautySharp;
      TextView tvBeautySharp = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautySharp == null) {
        break missingId;
      }

      id = R.id.tvBeautySmooth;
      TextView tvBeautySmooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautySmooth == null) {
        break missingId;
      }

      id = R.id.tvBeautyWhite;
      TextView tvBeautyWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyWhite == null) {
        break missingId;
      }

      id = R.id.tvBg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvColor1;
      TextView tvColor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor1 == null) {
        break missingId;
      }

      id = R.id.tvColor2;
      TextView tvColor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor2 == null) {
        break missingId;
      }

      id = R.id.tvColor3;
      TextView tvColor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor3 == null) {
        break missingId;
      }

      id = R.id.tvDanZhuang;
      TextView tvDanZhuang = ViewBindings.findChildViewById(rootView, id);
      if (tvDanZhuang == null) {
        break missingId;
      }

      id = R.id.tvFuZhuang;
      TextView tvFuZhuang = ViewBindings.findChildViewById(rootView, id);
      if (tvFuZhuang == null) {
        break missingId;
      }

      id = R.id.tvFuZhuangName;
      TextView tvFuZhuangName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuZhuangName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Last of the 51 checks; reaching the return below proves every lookup succeeded.
      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Arguments are positional and many adjacent ones share a type, such as the runs of
      // ImageView or TextView, so swapping two still compiles but binds each field to the other's
      // view. The RelativeLayout cast on rootView assumes the layout's root type; any other root
      // fails here with ClassCastException.
      return new ActivityPaperworkEditBinding((RelativeLayout) rootView, bg, ivBeautyReset,
          ivBeautySharp, ivBeautySmooth, ivBeautyWhite, ivBgReset, ivBgResetSelect, ivClose,
          ivDanZhuangResetSelect, ivFuZhuang, ivFuZhuangClose, ivFuZhuangConfirm,
          ivFuZhuangResetSelect, ivImg, ivTip, llBeautyFunc, llBeautyReset, llBeautySharp,
          llBeautySmooth, llBeautyWhite, llBgFunc, llColorDetailContain, llDanZhuangDetail,
          llDanZhuangFunc, llDanZhuangReset, llFuZhuangDetail, llFuZhuangDetailContain,
          llFuZhuangFunc, llFuZhuangReset, point, progress, rlFuZhuangChild, rlFuZhuangMan,
          rlFuZhuangWoman, rlImgContain, rlPercent, rlTouch, tvBeauty, tvBeautyReset,
          tvBeautySharp, tvBeautySmooth, tvBeautyWhite, tvBg, tvColor1, tvColor2, tvColor3,
          tvDanZhuang, tvFuZhuang, tvFuZhuangName, tvNext, tvPercent);
    }
    // Worked case: if only rlTouch were missing, the lookups through rlPercent succeed, the
    // rlTouch lookup returns null, id keeps R.id.rlTouch, and the message ends with its id/rlTouch
    // resource name; the views already found are simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is thrown from bind, both inflate methods propagate it too, after the
    // tree has been inflated and, when attachToParent is true, already added to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
