/*
 * Full-screen dialog that back presses and outside taps cannot close. Its close icon's
 * VipClickListener stores a preference flag and dismisses the dialog, and onDismiss then forwards
 * to the VipDialogListener.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import app.base.CommonDialogFragment;

import com.obmeren.R;

public class VipDialog extends CommonDialogFragment {
    public VipDialogListener listener;
    public ImageView closeIcon;
    public View rootView;

    public VipDialog(VipDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same window setup as the other dialogs: no title (feature 1), a translucent
        // black backdrop and a full-screen layout from setLayout(-1, -1).
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.dialog_vip, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d000000")));
        window.setLayout(-1, -1);
        setCancelable(false);

        closeIcon = rootView.findViewById(R.id.close);
        closeIcon.setOnClickListener(new VipClickListener(this));

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The forward to the listener happens after the superclass's own dismissal handling and is
        // skipped when no listener was given.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface VipDialogListener {
        // Called after the dialog has been dismissed
        void onDismiss();
    }
}
