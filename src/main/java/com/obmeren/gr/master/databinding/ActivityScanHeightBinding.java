/* Binds the activity_scan_height layout, in the generated shape of the other binding classes. */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obmeren.camera.CameraView;
import com.obmeren.gr.master.R;

/**
 * Typed references to the seven child views of activity_scan_height and its LinearLayout root. The
 * constructor is private, and bind creates an instance only when every view is found.
 */
public final class ActivityScanHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llInputHeight;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTakePic;

  /**
   * Parameter order must match both the field assignments and the call in bind. The three
   * TextViews share a type, so swapping them would compile but bind the wrong views.
   */
  private ActivityScanHeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivQuestion, @NonNull LinearLayout llInputHeight, @NonNull TextView tvHeight, @NonNull CameraView cameraView, @NonNull TextView tvTip, @NonNull TextView tvTakePic) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQuestion = ivQuestion;
    this.llInputHeight = llInputHeight;
    this.tvHeight = tvHeight;
    this.cameraView = cameraView;
    this.tvTip = tvTip;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityScanHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only lends layout params. Attachment is done by addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanHeightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if tvHeight is present but cameraView is absent, the message names cameraView.
    missingId: {
      id = R.id.ivClose;
      // Unlike findChildViewById, View.findViewById also tests rootView itself before searching
      // its descendants.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.llInputHeight;
      LinearLayout llInputHeight = rootView.findViewById(id);
      if (llInputHeight == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTakePic;
      TextView tvTakePic = rootView.findViewById(id);
      if (tvTakePic == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityScanHeightBinding((LinearLayout) rootView, ivClose, ivQuestion, llInputHeight, tvHeight, cameraView, tvTip, tvTakePic);
    }
    // getResourceName gives the package:type/entry form of the ID for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
