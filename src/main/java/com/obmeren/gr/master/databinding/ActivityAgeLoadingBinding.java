// Binds the activity_age_loading layout (written in the shape of the generated view bindings).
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
 * Binds the root RelativeLayout and thirteen children of activity_age_loading; bind() checks each
 * one, so every public field is non-null once a binding exists.
 */
public final class ActivityAgeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * iv1 to iv4 and tv1 to tv4 are separate fields rather than arrays, so code reaches each by its
   * own name; adding a fifth means a new field, constructor parameter and lookup.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llAgeContain;

  @NonNull
  public final LinearLayout llPercentContain;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Fourteen positional arguments with runs of the same type; the order must match the call in
   * bind(), because swapping iv2 and iv3 would still compile.
   */
  private ActivityAgeLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivImg, @NonNull ImageView ivScan, @NonNull LinearLayout llAgeContain,
      @NonNull LinearLayout llPercentContain, @NonNull RelativeLayout rlAge, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivImg = ivImg;
    this.ivScan = ivScan;
    this.llAgeContain = llAgeContain;
    this.llPercentContain = llPercentContain;
    this.rlAge = rlAge;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means bind() always receives the layout's root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_age_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeLoadingBinding bind(@NonNull View rootView) {
    // Survives the labelled block so the exception can name the view that was missing.
    int id;
    // Lookups run in the order iv1, iv2, iv3, iv4, ivImg, ivScan, then the ll, rl and tv views;
    // the first null ends the search, so with iv2 and tv3 both missing only iv2 is reported.
    missingId: {
      id = R.id.iv1;
      // Searches the views under rootView, not rootView itself; the result is cast to the
      // variable's type, so an id bound to another view class throws ClassCastException here.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llAgeContain;
      LinearLayout llAgeContain = ViewBindings.findChildViewById(rootView, id);
      if (llAgeContain == null) {
        break missingId;
      }

      id = R.id.llPercentContain;
      LinearLayout llPercentContain = ViewBindings.findChildViewById(rootView, id);
      if (llPercentContain == null) {
        break missingId;
      }

      id = R.id.rlAge;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast needs the layout's top view to be a
      // RelativeLayout.
      return new ActivityAgeLoadingBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, ivImg,
          ivScan, llAgeContain, llPercentContain, rlAge, tv1, tv2, tv3, tv4);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise: no binding is ever built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
