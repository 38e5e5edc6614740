/*
 * Estimates how red an NV21 camera frame is. sumRed converts every pixel to RGB with fixed-point
 * integer arithmetic and adds up the 0 to 255 red values, and averageRed divides that total by the
 * pixel count to give a mean red level for the frame.
 */
package app.util;

public abstract class YuvColorUtils {
    // Converts an NV21 frame to RGB pixel by pixel and sums the red channel
    private  static  int sumRed(byte[] data, int width, int height) {
        if (data == null){
            return 0;
        }
        int y, u, v;
        int r, g, b;
        int rgb;
        int y1192;
        int yIndex = 0;
        // The interleaved chroma plane starts right after the width*height luma bytes.
        int uvIndex = width * height;
        int   sum = 0;
        for (int j = 0; j < height; j++) {
            // Each chroma row serves two luma rows: rows 0 and 1 both start at width*height, and
            // rows 2 and 3 start at width*height+width.
            uvIndex = (j >> 1) * width + width * height;
            u = 0;
            v = 0;
            for (int i = 0; i < width; i++) {
                // data must hold width*height luma bytes followed by the chroma rows, or indexing
                // throws ArrayIndexOutOfBoundsException.
                y = (0xff & ((int) data[yIndex])) - 16;
                if (y < 0)
                    y = 0;
                // One V,U byte pair is read at every even column and reused for the next odd
                // column, so two horizontal neighbours share chroma.
                if ((i & 1) == 0) {
                    v = (0xff & data[uvIndex++]) - 128;
                    u = (0xff & data[uvIndex++]) - 128;
                }
                y1192 = 1192 * y;
                r = (y1192 + 1634 * v);
                g = (y1192 - 833 * v - 400 * u);
                b = (y1192 + 2066 * u);
                // Clamping to 0..262143 keeps 18 bits, and the shifts below take the top 8 bits of
                // each channel. Example: luma byte 235 with neutral chroma gives y=219, r=261048,
                // and red=261048>>10=254.
                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
                rgb = ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff) | (0xff << 24);
                int red = (rgb >> 16) & 0xFF; // 提取红色分量（0-255）
                sum += red;
                yIndex++;
            }
        }
        return sum;
    }

    public static int averageRed(byte[] data, int width, int height) {
        if (data == null) return 0;
        // Integer division truncates the result, and a width or height of 0 throws
        // ArithmeticException. The int sum adds at most 255 per pixel, so it fits for frames up to
        // about 8.4 million pixels.
        return sumRed(data,width,height)/(width*height);
    }
}
