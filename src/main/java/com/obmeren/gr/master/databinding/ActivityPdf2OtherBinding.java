// Binds the activity_pdf_2_other layout (written in the shape of the generated view bindings).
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
import androidx.viewbinding.ViewBindings;
import com.obmeren.gr.master.R;

/**
 * Exposes seventeen views of the activity_pdf_2_other layout as typed public fields of the types
 * ImageView, plain View, LinearLayout, RecyclerView, RelativeLayout and TextView. Inflating and
 * binding are separate steps. The inflate overloads only create the tree. bind checks every id in
 * field declaration order and passes all the results to the private constructor at once. The
 * object holds no state beyond these final references and the root that getRoot returns.
 */
public final class ActivityPdf2OtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so whatever class the layout gives this id is accepted without any cast
   * failure.
   */
  @NonNull
  public final View lineApp;

  @NonNull
  public final View lineQQ;

  @NonNull
  public final View lineWx;

  @NonNull
  public final LinearLayout llNoFileTip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The rl fields and the line fields use separate ids even where their suffixes match, and each
   * one must be present on its own for binding to succeed.
   */
  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvGuideConfirm;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvQQCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxCount;

  /**
   * All eighteen parameters are positional and several share a type, so reordering them here
   * without matching the call in bind still compiles but wires, for example, the tvQQCount view
   * into tvModel.
   */
  private ActivityPdf2OtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View lineApp, @NonNull View lineQQ, @NonNull View lineWx,
      @NonNull LinearLayout llNoFileTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlApp, @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout rlQQ,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvAllFile, @NonNull TextView tvAppCount,
      @NonNull TextView tvGuideConfirm, @NonNull TextView tvModel, @NonNull TextView tvQQCount,
      @NonNull TextView tvTitle, @NonNull TextView tvWxCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineApp = lineApp;
    this.lineQQ = lineQQ;
    this.lineWx = lineWx;
    this.llNoFileTip = llNoFileTip;
    this.recyclerView = recyclerView;
    this.rlApp = rlApp;
    this.rlGuide = rlGuide;
    this.rlQQ = rlQQ;
    this.rlWx = rlWx;
    this.tvAllFile = tvAllFile;
    this.tvAppCount = tvAppCount;
    this.tvGuideConfirm = tvGuideConfirm;
    this.tvModel = tvModel;
    this.tvQQCount = tvQQCount;
    this.tvTitle = tvTitle;
    this.tvWxCount = tvWxCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdf2OtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add the returned root to
    // a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdf2OtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_2_other, parent, false);
    // Attaching by hand instead of through the inflater keeps root as the layout's own root view,
    // because inflate with attachToRoot true returns the parent; bind therefore always searches
    // this layout's tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdf2OtherBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps past the return to the exception, and the views found
    // before it are dropped; nothing is cached between calls.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById is generic, so the ImageView cast happens at this assignment: a view
      // with this id but another class throws ClassCastException instead of producing null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineApp;
      View lineApp = ViewBindings.findChildViewById(rootView, id);
      if (lineApp == null) {
        break missingId;
      }

      id = R.id.lineQQ;
      View lineQQ = ViewBindings.findChildViewById(rootView, id);
      if (lineQQ == null) {
        break missingId;
      }

      id = R.id.lineWx;
      View lineWx = ViewBindings.findChildViewById(rootView, id);
      if (lineWx == null) {
        break missingId;
      }

      id = R.id.llNoFileTip;
      LinearLayout llNoFileTip = ViewBindings.findChildViewById(rootView, id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlApp;
      RelativeLayout rlApp = ViewBindings.findChildViewById(rootView, id);
      if (rlApp == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rlQQ;
      RelativeLayout rlQQ = ViewBindings.findChildViewById(rootView, id);
      if (rlQQ == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      // The TextView lookups start here; a null from a later one, say tvModel, means the thirteen
      // views before it were found but the binding is still not built.
      id = R.id.tvAllFile;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tvAppCount;
      TextView tvAppCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tvGuideConfirm;
      TextView tvGuideConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideConfirm == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvQQCount;
      TextView tvQQCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQQCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWxCount;
      TextView tvWxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCount == null) {
        break missingId;
      }

      // The arguments follow field declaration order and match the constructor signature one for
      // one.
      return new ActivityPdf2OtherBinding((RelativeLayout) rootView, ivClose, lineApp, lineQQ,
          lineWx, llNoFileTip, recyclerView, rlApp, rlGuide, rlQQ, rlWx, tvAllFile, tvAppCount,
          tvGuideConfirm, tvModel, tvQQCount, tvTitle, tvWxCount);
    }
    // Reached only by a break, so id names the first absent view in lookup order, for example
    // id/rlGuide when that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
