/*
 * Combines an image view and a draggable cover overlay into one crop widget. Setting or rotating
 * the image posts a reset of the cover to run once the image view has a size, and setCropPoints
 * posts chosen corners the same way. The cover's midpoint callbacks move and rotate the four
 * handle views. getCropBitmap scales the cover's corners to bitmap pixels and clips the bitmap
 * along them, while getEdgePoint gives the corners as fractions of the view size.
 */
package com.obmeren.ui.view.crop;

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

        // The layout is inflated without a parent and then added, so it becomes this view's only
        // child and the findViewById calls below search it.
        addView(View.inflate(context, R.layout.layout_crop, null));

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
                // Left and right handles use the vertical icon and top and bottom use the
                // horizontal one; icon, position and rotation are all set again on every draw.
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
        // The image view's size is zero before layout, which is why this runs only through a
        // posted call; 8 dp is converted to pixels for the cover.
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
        // This is sent on every event, so a scrolling parent cannot take a handle drag away in the
        // middle of a gesture.
        return super.dispatchTouchEvent(ev);
    }

    public void refreshCover() {
        // Posting defers initCover until after pending layout, so the cover uses the image view's
        // new size; any crop points set earlier are replaced.
        imageView.post(this::initCover);
    }

    public void rotateLeft() {
        imageView.rotateImage(-90);
        refreshCover();
    }

    public Bitmap getCropBitmap(){
        Bitmap bitmap = null;
        try {
            // Null here means no image is set; any error further on is caught, logged and
            // also yields null.
            if (imageView.getDrawable() == null){
                Log.i(TAG, "drawable is null");
                return null;
            }
            // This needs at least four points, which are joined below in the order 1, 4, 3, 2, so
            // indices 0 and 2 are opposite corners.
            List<Point> points = coverView.getPoint();
            Point point1 = points.get(0);
            Point point2 = points.get(1);
            Point point3 = points.get(2);
            Point point4 = points.get(3);
            Bitmap originBitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
            // a view coord need multiply with ratio(bitmap/view)
            float ratio = (originBitmap.getWidth() * 1.f) / imageView.getWidth();
            // Example: a 2000 px wide bitmap in a 500 px wide image view gives a ratio of 4, so (100,
            // 50) becomes (400, 200); the int casts drop fractions.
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
        // Before layout both sizes are zero, and the divisions below would give infinity or NaN,
        // so null is returned instead.
        if (viewWidth == 0 || viewHeight == 0){
            return null;
        }
        EdgePoint[] edgePoints = new EdgePoint[4];
        List<Point> points = getPoint();
        // For example, (250, 300) in a 500 by 600 view gives (0.5, 0.5).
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
        // This uses the same post queue as refreshCover, so if an image was set just before, its
        // default reset runs first and these points replace it.
        imageView.post(()->{
            updateCoverPoints(point1, point2, point3, point4);
        });
    }

    /**
     * Puts the corners on the corners of the whole image, once the image view has its size.
     */
    public void setFullCrop() {
        imageView.post(() -> {
            int w = imageView.getWidth();
            int h = imageView.getHeight();
            updateCoverPoints(new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h));
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        // The cover is reset after each new image, so crop points must be set after this call, not
        // before it.
        imageView.setImageBitmap(bitmap);
        refreshCover();
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
        refreshCover();
    }
}
