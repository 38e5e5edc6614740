/* Binds the activity_heart_rate_result layout, in the generated shape of the other binding classes. */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obmeren.gr.master.R;

/**
 * Holds the LinearLayout root of activity_heart_rate_result and six required views. Unlike the
 * bindings that use ViewBindings, its lookups call View.findViewById, which also matches the root
 * view itself.
 */
public final class ActivityHeartRateResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvSave;

  /**
   * Called only by bind once all six views are known to be present, so no field is ever null.
   */
  private ActivityHeartRateResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llContain, @NonNull TextView tvRate, @NonNull TextView tvDate, @NonNull ImageView ivImg, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContain = llContain;
    this.tvRate = tvRate;
    this.tvDate = tvDate;
    this.ivImg = ivImg;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind then casts to
    // LinearLayout. If attachToParent is true, parent has to be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_heart_rate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateResultBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id first, so a break leaves id at the earliest missing view in the
    // order ivClose, llContain, tvRate, tvDate, ivImg, tvSave. The views after it are not looked
    // up.
    missingId: {
      id = R.id.ivClose;
      // View.findViewById checks rootView itself and then its whole subtree, so a root that is not
      // a ViewGroup can still satisfy a lookup if it carries the id.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout. It runs
      // only after all six ids were found.
      return new ActivityHeartRateResultBinding((LinearLayout) rootView, ivClose, llContain, tvRate, tvDate, ivImg, tvSave);
    }
    // Converts the failed id into a full resource name, like package:id/tvDate, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
