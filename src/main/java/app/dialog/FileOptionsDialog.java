/*
 * Full-screen dialog offering actions on one file: open, rename, delete and cancel. onCreateView
 * inflates the layout, shows the file name and gives each button a listener object that holds this
 * dialog and reads filePath and fileName from it. However the dialog closes, onDismiss forwards to
 * the FileOptionsListener, so the caller can refresh after a rename or delete.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.CommonDialogFragment;

import com.obmeren.R;

import java.io.File;

public class FileOptionsDialog extends CommonDialogFragment {
    public String filePath;
    public String fileName;
    public TextView nameView;
    public FileOptionsListener listener;
    public TextView cancelButton;
    public RelativeLayout confirmButton;
    public RelativeLayout renameButton;
    public RelativeLayout deleteButton;
    public View rootView;

    public FileOptionsDialog() {
    }

    public FileOptionsDialog(String filePath, FileOptionsListener listener) {
        this.filePath = filePath;
        this.listener = listener;
        // getName keeps only the last path segment, extension included: "/sdcard/a/report.pdf"
        // gives "report.pdf", which RenameClickListener later splits at the last dot.
        this.fileName = new File(this.filePath).getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // filePath is absent when the dialog was recreated by the framework; every option needs it.
        if (filePath == null) dismiss();
        // Feature id 1 is Window.FEATURE_NO_TITLE; it has to be requested before the dialog's
        // content is set.
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.dialog_file_options, (ViewGroup) window.findViewById(android.R.id.content), false);
        // Translucent black backdrop with alpha 0x4d out of 0xff, stretched over the whole screen
        // by setLayout with -1 (MATCH_PARENT) on both sides. Back presses and outside taps do not
        // close it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d000000")));
        window.setLayout(-1, -1);
        setCancelable(false);

        nameView = rootView.findViewById(R.id.name);
        cancelButton = rootView.findViewById(R.id.cancel);
        confirmButton = rootView.findViewById(R.id.confirm);
        renameButton = rootView.findViewById(R.id.rename);
        deleteButton = rootView.findViewById(R.id.delete);
        nameView.setText(fileName);
        cancelButton.setOnClickListener(new DismissClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        renameButton.setOnClickListener(new RenameClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface FileOptionsListener {
        // Called after the dialog has been dismissed
        void onDismiss();
    }
}
