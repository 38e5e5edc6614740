// Binds the activity_heart_rate_tip layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.obmeren.gr.master.R;

/**
 * Holds the RelativeLayout root of activity_heart_rate_tip, a ViewPager2, three point views and
 * two controls. The point fields are typed as plain View, so any widget class carrying those ids
 * satisfies bind.
 */
public final class ActivityHeartRateTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor used only by bind, after all six lookups returned non-null views.
   */
  private ActivityHeartRateTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View point1, @NonNull View point2, @NonNull View point3, @NonNull TextView tvNext,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the RelativeLayout passed to bind, the same object and not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so no layout params come from a container and no
    // view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, and bind can
    // cast it. Adding to parent happens separately and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heart_rate_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateTipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first missing view in checking
    // order. For example, if point2 and viewPager were both absent, the exception names point2.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches below rootView only, and it returns null when rootView is not a
      // ViewGroup, so ivClose would then be the reported id.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup's generic return type is cast to ViewPager2 at this assignment, so a view of
      // another class under this id throws ClassCastException rather than taking the missing-id
      // path.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after every child was found.
      return new ActivityHeartRateTipBinding((RelativeLayout) rootView, ivClose, point1, point2,
          point3, tvNext, viewPager);
    }
    // Produces a name such as package:id/point3 so the message identifies which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
