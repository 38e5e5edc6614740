/*
 * Presents the privacy consent prompt, with links to the user agreement and privacy policy, and
 * reports the user's choice. Agree and disagree taps go through ScanUtils.playClickAnimation,
 * which runs the confirmed handlers; those log, notify the optional AgreementCallback and decide
 * whether to close. The static isShow flag is raised when the layout is inflated and lowered on
 * dismiss, so other code can tell whether the prompt is currently up.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qq.e.R;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.databinding.DialogPrivacyYybBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;
import app.util.ScanUtils;

public class PrivacyDialogYyb extends BaseDialog {

    public static boolean isShow;

    private DialogPrivacyYybBinding binding;

    @Override
    public void initListener() {
        binding.tvUserProtocol.setOnClickListener(v -> ScanUtils.openUserAgreement());

        binding.tvUserPrivacy.setOnClickListener(v -> ScanUtils.openPrivacyPolicy());

        binding.rlDisagree.setOnClickListener(this::onDisagreeClick);
        binding.rlAgree.setOnClickListener(this::onAgreeClick);
    }

    private void onDisagreeClick(View view) {
        // The handler is passed as a callback, so the confirmed logic runs when ScanUtils invokes
        // it rather than directly on the tap.
        ScanUtils.playClickAnimation(view, this::onDisagreeConfirmed);

    }


    private void onAgreeClick(View view) {
        ScanUtils.playClickAnimation(view, this::onAgreeConfirmed);
    }

    private void onAgreeConfirmed() {
        EventLogger.logEvent(protoConstants.app_user_click_agree);
        // With agree set, the callback is told and the dialog closes; otherwise a toast asks the
        // user to tick the agreement and the dialog stays open.
        if (agree) {
            if (callBack != null) {
                callBack.onAgree();
            }
            dismiss();
        } else {
            Toast.makeText(App.context, "请勾选同意用户协议和隐私协议", Toast.LENGTH_SHORT).show();
        }
    }

    private void onDisagreeConfirmed() {
        EventLogger.logEvent(protoConstants.app_user_click_disagree);
        if (callBack != null) {
            callBack.onDisagree();
        }

        // The callback hears every refusal, but the dialog only closes on the third: counts 1 and
        // 2 call anim() and keep it open, while count 3 dismisses and finishes the host activity
        // when one is attached.
        disagreeCount++;
        if (disagreeCount >= 3) {
            dismiss();
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            anim();
        }

    }


    private boolean agree = true;

    /**
     * 动画
     */
    private void anim() {

    }

    /**
     * 统计不同意的次数
     */
    private int disagreeCount = 0;


    @Override
    public void initView() {
        // The title is built at runtime so that it carries the app_name string resource.
        binding.tvTitle.setText("感谢您信任并下载使用" + getString(R.string.app_name));
        SpannableStringBuilder ssb = new SpannableStringBuilder("为了更好的提供文件扫描、拍图识字、" +
                "取词翻译、格式转换等相关服务，我们会根据您使用服务的具体功能，收集必要的用户信息。但" +
                "未经您个人同意，我们不会对外提供或从第三方获取您的任何信息：\n" + "1.为了保障您账号、网络访问和服务的基本安全，我们需要调用您设" +
                "备的手机状态，我们需要收集您的唯一设备识别符（AAID、DEVICEID、VAID、HAID、GAID、MEID、" +
                "OAID、MAC地址、IP、IMEI、IMSI、IDFA、Android ID、Face ID、通过算法得出的唯一标识）、" +
                "手机系统的语言、国家、城市、IP地址，读取设备IP，设备信息（浏览器类型，设备类型和型号，CPU，" +
                "系统语言，内存，操作系统版本，Wi-Fi状态，读取WIFI的SSID，Wi-Fi的BSSID，时间戳和区域，" +
                "设备运动参数和载体）、您的网络行为轨迹（包括点击次数、参与时间）、访问日期和时间、服务日志" +
                "信息、读取位置信息。我们收集您的上述信息是为了保障您的账号、网络访问和应用运行的安全，由于" +
                "您无法关闭收集上述数据的权限，如您不提供这类信息，则您将无法使用我们的服务。出于统计分析，" +
                "优化功能的需求，在使用期间应用在前后台都会持续收集Device ID、IMEI等设备信息。\n" +
                "2.为向您提供件扫描、拍图识字、拍图翻译等功能，我们会申请您设备的相机和手机存储权限" +
                "\n3.为向您提供更好的产品和服务，我们会与第三方SDK合作，如穿山甲广告SDK和友盟组件化基" +
                "础库SDK将申请您的设备信息(IMEI和mac地址）、读取设备序列号、日志信息、读取位置信息或其" +
                "他经您授权的信息，SDK列表参见《隐私政策》完整版\n" + "4.本产品需接入数据网络或WLAN网络，可能" +
                "产生流量费用，具体详情需请您咨询当地运营商\n" + "5.出于统计分析，优化功能的需求，在使用期间" +
                "应用会持续收集Device ID、IMEI等设备信息，友盟SDK会持续读取设备序列号。");

        // setSpan throws when a range falls outside the text, so the catch still lets the text be
        // shown, unbolded, if a fixed offset ever exceeds its length.
        try {
            StyleSpan bold = new StyleSpan(Typeface.BOLD);
            // A second StyleSpan is needed because setting the same span object again only moves
            // it to the new range.
            StyleSpan bold2 = new StyleSpan(Typeface.BOLD);

            ssb.setSpan(bold, 553, 565, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(bold2, 144, 237, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {

        }

        binding.tvContent.setText(ssb);

    }

    /**
     * Null when the no-argument constructor is used; both confirmed handlers check it before
     * calling.
     */
    private AgreementCallback callBack;

    public PrivacyDialogYyb(AgreementCallback callBack) {
        this.callBack = callBack;
    }

    public PrivacyDialogYyb() {
    }

    @Override
    public View layout() {
        // Set here, on inflation, and cleared in onDismiss; being static, it is shared by every
        // instance.
        isShow = true;
        EventLogger.logEvent(protoConstants.app_privacy_popup_show);
        binding = DialogPrivacyYybBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;
    }

    //我同意 | 不同意
    public interface AgreementCallback {
        void onAgree();

        void onDisagree();

    }
}
