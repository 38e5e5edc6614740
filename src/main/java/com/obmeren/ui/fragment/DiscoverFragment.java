/*
 * Shows a panel of tool tiles. Each click logs an icon-click event tagged with a group number,
 * then opens a target screen directly, sends non-VIP users to the VIP page, or goes through the
 * host activity's permission check. Conversion tiles first write a type code and a title into
 * public fields, and the shared jump method then reads them back. That is why the assignments must
 * come before the jump call. When permissions are not all granted, the target class and its extras
 * are stored on the host DiscoverActivity as jumpClass and jumpParams, and then requestPermission
 * is called. The jump methods cast getActivity() to DiscoverActivity, so the fragment must be
 * hosted by that activity.
 */
package com.obmeren.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.FragmentDiscoverNewBinding;
import com.obmeren.ui.activity.CameraActivity;
import com.obmeren.ui.activity.DiscoverActivity;
import com.obmeren.ui.activity.EncryptPdfActivity;
import com.obmeren.ui.activity.ImportFileActivity;
import com.obmeren.ui.activity.Other2PdfActivity;
import com.obmeren.ui.activity.Pdf2OtherActivity;
import com.obmeren.ui.activity.PdfAddWaterActivity;
import com.obmeren.ui.activity.PdfMergeActivity;
import com.obmeren.ui.activity.SettingActivity;
import com.obmeren.ui.base.BaseFragment;

import app.prefs.AppKeys;
import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.pdfconvert.ConvertState;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.ToastUtils;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.HashMap;
import java.util.Map;

public class DiscoverFragment extends BaseFragment {

    /**
     * Assigned in layout(); initView and initListener dereference it, so they must run after
     * layout() has inflated the views.
     */
    private FragmentDiscoverNewBinding binding;
    /**
     * Type code and title for PDF-to-office conversions. Each PDF click handler overwrites them
     * right before jumpPdf2Other reads them, and they are never cleared, so they always hold the
     * last tile tapped.
     */
    public String pdf2OtherType;
    public String pdf2OtherTitle;
    /**
     * Same pattern for office-to-PDF conversions, read by jumpOther2Pdf; for example, the Word
     * tile leaves "type_doc" and "Word转PDF" here.
     */
    public String other2PdfType;
    public String other2PdfTitle;

