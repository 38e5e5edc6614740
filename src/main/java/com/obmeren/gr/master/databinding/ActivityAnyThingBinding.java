/*
 * Holds typed references into the activity_any_thing layout: a RelativeLayout root and eight
 * children, among them a ScrollView, a LinearLayout and two image views. Inflation creates the
 * tree and bind then finds each child once, in a fixed order, before building the holder through
 * its private constructor. A missing child ends binding with an exception that names the first
 * absent id, so a returned holder always has every field set.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityAnyThingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private ActivityAnyThingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlContain, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scroll, @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.rlContain = rlContain;
    this.rlTop = rlTop;
    this.scroll = scroll;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnyThingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving the caller a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnyThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root; when attachToParent
    // is true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_any_thing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnyThingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and read only after a break, so it always names the
    // view that failed. The order matters for the message alone: with scroll and tvShare both
    // missing, scroll is reported because it is looked up first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlContain;
      RelativeLayout rlContain = (RelativeLayout) rootView.findViewById(id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The casts of rootView and of each found view assume the layout's types; a view with the
      // right id but another class throws ClassCastException at its lookup.
      return new ActivityAnyThingBinding((RelativeLayout) rootView, ivClose, ivImg, llContent,
          rlContain, rlTop, scroll, tvSave, tvShare);
    }
    // The numeric id kept from the failed lookup becomes a resource name for the message, which is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
