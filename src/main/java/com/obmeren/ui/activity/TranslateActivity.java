/*
 * Translates the text in the source view through a remote HTTP translation service and shows the
 * result, with pickers for the source and target languages and actions to copy, share or save the
 * output. initView binds the views and fills the source text from j.h, and initData wires the
 * click handlers. Each language change, and the first onResume, calls translate. translate builds
 * a signed query on a worker thread, parses the JSON reply and posts the joined result to the UI
 * thread. Saving writes the result into j.h before calling HistoryUtil.saveCapture.
 */
package com.obmeren.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.dialog.LanguageDialog;
import app.net.util.HexUtil;
import app.net.util.HttpUtil;
import app.storage.AppUtils;
import app.text.StringUtil;
import app.util2.HistoryUtil;
import app.util2.ThreadUtil;

import app.util.j;

import com.obmeren.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateActivity extends BaseActivity {

    public ImageView backButton;
    public TextView originalText, resultText, fromLanguageText, toLanguageText;
    public RelativeLayout fromLanguageLayout, toLanguageLayout, copyLayout, shareLayout, saveLayout;

    /**
     * Language codes sent as the from and to parameters; translate returns early if either is
     * empty, and the defaults match the labels set in initView.
     */
    public String fromLanguage = "auto", toLanguage = "en";
    /**
     * Set by getLayoutId and cleared by the first onResume that sees it, so the automatic
     * translation runs once rather than on every resume.
     */
    public boolean pendingTranslate = false;

    @Override
    public int getLayoutId() {
        pendingTranslate = true;
        return R.layout.activity_translate;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_button);
        ScrollView scrollView1 = findViewById(R.id.scrollview_1);
        originalText = findViewById(R.id.source_text);
        ScrollView scrollView2 = findViewById(R.id.scrollview_2);
        resultText = findViewById(R.id.target_text);
        fromLanguageLayout = findViewById(R.id.from_language_layout);
        fromLanguageText = findViewById(R.id.from_language_text);
        toLanguageLayout = findViewById(R.id.to_language_layout);
        toLanguageText = findViewById(R.id.to_text_text);
        copyLayout = findViewById(R.id.copy_layout);
        shareLayout = findViewById(R.id.share_layout);
        saveLayout = findViewById(R.id.save_layout);

        originalText.setText(j.h);
        fromLanguageText.setText("自动检测");
        toLanguageText.setText("英文");
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fromLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the current label; on selection the label and the stored
                // code are both updated before translate runs again with the new pair.
                new LanguageDialog(fromLanguageText.getText().toString().trim(),
                        true, new LanguageDialog.OnLanguageSelectedListener() {
                    @Override
                    public void onLanguageSelected(String name, String code) {
                        fromLanguageText.setText(name);
                        fromLanguage = code;
                        translate();
                    }
                }).showDialog(getSupportFragmentManager(), "");
            }
        });
        toLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LanguageDialog(toLanguageText.getText().toString().trim(),
                        false, new LanguageDialog.OnLanguageSelectedListener() {
                    @Override
                    public void onLanguageSelected(String name, String code) {
                        toLanguageText.setText(name);
                        toLanguage = code;
                        translate();
                    }
                }).showDialog(getSupportFragmentManager(), "");
            }
        });
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy and share both act on the trimmed translated text, not on the source text.
                AppUtils.copyToClipboard(getInputText());
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.shareText(getInputText());
            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result replaces j.h before saveCapture runs, and the screen closes only when
                // that call reports success.
                j.h = getInputText();
                if (HistoryUtil.saveCapture()) {
                    AppUtils.showToast("保存成功");
                    finish();
                } else {
                    AppUtils.showToast("保存失败");
                }
            }
        });
    }

    public String getInputText() {
        return resultText.getText().toString().trim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before translating keeps later resumes, such as returning from the
        // share sheet, from sending another request.
        if (pendingTranslate) {
            pendingTranslate = false;
            translate();
        }
    }

    public void translate() {
        if (TextUtils.isEmpty(fromLanguage) || TextUtils.isEmpty(toLanguage)) {
            return;
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Text and language codes are read when the task runs, not when it is scheduled,
                // so the latest selection is the one sent.
                String inputText = originalText.getText().toString().trim();
                String from = fromLanguage;
                String to = toLanguage;
                HashMap<String, String> params = new HashMap<>();
                params.put("q", inputText);
                params.put("from", from);
                params.put("to", to);
                // 百度AppId
                String appId = "YOUR_BAIDU_APP_ID";
                params.put("appid", appId);
                // 以时间戳作为盐值
                String salt = String.valueOf(System.currentTimeMillis());
                params.put("salt", salt);
                // 百度密钥
                String secretKey = "YOUR_BAIDU_SECRET_KEY";
                // 签名：对拼接后的字符串取 MD5
                String signSource = StringUtil.buildSign(new StringBuilder().append(appId).append(inputText), salt, secretKey);
                // buildSign combines the app id plus query, salt and key; its output is hashed
                // with MD5 over UTF-8 bytes and hex-encoded. If buildSign returns null or hashing
                // throws, sign stays null and is still put into the params.
                String sign = null;
                if (signSource != null) {
                    try {
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        digest.update(signSource.getBytes("utf-8"));
                        sign = HexUtil.bytesToHex(digest.digest());
                    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                    }
                }
                params.put("sign", sign);
                // Sent as an HTTP GET carrying six parameters: q, from, to, appid, salt and sign.
                String result = HttpUtil.httpGet("http://api.fanyi.baidu.com/api/trans/vip/translate", params);
                String translated = "";
                try {
                    // Each element of trans_result adds its dst value plus a newline, so entries
                    // "Hello" and "World" give "Hello\nWorld\n"; a parse failure partway leaves
                    // whatever was joined before it.
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("trans_result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String split = jsonObject.getString("dst") + "\n";
                        translated += split;
                    }
                } catch (Throwable e) {
                }
                // An empty result shows the failure toast and leaves the previous output text
                // unchanged.
                if (TextUtils.isEmpty(translated)) {
                    AppUtils.showToast("翻译失败");
                } else {
                    // Copied into an effectively final local so the UI-thread runnable can capture
                    // it.
                    String finalTranslated = translated;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resultText.setText(finalTranslated);
                        }
                    });
                }
            }
        });
    }
}
