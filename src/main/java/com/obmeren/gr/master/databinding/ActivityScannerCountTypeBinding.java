/*
 * Binds the activity_scanner_count_type layout: a LinearLayout root holding a close button, a
 * title, a tvModelApply text view, a MagicIndicator and a ViewPager, all reached through public
 * final fields. Either inflate method builds the tree and passes it to bind, which verifies each
 * view in field order and only then constructs the object.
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
import androidx.viewpager.widget.ViewPager;

import com.obmeren.gr.master.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityScannerCountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvModelApply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScannerCountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvModelApply, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.magicIndicator = magicIndicator;
    this.rlTop = rlTop;
    this.tvModelApply = tvModelApply;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerCountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerCountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root; the parent,
    // when given, only supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_scanner_count_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerCountTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // set; if only viewPager is missing, the first five lookups pass and the message names
    // R.id.viewPager.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // MagicIndicator comes from an external library and is found like any other view; the view
      // at this ID must be of that class, or assigning the findViewById result throws a
      // ClassCastException.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvModelApply;
      TextView tvModelApply = rootView.findViewById(id);
      if (tvModelApply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityScannerCountTypeBinding((LinearLayout) rootView, ivClose, magicIndicator,
          rlTop, tvModelApply, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
