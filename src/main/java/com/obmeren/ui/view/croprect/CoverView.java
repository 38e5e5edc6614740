/*
 * Dims an image with a mask, cuts a four-corner crop shape out of it, and draws an outline and
 * corner handles on top. It also reports each edge's midpoint and slope so the host can place
 * middle handles, and it lets the user drag a corner, an edge or the whole shape. Callers must
 * first call layoutCropRect or resize; these set the view size and store the corners in view
 * coordinates, which are crop coordinates shifted by inset. Until then touches are ignored and
 * nothing is drawn. On touch down the corners are saved and the touch is classified. Each move
 * rebuilds the corners from that saved copy plus the drag distance and passes them through the
 * setters, which check them against the other corners, clamp them to the inset border and notify
 * the PointChangeListener.
 */
package com.obmeren.ui.view.croprect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.obmeren.gr.master.R;

import app.util.ScanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All geometry is in view pixels. width and height include an inset border on every side, so
 * corner icons can overhang the crop area without being clipped.
 */
public class CoverView extends View {
    private static final String TAG = "CoverView";

    /**
     * One default Paint shared by every handle bitmap drawn in drawFrame.
     */
    public Paint bitmapPaint;

    // MARK: - Drawable bitmaps
    public Bitmap pointIconBitmap;
    /**
     * Scaled to rectIconLong wide by rectIconShort tall, the same box that getTopMiddlePoint and
     * getBottomMiddlePoint offset by when padding is requested.
     */
    public Bitmap rectIconHorizontalBitmap;
    /**
     * Scaled to rectIconShort wide by rectIconLong tall, matching the offsets used by
     * getLeftMiddlePoint and getRightMiddlePoint.
     */
    public Bitmap rectIconVerticalBitmap;

    public final int pointIconSize;
    /**
     * Subtracted from a corner's x and y so the point icon is centred on the corner; integer
     * division, so an odd size such as 45 gives 22.
     */
    public final int pointIconHalf;

    /**
     * Half the side of the square hit box around every handle. Both axes use strict less-than.
     * isInsideCropArea also shrinks the interior by 1.5 times this value.
     */
    public final int touchRadius;
    public final int rectIconLong;
    public final int rectIconShort;
    /**
     * The halves are subtracted by the get*MiddlePoint methods when isPaddingX is true, turning an
     * edge midpoint into the top-left corner of a middle icon.
     */
    public final int rectIconLongHalf;
    public final int rectIconShortHalf;

    // MARK: - Lines
    public final int lineWidth;
    /**
     * Created lazily and only by getLinePaint; read it through that method, because the field
     * stays null until the first draw.
     */
    public Paint linePaint;

    // MARK: - Boundaries
    public final int boundsMargin; // Minimum distance kept between opposite corners

    // MARK: - Coordinates
    public int width;
    /**
     * width and height are the full view size, inset included twice. onMeasure reports them as
     * they are, so they stay 0 until layoutCropRect or resize runs.
     */
    public int height;
    /**
     * Pixel border between the view edge and crop space. Corners are stored with it added, and
     * getPoint subtracts it again.
     */
    public int inset;

    /**
     * Current corners in view coordinates. Setters, layoutCropRect and initPoints always store a
     * new Point instead of changing an existing one; the down copies below depend on this.
     */
    public Point topLeft;
    public Point bottomLeft;
    public Point topRight;
    public Point bottomRight;

    /**
     * Corners as they were at ACTION_DOWN. Every move applies the total drag distance to these
     * rather than to the current corners, so the result depends only on where the finger is now.
     */
    public Point downTopLeft;
    public Point downBottomLeft;
    public Point downTopRight;
    public Point downBottomRight;

    /**
     * Touch position at ACTION_DOWN, truncated to int; moves subtract it to get the drag distance.
     */
    public int downX;
    public int downY;

    /**
     * Holds one of the type constants, -1 when getTouchType matched nothing, or -100 while the
     * whole shape is being moved.
     */
    public int touchType;
    /**
     * True when the down landed in the shrunken interior tested by isInsideCropArea; every move
     * then shifts all four corners together.
     */
    public boolean isClickCenter;

    // MARK: - Touch types
    public final int typeTopLeftPoint = 1;
    /**
     * getTouchType returns the Region types for a touch in a quadrant of the view that is away
     * from every handle. onTouchEvent turns them into the nearest corner's Point type on down, so
     * the move switch never sees them.
     */
    public final int typeTopLeftRegion = 2;
    public final int typeBottomLeftPoint = 3;
    public final int typeBottomLeftRegion = 4;
    public final int typeTopRightPoint = 5;
    public final int typeTopRightRegion = 6;
    public final int typeBottomRightPoint = 7;
    public final int typeBottomRightRegion = 8;
    /**
     * Middle types drag one edge: its two corners move along a single axis and the other two
     * corners stay put.
     */
    public final int typeLeftMiddle = 9;
    public final int typeRightMiddle = 10;
    public final int typeTopMiddle = 11;
    public final int typeBottomMiddle = 12;

    // MARK: - Listeners
    public DrawMiddleListener drawMiddleListener;
    /**
     * pointChangeListener is optional, and the setters check it for null. The draw*Middle methods
     * call drawMiddleListener without a check, so it must be set before the first draw.
     */
    public PointChangeListener pointChangeListener;

