/*
 * Lets the user tap out a polygon on screen, keeps each step as a snapshot for undo and redo, and
 * turns one edge of known real length into a scale for edge labels and an area drawn onto an image
 * file. pointLists holds the snapshots, and selectedIndex picks the one that onDraw, the touch
 * handlers, undo/redo and calcAndDraw all read; -1 means there is no shape. Taps add points until
 * one lands near the first point, which closes the shape. After that, taps pick an edge and report
 * it through CalcCoverListener. calcAndDraw needs a current snapshot and an edge index of at least
 * 1, and returns JSON with the area text and the saved image path.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.R;
import com.obmeren.App;

import app.util.FileStorage;
import app.util.BitmapUtils;
import app.util.PolygonUtils;
import app.util.ScanUtils;
import app.util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多边形绘制组件
 * 可以在其上点击绘制多边形，多边形闭合后可以点选边
 */
public class CalcCoverView extends View {
    /**
     * 15 dp in pixels. It is the diameter of each drawn handle and the half-width of the square
     * around the first point that counts as "near start".
     */
    private static final int handleSize = ScanUtils.dpToPxInt(15.0);
    /**
     * One scratch Path shared by drawClosedPaths, drawPolygon and drawEdgeLabels; each of them
     * resets it before use.
     */
    private final Path path = new Path();
    private Paint linePaint;
    private Paint fillPaint;
    /**
     * Undo history: each entry is a full point list, and closing the shape repeats the first
     * PointF object at the end.
     */
    private final List<List<PointF>> pointLists = new ArrayList<>();
    /**
     * -1 when there is no shape; otherwise the snapshot on show, which may sit before later redo
     * entries.
     */
    private int selectedIndex = -1;// 当前正在编辑的多边形索引
    /**
     * Index of the end point of the highlighted edge, so edge i joins points i-1 and i; -1 means
     * no highlight.
     */
    private int selectedPoint = -1;// 选中的边（终点下标）
    private CalcCoverListener listener;

    /**
     * Java 代码调用
     **/
    public CalcCoverView(Context context) {
        this(context, null);
    }

    /**
     * Xml 文件调用
     **/
    public CalcCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalcCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * 初始化画笔
     **/
    private void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(ScanUtils.dpToPxInt(3.0));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.parseColor("#803E8AFF"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every draw helper indexes pointLists with selectedIndex, so nothing may run while it is
        // -1.
        if (selectedIndex < 0) return;

        // 绘制多边形
        drawClosedPaths(canvas);

        // 绘制折线条
        drawSegments(canvas);

        // 绘制选中的折线条
        drawLastSegment(canvas);

        // 绘制点的把手
        drawHandles(canvas);
    }

    /**
     * 绘制多边形
     **/
    private void drawClosedPaths(Canvas canvas) {
        // A point equal to the first one closes and fills the path gathered so far. For A,B,C,A
        // the triangle ABC is filled. An open chain never meets such a point, so it is only
        // stroked, not filled.
        if (pointLists.size() > 0) {
            PointF firstPoint = pointLists.get(selectedIndex).get(0);
            path.reset();
            path.moveTo(firstPoint.x, firstPoint.y);
            for (int i = 1; i < pointLists.get(selectedIndex).size(); i++) {
                PointF pointF = pointLists.get(selectedIndex).get(i);
                float px = pointF.x;
                if (px == firstPoint.x && pointF.y == firstPoint.y) {// 等于闭合点
                    path.close();
                    canvas.drawPath(path, fillPaint);
                    path.reset();
                    path.moveTo(firstPoint.x, firstPoint.y);
                } else {
                    path.lineTo(pointF.x, pointF.y);
                }
            }
        }
    }

    /**
     * 绘制折线条
     **/
    private void drawSegments(Canvas canvas) {
        linePaint.setColor(Color.parseColor("#3E8AFF"));
        // Strokes each consecutive pair of points with linePaint, which starts in its default FILL
        // style, so only the stroke width matters here.
        for (int i = 1; i < pointLists.get(selectedIndex).size(); i++) {
            canvas.drawLine(pointLists.get(selectedIndex).get(i - 1).x, pointLists.get(selectedIndex).get(i - 1).y, pointLists.get(selectedIndex).get(i).x, pointLists.get(selectedIndex).get(i).y, linePaint);
        }
    }

