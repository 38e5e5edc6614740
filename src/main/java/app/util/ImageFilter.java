/*
 * Bitmap filters. Sepia and colour inversion are done pixel by pixel in Java, while cleaning and
 * enhancement are handed to TfLiteImageCleaner and ImageEnhancer through OpenCV Mat conversions.
 * Each filter returns a new bitmap. The per-pixel filters produce RGB_565 output, which drops
 * alpha and some colour precision, while the Mat-based filters produce ARGB_8888.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.obmeren.App;
import com.simage.opencv.ImageEnhancer;
import com.simage.opencv.TfLiteImageCleaner;

import org.opencv.core.Mat;

public class ImageFilter {
    private static final String TAG = "FilterUtil";
    /**
     * Each output channel is a weighted mix of the input's red, green and blue, clamped to 255.
     * Pure white (255,255,255) gives 344, 306 and 238, so red and green clamp to 255 and blue
     * stays 238.
     */
    public static Bitmap toSepia(Bitmap inputImage) {
        int width, height;
        height = inputImage.getHeight();
        width = inputImage.getWidth();
        Log.i("OldFilter", "width=" + width + "; height=" + height);
        Bitmap bmpReturn = Bitmap.createBitmap(width,height,Bitmap.Config.RGB_565);

        int r, g, b, pixel, r1=0,g1=0,b1=0;
        int pixels[] = new int[width * height];

        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);

        for(int y=0; y<height; y++) {
            for(int x=0; x<width; x++) {
                int index = y*width + x;
                pixel = pixels[index];
                r = Color.red(pixel);
                g = Color.green(pixel);
                b = Color.blue(pixel);

                r1 = (int) ((double)r*(double)0.393 + (double)g*(double)0.769 + (double)b*(double)0.189);
                g1 = (int) ((double)r*(double)0.349 + (double)g*(double)0.686 + (double)b*(double)0.168);
                b1 = (int) ((double)r*(double)0.272 + (double)g*(double)0.534 + (double)b*(double)0.131);
                if(r1>255){
                    r1=255;
                }
                if(g1>255){
                    g1=255;
                }
                if(b1>255){
                    b1=255;
                }
                // Alpha is forced to 255, so transparent pixels become opaque.
                pixel = Color.argb(255, r1, g1, b1);
                pixels[index] = pixel;
            }
        }
        bmpReturn.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmpReturn;
    }

    /**
     * Converts the bitmap to a Mat and lets the cleaner write into a second Mat. The output bitmap
     * takes its size from that result Mat, not from the input. The logged duration is in whole
     * seconds because integer division truncates it.
     */
    public static Bitmap cleanImage(Bitmap inputImage) {
        long startTime = System.currentTimeMillis();
        TfLiteImageCleaner imageCleaner = TfLiteImageCleaner.getInstance(App.context);
        Mat srcMat = new Mat();
        Mat bmpReturn = new Mat();
        org.opencv.android.Utils.bitmapToMat(inputImage, srcMat);
        imageCleaner.clean(srcMat,bmpReturn,null,null);
        Bitmap outBitmap = Bitmap.createBitmap(bmpReturn.width(), bmpReturn.height(), Bitmap.Config.ARGB_8888);
        org.opencv.android.Utils.matToBitmap(bmpReturn, outBitmap);
        srcMat.release();
        bmpReturn.release();
        ScanLog.logWithTag(TAG, "clean use second="+((System.currentTimeMillis() - startTime)/1000));
        return outBitmap;
    }

    public static Bitmap invertColors(Bitmap sampleImage) {
        int width = sampleImage.getWidth();
        int height = sampleImage.getHeight();

        int[] pixels = new int[width*height];
        sampleImage.getPixels(pixels, 0, width, 0, 0, width, height);


        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pixel = i * width + j;
                // The first step rebuilds the pixel with alpha 255 and the same RGB. The second
                // subtracts each channel from 255, so 0xFF102030 becomes 0xFFEFDFCF.
                pixels[pixel] = ((((pixels[pixel] >> 16) & 0xFF) << 16) | 0xFF << 24) |
                        ((((pixels[pixel] >> 8) & 0xFF) << 8) | (pixels[pixel] & 0xFF));
                pixels[pixel] = ((255 - ((pixels[pixel] & 0xff0000) >>> 16)) << 16) + (0xFF << 24) +
                        ((255 - ((pixels[pixel] & 0xff00) >>> 8)) << 8) + ((255 - (pixels[pixel] & 0xff)));
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    /**
     * Uses the same Mat round trip as cleanImage, passing 0 as the enhancer's third argument. The
     * output size comes from the enhanced Mat.
     */
    public static Bitmap enhanceImage(Bitmap inputImage) {
        ImageEnhancer imageEnhancer = ImageEnhancer.getInstance();
        Mat srcMat = new Mat();
        Mat bmpReturn = new Mat();
        org.opencv.android.Utils.bitmapToMat(inputImage, srcMat);
        imageEnhancer.enhance(srcMat,bmpReturn,0,null,null);
        Bitmap outBitmap = Bitmap.createBitmap(bmpReturn.width(), bmpReturn.height(), Bitmap.Config.ARGB_8888);
        org.opencv.android.Utils.matToBitmap(bmpReturn, outBitmap);
        srcMat.release();
        bmpReturn.release();
        return outBitmap;
    }
}
