/*
 * Lets the user edit the image file named by the "path" intent extra inside ivImg, with undo and
 * redo, a line-width slider, cancel, and saving back to that file. layout() creates the binding
 * that every other method uses. initView() reads the path and then calls initData(), which waits
 * for the container to be measured, pads the decoded bitmap to the container's aspect ratio and
 * hands it to ivImg. The slider percent sets both ivImg's line width and the size of the preview
 * circle. ivImg holds the undo and redo state, and change() only copies it into the two icons.
 */
package com.obmeren.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityModifyBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ModifyTip1Dialog;
import com.obmeren.ui.dialog.ModifyTip2Dialog;

import app.prefs.AppSettings;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.util.BitmapColorReplacer;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.ScanUtils;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class ModifyActivity extends BaseActivity   {
    /**
     * Source file read from the intent in initView; confirm() also writes the result back over
     * this same file.
     */
    private String path;
    /**
     * Starts at 70; touchPercent stores the raw drag value here, which can fall outside 0..100,
     * because setPercent clamps only its own copy.
     */
    private int currPercent;

    private ActivityModifyBinding binding;
    /**
     * Makes sure "user_clean" is logged at most once for each instance of this activity, however
     * many edits are made.
     */
    private boolean isUploadCleanEvent=false;

    /**
     * 关闭Activity
     *
     * @param v View
     */
    private void closeActivity(View v) {
        finish();
    }

    /**
     * 根据能否撤销/重做更新按钮图标
     */
    private void change() {
        boolean isHavePre = binding.ivImg.isHavePre();
        boolean isHaveNext = binding.ivImg.isHaveNext();
        System.out.println("qglog change isHavePre=" + isHavePre + " isHaveNext=" + isHaveNext);
        // Both branches give the same result: each icon shows the pressed image exactly when its
        // action is available.
        if(isHavePre&&isHaveNext){
            binding.ivPre.setImageResource(R.drawable.revoke_icon_crop_press);
            binding.ivNext.setImageResource(R.drawable.advance_icon_crop_press);
        }else{
            if (isHavePre)
                binding.ivPre.setImageResource(R.drawable.revoke_icon_crop_press);
            else binding.ivPre.setImageResource(R.drawable.revoke_icon_crop_default);
            if (isHaveNext)
                binding.ivNext.setImageResource(R.drawable.advance_icon_crop_press);
            else binding.ivNext.setImageResource(R.drawable.advance_icon_crop_default);
        }
    }

    /**
     * 确认保存图片
     */
    private void confirm() {
        String resultPath = binding.ivImg.getResultPath();
        // When ivImg's result path is the source file itself, there is nothing to copy, so the
        // edit counts as saved.
        if(resultPath.equals(path)){
            finish();
            ToastUtils.show("保存成功");
            return;
        }
        File resultFile = new File(resultPath);
        File path1 = new File(path);
        try {
            // Overwrites the original file. If the copy fails, the activity stays open so the user
            // can try again.
            FileUtils.copyFile(resultFile,path1);
            finish();
            ToastUtils.show("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }
    }

    /**
     * 上一步
     */
    private void goPrevious(View v) {
        if (binding.ivImg.isHavePre()) {
            binding.ivImg.pre();
        }
        change();
    }

    /**
     * 下一步
     */
    private void goNext(View v) {
        if (binding.ivImg.isHaveNext()) {
            binding.ivImg.next();
        }
        change();
    }

    /**
     * 完成一次编辑后回调
     */
    private void onImageEdited() {
        // The flag is saved before the dialog is shown, so this tip appears only after the first
        // completed edit.
        if (!AppSettings.isModifyTip2()) {
            AppSettings.markModifyTip2();
            new ModifyTip2Dialog().show(getSupportFragmentManager(), "");
        }
        change();
        if(!isUploadCleanEvent){
            isUploadCleanEvent=true;
            EventLogger.logEvent("user_clean");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // rlContain has zero width until it is laid out. The listener waits for a real size and
        // then removes itself, so the setup runs once.
        binding.rlContain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.rlContain.getWidth() > 0) {
                    binding.rlContain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    int bestColor = BitmapColorReplacer.getMostFrequentColor(bitmap);
                    FileStorage.getModifyTempDir(true);
                    boolean isPort = false;
                    if (bitmap.getHeight() > bitmap.getWidth()) {
                        isPort = true;
                    }
                    // A bitmap is scaled up only when it is smaller than the container on both
                    // axes, and the smaller factor keeps its aspect ratio. For example, 500x400 in
                    // a 1000x1200 container gives fX=2, fY=3, f=2, so the bitmap becomes 1000x800.
                    if (bitmap.getWidth() < binding.rlContain.getWidth() && bitmap.getHeight() < binding.rlContain.getHeight()) {
                        float fX = binding.rlContain.getWidth() * 1.0f / bitmap.getWidth();
                        float fY = binding.rlContain.getHeight() * 1.0f / bitmap.getHeight();
                        float f = Math.min(fX, fY);
                        int w = (int) (bitmap.getWidth() * f);
                        int h = (int) (bitmap.getHeight() * f);
                        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                    }
                    Bitmap dstBitmap;
                    // The formula simplifies to w = containerWidth * bin. The canvas takes the
                    // container's aspect ratio and is large enough to hold the whole bitmap, which
                    // is centered on it with transparent margins. For example, 800x1600 in a
                    // 1000x1000 container gives bin=1.6 and a 1600x1600 canvas, with the bitmap
                    // drawn at x=400.
                    if (isPort) {
                        float bin = Math.max(bitmap.getHeight() * 1.0f / binding.rlContain.getHeight(), bitmap.getWidth() * 1.0f / binding.rlContain.getWidth());
                        float w = bitmap.getWidth() * binding.rlContain.getWidth() / (bitmap.getWidth() / bin);
                        int h = Math.round(binding.rlContain.getHeight() * bin);
                        dstBitmap = Bitmap.createBitmap(Math.round(w), h, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(dstBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(bitmap, (w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f, null);
                    } else {
                        // Square images also land here, because isPort needs the height to be
                        // strictly greater. h = containerHeight * bin, and the bitmap is centered
                        // vertically.
                        float bin = bitmap.getWidth() * 1.0f / binding.rlContain.getWidth();
                        int w = bitmap.getWidth();
                        float h = bitmap.getHeight() * binding.rlContain.getHeight() / (bitmap.getHeight() / bin);
                        dstBitmap = Bitmap.createBitmap(w, (int) h, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(dstBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(bitmap, 0, (h - bitmap.getHeight()) / 2f, null);
                    }
                    // ivImg receives the container size, the source path, the most frequent color
                    // of the decoded image and the padded bitmap.
                    binding.ivImg.setOutSize(binding.rlContain.getWidth(), binding.rlContain.getHeight());
                    binding.ivImg.setFilePath(path);
                    binding.ivImg.setColor( bestColor);
                    binding.ivImg.setImageBitmap(dstBitmap);

                }
            }
        });

    }

    /**
     * 取消编辑
     */
    private void cancelEdit(View v) {
        // After a cancel the undo and redo availability may change, so the icons are refreshed.
        binding.ivImg.cancel();
        EventLogger.logEvent("user_cancel_clean");
        change();
    }

    /**
     * 保存图片
     */
    private void confirmSave(View v) {
        EventLogger.logEvent("user_save_clean");
        if (UseType.getType()== 34){
            EventLogger.logEvent("paper_user_save_remove_result");
        }
        confirm();
    }

    /*******
     * rlPercent
     * |      |
     * |    ivPercent
     * |      |
     */
    private void setPercent(int i) {
        // On the first call from initView the track may not be measured yet. In that case a
        // one-time layout listener calls this method again with the captured value.
        if (binding.rlPercent.getWidth() > 0) {
            if (i > 100) {
                i = 100;
            }
            if (i < 0) {
                i = 0;
            }
            RelativeLayout.LayoutParams param;
            param = (RelativeLayout.LayoutParams) binding.percent.getLayoutParams();

            // The filled bar covers i percent of the track; a 600px track at 70% gives 420px.
            param.width = (int) (binding.rlPercent.getWidth() * 1.0f * i / 100);
            binding.percent.setLayoutParams(param);

            param = (RelativeLayout.LayoutParams) binding.ivPercent.getLayoutParams();
            // The thumb's right edge is placed at the end of the fill, kept inside the track. The
            // width used here is the thumb's width before it is set to 16dp below.
            int x = (int) (binding.rlPercent.getWidth() * 1.0f * i / 100 - binding.ivPercent.getWidth());
            if (x < 0) x = 0;

            if (x > binding.rlPercent.getWidth() - binding.ivPercent.getWidth()) x = binding.rlPercent.getWidth() - binding.ivPercent.getWidth();
            param.leftMargin = x;
            param.width = ScanUtils.dpToPxInt(16.0);
            binding.ivPercent.setLayoutParams(param);

            // The line width runs from 0 to 40dp in pixels (70% gives 28dp worth), and the preview
            // circle is sized to match.
            float line = ScanUtils.dpToPxInt(40.0) * 1f * i / 100;
            binding.tvPercent.setText(i + "%");
            binding.ivImg.setLineWidth(line);

            param = (RelativeLayout.LayoutParams) binding.percentCircleView.getLayoutParams();
            param.height = (int) line;
            param.width = (int) line;
            binding.percentCircleView.setLayoutParams(param);


        } else {
            final int percent = i;
            binding.rlPercent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding.rlPercent.getWidth() > 0) {
                        binding.rlPercent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setPercent(percent);
                    }
                }
            });
        }
    }

    private boolean touchPercent(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            binding.percentCircleView.setVisibility(View.VISIBLE);
            // event.getX() is measured from the left of rlPercent, so dragging past either end
            // gives values below 0 or above 100.
            int x = (int) (event.getX() / binding.rlPercent.getWidth() * 100);
            currPercent = x;
            setPercent(currPercent);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            binding.percentCircleView.setVisibility(View.GONE);
        }
        // Returning true consumes the touch, so the later MOVE and UP events keep arriving at this
        // listener.
        return true;
    }

    /**
     * All listeners are connected to private method references in this class.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::closeActivity);
        binding.rlPercent.setOnTouchListener(this::touchPercent);
        binding.ivPre.setOnClickListener(this::goPrevious);
        binding.ivNext.setOnClickListener(this::goNext);
        binding.ivImg.setUpListener(this::onImageEdited);

        binding.tvCancel.setOnClickListener(this::cancelEdit);
        binding.tvConfirm.setOnClickListener(this::confirmSave);
    }

    @Override
    public void initView() {
        super.initView();
        // Logged only when UseType reports 34.
        if(UseType.getType()== 34){
            EventLogger.logEvent("hd_remove_page_show");
        }
        // The flag is saved before the dialog is shown, so the first tip appears only on the first
        // visit.
        if (!AppSettings.isModifyTip1()) {
            AppSettings.markModifyTip1();
            new ModifyTip1Dialog().show(getSupportFragmentManager(), "");
        }
        binding.percentCircleView.setVisibility(View.GONE);
        // The slider is set up before the path is read; the two do not depend on each other.
        currPercent = 70;
        setPercent(currPercent);

        path = getIntent().getStringExtra("path");
        // The title comes from ScanState.currentPath, not from the intent's path.
        binding.tvTitle.setText(ScanState.currentPath);

        binding.ivPre.setImageResource(R.drawable.revoke_icon_crop_default);
        binding.ivNext.setImageResource(R.drawable.advance_icon_crop_default);

        // This must follow the read of path, because the deferred layout callback decodes that
        // file.
        initData();
    }

    @Override
    public View layout() {
        // The binding is created here, and every other method here dereferences it.
        EventLogger.logEvent("clean_page_show");
        binding = ActivityModifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets ivImg release its resources after the base class teardown.
        binding.ivImg.clear();
    }
}