    /**
     * 绘制选中的一条折线段（高亮）
     **/
    private void drawLastSegment(Canvas canvas) {
        try {
            // Only edge indices from 1 up are drawn. The catch keeps a stale index from stopping
            // the draw once the snapshot has fewer points.
            if (selectedPoint > 0) {
                float startX = pointLists.get(selectedIndex).get(selectedPoint - 1).x;
                float startY = pointLists.get(selectedIndex).get(selectedPoint - 1).y;
                float endX = pointLists.get(selectedIndex).get(selectedPoint).x;
                float endY = pointLists.get(selectedIndex).get(selectedPoint).y;
                linePaint.setColor(Color.parseColor("#FDC014"));
                canvas.drawLine(startX, startY, endX, endY, linePaint);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 绘制点的把手
     **/
    private void drawHandles(Canvas canvas) {
        for (int i = 0; i < pointLists.get(selectedIndex).size(); i++) {
            float px = pointLists.get(selectedIndex).get(i).x;
            float py = pointLists.get(selectedIndex).get(i).y;

            // 小圆点
            linePaint.setColor(Color.parseColor("#3E8AFF"));
            // An outer disc of radius handleSize/2 with a white disc of half that radius on top
            // makes a ring; e.g. handleSize 45 px gives radii 22.5 and 11.25.
            canvas.drawCircle(px, py, handleSize / 2f, linePaint);
            linePaint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, handleSize / 4f, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and UP are acted on; MOVE is ignored, so points cannot be dragged.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handleTouchDown(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            notifyStateChanged();
        }
        // Returning true claims the whole gesture, so the UP event arrives and notifyStateChanged
        // runs after each tap.
        return true;
    }

    /**
     * 按下时（可能增加点）
     **/
    private void handleTouchDown(MotionEvent event) {
        // Once the current snapshot is closed, taps no longer add points; they only select edges.
        if (isClosed()) {// 闭合
            int touchedSegmentIndex = findTouchedSegment(event);
            // findTouchedSegment returns -1 when no edge is hit and otherwise an index of at least
            // 1, so this test skips misses.
            if (touchedSegmentIndex > 0) {
                if (listener != null) listener.onSegmentSelected(touchedSegmentIndex);
                selectedPoint = touchedSegmentIndex;
                invalidate();
                // The yellow highlight is cleared 500 ms later on ScanUtils.mainHandler.
                ScanUtils.mainHandler.postDelayed(this::clearSelection, 500L);
            }
            return;
        }

        // The first tap creates the first snapshot holding one point and makes it current.
        if (pointLists.size() == 0) {
            List<PointF> list = new ArrayList<>();
            list.add(new PointF(event.getX(), event.getY()));
            pointLists.add(list);
            selectedIndex = pointLists.size() - 1;
        } else {
            // When the newest snapshot is on show, the tap copies it plus the new point into a
            // fresh snapshot, so undo can step back to the copy.
            if (selectedIndex == pointLists.size() - 1) {// 最后一个
                List<PointF> list = new ArrayList<>();
                list.addAll(pointLists.get(selectedIndex));
                // A tap within handleSize of the first point adds that same PointF. The exact
                // equality checks in isClosed and drawClosedPaths then see the shape as closed.
                if (isNearStart((int) event.getX(), (int) event.getY())) {
                    list.add(pointLists.get(selectedIndex).get(0));
                } else {
                    list.add(new PointF(event.getX(), event.getY()));
                }
                try {
                    PointF lastPoint = list.get(list.size() - 1);
                    PointF lastPoint2 = list.get(list.size() - 2);
                    // A point equal to the previous one is dropped. For example, a start-snap tap
                    // while only the first point exists leaves one point, though a snapshot is
                    // still appended.
                    if (lastPoint.x == lastPoint2.x && lastPoint.y == lastPoint2.y) {
                        list.remove(list.size() - 1);
                    }
                } catch (Throwable e) {
                }
                pointLists.add(list);
                selectedIndex = pointLists.size() - 1;
            } else {// 不是最后一个（插入时，则要清除selectedIndex后面的数据）
                // After undo, the redo entries past selectedIndex are discarded, and the point is
                // added to a copy of the current snapshot, appended as a new one.
                for (int i = pointLists.size() - 1; i > selectedIndex; i--) {
                    pointLists.remove(i);
                }
                pointLists.add(new ArrayList<>(pointLists.get(selectedIndex)));
                selectedIndex = pointLists.size() - 1;
                if (isNearStart((int) event.getX(), (int) event.getY())) {
                    PointF startPoint = pointLists.get(selectedIndex).get(0);
                    pointLists.get(selectedIndex).add(startPoint);
                } else {
                    pointLists.get(selectedIndex).add(new PointF(event.getX(), event.getY()));
                }
                try {
                    PointF lastPoint = pointLists.get(selectedIndex).get(pointLists.get(selectedIndex).size() - 1);
                    PointF lastPoint2 = pointLists.get(selectedIndex).get(pointLists.get(selectedIndex).size() - 2);
                    if (lastPoint.x == lastPoint2.x && lastPoint.y == lastPoint2.y) {
                        pointLists.get(selectedIndex).remove(pointLists.get(selectedIndex).size() - 1);
                    }
                } catch (Throwable e) {
                }
            }
        }
        invalidate();
    }

    /**
     * 是否靠近起始点
     **/
    private boolean isNearStart(int px, int py) {
        try {
            PointF startPoint = pointLists.get(selectedIndex).get(0);
            // The hit area is a square of side 2*handleSize centred on the first point; e.g. start
            // (100,100) and handleSize 45 accept x and y in 55..145. With no snapshot, the catch
            // returns false.
            int left = (int) (startPoint.x - handleSize);
            int top = (int) (startPoint.y - handleSize);
            int right = (int) (startPoint.x + handleSize);
            int bottom = (int) (startPoint.y + handleSize);
            Rect rect = new Rect(left, top, right, bottom);
            return rect.contains(px, py);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 找到触点的下标
     **/
    private int findTouchedSegment(MotionEvent event) {
        // Hit testing uses each edge's bounding box widened by 3 dp, not the distance to the line.
        // The first edge in point order whose box holds the tap wins, so edges with overlapping
        // boxes resolve to the lower index.
        int buffer = ScanUtils.dpToPxInt(3.0);
        try {
            for (int i = 1; i < pointLists.get(selectedIndex).size(); i++) {
                float startX = pointLists.get(selectedIndex).get(i - 1).x;
                float startY = pointLists.get(selectedIndex).get(i - 1).y;
                float endX = pointLists.get(selectedIndex).get(i).x;
                float endY = pointLists.get(selectedIndex).get(i).y;
                int left = (int) Math.min(startX, endX) - buffer;
                int top = (int) Math.min(startY, endY) - buffer;
                int right = (int) Math.max(startX, endX) + buffer;
                int bottom = (int) Math.max(startY, endY) + buffer;
                Rect rect = new Rect(left, top, right, bottom);
                if (rect.contains((int) event.getX(), (int) event.getY())) return i;
            }
        } catch (Throwable e) {
        }
        return -1;
    }

    private void clearSelection() {
        selectedPoint = -1;
        invalidate();
    }

    /**
     * 撤销操作
     **/
    public void undo() {
        // Undo only moves selectedIndex back; later snapshots stay for redo until a new tap
        // discards them.
        if (selectedIndex > 0) {
            selectedIndex--;
            invalidate();
        } else {
            // Undoing from the first snapshot clears the whole history through reset, so that step
            // cannot be redone.
            reset();
        }
        notifyStateChanged();
    }

    /**
     * 重做（再次操作）
     **/
    public void redo() {
        // Redo steps forward only while a later snapshot exists; the listener is notified either
        // way.
        if (selectedIndex < pointLists.size() - 1) {
            selectedIndex += 1;
            invalidate();
        }
        notifyStateChanged();
    }

    public void setCallback(CalcCoverListener listener) {
        this.listener = listener;
    }

    public boolean hasPoints() {
        return !pointLists.isEmpty();
    }

    /**
     * 判断是否已闭合
     **/
    private boolean isClosed() {
        boolean b = false;
        try {
            int pathPointSize = pointLists.get(selectedIndex).size();
            PointF firstPathPoint = pointLists.get(selectedIndex).get(0);
            for (int i = 1; i < pathPointSize; i++) {
                PointF pathPoint = pointLists.get(selectedIndex).get(i);
                // Any later point equal to the first marks the snapshot closed. With no current
                // snapshot, the catch leaves the result false.
                if (pathPoint.x == firstPathPoint.x && pathPoint.y == firstPathPoint.y) {// 等于闭合点
                    b = true;
                }
            }
        } catch (Throwable e) {
        }
        return b;
    }

    /**
     * 计算多边形面积
     **/
    private String computeArea(float lineScale) {
        List<PointF> list = new ArrayList<>();
        for (int i = 0; i < pointLists.get(selectedIndex).size(); i++) {
            PointF pointF = pointLists.get(selectedIndex).get(i);
            PointF pointFC = new PointF();
            // Dividing by the pixels-per-unit scale turns screen pixels into real units; with
            // scale 4, point (400,300) becomes (100,75). The converted list goes to
            // PolygonUtils.calcPolygonArea.
            pointFC.x = pointF.x / lineScale;// 换算为真实长度
            pointFC.y = pointF.y / lineScale;
            list.add(pointFC);
            System.out.println("calcAndDraw calcArea pointF=" + pointFC);
        }
        double area = PolygonUtils.calcPolygonArea(list);
        return ScanUtils.formatTwoDecimals(area);
    }

    /**
     * 数据初始化
     **/
    public void reset() {
        selectedIndex = -1;
        pointLists.clear();
        invalidate();
    }

    /**
     * 计算并绘制
     **/
    public String calcAndDraw(float realLen, int lineIndex, String oldImagePath, String modelType, boolean isPaper) {
        System.out.println("calcAndDraw lineLength=" + realLen + " lineIndex=" + lineIndex + " unit=" + modelType);
        // lineIndex uses the same numbering as onSegmentSelected: edge lineIndex runs from point
        // lineIndex-1 to point lineIndex, and its on-screen length is measured here.
        float pointDistance = distance(pointLists.get(selectedIndex).get(lineIndex - 1).x, pointLists.get(selectedIndex).get(lineIndex - 1).y, pointLists.get(selectedIndex).get(lineIndex).x, pointLists.get(selectedIndex).get(lineIndex).y);// 比例尺（多边形）
        // Pixels per real unit. An edge of 200 px given realLen 50 gives 4, so another 120 px edge
        // is labelled 30.00 plus modelType. realLen 0 makes the scale infinite.
        float scaleFactor = pointDistance / realLen;// 多边形内的长度 / 真实长度
        System.out.println("calcAndDraw lineDistance=" + pointDistance + " lineScale=" + scaleFactor);
        // 计算值
        List<String> drawList = new ArrayList<>();// 显示值
        // 计算坐标点
        List<PointF> fList = new ArrayList<>();
        for (int i = 0; i < pointLists.get(selectedIndex).size(); i++) {
            PointF pointF = pointLists.get(selectedIndex).get(i);
            // Points are stored as fractions of the view size, so they land on the bitmap in
            // proportion. x=540 in a 1080 px wide view maps to x=2000 on a 4000 px wide image.
            PointF pF = new PointF(pointF.x / getWidth(), pointF.y / getHeight());
            fList.add(pF);
        }
        // 计算边长
        drawList.add("");// 第一个点
        for (int i = 1; i < pointLists.get(selectedIndex).size(); i++) {
            float dis = distance(pointLists.get(selectedIndex).get(i - 1).x, pointLists.get(selectedIndex).get(i - 1).y, pointLists.get(selectedIndex).get(i).x, pointLists.get(selectedIndex).get(i).y);// 点距离（多边形）
            String realDisStr = ScanUtils.formatTwoDecimals(dis / scaleFactor);// 计算值
            drawList.add(realDisStr + modelType);
        }
        // 绘制线条
        Bitmap bitmap = BitmapFactory.decodeFile(oldImagePath);// 原图
        // The decoded image is copied onto a new ARGB_8888 bitmap so the edges, fill, handles and
        // labels are drawn on the copy and the source file is left unchanged.
        Bitmap scratchBitmap = Bitmap.createBitmap(bitmap.getWidth(), // 底图
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas lineCanvas = new Canvas(scratchBitmap);// 画布
        lineCanvas.drawBitmap(bitmap, 0, 0, null);
        // 线条
        drawLines(fList, bitmap.getWidth(), bitmap.getHeight(), lineCanvas);
        // 多边形
        drawPolygon(fList, bitmap.getWidth(), bitmap.getHeight(), lineCanvas);
        // 点
        float handleRadius = (handleSize * 1f / getWidth()) * bitmap.getWidth();// handleSize 按比例换算，bitmap与canvas尺寸不匹配导致
        drawPoints(fList, bitmap.getWidth(), bitmap.getHeight(), lineCanvas, handleRadius);
        // 边上的值
        drawEdgeLabels(fList, drawList, bitmap.getWidth(), bitmap.getHeight(), lineCanvas);
        String areaStr = computeArea(scaleFactor);
        String savedPath;
        // With isPaper, a strip 20% of the image height holding the area summary is merged below
        // the image by BitmapUtils.mergeAndSave. Otherwise the image alone is saved as JPEG under
        // a random UUID name in the temp directory.
        if (isPaper) {
            int summaryHeight = (int) (scratchBitmap.getHeight() * 0.2f);
            Bitmap summaryBitmap = Bitmap.createBitmap(scratchBitmap.getWidth(), summaryHeight, Bitmap.Config.ARGB_8888);
            drawAreaSummary(summaryBitmap, areaStr + modelType);// 绘制面积与图标
            savedPath = BitmapUtils.mergeAndSave(scratchBitmap, summaryBitmap, "");// 拼接保存
        } else {
            savedPath = new File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg").getAbsolutePath();
            BitmapUtils.saveAsJpeg(scratchBitmap, savedPath);
        }
        // The JSON "area" value is the two-decimal number without modelType; "path" is wherever
        // the image was written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("area", areaStr);
            jsonObject.put("path", savedPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 调用 calcAndDraw(float realLen, int lineIndex, String oldImagePath, String modelType, boolean isPaper)
     **/
    public String calcAndDrawLabeled(float realLen, int lineIndex, String oldImagePath, String modelType) {
        return calcAndDraw(realLen, lineIndex, oldImagePath, modelType, true);
    }

    /**
     * 绘制线条
     **/
    private void drawLines(List<PointF> pointFList, int width, int height, Canvas canvas) {
        // 绘制线条
        linePaint.setColor(Color.parseColor("#3E8AFF"));
        // Bitmap-side version of drawSegments: fractions are scaled back up by the bitmap size
        // before drawing.
        for (int i = 1; i < pointFList.size(); i++) {
            canvas.drawLine(pointFList.get(i - 1).x * width, pointFList.get(i - 1).y * height, pointFList.get(i).x * width, pointFList.get(i).y * height, linePaint);
        }
    }

    /**
     * 绘制多边形
     **/
    private void drawPolygon(List<PointF> pointFList, int width, int height, Canvas canvas) {
        path.reset();
        for (int i = 0; i < pointFList.size(); i++) {
            PointF pF = pointFList.get(i);
            float px = pF.x * width;
            float py = pF.y * height;
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        // The path is always closed and filled here, whether or not the last point repeats the
        // first.
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /**
     * 绘制点
     **/
    private void drawPoints(List<PointF> pointFList, int width, int height, Canvas canvas, float handleRadius) {
        // 绘制多边形点
        for (int i = 0; i < pointFList.size(); i++) {
            float px = pointFList.get(i).x * width;
            float py = pointFList.get(i).y * height;
            linePaint.setColor(Color.parseColor("#3E8AFF"));
            canvas.drawCircle(px, py, handleRadius / 2f, linePaint);
            linePaint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, handleRadius / 4f, linePaint);
        }
    }

    /**
     * 绘制边上的值
     **/
    private void drawEdgeLabels(List<PointF> pointFList, List<String> drawList, int width, int height, Canvas canvas) {
        linePaint.setColor(Color.WHITE);
        // Text size is 1/20 of the bitmap width, so labels scale with the image; this also leaves
        // linePaint with that text size.
        linePaint.setTextSize(width / 20f);
        for (int i = 1; i < pointFList.size(); i++) {
            float x1 = pointFList.get(i - 1).x * width;
            float y1 = pointFList.get(i - 1).y * height;
            float x2 = pointFList.get(i).x * width;
            float y2 = pointFList.get(i).y * height;
            float lineDis = distance(x1, y1, x2, y2);
            String lineStr = drawList.get(i);
            float textWidth = linePaint.measureText(lineStr);
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            // The horizontal offset centres the label along the edge. The vertical offset of minus
            // half the text size moves it off the line, to the side given by the direction from
            // point i-1 to point i.
            canvas.drawTextOnPath(lineStr, path, (lineDis - textWidth) / 2f, -(linePaint.getTextSize() / 2f), linePaint);
        }
    }

    /**
     * 绘制面积和图标
     **/
    private void drawAreaSummary(Bitmap bitmap, String areaStr) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 绘制文字
        float textSize = height / 5.2f;
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#2F2F2F"));
        String tip = "合计面积：";
        float tipWidth = paint.measureText(tip);// 需要在setTextSize之后，否则为默认的Size
        float marginX = width * 0.01f;
        // With the summary strip 800 px high, the text size is about 153.8 and the baseline is at
        // about 307.7.
        float baseY = textSize * 2;
        canvas.drawText(tip, marginX, baseY, paint);

        paint.setColor(Color.parseColor("#358BFE"));
        canvas.drawText(areaStr, tipWidth + marginX, baseY, paint);
        float areaStrWidth = paint.measureText(areaStr);// 需要在setTextSize之后，否则为默认的Size

        // 上标（平方）
        float superSize = textSize / 2;
        paint.setTextSize(superSize);
        // The "2" is drawn at half size right after the area text and raised by its own size, so
        // it reads as a superscript.
        canvas.drawText("2", tipWidth + marginX + areaStrWidth, baseY - superSize, paint);

        // 绘制图片
        Bitmap model = BitmapFactory.decodeResource(App.context.getResources(), R.drawable.O0);
        model = BitmapUtils.scaleToWidth(model, (int) (width * 0.2f));
        int modelLeft = (int) (width - model.getWidth() - marginX);
        // The O0 drawable is scaled to 20% of the strip width, right-aligned at the margin, and
        // its top is placed 3/4 of its height above the text baseline.
        int modelTop = (int) (baseY - model.getHeight() * 3 / 4f);
        canvas.drawBitmap(model, modelLeft, modelTop, null);

        // 绘制时间
        int timeSize = (int) (height / 8f);
        paint.setTextSize(timeSize);
        paint.setColor(Color.parseColor("#717171"));
        String timeText = TimeFormatter.formatNowMinute();
        float timeWidth = paint.measureText(timeText);
        // The current time, formatted by TimeFormatter.formatNowMinute, is right-aligned under the
        // image, with a gap of twice its text size.
        canvas.drawText(timeText, width - timeWidth - marginX, modelTop + model.getHeight() + timeSize * 2, paint);
    }

    /**
     * 通知状态改变
     **/
    public void notifyStateChanged() {
        // Reports false when there is no shape, so the listener gets a value even after reset.
        if (selectedIndex < 0) {
            if (listener != null) listener.onClosedStateChanged(false);
        } else {
            if (listener != null) listener.onClosedStateChanged(isClosed());
        }
    }

    /**
     * 获取当前绘制的点
     **/
    public List<PointF> getCurrPoints() {
        // Returns the live list held in pointLists, not a copy. It needs hasShape() to be true,
        // since get(-1) throws.
        return pointLists.get(selectedIndex);
    }

    /**
     * 返回是否开始绘制
     **/
    public boolean hasShape() {
        return selectedIndex >= 0;
    }

    /**
     * 距离
     **/
    private float distance(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 判断是否可以重做（再次操作）
     **/
    public boolean canRedo() {
        // True while snapshots remain past selectedIndex; after reset, -1 < -1 is false.
        return selectedIndex < pointLists.size() - 1;
    }

    /**
     * 获取数量
     **/
    public int getCurrCount() {
        // Bounds-checked, so 0 is returned when there is no shape instead of throwing.
        if (selectedIndex >= 0 && selectedIndex < pointLists.size()) {
            return pointLists.get(selectedIndex).size();
        }
        return 0;
    }

    /**
     * onSegmentSelected gets the end-point index of the tapped edge, the same value calcAndDraw
     * takes as lineIndex; onClosedStateChanged fires after each tap, undo and redo.
     */
    public interface CalcCoverListener {
        void onSegmentSelected(int selected);

        void onClosedStateChanged(boolean closed);
    }
}
