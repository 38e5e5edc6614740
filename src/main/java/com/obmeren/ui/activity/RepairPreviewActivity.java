/*
 * Shows the images waiting in the processing folder in a swipeable pager. From there the user can
 * crop, replace, rotate, add or remove a watermark, or start a repair on them. On every resume it
 * reads the watermark marker, rebuilds the bottom menu, then polls on a background thread until
 * processed images match the source images before refreshData reloads the pager. currPosition is
 * shared by the pager listener, the arrow buttons and every edit action, and refreshData replaces
 * items and adapter together. A repair goes through an effect picker, a VIP or free-use check,
 * then RepairTaskRunner, and ends on the result screen.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityRepairPreviewBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.RepairProgressDialog;
import com.obmeren.ui.dialog.RepairSelectDialog;
import com.obmeren.ui.dialog.WaterMarkDialog;

import app.api.ApiService;
import app.api.RepairTaskRunner;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.util.ScanLog;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Other screens launched from here, such as crop, sort and the cameras, change files on disk.
 * Because onResume reloads the pager from disk, their changes appear when the user comes back.
 */
public class RepairPreviewActivity extends BaseActivity {


    /**
     * Intent extra that names the page to open first; it defaults to 0 when absent.
     */
    public static final String key_currPosition = "currPosition";

    /**
     * Index of the page on screen, kept in step by onPageSelected. A delete resets it to 0, and
     * refreshData reselects it after rebuilding the adapter.
     */
    public int currPosition;
    /**
     * True when the handle folder holds a file named "water". refreshData reads it to choose which
     * folder to list, and clickWater reads it to choose between removing and adding.
     */
    public boolean isHaveWater;
    public PreviewAdapter adapter;


    /**
     * Rebuilt as a new list on each refreshData and null until the first one; getCount treats null
     * as zero pages.
     */
    public List<PreviewItem> items;

    private ActivityRepairPreviewBinding bindView;

    @Override
    public View layout() {
        // Runs when the layout is built, so the event is logged once per creation, not once per
        // resume.
        EventLogger.logEvent("photorepair_scan_file_page_show");
        bindView = ActivityRepairPreviewBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }


