/*
 * Shows the pages of a scanned test paper in a ViewPager, with one tab for the handwriting-removed
 * images and one for the originals, and offers share, save, print, Word conversion and
 * error-marking actions on them. Every tab switch and every resume runs clickTab, which calls
 * initData to rebuild the result images from the cleaned images and their .error mark files and
 * then replaces the pager adapter. Images come from three directories, handleFilter,
 * handleFilterClean and result, taken from resultPath when isFromResult is set and from
 * FileStorage otherwise. Actions index these listings with the same currPosition, so the
 * directories must list the same pages in the same order. Paid actions check UserSettings.isVip
 * first and open the VIP page instead when it is false.
 */
package com.obmeren.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityTestResultBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ConvertProgressDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.SaveTestDialog;
import com.obmeren.ui.dialog.TestShareDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.pdfconvert.ConvertState;
import app.util.TimeFormatter;
import app.util.ScanUtils;
import app.util.PdfUtils;
import app.util.PdfPrinter;
import app.util.ShareUtils;
import app.util.FileStorage;
import app.util.EventLogger;
import app.util.BitmapUtils;
import app.util.EventTracker;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class TestResultActivity extends BaseActivity {
    private ActivityTestResultBinding binding;
    private PageAdapter adapter;
    public static boolean isJumpDisplay = false;
    /**
     * Pages of the current tab, rebuilt from scratch by initData; PageAdapter reads this field
     * directly, so it must be replaced before a new adapter is set.
     */
    private List<PreviewItem> items;
    /**
     * Selects where images are read from: the subdirectories of resultPath when true,
     * FileStorage's own directories when false.
     */
    private boolean isFromResult = false;
    private File resultHandleFilter;
    private File resultHandleFilterClean;
    private File resultResultFile;
    /**
     * initParams overwrites this with the intent extra, which may be null; the three directory
     * fields below are only set when it is non-empty.
     */
    private String resultPath = "";
    /**
     * Index of the page now shown, updated by onPageSelected and used to pick the matching file in
     * every directory listing.
     */
    private int currPosition;
    /**
     * Tab to rebuild on resume: 0 is the handwriting-removed tab, 1 the original tab.
     */
    private int preTabIndex = 0;
    /**
     * Page that initData restores after replacing the adapter; onPageSelected keeps it equal to
     * currPosition, and tab clicks reset it to 0 so a new tab opens on its first page.
     */
    private int preCurrPosition = 0;

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Shares the rendered result images, the ones with error marks drawn in, not the raw cleaned
     * images.
     */
    private void onShareClick(View view) {
        EventLogger.logEvent("paper_user_choose_share");
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(TestResultActivity.this, "paper");
            return;
        }
        String name = binding.tvTitle.getText().toString().trim();
        List<String> files = new ArrayList<>();
        File[] listFiles;
        if (isFromResult) {
            listFiles = FileStorage.listImagesIn(resultResultFile);
        } else {
            listFiles = FileStorage.listHandleFilterCleanResultImages();
        }
        // Nothing to share: a toast is shown and no dialog opens.
        if (listFiles == null || listFiles.length == 0) {
            ToastUtils.show("没有图片");
            return;
        }
        for (File file : listFiles) {
            files.add(file.getAbsolutePath());
        }
        // The dialog gets the title as a name plus all page paths and calls shareFile with the
        // path it produces.
        TestShareDialog dialog = new TestShareDialog(name, files, path -> shareFile(path));
        dialog.show(getSupportFragmentManager(), "");
    }

    private void shareFile(String path) {
        ShareUtils.showShareFileDialog(this, path);
    }

    private void onSatisfactionClick(View view) {
        binding.rlFeedBack.setVisibility(View.GONE);
    }

    private void onNotSatisfactionClick(View view) {
        binding.rlFeedBack.setVisibility(View.GONE);
    }

    private void onKeepClick(View view) {
        EventLogger.logEvent("paper_user_choose_keep");
        if (UserSettings.isVip()) {
            SaveTestDialog dialog = new SaveTestDialog();
            dialog.show(getSupportFragmentManager(), "");
        } else {
            EventTracker.openVipPage(TestResultActivity.this, "paper");
        }
    }

    private void onHandTabClick(View view) {
        // Resetting before clickTab makes initData open the new tab on page 0.
        preCurrPosition = 0;
        clickTab(0);
    }

    private void onOriginTabClick(View view) {
        preCurrPosition = 0;
        clickTab(1);
    }

    /**
     * Restyles both tab labels so only the selected one has the filled background, then reloads
     * the pages for that tab.
     */
    private void clickTab(int index) {
        preTabIndex = index;
        if (index == 0) {
            binding.tvDeleteHand.setBackgroundResource(R.drawable.test_tab_select_bg);
            binding.tvDeleteHand.setTextColor(Color.WHITE);
            binding.tvOrigin.setBackground(null);
            binding.tvOrigin.setTextColor(Color.parseColor("#5C91F7"));
        } else {
            binding.tvDeleteHand.setBackground(null);
            binding.tvDeleteHand.setTextColor(Color.parseColor("#5C91F7"));
            binding.tvOrigin.setBackgroundResource(R.drawable.test_tab_select_bg);
            binding.tvOrigin.setTextColor(Color.WHITE);
        }
        initData(index);
    }

    /**
     * Arrow buttons step one page; the bounds checks stop at the first and last page.
     */
    private void onPrevPageClick(View view) {
        if (currPosition == 0) {
            return;
        }
        binding.viewPager.setCurrentItem(currPosition - 1);
    }

    private void onNextPageClick(View view) {
        if (currPosition == adapter.getCount() - 1) {
            return;
        }
        binding.viewPager.setCurrentItem(currPosition + 1);
    }

    /**
     * Opens ModifyActivity on the cleaned image of the current page; when the activity resumes,
     * onResume rebuilds the pages so edits show up.
     */
    private void onModifyClick(View view) {
        EventLogger.logEvent("paper_user_remove hd");
        try {
            Intent intent = new Intent(App.context, ModifyActivity.class);
            File[] listFiles;
            if (isFromResult) {
                listFiles = FileStorage.listImagesIn(resultHandleFilterClean);
            } else {
                listFiles = FileStorage.listHandleFilterCleanImages();
            }
            // Relies on the cleaned listing having the same order as the pager pages; any
            // exception here is caught and the click does nothing.
            intent.putExtra("path", listFiles[currPosition].getAbsolutePath());
            startActivity(intent);
        } catch (Throwable t) {
        }
    }

    private void onWordClick(View view) {
        EventLogger.logEvent("paper_user_convert_word");
        if (UserSettings.isVip()) {
            clickWord();
        } else {
            EventTracker.openVipPage(TestResultActivity.this, "paper");
        }
    }

    /**
     * Builds one PDF from all result images, then hands it to convert for the Word step.
     */
    private void clickWord() {
        try {
            File[] files;
            if (isFromResult) {
                files = FileStorage.listImagesIn(resultResultFile);
            } else {
                files = FileStorage.listHandleFilterCleanResultImages();
            }
            if (files == null || files.length <= 0) {
                ToastUtils.show("没有图片");
                return;
            }
            List<String> paths = new ArrayList<>();
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
            // Saved in the temp directory with a timestamp in its name, so repeated conversions
            // produce separate files.
            File outPdf = new File(FileStorage.getTempDir(), "试卷去手写_" + TimeFormatter.formatNowDateTime() + ".pdf");
            boolean result = PdfUtils.imagesToPdf(paths, outPdf.getAbsolutePath(), false);
            if (result) {
                convert(outPdf.getAbsolutePath());
            } else {
                runOnUiThread(() -> ToastUtils.show("转换失败"));
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Stores the conversion's input and output paths in the shared ConvertState fields, then shows
     * ConvertProgressDialog; the fields must be set before the dialog is shown.
     */
    private void convert(String inputPath) {
        ConvertState.cancelled = true;
        ConvertState.currentType = "pdf2docx";
        ConvertState.currentOutput = inputPath;
        String name = new File(inputPath).getName();
        // Swaps the last extension for .docx, e.g. "abc.pdf" becomes "abc.docx"; a name with no
        // dot would make lastIndexOf return -1 and substring throw.
        name = name.substring(0, name.lastIndexOf(".")) + ".docx";
        File outputFile = new File(FileStorage.getTempDir(), name);
        // Any earlier output with the same name is removed first.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        ConvertState.currentPath = outputFile.getAbsolutePath();
        new ConvertProgressDialog().show(getSupportFragmentManager(), "");
    }

    private void onPrintClick(View view) {
        EventLogger.logEvent("paper_user_choose_print");
        if (UserSettings.isVip()) {
            print();
        } else {
            EventTracker.openVipPage(TestResultActivity.this, "paper");
        }
    }

    /**
     * Opens the marking screen with the cleaned image as "path" and the unprocessed image as
     * "srcPath"; marks saved there are appended to "path" + ".error" and drawn in on the next
     * resume.
     */
    private void onSelectErrorClick(View view) {
        EventLogger.logEvent("paper_user_mark_error");
        try {
            Intent intent = new Intent(App.context, TestSelectErrorActivity.class);
            String currPath, srcPath;
            if (isFromResult) {
                currPath = FileStorage.listImagesIn(resultHandleFilterClean)[currPosition].getAbsolutePath();
                srcPath = FileStorage.listImagesIn(resultHandleFilter)[currPosition].getAbsolutePath();
            } else {
                currPath = FileStorage.listHandleFilterCleanImages()[currPosition].getAbsolutePath();
                srcPath = FileStorage.listHandleFilterImages()[currPosition].getAbsolutePath();
            }
            intent.putExtra("path", currPath);
            intent.putExtra("srcPath", srcPath);
            startActivity(intent);
        } catch (Throwable t) {
        }
    }

    /**
     * Only opens the delete-error screen when the current cleaned page has a .error mark file
     * beside it; otherwise the click does nothing.
     */
    private void onDeleteErrorClick(View view) {
        String originPath, currPath;
        if (isFromResult) {
            // "path" receives the rendered result image with marks drawn, "srcFilePath" the
            // cleaned image, and "errFilePath" its mark file.
            originPath = FileStorage.listImagesIn(resultResultFile)[currPosition].getAbsolutePath();
            currPath = FileStorage.listImagesIn(resultHandleFilterClean)[currPosition].getAbsolutePath();
        } else {
            originPath = FileStorage.listHandleFilterCleanResultImages()[currPosition].getAbsolutePath();
            currPath = FileStorage.listHandleFilterCleanImages()[currPosition].getAbsolutePath();
        }
        String errPath = currPath + ".error";
        File errFile = new File(errPath);
        if (!errFile.exists()) {
            return;
        }
        try {
            Intent intent = new Intent(App.context, TestDeleteErrorActivity.class);
            intent.putExtra("path", originPath);
            intent.putExtra("srcFilePath", currPath);
            intent.putExtra("errFilePath", errPath);
            startActivity(intent);
        } catch (Throwable t) {
        }
    }

    @Override
    public View layout() {
        binding = ActivityTestResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // Opened from a saved result, the title is the result directory's name; otherwise it comes
        // from the shared ScanState.
        if (isFromResult) {
            binding.tvTitle.setText(new File(resultPath).getName());
        } else {
            binding.tvTitle.setText(ScanState.currentPath);
        }
        EventLogger.logEvent("paper_result_page_show");
    }

    @Override
    public void initListener() {
        binding.rlSatisfaction.setOnClickListener(view -> onSatisfactionClick(view));
        binding.rlNotSatisfaction.setOnClickListener(view -> onNotSatisfactionClick(view));
        binding.ivClose.setOnClickListener(view -> onCloseClick(view));
        binding.tvDeleteHand.setOnClickListener(view -> onHandTabClick(view));
        binding.tvOrigin.setOnClickListener(view -> onOriginTabClick(view));
        binding.ivLeft.setOnClickListener(view -> onPrevPageClick(view));
        binding.ivRight.setOnClickListener(view -> onNextPageClick(view));
        binding.rlModify.setOnClickListener(view -> onModifyClick(view));
        binding.rlWord.setOnClickListener(view -> onWordClick(view));
        binding.rlPrint.setOnClickListener(view -> onPrintClick(view));
        binding.rlSelectError.setOnClickListener(view -> onSelectErrorClick(view));
        binding.rlDeleteError.setOnClickListener(view -> onDeleteErrorClick(view));
        binding.rlShare.setOnClickListener(view -> onShareClick(view));
        binding.rlSave.setOnClickListener(view -> onKeepClick(view));
        // Page changes keep currPosition and preCurrPosition in step and grey out the arrow that
        // cannot move further, e.g. page 1 of 5 greys the left arrow and shows "1/5".
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currPosition = position;
                preCurrPosition = position;
                if (position == 0) {
                    binding.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                    binding.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                } else if (position == adapter.getCount() - 1) {
                    binding.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    binding.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
                } else {
                    binding.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    binding.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                }
                binding.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initParams() {
        super.initParams();
        // Reads the launch extras; the three subdirectory files stay null when no resultPath is
        // given.
        isFromResult = getIntent().getBooleanExtra("isFromResult", false);
        resultPath = getIntent().getStringExtra("resultPath");
        if (!TextUtils.isEmpty(resultPath)) {
            resultHandleFilter = new File(new File(resultPath), "handleFilter");
            resultHandleFilterClean = new File(new File(resultPath), "handleFilterClean");
            resultResultFile = new File(new File(resultPath), "result");
        }
    }

    /**
     * Rebuilds the current tab each time the screen comes back to the front, so changes made in
     * ModifyActivity, TestSelectErrorActivity or TestDeleteErrorActivity appear without extra
     * signalling.
     */
    @Override
    public void onResume() {
        super.onResume();
        clickTab(preTabIndex);
        binding.ivFuncVipTip.setVisibility(UserSettings.isVip()?View.GONE:View.VISIBLE);
    }

    /**
     * Runs the PDF build on the calling thread between ProcessDialog.show and ProcessDialog.close,
     * then prints the PDF only if building it succeeded.
     */
    private void print() {
        ProcessDialog.show(this, "正在处理");
        // A random UUID name keeps each print job's PDF separate in the temp directory.
        File pdf = new File(FileStorage.getTempDir(), UUID.randomUUID() + ".pdf");
        if (pdf.exists()) {
            pdf.delete();
        }
        File[] list;
        if (isFromResult) {
            list = FileStorage.listImagesIn(resultResultFile);
        } else {
            list = FileStorage.listHandleFilterCleanResultImages();
        }
        List<String> paths = new ArrayList<>();
        // With no images, an empty list is passed on and imagesToPdf's result decides whether
        // printing happens.
        if (list != null && list.length > 0) {
            for (File file : list) {
                paths.add(file.getAbsolutePath());
            }
        }
        boolean result = PdfUtils.imagesToPdf(paths, pdf.getAbsolutePath(), false);
        if (result) {
            PdfPrinter.printPdf(this, pdf.getAbsolutePath());
        }
        ProcessDialog.close();
    }

    /**
     * Pairs a page's image path with the view inflated for it; the view is reused by PageAdapter
     * every time that page is instantiated.
     */
    public static class PreviewItem {
        public String path;
        public View view;

        public PreviewItem(String path, View view) {
            this.path = path;
            this.view = view;
        }
    }

    /**
     * On tab 0, writes a same-named file into the result directory for every cleaned image:
     * those with a .error file get their marked regions drawn on, the others are copied
     * unchanged. It then lists the result directory on tab 0, or the
     * original directory on tab 1, builds one PreviewItem per image and installs a new adapter,
     * restoring preCurrPosition.
     */
    private void initData(int tabIndex) {
        items = new ArrayList<>();
        boolean isDeleteError = false;
        File[] files;
        if (isFromResult) {
            if (tabIndex == 0) {
                files = FileStorage.listImagesIn(resultHandleFilterClean);
            } else {
                files = FileStorage.listImagesIn(resultHandleFilter);
            }
        } else {
            if (tabIndex == 0) {
                files = FileStorage.listHandleFilterCleanImages();
            } else {
                files = FileStorage.listHandleFilterImages();
            }
        }

        if (files != null && files.length > 0) {
            // Stroke paint shared by every marked region on every page.
            Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPathPaint.setColor(Color.parseColor("#477BF4"));
            mPathPaint.setStrokeWidth(ScanUtils.dpToPxInt(1.5));
            mPathPaint.setStyle(Paint.Style.STROKE);

            Path mPathPath = new Path();
            // Label bitmap drawn at each marked region's first vertex.
            Bitmap errMarkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wrong_label_test);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                File outputFile = new File(isFromResult ? resultResultFile : FileStorage.getHandleFilterCleanResultDir(), file.getName());
                File metaFile = new File(isFromResult ? resultHandleFilterClean : FileStorage.getHandleFilterCleanDir(), file.getName() + ".error");
                // Any non-empty mark file turns on the delete-error entry; an empty one is deleted
                // so later checks treat the page as unmarked.
                if (metaFile.exists()) {
                    boolean prevDeleteError = isDeleteError;
                    isDeleteError = true;
                    try {
                        List<String> lines = FileUtils.readLines(metaFile);
                        if (lines.isEmpty()) { //标记文件为空
                            isDeleteError = prevDeleteError;
                            metaFile.delete();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Marks are drawn only on the handwriting-removed tab.
                if (tabIndex == 0 && metaFile.exists()) {
                    try {
                        List<String> lines = FileUtils.readLines(metaFile);
                        Bitmap bitmap = BitmapUtils.decodeFileToMaxSide(file.getAbsolutePath(), 1200);
                        // A page that fails to decode closes the screen and skips the adapter
                        // setup below.
                        if (bitmap == null) {
                            finish();
                            return;
                        }
                        // Canvas needs a mutable bitmap, so the decoded image is copied into a
                        // mutable ARGB_8888 one before drawing.
                        Bitmap overlayBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(overlayBitmap);
                        // Each line is one closed polygon written as "x,y;x,y;...;". Java's split
                        // drops the trailing empty piece, so "0.1,0.2;0.5,0.2;0.5,0.4;" on a
                        // 1000x800 bitmap gives moveTo(100,160), lineTo(500,160), lineTo(500,320)
                        // and then close.
                        for (String line : lines) {
                            String[] strings = line.split(";");
                            //错题区域坐标(相对宽高的比例)
                            List<PointF> points = new ArrayList<>();
                            for (int j = 0; j < strings.length; j++) {
                                String[] s = strings[j].split(",");
                                PointF pointF = new PointF(Float.parseFloat(s[0]), Float.parseFloat(s[1]));
                                points.add(pointF);
                            }
                            // The one Path object is reused for every polygon, so it is reset
                            // before each line.
                            mPathPath.reset();
                            for (int i1 = 0; i1 < points.size(); i1++) {
                                PointF point = points.get(i1);
                                if (i1 == 0) {
                                    mPathPath.moveTo(point.x * overlayBitmap.getWidth(), point.y * overlayBitmap.getHeight());
                                } else {
                                    mPathPath.lineTo(point.x * overlayBitmap.getWidth(), point.y * overlayBitmap.getHeight());
                                }
                                if (i1 == points.size() - 1) {
                                    mPathPath.close();
                                }
                            }
                            canvas.drawPath(mPathPath, mPathPaint);
                            // The label's top-left corner goes at the first vertex, e.g. (100,160)
                            // in the example above.
                            canvas.drawBitmap(errMarkBitmap, points.get(0).x * overlayBitmap.getWidth(), points.get(0).y * overlayBitmap.getHeight(), mPathPaint);
                        }
                        // The result file is replaced, not merged, so each rebuild starts from the
                        // clean image and marks never stack up.
                        if (outputFile.exists()) {
                            outputFile.delete();
                        }
                        BitmapUtils.saveAsJpeg(overlayBitmap, outputFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (tabIndex == 0) {
                    // Unmarked pages are copied as they are into the result directory under the
                    // same name; the original tab leaves the result directory alone.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    try {
                        FileUtils.copyFile(file, outputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            File[] list;
            // Tab 0 shows the freshly written result images; tab 1 shows the original images
            // directly.
            if (tabIndex == 0) {
                if (isFromResult) {
                    list = FileStorage.listImagesIn(resultResultFile);
                } else {
                    list = FileStorage.listHandleFilterCleanResultImages();
                }
            } else {
                if (isFromResult) {
                    list = FileStorage.listImagesIn(resultHandleFilter);
                } else {
                    list = FileStorage.listHandleFilterImages();
                }
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    File pageFile = list[i];
                    View view = View.inflate(App.context, R.layout.item_img_preview, null);
                    items.add(new PreviewItem(pageFile.getAbsolutePath(), view));
                }
            }
        }
        //删错入口显示
        binding.rlDeleteError.setVisibility(isDeleteError ? View.VISIBLE : View.GONE);
        //删错空间显示
        binding.deleteErrorSpace.setVisibility(isDeleteError ? View.VISIBLE : View.GONE);
        // A fresh adapter replaces the old one instead of notifying it, and the saved page index
        // is restored on it.
        currPosition = preCurrPosition;
        adapter = new PageAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(currPosition);
        binding.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
        // With a single page both arrows are greyed, because setCurrentItem(0) on a new adapter
        // may not fire onPageSelected to set them.
        if (adapter.getCount() == 1) {
            binding.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
            binding.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
        }
    }


    /**
     * Serves the views held in items; it keeps no list of its own, so it always reflects the
     * field's current contents.
     */
    public class PageAdapter extends PagerAdapter {
        private PageAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every existing page as changed and recreate it
            // on a data change.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions past the list get a blank TextView, which is returned without being added
            // to the container.
            if (position >= items.size()) {
                return new TextView(App.context);
            }
            PreviewItem item = items.get(position);
            ImageView ivPhoto = item.view.findViewById(R.id.ivImg);
            // Pages with an empty path skip the image load, and the inflated view is shown as it
            // is.
            if (!TextUtils.isEmpty(item.path)) {
                RequestBuilder<?> builder = Glide.with(ivPhoto)
                        .load(new File(item.path))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                builder.into(ivPhoto);
            }
            // The stored view may still belong to an earlier container; a View can have only one
            // parent, so it is detached before being added again.
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            container.addView(item.view);
            return item.view;
        }
    }


}
