/*
 * Wraps the activity_online_func layout in an object that keeps its LinearLayout root and eight
 * child views: three ImageViews, three RelativeLayouts and two TextViews. The inflate overloads
 * create the view hierarchy and pass it to bind. bind looks up each child by id and either returns
 * a fully populated binding or throws for the first id it cannot find. The fields are final and
 * non-null, so callers can use them directly without null checks.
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

public final class ActivityOnlineFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlSelectDoc;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been found, which is why each parameter can be
   * marked NonNull.
   */
  private ActivityOnlineFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivClose, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlSelectDoc, @NonNull RelativeLayout rlTop, @NonNull TextView tvAddr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.rlHistory = rlHistory;
    this.rlSelectDoc = rlSelectDoc;
    this.rlTop = rlTop;
    this.tvAddr = tvAddr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, which suits an activity passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over with attachToRoot false, so the root gets layout params from it
    // but is not yet a child. The addView below then attaches it when asked; with a null parent
    // and a true flag, that call throws.
    View root = inflater.inflate(R.layout.activity_online_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineFuncBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so on a break id names the failed view. iv1 is checked first and
    // tvTitle last; if only tvAddr is missing, the six lookups before it succeed and the break
    // comes at tvAddr.
    missingId: {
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

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlHistory;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rlSelectDoc;
      RelativeLayout rlSelectDoc = rootView.findViewById(id);
      if (rlSelectDoc == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view; the cast then requires the root itself
      // to be a LinearLayout.
      return new ActivityOnlineFuncBinding((LinearLayout) rootView, iv1, iv2, ivClose, rlHistory,
          rlSelectDoc, rlTop, tvAddr, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception reads as a view name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
