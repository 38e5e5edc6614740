/*
 * Binds the twenty-three views of the activity_heart_rate layout to final typed fields, with a
 * LinearLayout as root. Besides platform widgets, the fields include a CameraView, a CircleView
 * and a LottieAnimationView, so the layout's elements with those ids must be of these classes.
 * inflate builds the tree and passes its top view to bind. bind resolves each id in declaration
 * order and throws NullPointerException naming the first one it cannot find, so a binding is
 * created only when all lookups succeed. The fields are set once in the private constructor and
 * never reassigned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obmeren.camera.CameraView;
import com.obmeren.gr.master.R;
import com.obmeren.ui.view.CircleView;

public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CircleView circleView;

  /**
   * bind looks this id up as a TextView, as it does iv2, so the layout must provide a TextView or
   * a subclass there.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup; callers get no
   * type-specific methods without casting.
   */
  @NonNull
  public final View loadingProgress;

  @NonNull
  public final LottieAnimationView lottHeart;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, which passes the twenty-three views in declaration order
   * after each has passed its null check.
   */
  private ActivityHeartRateBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView,
      @NonNull CircleView circleView, @NonNull TextView iv1, @NonNull TextView iv2,
      @NonNull ImageView ivClose, @NonNull ImageView ivHeart, @NonNull ImageView ivTip,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llResult, @NonNull LinearLayout llTitle,
      @NonNull View loadingProgress, @NonNull LottieAnimationView lottHeart,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlGuide,
      @NonNull RelativeLayout rlTop, @NonNull TextView tv1, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvResult, @NonNull TextView tvStep,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.circleView = circleView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.ivHeart = ivHeart;
    this.ivTip = ivTip;
    this.llLoading = llLoading;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.loadingProgress = loadingProgress;
    this.lottHeart = lottHeart;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rlGuide = rlGuide;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
    this.tvStep = tvStep;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind checked with its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind needs;
    // parent, if given, only provides LayoutParams. Attaching then happens through addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cameraView;
      // findViewById checks rootView itself and then its descendants. The result is cast to
      // CameraView on assignment, so a view of another class with this id throws
      // ClassCastException rather than returning null.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.iv1;
      TextView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      TextView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // No class check happens beyond View here, so this lookup fails only when the id is absent.
      View loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lottHeart;
      LottieAnimationView lottHeart = rootView.findViewById(id);
      if (lottHeart == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      RelativeLayout rlGuide = rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if the top view passed to bind is not a LinearLayout.
      return new ActivityHeartRateBinding((LinearLayout) rootView, cameraView, circleView, iv1, iv2,
          ivClose, ivHeart, ivTip, llLoading, llResult, llTitle, loadingProgress, lottHeart, rl1,
          rl2, rlGuide, rlTop, tv1, tvDesc, tvProgress, tvResult, tvStep, tvTip, tvTitle);
    }
    // Only a break lands here, and id still holds the failed lookup. For example, if tvTip is
    // missing, the lookups through tvStep succeed, the block breaks at tvTip, and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
