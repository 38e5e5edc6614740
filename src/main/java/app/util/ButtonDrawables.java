/*
 * Builds press-feedback backgrounds. Each factory returns a StateListDrawable that shows a tinted
 * CircleDrawable or CapsuleDrawable of the given size while pressed, and a no-argument
 * CircleDrawable otherwise.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.ui.progress.CapsuleDrawable;
import app.ui.progress.CircleDrawable;

public class ButtonDrawables {

    /**
     * StateListDrawable uses the first state set that matches. The pressed entry must therefore be
     * added before the empty set, which matches every state; in the reverse order the pressed look
     * would never show.
     */
    public static Drawable createWhitePressDrawable(int width, int height) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(
                new int[]{android.R.attr.state_pressed},
                new CircleDrawable(Color.parseColor("#4dffffff"), width, height));
        drawable.addState(
                new int[]{},
                new CircleDrawable());
        return drawable;
    }

    public static Drawable createBluePressDrawable(int width, int height) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(
                new int[]{android.R.attr.state_pressed},
                new CircleDrawable(Color.parseColor("#334495FC"), width, height));
        drawable.addState(
                new int[]{},
                new CircleDrawable());
        return drawable;
    }

    /**
     * The only factory whose pressed layer is a CapsuleDrawable; its idle layer is the same
     * CircleDrawable the others use.
     */
    public static Drawable createWhiteRoundPressDrawable(int width, int height) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(
                new int[]{android.R.attr.state_pressed},
                new CapsuleDrawable(Color.parseColor("#4dffffff"), width, height));
        drawable.addState(
                new int[]{},
                new CircleDrawable());
        return drawable;
    }

    /**
     * Builds the same layers, with the same tint, as createBluePressDrawable.
     */
    public static Drawable createBlueRoundPressDrawable(int width, int height) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(
                new int[]{android.R.attr.state_pressed},
                new CircleDrawable(Color.parseColor("#334495FC"), width, height));
        drawable.addState(
                new int[]{},
                new CircleDrawable());
        return drawable;
    }
}
