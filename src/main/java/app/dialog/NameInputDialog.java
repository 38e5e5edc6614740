/*
 * Full-screen, non-cancelable dialog for entering a name, prefilled with initialName. The layout's
 * clear, cancel and confirm buttons each get a listener holding this dialog, and those listeners
 * read nameInput and callback straight from its public fields; only confirm reaches the
 * InputCallback. The keyboard is requested half a second after the view is built.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmeren.R;

import app.base.CommonDialogFragment;
import app.util2.Handlers;
import app.util2.ShowKeyboardTask;

public class NameInputDialog extends CommonDialogFragment {

    public InputCallback callback;
    public TextView cancelButton;
    public ImageView clearButton;
    public EditText nameInput;
    /**
     * Text placed in the field on view creation; the no-argument constructor leaves it null.
     */
    public String initialName;
    public TextView confirmButton;
    public View rootView;

    /**
     * Used when the framework recreates the fragment; leaves callback null.
     */
    public NameInputDialog() {
    }

    public NameInputDialog(String initialName, InputCallback inputCallback) {
        this.initialName = initialName;
        this.callback = inputCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // callback is absent when the dialog was recreated by the framework; confirm needs it.
        if (callback == null) dismiss();
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        rootView =
                inflater.inflate(R.layout.dialog_name_input, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d000000")));
        window.setLayout(-1, -1);
        setCancelable(false);
        nameInput = rootView.findViewById(R.id.name_input);
        clearButton = rootView.findViewById(R.id.clear_button);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        nameInput.setText(initialName);
        // Runs ShowKeyboardTask on the main thread 500 ms later, after this method has returned
        // the view.
        Handlers.mainHandler.postDelayed(new ShowKeyboardTask(nameInput), 500);

        clearButton.setOnClickListener(new ClearClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener2(this));
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
        return rootView;
    }

    /**
     * Receives the trimmed, non-empty name when confirm is pressed.
     */
    public interface InputCallback {
        void onConfirm(String name);
    }

}
