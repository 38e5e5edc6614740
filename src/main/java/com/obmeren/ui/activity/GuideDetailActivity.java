/*
 * Shows a guide page for one of four features, chosen by the integer "type" extra read in
 * layout(). onResume picks the guide image, title and button text for that type. The button then
 * opens either the camera with a mode code or the PDF function screen. layout() must run first
 * because it sets currType and the view binding that every other method uses.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityGuideDetailBinding;
import com.obmeren.ui.base.BaseActivity;

import app.util.EventLogger;

public class GuideDetailActivity extends BaseActivity {
    private ActivityGuideDetailBinding bindView;
    /**
     * Holds the "type" extra and defaults to type_scan_doc when it is absent. Any value other than
     * 1 to 3 is treated as the PDF guide, both in onResume and in onFuncButtonClicked.
     */
    private int currType;
    public static final int type_scan_doc = 1;
    public static final int type_card = 2;
    public static final int type_scan_word = 3;
    public static final int type_pdf = 4;

    @Override
    public View layout() {
        EventLogger.logEvent("func_guide_page_show");
        currType = getIntent().getIntExtra("type", 1);
        bindView = ActivityGuideDetailBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onFuncButtonClicked(View view) {
        EventLogger.logEvent("user_click_func_button");
        // Mode code passed to CameraActivity: scan_doc gives 7, card gives 6 and scan_word keeps
        // 1. Any other type opens PdfFunctionActivity and sets 0, so no camera starts; for
        // example, currType 2 launches the camera with 6.
        int type = 1;
        if (currType == type_scan_doc) {
            type = 7;
        } else if (currType == type_card) {
            type = 6;
        } else if (currType != type_scan_word) {
            //格式转换
            Intent home = new Intent(App.context, PdfFunctionActivity.class);
            startActivity(home);
            type = 0;
        }

        if (type > 0) {
            Intent intent = new Intent(App.context, CameraActivity.class);
            intent.putExtra(protoConstants.type_key, type);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // This runs on every resume, so the guide image and both texts are applied again each time
        // the page comes back to the front.
        super.onResume();
        int guideBg;
        String title = "";
        String funcName = "";
        if (currType == type_scan_doc) {
            guideBg = R.drawable.img_teach_scan_doc;
            title = "扫描文件指南";
            funcName = "点击扫描文件";
        } else if (currType == type_card) {
            guideBg = R.drawable.img_teach_card;
            title = "证件模式指南";
            funcName = "点击拍摄证件照";
        } else if (currType == type_scan_word) {
            guideBg = R.drawable.img_teach_scan_word;
            title = "文字识别指南";
            funcName = "点击文字识别";
        } else {
            guideBg = R.drawable.img_teach_pdf;
            title = "格式转换指南";
            funcName = "点击文件转换";
        }

        //显示指南的信息
        bindView.tvTitle.setText(title);
        initGuideViews(guideBg);
        bindView.tvFuncName.setText(funcName);
    }

    public void initGuideViews(int res) {
        //宽度填满,高度会超出
        bindView.ivDetail.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        bindView.ivDetail.setZoomEnabled(false);
        bindView.ivDetail.setImage(ImageSource.resource(res).tilingDisabled());
        bindView.ivDetail.resetScaleAndCenter();
        //居上显示
        bindView.ivDetail.setScaleAndCenter(bindView.ivDetail.getScale(), new PointF(0, 0));
    }

    @Override
    public void initListener() {
        bindView.ivBack.setOnClickListener(v -> onBackClicked(v));
        bindView.tvFuncName.setOnClickListener(v -> onFuncButtonClicked(v));
    }
}
