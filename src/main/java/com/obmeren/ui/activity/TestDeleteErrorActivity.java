/*
 * Shows a page image with outlined polygons read from an error file, and lets the user tap one and
 * delete it. The error file holds one polygon per line: points are separated by semicolons, and
 * each point is written as x,y fractions of the image size. showImg parses the file into points
 * and shows the rendered image at filePath, and a confirmed single tap hit-tests points to set
 * selectIndex. Delete removes that line from the file, and refresh redraws the remaining outlines
 * onto the source image, saves it over filePath and calls showImg again. Because the file, points
 * and the drawing all follow the same line order, a polygon's list index is its line number.
 */
package com.obmeren.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityTestDeleteErrorBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.AppSettings;
import app.util.BitmapUtils;
import app.util.ScanUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class TestDeleteErrorActivity extends BaseActivity {
    private ActivityTestDeleteErrorBinding binding;

    private String srcFilePath, filePath, errFilePath;

    /**
     * One list per error-file line, in file order; rebuilt by showImg.
     */
    private List<List<PointF>> points = new ArrayList<>();

    /**
     * Index of the tapped polygon, both in points and in the file's lines, or -1 when nothing is
     * selected.
     */
    private int selectIndex = -1;

    public Path linePath = new Path();
    private GestureDetector mGestureDetector;

    private void onBackClick(View view) {
        finish();
    }

    private void onTipCloseClick(View view) {
        AppSettings.markTestDeleteGuide();
        binding.rlTip.setVisibility(View.GONE);
    }

    private boolean onImageTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the down event and the rest of the gesture coming,
        // which GestureDetector needs in order to detect taps.
        return true;
    }

    private void onDeleteClick(View v) {
        if (this.selectIndex >= 0) {
            try {
                File errF = new File(errFilePath);
                // Removing line selectIndex is correct because showImg built points from this same
                // file in the same order.
                List<String> pointSet = FileUtils.readLines(errF);
                pointSet.remove(selectIndex);
                FileUtils.writeLines(errF, pointSet);

                refresh();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void onSaveClick(View v) {
        finish();
    }


    private int isClickError(float x, float y) {
        int w = binding.ivImg.getWidth();
        int h = binding.ivImg.getHeight();

        // Tests run from last to first, so where polygons overlap, the one drawn last and on top
        // wins.
        for (int i = points.size() - 1; i >= 0; i--) {
            linePath.reset();

            List<PointF> subPoints = points.get(i);

            // All points are used, in order, as refresh draws them. Fractions
            // are scaled by the view's own width and height: 0.25 on an 800-pixel-wide view gives
            // x 200.
            for (int j = 0; j < subPoints.size(); j++) {
                PointF pf = subPoints.get(j);
                if (j == 0) {
                    linePath.moveTo(pf.x * w, pf.y * h);
                } else {
                    linePath.lineTo(pf.x * w, pf.y * h);
                }
            }
            linePath.close();

            Region region = new Region();
            // Clipping to the view bounds turns the path into a pixel region; the tap position is
            // truncated to ints for contains.
            region.setPath(linePath, new Region(0, 0, w, h));

            boolean is = region.contains((int) x, (int) y);
            if (is) {
                return i;
            }

        }

        return -1;
    }

    private void refresh() {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#477BF4"));
        // The outline stroke is 1.5 dp converted to pixels.
        mPaint.setStrokeWidth(ScanUtils.dpToPxInt(1.5));
        mPaint.setStyle(Paint.Style.STROKE);

        Path linePath = new Path();
        Bitmap wrongTag = BitmapFactory.decodeResource(this.getResources(), R.drawable.wrong_label_test);

        File errF = new File(errFilePath);
        try {
            List<String> errLines = FileUtils.readLines(errF);

            // Redrawing starts from the source image rather than the saved one, so a deleted
            // outline disappears; a null decode closes the screen.
            Bitmap bitmap = BitmapUtils.decodeFileToWidth(srcFilePath, 1200);
            if (bitmap == null) {
                finish();
                return;
            }
            // Canvas can only draw into a mutable bitmap, hence the mutable ARGB_8888 copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);


            Canvas canvas = new Canvas(bitmap);


            for (String lines : errLines) {
                String[] subLines = lines.split(";");

                List<PointF> linePoints = new ArrayList<>();

                for (int i = 0; i < subLines.length; i++) {
                    String linePoint = subLines[i];
                    String[] arr = linePoint.split(",");
                    linePoints.add(new PointF(Float.parseFloat(arr[0]), Float.parseFloat(arr[1])));
                }

                linePath.reset();
                for (int i = 0; i < linePoints.size(); i++) {
                    PointF pf = linePoints.get(i);
                    if (i == 0) {
                        // Points are scaled by the bitmap size: on a 1200×1600 bitmap, 0.1,0.2
                        // lands at 120,320.
                        linePath.moveTo(pf.x * bitmap.getWidth(), pf.y * bitmap.getHeight());
                    } else {
                        linePath.lineTo(pf.x * bitmap.getWidth(), pf.y * bitmap.getHeight());
                    }

                    if (i == linePoints.size() - 1) {
                        //合上路径
                        linePath.close();
                    }
                }


                canvas.drawPath(linePath, mPaint);
                // The wrong-label image is drawn with its top-left corner at the polygon's first
                // point.
                canvas.drawBitmap(wrongTag, linePoints.get(0).x * bitmap.getWidth(), linePoints.get(0).y * bitmap.getHeight(), mPaint);

            }

            // Overwrites filePath, the image that showImg displays.
            BitmapUtils.saveAsJpeg(bitmap, filePath);

            showImg();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void showImg() {

        try {
            points.clear();

            File errorFile = new File(errFilePath);
            List<String> lines = FileUtils.readLines(errorFile);
            for (String line : lines) {
                List<PointF> fs = new ArrayList<>();

                String[] split = line.split(";");
                for (String s : split) {
                    String[] split2 = s.split(",");
                    // Uses the same line format as refresh, so indices here match the drawn
                    // outlines.
                    fs.add(new PointF(Float.parseFloat(split2[0]), Float.parseFloat(split2[1])));
                }

                points.add(fs);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The display is read back from filePath, which refresh has just written.
        binding.ivImg.setImageBitmap(BitmapFactory.decodeFile(filePath));


        // Any earlier selection is dropped, since indices may have shifted after a delete.
        selectIndex = -1;
        binding.tvDelete.setTextColor(Color.parseColor("#C8C9CD"));

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onBackClick);
        binding.ivTipClose.setOnClickListener(this::onTipCloseClick);
        binding.ivImg.setOnTouchListener(this::onImageTouch);
        binding.tvDelete.setOnClickListener(this::onDeleteClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void initParams() {
        super.initParams();
        // The image to show, the source image that refresh draws on, and the error polygon file.
        this.filePath = getIntent().getStringExtra("path");
        this.srcFilePath = getIntent().getStringExtra("srcFilePath");
        this.errFilePath = getIntent().getStringExtra("errFilePath");

        // The polygons are loaded as soon as the paths are known.
        this.showImg();
    }

    @Override
    public void initView() {
        super.initView();

        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // onSingleTapConfirmed fires only once a double tap is ruled out; a tap outside
                // every polygon clears the selection and resets the delete button colour.
                int errIndex = isClickError(e.getX(), e.getY());

                if (errIndex >= 0) {
                    selectIndex = errIndex;

                    binding.tvDelete.setTextColor(Color.parseColor("#F54F3F"));
                } else {
                    selectIndex = -1;
                    binding.tvDelete.setTextColor(Color.parseColor("#C8C9CD"));
                }

                return true;
            }

        });


    }

    @Override
    public View layout() {
        binding = ActivityTestDeleteErrorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip stays hidden once onTipCloseClick has marked the guide as seen.
        binding.rlTip.setVisibility(AppSettings.isTestDeleteGuide() ? View.GONE : View.VISIBLE);
    }
}
