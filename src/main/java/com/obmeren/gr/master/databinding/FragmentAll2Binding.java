/*
 * Binds fragment_all_2: a RelativeLayout root holding a plain bg View, the contain FrameLayout, a
 * camera icon, the llBottom LinearLayout and three groups named Doc, Main and Profile, each an
 * icon, a RelativeLayout and a label. Either inflate overload builds the tree and passes it to
 * bind, or a caller binds an existing tree directly. bind checks all thirteen children in a fixed
 * order and constructs the binding only when each is found. Every public field is therefore
 * non-null afterwards, and the object holds nothing else.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class FragmentAll2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind takes it without a cast and any widget with the bg id is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout contain;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlDoc;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvProfile;

  private FragmentAll2Binding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull FrameLayout contain, @NonNull ImageView ivCamera, @NonNull ImageView ivDoc,
      @NonNull ImageView ivMain, @NonNull ImageView ivProfile, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlDoc, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlProfile, @NonNull TextView tvDoc, @NonNull TextView tvMain,
      @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.bg = bg;
    this.contain = contain;
    this.ivCamera = ivCamera;
    this.ivDoc = ivDoc;
    this.ivMain = ivMain;
    this.ivProfile = ivProfile;
    this.llBottom = llBottom;
    this.rlDoc = rlDoc;
    this.rlMain = rlMain;
    this.rlProfile = rlProfile;
    this.tvDoc = tvDoc;
    this.tvMain = tvMain;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAll2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAll2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_all_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAll2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view; e.g. if llBottom is
    // missing, the six views before it pass, id stays R.id.llBottom, and the thirteen-argument
    // constructor is never reached.
    missingId: {
      id = R.id.bg;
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

      id = R.id.ivDoc;
      ImageView ivDoc = (ImageView) rootView.findViewById(id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = (ImageView) rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = (ImageView) rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlDoc;
      RelativeLayout rlDoc = (RelativeLayout) rootView.findViewById(id);
      if (rlDoc == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = (RelativeLayout) rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = (RelativeLayout) rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tvDoc;
      TextView tvDoc = (TextView) rootView.findViewById(id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = (TextView) rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = (TextView) rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      // All thirteen children passed the null checks, so only a wrong root type can still fail
      // here, as a ClassCastException from the RelativeLayout cast.
      return new FragmentAll2Binding((RelativeLayout) rootView, bg, contain, ivCamera, ivDoc,
          ivMain, ivProfile, llBottom, rlDoc, rlMain, rlProfile, tvDoc, tvMain, tvProfile);
    }
    // The exception message uses the resource name, such as the entry for tvProfile, rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
