/*
 * Lets the user outline one wrong answer on a cleaned test page and appends that outline to the
 * page's .error mark file. The close and save buttons both finish the screen, and the origin
 * button switches the preview between the cleaned image and the unprocessed source image.
 */
package com.obmeren.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.obmeren.gr.master.databinding.ActivityTestSelectErrorBinding;
import com.obmeren.ui.base.BaseActivity;

import app.util.EdgePoint;
import app.util.EventLogger;
import app.util.BitmapUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class TestSelectErrorActivity extends BaseActivity {
    private ActivityTestSelectErrorBinding binding;
    /**
     * True while the cleaned image at path is shown, false while srcPath is shown.
     */
    private boolean isCleanHand = true;
    private String path;
    private String srcPath;

    private void onCloseClick(View view) {
        finish();
    }

    private void onOriginClick(View view) {
        isCleanHand = !isCleanHand;
        change();
    }

    /**
     * Updates the toggle label for the next switch and reloads the preview from the chosen file.
     */
    private void change() {
        binding.tvOrigin.setText(isCleanHand ? "查看原图" : "查看去手写");
        Bitmap bitmap = BitmapUtils.decodeFileToMaxSide(isCleanHand ? path : srcPath, 1920);
        binding.cropView.setImageBitmap(bitmap);
    }

    private void onSaveClick(View view) {
        EventLogger.logEvent("paper_user_preserve_mark");
        EdgePoint[] points = binding.cropView.getEdgePoint();
        // The mark file sits next to the cleaned image as path + ".error", the same name
        // TestResultActivity looks for.
        File error = new File(path + ".error");
        try {
            StringBuilder data = new StringBuilder();
            // Writes the crop view's edge points as one line "x,y;x,y;...;"; TestResultActivity
            // scales each pair by the bitmap width and height.
            for (EdgePoint point : points) {
                data.append(point.x + ",").append(point.y + ";");
            }
            data.append("\n");
            // Appending keeps earlier marks, so each save adds one more polygon line to the file.
            FileUtils.write(error, data.toString(), true);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }

    @Override
    public View layout() {
        binding = ActivityTestSelectErrorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        change();
        EventLogger.logEvent("error_mark_page_show");
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(view -> onCloseClick(view));
        binding.tvOrigin.setOnClickListener(view -> onOriginClick(view));
        binding.tvSave.setOnClickListener(view -> onSaveClick(view));
    }

    @Override
    public void initParams() {
        super.initParams();
        // "path" is the cleaned image and "srcPath" the unprocessed one, as sent by
        // TestResultActivity.
        path = getIntent().getStringExtra("path");
        srcPath = getIntent().getStringExtra("srcPath");
    }
}
