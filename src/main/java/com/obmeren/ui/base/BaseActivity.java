/*
 * Base screen that runs a fixed setup sequence in onCreate, makes the status bar transparent, and,
 * while it is in the foreground, shows a result dialog when the app broadcasts that a convert,
 * repair or picture dynamic job has finished. The broadcast receiver is registered in onResume and
 * unregistered in onPause, so only the visible activity reacts to a broadcast. Static exist flags
 * on the dialogs stop a second dialog from stacking on one that is already open. Subclasses must
 * supply layout() and initListener(); the other hooks are optional.
 */
package com.obmeren.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obmeren.App;
import com.obmeren.ui.activity.PicDynamicResultActivity;
import com.obmeren.ui.activity.RepairResultActivity;
import com.obmeren.ui.activity.TestResultActivity;
import com.obmeren.ui.dialog.ConvertSuccDialog;
import com.obmeren.ui.dialog.RepairSuccDialog;
import com.umeng.analytics.MobclickAgent;

import app.prefs.AppSettings;
import app.util.FileOpenUtil;
import app.util.FileStorage;
import app.util.ShareUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public abstract class BaseActivity extends AppCompatActivity {

    //是否取代状态栏为黑色 深色背景下设置为ture
    public boolean useStatusBarColor = false;

    /**
     * The returned view becomes the content view. It is built once in onCreate, after the status
     * bar flags are set.
     */
    public abstract View layout();

    public void initParams() {

    }

    public void initView() {

    }

    public abstract void initListener();

    public void initViewModel() {

    }

    public void initObserve() {

    }



    /**
     * Handles actionConvertSucc. It does nothing when the convert tip setting is off or a
     * ConvertSuccDialog is already showing. The fileName extra must be present, because startsWith
     * is called on it without a null check.
     */
    private void convertSucc(Intent intent) {
        if (!AppSettings.isConvertTip()) {
            return;
        }
        if (ConvertSuccDialog.exist) {
            return;
        }
        String fileName = intent.getStringExtra("fileName");
        String filePath = intent.getStringExtra("filePath");
        // Only outputs whose name begins with this prefix are copied into the app files directory
        // under the same base name. If the copy fails, the error is printed and the dialog is
        // still shown.
        if (fileName.startsWith("图片转Word_")) {
            try {
                FileUtils.copyFile(new File(filePath), new File(FileStorage.getAppFilesDir(), new File(fileName).getName()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reset before the dialog opens, so it becomes true only when the user picks open from a
        // TestResultActivity.
        TestResultActivity.isJumpDisplay = false;
        new ConvertSuccDialog(fileName, new ConvertSuccDialog.OperationCallback2() {
            @Override
            public void onOperationChosen(int operator) {
                try {
                    if (operator == 1) {
                        ShareUtils.showShareFileDialog(BaseActivity.this, filePath);
                    } else if (operator == 2) {
                        if (BaseActivity.this instanceof TestResultActivity) {
                            TestResultActivity.isJumpDisplay = true;
                        }
                        FileOpenUtil.openFile(filePath);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    TestResultActivity.isJumpDisplay = false;
                    Toast.makeText(BaseActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Handles actionPicDynamicSucc. It mirrors repairSucc, except that open launches
     * PicDynamicResultActivity. Both share RepairSuccDialog.exist, so an open repair dialog also
     * suppresses this one.
     */
    private void dynamicSucc(Intent intent) {
        if (RepairSuccDialog.exist) {
            return;
        }
        String folderName = intent.getStringExtra("folderName");
        new RepairSuccDialog(new RepairSuccDialog.OpenCallback() {
            @Override
            public void onOpen() {
                // The intent is built on the application context but started from this activity,
                // so no new-task flag is needed.
                Intent yybIntent = new Intent(App.context, PicDynamicResultActivity.class);
                yybIntent.putExtra("folderName", folderName);
                startActivity(yybIntent);
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void repairSucc(Intent intent) {
        if (RepairSuccDialog.exist) {
            return;
        }
        String folderName = intent.getStringExtra("folderName");
        new RepairSuccDialog(new RepairSuccDialog.OpenCallback() {
            @Override
            public void onOpen() {
                Intent yybIntent = new Intent(App.context, RepairResultActivity.class);
                yybIntent.putExtra("folderName", folderName);
                startActivity(yybIntent);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * One receiver dispatches on the action string. The three actions match the filter built in
     * onResume; any other action is ignored.
     */
    public BroadcastReceiver convertSucc = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "actionConvertSucc")) {
                convertSucc(intent);
            } else if (TextUtils.equals(action, "actionRepairSucc")) {
                repairSucc(intent);
            } else if (TextUtils.equals(action, "actionPicDynamicSucc")) {
                dynamicSucc(intent);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(layout());
        initParams();
        initView();
        initListener();
        initViewModel();
        initObserve();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pairs with the registration in onResume. Without it the receiver would stay registered
        // and a background activity could also show dialogs.
        unregisterReceiver(convertSucc);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        IntentFilter intentFilter = new IntentFilter("actionConvertSucc");
        intentFilter.addAction("actionRepairSucc");
        intentFilter.addAction("actionPicDynamicSucc");
        // Not exported, so only broadcasts from this app arrive. ConvertProgressDialog sends with
        // setPackage to match.
        ContextCompat.registerReceiver(this, convertSucc, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    //6.0及以上修改状态栏颜色，并且实现字体黑色（若5.0 仍为白色字体）
    public void setTransparentStatusBar() {
        // On Lollipop and above, layout-fullscreen plus layout-stable draws content under a fully
        // transparent status bar; on KitKat the translucent flag is used. Exceptions are ignored
        // so that screen creation continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Window window = getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getWindow().setStatusBarColor(0x00000000);
                } else {
                    //4.4到5.0状态栏设置
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            } catch (Exception ignore) {

            }
        }
        //6.0及以上必须要给图标颜色设置为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!useStatusBarColor) {
                // setSystemUiVisibility replaces the whole flag set, so this call drops the
                // LAYOUT_STABLE flag set above and keeps layout-fullscreen with dark status bar
                // icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
