/*
 * Lets the user adjust the four crop corners on the newest source image, then turns the accepted
 * crop into processed images. initView loads the image and, once the view has a size, places
 * corners from the saved point file or a full-frame crop; toggleSelectAll switches between those
 * two states. Continue saves the current corners and runs handleFile, which crops, writes the
 * handle copy, applies a default filter and, on first use, renders filter thumbnails. Replace
 * deletes the image and its point file. Both paths finish with RESULT_OK and a replace flag
 * telling the caller which one ran.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityCameraCropBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.CameraCropTipDialog;
import com.obmeren.ui.dialog.ProcessDialog;

import app.prefs.AppSettings;
import app.prefs.FilterPrefs;
import app.prefs.UseType;
import app.util.BitmapUtils;
import app.util.DocumentCornerDetector;
import app.util.EdgePoint;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ImageFilter;
import app.util.ScanUtils;
import app.util2.ThreadUtil;

import java.io.File;
import java.util.List;

public class CameraCropActivity extends BaseActivity {

    /**
     * Set in initView and read by every click handler; the point file path is always derived from
     * it.
     */
    private File imgFile;
    private ActivityCameraCropBinding binding;
    /**
     * Starts false; each tap flips it and the icon is swapped to match.
     */
    private boolean isSelectAll = false;

    /**
     * Flips between a full-image crop and the corners stored for imgFile. Turning it off reloads
     * from disk rather than remembering the last drag, so unsaved manual edits are replaced; with
     * no saved point file it falls back to a full crop as well.
     */
    private void toggleSelectAll(View v) {
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
            // 全选 - 使用默认边缘点
            binding.cropView.setFullCrop();
            binding.ivSelectAll.setImageResource(R.drawable.choose_btn_crop_press);

        } else {
            // 取消全选 - 重置为之前保存的点
            binding.ivSelectAll.setImageResource(R.drawable.choose_btn_crop_default);
            EdgePoint[] points = ScanUtils.loadPoints(imgFile.getAbsolutePath());
            if (points == null) {
                binding.cropView.setFullCrop();
            } else {
                // The stored corners are fractions of the image, so they are scaled by the view's
                // current pixel size.
                int w = binding.cropView.imageView.getWidth();
                int h = binding.cropView.imageView.getHeight();
                setPoints(points, w, h);
            }


        }
    }

    /**
     * Discards the current capture: deletes the image and its point file, then returns with
     * replace set to true.
     */
    private void onReplaceClick(View v) {

        // The point file is named after the image up to its first dot, so scan.jpg gives
        // scan.point, and is located through FileStorage.findSrcPointFile.
        File file = FileStorage.findSrcPointFile(imgFile.getName().substring(0, imgFile.getName().indexOf(".")) + ".point");
        if (imgFile.exists()) {
            imgFile.delete();
        }
        if (file.exists()) {
            file.delete();

        }
        needRefresh(true);
    }

    /**
     * Saves the on-screen corners before handleFile so that its loadPoints call finds them and
     * skips automatic detection; the dialog stays up while handleFile runs on a ThreadUtil thread
     * and is closed before the activity finishes with replace false.
     */
    private void confirmNext() {
        ProcessDialog.show(this, "正在处理");
        ScanUtils.savePoints(imgFile.getAbsolutePath(), binding.cropView.getEdgePoint());
        ThreadUtil.execute(() -> {
            handleFile(imgFile.getAbsolutePath(), true);
            runOnUiThread(() -> {
                ProcessDialog.close();
                needRefresh(false);
            });
        });
    }

    private void onContinueClick(View v) {
        // When the tip setting is on, processing waits for the tip dialog's dismiss callback;
        // otherwise it runs straight away.
        if (AppSettings.isCameraCropTipShow()) {
            new CameraCropTipDialog(new CameraCropTipDialog.DismissCallback() {
                @Override
                public void call() {
                    confirmNext();
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            confirmNext();
        }
    }


    /**
     * Produces the cropped and filtered outputs for one source image. Corners come from the point
     * file, else from detection on a quarter-size copy, else a full unit square, and whichever is
     * used is saved. The crop is written to the handle directory under the source's file name;
     * isFirst also writes the default-filtered result and, once, the filter preview thumbnails.
     */
    private void handleFile(String filePath, boolean isFirst) {
        String path = filePath;
        EdgePoint[] points = ScanUtils.loadPoints(path);
        if (points == null) {

            Bitmap origin = BitmapFactory.decodeFile(path);
            if (origin == null) {
                return;
            }
            // Detection runs on a copy scaled to a quarter of each side, e.g. 4000x3000 becomes
            // 1000x750, and the full-size decode is recycled at once.
            final Bitmap bitmap = Bitmap.createScaledBitmap(origin, origin.getWidth() / 4, origin.getHeight() / 4, true);
            origin.recycle();
            EdgePoint[] points2 = DocumentCornerDetector.detectCorners(bitmap);

            // Detection counts as failed if any of the four corners has a negative coordinate;
            // then nothing is saved and the full-frame default below applies.
            boolean b = true;
            for (int i = 0; i < 4; i++) {
                if (points2[i].x < 0 || points2[i].y < 0) {
                    b = false;
                    break;
                }
            }
            if (b) {
                ScanUtils.savePoints(path, points2);
                // Reloads after saving so points holds what the point file stores rather than the
                // raw detector output.
                points = ScanUtils.loadPoints(path);
            }

        }
        // Fallback corners cover the whole image in fractional coordinates, clockwise from top
        // left, the same order setPoints expects.
        if (points == null) {
            points = new EdgePoint[]{
                    new EdgePoint(0, 0),
                    new EdgePoint(1, 0),
                    new EdgePoint(1, 1),
                    new EdgePoint(0, 1)
            };
            ScanUtils.savePoints(path, points);
        }
        Bitmap bitmap = null;
        // For type 6, the listed subtypes crop to a fixed aspect ratio and then round the corners
        // by a ratio; every other case uses the plain crop from the saved points.
        if (UseType.getType() == 6) {
            int subType = UseType.getSubType();
            if (subType == 500001) {
                bitmap = ScanUtils.cropDocumentFileByRatio(path, points, 1.5715f);
                bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0589f);

            } else if (subType == 500002) {
                bitmap = ScanUtils.cropDocumentFileByRatio(path, points, 1.5715f);
                bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0589f);

            } else if (subType == 500005) {
                bitmap = ScanUtils.cropDocumentFileByRatio(path, points, 1.4666f);
                bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0666f);

            } else if (subType == 500006) {
                bitmap = ScanUtils.cropDocumentFileByRatio(path, points, 1.4666f);
                bitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0666f);
            } else {

                bitmap = ScanUtils.cropDocumentFromFile(path, points, true);
            }
        } else {

            bitmap = ScanUtils.cropDocumentFromFile(path, points, true);
        }

        // A null crop leaves every output unwritten.
        if (bitmap != null) {
            File handleFile = new File(path);
            String name = handleFile.getName();
            BitmapUtils.saveAsJpeg(bitmap, new File(FileStorage.getHandleDir(), name).getAbsolutePath());
            // Type 2 also gets an unfiltered copy in the filter directory, tagged by an empty
            // marker file whose name carries filter key 0; when isFirst is true that JPEG is
            // overwritten below.
            if (UseType.getType() == 2) {
                FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), "filter_" + name + "_0_0"));
                BitmapUtils.saveAsJpeg(bitmap, new File(FileStorage.getHandleFilterDir(), name).getAbsolutePath());

            }
            if (isFirst) {

                // The 60dp square thumbnail is made before any filter is applied, so every preview
                // starts from the plain crop.
                final Bitmap bitmaps = Bitmap.createScaledBitmap(bitmap, ScanUtils.dpToPxInt(60.0), ScanUtils.dpToPxInt(60.0), true);
                String defaultFilter = "0";
                // Later checks win: type 34 matches both, so its default ends as 3, not 2. All
                // other types keep 0.
                if (UseType.getType() == 6 || UseType.getType() == 34) {
                    defaultFilter = "2";
                }
                if (UseType.getType() == 7 || UseType.getType() == 1 || UseType.getType() == 31 || UseType.getType() == 34) {
                    defaultFilter = "3";

                }
                // An empty marker file records the chosen filter key in its name, next to the
                // filtered JPEG saved under the source name.
                FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), "filter_" + name + "_" + defaultFilter + "_0"));
                if (defaultFilter.equals("2")) {
                    bitmap = ImageFilter.cleanImage(bitmap);
                } else if (defaultFilter.equals("3")) {
                    bitmap = ImageFilter.enhanceImage(bitmap);
                }
                BitmapUtils.saveAsJpeg(bitmap, new File(FileStorage.getHandleFilterDir(), name).getAbsolutePath());

                // The item marker is created before the loop, so thumbnails are generated only
                // once for the whole filter-item directory, not once per image.
                File file1 = new File(FileStorage.getHandleFilterItemDir(), "item");
                if (!file1.exists()) {
                    Bitmap itemBitmap = null;
                    FileHelper.createEmptyFile(file1);

                    List<FilterPrefs.FilterType> filterTypes = FilterPrefs.getFilterTypes();

                    // Keys 1 and 5 both produce sepia previews.
                    for (int i = 0; i < filterTypes.size(); i++) {
                        String type = filterTypes.get(i).key;
                        if (type.equals("0")) {
                            itemBitmap = bitmaps;
                        } else if (type.equals("1")) {
                            itemBitmap = ImageFilter.toSepia(bitmaps);

                        } else if (type.equals("2")) {
                            itemBitmap = ImageFilter.cleanImage(bitmaps);

                        } else if (type.equals("3")) {
                            itemBitmap = ImageFilter.enhanceImage(bitmaps);
                        } else if (type.equals("4")) {
                            itemBitmap = ImageFilter.invertColors(bitmaps);

                        } else if (type.equals("5")) {
                            itemBitmap = ImageFilter.toSepia(bitmaps);

                        }
                        // Each preview is saved as key.jpeg in the filter-item directory, e.g.
                        // 3.jpeg for the enhanced one.
                        BitmapUtils.saveAsJpeg(itemBitmap, new File(FileStorage.getHandleFilterItemDir(), type + ".jpeg").getAbsolutePath());
                    }

                }


            }
        }
    }

    /**
     * Returns RESULT_OK (-1) with a replace extra and closes; it is true after Replace and false
     * after Continue.
     */
    private void needRefresh(Boolean replace) {
        Intent intent = new Intent();
        intent.putExtra("replace", replace);
        setResult(-1, intent);
        finish();
    }


    /**
     * Converts fractional corners to view pixels in the order top-left, top-right, bottom-right,
     * bottom-left; e.g. x 0.25 on an 800px-wide view gives 200. The int cast truncates toward
     * zero.
     */
    private void setPoints(EdgePoint[] points, int imgWidth, int imgHeight) {
        Point topLeftPx = new Point(
                (int) (points[0].x * imgWidth),
                (int) (points[0].y * imgHeight)
        );
        Point topRightPx = new Point(
                (int) (points[1].x * imgWidth),
                (int) (points[1].y * imgHeight)
        );
        Point bottomRightPx = new Point(
                (int) (points[2].x * imgWidth),
                (int) (points[2].y * imgHeight)
        );
        Point bottomLeftPx = new Point(
                (int) (points[3].x * imgWidth),
                (int) (points[3].y * imgHeight)
        );
        binding.cropView.setCropPoints(topLeftPx, topRightPx, bottomRightPx, bottomLeftPx);
    }

    @Override
    public void initListener() {
        binding.llSelectAll.setOnClickListener(this::toggleSelectAll);
        binding.tvReplace.setOnClickListener(this::onReplaceClick);
        binding.tvContinue.setOnClickListener(this::onContinueClick);
    }

    @Override
    public void initView() {
        super.initView();
        imgFile = FileStorage.getLatestSrcImage();
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        binding.cropView.setImageBitmap(bitmap);
        // Corners need the view's laid-out size, which is still zero during initView, so placement
        // waits for the first pre-draw that reports a non-zero size.
        binding.cropView.imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 获取图片尺寸
                int imgWidth = binding.cropView.imageView.getWidth();
                int imgHeight = binding.cropView.imageView.getHeight();

                // 确保尺寸有效
                if (imgWidth > 0 && imgHeight > 0) {
                    // 移除这个监听器，只执行一次
                    binding.cropView.imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                    EdgePoint[] points = ScanUtils.loadPoints(imgFile.getAbsolutePath());
                    if (points == null) {
                        binding.cropView.setFullCrop();
                    } else {
                        setPoints(
                                points,
                                imgWidth,
                                imgHeight
                        );
                    }

                }

                // Returning true lets the frame draw in every case, including passes that still
                // report zero size.
                return true;
            }
        });

    }

    @Override
    public View layout() {
        binding = ActivityCameraCropBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


}
