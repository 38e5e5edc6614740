/*
 * Collects typed references to the widgets of the fragment_profile layout so callers reach each
 * one through a final field instead of repeated id lookups. Both inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up every required id in a fixed
 * order and hands all the results to the private constructor. It either returns a binding whose
 * fields are all non-null or throws, so a partly filled binding never exists. Instances hold only
 * these references and are created only through inflate or bind.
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
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

/**
 * Final and without a public constructor, so every instance comes from bind and has passed all of
 * its lookups.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Top of the inflated tree, exposed only through getRoot. Because bind casts the view it
     * receives to LinearLayout, the layout's root element must be a LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view bind found under the R.id constant of the same name. The
     * fields are final, so they keep pointing at the same widgets for as long as this binding is
     * used.
     */
    @NonNull
    public final ImageView ivFunc;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivYunImg;

    /**
     * llLogin, llUpgradeVip and llVip must be LinearLayout or a subclass in the layout, matching
     * the locals that bind assigns them to.
     */
    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llUpgradeVip;

    @NonNull
    public final LinearLayout llVip;

    /**
     * The twenty RelativeLayout fields from rlAccount to rlVipContent share one type, so their
     * order here, in the constructor and in bind's final call must stay aligned. A swap would
     * still compile but would wire one field to another view.
     */
    @NonNull
    public final RelativeLayout rlAccount;

    @NonNull
    public final RelativeLayout rlAutoVip;

    @NonNull
    public final RelativeLayout rlContact;

    @NonNull
    public final RelativeLayout rlEmail;

    @NonNull
    public final RelativeLayout rlFileSync;

    @NonNull
    public final RelativeLayout rlLifeTimeVip;

    @NonNull
    public final RelativeLayout rlLogin;

    @NonNull
    public final RelativeLayout rlModelApply;

    @NonNull
    public final RelativeLayout rlNoAd;

    @NonNull
    public final RelativeLayout rlNormalVip;

    @NonNull
    public final RelativeLayout rlNotVip;

    @NonNull
    public final RelativeLayout rlPrivacy;

    @NonNull
    public final RelativeLayout rlProgressContain;

    @NonNull
    public final RelativeLayout rlPush;

    @NonNull
    public final RelativeLayout rlQuestion;

    @NonNull
    public final RelativeLayout rlReport;

    @NonNull
    public final RelativeLayout rlScanSetting;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final RelativeLayout rlVipContent;

    /**
     * The TextView fields are stored and exposed as they are; this class never reads or changes
     * their text or visibility.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvCurrNormalVipName;

    @NonNull
    public final TextView tvCurrVipName;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvNormalVipDate;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvUpgradePrice;

    @NonNull
    public final TextView tvVipDate;

    @NonNull
    public final TextView tvYunCurrSize;

    @NonNull
    public final TextView tvYunTotalSize;

    /**
     * Typed as plain View, so any widget class with this id satisfies bind; a caller needing a
     * narrower API must cast it.
     */
    @NonNull
    public final View yunProgress;

    /**
     * Positional, with 42 parameters: rootView first, then the 41 views in field order. It does no
     * null checks of its own and relies on bind to call it only after every lookup returned
     * non-null.
     */
    private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunc,
            @NonNull ImageView ivIcon, @NonNull ImageView ivScan, @NonNull ImageView ivYunImg,
            @NonNull LinearLayout llLogin, @NonNull LinearLayout llUpgradeVip,
            @NonNull LinearLayout llVip, @NonNull RelativeLayout rlAccount,
            @NonNull RelativeLayout rlAutoVip, @NonNull RelativeLayout rlContact,
            @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlFileSync,
            @NonNull RelativeLayout rlLifeTimeVip, @NonNull RelativeLayout rlLogin,
            @NonNull RelativeLayout rlModelApply, @NonNull RelativeLayout rlNoAd,
            @NonNull RelativeLayout rlNormalVip, @NonNull RelativeLayout rlNotVip,
            @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlProgressContain,
            @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rlQuestion,
            @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlScanSetting,
            @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlUser,
            @NonNull RelativeLayout rlVipContent, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tvChange, @NonNull TextView tvCurrNormalVipName,
            @NonNull TextView tvCurrVipName, @NonNull TextView tvHour, @NonNull TextView tvMinute,
            @NonNull TextView tvNormalVipDate, @NonNull TextView tvSecond,
            @NonNull TextView tvUpgradePrice, @NonNull TextView tvVipDate,
            @NonNull TextView tvYunCurrSize, @NonNull TextView tvYunTotalSize,
            @NonNull View yunProgress) {
        this.rootView = rootView;
        this.ivFunc = ivFunc;
        this.ivIcon = ivIcon;
        this.ivScan = ivScan;
        this.ivYunImg = ivYunImg;
        this.llLogin = llLogin;
        this.llUpgradeVip = llUpgradeVip;
        this.llVip = llVip;
        this.rlAccount = rlAccount;
        this.rlAutoVip = rlAutoVip;
        this.rlContact = rlContact;
        this.rlEmail = rlEmail;
        this.rlFileSync = rlFileSync;
        this.rlLifeTimeVip = rlLifeTimeVip;
        this.rlLogin = rlLogin;
        this.rlModelApply = rlModelApply;
        this.rlNoAd = rlNoAd;
        this.rlNormalVip = rlNormalVip;
        this.rlNotVip = rlNotVip;
        this.rlPrivacy = rlPrivacy;
        this.rlProgressContain = rlProgressContain;
        this.rlPush = rlPush;
        this.rlQuestion = rlQuestion;
        this.rlReport = rlReport;
        this.rlScanSetting = rlScanSetting;
        this.rlTop = rlTop;
        this.rlUser = rlUser;
        this.rlVipContent = rlVipContent;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvChange = tvChange;
        this.tvCurrNormalVipName = tvCurrNormalVipName;
        this.tvCurrVipName = tvCurrVipName;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvNormalVipDate = tvNormalVipDate;
        this.tvSecond = tvSecond;
        this.tvUpgradePrice = tvUpgradePrice;
        this.tvVipDate = tvVipDate;
        this.tvYunCurrSize = tvYunCurrSize;
        this.tvYunTotalSize = tvYunTotalSize;
        this.yunProgress = yunProgress;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout and returns the same object bind
     * received, so callers need no further cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * LayoutParams from a container. The caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater while attachToRoot stays false, so the root gets
        // LayoutParams built by parent from its layout_ attributes but is not yet added.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // Attaching is done here instead, and only when asked. A true flag requires a non-null
        // parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so if bind throws, the root is already a child
        // of parent.
        return bind(root);
    }

    /**
     * Resolves the 41 child ids under a view already inflated from fragment_profile, for example
     * when the view tree was created elsewhere. findViewById also checks rootView itself and
     * returns the first match it finds.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // On the first missing view, falls through to the exception naming its id.
        int id;
        // id is overwritten before each lookup, so when a null result triggers the break, id still
        // holds the id that failed. Example: if ivFunc and ivIcon are found but ivScan is not, the
        // break after the ivScan check skips all later lookups and the constructor call. The
        // message then names ivScan even if views later in the list are also absent.
        missingId: {
            id = R.id.ivFunc;
            // The lookup's type comes from the local variable it is assigned to. A view with this
            // id but of an unrelated class therefore fails here with ClassCastException rather
            // than being reported as missing.
            ImageView ivFunc = rootView.findViewById(id);
            if (ivFunc == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivScan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ivYunImg;
            ImageView ivYunImg = rootView.findViewById(id);
            if (ivYunImg == null) {
                break missingId;
            }

            id = R.id.llLogin;
            LinearLayout llLogin = rootView.findViewById(id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.llUpgradeVip;
            LinearLayout llUpgradeVip = rootView.findViewById(id);
            if (llUpgradeVip == null) {
                break missingId;
            }

            id = R.id.llVip;
            LinearLayout llVip = rootView.findViewById(id);
            if (llVip == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are absent; only the earliest
            // failing entry in this sequence ever appears in the message.
            id = R.id.rlAccount;
            RelativeLayout rlAccount = rootView.findViewById(id);
            if (rlAccount == null) {
                break missingId;
            }

            id = R.id.rlAutoVip;
            RelativeLayout rlAutoVip = rootView.findViewById(id);
            if (rlAutoVip == null) {
                break missingId;
            }

            id = R.id.rlContact;
            RelativeLayout rlContact = rootView.findViewById(id);
            if (rlContact == null) {
                break missingId;
            }

            id = R.id.rlEmail;
            RelativeLayout rlEmail = rootView.findViewById(id);
            if (rlEmail == null) {
                break missingId;
            }

            id = R.id.rlFileSync;
            RelativeLayout rlFileSync = rootView.findViewById(id);
            if (rlFileSync == null) {
                break missingId;
            }

            id = R.id.rlLifeTimeVip;
            RelativeLayout rlLifeTimeVip = rootView.findViewById(id);
            if (rlLifeTimeVip == null) {
                break missingId;
            }

            id = R.id.rlLogin;
            RelativeLayout rlLogin = rootView.findViewById(id);
            if (rlLogin == null) {
                break missingId;
            }

            id = R.id.rlModelApply;
            RelativeLayout rlModelApply = rootView.findViewById(id);
            if (rlModelApply == null) {
                break missingId;
            }

            id = R.id.rlNoAd;
            RelativeLayout rlNoAd = rootView.findViewById(id);
            if (rlNoAd == null) {
                break missingId;
            }

            id = R.id.rlNormalVip;
            RelativeLayout rlNormalVip = rootView.findViewById(id);
            if (rlNormalVip == null) {
                break missingId;
            }

            id = R.id.rlNotVip;
            RelativeLayout rlNotVip = rootView.findViewById(id);
            if (rlNotVip == null) {
                break missingId;
            }

            id = R.id.rlPrivacy;
            RelativeLayout rlPrivacy = rootView.findViewById(id);
            if (rlPrivacy == null) {
                break missingId;
            }

            id = R.id.rlProgressContain;
            RelativeLayout rlProgressContain = rootView.findViewById(id);
            if (rlProgressContain == null) {
                break missingId;
            }

            id = R.id.rlPush;
            RelativeLayout rlPush = rootView.findViewById(id);
            if (rlPush == null) {
                break missingId;
            }

            id = R.id.rlQuestion;
            RelativeLayout rlQuestion = rootView.findViewById(id);
            if (rlQuestion == null) {
                break missingId;
            }

            id = R.id.rlReport;
            RelativeLayout rlReport = rootView.findViewById(id);
            if (rlReport == null) {
                break missingId;
            }

            id = R.id.rlScanSetting;
            RelativeLayout rlScanSetting = rootView.findViewById(id);
            if (rlScanSetting == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rlUser;
            RelativeLayout rlUser = rootView.findViewById(id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.rlVipContent;
            RelativeLayout rlVipContent = rootView.findViewById(id);
            if (rlVipContent == null) {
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

            id = R.id.tvChange;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvCurrNormalVipName;
            TextView tvCurrNormalVipName = rootView.findViewById(id);
            if (tvCurrNormalVipName == null) {
                break missingId;
            }

            id = R.id.tvCurrVipName;
            TextView tvCurrVipName = rootView.findViewById(id);
            if (tvCurrVipName == null) {
                break missingId;
            }

            id = R.id.tvHour;
            TextView tvHour = rootView.findViewById(id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvMinute;
            TextView tvMinute = rootView.findViewById(id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tvNormalVipDate;
            TextView tvNormalVipDate = rootView.findViewById(id);
            if (tvNormalVipDate == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView tvSecond = rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tvUpgradePrice;
            TextView tvUpgradePrice = rootView.findViewById(id);
            if (tvUpgradePrice == null) {
                break missingId;
            }

            id = R.id.tvVipDate;
            TextView tvVipDate = rootView.findViewById(id);
            if (tvVipDate == null) {
                break missingId;
            }

            id = R.id.tvYunCurrSize;
            TextView tvYunCurrSize = rootView.findViewById(id);
            if (tvYunCurrSize == null) {
                break missingId;
            }

            id = R.id.tvYunTotalSize;
            TextView tvYunTotalSize = rootView.findViewById(id);
            if (tvYunTotalSize == null) {
                break missingId;
            }

            // The only check for yunProgress is that some view carries this id, since its local is
            // typed as View.
            id = R.id.yunProgress;
            View yunProgress = rootView.findViewById(id);
            if (yunProgress == null) {
                break missingId;
            }

            // Reached only when all 41 lookups succeeded. The cast of rootView to LinearLayout is
            // not checked earlier, so a root of another class passes every lookup and then fails
            // here with ClassCastException.
            return new FragmentProfileBinding((LinearLayout) rootView, ivFunc, ivIcon, ivScan,
                    ivYunImg, llLogin, llUpgradeVip, llVip, rlAccount, rlAutoVip, rlContact,
                    rlEmail, rlFileSync, rlLifeTimeVip, rlLogin, rlModelApply, rlNoAd, rlNormalVip,
                    rlNotVip, rlPrivacy, rlProgressContain, rlPush, rlQuestion, rlReport,
                    rlScanSetting, rlTop, rlUser, rlVipContent, tv1, tv2, tvChange,
                    tvCurrNormalVipName, tvCurrVipName, tvHour, tvMinute, tvNormalVipDate, tvSecond,
                    tvUpgradePrice, tvVipDate, tvYunCurrSize, tvYunTotalSize, yunProgress);
        }
        // getResourceName turns the numeric id into its package:type/entry name to make the
        // message readable. It throws Resources.NotFoundException if these resources hold no name
        // for the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a binding with absent views.
        // The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