    /**
     * Computes every pixel size once into final fields, then decodes the three icon resources and
     * scales them to those sizes. Corner geometry stays unset until layoutCropRect or resize.
     */
    public CoverView(Context context) {
        super(context);

        // Convert dimensions from dp to pixels
        pointIconSize = ScanUtils.dpToPxInt(16.0);   // 16dp for point icons
        pointIconHalf = pointIconSize / 2;
        
        touchRadius = ScanUtils.dpToPxInt(20.0);    // 20dp for touch radius
        
        // Rectangle icons for middle points
        rectIconLong = ScanUtils.dpToPxInt(25.0);   // 25dp for long side of rectangle icons
        rectIconLongHalf = rectIconLong / 2;
        rectIconShort = ScanUtils.dpToPxInt(10.0);  // 10dp for short side of rectangle icons
        rectIconShortHalf = rectIconShort / 2;
        
        // Line width in pixels
        lineWidth = ScanUtils.dpToPxInt(0.5);    // 0.5 dp for lines
        
        // Boundary margin is based on the long side of rectangle icons
        boundsMargin = rectIconLong;

        // Initialize bitmap paint
        bitmapPaint = new Paint();
        
        // Create scaled Bitmap objects for drawing
        pointIconBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.point_icon_crop),
            pointIconSize, pointIconSize, true
        );
        // The top and bottom edges use the horizontal icon, long by short; the left and right
        // edges use the vertical one, short by long.
        rectIconHorizontalBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_h),
            rectIconLong, rectIconShort, true
        );
        rectIconVerticalBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_v),
            rectIconShort, rectIconLong, true
        );
    }

    /**
     * Constructor used for XML inflation. It repeats the setup of the one-argument constructor
     * line for line, so any change to a size or an icon must be made in all three constructors.
     */
    public CoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Convert dimensions from dp to pixels
        pointIconSize = ScanUtils.dpToPxInt(16.0);   // 16dp for point icons
        pointIconHalf = pointIconSize / 2;
        
        touchRadius = ScanUtils.dpToPxInt(20.0);    // 20dp for touch radius
        
        // Rectangle icons for middle points
        rectIconLong = ScanUtils.dpToPxInt(25.0);   // 25dp for long side of rectangle icons
        rectIconLongHalf = rectIconLong / 2;
        rectIconShort = ScanUtils.dpToPxInt(10.0);  // 10dp for short side of rectangle icons
        rectIconShortHalf = rectIconShort / 2;
        
        // Line width in pixels
        lineWidth = ScanUtils.dpToPxInt(0.5);    // 0.5 dp for lines
        
        // Boundary margin is based on the long side of rectangle icons
        boundsMargin = rectIconLong;

        // Initialize bitmap paint
        bitmapPaint = new Paint();
        
        // Create scaled Bitmap objects for drawing
        pointIconBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.point_icon_crop),
            pointIconSize, pointIconSize, true
        );
        rectIconHorizontalBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_h),
            rectIconLong, rectIconShort, true
        );
        rectIconVerticalBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_v),
            rectIconShort, rectIconLong, true
        );
    }

    /**
     * Styled variant with the same setup as the other two constructors.
     */
    public CoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Convert dimensions from dp to pixels
        pointIconSize = ScanUtils.dpToPxInt(16.0);   // 16dp for point icons
        pointIconHalf = pointIconSize / 2;
        
        touchRadius = ScanUtils.dpToPxInt(20.0);    // 20dp for touch radius
        
        // Rectangle icons for middle points
        rectIconLong = ScanUtils.dpToPxInt(25.0);   // 25dp for long side of rectangle icons
        rectIconLongHalf = rectIconLong / 2;
        rectIconShort = ScanUtils.dpToPxInt(10.0);  // 10dp for short side of rectangle icons
        rectIconShortHalf = rectIconShort / 2;
        
        // Line width in pixels
        lineWidth = ScanUtils.dpToPxInt(0.5);    // 0.5 dp for lines
        
        // Boundary margin is based on the long side of rectangle icons
        boundsMargin = rectIconLong;

        // Initialize bitmap paint
        bitmapPaint = new Paint();
        
        // Create scaled Bitmap objects for drawing
        pointIconBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.point_icon_crop),
            pointIconSize, pointIconSize, true
        );
        rectIconHorizontalBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_h),
            rectIconLong, rectIconShort, true
        );
        rectIconVerticalBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_v),
            rectIconShort, rectIconLong, true
        );
    }

    /**
     * The two sizes are crop-space dimensions, and the view grows by twice the inset on each axis.
     * Corners arrive in crop space and are shifted by inset. For example, inset 30 turns (0,0)
     * into (30,30) and a 600x400 crop into a 660x460 view. Corners are assigned directly, so the
     * setters' checks, clamping and listener calls are all skipped. requestLayout is needed
     * because onMeasure reports width and height.
     */
    public void layoutCropRect(final int caculatedWidth, final int caculatedHeight, final int inset, Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {
        this.width = caculatedWidth + (inset * 2);
        this.height = caculatedHeight + (inset * 2);
        this.inset = inset;

        // Set points explicitly from the provided parameters
        this.topLeft = new Point(topLeft.x + this.inset, topLeft.y + this.inset);
        this.topRight = new Point(topRight.x + this.inset, topRight.y + this.inset);
        this.bottomRight = new Point(bottomRight.x + this.inset, bottomRight.y + this.inset);
        this.bottomLeft = new Point(bottomLeft.x + this.inset, bottomLeft.y + this.inset);

        requestLayout();
        invalidate();
    }

    /**
     * Draws the outline over the mask and centres a point icon on each corner. It then computes
     * the data for the four middle handles. It needs non-null corners and a set
     * drawMiddleListener.
     */
    public void drawFrame(Canvas canvas) {
        // Draw crop rect path
        canvas.drawPath(getPath(), getLinePaint());
        
        // Draw point icons
        canvas.drawBitmap(pointIconBitmap, topLeft.x - pointIconHalf, topLeft.y - pointIconHalf, bitmapPaint);
        canvas.drawBitmap(pointIconBitmap, topRight.x - pointIconHalf, topRight.y - pointIconHalf, bitmapPaint);
        canvas.drawBitmap(pointIconBitmap, bottomRight.x - pointIconHalf, bottomRight.y - pointIconHalf, bitmapPaint);
        canvas.drawBitmap(pointIconBitmap, bottomLeft.x - pointIconHalf, bottomLeft.y - pointIconHalf, bitmapPaint);
        
        // Report middle point positions to the listener
        drawTopMiddle();
        drawBottomMiddle();
        drawLeftMiddle();
        drawRightMiddle();
    }

    /**
     * Computes the top edge's slope in degrees against a horizontal ray, using the higher corner
     * (smaller y) as the vertex. For topLeft (0,50) and topRight (100,60), the vertex is topLeft:
     * atan2(10,100) minus atan2(0,100) gives 5.71. With the heights swapped, the vertex is
     * topRight: 174.29 minus 180 gives -5.71. So a positive value means the right end is lower on
     * screen.
     */
    public void drawTopMiddle() {
        float angle1, angle2, angle;
        Point top1, top2, top3, center;
        // A level edge gives 0 directly and skips computeAngle.
        if (getTopLeft().y == getTopRight().y) {
            angle = 0;
        } else if (getTopLeft().y > getTopRight().y) {
            top1 = getTopRight();
            top2 = getTopLeft();
            top3 = new Point(getTopLeft().x, top1.y);
            center = top1;
            angle1 = computeAngle(center, top2, top3);
            angle = angle1;
            Log.i(TAG, "drawTopMiddle angle1 "+angle);
        } else {
            top1 = getTopLeft();
            top2 = getTopRight();
            top3 = new Point(getTopRight().x, top1.y);
            center = top1;
            angle2 = computeAngle(center, top2, top3);
            angle = angle2;
            Log.i(TAG, "drawTopMiddle angle2 "+angle);
        }

        // true asks for the horizontal icon's top-left position rather than the bare midpoint.
        Point point = getTopMiddlePoint(true);
        drawMiddleListener.onTopMiddleDrawn(angle, point.x, point.y);
    }

    /**
     * Same idea for the bottom edge, but the vertex is the lower corner (larger y). bottomLeft
     * (0,110) with bottomRight (100,100) gives -5.71. With the heights swapped, the result is
     * atan2(-10,-100) minus atan2(0,-100), that is -174.29 minus 180 = -354.29. This value is not
     * normalised, though as a rotation it equals 5.71.
     */
    public void drawBottomMiddle() {
        float angle1, angle2, angle;
        Point top1, top2, top3, center;
        if (getBottomLeft().y == getBottomRight().y) {
            angle = 0;
        } else if (getBottomLeft().y > getBottomRight().y) {
            top1 = getBottomLeft();
            top2 = getBottomRight();
            top3 = new Point(getBottomRight().x, top1.y);
            center = top1;
            angle1 = computeAngle(center, top2, top3);
            angle = angle1;
            Log.i(TAG, "drawBottomMiddle angle1 "+angle);
        } else {
            top1 = getBottomRight();
            top2 = getBottomLeft();
            top3 = new Point(getBottomLeft().x, top1.y);
            center = top1;
            angle2 = computeAngle(center, top2, top3);
            angle = angle2;
            Log.i(TAG, "drawBottomMiddle angle2 "+angle);
        }

        Point point = getBottomMiddlePoint(true);
        drawMiddleListener.onBottomMiddleDrawn(angle, point.x, point.y);
    }

    /**
     * Computes the right edge's slope against a vertical ray from one corner toward the other
     * corner's height. topRight (100,0) with bottomRight (90,100) gives 95.71 minus 90 = 5.71.
     * Mirroring the x values gives -5.71, so a positive value means the top end leans further
     * right.
     */
    public void drawRightMiddle() {
        float angle1, angle2, angle;
        Point top1, top2, top3, center;
        if (getTopRight().x == getBottomRight().x) {
            angle = 0;
        } else if (getTopRight().x > getBottomRight().x) {
            top1 = getTopRight();
            top2 = getBottomRight();
            top3 = new Point(getTopRight().x, top2.y);
            center = top1;
            angle1 = computeAngle(center, top2, top3);
            angle = angle1;
            Log.i(TAG, "drawRightMiddle angle1 "+angle);
        } else {
            top1 = getBottomRight();
            top2 = getTopRight();
            top3 = new Point(getBottomRight().x, top2.y);
            center = top1;
            angle2 = computeAngle(center, top2, top3);
            angle = angle2;
            Log.i(TAG, "drawRightMiddle angle2 "+angle);
        }

        Point point = getRightMiddlePoint(true);
        drawMiddleListener.onRightMiddleDrawn(angle, point.x, point.y);
    }

    /**
     * Same vertical-ray method for the left edge. topLeft (10,0) with bottomLeft (0,100) gives
     * -84.29 minus -90 = 5.71, and the mirrored case gives -5.71, so the sign matches
     * drawRightMiddle.
     */
    public void drawLeftMiddle() {
        float angle1, angle2, angle;
        Point top1, top2, top3, center;
        if (getTopLeft().x == getBottomLeft().x) {
            angle = 0;
        } else if (getTopLeft().x > getBottomLeft().x) {
            top1 = getBottomLeft();
            top2 = getTopLeft();
            top3 = new Point(getBottomLeft().x, top2.y);
            center = top1;
            angle1 = computeAngle(center, top2, top3);
            angle = angle1;
            Log.i(TAG, "drawLeftMiddle angle1 "+angle);
        } else {
            top1 = getTopLeft();
            top2 = getBottomLeft();
            top3 = new Point(getTopLeft().x, top2.y);
            center = top1;
            angle2 = computeAngle(center, top2, top3);
            angle = angle2;
            Log.i(TAG, "drawLeftMiddle angle2 "+angle);
        }

        Point point = getLeftMiddlePoint(true);
        drawMiddleListener.onLeftMiddleDrawn(angle, point.x, point.y);
    }

    /**
     * Draw black mask with crop rect hole using saveLayer and PorterDuffXfermode
     */
    public void drawMask(Canvas canvas){
        // A new paint is made on every draw. The dark rectangle covers only crop space inside the
        // inset border, so the border strip where handles overhang stays undimmed.
        Paint maskPaint = new Paint();
        maskPaint.setColor(Color.parseColor("#cc000000"));  // Semi-transparent black
        
        // Save layer for transparency operations
        int saveLayer = canvas.saveLayer(0, 0, width, height, maskPaint, Canvas.ALL_SAVE_FLAG);
        
        // Draw the full mask rectangle
        canvas.drawRect(inset, inset, width - inset, height - inset, maskPaint);
        
        // Use CLEAR mode to cut out the crop path
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The layer from saveLayer is what makes this work: CLEAR erases only mask pixels in that
        // offscreen layer. When restoreToCount composites the layer, the content under the view
        // shows through the hole, which is the same closed shape as the outline.
        canvas.drawPath(getPath(), maskPaint);
        
        // Reset xfermode and restore layer
        maskPaint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
    }

    /**
     * The mask is drawn first so the outline and icons land on top of it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        try {
            drawMask(canvas);
            drawFrame(canvas);
        } catch (Throwable e) {
            // Drawing errors are ignored
        }
    }

    /**
     * The measure specs are ignored. The size comes only from width and height, which
     * layoutCropRect and resize set before calling requestLayout.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);
    }

    /**
     * Acts only on ACTION_DOWN and ACTION_MOVE; up and cancel leave the state as it is. It always
     * returns true, so the view keeps getting the rest of the gesture even before any corners
     * exist.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(topLeft != null && bottomLeft != null && topRight != null && bottomRight != null) {

            int currentX;
            int currentY;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) event.getX();
                downY = (int) event.getY();

                // Plain reference copies are enough, because corners are only ever replaced with
                // new Point objects and never changed in place.
                downTopLeft = topLeft;
                downBottomLeft = bottomLeft;
                downTopRight = topRight;
                downBottomRight = bottomRight;

                // The interior test comes before the type lookup. A centre touch also falls in
                // some quadrant and so gets a corner type below; isClickCenter overrides that type
                // during moves.
                isClickCenter = isInsideCropArea(downX, downY);

                touchType = getTouchType(downX, downY);
                Log.i(TAG,"downTouchType="+touchType + " isClickCenter="+isClickCenter);

                // Nếu nhấn vào vùng mở rộng của góc, lấy góc gần nhất để điều chỉnh chính xác
                if (touchType == typeTopLeftRegion || touchType == typeBottomLeftRegion
                        || touchType == typeTopRightRegion || touchType == typeBottomRightRegion) {
                    // For example, a touch in the top-right quadrant of a 660x460 view measures
                    // from (660,0). There the top-right corner at (630,30) is about 42 pixels away
                    // and is picked, so this drag behaves as if the user had grabbed that corner.
                    touchType = findNearestCorner(touchType);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Both values are the total distance moved since the down, not the step since the
                // previous move.
                currentX = (int) event.getX() - downX;
                currentY = (int) event.getY() - downY;

                if (isClickCenter) {
                    // -100 matches no case, so the switch below does nothing during a whole-shape
                    // move. Without it, the corner chosen from the quadrant on down would be
                    // dragged as well.
                    touchType = -100;
                    // All four corners shift by the same amount, and the move is applied only if
                    // all four pass their checks. Each setter still clamps its corner to the inset
                    // border on its own.
                    currentX = Math.max(currentX, inset - Math.min(downTopLeft.x, downBottomLeft.x));
                    currentX = Math.min(currentX, width - inset - Math.max(downTopRight.x, downBottomRight.x));
                    currentY = Math.max(currentY, inset - Math.min(downTopLeft.y, downTopRight.y));
                    currentY = Math.min(currentY, height - inset - Math.max(downBottomLeft.y, downBottomRight.y));
                    Point newTopLeft = new Point(downTopLeft.x + currentX, downTopLeft.y + currentY);
                    Point newBottomLeft = new Point(downBottomLeft.x + currentX, downBottomLeft.y + currentY);
                    Point newTopRight = new Point(downTopRight.x + currentX, downTopRight.y + currentY);
                    Point newBottomRight = new Point(downBottomRight.x + currentX, downBottomRight.y + currentY);

                    // Check if all points are valid before applying changes
                    if (checkTopLeftBounds(newTopLeft) && checkBottomLeftBounds(newBottomLeft) 
                            && checkTopRightBounds(newTopRight) && checkBottomRightBounds(newBottomRight)) {
                        setTopLeft(newTopLeft);
                        setBottomLeft(newBottomLeft);
                        setTopRight(newTopRight);
                        setBottomRight(newBottomRight);
                    }
                }

                switch (touchType) {
                    case typeTopLeftPoint:
                        // Dragged corner moves freely, its neighbours follow on the shared edges
                        int cornerX = downTopLeft.x + currentX;
                        // The dragged corner moves freely, and its two neighbours take its x or y
                        // so the shared edges stay straight. For example, with topLeft (100,100),
                        // topRight (500,100) and bottomLeft (100,400), a drag of (-20,10) gives
                        // (80,110), (500,110) and (80,400). Each setter checks on its own, so a
                        // neighbour that fails keeps its old position.
                        int cornerY = downTopLeft.y + currentY;
                        setTopLeft(new Point(cornerX, cornerY));
                        setBottomLeft(new Point(cornerX, downBottomLeft.y));
                        setTopRight(new Point(downTopRight.x, cornerY));
                        break;
                    case typeTopRightPoint:
                        cornerX = downTopRight.x + currentX;
                        cornerY = downTopRight.y + currentY;
                        setTopRight(new Point(cornerX, cornerY));
                        setTopLeft(new Point(downTopLeft.x, cornerY));
                        setBottomRight(new Point(cornerX, downBottomRight.y));
                        break;
                    case typeBottomRightPoint:
                        cornerX = downBottomRight.x + currentX;
                        cornerY = downBottomRight.y + currentY;
                        setBottomRight(new Point(cornerX, cornerY));
                        setBottomLeft(new Point(downBottomLeft.x, cornerY));
                        setTopRight(new Point(cornerX, downTopRight.y));
                        break;
                    case typeBottomLeftPoint:
                        cornerX = downBottomLeft.x + currentX;
                        cornerY = downBottomLeft.y + currentY;
                        setBottomLeft(new Point(cornerX, cornerY));
                        setTopLeft(new Point(cornerX, downTopLeft.y));
                        setBottomRight(new Point(downBottomRight.x, cornerY));
                        break;
                    case typeTopMiddle:
                        // currentY now holds an absolute y: the top-left corner's y at the down
                        // plus the drag. Both top corners get this value, so a slanted top edge
                        // becomes level once dragged.
                        currentY = (downTopLeft.y + currentY);
                        Point leftMiddle = new Point(downTopLeft.x, currentY);
                        Point rightMiddle = new Point(downTopRight.x, currentY);

                        // Checked against the corners as they are now; the edge moves only if both
                        // new points pass, and each setter then checks again.
                        boolean b1 = checkTopLeftBounds(leftMiddle);
                        boolean b2 = checkTopRightBounds(rightMiddle);

                        // Chỉ thay đổi nếu cả hai điểm hợp lệ
                        if (b1 && b2) {
                            setTopLeft(leftMiddle);
                            setTopRight(rightMiddle);
                        }
                        break;
                    case typeBottomMiddle:
                        // Both bottom corners take the bottom-left corner's y at the down plus the
                        // drag.
                        currentY = (downBottomLeft.y + currentY);
                        Point leftBottom = new Point(downBottomLeft.x, currentY);
                        Point rightBottom = new Point(downBottomRight.x, currentY);

                        boolean c1 = checkBottomLeftBounds(leftBottom);
                        boolean c2 = checkBottomRightBounds(rightBottom);

                        // Chỉ thay đổi nếu cả hai điểm hợp lệ
                        if (c1 && c2) {
                            setBottomLeft(leftBottom);
                            setBottomRight(rightBottom);
                        }
                        break;
                    case typeLeftMiddle:
                        // Both left corners take the top-left corner's x at the down plus the
                        // drag.
                        currentX = (downTopLeft.x + currentX);
                        Point topLeft = new Point(currentX, downTopLeft.y);
                        Point bottomLeft = new Point(currentX, downBottomLeft.y);

                        boolean a1 = checkTopLeftBounds(topLeft);
                        boolean a2 = checkBottomLeftBounds(bottomLeft);

                        // Chỉ thay đổi nếu cả hai điểm hợp lệ
                        if (a1 && a2) {
                            setTopLeft(topLeft);
                            setBottomLeft(bottomLeft);
                        }
                        break;
                    case typeRightMiddle:
                        // Both right corners take the top-right corner's x at the down plus the
                        // drag.
                        currentX = (downTopRight.x + currentX);
                        Point topRight = new Point(currentX, downTopRight.y);
                        Point bottomRight = new Point(currentX, downBottomRight.y);

                        boolean d1 = checkTopRightBounds(topRight);
                        boolean d2 = checkBottomRightBounds(bottomRight);

                        // Chỉ thay đổi nếu cả hai điểm hợp lệ
                        if (d1 && d2) {
                            setTopRight(topRight);
                            setBottomRight(bottomRight);
                        }
                        break;
                    default:
                        break;
                }

                // Redraws after every move, even when every setter rejected its point.
                invalidate();
            }
        }

        return true;
    }

    /**
     * The paint is built once. lineWidth is final and already converted to pixels, so the stroke
     * never changes later.
     */
    public Paint getLinePaint() {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(Color.parseColor("#3F74F4"));
            
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(lineWidth); // Use calculated line width in pixels
        }

        return linePaint;
    }

    /**
     * Reverses the inset shift done by layoutCropRect and returns the corners in the order
     * topLeft, topRight, bottomRight, bottomLeft. If the corners are still null, the catch returns
     * a square at the origin with side 3 times rectIconLong; for rectIconLong 75 that is (0,0),
     * (225,0), (225,225), (0,225).
     */
    public List<Point> getPoint() {
        try {
            List<Point> point = new ArrayList<>();
            point.add(new Point(topLeft.x - inset, topLeft.y - inset));
            point.add(new Point(topRight.x - inset, topRight.y - inset));
            point.add(new Point(bottomRight.x - inset, bottomRight.y - inset));
            point.add(new Point(bottomLeft.x - inset, bottomLeft.y - inset));
            return point;
        } catch (Throwable e) {
            // Return default points
            int e2 = rectIconLong * 3;
            List<Point> point = new ArrayList<>();
            point.add(new Point(0, 0));
            point.add(new Point(e2, 0));
            point.add(new Point(e2, e2));
            point.add(new Point(0, e2));
            return point;
        }
    }



    /**
     * x is left plus half the difference, and y is the smaller y plus half the gap; both are
     * truncated to int. For bottomLeft (100,500) and bottomRight (301,490), this gives (200,495).
     * When isPaddingX is true, rectIconLongHalf comes off x and rectIconShortHalf off y, giving
     * the top-left corner of a horizontal icon centred on the midpoint.
     */
    public Point getBottomMiddlePoint(boolean isPaddingX) {
        int p2x = getBottomRight().x;
        int p1x = getBottomLeft().x;

        int divideX = p1x + (p2x-p1x)/2 - (isPaddingX?rectIconLongHalf:0);

        int p1y = getBottomLeft().y;
        int p2y = getBottomRight().y;

        int lessP;
        lessP = p1y;
        if (p2y < p1y) {
            lessP = p2y;
            p2y = p1y;
        }

        int divideY = lessP + Math.abs(p2y-lessP)/2 - (isPaddingX?rectIconShortHalf:0);

        return new Point(divideX, divideY);
    }

    /**
     * This is the vertical counterpart: x is taken from the smaller x of the two left corners, and
     * y is top plus half the height. The padding offsets are swapped, with the short half taken
     * off x and the long half off y, to fit the vertical icon.
     */
    public Point getLeftMiddlePoint(boolean isPaddingX) {
        int p2x = getTopLeft().x;
        int p1x = getBottomLeft().x;

        int lessP;
        lessP = p1x;
        if (p2x < p1x) {
            lessP = p2x;
            p2x = p1x;
        }

        int divideX = lessP + Math.abs(p2x-lessP)/2 - (isPaddingX?rectIconShortHalf:0);

        int p1y = getTopLeft().y;
        int p2y = getBottomLeft().y;

        int divideY = p1y + (p2y-p1y)/2 - (isPaddingX?rectIconLongHalf:0);

        return new Point(divideX, divideY);
    }

    /**
     * Same method as getLeftMiddlePoint, applied to the two right corners.
     */
    public Point getRightMiddlePoint(boolean isPaddingX) {
        int p2x = getBottomRight().x;
        int p1x = getTopRight().x;

        int lessP;
        lessP = p1x;
        if (p2x < p1x) {
            lessP = p2x;
            p2x = p1x;
        }

        int divideX = lessP + Math.abs(p2x-lessP)/2 - (isPaddingX?rectIconShortHalf:0);

        int p1y = getTopRight().y;
        int p2y = getBottomRight().y;

        int divideY = p1y + (p2y-p1y)/2 - (isPaddingX?rectIconLongHalf:0);

        return new Point(divideX, divideY);
    }

    /**
     * Same method as getBottomMiddlePoint, applied to the two top corners.
     */
    public Point getTopMiddlePoint(boolean isPaddingX) {
        int p2x = getTopRight().x;
        int p1x = getTopLeft().x;

        int divideX = p1x + (p2x-p1x)/2 - (isPaddingX?rectIconLongHalf:0);

        int p1y = getTopLeft().y;
        int p2y = getTopRight().y;

        int lessP;
        lessP = p1y;
        if (p2y < p1y) {
            lessP = p2y;
            p2y = p1y;
        }

        int divideY = lessP + Math.abs(p2y-lessP)/2 - (isPaddingX?rectIconShortHalf:0);

        return new Point(divideX, divideY);
    }

    /**
     * Builds a new closed path on each call, in the order topLeft, topRight, bottomRight,
     * bottomLeft. The same shape serves as the outline and as the mask hole.
     */
    public Path getPath() {
        Path path = new Path();
        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);
        path.close();
        return path;
    }

    /**
     * Checks in priority order: the four corners first, then the four unpadded edge midpoints,
     * then the four view quadrants, so a corner wins wherever its hit box overlaps a middle
     * handle's. Each hit test is a square box. With touchRadius 60, a touch at (130,150) hits a
     * corner at (100,100), because 30 and 50 are both under 60.
     */
    public int getTouchType(int x, int y) {
        // Kiểm tra 4 điểm ở các góc
        if (Math.abs(topLeft.x - x) < touchRadius && Math.abs(topLeft.y - y) < touchRadius) {
            return typeTopLeftPoint;
        }
        if (Math.abs(bottomLeft.x - x) < touchRadius && Math.abs(bottomLeft.y - y) < touchRadius) {
            return typeBottomLeftPoint;
        }
        if (Math.abs(topRight.x - x) < touchRadius && Math.abs(topRight.y - y) < touchRadius) {
            return typeTopRightPoint;
        }
        if (Math.abs(bottomRight.x - x) < touchRadius && Math.abs(bottomRight.y - y) < touchRadius) {
            return typeBottomRightPoint;
        }

        // Kiểm tra các điểm giữa trên từng cạnh
        Point p = getLeftMiddlePoint(false);
        if (Math.abs(p.x - x) < touchRadius && Math.abs(p.y - y) < touchRadius) {
            return typeLeftMiddle;
        }
        p = getTopMiddlePoint(false);
        if (Math.abs(p.x - x) < touchRadius && Math.abs(p.y - y) < touchRadius) {
            return typeTopMiddle;
        }
        p = getRightMiddlePoint(false);
        if (Math.abs(p.x - x) < touchRadius && Math.abs(p.y - y) < touchRadius) {
            return typeRightMiddle;
        }
        p = getBottomMiddlePoint(false);
        if (Math.abs(p.x - x) < touchRadius && Math.abs(p.y - y) < touchRadius) {
            return typeBottomMiddle;
        }

        // Kiểm tra các vùng góc
        Path cornerRegion = new Path();
        // One Region is reused for all four quadrant tests, with setPath replacing its content
        // each time and clipping it to the view bounds. The four quadrants, split at width/2 and
        // height/2, cover the whole view, so -1 comes back only for a point outside 0..width by
        // 0..height.
        Region region = new Region();

        // Top Left
        cornerRegion.moveTo(0, 0);
        cornerRegion.lineTo(width / 2, 0);
        cornerRegion.lineTo(width / 2, height / 2);
        cornerRegion.lineTo(0, height / 2);
        cornerRegion.close();
        region.setPath(cornerRegion, new Region(0, 0, width, height));
        if (region.contains(x, y)) {
            return typeTopLeftRegion;
        }

        // Bottom Left
        cornerRegion = new Path();
        cornerRegion.moveTo(0, height / 2);
        cornerRegion.lineTo(width / 2, height / 2);
        cornerRegion.lineTo(width / 2, height);
        cornerRegion.lineTo(0, height);
        cornerRegion.close();
        region.setPath(cornerRegion, new Region(0, 0, width, height));
        if (region.contains(x, y)) {
            return typeBottomLeftRegion;
        }

        // Top Right
        cornerRegion = new Path();
        cornerRegion.moveTo(width / 2, 0);
        cornerRegion.lineTo(width, 0);
        cornerRegion.lineTo(width, height / 2);
        cornerRegion.lineTo(width / 2, height / 2);
        cornerRegion.close();
        region.setPath(cornerRegion, new Region(0, 0, width, height));
        if (region.contains(x, y)) {
            return typeTopRightRegion;
        }

        // Bottom Right
        cornerRegion = new Path();
        cornerRegion.moveTo(width / 2, height / 2);
        cornerRegion.lineTo(width, height / 2);
        cornerRegion.lineTo(width, height);
        cornerRegion.lineTo(width / 2, height);
        cornerRegion.close();
        region.setPath(cornerRegion, new Region(0, 0, width, height));
        if (region.contains(x, y)) {
            return typeBottomRightRegion;
        }

        return -1;
    }

    /**
     * Moves each corner diagonally inward by 1.5 times touchRadius. With touchRadius 60 and a
     * rectangle from (100,100) to (500,400), the area tested runs from (190,190) to (410,310),
     * which keeps the handle hit boxes near the edges out of the centre test.
     */
    public boolean isInsideCropArea(int x, int y) {
        // Shrink the crop area so touches near the edges are not treated as center
        float inflate = touchRadius * 1.5f;
        
        Path path = new Path();
        
        // Create a smaller rectangle within the crop area
        path.moveTo(topLeft.x + inflate, topLeft.y + inflate);
        path.lineTo(topRight.x - inflate, topRight.y + inflate);
        path.lineTo(bottomRight.x - inflate, bottomRight.y - inflate);
        path.lineTo(bottomLeft.x + inflate, bottomLeft.y - inflate);
        path.close();
        
        Region region = new Region();
        region.setPath(path, new Region(0, 0, width, height));

        return region.contains(x, y);
    }

    /**
     * Maps a quadrant type to the view corner inside it, then returns the Point type of the crop
     * corner closest to that view corner by straight-line distance. The comparison is strict, so a
     * tie goes to the earliest corner checked: top-left, then bottom-left, top-right,
     * bottom-right. Any other input leaves the target at (0,0).
     */
    public int findNearestCorner(int regionType) {
        Point targetCorner = new Point();
        int nearestCorner = -1;

        // Set the target corner based on the region type
        if (regionType == typeTopLeftRegion) {
            targetCorner.set(0, 0);
        } else if (regionType == typeBottomLeftRegion) {
            targetCorner.set(0, height);
        } else if (regionType == typeTopRightRegion) {
            targetCorner.set(width, 0);
        } else if (regionType == typeBottomRightRegion) {
            targetCorner.set(width, height);
        }

        // Find the nearest corner based on distance
        double minDistance = Integer.MAX_VALUE;

        // Check Top Left
        int dx = Math.abs(topLeft.x - targetCorner.x);
        int dy = Math.abs(topLeft.y - targetCorner.y);
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance < minDistance) {
            minDistance = distance;
            nearestCorner = typeTopLeftPoint;
        }

        // Check Bottom Left
        dx = Math.abs(bottomLeft.x - targetCorner.x);
        dy = Math.abs(bottomLeft.y - targetCorner.y);
        distance = Math.sqrt(dx * dx + dy * dy);
        if (distance < minDistance) {
            minDistance = distance;
            nearestCorner = typeBottomLeftPoint;
        }

        // Check Top Right
        dx = Math.abs(topRight.x - targetCorner.x);
        dy = Math.abs(topRight.y - targetCorner.y);
        distance = Math.sqrt(dx * dx + dy * dy);
        if (distance < minDistance) {
            minDistance = distance;
            nearestCorner = typeTopRightPoint;
        }

        // Check Bottom Right
        dx = Math.abs(bottomRight.x - targetCorner.x);
        dy = Math.abs(bottomRight.y - targetCorner.y);
        distance = Math.sqrt(dx * dx + dy * dy);
        if (distance < minDistance) {
            minDistance = distance;
            nearestCorner = typeBottomRightPoint;
        }

        return nearestCorner;
    }

    /**
     * Despite the local names, the full width and height are used here. The default band is
     * centred vertically and 2/8 of the height tall. For width 660, height 460 and inset 30, the
     * step is 57, so topY is 173 and bottomY is 287. The corners are set through the setters, so
     * each one is checked against the corners stored so far. The previous shape is cleared first,
     * so only the earlier default corners count.
     */
    private void initPoints() {
        topLeft = null;
        topRight = null;
        bottomRight = null;
        bottomLeft = null;
        int widthWithoutInset = width;
        int heightWithoutInset = height;

        int quarterHeight = heightWithoutInset / 8; 
        
        int topY = heightWithoutInset / 2 - quarterHeight;
        setTopLeft(new Point(inset, topY));
        setTopRight(new Point(widthWithoutInset - inset, topY));
        
        int bottomY = heightWithoutInset / 2 + quarterHeight;
        setBottomRight(new Point(widthWithoutInset - inset, bottomY));
        setBottomLeft(new Point(inset, bottomY));

        invalidate();
    }

    /**
     * Returns the angle in degrees from ray p1→p3 to ray p1→p2, in screen coordinates where y
     * points down, so a positive value turns clockwise on screen. The result is not normalised and
     * can fall anywhere between -360 and 360.
     */
    public float computeAngle(Point p1, Point p2, Point p3) {
        double a = Math.atan2(p2.y - p1.y, p2.x - p1.x);
        double b = Math.atan2(p3.y - p1.y, p3.x - p1.x);

        return (float) Math.toDegrees(a - b);
    }

    /**
     * The private getters return the stored Point itself, not a copy.
     */
    private Point getTopLeft() {
        return topLeft;
    }

    /**
     * A corner that passes the check has its x and y raised to at least inset; its upper limit
     * comes only from the check against the other corners. If the check fails, the corner and the
     * listener are left untouched and false is returned.
     */
    public boolean setTopLeft(Point topLeft) {
        // Check if the new point is valid before setting it
        if (checkTopLeftBounds(topLeft)) {
            int x = topLeft.x;
            int y = topLeft.y;
            if (topLeft.x < inset) {
                x = inset;
            }
            if (topLeft.y < inset) {
                y = inset;
            }
            this.topLeft = new Point(x, y);
            if (pointChangeListener != null) {
                pointChangeListener.onTopLeftChanged(this.topLeft);
            }
            return true;
        }
        return false;
    }

    private Point getBottomLeft() {
        return bottomLeft;
    }

    /**
     * Raises x to at least inset and caps y at height minus inset. For example, with height 460
     * and inset 30, a y of 470 is stored as 430.
     */
    public boolean setBottomLeft(Point bottomLeft) {
        // Check if the new point is valid before setting it
        if (checkBottomLeftBounds(bottomLeft)) {
            int x = bottomLeft.x;
            int y = bottomLeft.y;
            if (bottomLeft.x < inset) {
                x = inset;
            }
            if (bottomLeft.y > height - inset) {
                y = height - inset;
            }
            this.bottomLeft = new Point(x, y);
            if (pointChangeListener != null) {
                pointChangeListener.onBottomLeftChanged(this.bottomLeft);
            }
            return true;
        }
        return false;
    }

    private Point getTopRight() {
        return topRight;
    }

    /**
     * Caps x at width minus inset and raises y to at least inset.
     */
    public boolean setTopRight(Point topRight) {
        // Check if the new point is valid before setting it
        if (checkTopRightBounds(topRight)) {
            int x = topRight.x;
            int y = topRight.y;
            if (topRight.x > width - inset) {
                x = width - inset;
            }
            if (topRight.y < inset) {
                y = inset;
            }
            this.topRight = new Point(x, y);
            if (pointChangeListener != null) {
                pointChangeListener.onTopRightChanged(this.topRight);
            }
            return true;
        }
        return false;
    }

    private Point getBottomRight() {
        return bottomRight;
    }

    /**
     * Caps x at width minus inset and y at height minus inset.
     */
    public boolean setBottomRight(Point bottomRight) {
        // Check if the new point is valid before setting it
        if (checkBottomRightBounds(bottomRight)) {
            int x = bottomRight.x;
            int y = bottomRight.y;
            if (bottomRight.x > width - inset) {
                x = width - inset;
            }
            if (bottomRight.y > height - inset) {
                y = height - inset;
            }
            this.bottomRight = new Point(x, y);
            if (pointChangeListener != null) {
                pointChangeListener.onBottomRightChanged(this.bottomRight);
            }
            return true;
        }
        return false;
    }

    /**
     * Must be called before the first draw, because every draw*Middle call uses this listener.
     */
    public void setDrawMiddleListener(DrawMiddleListener drawMiddleListener) {
        this.drawMiddleListener = drawMiddleListener;
    }

    public void setPointChangeListener(PointChangeListener pointChangeListener) {
        this.pointChangeListener = pointChangeListener;
    }

    /**
     * Fires from a setter once per accepted point, with view coordinates that still include inset;
     * layoutCropRect assigns corners without firing it.
     */
    public interface PointChangeListener {
        void onTopLeftChanged(Point topLeft);

        void onBottomLeftChanged(Point bottomLeft);

        void onTopRightChanged(Point topRight);

        void onBottomRightChanged(Point bottomRight);
    }

    /**
     * Called for all four edges on every draw. The angle comes from the matching draw*Middle
     * method, and dx, dy are the top-left view position for the middle icon of that edge's
     * orientation.
     */
    public interface DrawMiddleListener {
        void onTopMiddleDrawn(float angle, int dx, int dy);

        void onRightMiddleDrawn(float angle, int dx, int dy);

        void onLeftMiddleDrawn(float angle, int dx, int dy);

        void onBottomMiddleDrawn(float angle, int dx, int dy);
    }

    /**
     * Resize the CoverView and reset the points to their default position
     * @param newWidth The new width for the crop size
     * @param newHeight The new height for the crop size
     * @param inset The inset from the edges
     */
    public void resize(int newWidth, int newHeight, final int inset) {
        // Update dimensions and recalculate points
        this.width = newWidth + (inset * 2);
        // Sizes the view the same way as layoutCropRect, but throws away the current corners and
        // sets the default band through initPoints. That happens before requestLayout, with the
        // new width and height already in place.
        this.height = newHeight + (inset * 2);
        this.inset = inset;

        // Reinitialize points based on new dimensions
        initPoints();
        
        // Force a complete redraw with new dimensions
        requestLayout();
        invalidate();
    }

    /**
     * The top-left corner must stay at least boundsMargin to the left of both right corners and
     * above both bottom corners. Each comparison is skipped while a corner it needs is null. For
     * example, with boundsMargin 75, topRight.x 500 and bottomRight.x 480, an x of 405 passes and
     * 406 fails.
     */
    public boolean checkTopLeftBounds(Point point) {
        int x = point.x;
        int y = point.y;

        if (topRight != null && bottomRight != null) {
            // Ensure topLeftPoint stays within bounds relative to topRightPoint and bottomRightPoint
            if (x > topRight.x - boundsMargin || x > bottomRight.x - boundsMargin) {
                return false;
            }
        }

        if (bottomLeft != null && bottomRight != null) {
            // Ensure topLeftPoint stays within bounds relative to bottomLeftPoint and bottomRightPoint
            if (y > bottomLeft.y - boundsMargin || y > bottomRight.y - boundsMargin) {
                return false;
            }
        }

        return true;
    }

    /**
     * Mirrors checkTopLeftBounds: the top-right corner must stay at least boundsMargin to the
     * right of both left corners and above both bottom corners.
     */
    public boolean checkTopRightBounds(Point point) {
        int x = point.x;
        int y = point.y;

        if (topLeft != null && bottomLeft != null) {
            // Ensure topRightPoint stays within bounds relative to topLeftPoint and bottomLeftPoint
            if (x < topLeft.x + boundsMargin || x < bottomLeft.x + boundsMargin) {
                return false;
            }
        }

        if (bottomLeft != null && bottomRight != null) {
            // Ensure topRightPoint stays within bounds relative to bottomLeftPoint and bottomRightPoint
            if (y > bottomLeft.y - boundsMargin || y > bottomRight.y - boundsMargin) {
                return false;
            }
        }

        return true;
    }

    /**
     * The bottom-left corner must stay at least boundsMargin to the left of both right corners and
     * below both top corners.
     */
    public boolean checkBottomLeftBounds(Point point) {
        int x = point.x;
        int y = point.y;

        if (topRight != null && bottomRight != null) {
            // Ensure bottomLeftPoint stays within bounds relative to topRightPoint and bottomRightPoint
            if (x > topRight.x - boundsMargin || x > bottomRight.x - boundsMargin) {
                return false;
            }
        }

        if (topLeft != null && topRight != null) {
            // Ensure bottomLeftPoint stays within bounds relative to topLeftPoint and topRightPoint
            if (y < topLeft.y + boundsMargin || y < topRight.y + boundsMargin) {
                return false;
            }
        }

        return true;
    }

    /**
     * The bottom-right corner must stay at least boundsMargin to the right of both left corners
     * and below both top corners.
     */
    public boolean checkBottomRightBounds(Point point) {
        int x = point.x;
        int y = point.y;

        if (topLeft != null && bottomLeft != null) {
            // Ensure bottomRightPoint stays within bounds relative to topLeftPoint and bottomLeftPoint
            if (x < topLeft.x + boundsMargin || x < bottomLeft.x + boundsMargin) {
                return false;
            }
        }

        if (topLeft != null && topRight != null) {
            // Ensure bottomRightPoint stays within bounds relative to topLeftPoint and topRightPoint
            if (y < topLeft.y + boundsMargin || y < topRight.y + boundsMargin) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reset the crop points to their default position
     */
    public void reset() {
        // Restore default points
        initPoints();
        // width, height and inset are kept; only the corners go back to the default band.
        invalidate();
    }
}