    @Override
    public void initView() {
        super.initView();
        // Only takes effect once refreshData sets an adapter and calls setCurrentItem with it.
        currPosition = getIntent().getIntExtra(key_currPosition, 0);

        bindView.ivFuncVipTip.setVisibility(View.GONE);
        // The title shows the folder path shared through ScanState, the same value next passes to
        // the progress dialog.
        bindView.tvTitle.setText(ScanState.currentPath);


    }


    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.ivLeft.setOnClickListener(this::onPrevClick);
        bindView.ivRight.setOnClickListener(this::onNextClick);
        bindView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            // Greys the left arrow on the first page and the right arrow on the last, with both
            // blue in between. For example, with 3 pages, selecting index 2 greys the right arrow
            // and shows "3/3". A single page matches i == 0 first, so refreshData sets both arrows
            // grey itself.
            @Override
            public void onPageSelected(int i) {
                currPosition = i;
                if (i == 0) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                } else if (i == adapter.getCount() - 1) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
                } else {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                }
                bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bindView.rlAdd.setOnClickListener(this::onAddClick);
        bindView.rlCrop.setOnClickListener(this::onCropClick);
        bindView.rlReplace.setOnClickListener(this::onReplaceClick);
        bindView.rlSort.setOnClickListener(this::onSortClick);
        bindView.rlDelete.setOnClickListener(this::onDeleteClick);

        bindView.rlRetake.setOnClickListener(this::onRetakeClick);
        bindView.rlRotateLeft.setOnClickListener(this::onRotateLeftClick);
        bindView.rlRotateRight.setOnClickListener(this::onRotateRightClick);
        bindView.rlWater.setOnClickListener(this::onWaterClick);
        bindView.rlShare.setOnClickListener(this::onShareClick);

        // The main button opens the effect picker instead of starting a repair at once.
        bindView.rlFunc.setOnClickListener(this::onRepairClick);


    }

    private void onRetakeClick(View view) {
        clickRetake();
    }

    private void onRotateLeftClick(View view) {

        clickRotateLeft();
    }

    private void onRotateRightClick(View view) {
        clickRotateRight();
    }

    private void onWaterClick(View view) {
        clickWater();
    }

    private void onShareClick(View view) {
        clickShare();
    }

    private void onRepairClick(View view) {
        EventLogger.logEvent("photorepair_user_click_next");
        RepairSelectDialog dialog = new RepairSelectDialog(new RepairSelectDialog.RepairSelectListener() {
            @Override
            public void call(List<String> list) {
                // An empty selection shows a toast and returns, so clickFunc always gets at least
                // one effect.
                if (list.isEmpty()) {
                    ToastUtils.show("请选择效果");
                    return;
                }
                clickFunc(list);


            }
        });
        dialog.show(getSupportFragmentManager(), "");


    }

    private void onAddClick(View view) {
        clickAdd();
    }

    private void onCropClick(View view) {

        clickCrop();
    }

    private void onReplaceClick(View view) {
        clickReplace();
    }


    private void onSortClick(View view) {
        clickSort();
    }

    private void onDeleteClick(View view) {
        clickDelete();
    }


    private void onPrevClick(View view) {
        // At either end the arrow taps do nothing, so setCurrentItem never gets an index outside
        // the pages.
        if (currPosition == 0) {
            return;
        }
        bindView.viewPager.setCurrentItem(currPosition - 1);
    }

    private void onNextClick(View view) {
        if (currPosition == adapter.getCount() - 1) {
            return;
        }
        bindView.viewPager.setCurrentItem(currPosition + 1);
    }

    private void onCloseClick(View view) {
        close();
    }

    public void close() {
        finish();
    }


    /**
     * Back goes through close, so the back key and the close icon both finish the screen the same
     * way; returning true consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Must run before waitHandleFile, because the refreshData that follows reads isHaveWater
        // to pick the folder it lists.
        checkWater();


        initBottomMenu();
        waitHandleFile();
    }


    /**
     * Hides every menu item, then shows crop, replace and the two rotations. The layout loop below
     * then sizes only the visible ones.
     */
    public void initBottomMenu() {


        bindView.rlAdd.setVisibility(View.GONE);
        bindView.rlCrop.setVisibility(View.GONE);
        bindView.rlReplace.setVisibility(View.GONE);
        bindView.rlSort.setVisibility(View.GONE);
        bindView.rlDelete.setVisibility(View.GONE);
        bindView.rlRetake.setVisibility(View.GONE);
        bindView.rlRotateLeft.setVisibility(View.GONE);
        bindView.rlRotateRight.setVisibility(View.GONE);
        bindView.rlWater.setVisibility(View.GONE);
        bindView.rlShare.setVisibility(View.GONE);

        bindView.tvFuncName.setText("开始修复");

        bindView.rlCrop.setVisibility(View.VISIBLE);
        bindView.rlReplace.setVisibility(View.VISIBLE);

        bindView.rlRotateLeft.setVisibility(View.VISIBLE);
        bindView.rlRotateRight.setVisibility(View.VISIBLE);

        // Lay out the visible menu items with equal spacing for five slots
        int minWidth = ScanUtils.dpToPxInt(55.0);
        int itemCount = 5;
        // Space is reserved for five slots even though four are shown. For example, on a 1080 px
        // screen at density 3, minWidth is 165 px, so (1080 - 825) / 6 = 42 px per gap.
        int space = (ScanUtils.getScreenWidth() - minWidth * itemCount) / (itemCount + 1);
        int c = 0;
        for (int i = 0; i < bindView.llBottom.getChildCount(); i++) {
            View v = bindView.llBottom.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE) {
                c++;

                LinearLayout.LayoutParams vip = new LinearLayout.LayoutParams(minWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                // The first visible item gets no left margin; every later one is pushed right by
                // one gap.
                if (c != 1) {
                    vip.leftMargin = space;
                }
                v.setLayoutParams(vip);
                v.setBackgroundResource(R.drawable.preview_item_func_bg);


            }
        }

    }

    private void checkWater() {


        // Any error from the lookup is swallowed, and isHaveWater keeps its previous value.
        try {
            isHaveWater = FileStorage.findHandleFile("water") != null;
        } catch (Throwable th) {

        }

        if (isHaveWater) {

            bindView.ivWater.setImageResource(R.drawable.nowatermark_icon_default);
            bindView.tvWater.setText("去水印");
        } else {
            bindView.ivWater.setImageResource(R.drawable.watermark_icon_default);
            bindView.tvWater.setText("加水印");
        }
    }

    private void startAddWatermark(String name) {

        // Takes the images from the handle filter folder and sends their absolute paths, the
        // chosen watermark name and the water folder to AddWaterMarkActivity. When there are no
        // images, nothing starts.
        File[] files = FileStorage.listHandleFilterImages();
        ArrayList<String> outPaths = new ArrayList<>();

        if (files != null && files.length > 0) {

            for (int i = 0; i < files.length; i++) {
                outPaths.add(files[i].getAbsolutePath());

            }

            Intent intent = new Intent(App.context, AddWaterMarkActivity.class);
            intent.putExtra("key_water_name", name);
            intent.putExtra("key_src_paths", outPaths);
            intent.putExtra("key_dst_paths", FileStorage.getWaterDir().getAbsolutePath());
            startActivity(intent);
        }
    }

    private void clickDelete() {
        EventLogger.logEvent("photorepair_user_click_delete");
        new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                // The bounds check covers an empty list. Only the file name is passed to
                // deleteFileArtifacts. The view then returns to the first page and reloads from
                // disk.
                if (currPosition < items.size()) {
                    PreviewItem item = items.get(currPosition);
                    File file = new File(item.path);
                    ScanUtils.deleteFileArtifacts(file.getName());
                    currPosition = 0;
                    refreshData();
                }
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "");
    }

    private void clickReplace() {
        EventLogger.logEvent("photorepair_user_click_replace");
        if (currPosition < items.size()) {
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            PreviewItem item = items.get(currPosition);
            String name = new File(item.path).getName();
            // Points the camera at the source-folder file that has the same name as the current
            // preview image, not at the previewed file itself.
            File targetFile = new File(FileStorage.getSrcDir(), name);

            intent.putExtra("isReplace", true);
            intent.putExtra("replacePath", targetFile.getAbsolutePath());

            startActivity(intent);

            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        }
    }

    private void clickFunc(List<String> ac) {
        EventLogger.logEvent("photorepair_user_click_repair");
        // VIP users go straight to next. Everyone else waits for the server usage count, whose
        // data is parsed as a long through toString. A count of zero, or a local free-use
        // allowance, leads to the free-use dialog; otherwise the paywall opens.
        if (UserSettings.isVip()) {
            next(ac);
        } else {


            ApiService.fetchUsageCount(new ApiService.ResultCallback() {
                @Override
                public void onResultWithData(boolean success, Object data) {

                    long count = Long.parseLong(data.toString());
                    if (count == 0 || FreeUsePrefs.canUseKey("photorepair")) {
                        freeUse(ac);
                    } else {
                        EventTracker.openVipPage(RepairPreviewActivity.this, "photorepair");

                    }
                }
            });
        }

    }


    private void clickAdd() {
        EventLogger.logEvent("photorepair_user_click_add");
        Intent intent = new Intent(App.context, JustPicCameraActivity.class);
        intent.putExtra("isAdd", true);
        startActivity(intent);
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);

    }

    private void clickCrop() {
        EventLogger.logEvent("photorepair_user_click_cut");
        Intent intent = new Intent(App.context, MultiCropActivity.class);
        // Passes the current page, so the crop screen can start on the same image.
        intent.putExtra("isFromPreview", true);
        intent.putExtra("currPosition", currPosition);
        startActivity(intent);
    }

    private void clickSort() {
        EventLogger.logEvent("photorepair_user_click_sort");
        Intent intent = new Intent(App.context, SortActivity.class);

        startActivity(intent);
    }


    private void clickWater() {
        // The choice rests on the flag from the last checkWater, which runs on every resume and
        // after a removal.
        if (isHaveWater) {
            removeWater();
        } else {
            addWater();
        }
    }


    private void addWater() {
        WaterMarkDialog dialog = new WaterMarkDialog(name -> startAddWatermark(name));
        dialog.show(getSupportFragmentManager(), "");
    }

    private void removeWater() {


        // Deletes the watermarked copies and the marker file. checkWater then re-reads the flag
        // before refreshData, so the pager goes back to the handle images. Reversing those two
        // calls would reload from the old folder.
        ScanUtils.deleteRecursively(FileStorage.getWaterDir());

        File invisible = new File(FileStorage.getHandleDir(), "water");
        invisible.delete();


        checkWater();
        refreshData();


    }


    private void clickShare() {
        EventLogger.logEvent("photorepair_user_click_share");
        List<Integer> as = new ArrayList<>();
        as.add(200);
        as.add(400);

        // The whole handle filter folder is passed to the share helper, not the current page
        // alone.
        File targetPath = FileStorage.getHandleFilterDir();

        ShareUtils.shareFile(this, "", targetPath.getAbsolutePath(), as);
    }


    private void clickRetake() {
        Intent intent = new Intent(App.context, CameraActivity.class);
        intent.putExtra(protoConstants.type_key, 30);

        // Finishing right after starting the camera means back from the camera does not return to
        // this screen.
        startActivity(intent);
        finish();
    }


    private void clickRotateLeft() {
        EventLogger.logEvent("photorepair_user_click_revolve");
        if (currPosition < items.size()) {
            PreviewItem item = items.get(currPosition);

            // The file is decoded, rotated and written back as JPEG to the same path.
            // notifyDataSetChanged then rebuilds every page through POSITION_NONE, and Glide reads
            // the file again because caching is off.
            Bitmap bitmap = BitmapFactory.decodeFile(item.path);
            bitmap = ScanUtils.rotateBitmapLeft(bitmap);

            boolean isOk = BitmapUtils.saveAsJpeg(bitmap, item.path);
            if (isOk) {
                bitmap.recycle();
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void clickRotateRight() {
        EventLogger.logEvent("photorepair_user_click_revolve");
        if (currPosition < items.size()) {
            PreviewItem item = items.get(currPosition);

            Bitmap bitmap = BitmapFactory.decodeFile(item.path);
            bitmap = ScanUtils.rotateBitmapRight(bitmap);
            boolean isOk = BitmapUtils.saveAsJpeg(bitmap, item.path);
            if (isOk) {
                bitmap.recycle();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Each call inflates one fresh page view per image and installs a new adapter. It then
     * reselects currPosition and updates the 1-based counter.
     */
    public void refreshData() {
        items = new ArrayList<>();
        File[] files = FileStorage.listHandleImages();
        if (isHaveWater) {
            files = FileStorage.listWaterImages();
        }
        if (files != null && files.length > 0) {
            View viewItem;
            for (int i = 0; i < files.length; i++) {

                File imgFile = files[i];

                viewItem = View.inflate(App.context, R.layout.item_img_preview, null);
                items.add(new PreviewItem(imgFile.getAbsolutePath(), viewItem));
            }
        }
        adapter = new PreviewAdapter();
        bindView.viewPager.setAdapter(adapter);
        // When currPosition is past the new count, it is moved to the last page, so the counter
        // text below matches the page shown.
        if (currPosition >= adapter.getCount()) {
            currPosition = Math.max(adapter.getCount() - 1, 0);
        }
        bindView.viewPager.setCurrentItem(currPosition);
        bindView.tvNumber.setText((adapter.getCount() == 0 ? 0 : currPosition + 1) + "/" + adapter.getCount());

        if (adapter.getCount() == 1) {
            bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
            bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
        }
    }


    public void waitHandleFile() {
        // The dialog is shown on the UI thread, and the polling runs off it through ThreadUtil.
        ProcessDialog.show(this);
        ThreadUtil.execute(RepairPreviewActivity.this::waitFilesReady);
    }

    /**
     * Called through runOnUiThread, so the dialog is closed and the views are touched on the UI
     * thread.
     */
    private void onWaitDone() {
        ProcessDialog.close();
        refreshData();
    }


    /**
     * Reached only when polling throws; the screen closes instead of showing a partial list.
     */
    private void onWaitFailed() {
        ProcessDialog.close();

        finish();
    }


    private void next(List<String> ac) {
        File[] files = FileStorage.listHandleImages();
        if (files == null || files.length == 0) {
            ToastUtils.show("操作失败");
            return;
        }

        // The progress dialog is sized by the number of chosen effects.
        RepairProgressDialog dialog = new RepairProgressDialog(ScanState.currentPath, ac.size());
        dialog.show(getSupportFragmentManager(), "");

        // Captured before the async work, so a late success broadcast names the folder that was
        // active when the repair started.
        String folderName = ScanState.currentPath;
        // The first listed handle image is the file passed to runRepair.
        File outputDir = files[0];

        RepairTaskRunner.INSTANCE.runRepair(ac, outputDir, new Continuation<String>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {

                // An empty result string means failure. The dialog is dismissed only while the
                // activity is alive and the dialog's exist flag says it is still shown.
                if (TextUtils.isEmpty(o.toString())) {
                    ToastUtils.show("操作失败");
                    if (!isFinishing() && RepairProgressDialog.exist) {
                        dialog.dismiss();
                    }
                } else {


                    // The result is copied into the handle filter folder as 0.jpeg. A copy failure
                    // is reported and the flow stops before the result screen.
                    File file = new File(FileStorage.getHandleFilterDir(), "0.jpeg");
                    try {
                        FileUtils.copyFile(new File(o.toString()), file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("操作失败");
                        if (!isFinishing() && RepairProgressDialog.exist) {
                            dialog.dismiss();
                        }
                        return;
                    }
                    if (!isFinishing()) {


                        if (RepairProgressDialog.exist) {
                            dialog.dismiss();
                        }

                        jumpResult();
                    } else {
                        // The activity is gone, so announce the finished repair instead
                        Intent intent = new Intent("actionRepairSucc");
                        intent.putExtra("folderName", folderName);
                        sendBroadcast(intent);
                    }
                }
            }
        });


    }


    // Polls until every source image has a processed counterpart, giving up after 20 tries
    private void waitFilesReady() {
        try {
            int count = 0;
            while (true) {
                File[] src = FileStorage.listSrcImages();
                File[] process = FileStorage.listHandleImages();
                // For example, 3 source images and 2 processed ones trigger a 300 ms sleep and
                // another try. The loop gives up after 20 tries, about 6 seconds, and still calls
                // onWaitDone, so the pager shows whatever exists. A null listing throws and ends
                // in onWaitFailed.
                if (src.length != process.length) {
                    Thread.sleep(300);
                    count++;
                } else {
                    break;
                }

                if (count >= 20) {
                    break;
                }
            }


            runOnUiThread(RepairPreviewActivity.this::onWaitDone);
        } catch (Throwable err) {
            ScanLog.info("waitHandleFile err " + err.getMessage());
            runOnUiThread(RepairPreviewActivity.this::onWaitFailed);
        }
    }

    private void jumpResult() {
        Intent intent = new Intent(App.context, RepairResultActivity.class);
        // Finishing here means back from the result screen skips this preview.
        startActivity(intent);
        finish();
    }

    private void freeUse(List<String> raw) {
        FreeUseDialog dialog = new FreeUseDialog("photorepair", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(RepairPreviewActivity.this, "photorepair");
            }

            @Override
            public void free() {
                // Starts the repair, then records the use both on the server and locally under the
                // same key that canUseKey checks.
                next(raw);
                ApiService.reportTodayUsage();
                FreeUsePrefs.incrementUse("photorepair");
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }


    /**
     * Page views come from PreviewItem, not from this adapter. Every data change rebuilds all
     * pages, which is how rotated files get reloaded.
     */
    public class PreviewAdapter extends PagerAdapter {

        private PreviewAdapter() {
        }

        // Forces the pager to rebuild its pages on every data change
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Null-safe because the pager may ask for the count before refreshData has built the
            // list.
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A position outside the list gets a blank TextView placeholder, so the pager always
            // receives a view.
            if (position >= items.size()) {
                return new TextView(App.context);
            }

            PreviewItem item = items.get(position);


            ImageView imageView = item.view.findViewById(R.id.ivImg);
            item.view.findViewById(R.id.addImg);

            if (!TextUtils.isEmpty(item.path)) {

                // Both caches are skipped so an image that was rotated in place is read fresh from
                // disk and not served stale.
                Glide.with(imageView).load(new File(item.path))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }
            // The same view object is reused each time its page is rebuilt. Android refuses to add
            // a view that still has a parent, so it is detached first.
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }


            container.addView(item.view);
            return item.view;
        }
    }

    /**
     * Pairs an image path with the page view inflated for it in refreshData; the adapter reuses
     * that view on every rebuild.
     */
    public class PreviewItem {
        public String path;
        public View view;

        public PreviewItem(String p, View v) {
            this.path = p;
            this.view = v;
        }
    }
}
