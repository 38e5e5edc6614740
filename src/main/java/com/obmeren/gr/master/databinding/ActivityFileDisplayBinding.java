/*
 * Gives typed access to the views of the activity_file_display layout under a RelativeLayout root.
 * Among them are a SuperFileView and a PDFView from the barteksc pdfviewer library, alongside
 * several RelativeLayout and TextView children. Creation flows one way: inflate builds the tree
 * and then delegates to bind, which resolves all eleven ids in order. bind either returns a fully
 * populated object or throws on the first id it cannot find. Beyond these final view references
 * the class keeps no state, so repeated bind calls on the same tree yield separate objects
 * pointing at the same views.
 */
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

import com.github.barteksc.pdfviewer.PDFView;
import com.obmeren.gr.master.R;
import com.obmeren.ui.view.SuperFileView;

public final class ActivityFileDisplayBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperFileView fileView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlNotSatisfaction;

  @NonNull
  public final RelativeLayout rlSatisfaction;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlVipShow;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvShare;

  private ActivityFileDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperFileView fileView, @NonNull ImageView ivClose, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout rlNotSatisfaction,
      @NonNull RelativeLayout rlSatisfaction, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlVipShow, @NonNull TextView tvBuy, @NonNull TextView tvFileName,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.ivClose = ivClose;
    this.pdfView = pdfView;
    this.rlFeedBack = rlFeedBack;
    this.rlNotSatisfaction = rlNotSatisfaction;
    this.rlSatisfaction = rlSatisfaction;
    this.rlTop = rlTop;
    this.rlVipShow = rlVipShow;
    this.tvBuy = tvBuy;
    this.tvFileName = tvFileName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root must be added to a window or
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than parent. The
    // parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_file_display, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block gives every lookup a single exit to the error path. On that exit, id names
    // the view that was missing.
    missingId: {
      id = R.id.fileView;
      // findViewById searches rootView and all its descendants, so fileView may sit at any depth.
      // A view of a different class under this id fails the implicit cast on assignment.
      SuperFileView fileView = rootView.findViewById(id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The local is typed as the library's PDFView, so the view registered under pdfView must be
      // that class or a subclass.
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rlFeedBack;
      RelativeLayout rlFeedBack = rootView.findViewById(id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rlNotSatisfaction;
      RelativeLayout rlNotSatisfaction = rootView.findViewById(id);
      if (rlNotSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlSatisfaction;
      RelativeLayout rlSatisfaction = rootView.findViewById(id);
      if (rlSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlVipShow;
      RelativeLayout rlVipShow = rootView.findViewById(id);
      if (rlVipShow == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is handed a view of any other
      // type, even when every child lookup succeeded.
      return new ActivityFileDisplayBinding((RelativeLayout) rootView, fileView, ivClose, pdfView,
          rlFeedBack, rlNotSatisfaction, rlSatisfaction, rlTop, rlVipShow, tvBuy, tvFileName,
          tvShare);
    }
    // Reaching this line means a break fired. getResourceName converts the stored id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view appears in the message, since checking stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
