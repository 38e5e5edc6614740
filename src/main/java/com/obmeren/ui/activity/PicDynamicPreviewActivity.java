/*
 * Shows the processed images of the current scan folder in a swipeable pager, with edit actions
 * and a paid effect or repair step. Each time the screen resumes, it first re-reads the watermark
 * state and rebuilds the bottom menu. It then polls on a background thread until the handled
 * images catch up with the source images, and rebuilds the page list. Rotate, delete and watermark
 * removal change files on disk and refresh the pager in place. Crop, replace, add and sort open
 * other screens and rely on the next resume to reload. The effect and repair actions check VIP or
 * free-use allowance and send the first handled image off. They copy the returned file into the
 * filter folder, then open a result screen, or broadcast instead if this screen is already
 * finishing.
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

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPicDynamicPreviewBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.obmeren.ui.dialog.PicDynamicSelectDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.RepairProgressDialog;
import com.obmeren.ui.dialog.RepairSelectDialog;
import com.obmeren.ui.dialog.WaterMarkDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.api.ApiKt;
import app.api.ApiService;
import app.prefs.ScanState;
import app.prefs.FreeUsePrefs;
import app.prefs.UserSettings;
import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileHelper;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class PicDynamicPreviewActivity extends BaseActivity {

    /**
     * Assigned in layout(); every other method dereferences it, so they all depend on layout()
     * having run first.
     */
    private ActivityPicDynamicPreviewBinding bindView;

    /**
     * Replaced with a fresh instance on every refreshData() call, so code must not hold on to an
     * old reference.
     */
    public PreviewPagerAdapter adapter;
    /**
     * One entry per page, rebuilt from disk by refreshData(); null until the first refresh
     * completes, which the adapter's getCount() tolerates.
     */
    public List<PreviewItem> items;

    public static final String key_currPosition = "currPosition";
    /**
     * Index of the page on screen; set from the intent, kept in step by onPageSelected, and reused
     * by refreshData() to restore the page after a rebuild.
     */
    public int currPosition;
    /**
     * Decides whether refreshData() lists watermarked images or plain handled images; recomputed
     * by checkWater().
     */
    public boolean isHaveWater;

    @Override
    public void initView() {
        super.initView();
        EventLogger.logEvent("photolive_scan_file_page_show");

        // Defaults to the first page when the launching intent carries no position.
        currPosition = getIntent().getIntExtra(key_currPosition,0);

        bindView.ivFuncVipTip.setVisibility(View.GONE);
        // The title shows the shared current folder path, not a per-image name.
        bindView.tvTitle.setText(ScanState.currentPath);
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.ivLeft.setOnClickListener(this::onPrevPageClick);
        bindView.ivRight.setOnClickListener(this::onNextPageClick);
        bindView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currPosition = i;

                //初始化前后按钮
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

                //初始化编号文字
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

        bindView.rlRotateLeft.setOnClickListener(this::onRotateLeftClick);
        bindView.rlRotateRight.setOnClickListener(this::onRotateRightClick);
        bindView.rlWater.setOnClickListener(this::onWaterClick);
        bindView.rlShare.setOnClickListener(this::onShareClick);
        bindView.rlFunc.setOnClickListener(this::onFuncClick);

        bindView.rlRepair.setOnClickListener(this::onRepairClick);
    }

    @Override
    public View layout() {
        //使用viewBinding绑定布局
        bindView = ActivityPicDynamicPreviewBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through close() so every exit path shares one method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Order matters: checkWater() must set isHaveWater before waitHandleFile() ends in
        // refreshData(), which picks the image folder from it.
        checkWater();
        initBottomMenu();
        waitHandleFile();
    }

    public void initBottomMenu() {
        // Everything is hidden first, then only the wanted actions are shown, so the visible set
        // does not depend on the layout's defaults.
        bindView.rlAdd.setVisibility(View.GONE);
        bindView.rlRepair.setVisibility(View.GONE);
        bindView.rlCrop.setVisibility(View.GONE);
        bindView.rlReplace.setVisibility(View.GONE);
        bindView.rlSort.setVisibility(View.GONE);
        bindView.rlDelete.setVisibility(View.GONE);
        bindView.rlRetake.setVisibility(View.GONE);
        bindView.rlRotateLeft.setVisibility(View.GONE);
        bindView.rlRotateRight.setVisibility(View.GONE);
        bindView.rlWater.setVisibility(View.GONE);
        bindView.rlShare.setVisibility(View.GONE);

        bindView.tvFuncName.setText("制作动态图片");

        // Only repair, crop, replace and rotate-left stay visible on this screen.
        bindView.rlRepair.setVisibility(View.VISIBLE);
        bindView.rlCrop.setVisibility(View.VISIBLE);
        bindView.rlReplace.setVisibility(View.VISIBLE);
        bindView.rlRotateLeft.setVisibility(View.VISIBLE);

        int itemWidth = ScanUtils.dpToPxInt(55.0);
        int screenWidth = ScanUtils.getScreenWidth();
        // Spacing assumes five equal slots with six gaps across the screen; e.g. 1080 px wide with
        // 165 px items gives (1080 - 825) / 6 = 42 px per gap.
        int margin = (screenWidth - itemWidth * 5) / 6;
        int index = 0;
        // Only visible children are counted, so the first visible child gets no left margin
        // wherever it sits in the layout.
        for (int i = 0; i < bindView.llBottom.getChildCount(); i++) {
            View child = bindView.llBottom.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                index++;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                if (index != 1) {
                    lp.leftMargin = margin;
                }
                child.setLayoutParams(lp);
                child.setBackgroundResource(R.drawable.preview_item_func_bg);
            }
        }
    }

    /**
     * 刷新图片列表
     */
    public void refreshData() {
        items = new ArrayList<>();
        File[] imgs = FileStorage.listHandleImages();
        // With a watermark present, the watermarked copies replace the plain handled images as the
        // page source.
        if(isHaveWater){
            imgs = FileStorage.listWaterImages();
        }
        if (imgs != null && imgs.length > 0) {
            for (int i = 0; i < imgs.length; i++) {
                File img = imgs[i];
                // Each page owns its own inflated view, which the adapter later reuses rather than
                // inflating again.
                View v = View.inflate(App.context, R.layout.item_img_preview, null);
                items.add(new PreviewItem(img.getAbsolutePath(), v));
            }
        }
        // A new adapter drops all old pages, so stale views from a previous file list cannot
        // survive.
        adapter = new PreviewPagerAdapter();
        bindView.viewPager.setAdapter(adapter);
        // Restores the remembered page after the rebuild; callers that shrink the list reset
        // currPosition first.
        bindView.viewPager.setCurrentItem(currPosition);
        bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());

        // With one page neither arrow can move, so both are greyed here.
        if(adapter.getCount() == 1){
            bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
            bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
        }
    }

    /**
     * 退出
     */
    public void close() {
        finish();
    }

    /**
     * 添加
     */
    private void clickAdd() {
        Intent intent =new Intent(App.context,JustPicCameraActivity.class);
        intent.putExtra("isAdd", true);
        startActivity(intent);
        overridePendingTransition(R.anim.camera_in,R.anim.camera_out);
    }

    /**
     * 分享
     */
    private void clickShare() {
        List<Integer> listPageSites = new ArrayList<>();
        // These values are passed through to ShareUtils unchanged; their meaning is defined there.
        listPageSites.add(200);
        listPageSites.add(400);
        // Shares the whole filter folder, not only the image on screen.
        ShareUtils.shareFile(this,"",FileStorage.getHandleFilterDir().getAbsolutePath(),listPageSites);
    }

    private void clickFunc(){
        EventLogger.logEvent("photolive_user_click_next");

        new PicDynamicSelectDialog(this::clickFuncNext).show(getSupportFragmentManager(),"");
    }

    private void clickFuncNext(String effect){
        // VIP users skip the allowance check entirely.
        if(UserSettings.isVip()){
            next(effect);
        }else{
            ApiService.requestFreeCount(new ApiService.ResultCallback() {
                @Override
                public void onResultWithData(boolean success, Object data) {
                    // Non-VIP users are sent to purchase only when the server reports a non-zero
                    // count and the local allowance for this key is used up; otherwise they get
                    // the free-use dialog.
                    if(Long.parseLong(data.toString())!=0 && !FreeUsePrefs.canUseKey("photoDynamic") ){
                        EventTracker.openVipPage(PicDynamicPreviewActivity.this,"photoDynamic");
                    }else{
                        freeUse(effect);
                    }
                }
            });
        }
    }

    private void freeUse(String effect){
        new FreeUseDialog("photoDynamic",new FreeUseDialog.FreeUseCallback(){
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(PicDynamicPreviewActivity.this,"photoDynamic");
            }

            @Override
            public void free() {
                // The effect starts first; the server report and the local counter update follow,
                // whatever the effect's outcome.
                next(effect);
                ApiService.reportFreeUse();
                FreeUsePrefs.incrementUse("photoDynamic");
            }
        }).show(getSupportFragmentManager(),"");
    }


    private void clickFuncRepair(List<String> effect){
        if(UserSettings.isVip()){
            nextRepair(effect);
        }else{
            ApiService.requestFreeCount(new ApiService.ResultCallback() {
                @Override
                public void onResultWithData(boolean success, Object data) {
                    // Same gate as clickFuncNext, but the local allowance is tracked by a numeric
                    // type instead of a string key.
                    if(Long.parseLong(data.toString())!=0 && !FreeUsePrefs.canUseType(30) ){
                        EventTracker.openVipPage(PicDynamicPreviewActivity.this,"photoDynamic");
                    }else{
                        freeUseRepair(effect);
                    }
                }
            });
        }
    }

    private void freeUseRepair(List<String> effect){
        new FreeUseDialog("photoDynamic",new FreeUseDialog.FreeUseCallback(){
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(PicDynamicPreviewActivity.this,"photoDynamic");
            }

            @Override
            public void free() {
                nextRepair(effect);
                ApiService.reportFreeUse();
                // Records a use against the same numeric type that clickFuncRepair checks, keeping
                // the two in step.
                FreeUsePrefs.recordTypeUse(30);
            }
        }).show(getSupportFragmentManager(),"");
    }

    /**
     * 打开编辑页面
     */
    private void clickCrop() {
        EventLogger.logEvent("photolive_user_click_cut");
        Intent intent = new Intent(App.context, MultiCropActivity.class);
        intent.putExtra("isFromPreview", true);
        // The crop screen receives the current page so it can open on the same image.
        intent.putExtra("currPosition", currPosition);
        startActivity(intent);
    }

    /**
     * 拍摄替换
     */
    private void clickReplace() {
        // The guard avoids indexing past the list, e.g. while items is still empty before the
        // first refresh.
        if (currPosition < items.size()) {
            EventLogger.logEvent("photolive_user_click_replace");
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            String path = items.get(currPosition).path;
            // Maps the handled image back to the source folder by file name, which relies on
            // handled and source images sharing names.
            String replacePath = new File(FileStorage.getSrcDir(), new File(path).getName()).getAbsolutePath();
            intent.putExtra("isReplace", true);
            intent.putExtra("replacePath", replacePath);
            startActivity(intent);
            overridePendingTransition(R.anim.camera_in,R.anim.camera_out);
        }
    }

    private void clickRotateLeft() {
        if (currPosition < items.size()) {
            EventLogger.logEvent("photolive_user_click_revolve");
            String path = items.get(this.currPosition).path;
            // Decodes, rotates, and writes back over the same file, so the rotation is permanent
            // on disk.
            Bitmap bm = BitmapFactory.decodeFile(path);
            bm = ScanUtils.rotateBitmapLeft(bm);
            // The bitmap is recycled and the pager refreshed only when the save succeeds.
            if (BitmapUtils.saveAsJpeg(bm, path)) {
                bm.recycle();
                // Because getItemPosition returns POSITION_NONE, this forces every page to be
                // rebuilt and the rotated file to be loaded again.
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    private void clickRotateRight() {
        if (currPosition < items.size()) {
            EventLogger.logEvent("photolive_user_click_revolve");
            String path = items.get(currPosition).path;
            // Mirror of clickRotateLeft with the opposite rotation; the same save, recycle and
            // refresh rules apply.
            Bitmap bm = BitmapFactory.decodeFile(path);
            bm = ScanUtils.rotateBitmapRight(bm);
            if (BitmapUtils.saveAsJpeg(bm, path)) {
                bm.recycle();
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除
     */
    private void clickDelete() {
        DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                if (currPosition < items.size()) {
                    String fileName = new File(items.get(currPosition).path).getName();
                    // Deletes by file name only, so the helper can find every copy of that image
                    // across the working folders.
                    ScanUtils.deleteFileArtifacts(fileName);
                    // Reset before the refresh, because the list is now shorter and the old index
                    // could point past its end.
                    currPosition = 0;
                    refreshData();
                }
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 排序
     */
    private void clickSort() {
        Intent intent = new Intent(App.context, SortActivity.class);
        startActivity(intent);
    }

    /**
     * 加水印动作
     */
    private void startAddWaterMark(String name) {
        // Watermarks are applied to the filtered images, and the output goes to the watermark
        // folder that refreshData() reads when isHaveWater is set.
        File[] files = FileStorage.listHandleFilterImages();
        ArrayList<String> src = new ArrayList<>();
        // With no filtered images, nothing is started and the tap has no effect.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                src.add(files[i].getAbsolutePath());
            }
            Intent intent = new Intent(App.context, AddWaterMarkActivity.class);
            intent.putExtra("key_water_name", name);
            intent.putExtra("key_src_paths", src);
            intent.putExtra("key_dst_paths", FileStorage.getWaterDir().getAbsolutePath());
            startActivity(intent);
        }
    }

    /**
     * 加水印
     */
    private void addWater() {
        WaterMarkDialog dialog = new WaterMarkDialog(name -> {
            startAddWaterMark(name);
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 去水印
     */
    private void removeWater() {
        // Removes both the watermarked images and the marker file that checkWater() looks for;
        // checkWater() must run after both deletions so the refresh falls back to the plain
        // images.
        ScanUtils.deleteRecursively(FileStorage.getWaterDir());
        File waterFile = new File(FileStorage.getHandleDir(),"water");
        waterFile.delete();
        checkWater();
        refreshData();
    }

    private void checkWater() {
        // Any failure in the lookup is swallowed and leaves isHaveWater at its previous value.
        try{
            isHaveWater = FileStorage.findHandleFile("water") != null;
        }catch (Throwable e){

        }

        // The same button toggles, so its icon and label flip to offer the opposite action.
        if (isHaveWater) {
            bindView.ivWater.setImageResource(R.drawable.nowatermark_icon_default);
            bindView.tvWater.setText("去水印");
        } else {
            bindView.ivWater.setImageResource(R.drawable.watermark_icon_default);
            bindView.tvWater.setText("加水印");
        }
    }

    private void next(String effect){
        File[] imgFiles = FileStorage.listHandleImages();
        // Keyed by file name, so only the count of distinct names reaches the progress dialog.
        Map<String, File> imgMap = new HashMap<>();
        for (File file : imgFiles) {
            imgMap.put(file.getName(), file);
        }

        RepairProgressDialog progressDialog = new RepairProgressDialog(ScanState.currentPath,imgMap.size());
        progressDialog.show(getSupportFragmentManager(),"");

        // Captured now so the broadcast names the folder that was processed, even if the shared
        // current path changes before the callback runs.
        final String folderName = ScanState.currentPath;

        List<String> effects = new ArrayList<>();
        effects.add(effect);

        // Only the first handled image is sent, together with the single chosen effect.
        ApiKt.INSTANCE.applyEffects(effects, imgFiles[0], new Continuation<String>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object data) {
                // An empty result string is treated as failure; a non-empty one is taken as a path
                // to the produced file.
                if (TextUtils.isEmpty(data.toString())) {
                    ToastUtils.show("操作失败");
                    if(!isFinishing()){
                        if(RepairProgressDialog.exist){
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    String name = new File(data.toString()).getName();
                    String postfix = FileHelper.fileExtension(name);
                    // The output keeps the returned file's extension but is always named "0", e.g.
                    // a returned "abc.mp4" becomes "0.mp4" in the filter folder.
                    File dst = new File(FileStorage.getHandleFilterDir(),"0."+postfix);
                    try {
                        // A failed copy is only printed; the flow still goes on to the result
                        // screen.
                        FileUtils.copyFile(new File(data.toString()),dst);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The result screen opens only while this activity is alive; otherwise a
                    // broadcast carrying the folder name reports success instead.
                    if(!isFinishing()){
                        if(RepairProgressDialog.exist){
                            progressDialog.dismiss();
                        }
                        jumpResult();
                    }else{
                        Intent intent = new Intent("actionPicDynamicSucc");
                        intent.putExtra("folderName",folderName);
                        PicDynamicPreviewActivity.this.sendBroadcast(intent);
                    }
                }
            }
        });
    }

    /**
     * Finishing here keeps this preview out of the back stack once the result is shown.
     */
    private void jumpResult(){
        startActivity(new Intent(App.context, PicDynamicResultActivity.class));
        finish();
    }


    private void nextRepair(List<String> effects){
        File[] imgFiles = FileStorage.listHandleImages();

        // Progress is sized by the number of chosen effects, not by the number of images.
        RepairProgressDialog progressDialog = new RepairProgressDialog(ScanState.currentPath,effects.size());
        progressDialog.show(getSupportFragmentManager(),"");

        final String folderName = ScanState.currentPath;

        // As in next(), only the first handled image is sent, here with every chosen effect.
        ApiKt.INSTANCE.applyEffects(effects, imgFiles[0], new Continuation<String>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object data) {
                if (TextUtils.isEmpty(data.toString())) {
                    ToastUtils.show("操作失败");
                    if(!isFinishing() && RepairProgressDialog.exist){
                        progressDialog.dismiss();
                    }
                } else {
                    // The repair output is always saved under the fixed name "0.jpeg", whatever
                    // the returned file's type.
                    File dst = new File(FileStorage.getHandleFilterDir(),"0.jpeg");
                    try {
                        FileUtils.copyFile(new File(data.toString()),dst);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Same live-or-broadcast split as next(), but targets the repair result screen
                    // and a different broadcast action.
                    if(!isFinishing()){
                        if(RepairProgressDialog.exist){
                            progressDialog.dismiss();
                        }
                        startActivity(new Intent(App.context, RepairResultActivity.class));
                        finish();
                    }else{
                        Intent intent = new Intent("actionRepairSucc");
                        intent.putExtra("folderName",folderName);
                        PicDynamicPreviewActivity.this.sendBroadcast(intent);
                    }
                }
            }
        });
    }

    /**
     * 轮询是否生成文件
     */
    public void waitHandleFile() {
        // The loading dialog stays up until the polling task posts back either onHandleFileReady
        // or onHandleFileFailed.
        ProcessDialog.show(this);
        // Polling sleeps, so it runs off the main thread and only posts back to the UI.
        ThreadUtil.execute(this::waitForFileHandling);
    }

    private void waitForFileHandling() {
        try {
            File[] srcs, handles;
            int times = 0;

            while (true) {
                srcs = FileStorage.listSrcImages();
                handles = FileStorage.listHandleImages();
                // Equal counts exit at once with no sleep. Unequal counts sleep 300 ms and
                // re-list, up to 20 tries, or about 6 seconds.
                if (srcs.length != handles.length) {
                    Thread.sleep(300);
                    times++;
                    // Once 20 tries are used up, the loop breaks even if the counts still differ,
                    // and the screen shows whatever is ready.
                    if (srcs.length != handles.length && times < 20) {
                        continue;
                    }
                }
                break;
            }


            runOnUiThread(this::onHandleFileReady);
        } catch (Throwable t) {
            ScanLog.info("waitHandleFile err " + t.getMessage());
            runOnUiThread(this::onHandleFileFailed);
        }
    }

    private void onHandleFileReady() {
        // The dialog closes before the refresh, which runs on the UI thread via runOnUiThread.
        ProcessDialog.close();
        refreshData();
    }

    private void onHandleFileFailed() {
        ProcessDialog.close();
        finish();
    }

    private void onCloseClick(View v) {
        this.close();
    }

    private void onRotateLeftClick(View v) {
        this.clickRotateLeft();
    }

    private void onRotateRightClick(View v) {
        this.clickRotateRight();
    }

    private void onWaterClick(View v) {
        this.clickWater();
    }

    private void clickWater(){
        // The button toggles on isHaveWater, which checkWater() sets on each resume and after
        // removal.
        if (isHaveWater) {
            removeWater();
        } else {
            addWater();
        }
    }

    private void onShareClick(View v) {
        this.clickShare();
    }

    private void onFuncClick(View v) {
        this.clickFunc();
    }

    private void onRepairClick(View v) {
        EventLogger.logEvent("photolive_user_click_photorepair");

        // The repair dialog hands the chosen effects to clickFuncRepair, which applies the VIP and
        // free-use gate.
        new RepairSelectDialog(this::clickFuncRepair).show(getSupportFragmentManager(), "");
    }

    private void onAddClick(View v) {
        this.clickAdd();
    }

    private void onCropClick(View v) {
        this.clickCrop();
    }

    private void onReplaceClick(View v) {
        this.clickReplace();
    }

    private void onSortClick(View v) {
        this.clickSort();
    }

    private void onDeleteClick(View v) {
        this.clickDelete();
    }


    private void onPrevPageClick(View v) {
        // Bound checks keep the arrows from moving past either end; onPageSelected then updates
        // the index and icons.
        if (currPosition == 0) return;
        bindView.viewPager.setCurrentItem(currPosition - 1);
    }

    private void onNextPageClick(View v) {
        if (currPosition == adapter.getCount() - 1) return;
        bindView.viewPager.setCurrentItem(currPosition + 1);
    }


    // region 数据处理

    /**
     * 数据对象
     */
    public class PreviewItem {
        public String path;
        public View itemView;

        public PreviewItem(String path, View itemView) {
            this.path = path;
            this.itemView = itemView;
        }
    }

    // endregion

    // region 图片页适配器

    public class PreviewPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            // Tolerates a null list before the first refresh by reporting no pages.
            return items == null ? 0 : items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Out-of-range positions get a blank placeholder view instead of throwing.
            if (position >= items.size()) {
                return new TextView(App.context);
            }

            PreviewItem item = items.get(position);
            ImageView imageView = item.itemView.findViewById(R.id.ivImg);


            View addImg = item.itemView.findViewById(R.id.addImg);

            // An empty path leaves the page without an image instead of trying to load one.
            if (!TextUtils.isEmpty(item.path)) {
                Glide.with(imageView)//
                        .load(new File(item.path))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//
                        .into(imageView);
            }

            // A view can have only one parent, so it is detached from any earlier container before
            // being added again.
            if (item.itemView.getParent() != null) {
                ((ViewGroup) item.itemView.getParent()).removeView(item.itemView);
            }
            container.addView(item.itemView);
            return item.itemView;
        }

        // 每次刷新都重新创建页面
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

}
