/*
 * Click listener fixed to one index; every click calls selectCard with that index on the
 * CameraFragment it was built with.
 */
package app.camera;

import android.view.View;

public class SecondaryClickListener implements View.OnClickListener {
    public final CameraFragment owner;
    public final int index;

    public SecondaryClickListener(CameraFragment fragment, int i) {
        this.owner = fragment;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        owner.selectCard(this.index);
    }
}
