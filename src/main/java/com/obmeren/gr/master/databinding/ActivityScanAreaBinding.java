// Binds the activity_scan_area layout (written in the shape of the generated view bindings).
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
 * Typed references to the 18 child views of activity_scan_area and its RelativeLayout root. A
 * binding exists only if bind found all of them, and the constructor is private, so instances come
 * only from bind.
 */
public final class ActivityScanAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cameraView comes from a separate camera package. The binding only stores the reference and
   * makes no calls on it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine4;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final ImageView ivTip12;

  @NonNull
  public final ImageView ivTip34;

  @NonNull
  public final LinearLayout llInputHeight;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final RelativeLayout rlStep4;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNotFloor;

  @NonNull
  public final TextView tvStep1Arrow;

  @NonNull
  public final TextView tvStep2Arrow;

  @NonNull
  public final TextView tvStep3Arrow;

  @NonNull
  public final TextView tvStep4Arrow;

  /**
   * Argument order matches the field order and the call at the end of bind. Many parameters share
   * a type, such as the six ImageViews and the seven TextViews, so a reorder compiles but swaps
   * views silently.
   */
  private ActivityScanAreaBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView ivCenter, @NonNull ImageView ivClose, @NonNull ImageView ivLine4,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivTakePic, @NonNull ImageView ivTip12,
      @NonNull ImageView ivTip34, @NonNull LinearLayout llInputHeight, @NonNull LinearLayout llPre,
      @NonNull RelativeLayout rlStep4, @NonNull TextView tvFloor, @NonNull TextView tvHeight,
      @NonNull TextView tvNotFloor, @NonNull TextView tvStep1Arrow, @NonNull TextView tvStep2Arrow,
      @NonNull TextView tvStep3Arrow, @NonNull TextView tvStep4Arrow) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivLine4 = ivLine4;
    this.ivQuestion = ivQuestion;
    this.ivTakePic = ivTakePic;
    this.ivTip12 = ivTip12;
    this.ivTip34 = ivTip34;
    this.llInputHeight = llInputHeight;
    this.llPre = llPre;
    this.rlStep4 = rlStep4;
    this.tvFloor = tvFloor;
    this.tvHeight = tvHeight;
    this.tvNotFloor = tvNotFloor;
    this.tvStep1Arrow = tvStep1Arrow;
    this.tvStep2Arrow = tvStep2Arrow;
    this.tvStep3Arrow = tvStep3Arrow;
    this.tvStep4Arrow = tvStep4Arrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout instead of the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityScanAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching happens in the explicit
    // addView below, and attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_scan_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id and then looks it up. The first null exits the labeled block
    // with id still set to that ID, so the error names the first missing view in this order.
    missingId: {
      id = R.id.cameraView;
      // findChildViewById searches descendants only and skips rootView itself. A found view of the
      // wrong class fails with ClassCastException at this assignment instead of returning null.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLine4;
      ImageView ivLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine4 == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.ivTip12;
      ImageView ivTip12 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip12 == null) {
        break missingId;
      }

      id = R.id.ivTip34;
      ImageView ivTip34 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip34 == null) {
        break missingId;
      }

      id = R.id.llInputHeight;
      LinearLayout llInputHeight = ViewBindings.findChildViewById(rootView, id);
      if (llInputHeight == null) {
        break missingId;
      }

      id = R.id.llPre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.rlStep4;
      RelativeLayout rlStep4 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep4 == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNotFloor;
      TextView tvNotFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFloor == null) {
        break missingId;
      }

      // The four step-arrow views are checked in order 1 to 4. For example, if tvStep1Arrow and
      // tvStep2Arrow exist but tvStep3Arrow does not, the exception names tvStep3Arrow and
      // tvStep4Arrow is never checked.
      id = R.id.tvStep1Arrow;
      TextView tvStep1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Arrow == null) {
        break missingId;
      }

      id = R.id.tvStep2Arrow;
      TextView tvStep2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Arrow == null) {
        break missingId;
      }

      id = R.id.tvStep3Arrow;
      TextView tvStep3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Arrow == null) {
        break missingId;
      }

      id = R.id.tvStep4Arrow;
      TextView tvStep4Arrow = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Arrow == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityScanAreaBinding((RelativeLayout) rootView, cameraView, ivCenter, ivClose,
          ivLine4, ivQuestion, ivTakePic, ivTip12, ivTip34, llInputHeight, llPre, rlStep4, tvFloor,
          tvHeight, tvNotFloor, tvStep1Arrow, tvStep2Arrow, tvStep3Arrow, tvStep4Arrow);
    }
    // getResourceName converts the ID into its package:type/entry name for the message, so a
    // layout edit that drops or renames a view is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
