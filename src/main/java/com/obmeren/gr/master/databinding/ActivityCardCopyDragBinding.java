/*
 * Wraps the card copy drag layout in typed view references. Either inflate method builds the tree
 * from R.layout.activity_card_copy_drag and passes its root to bind. bind fetches thirteen
 * required children in a fixed order: close and drag icons, three linear containers, three
 * relative containers, a scroll view and three labels. It either returns an instance holding all
 * of them or throws on the first one it cannot find.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityCardCopyDragBinding implements ViewBinding {
  /**
   * The root view is exposed only through getRoot, typed as RelativeLayout, and the bind cast
   * below depends on that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivDragClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llFormat;

  @NonNull
  public final RelativeLayout rlDrag;

  @NonNull
  public final RelativeLayout rlDragContain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private ActivityCardCopyDragBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDrag, @NonNull ImageView ivDragClose, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llFormat,
      @NonNull RelativeLayout rlDrag, @NonNull RelativeLayout rlDragContain,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDrag = ivDrag;
    this.ivDragClose = ivDragClose;
    this.llBottom = llBottom;
    this.llContain = llContain;
    this.llFormat = llFormat;
    this.rlDrag = rlDrag;
    this.rlDragContain = rlDragContain;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardCopyDragBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attachment to the caller and gives no parent for layout parameters, so the root's XML
    // width and height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCopyDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, even when attaching is wanted, because inflate would
    // otherwise return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_card_copy_drag, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCopyDragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labelled block: any break skips the return and falls through to the throw, so each of the
    // thirteen checks stays one flat step and the first missing view ends the search.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      // findViewById searches rootView and all its descendants. Because the generic result is cast
      // to the declared local type, a view with this id but another class throws
      // ClassCastException rather than yielding null.
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivDragClose;
      ImageView ivDragClose = rootView.findViewById(id);
      if (ivDragClose == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.llFormat;
      LinearLayout llFormat = rootView.findViewById(id);
      if (llFormat == null) {
        break missingId;
      }

      id = R.id.rlDrag;
      RelativeLayout rlDrag = rootView.findViewById(id);
      if (rlDrag == null) {
        break missingId;
      }

      id = R.id.rlDragContain;
      RelativeLayout rlDragContain = rootView.findViewById(id);
      if (rlDragContain == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so all public fields are non-null. The cast
      // requires the layout root to be a RelativeLayout.
      return new ActivityCardCopyDragBinding((RelativeLayout) rootView, ivClose, ivDrag, ivDragClose,
          llBottom, llContain, llFormat, rlDrag, rlDragContain, rlTop, scrollView, tvSave, tvShare,
          tvTitle);
    }
    // Reports only the first absent id in lookup order. If both ivDrag and tvTitle were missing,
    // the message would name ivDrag, because ivDrag is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
