/*
 * Wraps the view tree inflated from R.layout.activity_online_print_file, holding a final reference
 * to its root LinearLayout and to each of twenty-six children found by id. Callers get an instance
 * through one of the inflate overloads, which inflate the layout and hand its root to bind, or by
 * calling bind on a tree they already have. bind looks up every id in a fixed order and builds the
 * object only when all lookups succeed, so a live instance never holds a null view. The references
 * are set once in the private constructor and nothing else here keeps state.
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

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; the constructor is private, so bind is the only place an instance is created.
 */
public final class ActivityOnlinePrintFileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHorizontal;

    @NonNull
    public final ImageView ivReduce;

    @NonNull
    public final ImageView ivTickLeft;

    @NonNull
    public final ImageView ivTickRight;

    @NonNull
    public final ImageView ivVertical;

    /**
     * Only the reference is stored here; no adapter or layout manager is attached by this class,
     * so the caller must set those before items can appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlNext;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final RelativeLayout rlSelectCount;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv1Left;

    @NonNull
    public final TextView tv1Right;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv2Left;

    @NonNull
    public final TextView tv2Right;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvPrintCount;

    @NonNull
    public final TextView tvSelectCount;

    @NonNull
    public final TextView tvSelectPage;

    @NonNull
    public final TextView tvTotalPage;

    /**
     * Assigns the arguments in the order bind passes them; since many parameters share a type,
     * swapping two TextView arguments in either place would still compile and silently tie fields
     * to the wrong views.
     */
    private ActivityOnlinePrintFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
            @NonNull ImageView iv2, @NonNull ImageView ivAdd, @NonNull ImageView ivClose,
            @NonNull ImageView ivHorizontal, @NonNull ImageView ivReduce,
            @NonNull ImageView ivTickLeft, @NonNull ImageView ivTickRight,
            @NonNull ImageView ivVertical, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlNext,
            @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlSelectCount,
            @NonNull RelativeLayout rlTop, @NonNull TextView tv1, @NonNull TextView tv1Left,
            @NonNull TextView tv1Right, @NonNull TextView tv2, @NonNull TextView tv2Left,
            @NonNull TextView tv2Right, @NonNull TextView tvFileName,
            @NonNull TextView tvPrintCount, @NonNull TextView tvSelectCount,
            @NonNull TextView tvSelectPage, @NonNull TextView tvTotalPage) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivHorizontal = ivHorizontal;
        this.ivReduce = ivReduce;
        this.ivTickLeft = ivTickLeft;
        this.ivTickRight = ivTickRight;
        this.ivVertical = ivVertical;
        this.recyclerView = recyclerView;
        this.rlLeft = rlLeft;
        this.rlNext = rlNext;
        this.rlRight = rlRight;
        this.rlSelectCount = rlSelectCount;
        this.rlTop = rlTop;
        this.tv1 = tv1;
        this.tv1Left = tv1Left;
        this.tv1Right = tv1Right;
        this.tv2 = tv2;
        this.tv2Left = tv2Left;
        this.tv2Right = tv2Right;
        this.tvFileName = tvFileName;
        this.tvPrintCount = tvPrintCount;
        this.tvSelectCount = tvSelectCount;
        this.tvSelectPage = tvSelectPage;
        this.tvTotalPage = tvTotalPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, so it is the view to hand to setContentView or to
        // add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityOnlinePrintFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout_ attributes on the layout's root element are not
        // resolved against any parent's LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlinePrintFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below, so the value here
        // is the inflated root itself rather than the parent, which is what bind must receive; the
        // parent is still passed so the root's layout params are generated for it.
        View root = inflater.inflate(R.layout.activity_online_print_file, parent, false);
        // attachToParent true needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below the given root for each required id; the first id that findViewById cannot
     * resolve ends the labelled block, so with both ivAdd and tvFileName absent only ivAdd is
     * reported.
     */
    @NonNull
    public static ActivityOnlinePrintFileBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // The labelled block lets every failed lookup jump to one shared error path with break
        // instead of repeating the throw after each check.
        missingId: {
            // findViewById checks the root and its descendants and returns the first match, so a
            // layout that repeats an id binds whichever copy is met first.
            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHorizontal;
            ImageView ivHorizontal = rootView.findViewById(id);
            if (ivHorizontal == null) {
                break missingId;
            }

            id = R.id.ivReduce;
            ImageView ivReduce = rootView.findViewById(id);
            if (ivReduce == null) {
                break missingId;
            }

            id = R.id.ivTickLeft;
            ImageView ivTickLeft = rootView.findViewById(id);
            if (ivTickLeft == null) {
                break missingId;
            }

            id = R.id.ivTickRight;
            ImageView ivTickRight = rootView.findViewById(id);
            if (ivTickRight == null) {
                break missingId;
            }

            id = R.id.ivVertical;
            ImageView ivVertical = rootView.findViewById(id);
            if (ivVertical == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlLeft;
            RelativeLayout rlLeft = rootView.findViewById(id);
            if (rlLeft == null) {
                break missingId;
            }

            id = R.id.rlNext;
            RelativeLayout rlNext = rootView.findViewById(id);
            if (rlNext == null) {
                break missingId;
            }

            id = R.id.rlRight;
            RelativeLayout rlRight = rootView.findViewById(id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.rlSelectCount;
            RelativeLayout rlSelectCount = rootView.findViewById(id);
            if (rlSelectCount == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv1Left;
            TextView tv1Left = rootView.findViewById(id);
            if (tv1Left == null) {
                break missingId;
            }

            id = R.id.tv1Right;
            TextView tv1Right = rootView.findViewById(id);
            if (tv1Right == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv2Left;
            TextView tv2Left = rootView.findViewById(id);
            if (tv2Left == null) {
                break missingId;
            }

            id = R.id.tv2Right;
            TextView tv2Right = rootView.findViewById(id);
            if (tv2Right == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvPrintCount;
            TextView tvPrintCount = rootView.findViewById(id);
            if (tvPrintCount == null) {
                break missingId;
            }

            id = R.id.tvSelectCount;
            TextView tvSelectCount = rootView.findViewById(id);
            if (tvSelectCount == null) {
                break missingId;
            }

            id = R.id.tvSelectPage;
            TextView tvSelectPage = rootView.findViewById(id);
            if (tvSelectPage == null) {
                break missingId;
            }

            id = R.id.tvTotalPage;
            TextView tvTotalPage = rootView.findViewById(id);
            if (tvTotalPage == null) {
                break missingId;
            }

            // Reached only after all twenty-six lookups succeed; the cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityOnlinePrintFileBinding((LinearLayout) rootView, iv1, iv2, ivAdd,
                    ivClose, ivHorizontal, ivReduce, ivTickLeft, ivTickRight, ivVertical,
                    recyclerView, rlLeft, rlNext, rlRight, rlSelectCount, rlTop, tv1, tv1Left,
                    tv1Right, tv2, tv2Left, tv2Right, tvFileName, tvPrintCount, tvSelectCount,
                    tvSelectPage, tvTotalPage);
        }
        // id still holds the value from the lookup that failed, and getResourceName turns it into
        // the package:type/entry form, for example one ending in id/tvTotalPage, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, means a layout that lacks a required view is caught before
        // any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
