/*
 * Binds the activity_feedback_space layout: a LinearLayout root with three text inputs, two
 * parallel sets of five image and layout views, a close icon, a top bar and a submit text. inflate
 * builds the view tree and passes its root to bind. bind looks up all twenty-six ids in a fixed
 * order and either returns a binding that holds every view in final fields, or throws naming the
 * first id that is absent. The binding keeps no state besides these references and attaches no
 * listeners, so all behaviour is wired by its callers.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class ActivityFeedbackSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as EditText so callers can read and set text directly. The binding keeps no copy of
   * the text, so values must be read from these views while they still exist.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  /**
   * The iv1 and iv2 sets use the same five suffixes: CardCopy, Convert, File, Other and Word. Each
   * suffix also appears on an ll1 and ll2 layout. The binding only stores these views and does not
   * link a set to its matching layouts.
   */
  @NonNull
  public final ImageView iv1CardCopy;

  @NonNull
  public final ImageView iv1Convert;

  @NonNull
  public final ImageView iv1File;

  @NonNull
  public final ImageView iv1Other;

  @NonNull
  public final ImageView iv1Word;

  @NonNull
  public final ImageView iv2CardCopy;

  @NonNull
  public final ImageView iv2Convert;

  @NonNull
  public final ImageView iv2File;

  @NonNull
  public final ImageView iv2Other;

  @NonNull
  public final ImageView iv2Word;

  @NonNull
  public final ImageView ivClose;

  /**
   * Five LinearLayout fields per set, one for each suffix shared with the iv1 and iv2 image views.
   * Nothing here toggles or groups them, so any pairing between an ll view and an iv view with the
   * same suffix is up to the caller.
   */
  @NonNull
  public final LinearLayout ll1CardCopy;

  @NonNull
  public final LinearLayout ll1Convert;

  @NonNull
  public final LinearLayout ll1File;

  @NonNull
  public final LinearLayout ll1Other;

  @NonNull
  public final LinearLayout ll1Word;

  @NonNull
  public final LinearLayout ll2CardCopy;

  @NonNull
  public final LinearLayout ll2Convert;

  @NonNull
  public final LinearLayout ll2File;

  @NonNull
  public final LinearLayout ll2Other;

  @NonNull
  public final LinearLayout ll2Word;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A plain TextView that bind only looks up. Making it act as a button requires a click listener
   * set elsewhere.
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * Twenty-six view arguments follow the root, in the same order as the lookups in bind. Most
   * neighbouring parameters share a type, so a reordered call would still compile while assigning
   * the wrong views.
   */
  private ActivityFeedbackSpaceBinding(@NonNull LinearLayout rootView, @NonNull EditText et1,
      @NonNull EditText et2, @NonNull EditText et3, @NonNull ImageView iv1CardCopy,
      @NonNull ImageView iv1Convert, @NonNull ImageView iv1File, @NonNull ImageView iv1Other,
      @NonNull ImageView iv1Word, @NonNull ImageView iv2CardCopy, @NonNull ImageView iv2Convert,
      @NonNull ImageView iv2File, @NonNull ImageView iv2Other, @NonNull ImageView iv2Word,
      @NonNull ImageView ivClose, @NonNull LinearLayout ll1CardCopy,
      @NonNull LinearLayout ll1Convert, @NonNull LinearLayout ll1File,
      @NonNull LinearLayout ll1Other, @NonNull LinearLayout ll1Word,
      @NonNull LinearLayout ll2CardCopy, @NonNull LinearLayout ll2Convert,
      @NonNull LinearLayout ll2File, @NonNull LinearLayout ll2Other, @NonNull LinearLayout ll2Word,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.iv1CardCopy = iv1CardCopy;
    this.iv1Convert = iv1Convert;
    this.iv1File = iv1File;
    this.iv1Other = iv1Other;
    this.iv1Word = iv1Word;
    this.iv2CardCopy = iv2CardCopy;
    this.iv2Convert = iv2Convert;
    this.iv2File = iv2File;
    this.iv2Other = iv2Other;
    this.iv2Word = iv2Word;
    this.ivClose = ivClose;
    this.ll1CardCopy = ll1CardCopy;
    this.ll1Convert = ll1Convert;
    this.ll1File = ll1File;
    this.ll1Other = ll1Other;
    this.ll1Word = ll1Word;
    this.ll2CardCopy = ll2CardCopy;
    this.ll2Convert = ll2Convert;
    this.ll2File = ll2File;
    this.ll2Other = ll2Other;
    this.ll2Word = ll2Word;
    this.rlTop = rlTop;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root from its
    // XML. The attach flag is then honoured by the explicit addView below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_feedback_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first null. If both et2 and tvSubmit are absent, the exception names
    // et2, and tvSubmit is never searched for.
    missingId: {
      id = R.id.et1;
      // The cast is applied to the result of findViewById. A view of a different class under this
      // id throws ClassCastException here, while an absent id gives null and is handled by the
      // break.
      EditText et1 = (EditText) rootView.findViewById(id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = (EditText) rootView.findViewById(id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = (EditText) rootView.findViewById(id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.iv1CardCopy;
      ImageView iv1CardCopy = (ImageView) rootView.findViewById(id);
      if (iv1CardCopy == null) {
        break missingId;
      }

      id = R.id.iv1Convert;
      ImageView iv1Convert = (ImageView) rootView.findViewById(id);
      if (iv1Convert == null) {
        break missingId;
      }

      id = R.id.iv1File;
      ImageView iv1File = (ImageView) rootView.findViewById(id);
      if (iv1File == null) {
        break missingId;
      }

      id = R.id.iv1Other;
      ImageView iv1Other = (ImageView) rootView.findViewById(id);
      if (iv1Other == null) {
        break missingId;
      }

      id = R.id.iv1Word;
      ImageView iv1Word = (ImageView) rootView.findViewById(id);
      if (iv1Word == null) {
        break missingId;
      }

      id = R.id.iv2CardCopy;
      ImageView iv2CardCopy = (ImageView) rootView.findViewById(id);
      if (iv2CardCopy == null) {
        break missingId;
      }

      id = R.id.iv2Convert;
      ImageView iv2Convert = (ImageView) rootView.findViewById(id);
      if (iv2Convert == null) {
        break missingId;
      }

      id = R.id.iv2File;
      ImageView iv2File = (ImageView) rootView.findViewById(id);
      if (iv2File == null) {
        break missingId;
      }

      id = R.id.iv2Other;
      ImageView iv2Other = (ImageView) rootView.findViewById(id);
      if (iv2Other == null) {
        break missingId;
      }

      id = R.id.iv2Word;
      ImageView iv2Word = (ImageView) rootView.findViewById(id);
      if (iv2Word == null) {
        break missingId;
      }

      // Lookups follow the sorted order of the field names, which is why ivClose sits between
      // iv2Word and ll1CardCopy. A new view should go at its sorted place here, in the constructor
      // and in the final call alike.
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll1CardCopy;
      LinearLayout ll1CardCopy = (LinearLayout) rootView.findViewById(id);
      if (ll1CardCopy == null) {
        break missingId;
      }

      id = R.id.ll1Convert;
      LinearLayout ll1Convert = (LinearLayout) rootView.findViewById(id);
      if (ll1Convert == null) {
        break missingId;
      }

      id = R.id.ll1File;
      LinearLayout ll1File = (LinearLayout) rootView.findViewById(id);
      if (ll1File == null) {
        break missingId;
      }

      id = R.id.ll1Other;
      LinearLayout ll1Other = (LinearLayout) rootView.findViewById(id);
      if (ll1Other == null) {
        break missingId;
      }

      id = R.id.ll1Word;
      LinearLayout ll1Word = (LinearLayout) rootView.findViewById(id);
      if (ll1Word == null) {
        break missingId;
      }

      id = R.id.ll2CardCopy;
      LinearLayout ll2CardCopy = (LinearLayout) rootView.findViewById(id);
      if (ll2CardCopy == null) {
        break missingId;
      }

      id = R.id.ll2Convert;
      LinearLayout ll2Convert = (LinearLayout) rootView.findViewById(id);
      if (ll2Convert == null) {
        break missingId;
      }

      id = R.id.ll2File;
      LinearLayout ll2File = (LinearLayout) rootView.findViewById(id);
      if (ll2File == null) {
        break missingId;
      }

      id = R.id.ll2Other;
      LinearLayout ll2Other = (LinearLayout) rootView.findViewById(id);
      if (ll2Other == null) {
        break missingId;
      }

      id = R.id.ll2Word;
      LinearLayout ll2Word = (LinearLayout) rootView.findViewById(id);
      if (ll2Word == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every lookup succeeded. The root itself is cast to LinearLayout only at this point, so a
      // root of any other type fails here after all the child lookups have already run.
      return new ActivityFeedbackSpaceBinding((LinearLayout) rootView, et1, et2, et3, iv1CardCopy,
          iv1Convert, iv1File, iv1Other, iv1Word, iv2CardCopy, iv2Convert, iv2File, iv2Other,
          iv2Word, ivClose, ll1CardCopy, ll1Convert, ll1File, ll1Other, ll1Word, ll2CardCopy,
          ll2Convert, ll2File, ll2Other, ll2Word, rlTop, tvSubmit);
    }
    // getResourceName turns the id left by the last break into a readable name. For example, a
    // layout that lacks ll1Word produces a message naming ll1Word, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
