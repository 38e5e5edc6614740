/*
 * Previews a text watermark over a set of images and then burns it in, either as separate images
 * or as one PDF. Intent extras read in initParams supply the source paths, the watermark text, the
 * destination and the PDF mode, and initView builds a ViewPager preview plus the colour picker.
 * Picking a colour or moving the size or alpha slider stores a value and calls
 * notifyDataSetChanged. Because the adapter returns POSITION_NONE, every page is then rebuilt with
 * getColor() and the scaled size. Saving is allowed only for VIP users; it runs the chosen
 * PdfUtils routine on a background task behind a progress dialog, then returns to the UI thread.
 */
package com.obmeren.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityWaterMarkPreviewBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util2.ThreadUtil;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.PdfUtils;
import app.util.ScanUtils;
import app.util.ToastUtils;
import app.util.WatermarkFactory;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddWaterMarkActivity extends BaseActivity {

    private ActivityWaterMarkPreviewBinding bindView;
    /**
     * Source image paths; the page count, the preview pages and both save routines all read this
     * list, and a null list gives an empty pager.
     */
    public ArrayList<String> paths; //预览分享得图片
    public String pdfFileName;
    public String dstPath;
    public boolean isPdfFileAddWater;
    /**
     * Index of the selected colour swatch, matching both the order in initColor and the branches
     * in getColor.
     */
    public int currIndex;
    public WaterMarkPagerAdapter adapter;
    public List<ImageView> images = new ArrayList<>();
    /**
     * Slider value used as a percentage of a base size of 40, so 50 gives a watermark size of 20;
     * it stays 0 until the size slider reports.
     */
    public int currSizePercent; //大小
    /**
     * Slider value that getColor maps to one of ten alpha steps.
     */
    public int currColorPercent; //透明度
    public static final String key_src_paths = "key_src_paths";
    public static final String key_dst_paths = "key_dst_paths";
    public static final String key_is_pdf_file_add_water = "is_pdf_file_add_water";
    public static final String key_pdf_file_name = "pdf_file_name";
    public static final String key_water_name = "key_water_name";
    /**
     * Page currently shown, kept in step by the page-change listener and used to bound the arrow
     * buttons.
     */
    public int currPosition;
    public String waterMarkName = "";//水印名字

    @Override
    public View layout() {
        if (UseType.getType() == 7){
            EventLogger.logEvent("filescan_shuiyin_yulan_page_show");
        }else if (UseType.getType() == 6){
            EventLogger.logEvent("cardscan_shuiyin_yulan_page_show");
        }
        bindView = ActivityWaterMarkPreviewBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindView.ivVipTip.setVisibility(UserSettings.isVip() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initParams() {
        // A missing watermark name becomes an empty string, so the preview and save routines never
        // receive null.
        waterMarkName = getIntent().getStringExtra(key_water_name);
        if(waterMarkName == null){
            waterMarkName = "";
        }
        paths = getIntent().getStringArrayListExtra(key_src_paths);
        isPdfFileAddWater = getIntent().getBooleanExtra(key_is_pdf_file_add_water,false);
        pdfFileName = getIntent().getStringExtra(key_pdf_file_name);
        dstPath = getIntent().getStringExtra(key_dst_paths);
    }

    @Override
    public void initView() {
        adapter = new WaterMarkPagerAdapter();
        bindView.viewPager.setAdapter(adapter);
        initColor();
        // The counter starts at page one; with a single page both arrows are shown grey since
        // there is nowhere to move.
        bindView.tvNumber.setText(1 + "/" + adapter.getCount());
        if(adapter.getCount() == 1){
            bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
            bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
        }
    }

    @Override
    public void initListener() {
        bindView.tvSave.setOnClickListener(this::onSaveClick);
        bindView.ivBack.setOnClickListener(this::onBackClick);

        bindView.progressSize.setListener(this::setSizePercent);
        bindView.progressAlpha.setListener(this::setColorPercent);
        bindView.ivLeft.setOnClickListener(this::onPrevPageClick);
        bindView.ivRight.setOnClickListener(this::onNextPageClick);

        bindView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Arrow icons are grey at an end of the list and blue where another page exists;
                // for example, on page 0 of 3 only the right arrow is blue.
                currPosition = position;
                if(position == 0){
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                }else if(position == adapter.getCount()-1){
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
                }else{
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                }
                bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onNextPageClick(View view) {
        // Ignored on the last page so setCurrentItem never gets an index past the end.
        if(currPosition == adapter.getCount() - 1){
            return;
        }
        bindView.viewPager.setCurrentItem(currPosition + 1);
    }

    private void onPrevPageClick(View view) {
        if(currPosition == 0){
            return;
        }
        bindView.viewPager.setCurrentItem(currPosition - 1);
    }

    //设置透明度
    private void setColorPercent(int percent) {
        currColorPercent = percent;
        bindView.tvAlphaPercent.setText(percent + "%");
        // Rebuilds the visible preview pages, because getItemPosition returns POSITION_NONE.
        adapter.notifyDataSetChanged();
    }

    //设置大小
    private void setSizePercent(int percent) {
        currSizePercent = percent;
        bindView.tvSizePercent.setText(percent + "%");
        adapter.notifyDataSetChanged();
    }

    //返回
    private void onBackClick(View view) {
        finish();
    }


    //点击保存按钮
    private void onSaveClick(View view) {
        if (UseType.getType() == 7){
            //app文件页面-点击添加水印-提交水印
            EventLogger.logEvent("filescan_user_keep_shuiyin");
        }else if (UseType.getType() == 6){
            //app身份证页面-点击添加水印-提交水印
            EventLogger.logEvent("cardscan_user_keep_shuiyin");
        }
        boolean vip = UserSettings.isVip();
        // Non-VIP users are sent to the membership page and nothing is saved.
        if (!vip) {
            EventTracker.openVipPage(this,"addWater");
            return;
        }
        if (isPdfFileAddWater) {
            savePdf2Imgs();
        } else {
            saveImgs();
        }
    }


    //添加水印，并且保存图片
    public void saveImgs() {
        ProcessDialog.show(this);
        // The watermarking work runs through ThreadUtil, so the UI thread only shows and later
        // closes the progress dialog.
        ThreadUtil.execute(this::saveImagesInBackground);
    }

    private void closeProcessAndFinish() {
        ProcessDialog.close();
        finish();
    }

    private void saveImagesInBackground() {
        // Writes watermarked copies of every source image into dstPath, using the current colour
        // and a size of 40 scaled by the slider percentage.
        PdfUtils.addWatermarkToImages(paths, dstPath, waterMarkName, getColor(),  (int) (40 * (currSizePercent / 100f)));
        // Leaves an empty file named water in the handle directory after the images are written.
        FileHelper.createEmptyFile(new File(FileStorage.getHandleDir(), "water"));
        // Closing the dialog and finishing are posted back to the UI thread, since this method
        // runs in the background.
        runOnUiThread(this::closeProcessAndFinish);
    }


    public void savePdf2Imgs() {
        EventLogger.logEvent("app_user_click_save");
        ProcessDialog.show(this);
        ThreadUtil.execute(this::savePdfInBackground);
    }


    //生成带水印的pdf
    private void savePdfInBackground() {
        // The PDF is written under the app files directory with the name passed in the intent.
        String dstFilePath = new File(FileStorage.getAppFilesDir(),pdfFileName).getAbsolutePath();

        PdfUtils.imagesToPdfWatermarked(paths,dstFilePath,waterMarkName,getColor(),(int)(40 * (currSizePercent / 100f)));
        runOnUiThread(() -> {
            ProcessDialog.close();
            ToastUtils.show("添加水印成功");
            // After success the user is taken to the main screen rather than simply finishing this
            // activity.
            MainActivity.show();
        });
    }




    /**
     * Builds an #AARRGGBB string: the alpha pair comes from currColorPercent in bands of ten and
     * the RGB part from currIndex, with any index above 4 falling to the last colour. For example,
     * currIndex 2 with 35 percent yields #59FB6567.
     */
    public int getColor() {
        String colorStr = "";
        if(currIndex == 0){
            colorStr = "343434";
        }else if(currIndex == 1){
            colorStr = "ffffff";
        }else if(currIndex == 2){
            colorStr = "FB6567";
        }else if(currIndex == 3){
            colorStr = "F79032";
        }else if(currIndex == 4){
            colorStr = "3488F1";
        }else{
            colorStr = "4EBC9B";
        }
        String alphaStr = "";
        // Each band of ten percent picks one fixed alpha pair, and 90 and above share the last
        // one.
        if (currColorPercent < 10) {
            alphaStr = "0d";
        } else if (currColorPercent < 20) {
            alphaStr = "26";
        } else if (currColorPercent < 30) {
            alphaStr = "40";
        } else if (currColorPercent < 40) {
            alphaStr = "59";
        } else if (currColorPercent < 50) {
            alphaStr = "73";
        } else if (currColorPercent < 60) {
            alphaStr = "8c";
        } else if (currColorPercent < 70) {
            alphaStr = "a6";
        } else if (currColorPercent < 80) {
            alphaStr = "bf";
        } else if (currColorPercent < 90) {
            alphaStr = "d9";
        } else {
            alphaStr = "f2";
        }
        return Color.parseColor("#" + alphaStr + colorStr);
    }

    /**
     * Shows the check mark only on the chosen swatch, relying on images holding the check views in
     * swatch order, then refreshes the preview pages.
     */
    private void selectColor(int index, View view) {
        currIndex = index;
        for (int i = 0; i < images.size(); i++) {
            if (i == currIndex) {
                images.get(i).setVisibility(View.VISIBLE);
            } else {
                images.get(i).setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The drawable order here must line up with the index branches in getColor, because a swatch's
     * position becomes currIndex.
     */
    public void initColor() {
        List<Integer> colors = new ArrayList<>();
        colors.add(R.drawable.black_icon_pdf);
        colors.add(R.drawable.white_icon_pdf);
        colors.add(R.drawable.red_icon_pdf);
        colors.add(R.drawable.orange_icon_pdf);
        colors.add(R.drawable.blue_icon_pdf);
        colors.add(R.drawable.green_icon_pdf);

        for (int i = 0; i < colors.size(); i++) {
            View view = View.inflate(App.context, R.layout.item_color_select, null);
            ImageView ivColor = view.findViewById(R.id.ivColor);
            ImageView ivChoose = view.findViewById(R.id.ivChoose);
            // Check-mark views are collected by position so selectColor can toggle them by index.
            images.add(ivChoose);
            ivColor.setImageResource(colors.get(i));
            // The first swatch starts selected, matching the default currIndex of 0.
            if(i == 0){
                ivChoose.setVisibility(View.VISIBLE);
                currIndex = 0;
            }else{
                ivChoose.setVisibility(View.GONE);
            }
            // A final copy of the loop index is captured for the click lambda.
            int finalI = i;
            ivColor.setOnClickListener(v -> {
                selectColor(finalI, v);
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScanUtils.dpToPxInt(53.33333206176758), ScanUtils.dpToPxInt(60.0));
            bindView.llColorContain.addView(view, layoutParams);
        }
    }

    public class WaterMarkPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null path list yields zero pages instead of a NullPointerException.
            return paths == null ? 0 : paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(App.context, R.layout.item_water_mark, null);
            ImageView ivImg = view.findViewById(R.id.ivImg);
            ImageView ivWater = view.findViewById(R.id.ivWater);
            Glide.with(AddWaterMarkActivity.this).load(new File(paths.get(position))).into(ivImg);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding with inJustDecodeBounds reads only the image width and height, without
            // allocating pixels, so the watermark drawable can be sized to the real image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(position), options);
            options.inJustDecodeBounds = false;

            ivWater.setImageDrawable( WatermarkFactory.createWatermarkDrawable(App.context, waterMarkName, getColor(), (int) (40 * (currSizePercent / 100f)), options.outWidth, options.outHeight, true));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed as the same view object that instantiateItem returned, which
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, which is how colour, size and alpha changes reach the preview.
            return POSITION_NONE;
        }
    }
}
