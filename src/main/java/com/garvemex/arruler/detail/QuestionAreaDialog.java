/*
 * Shows a help dialog whose view comes from a generated binding. Both the close icon and the
 * confirm button just dismiss it.
 */
package com.garvemex.arruler.detail;

import android.view.View;

import com.garvemex.arruler.databinding.DialogQuestionAreaBinding;

public class QuestionAreaDialog extends BaseDialog {

    

    private DialogQuestionAreaBinding binding;


    private void onCloseClick(View view) {
       dismiss();
    }

    private void onConfirmClick(View view) {
       dismiss();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The binding is set in layout(), which BaseDialog calls before initListener, so it is
        // non-null here.
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));

        binding.tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public View layout() {
        binding = DialogQuestionAreaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
