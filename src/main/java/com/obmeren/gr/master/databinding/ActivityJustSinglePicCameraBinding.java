/*
 * Holds direct references to the views of the activity_just_single_pic_camera layout. These
 * include a CameraView, a CameraShadeView from com.obmeren.ui.view, and a set of image, text and
 * layout views. Both inflate overloads build the tree and hand it to bind, which checks seventeen
 * required IDs in a fixed order and only then stores them through the private constructor. If any
 * lookup fails, binding stops with a NullPointerException naming the first missing ID, so a
 * returned binding never holds a null field. bind requires a RelativeLayout root because it casts
 * to one.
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

import com.obmeren.camera.CameraView;
import com.obmeren.gr.master.R;
import com.obmeren.ui.view.CameraShadeView;

public final class ActivityJustSinglePicCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed as a RelativeLayout through getRoot, matching the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's CameraShadeView, so the lookup in bind succeeds only if the view at
   * this ID is that class or a subclass; any other view type makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public final CameraShadeView cameraShade;

  /**
   * Holds the CameraView from com.obmeren.camera found in the layout; the binding only stores it
   * and does nothing to open or configure it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivPicAnim;

  @NonNull
  public final ImageView ivPicAnimBg;

  @NonNull
  public final ImageView ivPicTemp;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final RelativeLayout rlAnimContain;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlMulti;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvMultiCount;

  @NonNull
  public final TextView tvSearchTip;

  /**
   * Private, so instances come only from bind after every argument has been checked against null.
   */
  private ActivityJustSinglePicCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraShadeView cameraShade, @NonNull CameraView cameraView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlash, @NonNull ImageView ivPicAnim,
      @NonNull ImageView ivPicAnimBg, @NonNull ImageView ivPicTemp, @NonNull ImageView ivTakePic,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llFlash,
      @NonNull RelativeLayout rlAnimContain, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlMulti, @NonNull RelativeLayout rlTop, @NonNull TextView tvFlash,
      @NonNull TextView tvMultiCount, @NonNull TextView tvSearchTip) {
    this.rootView = rootView;
    this.cameraShade = cameraShade;
    this.cameraView = cameraView;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivPicAnim = ivPicAnim;
    this.ivPicAnimBg = ivPicAnimBg;
    this.ivPicTemp = ivPicTemp;
    this.ivTakePic = ivTakePic;
    this.llAlbum = llAlbum;
    this.llFlash = llFlash;
    this.rlAnimContain = rlAnimContain;
    this.rlBottom = rlBottom;
    this.rlMulti = rlMulti;
    this.rlTop = rlTop;
    this.tvFlash = tvFlash;
    this.tvMultiCount = tvMultiCount;
    this.tvSearchTip = tvSearchTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJustSinglePicCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the returned root has no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJustSinglePicCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs for its cast; attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.activity_just_single_pic_camera, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required ID makes bind throw here, so no partly filled binding escapes.
    return bind(root);
  }

  @NonNull
  public static ActivityJustSinglePicCameraBinding bind(@NonNull View rootView) {
    // Resolve each required view in order; the first one missing is reported.
    int id;
    // Each break exits with id still set to the failing ID. For example, if the layout has no
    // ivPicTemp, the block ends with id equal to R.id.ivPicTemp and the throw below names that
    // view.
    missingId: {
      // The CameraShadeView and CameraView lookups come first, so a layout lacking either one is
      // reported before any of the plain widgets are checked.
      id = R.id.cameraShade;
      CameraShadeView cameraShade = rootView.findViewById(id);
      if (cameraShade == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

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

      id = R.id.ivTakePic;
      ImageView ivTakePic = rootView.findViewById(id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.rlAnimContain;
      RelativeLayout rlAnimContain = rootView.findViewById(id);
      if (rlAnimContain == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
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

      id = R.id.tvFlash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvMultiCount;
      TextView tvMultiCount = rootView.findViewById(id);
      if (tvMultiCount == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the RelativeLayout cast throws
      // ClassCastException for a root of any other type.
      return new ActivityJustSinglePicCameraBinding((RelativeLayout) rootView, cameraShade,
          cameraView, ivClose, ivFlash, ivPicAnim, ivPicAnimBg, ivPicTemp, ivTakePic, llAlbum,
          llFlash, rlAnimContain, rlBottom, rlMulti, rlTop, tvFlash, tvMultiCount, tvSearchTip);
    }
    // getResourceName maps the numeric ID to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
