/*
 * Bitmap helpers the screens share: writing a bitmap to a JPEG, PNG or WebP file, decoding files,
 * bytes and resources scaled down, drawing views into bitmaps, cropping, rounding and stacking
 * bitmaps. The save methods report success; the decode methods return null for a file that does
 * not decode.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obmeren.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BitmapUtils {

    public static boolean saveAsJpeg(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * A smaller JPEG for sharing and PDFs: quality 60 instead of 100.
     */
    public static boolean saveAsCompressedJpeg(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.JPEG, 60);
    }

    public static boolean saveAsPng(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    public static boolean saveAsWebp(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.WEBP, 100);
    }

    private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Decodes the file so that neither side exceeds maxSide, keeping the aspect ratio.
     */
    public static Bitmap decodeFileToMaxSide(String path, int maxSide) {
        return decodeScaledFile(path, maxSide, maxSide);
    }

    /**
     * Decodes the file to fit within maxWidth x maxHeight, keeping the aspect ratio. A smaller
     * image is returned at its own size. A power-of-two sample size keeps memory low while
     * decoding.
     */
    public static Bitmap decodeScaledFile(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        float scale = Math.min(maxWidth * 1f / options.outWidth, maxHeight * 1f / options.outHeight);
        int width = Math.round(options.outWidth * scale);
        int height = Math.round(options.outHeight * scale);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(scale);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || scale >= 1) {
            return bitmap;
        }
        return scale(bitmap, width, height);
    }

    /**
     * Decodes the file scaled to the given width, keeping the aspect ratio.
     */
    public static Bitmap decodeFileToWidth(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(width * 1f / options.outWidth);
        return scaleToWidth(BitmapFactory.decodeFile(path, options), width);
    }

    /**
     * Decodes camera bytes with a width no larger than maxWidth. filter smooths the scaling.
     */
    public static Bitmap decodeByteArrayScaled(byte[] data, int maxWidth, boolean filter) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        int height = Math.round(bitmap.getHeight() * maxWidth * 1f / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, filter);
    }

    public static Bitmap decodeResourceToWidth(int resId, int width) {
        return scaleToWidth(BitmapFactory.decodeResource(App.context.getResources(), resId), width);
    }

    private static int sampleSize(float scale) {
        int sample = 1;
        while (scale * sample * 2 <= 1) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        return scale(bitmap, width, Math.round(bitmap.getHeight() * width * 1f / bitmap.getWidth()));
    }

    /**
     * Draws the view as it is laid out now into a new bitmap of the view's size.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the whole content of a scrolling container, including the part scrolled out of sight,
     * on a white background.
     */
    public static Bitmap scrollViewToBitmap(ViewGroup scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * The bitmap the image view shows, or null when it shows none.
     */
    public static Bitmap getBitmapFromImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * The left and top gap between the view's edges and the drawn image (the letterbox of a
     * centred image), counting the view's padding when withPadding is set.
     */
    public static int[] getImageOffset(ImageView imageView, boolean withPadding) {
        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);
        int x = Math.round(values[Matrix.MTRANS_X]);
        int y = Math.round(values[Matrix.MTRANS_Y]);
        if (withPadding) {
            x += imageView.getPaddingLeft();
            y += imageView.getPaddingTop();
        }
        return new int[]{x, y};
    }

    /**
     * Keeps the top rows of the bitmap, height of them at most.
     */
    public static Bitmap cropTop(Bitmap bitmap, int height) {
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.max(1, Math.min(height, bitmap.getHeight())));
    }

    /**
     * Cuts the largest centred part of the bitmap that has the aspect ratio width : height.
     */
    public static Bitmap cropCenter(Bitmap bitmap, int width, int height) {
        float ratio = width * 1f / height;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w * 1f / h > ratio) {
            w = Math.round(h * ratio);
        } else {
            h = Math.round(w / ratio);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }

    /**
     * The centred square of the bitmap inside a circle, transparent outside it.
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        Path circle = new Path();
        circle.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
        return clipToPath(square, circle);
    }

    /**
     * The part of the bitmap inside the path, cut to the path's bounds and transparent outside
     * the path.
     */
    public static Bitmap clipToPath(Bitmap bitmap, Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(Math.max(1, Math.round(bounds.width())), Math.max(1, Math.round(bounds.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-bounds.left, -bounds.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Rounds the corners with the given radius in pixels; the corners become transparent.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        return round(bitmap, radius, 0);
    }

    /**
     * Rounds the corners with a radius that is the given share of the shorter side, as card
     * corners are (0.0589 of an ID card's height).
     */
    public static Bitmap roundCornersByRatio(Bitmap bitmap, float ratio) {
        return round(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) * ratio, 0);
    }

    /**
     * Rounds the corners and draws a white border along them, a fifth of the radius wide, for
     * thumbnails.
     */
    public static Bitmap roundCornersWithBorder(Bitmap bitmap, int radius) {
        return round(bitmap, radius, Math.max(1, radius / 5f));
    }

    private static Bitmap round(Bitmap bitmap, float radius, float border) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (border > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(border);
            stroke.setColor(Color.WHITE);
            rect.inset(border / 2, border / 2);
            canvas.drawRoundRect(rect, radius, radius, stroke);
        }
        return result;
    }

    /**
     * A soft blur for backgrounds: the bitmap is shrunk to an eighth and scaled back up with
     * filtering.
     */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        Bitmap small = scale(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
        return scale(small, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Draws overlay over a copy of base, both from the top-left corner.
     */
    public static Bitmap overlayBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(overlay, 0, 0, null);
        return result;
    }

    /**
     * Stacks the bitmaps from top to bottom, left-aligned on a white background as wide as the
     * widest.
     */
    public static Bitmap concatVertically(List<Bitmap> bitmaps) {
        int width = 0;
        int height = 0;
        for (Bitmap b : bitmaps) {
            width = Math.max(width, b.getWidth());
            height += b.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap b : bitmaps) {
            canvas.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
        return result;
    }

    /**
     * Stacks top over bottom and writes the JPEG into the temp folder under fileName (a random
     * name when it is empty). Returns the file's path, or "" when it could not be written.
     */
    public static String mergeAndSave(Bitmap top, Bitmap bottom, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = UUID.randomUUID() + ".jpeg";
        }
        String path = new File(FileStorage.getTempDir(), fileName).getAbsolutePath();
        return saveAsJpeg(concatVertically(Arrays.asList(top, bottom)), path) ? path : "";
    }

    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
