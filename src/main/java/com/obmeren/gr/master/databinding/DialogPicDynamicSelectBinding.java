// Binds the dialog_pic_dynamic_select layout (written in the shape of the generated view bindings).
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Wraps the dialog_pic_dynamic_select layout in a holder for its root RelativeLayout, the
 * LinearLayout ll, the RecyclerView and the RelativeLayout rlFuncNext. inflate builds the view
 * tree and passes it to bind. bind looks up the three children in that order and constructs the
 * holder only when all are present, so each public field is non-null for the holder's lifetime.
 */
public final class DialogPicDynamicSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFuncNext;

  private DialogPicDynamicSelectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFuncNext) {
    this.rootView = rootView;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.rlFuncNext = rlFuncNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicDynamicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicDynamicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic_dynamic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicDynamicSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id at the view that failed; later
    // IDs are never looked up.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlFuncNext;
      RelativeLayout rlFuncNext = ViewBindings.findChildViewById(rootView, id);
      if (rlFuncNext == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root is cast rather than looked up, so
      // a layout whose root is not a RelativeLayout throws ClassCastException here.
      return new DialogPicDynamicSelectBinding((RelativeLayout) rootView, ll, recyclerView,
          rlFuncNext);
    }
    // Example: if ll and recyclerView are found but rlFuncNext is missing, id is left at
    // R.id.rlFuncNext, so the message ends with id/rlFuncNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
