/*
 * Pixel-level color tools for Bitmaps. One recolors every near-black pixel in a copy of the image;
 * the other finds the most common pixel value. Both read the whole image into an int array and
 * count each distinct ARGB value in a HashMap before deciding anything. Work and memory therefore
 * grow with pixel count and the number of distinct colors.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BitmapColorReplacer {

    /**
     * Works on a mutable copy, so originalBitmap is left unchanged. A color counts as dark when
     * its RGB distance to black is under 80: (30, 40, 50) lies at about 70.7 and is replaced,
     * while (50, 50, 50) at about 86.6 is kept. The distance test ignores alpha, but the
     * replacement writes colorToReplace in full, alpha included.
     */
    public static Bitmap replaceDarkPixels(Bitmap originalBitmap, int colorToReplace) {

        Bitmap bitmap = originalBitmap.copy(originalBitmap.getConfig(), true);

        // 获取位图的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 获取位图的像素数组
        int[] pixels = new int[width * height];
        // getPixels with stride width fills the array row by row, so the pixel at (x, y) sits at
        // index y * width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 获取颜色统计
        Map<Integer, Integer> colorsCount = new HashMap<>();
        for (int i = 0; i < pixels.length; i++) {
            int curentColor = pixels[i];
            if (colorsCount.containsKey(curentColor)) {
                colorsCount.put(curentColor, colorsCount.get(curentColor) + 1);
            } else {
                colorsCount.put(curentColor, 1);
            }
        }
        // 找出颜色总量的最大值
        int maxColorCount = -1;
        for (Map.Entry<Integer, Integer> entry : colorsCount.entrySet()) {
            int color = entry.getKey();
            int count = entry.getValue();
            if (count > maxColorCount) {
                maxColorCount = count;
            }
        }

        // 遍历颜色，判断是否是深色
        Map<Integer, Integer> darkColorsMap = new HashMap<>();
        // Deciding per distinct color rather than per pixel means each distance is computed once,
        // however many pixels share that color.
        for (Map.Entry<Integer, Integer> entry : colorsCount.entrySet()) {
            double diff = colorDistance(entry.getKey(), Color.BLACK);
            if (diff < 80) {
                darkColorsMap.put(entry.getKey(), 1);
            }
            Log.i("qglogBitmap", "color count=" + entry.getValue() + " diff=" + diff);
        }
        // 将符合条件的像素颜色替换为指定颜色
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            if (darkColorsMap.get(color) != null) {
                pixels[i] = colorToReplace;
            }
        }

        // 将修改后的像素数组应用到新位图上
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }


    /**
     * Plain Euclidean distance over red, green and blue, ranging from 0 up to about 441.7 for
     * black against white.
     */
    private static double colorDistance(int c1, int c2) {
        int r1 = Color.red(c1);
        int g1 = Color.green(c1);
        int b1 = Color.blue(c1);

        int r2 = Color.red(c2);
        int g2 = Color.green(c2);
        int b2 = Color.blue(c2);

        return Math.sqrt(Math.pow(r1 - r2, 2) + Math.pow(g1 - g2, 2) + Math.pow(b1 - b2, 2));
    }

    /**
     * Returns the ARGB value with the highest count. On a tie, the first value met in HashMap
     * iteration wins, and that order is not defined.
     */
    public static int getMostFrequentColor(Bitmap bitmap) {
        // 获取位图的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 获取颜色统计
        Map<Integer, Integer> colorsCount = new HashMap<>();
        for (int i = 0; i < pixels.length; i++) {
            int curentColor = pixels[i];
            if (colorsCount.containsKey(curentColor)) {
                colorsCount.put(curentColor, colorsCount.get(curentColor) + 1);
            } else {
                colorsCount.put(curentColor, 1);
            }
        }
        // 找出颜色总量的最大值
        int maxColor = -1;
        int maxColorCount = -1;
        for (Map.Entry<Integer, Integer> entry : colorsCount.entrySet()) {
            int color = entry.getKey();
            int count = entry.getValue();
            if (count > maxColorCount) {
                maxColorCount = count;
                maxColor = color;
            }
        }
        return maxColor;
    }
}
