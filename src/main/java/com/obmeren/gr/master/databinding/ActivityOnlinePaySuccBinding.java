/*
 * Binds the small activity_online_pay_succ layout: a LinearLayout root holding a close icon, a top
 * RelativeLayout and two TextViews. The inflate overloads build the hierarchy and pass it to bind,
 * which finds all four views by id. bind returns a complete binding, or throws naming the first id
 * it could not find.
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

import com.obmeren.gr.master.R;

public final class ActivityOnlinePaySuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after all four views have been found.
   */
  private ActivityOnlinePaySuccBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePaySuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, the usual form for setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePaySuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes the root's layout params.
    // Attaching is left to the addView below, which fails when the flag is true but no parent was
    // given.
    View root = inflater.inflate(R.layout.activity_online_pay_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePaySuccBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Four checks in order: ivClose, rlTop, tvConfirm, tvTitle. A missing tvConfirm is reported
    // even if tvTitle is also absent, because the break comes first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws here.
      return new ActivityOnlinePaySuccBinding((LinearLayout) rootView, ivClose, rlTop, tvConfirm,
          tvTitle);
    }
    // id still holds the last lookup, which is the one that failed, so its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
