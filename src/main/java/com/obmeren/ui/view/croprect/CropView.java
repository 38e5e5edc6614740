/*
 * Joins an image view and a movable cover overlay into a single crop control. A new image or a
 * rotation queues a cover reset that waits until the image view is laid out, and setCropPoints
 * queues caller-given corners in the same way. Edge-midpoint callbacks from the cover position the
 * four handle views. getCropBitmap maps the cover's corners into bitmap pixels and clips along
 * them, while getEdgePoint reports the corners relative to the view size.
 */
package com.obmeren.ui.view.croprect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmeren.gr.master.R;

import app.util.BitmapUtils;
import app.util.EdgePoint;
import app.util.ScanUtils;

import java.util.List;

public class CropView extends FrameLayout {
    private static final String TAG = "CropView";
    public MyImageView imageView;
    public CoverView coverView;
    public ImageView topMiddleView;
    public ImageView bottomMiddleView;
    public ImageView leftMiddleView;
    public ImageView rightMiddleView;

    public CropView(@NonNull Context context) {
        this(context, null);
    }

    public CropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because it is inflated with no parent and then added, the layout is this view's sole
        // child, and the lookups that follow search inside it.
        addView(View.inflate(context, R.layout.layout_crop_rect, null));

        imageView = findViewById(R.id.ivImg);
        coverView = findViewById(R.id.cover);
        topMiddleView = findViewById(R.id.ivTopMiddle);
        bottomMiddleView = findViewById(R.id.ivBottomMiddle);
        leftMiddleView = findViewById(R.id.ivLeftMiddle);
        rightMiddleView = findViewById(R.id.ivRightMiddle);

        //when the cover draws a middle handle, place the matching handle view accordingly
        coverView.setDrawMiddleListener(new CoverView.DrawMiddleListener() {
            @Override
            public void onLeftMiddleDrawn(float rotation, int x, int y) {
                // The vertical icon goes on the side handles and the horizontal icon on the top
                // and bottom handles; all three properties are reapplied on each callback.
                leftMiddleView.setImageBitmap(coverView.rectIconVerticalBitmap);
                leftMiddleView.setX(x);
                leftMiddleView.setY(y);
                leftMiddleView.setRotation(rotation);
            }

            @Override
            public void onTopMiddleDrawn(float rotation, int x, int y) {
                topMiddleView.setImageBitmap(coverView.rectIconHorizontalBitmap);
                topMiddleView.setX(x);
                topMiddleView.setY(y);
                topMiddleView.setRotation(rotation);
            }

            @Override
            public void onBottomMiddleDrawn(float rotation, int x, int y) {
                bottomMiddleView.setImageBitmap(coverView.rectIconHorizontalBitmap);
                bottomMiddleView.setX(x);
                bottomMiddleView.setY(y);
                bottomMiddleView.setRotation(rotation);
            }

            @Override
            public void onRightMiddleDrawn(float rotation, int x, int y) {
                rightMiddleView.setImageBitmap(coverView.rectIconVerticalBitmap);
                rightMiddleView.setX(x);
                rightMiddleView.setY(y);
                rightMiddleView.setRotation(rotation);
            }
        });
    }

    private void initCover() {
        // Until layout the image view reports zero width and height, so this is reached only from
        // posted code; the 8 dp value is converted to pixels first.
        coverView.resize(imageView.getWidth(), imageView.getHeight(), ScanUtils.dpToPxInt(8.0));
    }

    private void updateCoverPoints(Point point1, Point point2, Point point3, Point point4) {
        coverView.layoutCropRect(imageView.getWidth(), imageView.getHeight(), ScanUtils.dpToPxInt(8.0), point1,
                point2, point3, point4);
    }

    public void resetCover(){
        coverView.reset();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //request the parent view does not intercept touch event
        getParent().requestDisallowInterceptTouchEvent(true);
        // Because this runs for every event, a scrolling ancestor cannot steal a handle drag part
        // way through.
        return super.dispatchTouchEvent(ev);
    }

    public void refreshCover() {
        // The post delays initCover until pending layout is done, so the cover is sized from the
        // current image view; earlier crop points are overwritten.
        imageView.post(this::initCover);
    }

    public void rotateLeft() {
        imageView.rotateImage(-90);
        refreshCover();
    }

    public Bitmap getCropBitmap(){
        Bitmap bitmap = null;
        try {
            // Null here means there is no image; later failures are caught, logged, and also give
            // null.
            if (imageView.getDrawable() == null){
                Log.i(TAG, "drawable is null");
                return null;
            }
            // At least four points are required; the path below links them as 1, 4, 3, 2, which
            // makes indices 0 and 2 diagonal corners.
            List<Point> points = coverView.getPoint();
            Point point1 = points.get(0);
            Point point2 = points.get(1);
            Point point3 = points.get(2);
            Point point4 = points.get(3);
            Bitmap originBitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
            // a view coord need multiply with ratio(bitmap/view)
            float ratio = (originBitmap.getWidth() * 1.f) / imageView.getWidth();
            // Example: a 1200 px wide bitmap shown in a 400 px wide image view gives a ratio of 3, so
            // (30, 70) maps to (90, 210), with fractions truncated by the cast.
            point1 = new Point((int)(point1.x * ratio), (int)(point1.y * ratio));
            point4 = new Point((int)(point4.x * ratio), (int)(point4.y * ratio));
            point3 = new Point((int)(point3.x * ratio), (int)(point3.y * ratio));
            point2 = new Point((int)(point2.x * ratio), (int)(point2.y * ratio));
            Path path = new Path();
            path.moveTo(point1.x, point1.y);
            path.lineTo(point4.x, point4.y);
            path.lineTo(point3.x, point3.y);
            path.lineTo(point2.x, point2.y);
            path.close();
            bitmap = BitmapUtils.clipToPath(originBitmap, path);
        } catch (Throwable e){
            Log.e(TAG, "getCropBitmap failed", e);
        }
        return bitmap;
    }

    public EdgePoint[] getEdgePoint(){
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        // Without layout both sizes are zero and the divisions below would produce infinity or
        // NaN, so null is returned.
        if (viewWidth == 0 || viewHeight == 0){
            return null;
        }
        EdgePoint[] edgePoints = new EdgePoint[4];
        List<Point> points = getPoint();
        // For example, a corner at (100, 450) in a 400 by 900 view becomes (0.25, 0.5).
        edgePoints[0] = new EdgePoint((points.get(0).x * 1.f) / viewWidth, (points.get(0).y * 1.f) / viewHeight);
        edgePoints[1] = new EdgePoint((points.get(1).x * 1.f) / viewWidth, (points.get(1).y * 1.f) / viewHeight);
        edgePoints[2] = new EdgePoint((points.get(2).x * 1.f) / viewWidth, (points.get(2).y * 1.f) / viewHeight);
        edgePoints[3] = new EdgePoint((points.get(3).x * 1.f) / viewWidth, (points.get(3).y * 1.f) / viewHeight);
        return edgePoints;
    }

   public List<Point> getPoint(){
        return coverView.getPoint();
    }

    public void rotateRight() {
        imageView.rotateImage(90);
        refreshCover();
    }

    public void setCropPoints(Point point1, Point point2, Point point3, Point point4){
        // This shares its post queue with refreshCover, so after a fresh image the default reset
        // runs first and these corners then override it.
        imageView.post(()->{
            updateCoverPoints(point1, point2, point3, point4);
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Every new image resets the cover, so setCropPoints has to follow this call to take
        // effect.
        imageView.setImageBitmap(bitmap);
        refreshCover();
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
        refreshCover();
    }
}
