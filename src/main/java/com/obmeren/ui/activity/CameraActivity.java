/*
 * Runs a multi-mode camera screen: a horizontal strip of titles picks a capture mode, and the mode
 * is kept as integer codes in the shared UseType type and sub-type that nearly every method reads.
 * A shutter press or an automatic trigger from receiverPoints calls takePicture; the JPEG arrives
 * in the CameraView callback, and savePic then runs off the UI thread to store the source image
 * and its corner points. saveFile and handleFile crop the image and write the handle and filter
 * files, and each mode then opens its own next activity. Album picks come back through
 * onActivityResult and reach the same handleFile processing. State shared across calls includes
 * AppKeys.flagP for burst shooting, ScanState.currentPath for the output name, the static
 * picAniming flag and whether TextureViewPreview has this activity registered. Two ExoPlayer tip
 * videos, each with a Handler countdown, serve the photo-repair and live-photo modes.
 */
package com.obmeren.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.obmeren.App;
import com.obmeren.bean.Bean;
import com.obmeren.bean.ScanCountTypeResponse;
import com.obmeren.bean.protoConstants;
import com.obmeren.camera.CameraView;
import com.obmeren.camera.TextureViewPreview;
import com.obmeren.camera.Utils;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityCameraBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.view.MyHorizontalScrollView;

