/*
 * Shows the camera preview in a TextureView and, as frames arrive, samples the preview to find
 * four document corners and sends them to the registered camera activity. The surface listener
 * keeps the preview size and rotation transform in step with the texture and calls check() on
 * every new frame. check() lets through at most one pass per 200 ms, skips while tips or picture
 * animations are showing, and goes on only for listed use types or result file names. detectPoints
 * then runs on an ThreadUtil thread, crops and shrinks the frame, detects corners, and posts an
 * Intent with pixel coordinates to the activity on its UI thread. The activity reference, the
 * recent detections, the last points and the last auto-capture time are static and shared by all
 * instances, and nothing is delivered until setActivity has been called.
 */
package com.obmeren.camera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.obmeren.gr.master.R;
import com.obmeren.ui.activity.CameraActivity;
import com.obmeren.ui.activity.JustPicCameraActivity;

import app.prefs.UseType;
import app.util2.ThreadUtil;
import app.util.DocumentCornerDetector;
import app.util.EdgePoint;
import app.util.FileStorage;
import app.util.ScanUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
public class TextureViewPreview extends PreviewImpl {

    private static final String TAG = "TextureViewPreview ";
    private final TextureView mTextureView;
    private int mDisplayOrientation;
    /**
     * Held weakly so this static field does not keep a finished activity alive; both check() and
     * detectPoints read it and do nothing activity-specific when it is null or cleared.
     */
    private static WeakReference<Activity> activityWeakReference;
    /**
     * Sliding window of the most recent successful detections, never longer than MAX_POINT_SIZE;
     * isCanAuto measures stability over it and clearPoint empties it.
     */
    private static List<EdgePoint[]> allPoints = new ArrayList<>();
    private static final int MAX_POINT_SIZE = 4;
    /**
     * Corners from the previous successful detection, which isSearchSucc compares with the new
     * ones before this field is overwritten.
     */
    public static EdgePoint[] getLastPoint;
    /**
     * Time in milliseconds of the last check() that passed every gate; frames arriving within 200
     * ms of it are ignored.
     */
    public long preCheck;


