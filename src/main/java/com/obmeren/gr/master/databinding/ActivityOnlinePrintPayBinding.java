/*
 * Wraps the view tree inflated from R.layout.activity_online_print_pay, holding a final reference
 * to its root RelativeLayout and to thirty-three children found by id, among them three EditTexts,
 * one plain View and several containers. A caller obtains an instance either through inflate,
 * which inflates the layout and passes its root on, or by calling bind with an existing tree. bind
 * resolves every id in a fixed order and creates the object only when none of the lookups returns
 * null, so the fields are never null once construction finishes. The private constructor sets all
 * references once and the class keeps no other state.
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

/**
 * Implements ViewBinding; because the constructor is private, every instance comes out of bind,
 * whether called directly or from an inflate overload.
 */
public final class ActivityOnlinePrintPayBinding implements ViewBinding {
    /**
     * Private, reachable only through getRoot, which narrows the declared type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The EditTexts are only referenced here; reading or validating what the user types is left
     * entirely to the caller.
     */
    @NonNull
    public final EditText etDetailAddress;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivAddressSwitch;

    @NonNull
    public final ImageView ivAli;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivIsSingle;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final ImageView ivWx;

    /**
     * Declared as a plain View, so bind accepts any view type under this id and callers get only
     * the View API without a cast.
     */
    @NonNull
    public final View line1;

    /**
     * Each LinearLayout and RelativeLayout field below is a container found by its id in bind;
     * like every other field it is final and non-null for any constructed instance.
     */
    @NonNull
    public final LinearLayout llAli;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llNoAddress;

    @NonNull
    public final LinearLayout llPayType;

    @NonNull
    public final LinearLayout llWx;

    @NonNull
    public final RelativeLayout rlAddress;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * The TextView fields are held as references only; no text is set on them here, so the
     * layout's own attributes decide what they show until the caller changes it.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDefaultAddress;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvExistAddress;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNameAndPhone;

    @NonNull
    public final TextView tvNowPrice;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPayInfo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypePrice;

