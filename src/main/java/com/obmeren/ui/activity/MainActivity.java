/*
 * Serves as the home screen. It puts a single AllFragment into the container and sends each
 * feature tap to the matching measurement, scan, PDF or map screen. For non-VIP users, a login
 * check returns a number; together with the per-feature counters in FreeUsePrefs, that number
 * decides between a free-use dialog and the VIP page. Permission flows share state: the caller
 * sets funcType, and optionally jumpClass and jumpParams, before asking for permissions, and
 * onRequestPermissionsResult reads them back to resume the chosen action. Office documents handed
 * to the activity by an intent are turned into a path and passed into the PDF conversion flow.
 */
package com.obmeren.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.garvemex.arruler.detail.ArAreaActivity;
import com.garvemex.arruler.detail.ArAreaRoomActivity;
import com.garvemex.arruler.detail.ArRulerActivity;
import com.garvemex.arruler.detail.ArVolumeActivity;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityMainBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ApplyPermissionDialog;
import com.obmeren.ui.dialog.ConvertProgressDialog;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.obmeren.ui.dialog.LoginPromptDialog;
import com.obmeren.ui.dialog.MainRedDialog;
import com.obmeren.ui.dialog.NoPermissionDialog;
import com.obmeren.ui.dialog.QuestionDialog;
import com.obmeren.ui.fragment.AllFragment;

import app.gp.ar.GpCompat;
import app.hw.ar.HwCompat;
import app.api.ApiService;
import app.core.api.RepairManager;
import app.iap.IapHelper;
import app.pdfconvert.ConvertState;
import app.prefs.AppSettings;
import app.prefs.BuyPrefs;
import app.prefs.FreeUsePrefs;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.ClipboardUtil;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.util.ScanUtils;

import java.io.File;
import java.util.Map;

public class MainActivity extends BaseActivity {
    /**
     * Set by the show overloads before the activity is started. Because they are static, they keep
     * their values across instances until another show call overwrites them.
     */
    public static boolean needAnim, isCardCopy;
    /**
     * Only show(boolean, String) assigns this, so a later show(boolean, boolean) leaves the
     * previous folder in place.
     */
    public static String animFolder;
    /**
     * Target screen for the fallback branch of the camera/storage permission result. It is set to
     * null after launch so a later grant with an unmatched funcType does not reopen it.
     */
    public Class<?> jumpClass;
    /**
     * Extras copied into the jumpClass intent. Only Integer and String values are transferred;
     * values of any other type are skipped without error.
     */
    public Map<String, Object> jumpParams;
    /**
     * Created in initView. Both the arRoom receiver and onNewIntent drive it through click(5).
     */
    public AllFragment allFragment2;
    /**
     * Taken from the launching intent's "selectType" extra, or -1 when the extra is absent.
     */
    public int selectType;
    public static boolean fromFirstActivityClose;
    /**
     * This request code keeps location results apart from the camera/storage request, which uses
     * code 100, in onRequestPermissionsResult.
     */
    private final int locationPermissionCode = 2;
    /**
     * Pending feature code, with -1 meaning none. Set it before calling requestPermission or
     * requestLocationPermission, because the permission result reads it to choose which click
     * method to resume.
     */
    public int funcType = -1;
    private ActivityMainBinding bindView;