    @Override
    public View layout() {
        // The show event is logged each time the view is inflated, not once per fragment instance.
        EventLogger.logEvent("app_find_page_show");
        binding = FragmentDiscoverNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initView() {
        // The settings icon stays visible only when the main-page use type is exactly 1; any other
        // value hides it.
        if (AppSettings.getMainPageUseType() != 1) {
            binding.ivSetting.setVisibility(View.GONE);
        }
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    @Override
    public void initListener() {
        // Handlers pass these group values to event(): 1 for the camera tools and settings, 2 for
        // office-to-PDF, 3 for PDF-to-office, and 4 for the VIP PDF tools.
        binding.ivSetting.setOnClickListener(this::onSettingClick);

        binding.rlWord.setOnClickListener(this::onWordClick);
        binding.rlCardCopy.setOnClickListener(this::onCardCopyClick);
        binding.rlPic2Pdf.setOnClickListener(this::onPic2PdfClick);
        binding.rlPaperWork.setOnClickListener(this::onPaperWorkClick);
        binding.rlForm.setOnClickListener(this::onFormClick);
        binding.rlTranslate.setOnClickListener(this::onTranslateClick);
        binding.rlAnyThing.setOnClickListener(this::onAnyThingClick);
        binding.rlReceipt.setOnClickListener(this::onReceiptClick);
        binding.rlDocAnalysis.setOnClickListener(this::onDocAnalysisClick);

        binding.rlWord2Pdf.setOnClickListener(this::onWord2PdfClick);
        binding.rlExcel2Pdf.setOnClickListener(this::onExcel2PdfClick);
        binding.rlPpt2Pdf.setOnClickListener(this::onPpt2PdfClick);

        binding.rlPdf2Word.setOnClickListener(this::onPdf2WordClick);
        binding.rlPdf2Excel.setOnClickListener(this::onPdf2ExcelClick);
        binding.rlPdf2Ppt.setOnClickListener(this::onPdf2PptClick);
        binding.rlPdf2Pic.setOnClickListener(this::onPdf2PicClick);

        binding.rlFileImport.setOnClickListener(this::onFileImportClick);

        binding.rlWaterMark.setOnClickListener(this::onWaterMarkClick);
        binding.rlPdfCombine.setOnClickListener(this::onPdfCombineClick);

        binding.rlPdfLock.setOnClickListener(this::onPdfLockClick);
    }

    private void onPdfLockClick(View view) {
        // The event is logged before the VIP check, so clicks from non-VIP users are counted as
        // well.
        event(4);
        if (UserSettings.isVip()) {
            startActivity(new Intent(App.context, EncryptPdfActivity.class));
        } else {
            // On the non-VIP path, counterY is set to 5 before the VIP page opens with source
            // "discover"; the same two steps repeat in every VIP-gated handler.
            AppKeys.counterY = 5;
            EventTracker.openVipPage(getActivity(), "discover");
        }
    }

    private void onPdfCombineClick(View view) {
        event(4);
        if (UserSettings.isVip()) {
            startActivity(new Intent(App.context, PdfMergeActivity.class));
        } else {
            AppKeys.counterY = 5;
            EventTracker.openVipPage(getActivity(), "discover");
        }
    }


    private void onWaterMarkClick(View view) {
        event(4);
        if (UserSettings.isVip()) {
            startActivity(new Intent(App.context, PdfAddWaterActivity.class));
        } else {
            AppKeys.counterY = 5;
            EventTracker.openVipPage(getActivity(), "discover");
        }
    }

    /**
     * Unlike the other VIP-gated tiles, file import logs no click event.
     */
    private void onFileImportClick(View view) {
        if (UserSettings.isVip()) {
            startActivity(new Intent(App.context, ImportFileActivity.class));
        } else {
            AppKeys.counterY = 5;
            EventTracker.openVipPage(getActivity(), "discover");
        }
    }

    /**
     * Sets both fields, then jumps; "pdf2pic" reaches Pdf2OtherActivity as the "type" extra and
     * the title as "typeName".
     */
    private void onPdf2PicClick(View view) {
        event(3);
        pdf2OtherType = "pdf2pic";
        pdf2OtherTitle = "PDF逐页转图片";
        jumpPdf2Other();
    }

    private void onPdf2PptClick(View view) {
        event(3);
        pdf2OtherType = "pdf2pptx";
        pdf2OtherTitle = "PDF转PPT";
        jumpPdf2Other();
    }

    private void onPdf2ExcelClick(View view) {
        event(3);
        pdf2OtherType = "pdf2xlsx";
        pdf2OtherTitle = "PDF转表格";
        jumpPdf2Other();
    }

    private void onPdf2WordClick(View view) {
        event(3);
        pdf2OtherType = "pdf2docx";
        pdf2OtherTitle = "PDF转Word";
        jumpPdf2Other();
    }

    private void onPpt2PdfClick(View view) {
        event(2);
        other2PdfType = "type_ppt";
        other2PdfTitle = "PPT转PDF";
        jumpOther2Pdf();
    }

    private void onExcel2PdfClick(View view) {
        event(2);
        other2PdfType = "type_xls";
        other2PdfTitle = "表格转PDF";
        jumpOther2Pdf();
    }

    private void onWord2PdfClick(View view) {
        event(2);
        other2PdfType = "type_doc";
        other2PdfTitle = "Word转PDF";
        jumpOther2Pdf();
    }

    /**
     * Camera tiles pass a fixed integer that jumpCamera puts unchanged into the intent under
     * protoConstants.type_key; here it is 9.
     */
    private void onDocAnalysisClick(View view) {
        event(1);
        jumpCamera(9);
    }

    private void onReceiptClick(View view) {
        event(1);
        jumpCamera(8);
    }

    private void onAnyThingClick(View view) {
        event(1);
        jumpCamera(3);
    }

    private void onTranslateClick(View view) {
        event(1);
        jumpCamera(4);
    }

    private void onFormClick(View view) {
        event(1);
        jumpCamera(2);
    }

    private void onPaperWorkClick(View view) {
        event(1);
        jumpCamera(10);
    }

    private void onPic2PdfClick(View view) {
        event(1);
        jumpCamera(7);
    }

    private void onCardCopyClick(View view) {
        event(1);
        jumpCamera(6);
    }

    private void onWordClick(View view) {
        event(1);
        jumpCamera(1);
    }

    /**
     * Grouped with the camera tiles for logging, but it opens SettingActivity with no permission
     * or VIP check.
     */
    private void onSettingClick(View view) {
        event(1);
        startActivity(new Intent(App.context, SettingActivity.class));
    }

    /**
     * Reports a click on an icon of the given group.
     */
    public void event(int value) {
        // Builds a one-entry map, so event(3) logs "app_user_click_icon" with {value=3}.
        Map<String, Object> map = new HashMap<>();
        map.put("value", value);
        EventLogger.logEventWithParams("app_user_click_icon", map);
    }

    public void jumpOther2Pdf() {
        // A click that arrives after the fragment is detached does nothing, which avoids the cast
        // below failing on null.
        if (getActivity() == null) {
            return;
        }
        // Both branches of this use-type check run the same steps, so the value does not change
        // the outcome here.
        if (AppSettings.getMainPageUseType() != 1) {
            DiscoverActivity activity = (DiscoverActivity) getActivity();
            // With every permission granted, the conversion screen starts at once with extras
            // "type" and "typeName". Otherwise the same two values go into jumpParams under the
            // same keys, together with the target class, before requestPermission is called.
            if (activity.allAllow()) {
                Intent intent = new Intent(App.context, Other2PdfActivity.class);
                intent.putExtra("type", other2PdfType);
                intent.putExtra("typeName", other2PdfTitle);
                startActivity(intent);
            } else {
                activity.jumpClass = Other2PdfActivity.class;
                Map<String, Object> map = new HashMap<>();
                map.put("type", other2PdfType);
                map.put("typeName", other2PdfTitle);
                activity.jumpParams = map;
                activity.requestPermission();
            }
        } else {
            DiscoverActivity activity = (DiscoverActivity) getActivity();
            if (activity.allAllow()) {
                Intent intent = new Intent(App.context, Other2PdfActivity.class);
                intent.putExtra("type", other2PdfType);
                intent.putExtra("typeName", other2PdfTitle);
                startActivity(intent);
            } else {
                activity.jumpClass = Other2PdfActivity.class;
                Map<String, Object> map = new HashMap<>();
                map.put("type", other2PdfType);
                map.put("typeName", other2PdfTitle);
                activity.jumpParams = map;
                activity.requestPermission();
            }
        }
    }

    public void jumpPdf2Other() {
        if (getActivity() == null) {
            return;
        }
        // A running conversion blocks any new PDF-to-office launch and shows a toast instead. The
        // fields were already overwritten by the caller, but nothing is started or stored on the
        // host. This check comes after the detach check, so no toast appears once the fragment is
        // detached.
        if (ConvertState.converting) {
            ToastUtils.show("正在转换中，请稍后...");
            return;
        }

        if (AppSettings.getMainPageUseType() != 1) {
            DiscoverActivity activity = (DiscoverActivity) getActivity();
            if (activity.allAllow()) {
                Intent intent = new Intent(App.context, Pdf2OtherActivity.class);
                intent.putExtra("type", pdf2OtherType);
                intent.putExtra("typeName", pdf2OtherTitle);
                startActivity(intent);
            } else {
                activity.jumpClass = Pdf2OtherActivity.class;
                Map<String, Object> map = new HashMap<>();
                map.put("type", pdf2OtherType);
                map.put("typeName", pdf2OtherTitle);
                activity.jumpParams = map;
                activity.requestPermission();
            }
        } else {
            DiscoverActivity activity = (DiscoverActivity) getActivity();
            if (activity.allAllow()) {
                Intent intent = new Intent(App.context, Pdf2OtherActivity.class);
                intent.putExtra("type", pdf2OtherType);
                intent.putExtra("typeName", pdf2OtherTitle);
                startActivity(intent);
            } else {
                activity.jumpClass = Pdf2OtherActivity.class;
                Map<String, Object> map = new HashMap<>();
                map.put("type", pdf2OtherType);
                map.put("typeName", pdf2OtherTitle);
                activity.jumpParams = map;
                activity.requestPermission();
            }
        }
    }

    /**
     * Unlike jumpPdf2Other, there is no conversion-in-progress check here, so camera tools open
     * even while a conversion is running.
     */
    public void jumpCamera(int type) {
        if (getActivity() == null) {
            return;
        }

        if (AppSettings.getMainPageUseType() != 1) {
            DiscoverActivity activity = (DiscoverActivity) getActivity();
            if (activity.allAllow()) {
                Intent intent = new Intent(App.context, CameraActivity.class);
                intent.putExtra(protoConstants.type_key, type);
                startActivity(intent);
                // overridePendingTransition must come right after startActivity to apply the
                // camera_in and camera_out animations to that launch. It is called on the host
                // activity because the fragment itself started the intent.
                activity.overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
            } else {
                activity.jumpClass = CameraActivity.class;
                Map<String, Object> map = new HashMap<>();
                // The int type is autoboxed to Integer in the map and stored under the same
                // protoConstants.type_key used for the intent extra, so both paths carry the same
                // key.
                map.put(protoConstants.type_key, type);
                activity.jumpParams = map;
                activity.requestPermission();
            }
        } else {
            DiscoverActivity activity = (DiscoverActivity) getActivity();
            if (activity.allAllow()) {
                Intent intent = new Intent(App.context, CameraActivity.class);
                intent.putExtra(protoConstants.type_key, type);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
            } else {
                activity.jumpClass = CameraActivity.class;
                Map<String, Object> map = new HashMap<>();
                map.put(protoConstants.type_key, type);
                activity.jumpParams = map;
                activity.requestPermission();
            }
        }
    }
}
