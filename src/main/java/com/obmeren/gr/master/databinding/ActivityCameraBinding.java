/*
 * Wraps the view tree inflated from the activity_camera layout and exposes each required child as
 * a typed, final field, so callers reach the views without repeated findViewById calls. Control
 * runs from inflate, which inflates the layout and optionally attaches it to a parent, into bind,
 * which looks up every child by resource ID in a fixed order and only then calls the private
 * constructor. The constructor only stores references, and nothing is looked up again afterwards,
 * so the fields reflect the tree as it was at bind time. A missing child aborts binding with a
 * NullPointerException naming its ID, so either every field is set or no binding object exists.
 */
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.obmeren.camera.CameraView;
import com.obmeren.gr.master.R;
import com.obmeren.ui.view.CameraShadeView;
import com.obmeren.ui.view.MyHorizontalScrollView;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the stored root layout.
 * Instances are immutable once built: every field is final and is assigned exactly once in the
 * private constructor.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; bind casts the root it receives to this type, so
   * binding a tree whose root is any other class fails with a ClassCastException before any
   * instance is created.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies the lookup in bind; the
   * same holds for the line field.
   */
  @NonNull
  public final View black;

  @NonNull
  public final CameraShadeView cameraShade;

  @NonNull
  public final CameraView cameraView;

  /**
   * Declared as MyHorizontalScrollView rather than the platform HorizontalScrollView, so the view
   * under this ID in the layout must be that class or a subclass, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivAutoCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivImgTip;

  @NonNull
  public final ImageView ivMulti;

  @NonNull
  public final ImageView ivPaperTip;

  @NonNull
  public final ImageView ivPicAnim;

  @NonNull
  public final ImageView ivPicAnimBg;

  @NonNull
  public final ImageView ivPicTemp;

  @NonNull
  public final ImageView ivSample1;

  @NonNull
  public final ImageView ivSample2;

  @NonNull
  public final ImageView ivSample3;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llAutoCamera;

  @NonNull
  public final LinearLayout llCameraBottom;

  @NonNull
  public final LinearLayout llCardItemContain;

  @NonNull
  public final LinearLayout llCardTip;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llMoreItemContain;

  @NonNull
  public final LinearLayout llMulti;

  /**
   * Despite the ll prefix this field is typed HorizontalScrollView, not LinearLayout; code that
   * treats it as a LinearLayout will not compile, and the prefix says nothing about its class.
   */
  @NonNull
  public final HorizontalScrollView llPaperworkItemContain;

  @NonNull
  public final LinearLayout llPaperworkItemContainDetail;

  @NonNull
  public final LinearLayout llPhotoTip;

  @NonNull
  public final LinearLayout llPicDynamicTip;

  @NonNull
  public final LinearLayout llRepairTip;

  @NonNull
  public final LinearLayout llScannerCountSample;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final LinearLayout llWordItemContain;

  /**
   * PlayerView comes from the ExoPlayer UI library; this binding only holds the reference and
   * attaches no player to it.
   */
  @NonNull
  public final PlayerView playView;

  @NonNull
  public final PlayerView playViewPicDynamic;

  @NonNull
  public final RelativeLayout rlAllContain;

  @NonNull
  public final RelativeLayout rlAnimContain;

  @NonNull
  public final RelativeLayout rlMulti;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAutoCamera;

  @NonNull
  public final TextView tvCancel3;

  @NonNull
  public final TextView tvCancel4;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvMadeNow;

  @NonNull
  public final TextView tvMadeNow2;

  @NonNull
  public final TextView tvMadeNow3;

  @NonNull
  public final TextView tvMadeNow4;

  @NonNull
  public final TextView tvMoreItemDes;

  @NonNull
  public final TextView tvMulti;

  @NonNull
  public final TextView tvMultiCount;

  @NonNull
  public final TextView tvPaperTip1;

  @NonNull
  public final TextView tvPaperTip2;

  @NonNull
  public final TextView tvPicTemp;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final TextView tvSingleFuncName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private, so bind is the only way to obtain an instance, which is what guarantees every field
   * below is non-null. Parameters follow the same order as the field declarations and the lookups
   * in bind.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull View black,
      @NonNull CameraShadeView cameraShade, @NonNull CameraView cameraView,
      @NonNull MyHorizontalScrollView horizontalScrollView, @NonNull ImageView ivAutoCamera,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlash, @NonNull ImageView ivImgTip,
      @NonNull ImageView ivMulti, @NonNull ImageView ivPaperTip, @NonNull ImageView ivPicAnim,
      @NonNull ImageView ivPicAnimBg, @NonNull ImageView ivPicTemp, @NonNull ImageView ivSample1,
      @NonNull ImageView ivSample2, @NonNull ImageView ivSample3, @NonNull ImageView ivTakePic,
      @NonNull View line, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llAutoCamera,
      @NonNull LinearLayout llCameraBottom, @NonNull LinearLayout llCardItemContain,
      @NonNull LinearLayout llCardTip, @NonNull LinearLayout llFlash,
      @NonNull LinearLayout llMoreItemContain, @NonNull LinearLayout llMulti,
      @NonNull HorizontalScrollView llPaperworkItemContain,
      @NonNull LinearLayout llPaperworkItemContainDetail, @NonNull LinearLayout llPhotoTip,
      @NonNull LinearLayout llPicDynamicTip, @NonNull LinearLayout llRepairTip,
      @NonNull LinearLayout llScannerCountSample, @NonNull LinearLayout llTitleContent,
      @NonNull LinearLayout llWordItemContain, @NonNull PlayerView playView,
      @NonNull PlayerView playViewPicDynamic, @NonNull RelativeLayout rlAllContain,
      @NonNull RelativeLayout rlAnimContain, @NonNull RelativeLayout rlMulti,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAutoCamera, @NonNull TextView tvCancel3,
      @NonNull TextView tvCancel4, @NonNull TextView tvFlash, @NonNull TextView tvMadeNow,
      @NonNull TextView tvMadeNow2, @NonNull TextView tvMadeNow3, @NonNull TextView tvMadeNow4,
      @NonNull TextView tvMoreItemDes, @NonNull TextView tvMulti, @NonNull TextView tvMultiCount,
      @NonNull TextView tvPaperTip1, @NonNull TextView tvPaperTip2, @NonNull TextView tvPicTemp,
      @NonNull TextView tvSearchTip, @NonNull TextView tvSingleFuncName, @NonNull TextView tvTip,
      @NonNull TextView tvTip2) {
    // Each assignment stores the reference it was given, so the fields and the live view tree
    // share the same objects; changes made through a field are visible on screen.
    this.rootView = rootView;
    this.black = black;
    this.cameraShade = cameraShade;
    this.cameraView = cameraView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivAutoCamera = ivAutoCamera;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivImgTip = ivImgTip;
    this.ivMulti = ivMulti;
    this.ivPaperTip = ivPaperTip;
    this.ivPicAnim = ivPicAnim;
    this.ivPicAnimBg = ivPicAnimBg;
    this.ivPicTemp = ivPicTemp;
    this.ivSample1 = ivSample1;
    this.ivSample2 = ivSample2;
    this.ivSample3 = ivSample3;
    this.ivTakePic = ivTakePic;
    this.line = line;
    this.llAlbum = llAlbum;
    this.llAutoCamera = llAutoCamera;
    this.llCameraBottom = llCameraBottom;
    this.llCardItemContain = llCardItemContain;
    this.llCardTip = llCardTip;
    this.llFlash = llFlash;
    this.llMoreItemContain = llMoreItemContain;
    this.llMulti = llMulti;
    this.llPaperworkItemContain = llPaperworkItemContain;
    this.llPaperworkItemContainDetail = llPaperworkItemContainDetail;
    this.llPhotoTip = llPhotoTip;
    this.llPicDynamicTip = llPicDynamicTip;
    this.llRepairTip = llRepairTip;
    this.llScannerCountSample = llScannerCountSample;
    this.llTitleContent = llTitleContent;
    this.llWordItemContain = llWordItemContain;
    this.playView = playView;
    this.playViewPicDynamic = playViewPicDynamic;
    this.rlAllContain = rlAllContain;
    this.rlAnimContain = rlAnimContain;
    this.rlMulti = rlMulti;
    this.rlTop = rlTop;
    this.tvAutoCamera = tvAutoCamera;
    this.tvCancel3 = tvCancel3;
    this.tvCancel4 = tvCancel4;
    this.tvFlash = tvFlash;
    this.tvMadeNow = tvMadeNow;
    this.tvMadeNow2 = tvMadeNow2;
    this.tvMadeNow3 = tvMadeNow3;
    this.tvMadeNow4 = tvMadeNow4;
    this.tvMoreItemDes = tvMoreItemDes;
    this.tvMulti = tvMulti;
    this.tvMultiCount = tvMultiCount;
    this.tvPaperTip1 = tvPaperTip1;
    this.tvPaperTip2 = tvPaperTip2;
    this.tvPicTemp = tvPicTemp;
    this.tvSearchTip = tvSearchTip;
    this.tvSingleFuncName = tvSingleFuncName;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  /**
   * Returns the exact RelativeLayout that bind received; the covariant return type narrows
   * ViewBinding's View, so callers can use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * gets no LayoutParams generated from a parent; the caller must attach it, for example by
   * passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent is used only to generate LayoutParams for
    // the root; with true the inflater would return the parent instead of the layout root, and
    // bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Attachment is done by hand here instead. Precondition: parent must be non-null whenever
    // attachToParent is true, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // while the inflated root is already a child of the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one produced by inflate, as long as its root is a
   * RelativeLayout and every required ID resolves somewhere within it; findViewById searches the
   * root itself and all its descendants.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block gives a single failure exit: every break jumps past the block to the
    // error path, while the success path returns from inside, so the code after the block runs
    // only when a lookup came back null.
    missingId: {
      // id is reassigned before every lookup so that, at a break, it holds the ID of the view that
      // was not found. For example, if black and cameraShade are found but cameraView is not, id
      // equals R.id.cameraView when the break runs, and that is the name reported.
      id = R.id.black;
      View black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.cameraShade;
      // findViewById is generic and infers its result type from this local, so a view of the wrong
      // class under this ID throws a ClassCastException here rather than taking the missing-view
      // path.
      CameraShadeView cameraShade = rootView.findViewById(id);
      if (cameraShade == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      MyHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivAutoCamera;
      ImageView ivAutoCamera = rootView.findViewById(id);
      if (ivAutoCamera == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are missing: if both ivClose and
      // tvTip are absent, ivClose is reported because it is checked first, and tvTip's absence
      // only appears after ivClose is restored.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivImgTip;
      ImageView ivImgTip = rootView.findViewById(id);
      if (ivImgTip == null) {
        break missingId;
      }

      id = R.id.ivMulti;
      ImageView ivMulti = rootView.findViewById(id);
      if (ivMulti == null) {
        break missingId;
      }

      id = R.id.ivPaperTip;
      ImageView ivPaperTip = rootView.findViewById(id);
      if (ivPaperTip == null) {
        break missingId;
      }

      id = R.id.ivPicAnim;
      ImageView ivPicAnim = rootView.findViewById(id);
      if (ivPicAnim == null) {
        break missingId;
      }

      id = R.id.ivPicAnimBg;
      ImageView ivPicAnimBg = rootView.findViewById(id);
      if (ivPicAnimBg == null) {
        break missingId;
      }

      id = R.id.ivPicTemp;
      ImageView ivPicTemp = rootView.findViewById(id);
      if (ivPicTemp == null) {
        break missingId;
      }

      id = R.id.ivSample1;
      ImageView ivSample1 = rootView.findViewById(id);
      if (ivSample1 == null) {
        break missingId;
      }

      id = R.id.ivSample2;
      ImageView ivSample2 = rootView.findViewById(id);
      if (ivSample2 == null) {
        break missingId;
      }

      id = R.id.ivSample3;
      ImageView ivSample3 = rootView.findViewById(id);
      if (ivSample3 == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = rootView.findViewById(id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llAutoCamera;
      LinearLayout llAutoCamera = rootView.findViewById(id);
      if (llAutoCamera == null) {
        break missingId;
      }

      id = R.id.llCameraBottom;
      LinearLayout llCameraBottom = rootView.findViewById(id);
      if (llCameraBottom == null) {
        break missingId;
      }

      id = R.id.llCardItemContain;
      LinearLayout llCardItemContain = rootView.findViewById(id);
      if (llCardItemContain == null) {
        break missingId;
      }

      id = R.id.llCardTip;
      LinearLayout llCardTip = rootView.findViewById(id);
      if (llCardTip == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.llMoreItemContain;
      LinearLayout llMoreItemContain = rootView.findViewById(id);
      if (llMoreItemContain == null) {
        break missingId;
      }

      id = R.id.llMulti;
      LinearLayout llMulti = rootView.findViewById(id);
      if (llMulti == null) {
        break missingId;
      }

      id = R.id.llPaperworkItemContain;
      // Looked up as HorizontalScrollView to match its field type; a LinearLayout under this ID
      // would fail the cast rather than the null check.
      HorizontalScrollView llPaperworkItemContain = rootView.findViewById(id);
      if (llPaperworkItemContain == null) {
        break missingId;
      }

      id = R.id.llPaperworkItemContainDetail;
      LinearLayout llPaperworkItemContainDetail = rootView.findViewById(id);
      if (llPaperworkItemContainDetail == null) {
        break missingId;
      }

      id = R.id.llPhotoTip;
      LinearLayout llPhotoTip = rootView.findViewById(id);
      if (llPhotoTip == null) {
        break missingId;
      }

      id = R.id.llPicDynamicTip;
      LinearLayout llPicDynamicTip = rootView.findViewById(id);
      if (llPicDynamicTip == null) {
        break missingId;
      }

      id = R.id.llRepairTip;
      LinearLayout llRepairTip = rootView.findViewById(id);
      if (llRepairTip == null) {
        break missingId;
      }

      id = R.id.llScannerCountSample;
      LinearLayout llScannerCountSample = rootView.findViewById(id);
      if (llScannerCountSample == null) {
        break missingId;
      }

      id = R.id.llTitleContent;
      LinearLayout llTitleContent = rootView.findViewById(id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = R.id.llWordItemContain;
      LinearLayout llWordItemContain = rootView.findViewById(id);
      if (llWordItemContain == null) {
        break missingId;
      }

      id = R.id.playView;
      // Both PlayerView lookups must succeed; a layout variant lacking either one makes the whole
      // binding fail, even if the rest of the tree is complete.
      PlayerView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.playViewPicDynamic;
      PlayerView playViewPicDynamic = rootView.findViewById(id);
      if (playViewPicDynamic == null) {
        break missingId;
      }

      id = R.id.rlAllContain;
      RelativeLayout rlAllContain = rootView.findViewById(id);
      if (rlAllContain == null) {
        break missingId;
      }

      id = R.id.rlAnimContain;
      RelativeLayout rlAnimContain = rootView.findViewById(id);
      if (rlAnimContain == null) {
        break missingId;
      }

      id = R.id.rlMulti;
      RelativeLayout rlMulti = rootView.findViewById(id);
      if (rlMulti == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAutoCamera;
      TextView tvAutoCamera = rootView.findViewById(id);
      if (tvAutoCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel3;
      TextView tvCancel3 = rootView.findViewById(id);
      if (tvCancel3 == null) {
        break missingId;
      }

      id = R.id.tvCancel4;
      TextView tvCancel4 = rootView.findViewById(id);
      if (tvCancel4 == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvMadeNow;
      TextView tvMadeNow = rootView.findViewById(id);
      if (tvMadeNow == null) {
        break missingId;
      }

      id = R.id.tvMadeNow2;
      TextView tvMadeNow2 = rootView.findViewById(id);
      if (tvMadeNow2 == null) {
        break missingId;
      }

      id = R.id.tvMadeNow3;
      TextView tvMadeNow3 = rootView.findViewById(id);
      if (tvMadeNow3 == null) {
        break missingId;
      }

      id = R.id.tvMadeNow4;
      TextView tvMadeNow4 = rootView.findViewById(id);
      if (tvMadeNow4 == null) {
        break missingId;
      }

      id = R.id.tvMoreItemDes;
      TextView tvMoreItemDes = rootView.findViewById(id);
      if (tvMoreItemDes == null) {
        break missingId;
      }

      id = R.id.tvMulti;
      TextView tvMulti = rootView.findViewById(id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.tvMultiCount;
      TextView tvMultiCount = rootView.findViewById(id);
      if (tvMultiCount == null) {
        break missingId;
      }

      id = R.id.tvPaperTip1;
      TextView tvPaperTip1 = rootView.findViewById(id);
      if (tvPaperTip1 == null) {
        break missingId;
      }

      id = R.id.tvPaperTip2;
      TextView tvPaperTip2 = rootView.findViewById(id);
      if (tvPaperTip2 == null) {
        break missingId;
      }

      id = R.id.tvPicTemp;
      TextView tvPicTemp = rootView.findViewById(id);
      if (tvPicTemp == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.tvSingleFuncName;
      TextView tvSingleFuncName = rootView.findViewById(id);
      if (tvSingleFuncName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The last of 58 child lookups; getting past this check means every required view was found,
      // and id still holds R.id.tvTip2 but is no longer used.
      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Arguments must stay in exactly the constructor's parameter order. Many neighbours share a
      // type, such as the eighteen TextViews, so swapping two of them still compiles but silently
      // binds each field to the other's view.
      return new ActivityCameraBinding((RelativeLayout) rootView, black, cameraShade, cameraView,
          horizontalScrollView, ivAutoCamera, ivClose, ivFlash, ivImgTip, ivMulti, ivPaperTip,
          ivPicAnim, ivPicAnimBg, ivPicTemp, ivSample1, ivSample2, ivSample3, ivTakePic, line,
          llAlbum, llAutoCamera, llCameraBottom, llCardItemContain, llCardTip, llFlash,
          llMoreItemContain, llMulti, llPaperworkItemContain, llPaperworkItemContainDetail,
          llPhotoTip, llPicDynamicTip, llRepairTip, llScannerCountSample, llTitleContent,
          llWordItemContain, playView, playViewPicDynamic, rlAllContain, rlAnimContain, rlMulti,
          rlTop, tvAutoCamera, tvCancel3, tvCancel4, tvFlash, tvMadeNow, tvMadeNow2, tvMadeNow3,
          tvMadeNow4, tvMoreItemDes, tvMulti, tvMultiCount, tvPaperTip1, tvPaperTip2, tvPicTemp,
          tvSearchTip, tvSingleFuncName, tvTip, tvTip2);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its full resource name
    // of the form package:type/entry, so a failure on cameraView is reported with a name ending in
    // id/cameraView rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException thrown from bind, so no partially filled
    // binding object can escape to callers; inflate passes the exception on unchanged to its own
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
