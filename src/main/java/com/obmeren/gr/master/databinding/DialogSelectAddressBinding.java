/*
 * Collects typed references to seventeen views of the dialog_select_address layout, including a
 * RecyclerView and three plain View fields point1 to point3. A caller inflates the layout or
 * passes an existing root to bind. bind checks each id in a fixed order and hands the found views
 * to the private constructor, so a returned binding never has a null field. A missing view makes
 * bind throw before any binding exists, naming that view's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

public final class DialogSelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * point1 to point3 are typed as plain View, so any widget with these ids satisfies the lookup,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBeiJing;

  @NonNull
  public final TextView tvGuangZhou;

  @NonNull
  public final TextView tvHangZhou;

  @NonNull
  public final TextView tvShangHai;

  @NonNull
  public final TextView tvShenZhen;

  /**
   * Stores each argument once into final fields; order here must match the argument order used in
   * bind.
   */
  private DialogSelectAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View point1, @NonNull View point2, @NonNull View point3,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBeiJing, @NonNull TextView tvGuangZhou,
      @NonNull TextView tvHangZhou, @NonNull TextView tvShangHai, @NonNull TextView tvShenZhen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBeiJing = tvBeiJing;
    this.tvGuangZhou = tvGuangZhou;
    this.tvHangZhou = tvHangZhou;
    this.tvShangHai = tvShangHai;
    this.tvShenZhen = tvShenZhen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done with attachment off, and the root is attached afterwards only when asked.
    // Passing true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. A break therefore leaves it pointing at the first
    // view that was not found. For example, if ivClose, point1 and point2 resolve but point3 does
    // not, the exception names point3 and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.point1;
      // A plain View lookup succeeds for any view type carrying this id, unlike the typed lookups
      // that follow.
      View point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvBeiJing;
      TextView tvBeiJing = rootView.findViewById(id);
      if (tvBeiJing == null) {
        break missingId;
      }

      id = R.id.tvGuangZhou;
      TextView tvGuangZhou = rootView.findViewById(id);
      if (tvGuangZhou == null) {
        break missingId;
      }

      id = R.id.tvHangZhou;
      TextView tvHangZhou = rootView.findViewById(id);
      if (tvHangZhou == null) {
        break missingId;
      }

      id = R.id.tvShangHai;
      TextView tvShangHai = rootView.findViewById(id);
      if (tvShangHai == null) {
        break missingId;
      }

      id = R.id.tvShenZhen;
      TextView tvShenZhen = rootView.findViewById(id);
      if (tvShenZhen == null) {
        break missingId;
      }

      // This line is reached only after all sixteen child lookups returned non-null. The root is
      // cast directly, so a root of another type throws ClassCastException instead of
      // NullPointerException.
      return new DialogSelectAddressBinding((RelativeLayout) rootView, ivClose, point1, point2,
          point3, recyclerView, rl1, rl2, rl3, tv1, tv2, tv3, tvBeiJing, tvGuangZhou, tvHangZhou,
          tvShangHai, tvShenZhen);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
