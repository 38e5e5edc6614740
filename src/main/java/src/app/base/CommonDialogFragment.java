package app.base;

import b.k.a.i;
import b.k.a.j;
import b.k.a.o;

public class CommonDialogFragment extends b.k.a.b_2 {

    /**
     * A null manager does nothing, and any Throwable is swallowed, so a failed show is silent.
     */
    public void showDialog(i manager, String TAG) {
            // Marks the dialog as shown and adds it with the given tag
            try {
                this.g0 = false;
                this.h0 = true;

                j manager2 = (j) manager;
                if (manager2 != null) {
                    o transaction = new b.k.a.a_2(manager2);
                    transaction.a(0, this, TAG, 1);
                    transaction.a();
                }
            } catch (Throwable ignored) { }
    }

}
