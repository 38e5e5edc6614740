/*
 * Clickable span for the user-agreement title: a tap calls AppUtil.openAgreementPage, and the
 * underline ClickableSpan draws by default is switched off.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.AppUtil;

public class UserAgreementSpan extends ClickableSpan {

    public UserAgreementSpan(PrivacyDialog privacyDialog) {

    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        AppUtil.openAgreementPage();
    }
}
