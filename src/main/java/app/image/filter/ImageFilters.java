/*
 * Maps a filter type number to one of the effect classes in this package and returns the bitmap
 * that filter produces. Every branch passes on the same rgb565 flag, which the filters use to
 * choose the output pixel format. Numbers with no case, including TYPE_NONE, hit the default
 * branch and get back the input object itself.
 */
package app.image.filter;

import android.graphics.Bitmap;

public class ImageFilters {

    /**
     * Matches no case, so applyFilter returns the bitmap it was given.
     */
    public static final int TYPE_NONE = -1;
    /**
     * Case 1 runs the desaturate filter; the sepia filter is reached through type 5. The constants
     * and the case labels are separate literals, so changing one does not move the other.
     */
    public static final int TYPE_SEPIA = 1;
    public static final int TYPE_THRESHOLD = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;


    /**
     * Types without a case return the very same object as the input. A caller that recycles the
     * input after filtering must therefore first check whether the result is that same instance.
     */
    static public Bitmap applyFilter(Bitmap bitmap, int type, boolean rgb565) {
        Bitmap copyBitmap = bitmap;
        switch (type) {
            case 1: {
                copyBitmap = DesaturateFilter.applyDesaturate(bitmap, rgb565);
                break;
            }
            case 2: {
                copyBitmap = ThresholdFilter.applyThreshold(bitmap, rgb565);
                break;
            }
            case 3: {
                copyBitmap = Type3Filter.apply(bitmap, rgb565);
                break;
            }
            case 4: {
                copyBitmap = Type4Filter.apply(bitmap, rgb565);
                break;
            }
            case 5: {
                copyBitmap = SepiaFilter.applySepia(bitmap, rgb565);
                break;
            }
            case 6: {
                copyBitmap = ContrastFilter.applyContrast(bitmap, rgb565);
                break;
            }
            case 7: {
                copyBitmap = CurveFilter.applyColorCurve(bitmap, rgb565);
                break;
            }
            case 8: {
                copyBitmap = VignetteFilter.applyVignette(bitmap, rgb565);
                break;
            }
            case 9: {
                copyBitmap = ImageFilter.applyGrayscale(bitmap, rgb565);
                break;
            }
            case 10: {
                copyBitmap = ScrambleFilter.applyScramble(bitmap, rgb565);
                break;
            }
            case 11: {
                copyBitmap = InvertFilter.applyInvert(bitmap, rgb565);
                break;
            }
            case 12: {
                copyBitmap = GlowFilter.applyGlow(bitmap, rgb565);
                break;
            }
            case 13: {
                copyBitmap = VintageFilter.applyVintage(bitmap, rgb565);
                break;
            }
            case 14: {
                copyBitmap = RadialBlurFilter.applyCenteredBlur(bitmap, rgb565);
                break;
            }
            // copyBitmap still points at the input here, which is what gets returned.
            default:
                break;
        }

        return copyBitmap;
    }

}
