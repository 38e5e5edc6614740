/*
 * Maps the activity_question_2 layout onto a binding with two image views, a RecyclerView, two
 * containers and a title text, alongside the LinearLayout root. The inflate overloads build the
 * tree from that layout and call bind. bind checks the six ids one after another and constructs
 * the binding only once all are present. The layout name ends in _2 while the class is
 * ActivityQuestion2Binding, so the R.layout reference below is what ties them together.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityQuestion2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResultImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  private ActivityQuestion2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivResultImg, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlResult, @NonNull RelativeLayout rlTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivResultImg = ivResultImg;
    this.recyclerView = recyclerView;
    this.rlResult = rlResult;
    this.rlTop = rlTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false at inflation, so the view is added at most once, through
    // addView below, while a given parent still shapes the root's layout parameters. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestion2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The lookup order decides which id is reported when several are absent: if ivResultImg and
    // tvName are both missing, the message names ivResultImg.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResultImg;
      ImageView ivResultImg = rootView.findViewById(id);
      if (ivResultImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlResult;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityQuestion2Binding((LinearLayout) rootView, ivClose, ivResultImg,
          recyclerView, rlResult, rlTop, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
