/*
 * Lets the user choose one of three recognition languages, stored as preset strings through
 * AppSettings. refresh shows the check mark for the stored choice on every resume and after each
 * tap. A tap stores the choice, updates the marks, then closes the screen after 500 ms so the new
 * mark is visible briefly.
 */
package com.obmeren.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.ActivityLanguageBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.AppSettings;

public class ChangeLanguageActivity extends BaseActivity {

    private ActivityLanguageBinding bindView;

    /**
     * These three strings are the exact values stored and compared; refresh matches on them with
     * TextUtils.equals.
     */
    public static final String language_all = "中英文混合";

    public static final String language_china = "中文";

    public static final String language_english = "英文";

    /**
     * Created on the UI thread during construction, so the delayed finish() runs there too.
     */
    public Handler handler = new Handler();

    public void delayClose() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public View layout() {
        bindView = ActivityLanguageBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindView.rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing comes before refresh(), because refresh reads the value back from
                // AppSettings.
                AppSettings.setLanguageType(language_china);
                refresh();
                delayClose();
            }
        });
        bindView.rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.setLanguageType(language_english);
                refresh();
                delayClose();
            }
        });
        bindView.rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.setLanguageType(language_all);
                refresh();
                delayClose();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        String languageType = AppSettings.getLanguageType();
        if (TextUtils.equals(languageType, language_china)) {
            bindView.iv1.setVisibility(View.VISIBLE);
            bindView.iv2.setVisibility(View.GONE);
            bindView.iv3.setVisibility(View.GONE);
        } else if (TextUtils.equals(languageType, language_english)) {
            bindView.iv1.setVisibility(View.GONE);
            bindView.iv2.setVisibility(View.VISIBLE);
            bindView.iv3.setVisibility(View.GONE);
        } else {
            bindView.iv1.setVisibility(View.GONE);
            bindView.iv2.setVisibility(View.GONE);
            bindView.iv3.setVisibility(View.VISIBLE);
        }
    }
}
