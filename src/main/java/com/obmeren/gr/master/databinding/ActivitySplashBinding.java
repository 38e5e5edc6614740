/*
 * Binds the activity_splash layout, giving typed fields for its pager, its four point views and
 * its other identified containers. Instances come only from bind, reached directly or through
 * inflate, and bind returns one only after every lookup succeeds, so no field is ever null. A view
 * missing from the layout raises a NullPointerException carrying its resource name, and a root
 * that is not a RelativeLayout fails the cast.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obmeren.gr.master.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * The four point views are held as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final View point4;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as the androidx ViewPager2; a view of another class under this id would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutAd,
      @NonNull LinearLayout llPoint, @NonNull View point1, @NonNull View point2,
      @NonNull View point3, @NonNull View point4, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull TextView tvConfirm, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutAd = layoutAd;
    this.llPoint = llPoint;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; when attachToParent is true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The layout id is layout_ad, not layoutAd, so both the lookup and any error message use the
      // underscored name.
      id = R.id.layout_ad;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.llPoint;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      // The order of lookups decides which missing view is reported: with point3 and point4 both
      // absent, id stops at point3.
      id = R.id.point4;
      View point4 = rootView.findViewById(id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.rlFirst;
      RelativeLayout rlFirst = rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rlSecond;
      RelativeLayout rlSecond = rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws if the root is not a
      // RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, layoutAd, llPoint, point1, point2,
          point3, point4, rlFirst, rlSecond, tvConfirm, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
