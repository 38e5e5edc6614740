/*
 * Full-screen, non-cancelable privacy consent dialog. The message names two documents whose titles
 * are coloured and made clickable through spans that open the agreement and privacy pages; the
 * agree and disagree buttons get listeners holding this dialog. The static showing flag becomes
 * true once the view is built and false on dismiss, so other code can tell whether one is on
 * screen.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obmeren.R;

import app.base.CommonDialogFragment;

public class PrivacyDialog extends CommonDialogFragment {

    /**
     * Shared across instances; set in onCreateView, cleared in onDismiss.
     */
    public static boolean showing;

    public AgreementCallback callback;
    public TextView agreeButton;
    public TextView disagreeButton;
    public TextView messageText;
    public View rootView;

    public PrivacyDialog(AgreementCallback agreementCallback) {
        this.callback = agreementCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        showing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.dialog_privacy, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window.setLayout(-1, -1);
        setCancelable(false);
        messageText = rootView.findViewById(R.id.message_text);
        String message = "尊敬的用户：\n\n欢迎使用“扫描大师”。在您使用前请仔细阅读《用户协议》、《隐私政策》，来了解我们的服务内容和我们在收集和使用您相关个人信息时的处理规则。我们将严格遵守各项条款，以便为您提供更好的服务。点击“同意”即代表着您自觉遵守以上协议，我们将严格保护您的个人信息，确保信息的安全。 ";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(message);
        // Colour and link the two document titles in the message.
        ForegroundColorSpan userSpan = new ForegroundColorSpan(Color.parseColor("#4495FC"));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(Color.parseColor("#4495FC"));
        // Each range covers one title including its 《》 marks, e.g. 29 to 35 spans the six
        // characters of 《用户协议》; editing message means updating all four setSpan calls.
        spannableString.setSpan(userSpan, 29, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 36, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colour span and clickable span share each range; the clickable spans' updateDrawState
        // removes the underline.
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        spannableString.setSpan(userAgreementSpan, 29, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, 36, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for taps on ClickableSpan text in a TextView to reach
        // onClick.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(spannableString);
        disagreeButton = rootView.findViewById(R.id.disagree_button);
        agreeButton = rootView.findViewById(R.id.agree_button);
        // Disagree only shows a notice, so with cancel disabled the user can leave this dialog
        // through its buttons only by agreeing.
        disagreeButton.setOnClickListener(new DisagreeClickListener(this));
        agreeButton.setOnClickListener(new AgreeClickListener(this));
        showing = true;
        return rootView;
    }

    public interface AgreementCallback {
        // Called after the agreement has been accepted and stored.
        void agree();
    }

}
