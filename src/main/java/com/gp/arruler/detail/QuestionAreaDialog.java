/*
 * Help dialog built from a view binding; its close icon and its confirm text both just dismiss it.
 */
package com.gp.arruler.detail;

import android.view.View;

import com.google.databinding.DialogQuestionAreaBinding;

public class QuestionAreaDialog extends BaseDialog {

    private DialogQuestionAreaBinding binding;


    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    /**
     * binding is already set here, because BaseDialog calls layout() before initListener().
     */
    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(view -> onCloseClick(view));
        binding.tvConfirm.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public View layout() {
        binding = DialogQuestionAreaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