    /**
     * Copies each argument into the field of the same name in the order bind supplies them; with
     * thirteen TextView parameters in a row, a swapped pair would compile and bind the wrong views
     * without any error.
     */
    private ActivityOnlinePrintPayBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etDetailAddress, @NonNull EditText etName, @NonNull EditText etPhone,
            @NonNull ImageView ivAddressSwitch, @NonNull ImageView ivAli,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
            @NonNull ImageView ivIsSingle, @NonNull ImageView ivTick,
            @NonNull ImageView ivWx, @NonNull View line1, @NonNull LinearLayout llAli,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llNoAddress,
            @NonNull LinearLayout llPayType, @NonNull LinearLayout llWx,
            @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlTop,
            @NonNull TextView tvAddress, @NonNull TextView tvConfirm,
            @NonNull TextView tvDefaultAddress, @NonNull TextView tvDelete,
            @NonNull TextView tvEdit, @NonNull TextView tvExistAddress,
            @NonNull TextView tvFileName, @NonNull TextView tvInfo,
            @NonNull TextView tvNameAndPhone, @NonNull TextView tvNowPrice,
            @NonNull TextView tvOriginPrice, @NonNull TextView tvPayInfo,
            @NonNull TextView tvPrice, @NonNull TextView tvType, @NonNull TextView tvTypePrice) {
        this.rootView = rootView;
        this.etDetailAddress = etDetailAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivAddressSwitch = ivAddressSwitch;
        this.ivAli = ivAli;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.ivIsSingle = ivIsSingle;
        this.ivTick = ivTick;
        this.ivWx = ivWx;
        this.line1 = line1;
        this.llAli = llAli;
        this.llBottom = llBottom;
        this.llNoAddress = llNoAddress;
        this.llPayType = llPayType;
        this.llWx = llWx;
        this.rlAddress = rlAddress;
        this.rlTop = rlTop;
        this.tvAddress = tvAddress;
        this.tvConfirm = tvConfirm;
        this.tvDefaultAddress = tvDefaultAddress;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvExistAddress = tvExistAddress;
        this.tvFileName = tvFileName;
        this.tvInfo = tvInfo;
        this.tvNameAndPhone = tvNameAndPhone;
        this.tvNowPrice = tvNowPrice;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPayInfo = tvPayInfo;
        this.tvPrice = tvPrice;
        this.tvType = tvType;
        this.tvTypePrice = tvTypePrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact root passed to bind, so callers add this object to the screen rather
        // than any child.
        return rootView;
    }

    @NonNull
    public static ActivityOnlinePrintPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so layout_ attributes on the layout's root element get
        // no parent LayoutParams to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlinePrintPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root that bind expects
        // rather than the parent; giving parent here still lets the inflater build the root's
        // layout params for that parent.
        View root = inflater.inflate(R.layout.activity_online_print_pay, parent, false);
        // addView is called on parent when attachToParent is true, so that case needs a non-null
        // parent even though the parameter allows null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the thirty-three required ids beneath rootView in declaration order; the first one
     * missing breaks out of the labelled block, so if etName and tvPrice were both absent the
     * exception would name etName only.
     */
    @NonNull
    public static ActivityOnlinePrintPayBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // A single exit for all failed lookups: break jumps past the return to the lookup of the
        // resource name and the throw.
        missingId: {
            id = R.id.etDetailAddress;
            // findViewById returns the first matching view in the tree, so if the layout repeats
            // an id the earlier copy is the one bound.
            EditText etDetailAddress = rootView.findViewById(id);
            if (etDetailAddress == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivAddressSwitch;
            ImageView ivAddressSwitch = rootView.findViewById(id);
            if (ivAddressSwitch == null) {
                break missingId;
            }

            id = R.id.ivAli;
            ImageView ivAli = rootView.findViewById(id);
            if (ivAli == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIsSingle;
            ImageView ivIsSingle = rootView.findViewById(id);
            if (ivIsSingle == null) {
                break missingId;
            }

            id = R.id.ivTick;
            ImageView ivTick = rootView.findViewById(id);
            if (ivTick == null) {
                break missingId;
            }

            id = R.id.ivWx;
            ImageView ivWx = rootView.findViewById(id);
            if (ivWx == null) {
                break missingId;
            }

            id = R.id.line1;
            // A lookup typed as View accepts any widget under this id, unlike the typed lookups
            // around it.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.llAli;
            LinearLayout llAli = rootView.findViewById(id);
            if (llAli == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llNoAddress;
            LinearLayout llNoAddress = rootView.findViewById(id);
            if (llNoAddress == null) {
                break missingId;
            }

            id = R.id.llPayType;
            LinearLayout llPayType = rootView.findViewById(id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.llWx;
            LinearLayout llWx = rootView.findViewById(id);
            if (llWx == null) {
                break missingId;
            }

            id = R.id.rlAddress;
            RelativeLayout rlAddress = rootView.findViewById(id);
            if (rlAddress == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvDefaultAddress;
            TextView tvDefaultAddress = rootView.findViewById(id);
            if (tvDefaultAddress == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvExistAddress;
            TextView tvExistAddress = rootView.findViewById(id);
            if (tvExistAddress == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvNameAndPhone;
            TextView tvNameAndPhone = rootView.findViewById(id);
            if (tvNameAndPhone == null) {
                break missingId;
            }

            id = R.id.tvNowPrice;
            TextView tvNowPrice = rootView.findViewById(id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tvOriginPrice;
            TextView tvOriginPrice = rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tvPayInfo;
            TextView tvPayInfo = rootView.findViewById(id);
            if (tvPayInfo == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvTypePrice;
            TextView tvTypePrice = rootView.findViewById(id);
            if (tvTypePrice == null) {
                break missingId;
            }

            // Runs only when all lookups have found views; the cast requires the root itself to be
            // a RelativeLayout and throws ClassCastException otherwise.
            return new ActivityOnlinePrintPayBinding((RelativeLayout) rootView, etDetailAddress,
                    etName, etPhone, ivAddressSwitch, ivAli, ivClose, ivIcon, ivIsSingle, ivTick,
                    ivWx, line1, llAli, llBottom, llNoAddress, llPayType, llWx, rlAddress, rlTop,
                    tvAddress, tvConfirm, tvDefaultAddress, tvDelete, tvEdit, tvExistAddress,
                    tvFileName, tvInfo, tvNameAndPhone, tvNowPrice, tvOriginPrice, tvPayInfo,
                    tvPrice, tvType, tvTypePrice);
        }
        // id still holds the id whose lookup returned null, so getResourceName yields its full
        // package:type/entry name, for instance ending in id/tvTypePrice, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing a NullPointerException at bind time reports the missing view by name at once,
        // instead of leaving a null field to fail on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
