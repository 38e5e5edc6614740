/*
 * Produces a zoom-like effect around a centre point. Inside a circle of radius strength, each
 * output pixel copies one source pixel. That pixel is found by dividing its offset from the centre
 * by radius and scaling by its distance over samplePoints. Pixels outside the circle are copied
 * unchanged. Reads come from the unmodified source array and writes go to a separate array, so no
 * result feeds into a later pixel.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class RadialBlurFilter {

    // 径向模糊实现
    static public Bitmap applyRadialBlur(Bitmap bitmap, float strength, int centerX, int centerY, float radius, boolean rgb565)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[]	pixels = new int[width * height];
        int[]	pixelsRaw = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int r = 0,g = 0,b = 0;
        // Integer quotient; for example, strength 100 and radius 2 give 50.
        int samplePoints =  (int) (strength/ radius);

        for(int i=0;i<height;i++)
        {
            for(int j=0 ;j<width;j++)
            {
                int color = pixels[i*width + j];

                r = Color.red(color);
                g = Color.green(color);
                b = Color.blue(color);

                int dx = centerX - j;
                int dy = centerY - i;

                int distance = dx*dx + dy*dy;
                if (distance<strength*strength){
                    double k = Math.sqrt(distance)/samplePoints;

                    // Example with centre (150, 150), strength 100 and radius 2, so samplePoints
                    // is 50. Pixel (210, 150) has distance 3600, so k = 60 / 50 = 1.2. Its offset
                    // 60 / 2 = 30, times 1.2 = 36, so it copies source x 186 on row 150.
                    int xx = (int) ((int) ((j - centerX) / radius) * k) + centerX;
                    int yy = (int) ((int) ((i - centerY) / radius) * k) + centerY;

                    int newRGB = pixels[yy * width + xx];
                    r = Color.red(newRGB);
                    g = Color.green(newRGB);
                    b = Color.blue(newRGB);

                    // Color.red, green and blue already return 0–255, so the clamps leave the
                    // values as they are, and the copied pixel is rebuilt with full alpha.
                    pixelsRaw[i*width+j] = Color.rgb(Math.min(255, Math.max(0, r)), Math.min(255, Math.max(0, g)), Math.min(255, Math.max(0, b)));
                }else{
                    pixelsRaw[i*width+j] = pixels[i*width+j];
                }
            }
        }

        // create bitmap
        Bitmap reBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pixelsRaw, 0, width, 0, 0, width, height);
        return reBitmap;
    }

    //取得图片中心点作为模糊中心点
    public static Bitmap applyCenteredBlur(Bitmap bitmap, boolean rgb565) {
        // For a 300×300 image the centre is (150, 150) and strength is min(100, 100) = 100, so the
        // effect covers a circle reaching two thirds of the way to the nearer edge.
        int centerX=bitmap.getWidth()/2;
        int centerY=bitmap.getHeight()/2;
        return applyRadialBlur(bitmap, Math.min(centerX*2/3, centerY*2/3), centerX, centerY, 2, rgb565);
    }

}
