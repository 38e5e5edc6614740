/*
 * Shows an image recognition result: the latest source image on top and one expandable row per
 * recognised keyword, parsed from the JSON string held by UseType.getName(). initView loads the
 * image, builds the rows and consumes the ScanState.isProcessing flag once to increment the trial
 * count. Share and save are for VIP users only. Both capture the image view and the full scroll
 * content and merge them into one JPEG; share sends that JPEG out, while save stores it together
 * with the raw JSON.
 */
package com.obmeren.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityAnyThingBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.AppSettings;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.BitmapUtils;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.core.util.ScoreFormatter;
import app.util.ShareUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AnyThingActivity extends BaseActivity {

    private ActivityAnyThingBinding bindView;
    private boolean fromResult = false;

    @Override
    public View layout() {
        bindView = ActivityAnyThingBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initParams() {
        super.initParams();
        // When true, saving just closes this screen instead of writing new result files.
        fromResult = getIntent().getBooleanExtra("fromResult", false);
    }


    @Override
    public void initView() {
        Glide.with(this).load(FileStorage.getLatestSrcImage()).into(bindView.ivImg);
        initItems();
        // The flag is cleared as it is counted, so a later initView call does not count the same
        // trial again.
        if (ScanState.isProcessing) {
            ScanState.isProcessing = false;
            AppSettings.increaseTrialCount();
        }
        //ui-万物识图-可信度结果页页面
        EventLogger.logEvent("recognize_result_show");
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> MainActivity.show());
        bindView.tvShare.setOnClickListener(this::onShareClick);
        bindView.tvSave.setOnClickListener(this::onSaveClick);
    }


    private void onShareClick(View view) {
        if (!UserSettings.isVip()) {
            toVip();
            return;
        }
        //app万物识图-识图结果页-保存分享按钮-点击分享按钮（若用户非会员，会跳转至会员页）
        EventLogger.logEvent("recognize_user_share");
        // The image view and the whole scroll content are captured separately and merged into one
        // file named with the current date and time; an empty path means the merge failed.
        Bitmap bitmap1 = BitmapUtils.captureView(bindView.ivImg);
        Bitmap bitmap2 = BitmapUtils.scrollViewToBitmap(bindView.scroll);
        String path = BitmapUtils.mergeAndSave(bitmap1, bitmap2, "识别结果_" + TimeFormatter.formatNowDateTime() + ".jpeg");
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("分享失败");
        } else {
            ShareUtils.shareImage(path);
        }
    }

    private void onSaveClick(View view) {
        if (!UserSettings.isVip()) {
            toVip();
            return;
        }
        if (fromResult) {
            finish();
            return;
        }
        //app万物识图-识图结果页-保存分享按钮-点击保存按钮
        EventLogger.logEvent("recognize_user_save");
        File file = new File(FileStorage.getResultDir(), "anyThing");
        // An IOException at any step skips the remaining steps and leaves the user on this screen.
        try {
            // Stores the raw recognition JSON in a file named anyThing in the result directory.
            FileUtils.write(file, UseType.getName());
            Bitmap bitmap1 = BitmapUtils.captureView(bindView.ivImg);
            Bitmap bitmap2 = BitmapUtils.scrollViewToBitmap(bindView.scroll);
            // The merged image is named after ScanState.currentPath and, when written, is also
            // copied into the share directory.
            String dstFileName = ScanState.currentPath + ".jpeg";
            String path = BitmapUtils.mergeAndSave(bitmap1, bitmap2, dstFileName);
            if (!TextUtils.isEmpty(path)) {
                File dst = new File(FileStorage.getResultShareDir(), dstFileName);
                FileUtils.copyFile(new File(path), dst);
            }
            MainActivity.show(1);
        } catch (IOException e) {
            ToastUtils.show("保存失败");
        }
    }


    private void toVip() {
        EventTracker.openVipPage(this,"万物识图");
    }

    public void initItems() {
        try {
            // Expects an object whose result array holds entries with score, keyword and an
            // optional baike_info.description; any parse failure lands in the catch and closes the
            // screen.
            JSONObject jsonObject = new JSONObject(UseType.getName());
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject ojb1 = (JSONObject) jsonArray.get(i);
                double score = ojb1.getDouble("score");
                // Entries scoring under 0.01 are skipped, so a score of 0.005 adds no row.
                if(score < 0.01){
                    continue;
                }
                String scoreStr = ScoreFormatter.formatPercent(score + "");
                String name = ojb1.getString("keyword");
                String content = "";
                if (ojb1.has("baike_info")) {
                    JSONObject baike_info = ojb1.getJSONObject("baike_info");
                    if (baike_info.has("description")) {
                        content = baike_info.getString("description");
                    }
                }
                View view = View.inflate(App.context, R.layout.item_any_thing, null);
                RelativeLayout rlTop = view.findViewById(R.id.rlTop);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvScore = view.findViewById(R.id.tvScore);
                TextView tvContent = view.findViewById(R.id.tvContent);
                tvName.setText(name);
                // The confidence label is set only when the formatter returns text.
                if (!TextUtils.isEmpty(scoreStr)) {
                    tvScore.setText("可信度" + scoreStr + "%");
                }
                tvContent.setText(content);
                // Tapping a row header toggles its description between shown and hidden.
                rlTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvContent.setVisibility(tvContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                bindView.llContent.addView(view);
            }
        } catch (Throwable e) {
            finish();
        }
    }
}