    /**
     * Creates the fragment before registering the arRoom receiver, so a broadcast never finds
     * allFragment2 unset. Every start of a non-VIP user opens one of two VIP intro screens; which
     * one is chosen by EventTracker.
     */
    @Override
    public void initView() {
        EventLogger.logEvent(protoConstants.app_main_page_show);
        allFragment2 = new AllFragment();
        // Using replace leaves exactly one fragment in the container. Allowing state loss avoids
        // the IllegalStateException that a commit after the state has been saved would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.contain, allFragment2).commitAllowingStateLoss();
        ApiService.registerLoginListener(new ApiService.BooleanCallback() {
            @Override
            public void onResult(boolean success) {
                // The login prompt appears only when the check succeeded, the user is VIP, no
                // prompt is already showing, AppSettings demands a login and the user is not
                // logged in. If any one of these is false, nothing is shown.
                if (success && UserSettings.isVip() && !LoginPromptDialog.isShow) {
                    if (AppSettings.isMustCheckLogin() && UserSettings.isVip() && !UserSettings.isLogin()) {
                        // onResume looks up the tag "loginDialog" to remove this dialog once the
                        // user has logged in.
                        new LoginPromptDialog().show(getSupportFragmentManager(), "loginDialog");
                    }
                }
            }
        }, true);

        if (QuestionDialog.canShow()) {
            new QuestionDialog().show(getSupportFragmentManager(), "");
        }

        // Each "arRoomSave" broadcast switches the fragment with click(5). The registration is
        // paired with unregisterReceiver in onDestroy.
        registerReceiver(arRoom, new IntentFilter("arRoomSave"));
        if (!UserSettings.isVip()) {
            if (EventTracker.shouldShowVipFirst()) {
                startActivity(new Intent(App.context, VipFirstActivity2.class));
            } else {
                startActivity(new Intent(App.context, VipFirstActivity.class));
            }
        }
        checkHwUpdate();
        IapHelper.queryAllPurchases();
    }

