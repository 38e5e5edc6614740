/*
 * Computes the area enclosed by a polygon given as an ordered vertex list.
 */
package app.util;

import android.graphics.PointF;

import java.util.List;

public class PolygonUtils {
    /**
     * Shoelace formula with wrap-around: the square (0,0),(2,0),(2,2),(0,2) sums to 8, which
     * halves to 4. abs makes the winding direction irrelevant.
     */
    public static double calcPolygonArea(List<PointF> points) {
        double area = 0;
        for (int i = 0; i < points.size(); i++) {
            area = area + (points.get(i).x * points.get((i + 1) % points.size()).y - points.get((i + 1) % points.size()).x * points.get(i)
                    .y);
        }
        area = Math.abs(area / 2.0);
        return area;
    }
}