import com.bumptech.glide.Glide;
import app.ocr.util.Md5Util;
import app.api.ApiClient;
import app.api.ApiService;
import app.net.HttpUtil;
import app.prefs.AppKeys;
import app.prefs.AppSettings;
import app.prefs.FilterPrefs;
import app.prefs.ScanCountManager;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.ButtonDrawables;
import app.util.DocumentCornerDetector;
import app.util.EdgePoint;
import app.util.EventLogger;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ImageFilter;
import app.util.ScanUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;
import app.util.VibrationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class CameraActivity extends BaseActivity {

    /**
     * Handler message codes for the two tip countdowns: one drives the photo-repair tip label and
     * the other the live-photo tip label, and each code is also used to remove its own pending
     * ticks.
     */
    private static final int repair_msg_type = 1;
    private static final int dynamic_msg_type = 2;
    /**
     * Running count of burst captures shown in the done-button badge; onMultiPicTaken adds one per
     * capture and the crop-screen result resets it to the number of source images on disk.
     */
    private int index = 0;

    /**
     * Each player is built anew by playRepair or playPicDynamic and released by releasePlayer or
     * releasePicDynamicPlayer when the tip closes or the activity pauses.
     */
    private SimpleExoPlayer exoPlayer;
    private SimpleExoPlayer exoPlayerDynamic;

    /**
     * Type and child type come from the launching intent in initCameraType; the child type gets a
     * default only for types 1 and 3, so for any other type it stays 0.
     */
    public int cameraType;
    public int cameraChildType;
    /**
     * Set by clickCardItem to one of 500001 to 500006 and mirrored into the UseType sub-type.
     */
    public int cardType;

    /**
     * Taken from the intent extra "api"; it picks the matching scene entry for the counting
     * samples and is passed on to PreviewActivity.
     */
    private String api;
    /**
     * Seconds left on each tip countdown; reset to 5 when its mode is entered, and decremented
     * once per handler tick.
     */
    private int repair_curr = 5;
    private int dynamic_curr = 5;

    /**
     * Set to false only when the crop screen returns, so the next run of up keeps the current type
     * and folder name and skips the toast, then sets this back to true.
     */
    private boolean needChangeFolderName = true;
    /**
     * Counts how many times the repair video has played; the player listener replays it until this
     * reaches 3.
     */
    private int playTimes = 1;
    /**
     * Runs both tip countdowns, the debounced strip snap (up) and the posted loading-dialog close.
     * Each countdown tick writes the label with the seconds left, decrements the counter and posts
     * itself again one second later; when the counter is 0 it closes the tip. Starting from 5 the
     * label shows 5, 4, 3, 2 and 1, and the sixth message closes the tip about five seconds after
     * the first tick.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);


            if (msg.what == repair_msg_type) {
                if (repair_curr > 0) {


                    String text = "去修复";
                    text += "（" + repair_curr + "秒）";
                    bindView.tvMadeNow3.setText(text);


                    repair_curr--;
                    handler.sendEmptyMessageDelayed(repair_msg_type, 1000);
                } else {


                    closeRepairTip();

                }
            } else if (msg.what == dynamic_msg_type) {
                if (dynamic_curr > 0) {


                    String text = "去制作";
                    text += "（" + dynamic_curr + "秒）";
                    bindView.tvMadeNow4.setText(text);


                    dynamic_curr--;
                    handler.sendEmptyMessageDelayed(dynamic_msg_type, 1000);
                } else {


                    closePicDynamicTip();

                }
            }
        }
    };
    /**
     * View binding created in layout(); every method assumes it is already set.
     */
    public ActivityCameraBinding bindView;
    public List<TextView> titleView = new ArrayList<>();
    /**
     * The strip shows five slots of this width. Two blank titles pad each end, so a scroll offset
     * of k times itemWidth puts real title k in the middle slot. On a 1080 px screen each slot is
     * 216 px.
     */
    public final int itemWidth = ScanUtils.getScreenWidth() / 5;

    /**
     * Snaps the strip to the nearest slot and applies that mode. Each slot boundary sits half an
     * item past the previous snap point, so the offset is rounded to the closest multiple of
     * itemWidth, which then gives the title index and the type code. From that type it sets
     * UseType and the folder name, registers or unregisters this activity with TextureViewPreview,
     * shows or hides the rows for card, word style, paperwork and More, starts or stops the tip
     * videos, turns burst mode on for the burst types, highlights the chosen title and vibrates.
     * It runs after a pause in scrolling, after a title tap, after a swipe on the preview and from
     * setCameraType.
     */
    public Runnable up = new Runnable() {
        @Override
        public void run() {
            int scrollX = bindView.horizontalScrollView.getScrollX();
            int type;


            String toastMsg;
            int titlePosition;
            // Worked case with itemWidth 216: an offset of 300 fails the first test (300 is not
            // below 108) but passes the second (300 is below 324), so the strip snaps to 216,
            // position 1 and type 31.
            if (scrollX < itemWidth - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(0);
                titlePosition = 0;
                toastMsg = "证件照";
                type = 10;
            } else if (scrollX < itemWidth * 2 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth);
                titlePosition = 1;
                toastMsg = "图片转Word";
                type = 31;
            } else if (scrollX < itemWidth * 3 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 2);
                titlePosition = 2;
                toastMsg = "证件扫描";
                type = 6;
            } else if (scrollX < itemWidth * 4 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 3);
                titlePosition = 3;
                toastMsg = "文字识别";
                type = 1;
            } else if (scrollX < itemWidth * 5 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 4);
                titlePosition = 4;
                toastMsg = "文件扫描";
                type = 7;
            } else if (scrollX < itemWidth * 6 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 5);
                titlePosition = 5;
                toastMsg = "试卷去手写";
                type = 34;
            } else if (scrollX < itemWidth * 7 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 6);
                titlePosition = 6;
                toastMsg = "拍照翻译";
                type = 33;
            } else if (scrollX < itemWidth * 8 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 7);
                titlePosition = 7;
                toastMsg = "图片转PDF";
                type = 32;
            } else if (scrollX < itemWidth * 9 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 8);
                titlePosition = 8;
                toastMsg = "照片修复";
                type = 30;
            } else if (scrollX < itemWidth * 10 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 9);
                titlePosition = 9;
                toastMsg = "动态照片";
                type = 35;
            } else if (scrollX < itemWidth * 11 - itemWidth / 2) {
                bindView.horizontalScrollView.setScrollX(itemWidth * 10);
                titlePosition = 10;
                toastMsg = "更多";
                type = 20;

                // 用户在相机内点击更多
                EventLogger.logEvent("app_user_click_more_incam");
            } else {
                // Offsets at or past the last boundary leave the strip where it is and fall back
                // to type -1, title 0 and an empty toast.
                titlePosition = 0;
                type = -1;
                toastMsg = "";
            }


            // UseType type and ScanState.currentPath change only here, together, so the folder
            // name is rebuilt from getScanTypeTitle after the new type is stored.
            if (needChangeFolderName) {
                ToastUtils.show(toastMsg);
                // 更改 currentPath
                UseType.setType(type);
                ScanState.currentPath = ScanUtils.getScanTypeTitle() + " " + TimeFormatter.formatNowDateTime();
            } else {
                needChangeFolderName = true;
            }
            // Registration with TextureViewPreview is cleared for every mode first; only
            // translation (33), card scan (6) and the burst types set it again below, so the other
            // modes stay unregistered.
            TextureViewPreview.setActivity(null);
            if (type == 33) {
                TextureViewPreview.setActivity(CameraActivity.this);
            }


            // Text recognition (1) and file scan (7) keep the edge shade and the search tip; every
            // other mode clears the shade polygon 200 ms later and hides the tip.
            if (type != 7 && type != 1) {
                bindView.cameraShade.postDelayed(() -> clearCameraShade(), 200);
                bindView.tvSearchTip.setVisibility(View.GONE);
            }


            // more
            if (type == 20) {
                bindView.llMoreItemContain.setVisibility(View.VISIBLE);
                bindView.tvMoreItemDes.setVisibility(View.VISIBLE);

                initMoreItem();
                clickMoreItem(0);
            } else {
                bindView.llMoreItemContain.setVisibility(View.INVISIBLE);
            }
            if (type == 1) {
                initWordItem();
                // The initial word style follows cameraChildType: 100001 selects index 0 and
                // anything else selects index 1. Because the child type is only read from the
                // intent for types 1 and 3, reaching type 1 from a different start type leaves it
                // at 0 and selects index 1.
                clickWordItem(cameraChildType == 100001 ? 0 : 1);
                bindView.llWordItemContain.setVisibility(View.VISIBLE);
            } else {
                bindView.llWordItemContain.setVisibility(View.INVISIBLE);
            }
            bindView.llAlbum.setVisibility(View.VISIBLE);
            // Card scan shows the start tip with its pulsing button, builds the six card items
            // once and selects the first, which sets sub-type 500001.
            if (type == 6) {
                bindView.llCardTip.setVisibility(View.VISIBLE);
                startMadeNowAnim();
                initCardItem();
                clickCardItem(0);
                bindView.llCardItemContain.setVisibility(View.VISIBLE);

                TextureViewPreview.setActivity(CameraActivity.this);
            } else {
                bindView.llCardTip.setVisibility(View.INVISIBLE);
                cancelMadeNowAnim();
                bindView.llCardItemContain.setVisibility(View.GONE);
            }
            // Burst mode is cleared on every snap and set again by openMulti only for types 1, 7,
            // 32, 31 and 34; showLoading, closeLoading and savePic all read this flag.
            AppKeys.flagP = false;
            bindView.rlMulti.setVisibility(View.GONE);
            if (type == 1 || type == 7 || type == 32 || type == 31 || type == 34) {

                bindView.rlMulti.setVisibility(View.GONE);
                openMulti();

                TextureViewPreview.setActivity(CameraActivity.this);
            }
            // Any mode other than ID photo (10) hides the photo tip, because onTakePicClick and
            // onAlbumClick send the user to the paperwork screen while that tip is visible.
            if (type == 10) {
                bindView.llPaperworkItemContain.setVisibility(View.VISIBLE);
                initPaperWork();
                clickPaperWorkItem(0);
            } else {

                bindView.llPhotoTip.setVisibility(View.GONE);
                bindView.llPaperworkItemContain.setVisibility(View.GONE);
            }
            // Entering photo repair starts the tip video, and its countdown begins once the player
            // reports ready; leaving the mode closes the tip, releases the player and drops
            // pending ticks. Live photo (35) follows the same pattern with its own player and
            // counter.
            if (type == 30) {
                playRepair();
                repair_curr = 5;
            } else {
                closeRepairTip();
            }
            if (type == 35) {
                bindView.llPicDynamicTip.setVisibility(View.VISIBLE);

                playPicDynamic();
                dynamic_curr = 5;
            } else {
                closePicDynamicTip();
            }
            // titleView holds only the eleven non-blank titles, in strip order, so titlePosition
            // indexes it directly: the chosen one is white at size 13 and the rest are translucent
            // at size 11.
            for (int i = 0; i < titleView.size(); i++) {
                if (i == titlePosition) {
                    titleView.get(i).setTextColor(Color.parseColor("#ffffff"));
                    titleView.get(i).setTextSize(13);
                } else {
                    titleView.get(i).setTextColor(Color.parseColor("#b3ffffff"));
                    titleView.get(i).setTextSize(11);
                }
            }
            VibrationHelper.vibrate2();
        }
    };

    /**
     * Touch state for onCameraTouch: downX is the raw X at the first finger down, handCount is 1
     * or 2, and the last two hold the finger distance and zoom level at the moment a second finger
     * lands.
     */
    public float downX;
    public int handCount;
    public float oldDoubleDistance;
    public float cameraZoomPercent;
    /**
     * Infinite pulse on the card tip button, created by startMadeNowAnim; it is cancelled when
     * card mode is left and in onDestroy.
     */
    public ValueAnimator makeNowAnim;
    /**
     * Views and data for the item rows. Each list is filled once by its init method, because those
     * methods return early when their container already has children, so list index equals item
     * position.
     */
    public List<ImageView> paperImageViews = new ArrayList<>();
    public List<CameraItem> paperItems = new ArrayList<>();
    public List<TextView> wordTypeContains = new ArrayList<>();
    public List<ImageView> moreItemImageView = new ArrayList<>();
    public List<CameraItem> moreItemData = new ArrayList<>();
    public List<RelativeLayout> cardContains = new ArrayList<>();
    /**
     * Current instruction for card capture. enterCardCopy sets the first step and picAnimEnd moves
     * it forward, so this string works as the step state deciding when capture is finished.
     */
    public String cardCopyTipMsg = "";
    /**
     * These allow a countdown to start only on the first STATE_READY after a play call; replays
     * after seekTo report ready again and must not restart the countdown.
     */
    private boolean canSendMsg = false;
    private boolean canSendMsgDynamic = false;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }

    /**
     * Clears burst mode and the stored mode and reads the intent type before inflating, so UseType
     * already holds this screen's type when initView and setCameraType run.
     */
    @Override
    public View layout() {
        AppKeys.flagP = false;
        UseType.reset();
        initCameraType();

        bindView = ActivityCameraBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    /**
     * True while the capture thumbnail animation runs; takePicture and clickMulti do nothing while
     * it is set, and picAnimEnd clears it at the end of the last animator.
     */
    public static boolean picAniming = false;

    /**
     * Opens the paperwork tip screen and closes the camera; used by the photo tip, the shutter and
     * the album button in ID photo mode.
     */
    private void startPaperWorkActivity() {
        startActivity(new Intent(App.context, PaperWorkTipActivity.class));
        finish();
    }

    /**
     * Hides every optional row, then fills the title strip with fifteen equal-width views: two
     * blanks, the eleven mode titles and two blanks. Only non-blank titles get a click handler and
     * an entry in titleView. The initial mode is applied in a posted step after layout.
     */
    @Override
    public void initView() {
        bindView.tvSearchTip.setVisibility(View.GONE);
        bindView.cameraShade.setVisibility(View.GONE);
        // Flash starts in mode 0; onFlashClick switches between 0 and 2.
        bindView.cameraView.setFlash(0);
        Utils.setCameraSize(bindView.cameraView);

        // Posted so the shutter has its measured width and height when the round background is
        // drawn at that size.
        bindView.ivTakePic.post(() -> setTakePicBackground());

        bindView.rlMulti.setVisibility(View.GONE);
        bindView.llWordItemContain.setVisibility(View.INVISIBLE);
        bindView.llCardItemContain.setVisibility(View.INVISIBLE);
        bindView.llPaperworkItemContain.setVisibility(View.INVISIBLE);
        bindView.llCardTip.setVisibility(View.INVISIBLE);
        bindView.llPhotoTip.setVisibility(View.INVISIBLE);

        List<String> title = new ArrayList<>();
        title.add("");
        title.add("");
        title.add("证件照");
        title.add("图片转Word");
        title.add("证件扫描");
        title.add("文字识别");
        title.add("文件扫描");
        title.add("试卷去手写");
        title.add("拍照翻译");
        title.add("图片转PDF");
        title.add("照片修复");
        title.add("动态照片");
        title.add("更多");
        title.add("");
        title.add("");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < title.size(); i++) {
            View view = LayoutInflater.from(App.context).inflate(R.layout.item_title, null, false);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(title.get(i));
            // Blank padders get no handler and no titleView entry; the index passed to
            // onTitleClick is the raw list index, which is why it subtracts 2.
            if (!TextUtils.isEmpty(title.get(i))) {
                titleView.add(tvTitle);
                int finalI = i;
                view.setOnClickListener(v -> onTitleClick(finalI, v));
            }
            bindView.llTitleContent.addView(view, layoutParams);
        }

        // Posted so the scroll view has been laid out before setCameraType sets its scroll offset.
        bindView.horizontalScrollView.post(() -> applyCurrentCameraType());
    }

    private void setTakePicBackground() {
        Drawable drawable = ButtonDrawables.createBlueRoundPressDrawable(bindView.ivTakePic.getWidth(), bindView.ivTakePic.getHeight());
        bindView.ivTakePic.setBackground(drawable);
    }

    /**
     * Builds the six card-type buttons once; their order matches the positions in clickCardItem,
     * giving sub-types 500001 to 500006. It can be called from up and from clickMoreItem, and the
     * child-count guard keeps cardContains from filling twice.
     */
    public void initCardItem() {
        if (bindView.llCardItemContain.getChildCount() > 0) return;

        List<CameraItem> data = new ArrayList<>();
        CameraItem cameraItem1 = new CameraItem("身份证", R.drawable.idcard_icon_camera, -1);
        CameraItem cameraItem2 = new CameraItem("银行卡", R.drawable.bankcard_icon_camera, -1);
        CameraItem cameraItem3 = new CameraItem("营业执照", R.drawable.business_icon_camera, -1);
        CameraItem cameraItem4 = new CameraItem("护照", R.drawable.passport_icon_camera, -1);
        CameraItem cameraItem5 = new CameraItem("驾驶证", R.drawable.driver_icon_camera, -1);
        CameraItem cameraItem6 = new CameraItem("行驶证", R.drawable.driving_icon_camera, -1);
        data.add(cameraItem1);
        data.add(cameraItem2);
        data.add(cameraItem3);
        data.add(cameraItem4);
        data.add(cameraItem5);
        data.add(cameraItem6);


        for (int i = 0; i < data.size(); i++) {
            final int finalI = i;
            View view = View.inflate(App.context, R.layout.item_card_child, null);
            RelativeLayout rlImgContain = view.findViewById(R.id.rlImgContain);
            ImageView ivImg = view.findViewById(R.id.ivImg);
            TextView tvName = view.findViewById(R.id.tvName);
            cardContains.add(rlImgContain);
            CameraItem cameraItem = data.get(finalI);
            ivImg.setImageResource(cameraItem.iconRes);
            tvName.setText(cameraItem.title);

            rlImgContain.setOnClickListener(v -> onCardItemClick(finalI, v));

            // Six card buttons each take one sixth of the screen width, so the row fills the width
            // exactly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScanUtils.getScreenWidth() / 6, ViewGroup.LayoutParams.MATCH_PARENT);
            bindView.llCardItemContain.addView(view, params);
        }
    }

    /**
     * Wires every control. The shutter goes through onTakePicClick, captured bytes go to savePic
     * on a background task, and strip scrolling is debounced into the up runnable.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        // Runs on each layout pass until the camera view has a non-zero size, then removes itself
        // and centres the card tip vertically in the space left by the bottom bar and the card
        // row.
        bindView.cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = bindView.cameraView.getWidth();
                int height = bindView.cameraView.getHeight();

                if (width > 0 && height > 0) {
                    // 移除监听器以避免重复调用
                    bindView.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Example: screen 2340, bottom bar 400, card row 200 and tip 300 give a top
                    // margin of (2340 - 400 - 200 - 300) / 2 = 720.
                    int bottomInCardTip = (ScanUtils.getScreenHeight() - bindView.llCameraBottom.getHeight() - bindView.llCardItemContain.getHeight() - bindView.llCardTip.getHeight()) / 2;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.llCardTip.getLayoutParams();
                    params.topMargin = bottomInCardTip;
                    bindView.llCardTip.setLayoutParams(params);
                }
            }
        });

        bindView.tvMadeNow2.setOnClickListener(v -> onPaperTipClick(v));
        bindView.tvMadeNow3.setOnClickListener(v -> onRepairTipMadeClick(v));
        bindView.tvCancel3.setOnClickListener(v -> onRepairTipCancelClick(v));
        bindView.tvMadeNow4.setOnClickListener(v -> onPicDynamicTipConfirmClick(v));
        bindView.tvCancel4.setOnClickListener(v -> onPicDynamicTipCancelClick(v));
        bindView.cameraView.setOnTouchListener((v, ev) -> onCameraTouch(v, ev));
        // The whole save path starts off the UI thread; savePic and what it calls switch back with
        // runOnUiThread or the handler when they touch views.
        bindView.cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                ThreadUtil.execute(() -> savePicInBackground(data));
            }
        });
        // Both callbacks cancel any pending snap and schedule a new one 200 ms later, so up runs
        // only after scrolling settles. While a single-function name is showing (types 104, 105
        // and 3) the strip is hidden and scroll events are ignored.
        bindView.horizontalScrollView.setScrollListener(new MyHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollPositionChanged(int scrollX) {
                if (bindView.tvSingleFuncName.getVisibility() == View.VISIBLE) {
                    return;
                }
                handler.removeCallbacks(up);
                handler.postDelayed(up, 200);
            }

            @Override
            public void up() {
                if (bindView.tvSingleFuncName.getVisibility() == View.VISIBLE) {
                    return;
                }
                handler.removeCallbacks(up);
                handler.postDelayed(up, 200);
            }
        });
        bindView.ivClose.setOnClickListener(v -> onCloseClick(v));
        bindView.llAutoCamera.setOnClickListener(v -> onAutoCameraClick(v));
        bindView.llFlash.setOnClickListener(v -> onFlashClick(v));
        bindView.ivTakePic.setOnClickListener(v -> onTakePicClick(v));
        bindView.llAlbum.setOnClickListener(v -> onAlbumClick(v));
        bindView.ivPicTemp.setOnClickListener(v -> onPicTempClick(v));
        bindView.rlMulti.setOnClickListener(v -> onMultiClick(v));
        bindView.llCardTip.setOnClickListener(v -> onCardTipClick(v));
    }

    private void onPaperTipClick(View v) {
        startPaperWorkActivity();
    }

    /**
     * Restarts the camera on every resume and refreshes the auto-capture icon from the stored
     * setting, which may have changed elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindView.cameraView.start();
        bindView.ivAutoCamera.setImageResource(AppSettings.isAutoCamera() ? R.drawable.frame_icon_camera_press : R.drawable.frame_icon_camera_default);
    }

    /**
     * Clears the shade, unregisters from TextureViewPreview, stops the camera and releases both
     * tip players, so no preview point callback or video keeps running in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        bindView.cameraShade.setVisibility(View.GONE);
        bindView.cameraShade.setPoint(null);
        bindView.tvSearchTip.setVisibility(View.GONE);
        TextureViewPreview.setActivity(null);
        bindView.cameraView.stop();
        releasePlayer();
        releasePicDynamicPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelMadeNowAnim();
    }

    /**
     * Reads the type stored by initCameraType, or by a later setType, and applies it.
     */
    private void applyCurrentCameraType() {
        setCameraType(UseType.getType());
    }

    /**
     * Puts the strip at the slot for type t, in the same order that up decodes, and posts up to
     * apply the mode. Types 105, 104 and 3 hide the strip and show a fixed function name instead.
     * Any other value shows the More row: 4, 2, 5, 8 and 9 select items 0 to 4, and an unknown
     * value selects item 0.
     */
    public void setCameraType(int t) {

        // The scroll listener checks this view's visibility, so it has to stop being VISIBLE here
        // or strip modes would ignore scrolling.
        bindView.tvSingleFuncName.setVisibility(View.INVISIBLE);
        bindView.llScannerCountSample.setVisibility(View.GONE);

        System.out.println("qglog cameraType=" + t);
        if (t == 10) {
            bindView.horizontalScrollView.setScrollX(0);
            handler.post(up);
        } else if (t == 31) {
            bindView.horizontalScrollView.setScrollX(itemWidth);
            handler.post(up);
        } else if (t == 6) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 2);
            handler.post(up);
        } else if (t == 1) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 3);
            handler.post(up);
        } else if (t == 7) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 4);
            handler.post(up);
        } else if (t == 34) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 5);
            handler.post(up);
        } else if (t == 33) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 6);
            handler.post(up);
        } else if (t == 32) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 7);
            handler.post(up);
        } else if (t == 30) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 8);
            handler.post(up);
        } else if (t == 35) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 9);
            handler.post(up);
        } else if (t == 20) {
            bindView.horizontalScrollView.setScrollX(itemWidth * 10);
            handler.post(up);
        } else if (t == 105) {
            // Single-function modes have no strip; tvMoreItemDes is hidden so onCloseClick treats
            // the close button as leaving the screen.
            bindView.horizontalScrollView.setVisibility(View.GONE);
            bindView.tvMoreItemDes.setVisibility(View.INVISIBLE);
            bindView.tvSingleFuncName.setVisibility(View.VISIBLE);
            bindView.tvSingleFuncName.setText("面积测量");
        } else if (t == 104) {
            bindView.horizontalScrollView.setVisibility(View.GONE);
            bindView.tvMoreItemDes.setVisibility(View.INVISIBLE);
            bindView.tvSingleFuncName.setVisibility(View.VISIBLE);
            bindView.tvSingleFuncName.setText("拍照计数");


            // Counting mode (104) may show sample pictures for the current api the first time it
            // opens.
            initScannerCountSample();


        } else if (t == 3) {
            bindView.horizontalScrollView.setVisibility(View.GONE);
            bindView.tvMoreItemDes.setVisibility(View.INVISIBLE);
            bindView.tvSingleFuncName.setVisibility(View.VISIBLE);
            bindView.tvSingleFuncName.setText("万物识图");
        } else {
            // From here the More row is already built before clickMoreItem highlights an item and
            // sets the type.
            bindView.llMoreItemContain.setVisibility(View.VISIBLE);
            bindView.tvMoreItemDes.setVisibility(View.VISIBLE);
            initMoreItem();

            if (t == 4) {
                clickMoreItem(0);
            } else if (t == 2) {
                clickMoreItem(1);
            } else if (t == 5) {
                clickMoreItem(2);
            } else if (t == 8) {
                clickMoreItem(3);
            } else if (t == 9) {
                clickMoreItem(4);
            } else {
                clickMoreItem(0);
            }
        }
    }


    /**
     * Builds the nine ID-photo size buttons once. The first six carry a size label and preview
     * image for the tip; the last three have an empty label and -1 image because
     * clickPaperWorkItem hands them to another activity.
     */
    public void initPaperWork() {
        if (bindView.llPaperworkItemContainDetail.getChildCount() > 0) return;

        paperItems.clear();
        CameraItem cameraItem1 = new CameraItem("一寸", R.drawable.size1_icon_certificate, "25*33mm", R.drawable.size1_img_certificate);
        CameraItem cameraItem2 = new CameraItem("二寸", R.drawable.size2_icon_certificate, "35*49mm", R.drawable.size2_img_certificate);
        CameraItem cameraItem3 = new CameraItem("小一寸", R.drawable.size3_icon_certificate, "22*32mm", R.drawable.size3_img_certificate);
        CameraItem cameraItem4 = new CameraItem("英语四六级", R.drawable.size4_icon_certificate, "33*48mm", R.drawable.size4_img_certificate);
        CameraItem cameraItem5 = new CameraItem("大一寸", R.drawable.size5_icon_certificate, "33*48mm", R.drawable.size5_img_certificate);
        CameraItem cameraItem6 = new CameraItem("简历照", R.drawable.size6_icon_certificate, "34*48mm", R.drawable.size6_img_certificate);
        CameraItem cameraItem7 = new CameraItem("各类签证", R.drawable.size7_icon_certificate, "", -1);
        CameraItem cameraItem8 = new CameraItem("各类证件", R.drawable.size8_icon_certificate, "", -1);
        CameraItem cameraItem9 = new CameraItem("常用尺寸", R.drawable.size9_icon_certificate, "", -1);
        paperItems.add(cameraItem1);
        paperItems.add(cameraItem2);
        paperItems.add(cameraItem3);
        paperItems.add(cameraItem4);
        paperItems.add(cameraItem5);
        paperItems.add(cameraItem6);
        paperItems.add(cameraItem7);
        paperItems.add(cameraItem8);
        paperItems.add(cameraItem9);


        for (int i = 0; i < paperItems.size(); i++) {
            final int finalI = i;
            View view = View.inflate(App.context, R.layout.item_paperwork_child, null);
            RelativeLayout rlImgContain = view.findViewById(R.id.rlImgContain);
            ImageView ivSelect = view.findViewById(R.id.ivSelect);
            ImageView ivImg = view.findViewById(R.id.ivImg);
            TextView tvName = view.findViewById(R.id.tvName);
            paperImageViews.add(ivSelect);
            CameraItem cameraItem = paperItems.get(finalI);
            ivImg.setImageResource(cameraItem.iconRes);
            tvName.setText(cameraItem.title);

            rlImgContain.setOnClickListener(v -> onPaperItemClick(finalI, v));

            // Each button is one 6.2th of the screen width; on a 1080 px screen that is 174 px, so
            // six take 1044 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(((int) (ScanUtils.getScreenWidth() / 6.2f)), ViewGroup.LayoutParams.MATCH_PARENT);
            bindView.llPaperworkItemContainDetail.addView(view, params);
        }
    }

    /**
     * Shows the selected marker and the photo tip, then maps position to a sub-type: 0 to 5 give
     * 1000000 to 1000005. Positions 6 and up store 1000006 and open PaperWorkOtherActivity with
     * type 1, 2 or 3 (any index above 7 gives 3), finishing this screen.
     */
    public void clickPaperWorkItem(int position) {
        for (int i = 0; i < paperImageViews.size(); i++) {
            paperImageViews.get(i).setVisibility(View.GONE);
        }
        paperImageViews.get(position).setVisibility(View.VISIBLE);
        bindView.llPhotoTip.setVisibility(View.VISIBLE);

        if (position == 0) {
            UseType.setSubType(1000000);
        } else if (position == 1) {
            UseType.setSubType(1000001);
        } else if (position == 2) {
            UseType.setSubType(1000002);
        } else if (position == 3) {
            UseType.setSubType(1000003);
        } else if (position == 4) {
            UseType.setSubType(1000004);
        } else if (position == 5) {
            UseType.setSubType(1000005);
        } else {
            UseType.setSubType(1000006);

            // 跳转到其他的证件照页面
            Intent intent = new Intent(App.context, PaperWorkOtherActivity.class);
            if (position == 6) {
                intent.putExtra("type", 1);
            } else if (position == 7) {
                intent.putExtra("type", 2);
            } else {
                intent.putExtra("type", 3);
            }
            startActivity(intent);
            finish();
        }

        // Only the first six items have a preview image and size label to show in the tip.
        if (position >= 0 && position <= 5) {
            // 1. 图片
            // 2. 标题
            // 3. 尺寸
            bindView.ivPaperTip.setImageResource(paperItems.get(position).imageRes);
            bindView.tvPaperTip1.setText(paperItems.get(position).title);
            bindView.tvPaperTip2.setText(paperItems.get(position).subtitle);
        }
    }

    /**
     * Builds the two word-style toggles once, index 0 printed and index 1 handwritten. The initial
     * styling is overwritten right away by clickWordItem in up.
     */
    public void initWordItem() {
        if (bindView.llWordItemContain.getChildCount() > 0) return;

        for (int i = 0; i < 2; i++) {
            final int finalI = i;
            View view = View.inflate(App.context, R.layout.item_word_type, null);
            TextView tvType = view.findViewById(R.id.tvType);
            wordTypeContains.add(tvType);
            if (i == 0) {
                tvType.setText("印刷体");
                tvType.setTextColor(Color.WHITE);
                tvType.setBackgroundResource(R.drawable.item_word_type_bg);
            } else {
                tvType.setText("手写体");
                tvType.setTextColor(Color.parseColor("#b3ffffff"));
                tvType.setBackground(null);
            }
            tvType.setOnClickListener(v -> onWordItemClick(finalI, v));
            bindView.llWordItemContain.addView(view);
        }


    }

    private void onWordItemClick(int finalI, View v) {
        clickWordItem(finalI);
    }

    /**
     * Restyles the toggles so only position is selected, then stores sub-type 100001 for index 0
     * or 100002 for anything else, and logs value 1 or 2.
     */
    public void clickWordItem(int position) {

        for (int i = 0; i < wordTypeContains.size(); i++) {
            TextView textView = wordTypeContains.get(i);
            if (position == i) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.item_word_type_bg);
            } else {
                textView.setTextColor(Color.parseColor("#b3ffffff"));
                textView.setBackground(null);
            }
        }

        Map<String, Object> params = new HashMap<>();
        if (position == 0) {
            params.put("value", 1);
            UseType.setSubType(100001);
        } else {
            params.put("value", 2);
            UseType.setSubType(100002);
        }
        EventLogger.logEventWithParams("fileocr_user_choose_font", params);
    }

    /**
     * Builds the five More buttons once; position 0 to 4 matches types 4, 2, 5, 8 and 9 in
     * clickMoreItem and setCameraType.
     */
    public void initMoreItem() {
        new Exception("initMoreItem").printStackTrace();
        if (bindView.llMoreItemContain.getChildCount() > 0) return;
        moreItemData.clear();
        CameraItem cameraItem1 = new CameraItem("取词翻译", R.drawable.translate_icon_more, R.drawable.translate_icon_more_press);
        CameraItem cameraItem2 = new CameraItem("表格识别", R.drawable.form_icon_more, R.drawable.form_icon_more_press);
        CameraItem cameraItem3 = new CameraItem("证件识别", R.drawable.certificate_icon_more, R.drawable.certificate_icon_more_press);
        CameraItem cameraItem4 = new CameraItem("票据整理", R.drawable.bill_icon_more, R.drawable.bill_icon_more_press);
        CameraItem cameraItem5 = new CameraItem("试卷分析", R.drawable.test_icon_more, R.drawable.test_icon_more_press);
        moreItemData.add(cameraItem1);
        moreItemData.add(cameraItem2);
        moreItemData.add(cameraItem3);
        moreItemData.add(cameraItem4);
        moreItemData.add(cameraItem5);

        for (int i = 0; i < moreItemData.size(); i++) {
            final int finalI = i;
            View view = View.inflate(App.context, R.layout.item_more, null);
            RelativeLayout rlImgContain = view.findViewById(R.id.rlImgContain);
            ImageView ivImg = view.findViewById(R.id.ivImg);
            moreItemImageView.add(ivImg);
            TextView tvName = view.findViewById(R.id.tvName);
            CameraItem cameraItem = moreItemData.get(finalI);
            ivImg.setImageResource(cameraItem.iconRes);
            tvName.setText(cameraItem.title);

            rlImgContain.setOnClickListener(v -> onMoreItemClick(finalI, v));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScanUtils.getScreenWidth() / 6, ViewGroup.LayoutParams.MATCH_PARENT);
            bindView.llMoreItemContain.addView(view, params);
        }
    }

    /**
     * Highlights the chosen card button and maps position to cardType 500001 to 500006 with its
     * sample image; any position above 4 gives 500006. In card scan mode (6) it also logs the
     * choice and renames the output folder to the card name plus the current time.
     */
    public void clickCardItem(int position) {
        if (UseType.getType() == 5) {
            EventLogger.logEvent(protoConstants.app_user_choose_credentials_type);
        } else if (UseType.getType() == 6) {
            EventLogger.logEvent(protoConstants.app_user_choose_credentials_type5);
        }


        for (int i = 0; i < cardContains.size(); i++) {
            if (i == position) {
                cardContains.get(i).setBackgroundResource(R.drawable.card_select_bg);
            } else {
                cardContains.get(i).setBackground(null);
            }
        }
        // eventValue is the 1-based position, sent only in type 6.
        int eventValue;
        if (position == 0) {
            cardType = 500001;
            eventValue = 1;
            bindView.ivImgTip.setImageResource(R.drawable.card_copy_idcard_img_certificate);
        } else if (position == 1) {
            cardType = 500002;
            eventValue = 2;
            bindView.ivImgTip.setImageResource(R.drawable.card_copy_bankcard_img_certificate);
        } else if (position == 2) {
            cardType = 500003;
            eventValue = 3;
            bindView.ivImgTip.setImageResource(R.drawable.card_copy_business_img_certificate);
        } else if (position == 3) {
            cardType = 500004;
            eventValue = 4;
            bindView.ivImgTip.setImageResource(R.drawable.card_copy_passport_img_certificate);
        } else if (position == 4) {
            cardType = 500005;
            eventValue = 5;
            bindView.ivImgTip.setImageResource(R.drawable.card_copy_drive_img_certificate);
        } else {
            cardType = 500006;
            eventValue = 6;
            bindView.ivImgTip.setImageResource(R.drawable.card_copy_driving_img_certificate);
        }
        UseType.setSubType(cardType);
        // Type 5 (card recognition inside More) keeps the folder name set by clickMoreItem; only
        // type 6 renames it per card.
        if (UseType.getType() == 6) {
            Map<String, Object> params = new HashMap<>();
            params.put("value", eventValue);
            EventLogger.logEventWithParams("cardscan_user_choose_type", params);

            String title = ScanUtils.getScanTypeTitle() + " " + TimeFormatter.formatNowDateTime();
            String timeSuffix = " " + TimeFormatter.formatNowDateTime();

            if (UseType.getSubType() == 500001) {
                title = "身份证" + timeSuffix;
            } else if (UseType.getSubType() == 500002) {
                title = "银行卡" + timeSuffix;
            } else if (UseType.getSubType() == 500004) {
                title = "护照" + timeSuffix;
            } else if (UseType.getSubType() == 500003) {
                title = "营业执照" + timeSuffix;
            } else if (UseType.getSubType() == 500005) {
                title = "驾驶证" + timeSuffix;
            } else if (UseType.getSubType() == 500006) {
                title = "行驶证" + timeSuffix;
            }
            ScanState.currentPath = title;
        }

    }

    /**
     * The intent extra wins over the saved type; the child type gets 100001 as default for type 1
     * and 18000001 for type 3. UseType, the folder name and the page-show event are all set from
     * this before the views exist.
     */
    private void initCameraType() {
        int type = getIntent().getIntExtra(protoConstants.type_key, UseType.loadSavedType());
        cameraType = type;

        if (cameraType == 1) {
            cameraChildType = getIntent().getIntExtra(protoConstants.type_child_key, 100001);
        } else if (cameraType == 3) {
            cameraChildType = getIntent().getIntExtra(protoConstants.type_child_key, 18000001);
        }
        System.out.println("qglog cameraType=" + cameraType);
        api = getIntent().getStringExtra("api");
        UseType.setType(cameraType);
        UseType.setSubType(cameraChildType);
        ScanState.currentPath = ScanUtils.getScanTypeTitle() + " " + TimeFormatter.formatNowDateTime();

        // report
        if (cameraType == 1) {
            // 用户进入拍照页面
            EventLogger.logEvent("fileocr_camera_page_show");
        } else if (cameraType == 2) {
            EventLogger.logEvent("excelocr_camera_page_show");
        } else if (cameraType == 5) {
            EventLogger.logEvent(protoConstants.app_camera4_page_show);
        } else if (cameraType == 6) {
            EventLogger.logEvent("cardscan_camera_page_show");
        } else if (cameraType == 4) {
            // 用户进入拍照页面
            EventLogger.logEvent("pictrans_camera_page_show");
        } else if (cameraType == 7) {
            // 用户进入拍照扫描仪页面
            EventLogger.logEvent("filescan_camera_page_show");
        } else if (cameraType == 30) {
            // 用户进入拍照修复页面
            EventLogger.logEvent("photorepair_camera_page_show");
        } else if (cameraType == 31) {
            // 用户进入拍照转word页面
            EventLogger.logEvent("pic2word_camera_page_show");
        } else if (cameraType == 33) {
            // 用户进入拍照翻译页面
            EventLogger.logEvent("phototrans_camera_page_show");
        } else if (cameraType == 34) {
            EventLogger.logEvent("paper_camera_page_show");
        } else if (cameraType == 35) {
            // 用户进入动态照片页面
            EventLogger.logEvent("photolive_camera_page_show");
        } else if (cameraType == 10) {
            EventLogger.logEvent("profile_camera_page_show");
        } else if (cameraType == 104) {
            // 用户进入拍照计数页面
            EventLogger.logEvent("scancount_camera_page_show");
        } else if (cameraType == 105) {
            // 用户进入面积测量页面
            EventLogger.logEvent("area_measure_camera_page_show");
        } else if (cameraType == 3) {
            // 用户进入万物识图页面
            EventLogger.logEvent("recognize_cam_show");
        }
    }


    /**
     * Shows the pressed icon only for position, then resets burst mode and the preview
     * registration before choosing a type. Position 0 is word translation (4) with burst on and
     * preview registered, 1 is table recognition (2) with preview registered, 2 is card
     * recognition (5), which swaps in the card row, 3 is type 8 and 4 is type 9. The strip is
     * hidden, the item name shown and the close icon becomes a back arrow, which onCloseClick
     * reads as a request to return to the strip.
     */
    private void clickMoreItem(int position) {
        for (int i = 0; i < moreItemImageView.size(); i++) {
            if (i == position) {
                moreItemImageView.get(i).setBackgroundResource(moreItemData.get(i).pressedIconRes);
            } else {
                moreItemImageView.get(i).setBackgroundResource(moreItemData.get(i).iconRes);
            }
        }
        // An index outside 0 to 4 leaves type at -1 and the description empty.
        int type = -1;
        String str = "";
        AppKeys.flagP = false;
        TextureViewPreview.setActivity(null);
        if (position == 0) {
            // 拍照取词翻译
            openMulti();
            TextureViewPreview.setActivity(CameraActivity.this);

            str = "取词翻译";
            type = 4;
        } else if (position == 1) {
            // 拍照表格识别
            TextureViewPreview.setActivity(CameraActivity.this);
            str = "表格识别";
            type = 2;
        } else if (position == 2) {
            // 拍照证件识别
            bindView.llMoreItemContain.setVisibility(View.INVISIBLE);
            str = "证件识别";
            type = 5;
            initCardItem();
            clickCardItem(0);
            bindView.llCardItemContain.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            // 拍照票据整理
            str = "票据整理";
            type = 8;
        } else if (position == 4) {
            // 拍照试卷分析
            str = "试卷分析";
            type = 9;
        }
        // Hiding the strip also stops onCameraTouch swipes, which only act when the strip is
        // visible.
        bindView.horizontalScrollView.setVisibility(View.INVISIBLE);
        bindView.tvMoreItemDes.setText(str);
        bindView.tvMoreItemDes.setVisibility(View.VISIBLE);
        bindView.ivClose.setImageResource(R.drawable.back_btn_camera_more);
        // 更改 currentPath
        UseType.setType(type);
        ScanState.currentPath = ScanUtils.getScanTypeTitle() + " " + TimeFormatter.formatNowDateTime();

        bindView.cameraShade.postDelayed(() -> clearCameraShade(), 200);
        bindView.tvSearchTip.setVisibility(View.GONE);
    }

    private void clearCameraShade() {
        bindView.cameraShade.setPoint(null);
    }

    /**
     * Parses the cached counting-scene JSON and finds the entry whose api equals this screen's
     * api. It loads its three sample URLs into the sample views, downloads any missing sample into
     * the sample folder on a background task, and makes each sample tap feed the cached file
     * through savePic. Any exception, for example from a missing or malformed cache, hides the
     * sample row.
     */
    private void initScannerCountSample() {
        try {
            String card = ScanCountManager.INSTANCE.getScanCountData();
            ScanCountTypeResponse gson = ApiClient.instance.fromJson(card, ScanCountTypeResponse.class);
            List<Map<String, Bean>> scences = gson.getScences();
            boolean sampleFind = false;
            // Every matching entry overwrites sampleFind, views and handlers, so with duplicates
            // the last match decides.
            for (Map<String, Bean> item : scences) {
                for (Map.Entry<String, Bean> entry : item.entrySet()) {
                    Bean bean = entry.getValue();
                    if (bean.getApi().equals(api)) {
                        String s1 = bean.getSample1_url();
                        String s2 = bean.getSample2_url();
                        String s3 = bean.getSample3_url();

                        Glide.with(this).load(s1).into(bindView.ivSample1);
                        Glide.with(this).load(s2).into(bindView.ivSample2);
                        Glide.with(this).load(s3).into(bindView.ivSample3);


                        // The download and the first-time display only happen when all three URLs
                        // are non-empty.
                        sampleFind = true;
                        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2) || TextUtils.isEmpty(s3)) {
                            sampleFind = false;
                        }


                        // The cached file name comes from each URL plus .png; getSampleImg and
                        // jumpPreviewOrSample rebuild the same paths, so all three must agree.
                        File s1File = new File(FileStorage.getScannerCountSampleDir(), Md5Util.stringMd5(s1) + ".png");
                        File s2File = new File(FileStorage.getScannerCountSampleDir(), Md5Util.stringMd5(s2) + ".png");
                        File s3File = new File(FileStorage.getScannerCountSampleDir(), Md5Util.stringMd5(s3) + ".png");


                        // Files already present are not fetched again; downloads run off the UI
                        // thread, so a sample tapped before its file arrives fails to read and the
                        // tap does nothing.
                        if (sampleFind) {
                            ThreadUtil.execute(() -> {
                                if (!s1File.exists()) {
                                    HttpUtil.INSTANCE.downloadFile(s1, s1File.getAbsolutePath(), null);
                                }
                                if (!s2File.exists()) {
                                    HttpUtil.INSTANCE.downloadFile(s2, s2File.getAbsolutePath(), null);
                                }
                                if (!s3File.exists()) {
                                    HttpUtil.INSTANCE.downloadFile(s3, s3File.getAbsolutePath(), null);
                                }
                            });
                        }


                        // Handlers capture the File objects, not the bitmaps, so a tap always
                        // reads whatever is on disk at that time.
                        bindView.ivSample1.setOnClickListener(v -> onSample1Click(s1File, v));
                        bindView.ivSample2.setOnClickListener(v -> onSample2Click(s2File, v));
                        bindView.ivSample3.setOnClickListener(v -> onSample3Click(s3File, v));
                    }
                }
            }


            // A marker folder named after the api records that the samples were shown once; the
            // row appears only when that folder does not exist yet, and creating it keeps it
            // hidden on later visits.
            if (sampleFind) {
                File file = new File(FileStorage.getScannerCountCameraTipDir(), api);
                if (file.exists()) {
                    bindView.llScannerCountSample.setVisibility(View.GONE);
                } else {

                    file.mkdirs();
                    bindView.llScannerCountSample.setVisibility(View.VISIBLE);
                }
            } else {
                bindView.llScannerCountSample.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            // Parse, lookup or IO failures all end with the sample row hidden.
            bindView.llScannerCountSample.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the cached sample and runs it through savePic with isSample true, on the UI thread; in
     * counting mode that opens PreviewActivity with isSample set. A missing file throws, and the
     * swallowed error leaves the screen unchanged. The other two sample handlers do the same.
     */
    private void onSample1Click(File file, View v) {
        EventLogger.logEvent("scancount_user_click_sample_pic");
        try {
            byte[] data = FileUtils.readFileToByteArray(file);
            savePic(data, true);
        } catch (Throwable t) {

        }
    }

    private void onSample2Click(File file, View v) {
        EventLogger.logEvent("scancount_user_click_sample_pic");
        try {
            byte[] data = FileUtils.readFileToByteArray(file);
            savePic(data, true);
        } catch (Throwable t) {

        }
    }

    private void onSample3Click(File file, View v) {
        EventLogger.logEvent("scancount_user_click_sample_pic");
        try {
            byte[] data = FileUtils.readFileToByteArray(file);
            savePic(data, true);
        } catch (Throwable t) {

        }
    }

    private void onMoreItemClick(int finalI, View v) {
        clickMoreItem(finalI);
    }

    private void onPaperItemClick(int finalI, View v) {
        clickPaperWorkItem(finalI);
    }

    private void onCardItemClick(int finalI, View v) {
        clickCardItem(finalI);
    }

    /**
     * finalI counts the two leading blanks, so the mode index is finalI - 2. Example: text
     * recognition is entry 5, giving a scroll of 3 * itemWidth, which up snaps to position 3 and
     * type 1.
     */
    private void onTitleClick(int finalI, View v) {
        int scrollTo = itemWidth * (finalI - 2);

        bindView.horizontalScrollView.setScrollX(scrollTo);
        bindView.horizontalScrollView.post(up);
    }

    /**
     * One finger swiping across the preview by more than the system touch slop moves the strip one
     * slot: rightward goes to the previous mode and leftward to the next, then up is posted to
     * apply it. Two fingers zoom. Returning true takes every event from the camera view.
     */
    private boolean onCameraTouch(View v, MotionEvent ev) {
        int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                handCount = 1;

                downX = ev.getRawX();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // handCount stays 2 until the next first-finger down, so lifting the last finger
                // after a pinch never counts as a swipe.
                handCount = 2;
                oldDoubleDistance = spacing(ev);
                cameraZoomPercent = bindView.cameraView.getZoomPercent();
                break;
            case MotionEvent.ACTION_MOVE:
                // 双指缩放
                if (handCount == 2) {
                    float s = spacing(ev);
                    if (s > 0f) {
                        // Zoom change is the change in finger distance as a fraction of screen
                        // height, added to the zoom at the start of the pinch. Example: spreading
                        // 234 px on a 2340 px screen adds 0.1. spacing returns -1 with other than
                        // two pointers, and s > 0 skips that case.
                        float change = (s - oldDoubleDistance) / ScanUtils.getScreenHeight();
                        bindView.cameraView.setZoomPercent(cameraZoomPercent + change);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Swipes act only while the strip is visible, so single-function and More
                // sub-modes ignore them.
                if (handCount == 1) {
                    if (bindView.horizontalScrollView.getVisibility() == View.VISIBLE) {
                        float moveX = ev.getRawX() - downX;
                        int mTouchSlop = ViewConfiguration.get(App.context).getScaledTouchSlop();
                        if (Math.abs(moveX) > mTouchSlop) {
                            if (moveX > 0) {
                                int scrollX = bindView.horizontalScrollView.getScrollX();
                                bindView.horizontalScrollView.setScrollX(scrollX - itemWidth);
                            } else {
                                int scrollX = bindView.horizontalScrollView.getScrollX();
                                bindView.horizontalScrollView.setScrollX(scrollX + itemWidth);
                            }
                            bindView.horizontalScrollView.post(up);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 多个手指之间的距离
     */
    private float spacing(MotionEvent event) {
        // Euclidean distance between pointer 0 and pointer 1; any other pointer count returns -1,
        // which callers treat as no reading.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
        return -1;
    }

    private void onMultiClick(View v) {
        clickMulti();
    }

    /**
     * A visible tip takes the press in this order: the card tip starts card capture without
     * shooting, the photo tip opens the paperwork screen, the repair tip is closed. Only with none
     * visible is a picture taken.
     */
    private void onTakePicClick(View v) {
        if (bindView.llCardTip.getVisibility() == View.VISIBLE) {
            enterCardCopy();
        } else if (bindView.llPhotoTip.getVisibility() == View.VISIBLE) {
            startPaperWorkActivity();
        } else if (bindView.llRepairTip.getVisibility() == View.VISIBLE) {
            closeRepairTip();
        } else {
            takePicture();
        }
    }

    /**
     * Flash mode 0 goes to 2 and any other mode goes back to 0, with icon and label to match.
     */
    private void onFlashClick(View v) {
        if (bindView.cameraView.getFlash() == 0) {
            bindView.cameraView.setFlash(2);
            bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_open);
            bindView.tvFlash.setText("打开");
        } else {
            bindView.cameraView.setFlash(0);
            bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_close);
            bindView.tvFlash.setText("关闭");
        }
    }

    /**
     * Auto capture is a stored setting; receiverPoints reads it on every point update to decide
     * whether to show the shade and shoot.
     */
    private void onAutoCameraClick(View v) {
        AppSettings.setAutoCamera(!AppSettings.isAutoCamera());
        bindView.ivAutoCamera.setImageResource(AppSettings.isAutoCamera() ? R.drawable.frame_icon_camera_press : R.drawable.frame_icon_camera_default);
    }

    private void onCardTipClick(View v) {

        EventLogger.logEvent("cardscan_user_click_start");

        enterCardCopy();
    }

    /**
     * Card recognition (5) returns to the More row and selects item 0, which changes the type to
     * 4. In any other More sub-mode, shown by the visible description, the strip comes back.
     * Otherwise MainActivity.show is called.
     */
    private void onCloseClick(View v) {
        if (UseType.getType() == 5) {
            bindView.llCardItemContain.setVisibility(View.INVISIBLE);
            bindView.llMoreItemContain.setVisibility(View.VISIBLE);
            clickMoreItem(0);
        } else {
            // 是否是 更多
            if (bindView.tvMoreItemDes.getVisibility() == View.VISIBLE) {
                bindView.horizontalScrollView.setVisibility(View.VISIBLE);
                bindView.tvMoreItemDes.setVisibility(View.INVISIBLE);
                bindView.ivClose.setImageResource(R.drawable.close_btn_camera);
            } else {
                MainActivity.show();
            }
        }
    }

    /**
     * Logs a per-type album event, then opens the image picker with request code 666 unless the
     * photo tip is showing or the type is 10 or 5.
     */
    private void onAlbumClick(View v) {
        if (UseType.getType() == 1) {
            // 用户在"拍照"页点击相册
            EventLogger.logEvent("fileocr_user_click_album");
        } else if (UseType.getType() == 2) {
            // 用户在"拍照表格识别"页点击相册
            EventLogger.logEvent(protoConstants.app_user_click_album2);
        } else if (UseType.getType() == 3) {
            // 用户在"拍照万物识图"页点击相册
            EventLogger.logEvent(protoConstants.app_user_click_album3);
        } else if (UseType.getType() == 5) {
            EventLogger.logEvent(protoConstants.app_user_click_album4);
        } else if (UseType.getType() == 6) {
            EventLogger.logEvent(protoConstants.app_user_click_album5);
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent(protoConstants.app_user_click_album6);
        } else if (UseType.getType() == 7) {
            // 用户在"文件扫描"页点击相册
            EventLogger.logEvent("app_user_click_album7");
        } else if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_user_click_album");
        } else if (UseType.getType() == 104) {
            // 用户在拍照计数点击相册按钮
            EventLogger.logEvent("scancount_user_click_album");
            EventLogger.logEvent("scancount_album_page_show");
        } else if (UseType.getType() == 105) {
            EventLogger.logEvent("area_measure_user_click_album");
            EventLogger.logEvent("area_measure_album_page_show");
        }


        if (bindView.llPhotoTip.getVisibility() == View.VISIBLE) {
            startPaperWorkActivity();
            return;
        }


        // ID photo (10) and card recognition (5) have no album path here.
        int mType = UseType.getType();
        if (mType == 10 || mType == 5) {
            return;
        }

        // muti is false for types 1, 7, 32, 31, 4, 6 and 34 and true for every other type; it is
        // passed to the builder unchanged.
        boolean muti = true;
        if (mType == 1 || mType == 7 || mType == 32 || mType == 31
                || mType == 4 || mType == 6 || mType == 34) {
            muti = false;
        }

        // 证件扫描
        int defaultSelect = 0;
        // Card scan passes a default selection by sub-type: 500001, 500002 and 500005 give 2,
        // 500003 gives 1, 500006 gives 3, and others 0.
        if (mType == 6) {
            int subType = UseType.getSubType();
            if (subType == 500001 || subType == 500002) {
                defaultSelect = 2;
            } else if (subType == 500003) {
                defaultSelect = 1;
            } else if (subType == 500005) {
                defaultSelect = 2;
            } else if (subType == 500006) {
                defaultSelect = 3;
            }
        }

        // Reset on every open so a sample list from an earlier counting session is not shown
        // again; only counting mode (104) sets it to the downloaded sample files.
        ImageSelectorActivity.samplePaths = null;
        if (UseType.getType() == 104) {
            ArrayList<String> scanCountPic = getSampleImg();
            ImageSelectorActivity.samplePaths = scanCountPic;
        }

        // The result returns through onActivityResult with request code 666 and the paths in
        // "select_result".
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(muti)
                .setMaxSelectCount(defaultSelect)
                .canPreview(false)
                .start(CameraActivity.this, 666);
    }

    /**
     * Same scene lookup as initScannerCountSample, but it returns only the sample files already
     * downloaded; any parse or lookup error gives the paths found so far, or an empty list.
     */
    private ArrayList<String> getSampleImg() {
        ArrayList<String> scannerCountSamplePaths = new ArrayList<>();
        try {
            String card = ScanCountManager.INSTANCE.getScanCountData();
            ScanCountTypeResponse gson = ApiClient.instance.fromJson(card, ScanCountTypeResponse.class);
            List<Map<String, Bean>> scences = gson.getScences();
            for (Map<String, Bean> item : scences) {
                for (Map.Entry<String, Bean> entry : item.entrySet()) {
                    Bean bean = entry.getValue();
                    if (bean.getApi().equals(api)) {


                        String s1 = bean.getSample1_url();
                        String s2 = bean.getSample2_url();
                        String s3 = bean.getSample3_url();

                        File s1File = new File(FileStorage.getScannerCountSampleDir(), Md5Util.stringMd5(s1) + ".png");
                        File s2File = new File(FileStorage.getScannerCountSampleDir(), Md5Util.stringMd5(s2) + ".png");
                        File s3File = new File(FileStorage.getScannerCountSampleDir(), Md5Util.stringMd5(s3) + ".png");
                        if (s1File.exists()) {
                            scannerCountSamplePaths.add(s1File.getAbsolutePath());
                        }
                        if (s2File.exists()) {
                            scannerCountSamplePaths.add(s2File.getAbsolutePath());
                        }
                        if (s3File.exists()) {
                            scannerCountSamplePaths.add(s3File.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Throwable t) {

        }
        return scannerCountSamplePaths;
    }

    private void onPicTempClick(View v) {
        clickMulti();
    }

    private void picAnimOnUi(String path) {
        runOnUiThread(() -> picAnim(path));
    }

    /**
     * Plays the capture animation for the image at path. It needs the corner points saved for path
     * and a current preview frame, and returns before setting picAniming if either is missing. The
     * frame is cut to the visible area and shown blurred as the background; the document is cut
     * out by the points and shown full size and as the thumbnail with corner radius one eighth of
     * its width. Then picAnimScale starts.
     */
    private void picAnim(String path) {
        EdgePoint[] lastPoints = ScanUtils.loadPoints(path);
        if (lastPoints == null)
            return;

        Bitmap bitmap = bindView.cameraView.getBitmap();
        if (bitmap == null)
            return;


        // Visible fraction of the camera view above the bottom bar, capped at 1. Example: screen
        // 2340, bar 440 and view 2340 give 1900 / 2340 ≈ 0.81, so the top 81 percent of the frame
        // is kept. saveFile crops the stored photo by the same ratio.
        float bi = 1f * (ScanUtils.getScreenHeight() - bindView.llCameraBottom.getHeight()) / bindView.cameraView.getHeight();
        if (bi > 1f) bi = 1f;

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getHeight() * bi));

        // Set only after both inputs are known good; picAnimEnd clears it, which blocks further
        // captures and the done button until the animation ends.
        picAniming = true;

        bindView.rlAnimContain.setVisibility(View.VISIBLE);
        bindView.ivPicAnim.setVisibility(View.VISIBLE);
        bindView.ivPicAnimBg.setVisibility(View.VISIBLE);
        bindView.ivPicTemp.setVisibility(View.INVISIBLE);
        bindView.tvPicTemp.setVisibility(View.INVISIBLE);

        Bitmap bg = BitmapUtils.blurBitmap(bitmap);
        bindView.ivPicAnimBg.setImageBitmap(bg);
        Bitmap cropped = ScanUtils.cropDocument(bitmap, lastPoints, true);
        if (cropped != null) {
            bindView.ivPicAnim.setImageBitmap(cropped);
            bindView.ivPicTemp.setImageBitmap(BitmapUtils.roundCornersWithBorder(cropped, cropped.getWidth() / 8));
        }
        picAnimScale();
    }

    public void cancelMadeNowAnim() {
        if (makeNowAnim != null) {
            makeNowAnim.cancel();
        }
    }

    /**
     * Cancels any running pulse first, so repeated calls leave one animator; the button scales 1
     * to 1.1 and back each second, forever, until cancelMadeNowAnim.
     */
    public void startMadeNowAnim() {
        cancelMadeNowAnim();
        makeNowAnim = ValueAnimator.ofFloat(1f, 1.1f, 1f).setDuration(1000);
        makeNowAnim.setRepeatCount(ValueAnimator.INFINITE);
        makeNowAnim.setRepeatMode(ValueAnimator.RESTART);
        makeNowAnim.addUpdateListener(animation -> onMadeNowScaleUpdate(animation));
        makeNowAnim.start();
    }

    private void onMadeNowScaleUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        bindView.tvMadeNow.setScaleX(value);
        bindView.tvMadeNow.setScaleY(value);
    }

    /**
     * Grows the cut-out from 0.8 to full size over 500 ms; after it ends and a further 500 ms
     * pause, picAnimEnd shrinks it into the corner thumbnail.
     */
    private void picAnimScale() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.8f, 1f).setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                bindView.ivPicAnim.setScaleX(value);
                bindView.ivPicAnim.setScaleY(value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            private void runPicAnimEnd() {

                picAnimEnd();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Posting to mainHandler keeps picAnimEnd on the main thread.
                ScanUtils.mainHandler.postDelayed(() -> runPicAnimEnd(), 500);
            }
        });
        valueAnimator.start();
    }


    /**
     * Starts four 400 ms animators together on the animation container's layout params. The box
     * shrinks to 30 dp across while keeping its aspect ratio, and its left and top margins move
     * toward the lower right, 70 dp in from the right edge and from the bottom bar. The last
     * animator also ends the animation and moves the card capture steps forward.
     */
    private void picAnimEnd() {
        // Aspect of the container before shrinking; with w = 30 dp at density 3 (90 px) and a 1080
        // x 1900 container, h = 90 / 0.568 ≈ 158 px.
        float scale = 1f * bindView.rlAnimContain.getWidth() / bindView.rlAnimContain.getHeight();

        int screenW = ScanUtils.getScreenWidth();
        int w = ScanUtils.dpToPxInt(30);
        int h = (int) (w / scale);

        int startVY = ScanUtils.getScreenHeight() - bindView.llCameraBottom.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startVY, h).setDuration(400);
        valueAnimator.addUpdateListener(animation -> onAnimHeightUpdate(animation));
        valueAnimator.start();


        valueAnimator = ValueAnimator.ofInt(screenW, w).setDuration(400);


        valueAnimator.addUpdateListener(animation -> onAnimWidthUpdate(animation));
        valueAnimator.start();


        int startVX = 0;
        startVY = 0;
        w = screenW - ScanUtils.dpToPxInt(70);
        h = ScanUtils.getScreenHeight() - bindView.llCameraBottom.getHeight() - ScanUtils.dpToPxInt(70);

        valueAnimator = ValueAnimator.ofInt(startVX, w).setDuration(400);
        valueAnimator.addUpdateListener(animation -> onAnimLeftUpdate(animation));
        valueAnimator.start();

        valueAnimator = ValueAnimator.ofInt(startVY, h).setDuration(400);
        valueAnimator.addUpdateListener(animation -> onAnimTopUpdate(animation));
        // A black overlay covers the screen only while the box moves; its end is also where
        // picAniming is cleared.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                bindView.black.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bindView.black.setVisibility(View.GONE);

                bindView.rlAnimContain.setVisibility(View.GONE);
                picAniming = false;

                // Burst types 7, 1, 31, 32 and 4 keep the shrunken image as a thumbnail: it is
                // placed at the container's final window position with the count badge centred on
                // its top-right corner. The crop screen opens with request code 8888 when the
                // camera crop setting is on.
                if (UseType.getType() == 7 || UseType.getType() == 1
                        || UseType.getType() == 31 || UseType.getType() == 32
                        || UseType.getType() == 4) {
                    bindView.tvPicTemp.setVisibility(View.VISIBLE);
                    bindView.ivPicTemp.setVisibility(View.VISIBLE);

                    // 需根据 rlAnimContain 设置位置

                    int[] location = new int[2];
                    // The window location is read after the animators end, so it is the final
                    // shrunken position.
                    bindView.rlAnimContain.getLocationInWindow(location);


                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bindView.rlAnimContain.getWidth(), bindView.rlAnimContain.getHeight());
                    params.leftMargin = location[0];
                    params.topMargin = location[1];
                    bindView.ivPicTemp.setLayoutParams(params);

                    // 计算 角标
                    params = new RelativeLayout.LayoutParams(ScanUtils.dpToPxInt(14), ScanUtils.dpToPxInt(14));
                    params.leftMargin = location[0] + bindView.rlAnimContain.getWidth() - ScanUtils.dpToPxInt(14) / 2;
                    params.topMargin = location[1] - ScanUtils.dpToPxInt(14) / 2;
                    bindView.tvPicTemp.setLayoutParams(params);


                    if (AppSettings.isCameraCrop()) {
                        startActivityForResult(new Intent(App.context, CameraCropActivity.class), 8888);
                    }
                }


                // Card scan step logic: cardCopyTipMsg holds the current prompt. ID card, bank
                // card and driving licence change to their second-side prompt after the first shot
                // and are done after the second; business licence is done after one shot. The
                // vehicle licence goes main page, secondary page, vehicle photo page and is done
                // on the third shot. Passport only prompts for the next page and never finishes
                // here.
                if (UseType.getType() == 6) {
                    int type = UseType.getSubType();
                    boolean canJump = false;
                    if (type == 500001) {
                        if (!TextUtils.equals(cardCopyTipMsg, "请拍摄国徽面")) {
                            canJump = false;
                            cardCopyTipMsg = "请拍摄国徽面";
                        } else {
                            canJump = true;
                        }

                    } else if (type == 500002) {
                        if (!TextUtils.equals(cardCopyTipMsg, "请拍摄反面")) {
                            canJump = false;
                            cardCopyTipMsg = "请拍摄反面";
                        } else {
                            canJump = true;
                        }
                    } else if (type == 500003) {
                        canJump = true;
                    } else if (type == 500005) {
                        if (!TextUtils.equals(cardCopyTipMsg, "请拍摄副页")) {
                            canJump = false;
                            cardCopyTipMsg = "请拍摄副页";
                        } else {
                            canJump = true;
                        }
                    } else if (type == 500006) {
                        // Example for 500006: enterCardCopy sets the main-page prompt; shot one
                        // moves it to secondary page, shot two to vehicle photo page, and shot
                        // three matches it and opens CardCopyPreviewActivity.
                        if (!TextUtils.equals(cardCopyTipMsg, "请拍摄车辆照片页")) {
                            canJump = false;
                            if (TextUtils.equals(cardCopyTipMsg, "请拍摄主页")) {
                                cardCopyTipMsg = "请拍摄副页";
                            } else if (TextUtils.equals(cardCopyTipMsg, "请拍摄副页")) {
                                cardCopyTipMsg = "请拍摄车辆照片页";
                            }
                        } else {
                            canJump = true;
                        }
                    } else if (type == 500004) {
                        // Passport always asks for the next page; the user finishes with the done
                        // button, which clickMulti handles.
                        cardCopyTipMsg = "请拍摄下一页";
                    }

                    ToastUtils.show(cardCopyTipMsg);

                    // When done, the card preview opens with this sub-type and the camera closes;
                    // otherwise the new prompt is shown and the user shoots again.
                    if (canJump) {
                        Intent intent = new Intent(App.context, CardCopyPreviewActivity.class);
                        intent.putExtra("fromCamera", true);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                    } else {
                        // 护照可连续拍摄多页
                        if (type == 500004) {
                            // Passport pages show the done button with the count of processed
                            // images in the handle folder instead of the album button.
                            bindView.llAlbum.setVisibility(View.GONE);
                            bindView.rlMulti.setVisibility(View.VISIBLE);
                            bindView.rlMulti.post(() -> applyMultiForeground());
                            bindView.tvMultiCount.setText("完成(" + FileStorage.listHandleImages().length + ")");
                        }
                    }
                }
            }

            private void applyMultiForeground() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Drawable drawable = ButtonDrawables.createWhiteRoundPressDrawable(bindView.rlMulti.getWidth(), bindView.rlMulti.getHeight());
                    bindView.rlMulti.setForeground(drawable);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Each update handler writes one layout field and reapplies the params so the container is
     * laid out again on that frame.
     */
    private void onAnimHeightUpdate(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.rlAnimContain.getLayoutParams();
        params.height = height;
        bindView.rlAnimContain.setLayoutParams(params);
    }

    private void onAnimWidthUpdate(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.rlAnimContain.getLayoutParams();
        params.width = width;
        bindView.rlAnimContain.setLayoutParams(params);
    }

    private void onAnimTopUpdate(ValueAnimator animation) {
        int top = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.rlAnimContain.getLayoutParams();
        params.topMargin = top;
        bindView.rlAnimContain.setLayoutParams(params);
    }

    private void onAnimLeftUpdate(ValueAnimator animation) {
        int left = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.rlAnimContain.getLayoutParams();
        params.leftMargin = left;
        bindView.rlAnimContain.setLayoutParams(params);
    }

    /**
     * The done button is ignored during the animation. In card scan a passport opens the card
     * preview, and every card sub-type then closes the camera. Other modes log a confirm event and
     * open PreviewActivity.
     */
    private void clickMulti() {
        if (picAniming) return;

        if (UseType.getType() == 6) {
            if (UseType.getSubType() == 500004) {
                Intent intent = new Intent(App.context, CardCopyPreviewActivity.class);
                intent.putExtra("fromCamera", true);
                intent.putExtra("type", 500004);
                startActivity(intent);
            }
            finish();
        } else {

            if (UseType.getType() == 7) {
                // 用户在"文件扫描"页点击"完成"
                EventLogger.logEvent("filescan_user_click_confirm");
            } else if (UseType.getType() == 1) {
                // 用户在文字识别页点击确定
                EventLogger.logEvent("fileocr_user_click_confirm");
            } else if (UseType.getType() == 30) {
                // 用户在照片修复页点击确定
                EventLogger.logEvent("photorepair_user_click_confirm");
            } else if (UseType.getType() == 31) {
                // 用户在图片转word页点击确定
                EventLogger.logEvent("pic2word_user_click_confirm");
            } else if (UseType.getType() == 4) {
                EventLogger.logEvent("pictrans_user_click_confirm");
            } else if (UseType.getType() == 2) {
                // 用户在表格识别页点击确定
                EventLogger.logEvent("excelocr_user_click_confirm");
            } else if (UseType.getType() == 34) {
                EventLogger.logEvent("paper_user_click_confirm");
            } else if (UseType.getType() == 35) {
                // 用户在动态照片页点击确定
                EventLogger.logEvent("photolive_user_click_confirm");
            } else if (UseType.getType() == 104) {
                // 用户在拍照计数点击完成按钮
                EventLogger.logEvent("scancount_user_click_confirm");
            }
            jumpPreview();
        }
    }

    public void jumpPreview() {
        jumpPreview(false);
    }

    /**
     * isSample tells PreviewActivity that the image came from a counting sample; api is passed
     * through for the scene lookup.
     */
    public void jumpPreview(boolean isSample) {
        Intent intent = new Intent(App.context, PreviewActivity.class);
        intent.putExtra("fromCamera", true);
        intent.putExtra("api", api);
        intent.putExtra("isSample", isSample);
        startActivity(intent);
        finish();
    }

    /**
     * Type and sub-type go into the intent extras.
     */
    public void jumpCrop(String originPath) {
        Intent intent = new Intent(App.context, CropActivity.class);
        intent.putExtra(protoConstants.type_key, UseType.getType());
        intent.putExtra(protoConstants.type_child_key, UseType.getSubType());
        intent.putExtra("originPath", originPath);
        startActivity(intent);
        finish();
    }

    public void jumpCalcAreaPreview(String originPath) {
        Intent intent = new Intent(App.context, CalcAreaPreviewActivity.class);
        intent.putExtra("imgPath", originPath);
        startActivity(intent);
        finish();
    }

    /**
     * Request 8888 is the camera crop screen and 666 the image picker. A crop return keeps the
     * current folder name on the next snap and re-registers for preview points.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 8888) {
            needChangeFolderName = false;
            TextureViewPreview.setActivity(CameraActivity.this);
            if (resultCode == RESULT_OK) {

                File[] srcImages = FileStorage.listSrcImages();
                int count = srcImages == null ? 0 : srcImages.length;

                // Continue the badge from the number of source images after cropping. With zero
                // the album button comes back; otherwise the done button, badge and a rounded
                // thumbnail of the newest image, cut by its saved points, are shown.
                index = count;
                if (count == 0) {
                    bindView.llAlbum.setVisibility(View.VISIBLE);
                    bindView.rlMulti.setVisibility(View.GONE);

                    bindView.tvPicTemp.setVisibility(View.GONE);
                    bindView.ivPicTemp.setVisibility(View.GONE);
                } else {
                    bindView.llAlbum.setVisibility(View.GONE);
                    bindView.rlMulti.setVisibility(View.VISIBLE);
                    bindView.rlMulti.post(() -> refreshMultiForeground());
                    bindView.tvMultiCount.setText("完成(" + count + ")");
                    bindView.tvPicTemp.setText(count + "");
                    // The thumbnail is decoded at screen width before cropping to keep it small.
                    File multiPicFile = FileStorage.getLatestSrcImage();
                    EdgePoint[] lastPoints = ScanUtils.loadPoints(multiPicFile.getAbsolutePath());
                    Bitmap bitmap = BitmapUtils.decodeFileToWidth(multiPicFile.getAbsolutePath(), ScanUtils.getScreenWidth());
                    // 裁剪最新的图片
                    bitmap = ScanUtils.cropDocument(bitmap, lastPoints, true);


                    bindView.ivPicTemp.setImageBitmap(BitmapUtils.roundCornersWithBorder(bitmap, bitmap.getWidth() / 8));
                }
            }
        } else if (requestCode == 666) {


            // A missing intent or an empty list does nothing and no dialog is shown.
            if (data != null) {

                final ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images != null && images.size() > 0) {


                    if (UseType.getType() == 104) {
                        EventLogger.logEvent("scancount_album_click_confirm");
                    } else if (UseType.getType() == 105) {
                        EventLogger.logEvent("area_measure_album_click_confirm");
                    }


                    // These types process every picked image through processSelectedImages; all
                    // others use only the first image through processSelectedImage. Both run as
                    // background tasks under the progress dialog.
                    if (UseType.getType() == 1 || UseType.getType() == 7
                            || UseType.getType() == 32 || UseType.getType() == 31
                            || UseType.getType() == 3 || UseType.getType() == 4
                            || UseType.getType() == 6 || UseType.getType() == 34) {
                        // 显示对话框
                        ProcessDialog.show(CameraActivity.this);
                        // 开始调用处理
                        ThreadUtil.execute(() -> processSelectedImages(images));
                    } else {
                        ProcessDialog.show(CameraActivity.this);
                        ThreadUtil.execute(() -> processSelectedImage(images));
                    }
                }
            }
        }
    }

    /**
     * Runs on a background task with only the first picked image. It re-encodes the image as a
     * JPEG under the next source name, then per type: repair (30) and live photo (35) copy it to
     * the handle folder; tables (2) and counting (104) run handleFile without the filtered output;
     * translation (33) runs full handleFile; area measure (105) and every other type go straight
     * to their screens. Each branch closes the dialog and navigates on the UI thread.
     */
    private void processSelectedImage(ArrayList<String> images) {
        String path = images.get(0);

        File imgFile = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());


        // Decoding at full size into the new file's name gives every picked image the same naming
        // as a camera capture.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        if (BitmapUtils.saveAsJpeg(bitmap, imgFile.getAbsolutePath())) {

            bitmap.recycle();

            if (UseType.getType() == 30) {
                File imgDesFile = new File(FileStorage.getHandleDir(), imgFile.getName());
                FileHelper.copyFile(imgFile, imgDesFile);

                runOnUiThread(() -> jumpRepairAfterProcess());
            } else if (UseType.getType() == 35) {
                File imgDesFile = new File(FileStorage.getHandleDir(), imgFile.getName());

                FileHelper.copyFile(imgFile, imgDesFile);


                runOnUiThread(() -> jumpPicDynamicAfterProcess());
            } else if (UseType.getType() == 2) {
                handleFile(imgFile.getAbsolutePath(), false);


                runOnUiThread(() -> jumpPreviewAfterOcrProcess());
            } else if (UseType.getType() == 33) {
                handleFile(imgFile.getAbsolutePath());

                runOnUiThread(() -> jumpPreviewAfterTransProcess());
            } else if (UseType.getType() == 104) {
                // The original picked path decides whether counting opens in sample mode, because
                // samples are picked from the sample folder.
                handleFile(imgFile.getAbsolutePath(), false);
                String finalPath = path;
                runOnUiThread(() -> jumpPreviewOrSample(finalPath));
            } else if (UseType.getType() == 105) {
                runOnUiThread(() -> jumpCalcAreaAfterProcess(imgFile));
            } else {
                runOnUiThread(() -> jumpCropAfterProcess(imgFile));
            }
        } else {
            ProcessDialog.close();
            ToastUtils.show("相册选择失败 path=" + path);
        }
    }

    /**
     * Processes each picked image in turn on the background task; a failed re-encode shows a toast
     * and moves on to the next image. After the loop one UI-thread step closes the dialog and
     * opens the next screen.
     */
    private void processSelectedImages(ArrayList<String> images) {
        for (String path : images) {
            File imgFile = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());


            Bitmap bitmap = BitmapFactory.decodeFile(path);

            if (BitmapUtils.saveAsJpeg(bitmap, imgFile.getAbsolutePath())) {


                bitmap.recycle();

                if (UseType.getType() == 30) {
                    File imgDesFile = new File(FileStorage.getHandleDir(), imgFile.getName());
                    FileHelper.copyFile(imgFile, imgDesFile);
                } else if (UseType.getType() == 3) {
                    handleFile(imgFile.getAbsolutePath(), false);
                } else {
                    handleFile(imgFile.getAbsolutePath());
                }
            } else {
                String finalPath = path;
                runOnUiThread(() -> ToastUtils.show("相册选择失败 path=" + finalPath));
            }
        }


        // Runs once after all images are written, so the next screen sees every file.
        runOnUiThread(() -> finishProcessAndJump());
    }

    /**
     * Repair, live photo and card scan have their own screens; card scan passes the current
     * sub-type. Everything else goes to PreviewActivity.
     */
    private void finishProcessAndJump() {
        ProcessDialog.close();
        if (UseType.getType() == 30) {
            jumpRepair();
        } else if (UseType.getType() == 35) {
            jumpPicDynamic();
        } else if (UseType.getType() == 6) {
            Intent intent = new Intent(App.context, CardCopyPreviewActivity.class);
            intent.putExtra("fromCamera", true);
            intent.putExtra("type", UseType.getSubType());
            startActivity(intent);
            finish();
        } else {
            // 进入预览页面
            jumpPreview();
        }
    }

    private void jumpCropAfterProcess(File imgFile) {
        ProcessDialog.close();
        jumpCrop(imgFile.getAbsolutePath());
    }

    private void jumpCalcAreaAfterProcess(File imgFile) {
        ProcessDialog.close();
        jumpCalcAreaPreview(imgFile.getAbsolutePath());
    }

    private void jumpPreviewAfterTransProcess() {
        ProcessDialog.close();
        jumpPreview();
    }

    private void jumpPreviewAfterOcrProcess() {
        ProcessDialog.close();
        jumpPreview();
    }

    /**
     * A path under the sample cache folder means the user picked one of the offered samples, so
     * preview opens in sample mode.
     */
    private void jumpPreviewOrSample(String path) {
        ProcessDialog.close();
        if (path.startsWith(FileStorage.getScannerCountSampleDir().getAbsolutePath())) {
            jumpPreview(true);
        } else {
            jumpPreview();
        }
    }

    private void jumpRepairAfterProcess() {
        // 进入preview页面进行修复
        ProcessDialog.close();
        jumpRepair();
    }

    public void jumpRepair() {
        startActivity(new Intent(App.context, RepairPreviewActivity.class));
        finish();
    }

    private void jumpPicDynamicAfterProcess() {
        ProcessDialog.close();
        jumpPicDynamic();
    }

    public void jumpPicDynamic() {
        startActivity(new Intent(App.context, PicDynamicPreviewActivity.class));
        finish();
    }

    /**
     * Builds a new player for the repair tip video and starts it. On the first ready state the
     * countdown starts and the tip is shown; on each end it replays until played three times.
     * Example: playTimes 1 ends and becomes 2, then 3, and after the third end 3 < 3 fails and it
     * stops.
     */
    private void playRepair() {
        releasePlayer();
        canSendMsg = true;
        playTimes = 1;
        exoPlayer = new SimpleExoPlayer.Builder(App.context).build();
        MediaSource mediaSource = new DefaultMediaSourceFactory(App.context)
                .createMediaSource(MediaItem.fromUri(Uri.parse("rawresource:///2131755011")));
        exoPlayer.setMediaSource(mediaSource);

        exoPlayer.prepare();
        bindView.playView.setPlayer(exoPlayer);
        bindView.playView.setUseController(false);

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // canSendMsg is cleared on first use, so later ready states from replays only keep
                // the tip visible and never restart the countdown.
                if (playbackState == Player.STATE_READY) {
                    // Playback is ready to start.
                    if (canSendMsg) {
                        canSendMsg = false;
                        handler.removeMessages(repair_msg_type);
                        handler.sendEmptyMessage(repair_msg_type);
                    }
                    bindView.llRepairTip.setVisibility(View.VISIBLE);
                }
                if (playbackState == Player.STATE_ENDED && playTimes < 3) {
                    playTimes++;
                    exoPlayer.seekTo(0);
                    exoPlayer.play();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                System.out.println("qglog onPlayerError " + error.getMessage());
            }
        });
        exoPlayer.play();
    }

    /**
     * Used both when the countdown runs out and when the repair mode is left: hides the tip,
     * releases the player and drops queued ticks so no stale tick updates the label.
     */
    private void closeRepairTip() {
        bindView.llRepairTip.setVisibility(View.GONE);
        releasePlayer();
        handler.removeMessages(repair_msg_type);
    }

    private void onRepairTipMadeClick(View v) {
        closeRepairTip();
    }

    private void onRepairTipCancelClick(View v) {
        closeRepairTip();
    }

    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    /**
     * No blocking dialog in burst modes, so the user can keep shooting; closeLoading checks the
     * same condition and posts the close to the main handler because savePic calls it from a
     * background task.
     */
    public void showLoading() {
        if (AppKeys.flagP || isCanMulti()) {
            return;
        }
        ProcessDialog.show(CameraActivity.this);
    }

    public void closeLoading() {
        if (!AppKeys.flagP && !isCanMulti()) {
            handler.post(() -> ProcessDialog.close());
        }
    }

    /**
     * Types that keep shooting after each capture; savePic routes them to handleMulti and writes
     * their files asynchronously.
     */
    private boolean isCanMulti() {
        int type = UseType.getType();
        return type == 1 || type == 7 || type == 32
                || type == 31 || type == 4 || type == 34;
    }

    /**
     * Sets the burst flag read by takePicture, savePic and the loading dialog, and logs a burst
     * event for types 1 and 7.
     */
    private void openMulti() {
        AppKeys.flagP = true;
        if (UseType.getType() == 1) {
            EventLogger.logEvent(protoConstants.app_user_choose_mutiplephoto);
        } else if (UseType.getType() == 7) {
            EventLogger.logEvent("app_user_choose_mutiplephoto7");
        }
    }

    /**
     * Same flow as playRepair for the live-photo tip, without replays: the first ready state
     * starts the countdown, and the tip itself was already made visible by up.
     */
    private void playPicDynamic() {
        canSendMsgDynamic = true;
        exoPlayerDynamic = new SimpleExoPlayer.Builder(App.context).build();
        MediaSource mediaSource = new DefaultMediaSourceFactory(App.context)
                .createMediaSource(MediaItem.fromUri(Uri.parse("rawresource:///2131755010")));
        exoPlayerDynamic.setMediaSource(mediaSource);

        exoPlayerDynamic.prepare();
        bindView.playViewPicDynamic.setPlayer(exoPlayerDynamic);
        bindView.playViewPicDynamic.setUseController(false);

        exoPlayerDynamic.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    // Playback is ready to start.
                    if (canSendMsgDynamic) {
                        canSendMsgDynamic = false;
                        handler.removeMessages(dynamic_msg_type);
                        handler.sendEmptyMessage(dynamic_msg_type);
                    }
                }
            }
        });
        exoPlayerDynamic.play();
    }

    /**
     * Hides the live-photo tip, releases its player and drops queued ticks; called on countdown
     * end, on both tip buttons and when leaving mode 35.
     */
    private void closePicDynamicTip() {
        bindView.llPicDynamicTip.setVisibility(View.GONE);
        releasePicDynamicPlayer();

        handler.removeMessages(dynamic_msg_type);
    }

    private void onPicDynamicTipConfirmClick(View v) {
        closePicDynamicTip();
    }

    private void onPicDynamicTipCancelClick(View v) {
        closePicDynamicTip();
    }

    private void releasePicDynamicPlayer() {
        if (exoPlayerDynamic != null) {
            exoPlayerDynamic.release();
        }
    }

    /**
     * Hides the start tip and, in card scan only, sets and shows the first-step prompt for the
     * sub-type; picAnimEnd moves the step forward from this value.
     */
    private void enterCardCopy() {
        bindView.llCardTip.setVisibility(View.INVISIBLE);
        if (UseType.getType() == 6) {
            int type = UseType.getSubType();
            if (type == 500001) {
                cardCopyTipMsg = "请拍摄人像面";
            } else if (type == 500002) {
                cardCopyTipMsg = "请拍摄正面";
            } else if (type == 500003) {
                cardCopyTipMsg = "请拍摄正面";
            } else if (type == 500005) {
                cardCopyTipMsg = "请拍摄主页";
            } else if (type == 500006) {
                cardCopyTipMsg = "请拍摄主页";
            } else if (type == 500004) {
                cardCopyTipMsg = "请拍摄第一页";
            }
            ToastUtils.show(cardCopyTipMsg);
        }
    }

    /**
     * Draws the done button's press foreground at its measured size; the API level check is needed
     * because setForeground on a plain view needs Android M.
     */
    private void applyMultiForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable drawable = ButtonDrawables.createWhiteRoundPressDrawable(bindView.rlMulti.getWidth(), bindView.rlMulti.getHeight());
            bindView.rlMulti.setForeground(drawable);
        }
    }

    private void refreshMultiForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable drawable = ButtonDrawables.createWhiteRoundPressDrawable(bindView.rlMulti.getWidth(), bindView.rlMulti.getHeight());
            bindView.rlMulti.setForeground(drawable);
        }
    }

    /**
     * Takes a corner-search result as an Intent. With auto capture off it only hides the shade. A
     * successful search draws the four corners clockwise as a polygon and shows the holding tip,
     * except in card scan; a failed search shows the searching tip. When the auto extra is set it
     * logs per type and takes a picture, except in table mode (2), which returns first.
     */
    public void receiverPoints(Intent intent) {
        boolean isSearchSucc = intent.getBooleanExtra("isSearchSucc", false);
        boolean auto = intent.getBooleanExtra("auto", false);
        bindView.tvSearchTip.setVisibility(View.GONE);
        if (!AppSettings.isAutoCamera()) {
            bindView.cameraShade.setVisibility(View.GONE);
            bindView.cameraShade.setPoint(null);
            return;
        }
        if (isSearchSucc) {
            // Float coordinates are truncated to int; a missing extra reads as 0.
            int leftTopX = (int) intent.getFloatExtra("leftTopX", 0f);
            int leftTopY = (int) intent.getFloatExtra("leftTopY", 0f);
            int leftBottomX = (int) intent.getFloatExtra("leftBottomX", 0f);
            int leftBottomY = (int) intent.getFloatExtra("leftBottomY", 0f);
            int rightTopX = (int) intent.getFloatExtra("rightTopX", 0f);
            int rightTopY = (int) intent.getFloatExtra("rightTopY", 0f);
            int rightBottomX = (int) intent.getFloatExtra("rightBottomX", 0f);
            int rightBottomY = (int) intent.getFloatExtra("rightBottomY", 0f);
            // 顺时针：左上、右上、右下、左下
            List<Point> points = new ArrayList<>();
            points.add(new Point(leftTopX, leftTopY));
            points.add(new Point(rightTopX, rightTopY));
            points.add(new Point(rightBottomX, rightBottomY));
            points.add(new Point(leftBottomX, leftBottomY));
            bindView.cameraShade.setVisibility(View.VISIBLE);
            bindView.cameraShade.setPoint(points);
            bindView.tvSearchTip.setVisibility(View.VISIBLE);
            if (UseType.getType() == 6) {
                bindView.tvSearchTip.setVisibility(View.GONE);
            } else {
                bindView.tvSearchTip.setText("捕捉中....保持稳定");
            }
        } else {
            bindView.cameraShade.setVisibility(View.GONE);
            bindView.cameraShade.setPoint(null);
            bindView.tvSearchTip.setVisibility(View.VISIBLE);
            bindView.tvSearchTip.setText("正在寻找目标");
        }
        // The auto flag is checked whether or not the search succeeded.
        if (auto) {
            if (UseType.getType() == 7) {
                EventLogger.logEvent("filescan_auto_cam_start");
            } else if (UseType.getType() == 1) {
                EventLogger.logEvent("fileocr_auto_ocr_cam_start");
            } else if (UseType.getType() == 30) {
                EventLogger.logEvent("photorepair_auto_cam_start");
            } else if (UseType.getType() == 31) {
                EventLogger.logEvent("pic2word_auto_cam_start");
            } else if (UseType.getType() == 4) {
                EventLogger.logEvent("pictrans_auto_cam_start");
            } else {
                if (UseType.getType() == 2) {
                    return;
                }
                if (UseType.getType() == 34) {
                    EventLogger.logEvent("paper_auto_ocr_cam_start");
                } else if (UseType.getType() == 35) {
                    EventLogger.logEvent("photolive_auto_cam_start");
                }
            }
            takePicture();
        }
    }

    /**
     * Logs a per-type shutter event, including the text-recognition style value, then shoots and
     * shows the dialog. The event is logged even when picAniming blocks the shot.
     */
    private void takePicture() {
        if (UseType.getType() == 1) {
            if (AppKeys.flagP) {
                // 用户点击“连拍”拍照时
                EventLogger.logEvent(protoConstants.app_user_take_photos2);
            } else {
                // 拍照时
                EventLogger.logEvent(protoConstants.app_user_take_photo1);
            }


            Map<String, Object> params = new HashMap<>();
            if (UseType.getSubType() == 100001) {
                params.put("value", 1);
            } else {
                params.put("value", 2);
            }
            EventLogger.logEventWithParams(protoConstants.app_user_choose_font, params);
        } else if (UseType.getType() == 2) {
            // 用户在"拍照表格识别"页点击“拍照”
            EventLogger.logEvent(protoConstants.app_user_take_photo2);
        } else if (UseType.getType() == 3) {
            // 用户在"拍照万物识图"页点击“拍照”
            EventLogger.logEvent(protoConstants.app_user_take_photo3);
        } else if (UseType.getType() == 5) {
            EventLogger.logEvent(protoConstants.app_user_take_photo4);
        } else if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_user_take_photo");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent(protoConstants.app_user_take_photo6);
        } else if (UseType.getType() == 7) {
            // 用户在"文件扫描"页点击"拍照"
            if (AppKeys.flagP) {
                EventLogger.logEvent("app_user_take_photos7");
            } else {
                EventLogger.logEvent("app_user_take_photo7");
            }
        } else if (UseType.getType() == 104) {
            // 用户在拍照计数页点击拍照
            EventLogger.logEvent("scancount_user_take_photo");
        } else if (UseType.getType() == 105) {
            EventLogger.logEvent("area_measure_user_take_photo");
        }
        // The bytes arrive later in the CameraView callback, which calls savePic on a background
        // task.
        if (picAniming) return;
        bindView.cameraView.takePicture();
        showLoading();
    }

    private void handleCardCopy(String path) {
        picAnimOnUi(path);
    }

    private void handleMulti(String path) {
        runOnUiThread(() -> onMultiPicTaken(path));
    }

    private void handleFile(String path) {
        handleFile(path, true);
    }

    /**
     * Runs on the UI thread for each burst capture: replaces the album button with the done
     * button, plays the capture animation and raises the badge count.
     */
    private void onMultiPicTaken(String path) {
        bindView.llAlbum.setVisibility(View.GONE);
        picAnim(path);
        bindView.rlMulti.setVisibility(View.VISIBLE);
        bindView.rlMulti.post(() -> applyMultiForeground());
        // Example: starting from 0 after a fresh screen, three captures show 3 in both the done
        // button and the badge.
        index++;

        bindView.tvMultiCount.setText("完成(" + index + ")");
        bindView.tvPicTemp.setText(index + "");
    }

    /**
     * Cuts the document out of the source image at path and writes the handle and filter files
     * named after it. Without saved corners it detects them on a quarter-size copy; with none
     * usable it saves the whole-image square instead. When needBackgroundResult is false it stops
     * after the handle copy; otherwise it writes a filtered copy with a marker naming the filter,
     * and the first time also one preview per filter.
     */
    private void handleFile(String path, boolean needBackgroundResult) {
        EdgePoint[] points = ScanUtils.loadPoints(path);
        // Corner points may already be saved from the live preview by savePic; detection runs only
        // when none were stored.
        if (points == null) {
            Bitmap originBitmap = BitmapFactory.decodeFile(path);
            if (originBitmap == null) return;
            int w = originBitmap.getWidth() / 4;
            int h = originBitmap.getHeight() / 4;
            Bitmap previewBitmap = Bitmap.createScaledBitmap(originBitmap, w, h, true);
            originBitmap.recycle();
            EdgePoint[] findEdge = DocumentCornerDetector.detectCorners(previewBitmap);
            // The flag stays true only when every detected corner has non-negative coordinates;
            // only then are the points saved and reloaded in stored form.
            boolean findInvalid = true;
            for (EdgePoint point : findEdge) {
                if (point.x < 0 || point.y < 0) findInvalid = false;
            }
            if (findInvalid) {
                ScanUtils.savePoints(path, findEdge);
                points = ScanUtils.loadPoints(path);
            }
        }

        Bitmap smallBitmap = null;
        // Fallback corners (0,0), (1,0), (1,1), (0,1) are saved so later screens find points for
        // this file.
        if (points == null) {
            points = new EdgePoint[]{
                    new EdgePoint(0, 0), new EdgePoint(1, 0),
                    new EdgePoint(1, 1), new EdgePoint(0, 1)
            };
            // 全屏裁剪
            ScanUtils.savePoints(path, points);
        }
        // Recognition (3) keeps the whole decoded image with no crop.
        if (UseType.getType() == 3) {
            Bitmap origin = BitmapFactory.decodeFile(path);
            smallBitmap = origin;
        } else if (UseType.getType() == 6) {
            // Card sub-types 500001 and 500002 are cropped to ratio 1.5715 with corner ratio
            // 0.0589, 500005 and 500006 to 1.4666 with 0.0666; business licence and passport use
            // the normal crop.
            int type = UseType.getSubType();

            float rpercent = 0f;
            if (type == 500001) {
                rpercent = 0.0589f;
                Bitmap origin = ScanUtils.cropDocumentFileByRatio(path, points, 1.5715f);
                smallBitmap = BitmapUtils.roundCornersByRatio(origin, rpercent);
            } else if (type == 500002) {
                rpercent = 0.0589f;
                Bitmap origin = ScanUtils.cropDocumentFileByRatio(path, points, 1.5715f);
                smallBitmap = BitmapUtils.roundCornersByRatio(origin, rpercent);
            } else if (type == 500005) {
                rpercent = 0.0666f;
                Bitmap origin = ScanUtils.cropDocumentFileByRatio(path, points, 1.4666f);
                smallBitmap = BitmapUtils.roundCornersByRatio(origin, rpercent);
            } else if (type == 500006) {
                rpercent = 0.0666f;
                Bitmap origin = ScanUtils.cropDocumentFileByRatio(path, points, 1.4666f);
                smallBitmap = BitmapUtils.roundCornersByRatio(origin, rpercent);
            } else {
                smallBitmap = ScanUtils.cropDocumentFromFile(path, points, true);
            }
        } else {
            smallBitmap = ScanUtils.cropDocumentFromFile(path, points, true);
        }

        if (smallBitmap == null) {
            return;
        }
        // Handle and filter files keep the source file name, so every later step can find an
        // image's versions from its name.
        String fileName = new File(path).getName();
        String dstCopyPath = new File(FileStorage.getHandleDir(), fileName).getAbsolutePath();


        BitmapUtils.saveAsJpeg(smallBitmap, dstCopyPath);

        // Tables and recognition write a filter marker with filter 0 and an unfiltered copy into
        // the filter folder, because they call this with needBackgroundResult false and would
        // otherwise have no filter output.
        if (UseType.getType() == 2 || UseType.getType() == 3) {
            FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), "filter_" + fileName + "_0_0"));
            BitmapUtils.saveAsJpeg(smallBitmap, new File(FileStorage.getHandleFilterDir(), fileName).getAbsolutePath());
        }
        File dstFile = new File(FileStorage.getHandleFilterDir(), fileName);
        String dstFilePath = dstFile.getAbsolutePath();
        // Counting also gets an unfiltered copy in the filter folder.
        if (UseType.getType() == 104) {
            FileHelper.copyFile(new File(dstCopyPath), new File(dstFilePath));
        }

        // Repair, live photo, tables, recognition, counting and the table album path stop here,
        // with only the handle copy and the extras above.
        if (!needBackgroundResult) return;

        // A 60 dp square thumbnail is the source for the filter previews.
        Bitmap originBitmap = Bitmap.createScaledBitmap(smallBitmap, ScanUtils.dpToPxInt(60), ScanUtils.dpToPxInt(60), true);

        boolean isNeedClean = false;
        if (UseType.getType() == 6 || UseType.getType() == 34) {
            isNeedClean = true;
        }


        // The filter key starts at 0, becomes 2 for card scan and paper mode, and becomes 3 for
        // file scan, text recognition, Word and paper. Paper (34) is in both groups and ends with
        // 3, so it is enhanced rather than cleaned.
        String filterType = "0";
        if (isNeedClean) {
            filterType = "2";
        }
        if (UseType.getType() == 7 || UseType.getType() == 1
                || UseType.getType() == 31 || UseType.getType() == 34) {
            filterType = "3";
        }


        // Zero-byte marker named filter_, the file name, the filter key and 0; it records which
        // filter the filtered copy has.
        FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), "filter_" + fileName + "_" + filterType + "_0"));

        if (filterType.equals("2")) {
            smallBitmap = ImageFilter.cleanImage(smallBitmap);
        } else if (filterType.equals("3")) {
            // 增强
            smallBitmap = ImageFilter.enhanceImage(smallBitmap);
        }
        BitmapUtils.saveAsJpeg(smallBitmap, new File(FileStorage.getHandleFilterDir(), fileName).getAbsolutePath());

        // 生成候选项目
        File itemFile = new File(FileStorage.getHandleFilterItemDir(), "item");
        // The preview set is made only when the "item" marker is missing, so it comes from the
        // first image processed while that marker stays.
        if (!itemFile.exists()) {
            FileHelper.createEmptyFile(itemFile);

            // Each configured filter key gets one JPEG named key.jpeg; keys 1 and 5 both use
            // sepia.
            List<FilterPrefs.FilterType> filterTypes = FilterPrefs.getFilterTypes();
            Bitmap undoBitmap = null;
            for (int i = 0; i < filterTypes.size(); i++) {
                FilterPrefs.FilterType f = filterTypes.get(i);
                String key = f.key;

                if (key.equals("0")) {
                    undoBitmap = originBitmap;
                } else if (key.equals("1")) {
                    undoBitmap = ImageFilter.toSepia(originBitmap);
                } else if (key.equals("2")) {
                    undoBitmap = ImageFilter.cleanImage(originBitmap);
                } else if (key.equals("3")) {
                    undoBitmap = ImageFilter.enhanceImage(originBitmap);
                } else if (key.equals("4")) {
                    undoBitmap = ImageFilter.invertColors(originBitmap);
                } else if (key.equals("5")) {
                    undoBitmap = ImageFilter.toSepia(originBitmap);
                }
                BitmapUtils.saveAsJpeg(undoBitmap, new File(FileStorage.getHandleFilterItemDir(), key + ".jpeg").getAbsolutePath());
            }
        }
    }

    private void savePicInBackground(byte[] data) {
        savePic(data);
    }

    public void savePic(byte[] data) {
        savePic(data, false);
    }

    /**
     * Called on a background task for camera shots, and on the UI thread for sample taps. It
     * reserves the next source name, stores the last live corner points for it and clears them so
     * the next shot cannot reuse them. Burst modes and card scan write the file on another task
     * and go to the animation; the rest write it first, then open their screen.
     */
    public void savePic(byte[] data, boolean isSample) {
        File imgFile = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());
        String originPath = imgFile.getAbsolutePath();

        // Points are saved before the file write is sent off, so picAnim can load them for the
        // animation even while the JPEG is still being written.
        ScanUtils.savePoints(originPath, TextureViewPreview.getLastPoint);
        TextureViewPreview.getLastPoint = null;
        TextureViewPreview.clearPoint();


        // Asynchronous writes let the animation start right away; single-shot modes write
        // synchronously because the next screen reads the file as soon as it opens.
        if (AppKeys.flagP || isCanMulti() || UseType.getType() == 6) {
            ThreadUtil.execute(() -> saveFileAsync(data, originPath));
        } else {
            saveFile(data, originPath);
        }

        // Closing before routing lets single-shot modes drop the dialog just before they leave;
        // burst modes never showed one.
        closeLoading();
        // The burst check comes before the card check, so card scan with the burst flag set would
        // take the burst path.
        if (AppKeys.flagP || isCanMulti()) {
            handleMulti(originPath);
        } else if (UseType.getType() == 6) {
            handleCardCopy(originPath);
        } else {
            if (UseType.getType() == 2 || UseType.getType() == 33 || UseType.getType() == 3) {
                jumpPreview();
            } else if (UseType.getType() == 30) {
                jumpRepair();
            } else if (UseType.getType() == 35) {
                jumpPicDynamic();
            } else if (UseType.getType() == 105) {
                jumpCalcAreaPreview(originPath);
            } else if (UseType.getType() == 104) {
                jumpPreview(isSample);
            } else {
                jumpCrop(originPath);
            }
        }
    }

    private void saveFileAsync(byte[] data, String originPath) {
        saveFile(data, originPath);
    }

    /**
     * Decodes the shot, turns it upright, keeps only the part visible above the bottom bar, saves
     * it as the source JPEG and frees the bitmap. Types in the list then run handleFile: repair,
     * live photo, tables, recognition and counting only write the handle copy, the rest also
     * produce filtered output. Finally ApiService gets the time and the file. A shot that does not
     * decode returns before anything is written.
     */
    private void saveFile(byte[] data, String originPath) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) return;
        // needsOrientationFix rotates right; otherwise isFeatureDisabled rotates left; if neither
        // applies the bitmap is kept as is.
        if (ScanUtils.needsOrientationFix(data)) {
            bitmap = ScanUtils.rotateBitmapRight(bitmap);
        } else if (ScanUtils.isFeatureDisabled()) {
            bitmap = ScanUtils.rotateBitmapLeft(bitmap);
        }
        // Same visible-area ratio as picAnim, so the stored photo matches what the animation
        // showed. Example: a 3000 x 4000 shot with ratio 0.81 keeps the top 3240 rows.
        float bi = 1f * (ScanUtils.getScreenHeight() - bindView.llCameraBottom.getHeight()) / bindView.cameraView.getHeight();
        if (bi > 1f) bi = 1f;
        // 有效区域进行拍照
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getHeight() * bi));

        BitmapUtils.saveAsJpeg(bitmap, originPath);
        bitmap.recycle();

        // Types 105 and any other type outside this list are saved without handleFile; area
        // measure gets the raw source path from savePic.
        if (UseType.getType() == 1 || UseType.getType() == 7
                || UseType.getType() == 32
                || UseType.getType() == 31
                || UseType.getType() == 6
                || UseType.getType() == 30
                || UseType.getType() == 35
                || UseType.getType() == 4
                || UseType.getType() == 33
                || UseType.getType() == 2
                || UseType.getType() == 34
                || UseType.getType() == 3
                || UseType.getType() == 104) {

            // These types consume the handle copy directly and skip the filtered copy and filter
            // previews.
            if (UseType.getType() == 30
                    || UseType.getType() == 35
                    || UseType.getType() == 2
                    || UseType.getType() == 3
                    || UseType.getType() == 104) {
                handleFile(originPath, false);
            } else {
                handleFile(originPath);
            }
        }


        // Every saved source image is passed to ApiService with the time of the handoff, whatever
        // the type.
        ApiService.lastFileTime = System.currentTimeMillis();
        ApiService.handleFileSelected(new File(originPath));
    }

    /**
     * Item data for the button rows: the three-value form (title, icon, pressed icon) serves the
     * card and More rows, the four-value form (title, icon, size label, preview image) the
     * ID-photo sizes. Fields a constructor does not set stay 0 or null.
     */
    public static class CameraItem {
        public int iconRes;
        public int pressedIconRes;
        public int imageRes;
        public String title;
        public String subtitle;

        public CameraItem(String title, int iconRes, int pressedIconRes) {
            this.iconRes = iconRes;
            this.title = title;
            this.pressedIconRes = pressedIconRes;
        }

        public CameraItem(String title, int iconRes, String subtitle, int imageRes) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
            this.imageRes = imageRes;
        }
    }
}
