/*
 * Takes the URI from the launching intent, resolves it to a file path through FileStorage, and
 * forwards that path to Pdf2OtherFromAppActivity as a pdf2xlsx conversion.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obmeren.App;

import app.util.FileStorage;

public class Pdf2OtherExcelActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            intent.getType();
            FileStorage.getPathFromUri(uri, (path) -> startFromApp(path));
        }
    }

    private void startFromApp(String obj) {
        startActivity(new Intent(App.context, Pdf2OtherFromAppActivity.class).putExtra("path", obj).putExtra("type", "pdf2xlsx"));
        // Finishes right after forwarding; with no layout set, this screen leaves nothing in the
        // back stack.
        finish();
    }
}