    public TextureViewPreview(Context context, ViewGroup parent) {
        final View view = View.inflate(context, R.layout.texture_view, parent);
        mTextureView = (TextureView) view.findViewById(R.id.texture_view);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                                  int width, int height) {
                // The size is stored before configureTransform runs, because the transform reads
                // getWidth() and getHeight().
                setSize(width, height);
                configureTransform();
                dispatchSurfaceChanged();
            }
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Zeroing the size marks the preview as gone, and returning true lets the
                // TextureView release the SurfaceTexture itself.
                setSize(0, 0);
                return true;
            }
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                    int width, int height) {
                setSize(width, height);
                configureTransform();
                dispatchSurfaceChanged();
            }
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Called for every new frame, so check() must stay cheap and do its own
                // throttling.
                check();
            }
        });
    }


    /**
     * Drops the oldest entry before appending: with four stored, a fifth removes index 0 and the
     * size stays at four.
     */
    private void addPoint(EdgePoint[] point){
        if (allPoints.size() >= MAX_POINT_SIZE){
            allPoints.remove(0);
        }
        allPoints.add(point);
    }

    /**
     * Runs on the ThreadUtil thread, so the activity is reached only through runOnUiThread;
     * heightRatio keeps only the top part of the frame for detection.
     */
    private void detectPoints(float heightRatio) {
        Bitmap bitmap = mTextureView.getBitmap();
        if (bitmap == null){
            return;
        }
        // A 1080x1920 frame with ratio 0.8 keeps 1536 rows; the min clamps ratios above 1 to the
        // full bitmap height.
        int height = (int) (bitmap.getHeight()* heightRatio);
        height = Math.min(height, bitmap.getHeight());
        Bitmap clipBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height);
        float scaleWidth = 300.0f;
        float scaleHeight = 300.0f;
        // Scales so the shorter side becomes 300 pixels: a 1080x1536 clip gives min(3.6, 5.12) =
        // 3.6, so the detector sees a 300x426 image.
        float minScaleWH = Math.min(clipBmp.getWidth() / scaleWidth,clipBmp.getHeight() / scaleHeight);
        Bitmap src = Bitmap.createScaledBitmap(clipBmp,(int) (clipBmp.getWidth() / minScaleWH),(int) (clipBmp.getHeight() / minScaleWH),true);

        // The code treats the returned coordinates as fractions of the image size, since it
        // multiplies them by the unscaled clip size below; it also reads indices 0 to 3.
        EdgePoint[] points = DocumentCornerDetector.detectCorners(src);
        int clipW = clipBmp.getWidth();
        int clipH = clipBmp.getHeight();
        boolean searchSucc = true;
        for (EdgePoint point : points){
            // Detection counts as failed if any corner has a negative coordinate or the fourth
            // corner has a zero x or y.
            if (point.x < 0 || point.y < 0 || points[3].x == 0 || points[3].y == 0){
                searchSucc = false;
                break;
            }
        }

        // The Intent is always sent, so on failure the activity receives one with no extras.
        Intent intent = new Intent();
        if (searchSucc){
            // The comparison has to happen before getLastPoint is replaced, or the new points
            // would be compared with themselves.
            boolean succ = isSearchSucc(getLastPoint, points);
            getLastPoint = points;
            addPoint(points);
            boolean isIdCard =(UseType.getType() == 1 || UseType.getType() == 7 || UseType.getType() == 32 || UseType.getType() == 31 || UseType.getType() == 30 || UseType.getType() == 35 || UseType.getType() == 4 || UseType.getType() == 2 || UseType.getType() == 34);
            boolean isCanAuto = false;
            if (isIdCard){
                // Auto capture is considered only for the listed use types; isCanAuto may also
                // clear the window when it returns true.
                isCanAuto = isCanAuto();
            }
            intent.putExtra("isSearchSucc", succ);
            intent.putExtra("auto", isCanAuto);
            // Fractions become pixels in the cropped frame: an x of 0.25 with a 1080-wide clip
            // gives 270.
            intent.putExtra("leftTopX", points[0].x * clipW);
            intent.putExtra("leftTopY", points[0].y * clipH);
            intent.putExtra("rightTopX", points[1].x * clipW);
            intent.putExtra("rightTopY", points[1].y * clipH);
            intent.putExtra("rightBottomX", points[2].x * clipW);
            intent.putExtra("rightBottomY", points[2].y * clipH);
            intent.putExtra("leftBottomX", points[3].x * clipW);
            intent.putExtra("leftBottomY", points[3].y * clipH);
        }

        // Delivery goes through runOnUiThread because this method runs off the main thread;
        // activities of any other type get nothing.
        if (activityWeakReference != null){
            Activity activity = activityWeakReference.get();
            if (activity != null){
                if (activity instanceof CameraActivity){
                    activity.runOnUiThread(() -> ((CameraActivity)activity).receiverPoints(intent));
                }else if (activity instanceof JustPicCameraActivity){
                    activity.runOnUiThread(() -> ((JustPicCameraActivity)activity).receiverPoints(intent));
                }
            }
        }
    }


    /**
     * Gatekeeper called on every frame; it returns early unless detection is both wanted and due,
     * then starts detectPoints in the background.
     */
    private void check(){
        if (activityWeakReference != null){
            Activity activity = activityWeakReference.get();
            if (activity != null && activity instanceof CameraActivity){
                CameraActivity cam = (CameraActivity) activity;
                // While the card tip or repair tip of CameraActivity is visible, no detection
                // runs.
                if (cam.bindView.llCardTip.getVisibility() == View.VISIBLE){
                    return;
                }
                if (cam.bindView.llRepairTip.getVisibility() == View.VISIBLE){
                    return;
                }
            }
        }
        // No detection runs while either activity is animating a taken picture.
        if (CameraActivity.picAniming || JustPicCameraActivity.picAniming){
            return;
        }

        // preCheck is set only after all gates pass, so skipped frames do not push the next
        // detection further back.
        if (System.currentTimeMillis() - preCheck < 200){
            return;
        }

        boolean needAuto = false;
        boolean isExcel = false;
        boolean isPic2Pdf = false;
        boolean isTranslate = false;
        boolean isPicTranslate = false;
        boolean isPicDynamic = false;
        boolean isRepair = false;
        boolean isCardCopy = false;
        boolean isPDF = false;
        boolean isDocx = false;
        boolean istest = false;

        // Each flag stays false when the first result file cannot be read.
        try {

            // Each test lists the result files again and looks only at the first entry's name.
            isPDF = FileStorage.listResultFiles()[0].getName().startsWith("pdf_result");
        }catch (Throwable throwable){
        }

        try {
            isDocx = FileStorage.listResultFiles()[0].getName().endsWith(".docx");
        }catch (Throwable throwable){
        }

        try {
            isCardCopy = FileStorage.listResultFiles()[0].getName().startsWith("cardCopy");
        }catch (Throwable throwable){
        }

        try {

            isRepair = FileStorage.listResultFiles()[0].getName().startsWith("repair");
        }catch (Throwable throwable){
        }

        try {
            isPicDynamic = FileStorage.listResultFiles()[0].getName().startsWith("picDynamic");
        }catch (Throwable throwable){
        }

        try {
            isTranslate = FileStorage.listResultFiles()[0].getName().startsWith("translate");
        }catch (Throwable throwable){
        }

        try {
            isPicTranslate = FileStorage.listResultFiles()[0].getName().startsWith("picTranslate");
        }catch (Throwable throwable){
        }

        try {
            isPic2Pdf = FileStorage.listResultFiles()[0].getName().startsWith("pic_2_pdf_result");
        }catch (Throwable throwable){
        }

        try {
            isExcel = FileStorage.listResultFiles()[0].getName().endsWith(".xls");
        }catch (Throwable throwable){
        }


        try {
            istest = FileStorage.listResultFiles()[0].getName().startsWith("test");
        }catch (Throwable throwable){
        }



        // Detection is wanted if the use type is one of the listed values or the first result
        // file's name matches any of the prefixes or suffixes tested above.
        if (UseType.getType() == 7 || isPDF || UseType.getType() == 1 || UseType.getType() == 6 || isCardCopy || UseType.getType() == 31 || isDocx || UseType.getType() == 30 ||
                isRepair || UseType.getType() == 35 || isPicDynamic || UseType.getType() == 4 || isTranslate || UseType.getType() == 33 || isPicTranslate || UseType.getType() == 2 ||
                isExcel || UseType.getType() == 32 || isPic2Pdf || UseType.getType() == 34 || istest || UseType.getType() == 3){
            needAuto = true;
        }

        if (!needAuto){
            return;
        }

        preCheck = System.currentTimeMillis();

        // A ratio of 1 keeps the whole frame when no activity is registered.
        float heightRatio = 1.0f;
        if (activityWeakReference != null) {
            Activity activity = activityWeakReference.get();
            if (activity != null){
                if (activity instanceof CameraActivity){
                    int height = ScanUtils.getScreenHeight();
                    // Fraction of the camera view that lies above the bottom bar: a 2340 screen, a
                    // 400 bar and a 1920 view give 1940 / 1920 ≈ 1.01, which detectPoints clamps
                    // to the full height.
                    heightRatio = (height - ((CameraActivity)activity).bindView.llCameraBottom.getHeight()) * 1.0f / ((CameraActivity)activity).bindView.cameraView.getHeight();
                }else if (activity instanceof JustPicCameraActivity){
                    int height = ScanUtils.getScreenHeight();
                    heightRatio = (height - ((JustPicCameraActivity)activity).bindView.rlBottom.getHeight()) * 1.0f / ((JustPicCameraActivity)activity).bindView.cameraView.getHeight();
                }
            }
        }

        // Copied into an effectively final local so the lambda can capture it.
        float finalHeightRatio = heightRatio;
        ThreadUtil.execute(() -> detectPoints(finalHeightRatio));
    }


    /**
     * Empties the shared window, so four new successful detections are needed before isCanAuto can
     * return true again.
     */
    public static void clearPoint(){
        allPoints.clear();
    }


    /**
     * Returns true only when the window is full and every stored frame has all eight coordinates
     * within 0.007 of their means; for example x values 0.200, 0.202, 0.204 and 0.206 average
     * 0.203 and differ by at most 0.003, so they pass. It then waits 3000 ms after the last auto
     * capture; on success it stamps the time and clears the window.
     */
    private boolean isCanAuto() {
        if (allPoints.size() == MAX_POINT_SIZE){
            float allPoint1X = 0;
            float allPoint1Y = 0;
            float allPoint2X = 0;
            float allPoint2Y = 0;
            float allPoint3X = 0;
            float allPoint3Y = 0;
            float allPoint4X = 0;
            float allPoint4Y = 0;
            for (EdgePoint[] points : allPoints) {
                allPoint1X += points[0].x;
                allPoint1Y += points[0].y;
                allPoint2X += points[1].x;
                allPoint2Y += points[1].y;
                allPoint3X += points[2].x;
                allPoint3Y += points[2].y;
                allPoint4X += points[3].x;
                allPoint4Y += points[3].y;
            }
            allPoint1X = allPoint1X / MAX_POINT_SIZE;
            allPoint1Y = allPoint1Y / MAX_POINT_SIZE;
            allPoint2X = allPoint2X / MAX_POINT_SIZE;
            allPoint2Y = allPoint2Y / MAX_POINT_SIZE;
            allPoint3X = allPoint3X / MAX_POINT_SIZE;
            allPoint3Y = allPoint3Y / MAX_POINT_SIZE;
            allPoint4X = allPoint4X / MAX_POINT_SIZE;
            allPoint4Y = allPoint4Y / MAX_POINT_SIZE;
            List<Boolean> results = new ArrayList<>();
            for (EdgePoint[] points : allPoints) {
                float diffX1 = Math.abs(points[0].x - allPoint1X);
                float diffY1 = Math.abs(points[0].y - allPoint1Y);
                float diffX2 = Math.abs(points[1].x - allPoint2X);
                float diffY2 = Math.abs(points[1].y - allPoint2Y);
                float diffX3 = Math.abs(points[2].x - allPoint3X);
                float diffY3 = Math.abs(points[2].y - allPoint3Y);
                float diffX4 = Math.abs(points[3].x - allPoint4X);
                float diffY4 = Math.abs(points[3].y - allPoint4Y);
                float stable = 0.007f;
                if (diffX1 < stable && diffY1 < stable && diffX2 < stable && diffY2 < stable && diffX3 < stable && diffY3 < stable && diffX4 < stable && diffY4 < stable){
                    results.add(true);
                }else {
                    results.add(false);
                }
            }
            boolean allResult = true;
            for (Boolean result : results) {
                if (!result){
                    allResult = false;
                }
            }
            // The cooldown is checked after the stability test, and inside it the result is always
            // false even for a stable window.
            if (System.currentTimeMillis() - preAutoTakePicTime < 3000){
                return false;
            }
            if (allResult){
                preAutoTakePicTime = System.currentTimeMillis();
                TextureViewPreview.clearPoint();
                return true;
            }
        }
        return false;
    }

    /**
     * Static time of the last true result from isCanAuto, shared by all instances as the start of
     * the 3000 ms cooldown.
     */
    public static long preAutoTakePicTime;


    /**
     * True when every coordinate moved less than 0.05 since the previous detection; with no
     * previous detection, as on the first frame, it is false.
     */
    private boolean isSearchSucc(EdgePoint[] lastPoints, EdgePoint[] nowPoints) {
        if (lastPoints == null || nowPoints == null){
            return false;
        }
        float point1X = lastPoints[0].x;
        float point1Y = lastPoints[0].y;
        float point2X = lastPoints[1].x;
        float point2Y = lastPoints[1].y;
        float point3X = lastPoints[2].x;
        float point3Y = lastPoints[2].y;
        float point4X = lastPoints[3].x;
        float point4Y = lastPoints[3].y;

        float diffX1 = Math.abs(nowPoints[0].x - point1X);
        float diffY1 = Math.abs(nowPoints[0].y - point1Y);
        float diffX2 = Math.abs(nowPoints[1].x - point2X);
        float diffY2 = Math.abs(nowPoints[1].y - point2Y);
        float diffX3 = Math.abs(nowPoints[2].x - point3X);
        float diffY3 = Math.abs(nowPoints[2].y - point3Y);
        float diffX4 = Math.abs(nowPoints[3].x - point4X);
        float diffY4 = Math.abs(nowPoints[3].y - point4Y);
        float stable = 0.05f;
        if (diffX1 < stable && diffY1 < stable && diffX2 < stable && diffY2 < stable && diffX3 < stable && diffY3 < stable && diffX4 < stable && diffY4 < stable){
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier registration; without a call here, detection results have nowhere to
     * go.
     */
    public static void setActivity(Activity activity){
        activityWeakReference =  new WeakReference<>(activity);
    }


    /**
     * For 90 and 270 degrees it maps the view's corners onto rotated positions, for 180 it rotates
     * about the centre, and otherwise it applies an identity matrix, which clears any earlier
     * rotation.
     */
    public void configureTransform() {
        Matrix matrix = new Matrix();
        // The modulo matches both 90 and 270, which the inner test then tells apart.
        if (mDisplayOrientation % 180 == 90) {
            final int width = getWidth();
            final int height = getHeight();
            // Rotate the camera preview when the screen is landscape.
            matrix.setPolyToPoly(
                    new float[]{
                            0.f, 0.f, // top left
                            width, 0.f, // top right
                            0.f, height, // bottom left
                            width, height, // bottom right
                    }, 0,
                    mDisplayOrientation == 90 ?
                            // Clockwise
                            new float[]{
                                    0.f, height, // top left
                                    0.f, 0.f,    // top right
                                    width, height, // bottom left
                                    width, 0.f, // bottom right
                            } : // mDisplayOrientation == 270
                            // Counter-clockwise
                            new float[]{
                                    width, 0.f, // top left
                                    width, height, // top right
                                    0.f, 0.f, // bottom left
                                    0.f, height, // bottom right
                            }, 0,
                    4);
        } else if (mDisplayOrientation == 180) {
            matrix.postRotate(180, getWidth() / 2, getHeight() / 2);
        }
        mTextureView.setTransform(matrix);
    }

    @Override
    public Surface getSurface() {
        // Every call wraps the current SurfaceTexture in a new Surface object.
        return new Surface(mTextureView.getSurfaceTexture());
    }

    @Override
    public Class getOutputClass() {
        return SurfaceTexture.class;
    }

    @Override
    public View getView() {
        return mTextureView;
    }

    @Override
    public Bitmap getBitmap() {
        return mTextureView.getBitmap();
    }

    @Override
    @TargetApi(15)
    public void setBufferSize(int width, int height) {
        // Requires the SurfaceTexture to exist, that is, isReady() returning true; before that
        // getSurfaceTexture() is null.
        mTextureView.getSurfaceTexture().setDefaultBufferSize(width, height);
    }

    @Override
    public boolean isReady() {
        return mTextureView.getSurfaceTexture() != null;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        // The new orientation takes effect at once because the transform is rebuilt straight away.
        mDisplayOrientation = displayOrientation;
        configureTransform();
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
    	return mTextureView.getSurfaceTexture();
    }

}
