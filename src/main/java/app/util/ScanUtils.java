/*
 * Static helpers used across the scanner: opening web pages and app-store listings through intents
 * started from the shared App.context, pixel and screen conversions, keyboard and click-animation
 * helpers, and document cropping. Crop corners are stored as fractions of the image size.
 * savePoints writes them beside each image and loadPoints reads them back. cropDocument or
 * cropDocumentByRatio turns them into pixel corners and an output size, then hands off to
 * warpPerspective for the OpenCV perspective transform. File helpers find and remove the per-image
 * files spread across the FileStorage directories.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;

import app.prefs.UseType;
import app.prefs.ScanState;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FileUtils;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ScanUtils {
    public static final Random random = new Random();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
     * context, not an Activity. startActivity is not wrapped, so a URL no app can handle throws to
     * the caller.
     */
    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    /**
     * Uses protoConstants.user_url unless the channel check is true, in which case a fixed
     * channel-specific terms page replaces it.
     */
    public static void openUserAgreement() {
        String ZXZX = protoConstants.user_url;
        if (ChannelUtil.isHuaweiChannel()) {
            ZXZX = "https://docs.app.example/legal/term-user-huawei.html";
        }
        openUrl(ZXZX);
    }

    public static void openMembershipAgreement() {
        String url = "https://docs.app.example/legal/membership-agreement.html";
        openUrl(url);
    }

    /**
     * Always returns false, so callers never take their disabled branch.
     */
    public static boolean isFeatureDisabled() {
        return false;
    }

    /**
     * Divides by the system display density and adds 0.5 before truncating, which rounds to
     * nearest: 31 px at density 2.0 gives 15.5 + 0.5, so 16.
     */
    public static int pxToDp(double pxVal) {
        float dpVal = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxVal / dpVal + 0.5);
    }

    /**
     * Rotating by 90 degrees swaps width and height in the returned bitmap, and filtering smooths
     * the resampling. Null input returns null; rotateBitmapLeft behaves the same way.
     */
    public static Bitmap rotateBitmapRight(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotateBitmapLeft(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes x and y of each point on alternate lines, eight lines for four corners, into a
     * sibling ".point" file. Its name is the image name up to the first dot, so "/d/img.v1.jpg"
     * maps to "/d/img.point". A failed write is only printed. The name must contain a dot.
     */
    public static void savePoints(String path, EdgePoint[] points) {
        if (points == null) {
            return;
        }
        File file = new File(path);
        String lastn = file.getName();
        lastn = lastn.substring(0, lastn.indexOf("."));
        File filePoint = new File(file.getParentFile(), lastn + ".point");
        List<String> dataList = new ArrayList<>();

        for (EdgePoint point : points) {
            dataList.add(point.x + "");
            dataList.add(point.y + "");
        }

        try {
            FileUtils.writeLines(filePoint, dataList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shrinks only when both sides exceed their limits, and divides by the smaller ratio to keep
     * the aspect. 4000x3000 with limits 1000x1000 has ratios 4 and 3; dividing by 3 gives
     * 1333x1000, so one side meets its limit and the other stays above. Null becomes a 1x1 bitmap,
     * so the result is never null.
     */
    public static Bitmap scaleDownBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            if (bitmap.getWidth() > maxWidth && bitmap.getHeight() > maxHeight) {
                final float widthRatio = bitmap.getWidth() * 1f / maxWidth;
                final float heightRatio = bitmap.getHeight() * 1f / maxHeight;
                float ratio = Math.min(widthRatio, heightRatio);
                int width = (int) (bitmap.getWidth() / ratio);
                int height = (int) (bitmap.getHeight() / ratio);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }
        return bitmap;
    }

    /**
     * Under gesture navigation, real metrics give the full display height. Otherwise getMetrics is
     * used, which can leave out system decoration areas. getScreenWidth always uses getMetrics.
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) App.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (NavBarUtils.isGestureNavigation(App.context)) {
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
        } else {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) App.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Focus and the show request run on the main thread 500 ms later, and the EditText stays
     * referenced until then.
     */
    public static void showKeyboardDelayed(EditText editText) {
        mainHandler.postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) App.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 500);
    }

    /**
     * Tries the store's search deep link pinned to its package. If startActivity throws, falls
     * back to openHuaweiMarket and returns its result.
     */
    private static boolean openHonorMarket() {
        boolean result;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("honormarket://search?id=" + App.context.getPackageName()));
            intent.setPackage("com.hihonor.appmarket");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            result = openHuaweiMarket();
        }
        return result;
    }

    /**
     * Any Throwable, such as the store app being absent, gives false so the caller can fall back
     * to the generic store link.
     */
    public static boolean openHuaweiMarket() {
        try {
            Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
            intent.setPackage("com.huawei.appmarket");
            intent.putExtra("APP_PACKAGENAME", App.context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * True only for non-empty strings whose characters are all digits. isDigitsOnly uses
     * Character.isDigit, so non-ASCII digits also pass.
     */
    public static boolean isNumeric(String str) {
        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires exactly 11 digits with a leading "1". A 10-digit string, or one starting with "2",
     * returns false.
     */
    public static boolean isMobileNumber(String str) {
        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str) && str.length() == 11 && str.startsWith("1")) {
            return true;
        }
        return false;
    }

    /**
     * Scales both axes 1 to 0.8 to 1 over 200 ms. callback must not be null, because it is called
     * from onAnimationEnd, which also fires if the animation is cancelled.
     */
    public static void playClickAnimation(View view, AnimationCallback callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.8f, 1f).setDuration(200);
        animator.addUpdateListener(valueAnimator -> {
            float f = (Float) valueAnimator.getAnimatedValue();
            view.setScaleX(f);
            view.setScaleY(f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                callback.call();
            }
        });
        animator.start();
    }

    /**
     * Signed difference, in degrees, of the directions from center to p1 and to p2, not
     * normalized. Center (0,0), p1 (0,10) and p2 (10,0) give 90 - 0 = 90. Swapping p1 and p2 gives
     * -90, so callers take the absolute value.
     */
    public static float angleBetween(Point center, Point p1, Point p2) {
        double angle = Math.atan2(p1.y - center.y, p1.x - center.x) - Math.atan2(p2.y - center.y, p2.x - center.x);
        return (float) Math.toDegrees(angle);
    }

    @FunctionalInterface
    public interface AnimationCallback {
        void call();
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever view in the window has
     * focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The source corners map in order to the output corners top-left, top-right, bottom-right and
     * bottom-left, so callers must pass them in that order. Every Mat is released before
     * returning, because each holds native memory outside the Java heap.
     */
    public static Bitmap warpPerspective(Bitmap src, int x0, int y0, int x1, int y1,
                                         int x2, int y2, int x3, int y3, int outWidth, int outHeight) {
        MatOfPoint2f srcMat = new MatOfPoint2f();
        srcMat.fromArray(new org.opencv.core.Point(x0, y0),
                new org.opencv.core.Point(x1, y1),
                new org.opencv.core.Point(x2, y2),
                new org.opencv.core.Point(x3, y3));

        final MatOfPoint2f dstMat = new MatOfPoint2f();
        dstMat.fromArray(
                new org.opencv.core.Point(0, 0),
                new org.opencv.core.Point(outWidth, 0),
                new org.opencv.core.Point(outWidth, outHeight),
                new org.opencv.core.Point(0, outHeight));

        final Mat perspectiveTransform = Imgproc.getPerspectiveTransform(srcMat, dstMat);
        final Mat out = new Mat();

        final Mat mat = new Mat();
        Utils.bitmapToMat(src, mat);
        Imgproc.warpPerspective(mat, out, perspectiveTransform, new Size(outWidth, outHeight));
        final Bitmap result = Bitmap.createBitmap(out.width(), out.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(out, result);
        srcMat.release();
        dstMat.release();
        perspectiveTransform.release();
        out.release();
        mat.release();
        return result;
    }

    /**
     * Points are fractions of the bitmap size and are scaled to pixels. The output width is the
     * span from the leftmost of p1 and p4 to the rightmost of p2 and p3. The output height is the
     * vertical span, multiplied by fixRatio. Both are then scaled by the smaller of width/newWidth
     * and height/newHeight, so the result fits the source size. A 1000x800 bitmap with a 500x400
     * span gives ratios 2 and 2, so the output is 1000x800.
     */
    public static Bitmap cropDocument(Bitmap bitmap, EdgePoint[] points, boolean needFix) {
        if (bitmap == null || points == null || points.length != 4) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Point p1 = new Point((int) (points[0].x * width), (int) (points[0].y * height));
        Point p2 = new Point((int) (points[1].x * width), (int) (points[1].y * height));
        Point p3 = new Point((int) (points[2].x * width), (int) (points[2].y * height));
        Point p4 = new Point((int) (points[3].x * width), (int) (points[3].y * height));

        // Stretch the height when the left-top corner angle deviates from a right angle
        float fixRatio = 1;
        if (needFix) {
            // The angle is measured at p4 between p1 and p3. Its distance from 90 is divided by
            // ScanState.scanScale and added to 1: 80 degrees with scanScale 100 gives 1.1.
            // Absolute angles above 180 leave fixRatio at 1.
            float angle = Math.abs(ScanUtils.angleBetween(p4, p1, p3));
            if (angle <= 90f) {
                fixRatio = (90f - angle) / ScanState.scanScale + 1;
            } else if (angle <= 180f) {
                fixRatio = (angle - 90f) / ScanState.scanScale + 1;
            }
        }

        int newWidth = Math.max(p2.x, p3.x) - Math.min(p1.x, p4.x);
        int newHeight = (int) ((Math.max(p3.y, p4.y) - Math.min(p1.y, p2.y)) * fixRatio);

        final float widthRatio = width * 1f / newWidth;
        final float heightRatio = height * 1f / newHeight;
        float ratio = Math.min(widthRatio, heightRatio);
        newWidth = (int) (newWidth * ratio);
        newHeight = (int) (newHeight * ratio);
        return warpPerspective(bitmap, p1.x, p1.y, p2.x, p2.y,
                p3.x, p3.y, p4.x, p4.y, newWidth, newHeight);
    }

    public static Bitmap cropDocumentFromFile(String path, EdgePoint[] points, boolean needFix) {
        return cropDocument(BitmapFactory.decodeFile(path), points, needFix);
    }

    /**
     * Height is taken from width with ratío as width over height: a 600 px span with ratío 0.75
     * gives 800. The same fit-to-source scaling as cropDocument follows.
     */
    public static Bitmap cropDocumentByRatio(Bitmap bitmap, EdgePoint[] points, float ratío) {
        if (bitmap == null || points == null || points.length != 4) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Point p1 = new Point((int) (points[0].x * width), (int) (points[0].y * height));
        Point p2 = new Point((int) (points[1].x * width), (int) (points[1].y * height));
        Point p3 = new Point((int) (points[2].x * width), (int) (points[2].y * height));
        Point p4 = new Point((int) (points[3].x * width), (int) (points[3].y * height));

        int newWidth = Math.max(p2.x, p3.x) - Math.min(p1.x, p4.x);
        int newHeight = (int) (newWidth / ratío);

        final float widthRatio = width * 1f / newWidth;
        final float heightRatio = height * 1f / newHeight;
        float ratio = Math.min(widthRatio, heightRatio);
        newWidth = (int) (newWidth * ratio);
        newHeight = (int) (newHeight * ratio);
        return warpPerspective(bitmap, p1.x, p1.y, p2.x, p2.y,
                p3.x, p3.y, p4.x, p4.y, newWidth, newHeight);
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, and then this
     * returns null before cropping.
     */
    public static Bitmap cropDocumentFileByRatio(String path, EdgePoint[] points, float ratío) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || points == null || points.length != 4) {
            return null;
        }
        return cropDocumentByRatio(bitmap, points, ratío);
    }

    /**
     * Deletes the file, or the directory with everything in it; a null or nonexistent path does
     * nothing.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
            file.delete();
        } else {
            file.delete();
        }
    }

    /**
     * Removes every stored variant of one image: the source and its ".point" file (same first-dot
     * rule as savePoints), the cropped copy, the filtered copy, the filter result and the
     * watermarked copy. For "a.jpg" these include "a.point" and "filter_a.jpg_a". fileName must
     * contain a dot.
     */
    public static void deleteFileArtifacts(String fileName) {
        File src = new File(FileStorage.getSrcDir(), fileName);
        File srcPoint = new File(FileStorage.getSrcDir(), fileName.substring(0, fileName.indexOf(".")) + ".point");
        File cropped = new File(FileStorage.getHandleDir(), fileName);
        File filtered = new File(FileStorage.getHandleFilterDir(), fileName);
        File filterResult = new File(FileStorage.getHandleFilterDir(), "filter_" + fileName + "_" + fileName.substring(0, fileName.indexOf(".")));
        File watermarked = new File(FileStorage.getWaterDir(), fileName);
        if (src.exists()) {
            src.delete();
        }
        if (srcPoint.exists()) {
            srcPoint.delete();
        }
        if (cropped.exists()) {
            cropped.delete();
        }
        if (filtered.exists()) {
            filtered.delete();
        }
        if (filterResult.exists()) {
            filterResult.delete();
        }
        if (watermarked.exists()) {
            watermarked.delete();
        }
    }

    /**
     * Always prints two decimals, so 3 becomes "3.00". The separator follows the default locale.
     */
    public static String formatTwoDecimals(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    /**
     * Adds 0.5 before truncating, which rounds to nearest: 10 dp at density 2.75 is 27.5, then 28.
     */
    public static int dpToPxInt(double dpVal) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((dpVal * density) + 0.5);
    }

    /**
     * The 0.5 is added without truncation, so 10 dp at density 2.0 returns 20.5.
     */
    public static float dpToPxFloat(float dpVal) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (dpVal * density) + 0.5f;
    }

    /**
     * Maps the UseType.getType() code to a fixed title, with an empty string for unlisted codes.
     * getType is called again for every comparison.
     */
    public static String getScanTypeTitle() {
        return UseType.getType() == 2 ? "表格识别" :
                UseType.getType() == 3 ? "万物识图" :
                UseType.getType() == 7 ? "文件扫描" :
                UseType.getType() == 32 ? "图片转PDF" :
                UseType.getType() == 1 ? "文字识别" :
                UseType.getType() == 4 ? "取词翻译" :
                UseType.getType() == 5 ? "证件识别" :
                UseType.getType() == 6 ? "证件扫描" :
                UseType.getType() == 10 ? "证件照" :
                UseType.getType() == 8 ? "票据识别" :
                UseType.getType() == 9 ? "试卷分析" :
                UseType.getType() == 31 ? "图片转Word" :
                UseType.getType() == 30 ? "照片修复" :
                UseType.getType() == 33 ? "拍照翻译" :
                UseType.getType() == 34 ? "试卷去手写" :
                UseType.getType() == 35 ? "动态照片" :
                UseType.getType() == 102 ? "拍照测高" :
                UseType.getType() == 103 ? "拍照测面积" :
                UseType.getType() == 104 ? "拍照计数" :
                "";
    }

    /**
     * Suffix checks are case-sensitive. -1 means no icon, so callers must check it before using
     * the value as a resource id.
     */
    public static int getFileIconResId(String fileName) {
        if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            return R.drawable.doc_icon_document;
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            return R.drawable.excel_icon_document;
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            return R.drawable.ppt_icon_document;
        } else if (fileName.endsWith(".zip")) {
            return R.drawable.zip_icon_document;
        } else if (fileName.endsWith(".pdf")) {
            return R.drawable.pdf_icon_document;
        } else {
            return -1;
        }
    }

    public static EdgePoint[] loadPoints(String path) {
        try {
            File file = new File(path);
            String lastn = file.getName();
            lastn = lastn.substring(0, lastn.indexOf("."));
            File filePoint = new File(file.getParentFile(), lastn + ".point");

            List<String> dataList = FileUtils.readLines(filePoint);
            EdgePoint[] points = new EdgePoint[4];
            EdgePoint p1 = new EdgePoint(Float.parseFloat(dataList.get(0)), Float.parseFloat(dataList.get(1)));
            EdgePoint p2 = new EdgePoint(Float.parseFloat(dataList.get(2)), Float.parseFloat(dataList.get(3)));
            EdgePoint p3 = new EdgePoint(Float.parseFloat(dataList.get(4)), Float.parseFloat(dataList.get(5)));
            EdgePoint p4 = new EdgePoint(Float.parseFloat(dataList.get(6)), Float.parseFloat(dataList.get(7)));
            points[0] = p1;
            points[1] = p2;
            points[2] = p3;
            points[3] = p4;
            return points;
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * True when the folder ScanState.currentPath under the all-files directory has at least one
     * regular file. Subdirectories don't count, and any error gives false.
     */
    public static boolean hasScanFiles() {
        try {
            File file = new File(FileStorage.getAllFilesDir(), ScanState.currentPath);
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {
                return false;
            }
            boolean isFile = false;
            for (File f : files) {
                if (!f.isFile()) {
                    continue;
                }
                isFile = true;
            }
            return isFile;
        } catch (Throwable e) {
            return false;
        }

    }

    /**
     * Looks for a "result" subfolder under each entry of the all-files directory, and returns true
     * on the first name there starting with "cardCopy".
     */
    public static boolean hasCardCopyResult() {
        File[] files = FileStorage.getAllFilesDir().listFiles();
        if (files == null) {
            return false;
        }
        for (File f : files) {
            File f2 = new File(f, "result");
            if (f2.exists()) {
                File[] files2 = f2.listFiles();
                if (files2 != null) {
                    for (File f3 : files2) {
                        if (f3.getName().startsWith("cardCopy")) return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The extension is everything after the last dot, compared without case. A path with no dot is
     * compared whole.
     */
    public static boolean isDocumentFile(String path) {
        String ext = path.substring(path.lastIndexOf(".") + 1);
        if (ext.equalsIgnoreCase("pdf")
                || ext.equalsIgnoreCase("doc")
                || ext.equalsIgnoreCase("docx")) {
            return true;
        }
        return false;
    }

    /**
     * Vendor devices, per FeatureFlags, try their own store first and fall back to the generic
     * market link. openHonorMarket itself tries openHuaweiMarket before reaching that fallback.
     */
    public static void openMarketIfNeeded() {
        if (FeatureFlags.isHuawei()) {
            if (!openHuaweiMarket()) {
                openMarketDetails();
            }
        } else if (FeatureFlags.isHonor()) {
            if (!openHonorMarket()) {
                openMarketDetails();
            }
        } else {
            openMarketDetails();
        }
    }

    /**
     * Errors are swallowed, so nothing happens when no app handles market URIs.
     */
    private static void openMarketDetails() {
        try {
            Uri uri = Uri.parse("market://details?id=" + App.context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    /**
     * Listed brands and models always return true. Build.BRAND is trimmed before comparing, but
     * Build.MODEL is not. Other devices read the EXIF orientation from the image bytes.
     */
    public static boolean needsOrientationFix(byte[] data) {
        String brand = Build.BRAND.trim();
        // These devices always need the fix, regardless of the EXIF orientation
        if (brand.equalsIgnoreCase("xiaomi")
                || Build.MODEL.equalsIgnoreCase("V1836A")
                || Build.MODEL.equalsIgnoreCase("V1829A")
                || Build.MODEL.equalsIgnoreCase("PEGM10")
                || Build.MODEL.equalsIgnoreCase("ABR-AL00")
                || Build.MODEL.equalsIgnoreCase("PEEM00")
                || Build.MODEL.equalsIgnoreCase("V1916A")
                || Build.MODEL.equalsIgnoreCase("PCHM10")
                || Build.MODEL.equalsIgnoreCase("V2196A")
                || Build.MODEL.equalsIgnoreCase("Redmi K30 5G")
                || Build.MODEL.equalsIgnoreCase("M2011K2C")
                || Build.MODEL.equalsIgnoreCase("PFJM10")
                || Build.MODEL.equalsIgnoreCase("LGE-AN10")
                || brand.equalsIgnoreCase("OnePlus")
                || brand.equalsIgnoreCase("samsung")
        ) {
            return true;
        }

        // Stays 0 for normal or unlisted tags and when EXIF reading fails. Only a 90-degree tag
        // makes the method return true, so 180 and 270 give false.
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(data));
            int ii = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ii) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }
            System.out.println("qglog exifInterface degree=" + orientation);
        } catch (IOException e) {
            System.out.println("qglog exifInterface err " + e.getMessage());
        }
        return orientation == 90;
    }

    public static void openRenewalAgreement() {
        String url = "https://docs.app.example/legal/renewal-agreement.html";
        openUrl(url);
    }

    /**
     * Uses protoConstants.privacy_url unless ChannelUtil.useDefaultPrivacyPolicy() is true, in
     * which case a fixed default page is used.
     */
    public static void openPrivacyPolicy() {
        String YSZCXY = protoConstants.privacy_url;
        if (ChannelUtil.useDefaultPrivacyPolicy()) {
            YSZCXY = "https://docs.app.example/legal/privacy.html";
        }
        openUrl(YSZCXY);
    }
}
