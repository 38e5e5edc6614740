/*
 * Base screen for the app: onCreate lays the content behind a transparent status bar, then
 * inflates the subclass layout and calls initView and then initData, so a subclass fills in those
 * three hooks. onPause and onResume report each screen's pause and resume to the analytics agent.
 */
package app.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Read only in onCreate, so a subclass must set it before super.onCreate runs (for example in
     * a field initializer) for it to take effect.
     */
    public boolean lightStatusBar = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
        // On API 23 and up this replaces the flags set above, so LAYOUT_STABLE is dropped and the
        // light status bar flag asks for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !lightStatusBar) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
