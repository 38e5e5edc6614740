/*
 * Clickable span for the privacy-policy title: a tap calls AppUtil.openPrivacyPage, and the
 * underline ClickableSpan draws by default is switched off.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.AppUtil;

public class PrivacyPolicySpan extends ClickableSpan {

    public PrivacyPolicySpan(PrivacyDialog privacyDialog) {

    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        AppUtil.openPrivacyPage();
    }
}
