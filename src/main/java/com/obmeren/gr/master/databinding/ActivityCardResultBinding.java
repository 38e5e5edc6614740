// Binds the activity_card_result layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Holds the RelativeLayout root of activity_card_result and six required children. It can be built
 * only through bind, which guarantees that none of the public view fields is null.
 */
public final class ActivityCardResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the single place where the six views are checked before being stored.
   */
  private ActivityCardResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCopy,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlShare, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlCopy = rlCopy;
    this.rlSave = rlSave;
    this.rlShare = rlShare;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the exact root view passed to bind, with nothing rebuilt or copied here.
    return rootView;
  }

  @NonNull
  public static ActivityCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: no parent, so no container layout params are applied and nothing
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root instead of
    // parent, which is what the cast in bind expects. Attaching is done by hand afterwards, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first missing view in the
    // order rlCopy, rlSave, rlShare and so on follow ivClose and recyclerView. Later views are
    // never examined.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById looks only among rootView's descendants and yields null for a root that
      // is not a ViewGroup, which sends control straight to the exception naming ivClose.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCopy;
      RelativeLayout rlCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type. A different root class fails
      // here with ClassCastException, but only after every child id was found.
      return new ActivityCardResultBinding((RelativeLayout) rootView, ivClose, recyclerView,
          rlCopy, rlSave, rlShare, tvName);
    }
    // Builds a readable name such as package:id/tvName from the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
