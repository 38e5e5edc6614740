// Binds the activity_account_setting layout (written in the shape of the generated view bindings).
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
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the root RelativeLayout and fourteen child views of activity_account_setting, each looked
 * up once in bind() and kept in a final field, so callers reach views by name instead of calling
 * findViewById.
 */
public final class ActivityAccountSettingBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot(). It is the inflated layout's own top view, cast to
   * RelativeLayout in bind().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlDestroyAccount;

  @NonNull
  public final RelativeLayout rlPhoneBind;

  @NonNull
  public final RelativeLayout rlVipDate;

  @NonNull
  public final RelativeLayout rlYunSpace;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountState;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPhoneBind;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvYunUse;

  /**
   * Private, so instances come only from bind(), which has already checked every view for null.
   */
  private ActivityAccountSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClose, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout rlDestroyAccount, @NonNull RelativeLayout rlPhoneBind,
      @NonNull RelativeLayout rlVipDate, @NonNull RelativeLayout rlYunSpace,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountState, @NonNull TextView tvLogout,
      @NonNull TextView tvModel, @NonNull TextView tvPhoneBind, @NonNull TextView tvVipDate,
      @NonNull TextView tvYunUse) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.rlDestroyAccount = rlDestroyAccount;
    this.rlPhoneBind = rlPhoneBind;
    this.rlVipDate = rlVipDate;
    this.rlYunSpace = rlYunSpace;
    this.tvAccountName = tvAccountName;
    this.tvAccountState = tvAccountState;
    this.tvLogout = tvLogout;
    this.tvModel = tvModel;
    this.tvPhoneBind = tvPhoneBind;
    this.tvVipDate = tvVipDate;
    this.tvYunUse = tvYunUse;
  }

  /**
   * Returns the same RelativeLayout on every call; this is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without a parent's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, so the returned view is
    // always the layout's own root, which bind() needs, never the parent.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Views are looked up one by one in alphabetical order of id; the first one missing breaks out
    // here, skipping the rest and the return. If both rlVipDate and tvLogout are absent, only
    // rlVipDate is reported.
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has the id; the result type comes from the variable, so a view of another class
      // under this id fails with ClassCastException.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rlDestroyAccount;
      RelativeLayout rlDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDestroyAccount == null) {
        break missingId;
      }

      id = R.id.rlPhoneBind;
      RelativeLayout rlPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneBind == null) {
        break missingId;
      }

      id = R.id.rlVipDate;
      RelativeLayout rlVipDate = ViewBindings.findChildViewById(rootView, id);
      if (rlVipDate == null) {
        break missingId;
      }

      id = R.id.rlYunSpace;
      RelativeLayout rlYunSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlYunSpace == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountState;
      TextView tvAccountState = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountState == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvPhoneBind;
      TextView tvPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBind == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tvYunUse;
      TextView tvYunUse = ViewBindings.findChildViewById(rootView, id);
      if (tvYunUse == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast assumes the layout's top
      // view is a RelativeLayout.
      return new ActivityAccountSettingBinding((RelativeLayout) rootView, ivArrow, ivClose, llInfo,
          rlDestroyAccount, rlPhoneBind, rlVipDate, rlYunSpace, tvAccountName, tvAccountState,
          tvLogout, tvModel, tvPhoneBind, tvVipDate, tvYunUse);
    }
    // Turns the numeric id back into its resource name, in the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception instead of yielding a binding with null fields,
    // which keeps the @NonNull promise on each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
