/*
 * Holds fixed ratio and offset pairs. Edge and corner share one pair of values, and width and
 * height share another.
 */
package app.prefs;

public class ScanTuning {

    public static final float edgeRatio = 1.4666f;
    public static final float edgeOffset = 0.0666f;

    public static final float cornerRatio = 1.4666f;
    public static final float cornerOffset = 0.0666f;

    public static final float widthRatio = 1.5715f;
    public static final float widthOffset = 0.0589f;

    public static final float heightRatio = 1.5715f;
    public static final float heightOffset = 0.0589f;

}
