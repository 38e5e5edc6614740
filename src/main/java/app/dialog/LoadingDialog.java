/*
 * Full-screen, non-cancelable loading overlay that shows an animated ring spinner drawn by
 * ProgressDrawable. onCreateView inflates the layout, sets the ring's colour, rotation, trim
 * values, arrow scale and alpha, then starts the animation. dismissLoading closes whatever
 * instance the static current field holds and clears it.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.obmeren.R;

import app.base.CommonDialogFragment;

public class LoadingDialog extends CommonDialogFragment {

    /**
     * Instance closed by dismissLoading; null means there is nothing to close.
     */
    public static LoadingDialog current;
    public View rootView;

    public ImageView spinnerImage;
    /**
     * Palette for the ring; with one entry the spinner stays a single colour.
     */
    public int[] spinnerColors = {Color.parseColor("#1081FE")};
    public ProgressDrawable progressDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before content is added.
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.dialog_loading, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d000000")));
        // -1 is MATCH_PARENT for both dimensions, so the dim background covers the whole screen.
        window.setLayout(-1, -1);
        setCancelable(false);
        spinnerImage = rootView.findViewById(R.id.spinner_image);
        progressDrawable = new ProgressDrawable(getContext(), spinnerImage);

        int color = Color.parseColor("#000000");
        progressDrawable.ring.backgroundColor = color;
        ProgressDrawable.ProgressRing colorRing = progressDrawable.ring;
        colorRing.colors = spinnerColors;
        colorRing.setColorIndex(0);
        progressDrawable.ring.setColorIndex(0);
        progressDrawable.setStyle(0);
        spinnerImage.setImageDrawable(progressDrawable);
        progressDrawable.ring.rotation = 0.5f;
        progressDrawable.ring.invalidateSelf();
        progressDrawable.ring.startTrim = 0.0f;
        progressDrawable.ring.invalidateSelf();
        progressDrawable.ring.endTrim = 0.8f;
        progressDrawable.ring.invalidateSelf();
        ProgressDrawable.ProgressRing scaleRing = progressDrawable.ring;
        // Rewrites and invalidates only when the scale differs.
        if (1.0f != scaleRing.arrowScale) {
            scaleRing.arrowScale = 1.0f;
            scaleRing.invalidateSelf();
        }
        ProgressDrawable.ProgressRing progressRing = progressDrawable.ring;
        // 255 is fully opaque.
        progressRing.alpha = 255;
        progressDrawable.start();
        return rootView;
    }

    public static void dismissLoading() {
        if (current != null) {
            // Errors while dismissing are ignored.
            try {
                current.dismiss();
            } catch (Throwable e) {
            }
            // Cleared even if dismiss threw, so a later call does nothing.
            current = null;
        }

    }
}
