/*
 * Binds the fragment_main_2 layout, which has a LinearLayout root, and holds its children in typed
 * final fields: a Banner from the com.youth.banner library, four numbered images, a top image, a
 * container, a scroll view and a plain View. Either inflate method inflates the layout and hands
 * its root to bind, and bind may also be called on an existing root. Every child is resolved
 * before the constructor runs, so no field is ever null. The first missing child aborts binding
 * with an exception that names its resource.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;
import com.youth.banner.Banner;

public final class FragmentMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivVipTop;

  @NonNull
  public final LinearLayout llFuncContain;

  /**
   * Typed as a plain View, so a view of any class with the id R.id.mid satisfies the lookup.
   */
  @NonNull
  public final View mid;

  @NonNull
  public final ScrollView scroll;

  /**
   * Called only from bind, after all nine lookups succeed; the fields are final and set once.
   */
  private FragmentMain2Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView ivVipTop, @NonNull LinearLayout llFuncContain,
      @NonNull View mid, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.banner = banner;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivVipTop = ivVipTop;
    this.llFuncContain = llFuncContain;
    this.mid = mid;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. The parent supplies layout
    // params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById is generic, so the assignment casts to Banner. A view with this id but of
      // another class therefore throws ClassCastException here rather than giving null.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivVipTop;
      ImageView ivVipTop = rootView.findViewById(id);
      if (ivVipTop == null) {
        break missingId;
      }

      id = R.id.llFuncContain;
      LinearLayout llFuncContain = rootView.findViewById(id);
      if (llFuncContain == null) {
        break missingId;
      }

      id = R.id.mid;
      View mid = rootView.findViewById(id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      return new FragmentMain2Binding((LinearLayout) rootView, banner, iv1, iv2, iv3, iv4,
          ivVipTop, llFuncContain, mid, scroll);
    }
    // If, say, banner is found but iv1 is not, id is R.id.iv1 here, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
