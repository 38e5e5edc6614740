package app.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CommonDialogFragment extends DialogFragment {

    /**
     * A null manager does nothing, and any Throwable is swallowed, so a failed show is silent.
     */
    public void showDialog(FragmentManager manager, String TAG) {
            // Marks the dialog as shown and adds it with the given tag
            try {
                if (manager != null) {
                    show(manager, TAG);
                }
            } catch (Throwable ignored) { }
    }

}