    /**
     * Reads selectType and handles any file the activity was opened with, then inflates the
     * binding and returns its root.
     */
    @Override
    public View layout() {
        selectType = getIntent().getIntExtra("selectType", -1);
        ApiService.refreshStorageUsage();
        // onNewIntent makes the same call, so files arrive by this path both on a fresh launch and
        // on a relaunch.
        handleJumpOpenFile(getIntent());
        getHmsToken();
        bindView = ActivityMainBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    private void getHmsToken() {
    }

    @Override
    public void initListener() {

    }

    // The results of the Huawei update check are not handled.
    private void checkHwUpdate() {
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new CheckUpdateCallBack() {
            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int code) {
            }

            @Override
            public void onUpdateInfo(Intent intent) {
            }

            @Override
            public void onUpdateStoreError(int code) {
            }
        });
    }

    /**
     * Opens the VIP page at most once per day for non-VIP users. The day is marked before the page
     * opens, and the method returns true only when it opened the page.
     */
    private boolean checkShowDailyVip() {
        if (!UserSettings.isVip() && !BuyPrefs.isVipShownToday()) {
            BuyPrefs.markVipShownToday();
            EventTracker.openVipPage(this, "daily");
            return true;
        }
        return false;
    }

    /**
     * A null intent is ignored. The path is resolved from the intent's data URI and delivered
     * through a callback, and the MIME type captured here travels with it.
     */
    private void handleJumpOpenFile(Intent intent) {
        if (null != intent) {
            Uri parse = intent.getData();
            String type = intent.getType();
            FileStorage.getPathFromUri(parse, path -> {
                convertOpenedFile(type, path);
            });
        }
    }

    /**
     * Swaps the argument order, because handleOther2Pdf takes the path first and the type second.
     */
    private void convertOpenedFile(String type, String path) {
        handleOther2Pdf(path, type);
    }

    /**
     * Maps the MIME type to a conversion key. For example, "application/msword" and the OOXML
     * word-processing type both become "type_doc". If either the path or the type is empty, the
     * method returns without converting.
     */
    private void handleOther2Pdf(String path, String type) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(type)) {
            String type1 = "";
            // The legacy and OOXML MIME types of each family share one key, so .doc and .docx
            // files count against the same free-use counter.
            if (TextUtils.equals(type, "application/msword") || TextUtils.equals(type, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                type1 = "type_doc";
                if (path.endsWith(".doc")) {

                } else if (path.endsWith("docx")) {

                }
            } else if (TextUtils.equals(type, "application/vnd.ms-excel") || TextUtils.equals(type, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                type1 = "type_xls";
                if (path.endsWith(".xls")) {

                } else if (path.endsWith("xlsx")) {

                }
            } else if (TextUtils.equals(type, "application/vnd.ms-powerpoint") || TextUtils.equals(type, "application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                type1 = "type_ppt";
                if (path.endsWith(".ppt")) {

                } else if (path.endsWith("pptx")) {

                }
            }
            // This key is later used as the FreeUsePrefs key in ConvertCallback and
            // ConvertFreeUseListener.
            startConvertFile(path, type1);
        }
    }

    /**
     * For request code 100, when both storage and camera are granted, this resumes the feature
     * chosen by funcType, or opens jumpClass if no funcType matches. For the location code, it
     * resumes the map or GPS screen. When permission is refused, a dialog appears only if the
     * rationale check returns false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // The method checks the live permission state with allAllow instead of reading
            // grantResults, so the outcome depends on the permissions actually held now.
            if (allAllow()) {
                if (funcType == 113) {
                    clickArRoom();
                } else if (funcType == 114) {
                    clickArVolume();
                } else if (funcType == 100) {
                    clickArLine();
                } else if (funcType == 101) {
                    clickArArea();
                } else if (funcType == 102) {
                    clickScanHeight();
                } else if (funcType == 103) {
                    clickScanArea();
                } else if (funcType == 104) {
                    clickScanCount();
                } else if (funcType == 106) {
                    clickPdfFunc();
                } else if (funcType == 115) {
                    clickHeartRate();
                } else if (funcType == 3) {
                    clickAnyThing();
                } else if (funcType == 116) {
                    clickScanAge();
                } else {
                    // The fallback is used only when funcType matched none of the known codes, for
                    // example its initial value -1.
                    if (jumpClass != null) {
                        Intent intent = new Intent(App.context, jumpClass);
                        if (jumpParams != null && jumpParams.size() > 0) {
                            // Integer values go in with intValue() so the receiver can read them
                            // with getIntExtra. Values of other types are dropped.
                            for (Map.Entry<String, Object> entry : jumpParams.entrySet()) {
                                Object value = entry.getValue();
                                if (value instanceof Integer) {
                                    intent.putExtra(entry.getKey(), ((Integer) entry.getValue()).intValue());
                                } else if (value instanceof String) {
                                    intent.putExtra(entry.getKey(), entry.getValue().toString());
                                }
                            }
                        }
                        startActivity(intent);
                        if (jumpClass.equals(CameraActivity.class)) {
                            // The camera screen gets its own enter and exit animation. Every other
                            // target uses the default transition.
                            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
                        }
                        // Cleared so that a later permission grant does not relaunch the same
                        // screen by accident.
                        jumpClass = null;
                    }
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // Reached when no rationale should be shown. This happens when the user has chosen
                // not to be asked again, so the dialog points them elsewhere. On an ordinary first
                // denial nothing happens.
                new NoPermissionDialog().show(getSupportFragmentManager(), "");
            }
        } else if (requestCode == locationPermissionCode) {
            // All three location-related permissions must be granted. If any one is missing,
            // neither the map nor the GPS screen opens.
            if (locationPermissionOk()) {
                if (funcType == 111) {
                    clickMapArea();

                } else if (funcType == 112) {
                    clickGpsArea();
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                new NoPermissionDialog().show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Shows the explanation dialog only when storage or camera is missing. If both are already
     * granted, nothing happens, so callers must check allAllow themselves and start the feature
     * directly.
     */
    public void requestPermission() {
        if (!allAllow()) {
            new ApplyPermissionDialog("存储权限用于访问相册,相机权限用于拍照", new ApplyPermissionDialog.PermissionCallback() {
                @Override
                public void call() {
                    // Request code 100 sends the answer to the first branch of
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Unlike requestPermission, this always shows the explanation dialog, even when every
     * permission is already granted.
     */
    public void requestLocationPermission() {
        new ApplyPermissionDialog("位置权限用户获取位置，存储权限用于访问相册", new ApplyPermissionDialog.PermissionCallback() {
            @Override
            public void call() {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionCode);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Both permissions must be granted. For example, granted storage with a denied camera returns
     * false.
     */
    public boolean allAllow() {
        boolean storage = ContextCompat.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ContextCompat.checkSelfPermission(App.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return storage && camera;
    }

    /**
     * Requires all three permissions. A user who granted only coarse location gets false.
     */
    public boolean locationPermissionOk() {
        boolean storage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean fine = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return storage && coarse && fine;
    }

    /**
     * Resets needAnim to false and overwrites animFolder before launching with no tab.
     */
    public static void show() {
        show(false, "");
    }

    /**
     * Leaves the static animation fields as they are and passes the tab through.
     */
    public static void show(int tab) {
        showMain(tab);
    }

    public static void show(boolean needAnim, boolean isCardCopy) {
        MainActivity.needAnim = needAnim;
        MainActivity.isCardCopy = isCardCopy;
        showMain(-1);
    }

    public static void show(boolean needAnim, String animFolder) {
        MainActivity.needAnim = needAnim;
        MainActivity.animFolder = animFolder;
        showMain(-1);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the launch comes from the application context
     * rather than an activity. A negative tab adds no extra, so onNewIntent's hasExtra check skips
     * tab handling.
     */
    private static void showMain(int tab) {
        Intent intent = new Intent(App.context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (tab >= 0) {
            intent.putExtra("tab", tab);
        }
        App.context.startActivity(intent);
    }

    /**
     * Non-VIP users must pass the login check first, and a failed check does nothing. The free-use
     * dialog records one use of type 102 and reports usage before it opens the screen.
     */
    public void clickScanHeight() {
        if (UserSettings.isVip()) {
            startActivity(new Intent(App.context, ScanHeightActivity.class));
        } else {
            ApiService.requireLoginResult((success, obj) -> {
                if(!success) return;
                // For example, a result of "0" allows use regardless of the counter. A result of
                // "3" with no remaining use of type 102 sends the user to the VIP page. parseLong
                // throws NumberFormatException if obj is not numeric.
                boolean hasTimes = Long.parseLong(obj.toString()) == 0 || FreeUsePrefs.canUseType(102);
                if (!hasTimes) {
                    jumpVip("拍照测高");
                } else {
                    new FreeUseDialog("拍照测高", new FreeUseDialog.FreeUseCallback() {
                        @Override
                        public void onBuyVip() {
                            jumpVip("拍照测高");
                        }

                        @Override
                        public void free() {
                            FreeUsePrefs.recordTypeUse(102);
                            ApiService.reportTodayUsage();
                            startActivity(new Intent(App.context, ScanHeightActivity.class));
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * The key is the feature label, passed as the source tag of the VIP page.
     */
    private void jumpVip(String key) {
        EventTracker.openVipPage(this, key);
    }

    public void clickScanArea() {
        // Set before the VIP check, so VIP and non-VIP users alike mark type 103 as the current
        // use type.
        UseType.setType(103);
        if (UserSettings.isVip()) {
            startActivity(new Intent(App.context, ScanAreaActivity.class));
        } else {
            ApiService.requireLoginResult((success, obj) -> {
                if(!success) return;
                boolean hasTimes = Long.parseLong(obj.toString()) == 0 || FreeUsePrefs.canUseType(103);
                if (!hasTimes) {
                    jumpVip("拍照测面积");
                } else {
                    new FreeUseDialog("拍照测面积", new FreeUseDialog.FreeUseCallback() {
                        @Override
                        public void onBuyVip() {
                            jumpVip("拍照测面积");
                        }

                        @Override
                        public void free() {
                            FreeUsePrefs.recordTypeUse(103);
                            ApiService.reportTodayUsage();
                            startActivity(new Intent(App.context, ScanAreaActivity.class));
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * The Huawei AR ruler is preferred and the Google AR one is the second choice. If the device
     * supports neither, nothing is launched and no message is shown.
     */
    public void clickArLine() {
        EventLogger.logEvent("app_user_click_ar_measure");
        if (UserSettings.isVip()) {
            if (HwCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, ArRulerActivity.class));
            } else if (GpCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, com.gp.arruler.detail.ArRulerActivity.class));
            }
        } else {
            ApiService.requireLoginResult((success, obj) -> {
                if(!success) return;
                boolean hasTimes = Long.parseLong(obj.toString()) == 0 || FreeUsePrefs.canUseType(100);
                if (!hasTimes) {
                    jumpVip("AR测距离");
                } else {
                    new FreeUseDialog("AR测距离", new FreeUseDialog.FreeUseCallback() {
                        @Override
                        public void onBuyVip() {
                            jumpVip("AR测距离");
                        }

                        @Override
                        public void free() {
                            // Usage is reported and one use of type 100 is recorded before the AR
                            // support check, so the use is counted even when no AR screen opens.
                            ApiService.reportTodayUsage();
                            FreeUsePrefs.recordTypeUse(100);
                            if (HwCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, ArRulerActivity.class));
                            } else if (GpCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, com.gp.arruler.detail.ArRulerActivity.class));
                            }
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * Same flow as clickArLine, using counter type 101 and the area screens of each AR package.
     */
    public void clickArArea() {
        EventLogger.logEvent("app_user_click_ar_area_measure");
        if (UserSettings.isVip()) {
            if (HwCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, ArAreaActivity.class));
            } else if (GpCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, com.gp.arruler.detail.ArAreaActivity.class));
            }
        } else {
            ApiService.requireLoginResult((success, obj) -> {
                if(!success) return;
                boolean hasTimes = Long.parseLong(obj.toString()) == 0 || FreeUsePrefs.canUseType(101);
                if (!hasTimes) {
                    jumpVip("AR测面积");
                } else {
                    new FreeUseDialog("AR测面积", new FreeUseDialog.FreeUseCallback() {
                        @Override
                        public void onBuyVip() {
                            jumpVip("AR测面积");
                        }

                        @Override
                        public void free() {
                            ApiService.reportTodayUsage();
                            FreeUsePrefs.recordTypeUse(101);
                            if (HwCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, ArAreaActivity.class));
                            } else if (GpCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, com.gp.arruler.detail.ArAreaActivity.class));
                            }
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    public void clickMore() {
        startActivity(new Intent(App.context, DiscoverActivity.class));
    }

    /**
     * Same flow using counter type 113. Both the arRoom broadcast and tab 1 lead to the fragment's
     * click(5), not here.
     */
    public void clickArRoom() {
        if (UserSettings.isVip()) {
            if (HwCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, ArAreaRoomActivity.class));
            } else if (GpCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, com.gp.arruler.detail.ArAreaRoomActivity.class));
            }
        } else {
            ApiService.requireLoginResult((success, obj) -> {
                if(!success) return;
                boolean hasTimes = Long.parseLong(obj.toString()) == 0 || FreeUsePrefs.canUseType(113);
                if (!hasTimes) {
                    jumpVip("室内测量");
                } else {
                    new FreeUseDialog("室内测量", new FreeUseDialog.FreeUseCallback() {
                        @Override
                        public void onBuyVip() {
                            jumpVip("室内测量");
                        }

                        @Override
                        public void free() {
                            ApiService.reportTodayUsage();
                            FreeUsePrefs.recordTypeUse(113);
                            if (HwCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, ArAreaRoomActivity.class));
                            } else if (GpCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, com.gp.arruler.detail.ArAreaRoomActivity.class));
                            }
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * Same flow using counter type 114 and the volume screens of each AR package.
     */
    public void clickArVolume() {
        if (UserSettings.isVip()) {
            if (HwCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, ArVolumeActivity.class));
            } else if (GpCompat.isArSupported(App.context)) {
                startActivity(new Intent(App.context, com.gp.arruler.detail.ArVolumeActivity.class));
            }
        } else {
            ApiService.requireLoginResult((success, obj) -> {
                if(!success) return;
                boolean hasTimes = Long.parseLong(obj.toString()) == 0 || FreeUsePrefs.canUseType(114);
                if (!hasTimes) {
                    jumpVip("AR测体积");
                } else {
                    new FreeUseDialog("AR测体积", new FreeUseDialog.FreeUseCallback() {
                        @Override
                        public void onBuyVip() {
                            jumpVip("AR测体积");
                        }

                        @Override
                        public void free() {
                            ApiService.reportTodayUsage();
                            FreeUsePrefs.recordTypeUse(114);
                            if (HwCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, ArVolumeActivity.class));
                            } else if (GpCompat.isArSupported(App.context)) {
                                startActivity(new Intent(App.context, com.gp.arruler.detail.ArVolumeActivity.class));
                            }
                        }
                    }).show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * No permission check is made here. onRequestPermissionsResult calls this for funcType 112
     * only after locationPermissionOk.
     */
    public void clickGpsArea() {
        startActivity(new Intent(App.context, MapGpsActivity.class));
    }

    /**
     * Reached through funcType 115 once camera and storage are granted. It has no VIP or free-use
     * gate.
     */
    public void clickHeartRate() {
        startActivity(new Intent(App.context, HeartRateActivity.class));
    }

    /**
     * Called for funcType 111 after the location permissions are granted.
     */
    public void clickMapArea() {
        startActivity(new Intent(App.context, MapActivity.class));
    }

    /**
     * Registered in initView. allFragment2 already exists by then, so no null check is needed.
     */
    private final BroadcastReceiver arRoom = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            allFragment2.click(5);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registerReceiver call in initView.
        unregisterReceiver(arRoom);
    }

    /**
     * Resolves any attached file first. Of the tab values, only 1 acts, switching the fragment
     * with click(5); the default of 0 is never used because hasExtra is checked first.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleJumpOpenFile(intent);
        if (intent.hasExtra("tab")) {
            int tab = intent.getIntExtra("tab", 0);
            if (allFragment2 != null) {
                if (tab == 1) {
                    allFragment2.click(5);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume with no listener and false, unlike the call in initView.
        ApiService.registerLoginListener(null, false);
        RepairManager.INSTANCE.runRepairTasks();
        ClipboardUtil.copyToClipboard("");
        // Refreshes the fragment's data every time the screen returns to the foreground.
        if (allFragment2 != null) {
            allFragment2.resumeData();
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("loginDialog");
        if (fragment != null && UserSettings.isLogin()) {
            // Removes a stale login prompt once the user has logged in elsewhere. commitNow
            // applies the removal immediately rather than on a later frame.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }

        if (AppSettings.isMainRedDialogShown() && !AppSettings.isShowMainRedDialog()) {
            // The red dialog opens 500 ms after resume, through the shared main-thread handler,
            // only when it has been shown before and not yet read.
            ScanUtils.mainHandler.postDelayed(this::showMainRedDialog, 500);
        }

    }

    private void showMainRedDialog() {
        new MainRedDialog().show(getSupportFragmentManager(), "");
    }

    public void clickScanAge() {
        startActivity(new Intent(App.context, AgeCameraActivity.class));
    }

    public void clickScanCount() {
        startActivity(new Intent(App.context, ScannerCountTypeActivity.class));
    }

    public void clickAnyThing() {
        startActivity(new Intent(App.context, RecognizeTypeActivity.class));
    }

    /**
     * Reached directly or through funcType 106 after the storage/camera grant.
     */
    public void clickPdfFunc() {
        startActivity(new Intent(App.context, PdfFunctionActivity.class));
    }

    /**
     * VIP users convert at once. Everyone else goes through the login check, whose ConvertCallback
     * carries the type key and path forward.
     */
    private void startConvertFile(String path, String type) {
        if (UserSettings.isVip()) {
            startConvertFileImpl(path, type);
        } else {
            ApiService.requireLoginResult(new ConvertCallback(MainActivity.this, type, path));
        }
    }

    /**
     * Package-private so that ConvertFreeUseListener can start the conversion after a free use is
     * granted. It fills ConvertState and then shows the progress dialog.
     */
    final void startConvertFileImpl(String path, String type) {
        ConvertState.uploading = true;
        ConvertState.currentOutput = path;
        ConvertState.currentType = type;
        File file = new File(path);
        String name = file.getName();
        // Swaps the last extension for .pdf, so "a.b.docx" becomes "a.b.pdf". A name without a dot
        // keeps the whole name and has .pdf appended.
        int dot = name.lastIndexOf(".");
        name = (dot >= 0 ? name.substring(0, dot) : name) + ".pdf";
        ConvertState.currentPath = new File(FileStorage.getAppFilesDir(), name).getAbsolutePath();
        new ConvertProgressDialog().show(getSupportFragmentManager(), "");
    }
}
