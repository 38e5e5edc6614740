/*
 * Receives a PDF from another app's intent, resolves its URI to a file path and forwards it to
 * Pdf2OtherFromAppActivity as a "pdf2docx" job.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obmeren.App;

import app.util.FileStorage;

/*
    PDF转WORD入口
 */
public class Pdf2OtherWordActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            String type = intent.getType();//文件类型
            // The path arrives through a callback, so the launch happens only once FileStorage has
            // resolved it.
            FileStorage.getPathFromUri(uri, (path) -> {
                launchPdfToWord(path);
            });
        }
    }

    private void launchPdfToWord(String path) {
        Intent intent = new Intent(App.context, Pdf2OtherFromAppActivity.class);
        // The "path" and "type" keys must match what Pdf2OtherFromAppActivity reads in layout;
        // finishing afterwards keeps this pass-through screen off the back stack.
        intent.putExtra("path", path);
        intent.putExtra("type", "pdf2docx");
        startActivity(intent);
        finish();
    }
}
