/*
 * Lets the user pick the photo repair effects: "image_waifu" (sharpen and enlarge) and
 * "image_colorization" (colour a black-and-white photo), the names of the server's image jobs.
 * Confirm closes the dialog and hands the ticked effects, possibly none, to the listener; cancel
 * only closes it.
 */
package com.obmeren.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.obmeren.gr.master.R;
import com.obmeren.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class RepairSelectDialog extends BaseDialog {
    private final RepairSelectListener listener;
    private View root;

    public RepairSelectDialog() {
        this(null);
    }

    public RepairSelectDialog(RepairSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View layout() {
        root = getLayoutInflater().inflate(R.layout.dialog_repair_select, null);
        return root;
    }

    @Override
    public void initListener() {
        super.initListener();
        root.findViewById(R.id.tvCancel).setOnClickListener(view -> dismiss());
        root.findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        List<String> effects = new ArrayList<>();
        if (((CheckBox) root.findViewById(R.id.cbClear)).isChecked()) {
            effects.add("image_waifu");
        }
        if (((CheckBox) root.findViewById(R.id.cbColor)).isChecked()) {
            effects.add("image_colorization");
        }
        dismiss();
        // listener is absent when the dialog was recreated by the framework.
        if (listener != null) listener.call(effects);
    }

    public interface RepairSelectListener {
        void call(List<String> list);
    }
}
