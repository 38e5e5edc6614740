/*
 * Binds the dialog_rate layout: a RelativeLayout root with five ImageViews, a LinearLayout llRate,
 * a Lottie LottieAnimationView named lott and a RelativeLayout rlStartContain. Callers reach all
 * of them through final fields after inflate or bind has succeeded. Because bind checks all eight
 * children before calling the constructor, a partly bound instance cannot exist.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obmeren.gr.master.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final LinearLayout llRate;

  /**
   * This is a Lottie library view rather than a platform widget, so the layout must declare the
   * same class under this ID for the cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lott;

  @NonNull
  public final RelativeLayout rlStartContain;

  private DialogRateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull LinearLayout llRate, @NonNull LottieAnimationView lott,
      @NonNull RelativeLayout rlStartContain) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.llRate = llRate;
    this.lott = lott;
    this.rlStartContain = rlStartContain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv1 through iv5 first. For example, if iv1 and iv2 are found but iv3 is not, the
    // break leaves id equal to R.id.iv3, and the later children are never searched.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = (ImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = (ImageView) rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = (ImageView) rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = (LinearLayout) rootView.findViewById(id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.lott;
      // findViewById returns a plain View, so this cast throws ClassCastException if the view with
      // this ID has another type. Only a null result reaches the missing-ID message.
      LottieAnimationView lott = (LottieAnimationView) rootView.findViewById(id);
      if (lott == null) {
        break missingId;
      }

      id = R.id.rlStartContain;
      RelativeLayout rlStartContain = (RelativeLayout) rootView.findViewById(id);
      if (rlStartContain == null) {
        break missingId;
      }

      // The five ImageViews are passed in the same iv1-to-iv5 order the constructor declares;
      // swapping them would silently assign the wrong views to the fields.
      return new DialogRateBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, iv5, llRate, lott,
          rlStartContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
