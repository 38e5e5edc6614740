// Binds the activity_age_camera layout (written in the shape of the generated view bindings).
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
import com.obmeren.camera.CameraView;
import com.obmeren.gr.master.R;

/**
 * Binds the root RelativeLayout and nine children, including the custom CameraView; like the other
 * bindings it only finds and holds views and sets no listeners or state.
 */
public final class ActivityAgeCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The CameraView from com.obmeren.camera. The binding never opens it: start() and stop() are
   * left to the code that owns the screen.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvOverTurn;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private; only bind() calls it, after all nine lookups succeed, passing views in the same order
   * as the fields.
   */
  private ActivityAgeCameraBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivFlash,
      @NonNull LinearLayout llFlash, @NonNull TextView tvAlbum, @NonNull TextView tvFlash,
      @NonNull TextView tvOverTurn, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.llFlash = llFlash;
    this.tvAlbum = tvAlbum;
    this.tvFlash = tvFlash;
    this.tvOverTurn = tvOverTurn;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout on every call; the root that holds all nine bound views.
    return rootView;
  }

  @NonNull
  public static ActivityAgeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind(); attaching, when
    // asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_age_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeCameraBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the first missing view survives the break.
    int id;
    missingId: {
      id = R.id.cameraView;
      // Looked up first, since cameraView sorts first by name. The view under this id must be a
      // CameraView or a subclass; another class fails with ClassCastException, not the
      // missing-view error.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = ViewBindings.findChildViewById(rootView, id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvOverTurn;
      TextView tvOverTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTurn == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Only reached when every view was found; the top view of activity_age_camera must be a
      // RelativeLayout for this cast.
      return new ActivityAgeCameraBinding((RelativeLayout) rootView, cameraView, ivCamera, ivClose,
          ivFlash, llFlash, tvAlbum, tvFlash, tvOverTurn, tvPrivacy);
    }
    // Builds the message from the id's resource name, so it names the view the layout lacks, such
    // as the one for ivFlash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
