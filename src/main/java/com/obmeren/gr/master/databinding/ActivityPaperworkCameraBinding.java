/*
 * Gives typed access to the fifteen required views of the activity_paperwork_camera layout, among
 * them a CameraView, below a RelativeLayout root. Callers go through inflate, which builds the
 * tree, or call bind directly on an existing tree. bind checks each id in a fixed order and
 * constructs the binding only when none is missing. The instance holds references only and adds no
 * behaviour of its own.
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

/**
 * Field values are fixed at construction; binding the same tree again yields a new instance that
 * points at the same view objects.
 */
public final class ActivityPaperworkCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivResultImg;

  @NonNull
  public final ImageView ivRetake;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind, which has already rejected nulls, is the only way to obtain an instance.
   */
  private ActivityPaperworkCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView ivClose, @NonNull ImageView ivFlash,
      @NonNull ImageView ivResultImg, @NonNull ImageView ivRetake, @NonNull ImageView ivTakePic,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlResult, @NonNull RelativeLayout rlRetake,
      @NonNull RelativeLayout rlRotateLeft, @NonNull RelativeLayout rlRotateRight,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlUse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivResultImg = ivResultImg;
    this.ivRetake = ivRetake;
    this.ivTakePic = ivTakePic;
    this.llTitle = llTitle;
    this.rlBottom = rlBottom;
    this.rlResult = rlResult;
    this.rlRetake = rlRetake;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rlTop = rlTop;
    this.rlUse = rlUse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityPaperworkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperworkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false, so parent only shapes the
    // root's layout params, and any attach is the addView below.
    View root = inflater.inflate(R.layout.activity_paperwork_camera, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView is invoked on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic findViewById result is cast on assignment, so a view of another class at one of
   * these ids throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ActivityPaperworkCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the exception code with id unchanged. For
    // example, if cameraView and ivFlash are both absent, the first check already breaks with id
    // equal to R.id.cameraView, so only cameraView is named.
    missingId: {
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

      id = R.id.ivResultImg;
      ImageView ivResultImg = rootView.findViewById(id);
      if (ivResultImg == null) {
        break missingId;
      }

      id = R.id.ivRetake;
      ImageView ivRetake = rootView.findViewById(id);
      if (ivRetake == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = rootView.findViewById(id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlResult;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = rootView.findViewById(id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = rootView.findViewById(id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlRotateRight;
      RelativeLayout rlRotateRight = rootView.findViewById(id);
      if (rlRotateRight == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlUse;
      RelativeLayout rlUse = rootView.findViewById(id);
      if (rlUse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all fifteen views present; throws ClassCastException if the passed root
      // view is not a RelativeLayout.
      return new ActivityPaperworkCameraBinding((RelativeLayout) rootView, cameraView, ivClose,
          ivFlash, ivResultImg, ivRetake, ivTakePic, llTitle, rlBottom, rlResult, rlRetake,
          rlRotateLeft, rlRotateRight, rlTop, rlUse, tvTitle);
    }
    // The resource name carries the id's entry, so the message identifies the view rather than
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
