/*
 * Binds fragment_all_1: a RelativeLayout root with a plain bg View, the contain FrameLayout,
 * camera and tab icons, two RelativeLayout containers and their labels. inflate builds the tree
 * and defers to bind. bind resolves the ten children in a fixed order and builds the binding only
 * when all are present; otherwise it throws with the first missing id. The binding keeps no state
 * of its own, only final references into the tree it was given.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class FragmentAll1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any widget type under the bg id passes; bind applies no cast to it.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout contain;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCameraTip;

  @NonNull
  public final ImageView ivDiscover;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final RelativeLayout rlDiscover;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvMain;

  private FragmentAll1Binding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull FrameLayout contain, @NonNull ImageView ivCamera, @NonNull ImageView ivCameraTip,
      @NonNull ImageView ivDiscover, @NonNull ImageView ivMain,
      @NonNull RelativeLayout rlDiscover, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvDiscover, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.bg = bg;
    this.contain = contain;
    this.ivCamera = ivCamera;
    this.ivCameraTip = ivCameraTip;
    this.ivDiscover = ivDiscover;
    this.ivMain = ivMain;
    this.rlDiscover = rlDiscover;
    this.rlMain = rlMain;
    this.tvDiscover = tvDiscover;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAll1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot where the layout should
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAll1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching stays a
    // separate step decided only by attachToParent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAll1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks here to the throw, carrying id; so a layout without
    // ivDiscover reports that id even if later views such as tvMain are also absent.
    missingId: {
      id = R.id.bg;
      // No cast is needed, since findViewById already returns View, which is all bg needs.
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.contain;
      FrameLayout contain = (FrameLayout) rootView.findViewById(id);
      if (contain == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCameraTip;
      ImageView ivCameraTip = (ImageView) rootView.findViewById(id);
      if (ivCameraTip == null) {
        break missingId;
      }

      id = R.id.ivDiscover;
      ImageView ivDiscover = (ImageView) rootView.findViewById(id);
      if (ivDiscover == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = (ImageView) rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.rlDiscover;
      RelativeLayout rlDiscover = (RelativeLayout) rootView.findViewById(id);
      if (rlDiscover == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = (RelativeLayout) rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvDiscover;
      TextView tvDiscover = (TextView) rootView.findViewById(id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = (TextView) rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast throws ClassCastException otherwise, as do
      // the child casts above on a type mismatch.
      return new FragmentAll1Binding((RelativeLayout) rootView, bg, contain, ivCamera, ivCameraTip,
          ivDiscover, ivMain, rlDiscover, rlMain, tvDiscover, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
