/*
 * Composites a subject over a new background by alpha blending. A bitmap the size of
 * originalBitmap is painted with a solid colour or a vertical gradient, and all three images are
 * turned into OpenCV Mats. Each pixel then becomes mask * original + (1 - mask) * background, with
 * the mask taken from humanBitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

public class ImageBlender {


    /**
     * 将两张图片混合成背景图片
     *
     * @param backgroundColor - 背景色，渐变色用"@"分隔
     * @param originalBitmap  - 原始图片
     * @param humanBitmap     - 抠图蒙版图片
     * @return 混合后的图片
     */
    public static Bitmap blendBitmaps(String backgroundColor, Bitmap originalBitmap, Bitmap humanBitmap) {

        Bitmap backgroundBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);


        // 创建背景，
        if (backgroundColor.contains("@")) {
            // 渐变色
            String[] colors = backgroundColor.split("@");
            String colorStart = colors[0];
            String colorEnd = colors[1];
            Canvas canvas = new Canvas(backgroundBitmap);
            LinearGradient gradient = new LinearGradient(
                    backgroundBitmap.getWidth() / 2, 0, backgroundBitmap.getWidth() / 2, backgroundBitmap.getHeight(),
                    Color.parseColor(colorStart),
                    Color.parseColor(colorEnd),
                    Shader.TileMode.REPEAT
            );
            Paint paint = new Paint();
            paint.setShader(gradient);
            canvas.drawRect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), paint);
        } else {
            // 纯色
            Canvas colorCanvas = new Canvas(backgroundBitmap);
            colorCanvas.drawColor(Color.parseColor(backgroundColor));
        }

        // 创建mat
        Mat originalMat = new Mat();
        Mat humanMat = new Mat();
        Mat backgroundMat = new Mat();

        // 图像转换为Mat
        Utils.bitmapToMat(originalBitmap, originalMat);
        // humanBitmap must match originalBitmap in size, because Core.multiply needs operands of
        // equal size.
        Utils.bitmapToMat(humanBitmap, humanMat);
        Utils.bitmapToMat(backgroundBitmap, backgroundMat);

        originalMat.convertTo(originalMat, CvType.CV_32FC3);
        backgroundMat.convertTo(backgroundMat, CvType.CV_32FC3);
        // Only the mask is divided by 255, which turns it into a 0..1 weight; original and
        // background keep their 0..255 values.
        humanMat.convertTo(humanMat, CvType.CV_32FC3, 1.0 / 255);

        // 创建混合图像
        Mat blendedMat = Mat.zeros(originalMat.size(), originalMat.type());
        // Order matters: original is weighted by the mask before the next two lines overwrite
        // humanMat in place with 1 - mask. Example: mask 128 gives about 0.502, so original 200
        // and background 100 blend to about 100.4 + 49.8, roughly 150.
        Core.multiply(humanMat, originalMat, originalMat);
        Core.multiply(humanMat, Scalar.all(-1), humanMat);
        Core.add(humanMat, Scalar.all(1), humanMat);
        Core.multiply(backgroundMat, humanMat, backgroundMat);
        Core.add(originalMat, backgroundMat, blendedMat);

        // 将混合后的图像转换为Bitmap对象
        blendedMat.convertTo(blendedMat, CvType.CV_8UC4);
        Bitmap colorAddedBitmap = Bitmap.createBitmap(blendedMat.width(), blendedMat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(blendedMat, colorAddedBitmap);

        originalMat.release();
        humanMat.release();
        backgroundMat.release();
        blendedMat.release();
        backgroundBitmap.recycle();

        return colorAddedBitmap;
    }
}
