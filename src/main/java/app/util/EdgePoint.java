/*
 * Mutable float point. ScanUtils stores crop corners in it as fractions of the image width and
 * height.
 */
package app.util;

import androidx.annotation.Nullable;

public class EdgePoint {
    public float x;
    public float y;

    public EdgePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static final EdgePoint ZERO = new EdgePoint(0, 0);

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof EdgePoint) {
            EdgePoint ep2 = (EdgePoint) obj;
            // Exact float equality, with no tolerance, so corners that differ by rounding are
            // unequal.
            return this.x == ep2.x && this.y == ep2.y;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x == 0f ? 0f : x) * 31 + Float.floatToIntBits(y == 0f ? 0f : y);
    }

    @Override
    public String toString() {
        return "EdgePoint{x=" + x + ", y=" + y + '}';
    }
}
