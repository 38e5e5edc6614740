/*
 * Binds the eight named child views of the activity_file_sync layout under a RelativeLayout root.
 * The children are ImageViews, one LinearLayout and several RelativeLayouts. Construction runs
 * from inflate into bind, or straight into bind for an existing tree. The ids are checked one
 * after another, and the first one without a view ends construction with a NullPointerException
 * naming it. The resulting object only holds final references and does no further work.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityFileSyncBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrivateSwitch;

  @NonNull
  public final ImageView ivSyncTypeSwitch;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final RelativeLayout rlSyncType;

  @NonNull
  public final RelativeLayout rlTop;

  private ActivityFileSyncBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrivateSwitch, @NonNull ImageView ivSyncTypeSwitch,
      @NonNull LinearLayout llInfo, @NonNull RelativeLayout rlPrivate,
      @NonNull RelativeLayout rlSync, @NonNull RelativeLayout rlSyncType,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrivateSwitch = ivPrivateSwitch;
    this.ivSyncTypeSwitch = ivSyncTypeSwitch;
    this.llInfo = llInfo;
    this.rlPrivate = rlPrivate;
    this.rlSync = rlSync;
    this.rlSyncType = rlSyncType;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater's return value is the layout root itself, which bind
    // expects to receive.
    View root = inflater.inflate(R.layout.activity_file_sync, parent, false);
    if (attachToParent) {
      // Manual attach means parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, leaving id set to whichever view lookup
    // failed.
    missingId: {
      id = R.id.ivClose;
      // The search covers rootView and all of its descendants, and the result is cast to ImageView
      // on assignment.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrivateSwitch;
      ImageView ivPrivateSwitch = rootView.findViewById(id);
      if (ivPrivateSwitch == null) {
        break missingId;
      }

      id = R.id.ivSyncTypeSwitch;
      ImageView ivSyncTypeSwitch = rootView.findViewById(id);
      if (ivSyncTypeSwitch == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rlPrivate;
      RelativeLayout rlPrivate = rootView.findViewById(id);
      if (rlPrivate == null) {
        break missingId;
      }

      id = R.id.rlSync;
      RelativeLayout rlSync = rootView.findViewById(id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.rlSyncType;
      RelativeLayout rlSyncType = rootView.findViewById(id);
      if (rlSyncType == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type throws ClassCastException here.
      return new ActivityFileSyncBinding((RelativeLayout) rootView, ivClose, ivPrivateSwitch,
          ivSyncTypeSwitch, llInfo, rlPrivate, rlSync, rlSyncType, rlTop);
    }
    // Only reached after a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because checking stops at that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
