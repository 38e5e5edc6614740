/*
 * Binds the fragment_heart_tip layout, whose root is a RelativeLayout, holding its three step
 * containers in typed final fields. inflate builds the layout and passes its root to bind, and
 * bind looks up every child before constructing the object, throwing an exception when any child
 * is absent.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class FragmentHeartTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final ScrollView scrollStep2;

  @NonNull
  public final ScrollView scrollStep3;

  /**
   * Private, because bind is the only way in, so each field is assigned once to a view that has
   * already been checked.
   */
  private FragmentHeartTipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llStep1,
      @NonNull ScrollView scrollStep2, @NonNull ScrollView scrollStep3) {
    this.rootView = rootView;
    this.llStep1 = llStep1;
    this.scrollStep2 = scrollStep2;
    this.scrollStep3 = scrollStep3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. Adding the root
    // to the parent happens next, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heart_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If llStep1 is present but scrollStep2 is missing, id holds R.id.scrollStep2 on leaving the
    // block, and scrollStep3 is never checked.
    missingId: {
      id = R.id.llStep1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.scrollStep2;
      ScrollView scrollStep2 = rootView.findViewById(id);
      if (scrollStep2 == null) {
        break missingId;
      }

      id = R.id.scrollStep3;
      ScrollView scrollStep3 = rootView.findViewById(id);
      if (scrollStep3 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentHeartTipBinding((RelativeLayout) rootView, llStep1, scrollStep2,
          scrollStep3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
