/*
 * Runs the edit screen for a cut-out ID photo: it takes a preview path, foreground and alpha paths
 * and a height-to-width scale from the intent, then offers four panels for beauty sliders, makeup,
 * a clothing overlay and background color. A preview re-render blends the foreground and alpha
 * over currBgColor with ImageBlender, saves a temp JPEG and sends it with the slider fractions and
 * danZhuagnEffectName to RepairTaskRunner.beautify, whose result path replaces the preview.
 * Because these fields are shared, each change re-applies every setting. Next snapshots the
 * container with the dragged overlay, checks today's usage for non-VIP users and opens the result
 * page.
 */
package com.obmeren.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPaperworkEditBinding;
import com.obmeren.gr.master.databinding.ItemDanzhuangBinding;
import com.obmeren.gr.master.databinding.ItemPaperColorBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.obmeren.ui.dialog.PaperGuideDialog;
import com.obmeren.ui.dialog.PaperGuideHeadDialog;
import com.obmeren.ui.dialog.ProcessDialog;

import com.bumptech.glide.Glide;
import app.api.ApiService;
import app.api.RepairTaskRunner;
import app.prefs.FreeUsePrefs;
import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.util.ImageBlender;
import app.util.ScanUtils;
import app.util.FileStorage;
import app.util.EventLogger;
import app.util.BitmapUtils;
import app.util.EventTracker;
import app.util.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Edit page for paperwork photos: beauty, makeup, clothing and background color.
 */
public class PaperWorkEditActivity extends BaseActivity {

    /**
     * Text colors for the four top-level tabs: funcSelectColor marks the tab passed to clickFunc,
     * funcDefaultColor the others.
     */
    private static final int funcSelectColor = Color.parseColor("#2F2F2F");
    private static final int funcDefaultColor = Color.parseColor("#BCC0CA");
    /**
     * Top-level panel ids compared in clickFunc; funcMeiYan, funcDanZhuang, funcFuZhuang and
     * funcBg are 1, 2, 3 and 4 and must stay distinct, since each panel's visibility is chosen by
     * equality with one of them.
     */
    private static final int funcBg = 4;
    private static final int funcMeiYan = 1;
    /**
     * Icon-label colors for the beauty sub-menu, applied in clickBeauty.
     */
    private static final int beautySelectColor = Color.parseColor("#6095F7");
    private static final int beautyDefaultColor = Color.parseColor("#2F2F2F");
    /**
     * Beauty sub-menu ids held in beautyCurrType; beautyReset has the same value, 1, as the
     * initial beautyCurrType.
     */
    private static final int beautyReset = 1;
    private static final int beautySmooth = 2;
    private static final int beautyWhite = 3;
    private static final int beautySharp = 4;
    /**
     * Colors for the three background-group tabs, applied in clickColor(int).
     */
    private static final int colorSelect = Color.parseColor("#6095F7");
    private static final int colorDefault = Color.parseColor("#2F2F2F");
    /**
     * Background group ids compared in clickColor and initColor; any value other than color1 and
     * color2 falls through to the third palette.
     */
    private static final int color1 = 1;
    private static final int color2 = 2;

    /**
     * Clothing category ids for clickFuZhuang(int); any value other than man and woman builds the
     * child list.
     */
    private static final int fuZhuangMan = 1;
    private static final int fuZhuangWoman = 2;
    private static final int fuZhuangChild = 3;
    private static final int color3 = 3;
    private static final int funcDanZhuang = 2;
    private static final int funcFuZhuang = 3;

    /**
     * Created in layout() and used by every other method, so layout() must run before any of them.
     */
    private ActivityPaperworkEditBinding binding;

    /**
     * Path of the image currently shown in ivImg; read once in initView and later replaced by the
     * temp file of a background-color tap or by the beautify result.
     */
    private String imgPath;
    /**
     * True while imgPath is a beautify result, so Next exports the preview without beautifying
     * it a second time.
     */
    private boolean previewBeautified;
    /**
     * Cut-out foreground and its alpha mask; both files are decoded again on every background tap
     * and every preview re-render, and this class never writes to them.
     */
    private String foregroundPath;
    private String alphaPath;
    /**
     * Height-to-width ratio of the image container: initView divides the available height by it,
     * so 1.5 makes the container two-thirds as wide as it is tall.
     */
    private float scale = 1f;

    /**
     * Hex background color used in every blend; starts white to match the white bg view set in
     * initView.
     */
    private String currBgColor = "#FFFFFF";
    /**
     * Slider values from 0 to 100, defaulting to 30; handleImpl divides them by 100, so 30 is sent
     * as 0.3.
     */
    private int smoothPercent = 30;
    private int whitePercent = 30;
    private int sharpPercent = 30;
    /**
     * Beauty sub-menu whose slider is shown; setPointProgress writes into smoothPercent or
     * whitePercent for those types and into sharpPercent for any other value.
     */
    private int beautyCurrType = 1;

    /**
     * Makeup tag passed to beautify; empty means no makeup, and clickDanZhuang clears it before
     * every selection.
     */
    private String danZhuagnEffectName = "";
    /**
     * Scales committed at ACTION_UP; a pinch multiplies the live finger-distance ratio by these,
     * so successive pinches accumulate.
     */
    private float fuZhuangScale = 1f;
    private float imgScale = 1f;

    @Override
    public View layout() {
        binding = ActivityPaperworkEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initParams() {
        super.initParams();

        // Extras from the caller; initView decodes imgPath and sizes the container from scale, so
        // this must run before it.
        imgPath = getIntent().getStringExtra("resultPath");
        foregroundPath = getIntent().getStringExtra("foregroundPath");
        alphaPath = getIntent().getStringExtra("alphaPath");
        // Defaults to 1, which makes the image container square.
        scale = getIntent().getFloatExtra("scale", 1f);
    }

    @Override
    public void initView() {
        super.initView();

        EventLogger.logEvent("profile_photo_edit_page_show");

        // Opens the beauty panel first; this also hides the tip if it is showing and hides the
        // percent bar.
        clickFunc(funcMeiYan);

        binding.bg.setBackgroundColor(Color.WHITE);
        currBgColor = "#FFFFFF";

        // Space left for the photo is the screen height minus 90 + 40 + 150 + 70 = 350 dp. On a
        // 2000 px screen at 3 px per dp that is 2000 − 1050 = 950 px tall, and with scale 1.4 the
        // width is (int)(950 / 1.4) = 678 px.
        int height = ScanUtils.getScreenHeight() - ScanUtils.dpToPxInt(90) - ScanUtils.dpToPxInt(40) - ScanUtils.dpToPxInt(150) - ScanUtils.dpToPxInt(70);
        int width = (int) (height / scale);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlImgContain.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        binding.rlImgContain.setLayoutParams(layoutParams);

        // The preview comes from imgPath; if it cannot be decoded the page finishes instead of
        // showing an empty image.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            finish();
        } else {
            binding.ivImg.setImageBitmap(bitmap);
        }

        // The head guide appears only until AppSettings reports it seen, and is posted 1200 ms
        // later on the main handler rather than shown at once.
        if (!AppSettings.isPaperGuideHead()) {
            ScanUtils.mainHandler.postDelayed(
                    () -> showGuideDialog(),
                    1200);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        binding.tvBeauty.setOnClickListener(v -> clickFunc(funcMeiYan));
        binding.tvDanZhuang.setOnClickListener(v -> clickFunc(funcDanZhuang));
        binding.tvFuZhuang.setOnClickListener(v -> clickFunc(funcFuZhuang));
        binding.tvBg.setOnClickListener(v -> clickFunc(funcBg));

        binding.llBeautyReset.setOnClickListener(v -> clickBeauty(beautyReset));
        binding.llBeautySmooth.setOnClickListener(v -> clickBeauty(beautySmooth));
        binding.llBeautyWhite.setOnClickListener(v -> clickBeauty(beautyWhite));
        binding.llBeautySharp.setOnClickListener(v -> clickBeauty(beautySharp));

        // Reset passes index -1, which matches no item, and empty names, so no effect is kept and
        // no event is logged.
        binding.llDanZhuangReset.setOnClickListener(v -> clickDanZhuang(true, -1, "", ""));
        // The slider track takes raw touches; percentTouch returns true so it keeps getting the
        // move and up events of the gesture.
        binding.rlTouch.setOnTouchListener((v, event) -> percentTouch(event));

        // Consumes clicks so they do not reach the views below the panel
        binding.llFuZhuangDetail.setOnClickListener(v -> {
        });
        binding.rlFuZhuangMan.setOnClickListener(v -> clickFuZhuang(fuZhuangMan));
        binding.rlFuZhuangWoman.setOnClickListener(v -> clickFuZhuang(fuZhuangWoman));
        binding.rlFuZhuangChild.setOnClickListener(v -> clickFuZhuang(fuZhuangChild));
        // Reset with index -1 clears every clothing marker and hides the overlay.
        binding.llFuZhuangReset.setOnClickListener(v -> clickFuZhuang(true, -1, -1, ""));
        // Close and confirm both only hide the detail panel; the chosen overlay stays on the photo
        // either way, and hiding the panel is what lets handleImg(true) proceed.
        binding.ivFuZhuangClose.setOnClickListener(v -> binding.llFuZhuangDetail.setVisibility(View.GONE));
        binding.ivFuZhuangConfirm.setOnClickListener(v -> binding.llFuZhuangDetail.setVisibility(View.GONE));
        binding.tvColor1.setOnClickListener(v -> clickColor(color1));
        binding.tvColor2.setOnClickListener(v -> clickColor(color2));
        binding.tvColor3.setOnClickListener(v -> clickColor(color3));
        // Background reset only changes markers: it shows the reset marker and clears the swatch
        // markers, leaving currBgColor and the preview as they are.
        binding.ivBgReset.setOnClickListener(v -> clickColor(true, -1));
        // Touches on the container move or scale the overlay or the photo through imgTouch.
        binding.rlImgContain.setOnTouchListener((v, event) -> imgTouch(event));

        // Next exports the result instead of re-rendering the preview.
        binding.tvNext.setOnClickListener(v -> handleImg(true));
    }

    private void showGuideDialog() {
        new PaperGuideHeadDialog().show(getSupportFragmentManager(), "");
    }

    /**
     * 切换一级菜单
     *
     * @param func 一级菜单标识
     */
    private void clickFunc(int func) {
        // Any panel switch dismisses the slider tip for good by marking it seen.
        if (binding.ivTip.getVisibility() == View.VISIBLE) {
            AppSettings.markBeautyTip();
            binding.ivTip.setVisibility(View.GONE);
        }

        // One panel and one highlighted tab follow from func; an id outside 1 to 4 hides all four
        // panels.
        binding.llBeautyFunc.setVisibility(func == funcMeiYan ? View.VISIBLE : View.GONE);
        binding.llDanZhuangFunc.setVisibility(func == funcDanZhuang ? View.VISIBLE : View.GONE);
        binding.llFuZhuangFunc.setVisibility(func == funcFuZhuang ? View.VISIBLE : View.GONE);
        binding.llBgFunc.setVisibility(func == funcBg ? View.VISIBLE : View.GONE);

        binding.tvBeauty.setTextColor(func == funcMeiYan ? funcSelectColor : funcDefaultColor);
        binding.tvDanZhuang.setTextColor(func == funcDanZhuang ? funcSelectColor : funcDefaultColor);
        binding.tvFuZhuang.setTextColor(func == funcFuZhuang ? funcSelectColor : funcDefaultColor);
        binding.tvBg.setTextColor(func == funcBg ? funcSelectColor : funcDefaultColor);

        // The percent bar belongs to the beauty panel, so it is hidden on every switch, including
        // back to beauty, until a beauty type is tapped.
        binding.rlPercent.setVisibility(View.GONE);

        // Makeup items are built lazily, once: the child count is zero only before the first
        // build. Choosing the background tab always rebuilds group one, so its selection markers
        // start cleared.
        if (func == funcDanZhuang && binding.llDanZhuangDetail.getChildCount() == 0) {
            initDanZhuang();
        } else if (func == funcBg) {
            clickColor(color1);
        }
    }

    /**
     * 切换美化子菜单
     *
     * @param type 美化子菜单标识
     */
    private void clickBeauty(int type) {
        // Recorded first because setPointProgress, reached through showPercent, uses it to pick
        // which value to store.
        beautyCurrType = type;
        binding.llFuZhuangDetail.setVisibility(View.GONE);

        binding.ivBeautyReset.setImageResource(type == beautyReset ? R.drawable.reset_icon_beauty_press : R.drawable.reset_icon_beauty);
        binding.ivBeautySmooth.setImageResource(type == beautySmooth ? R.drawable.smooth_icon_beauty_press : R.drawable.smooth_icon_beauty);
        binding.ivBeautyWhite.setImageResource(type == beautyWhite ? R.drawable.white_icon_beauty_press : R.drawable.white_icon_beauty);
        binding.ivBeautySharp.setImageResource(type == beautySharp ? R.drawable.sharpen_icon_beauty_press : R.drawable.sharpen_icon_beauty);

        binding.tvBeautyReset.setTextColor(type == beautyReset ? beautySelectColor : beautyDefaultColor);
        binding.tvBeautySmooth.setTextColor(type == beautySmooth ? beautySelectColor : beautyDefaultColor);
        binding.tvBeautyWhite.setTextColor(type == beautyWhite ? beautySelectColor : beautyDefaultColor);
        binding.tvBeautySharp.setTextColor(type == beautySharp ? beautySelectColor : beautyDefaultColor);

        // Reset restores all three sliders to 30 and re-renders the preview with those values plus
        // the current makeup and background.
        if (type == beautyReset) {
            binding.rlPercent.setVisibility(View.GONE);
            smoothPercent = whitePercent = sharpPercent = 30;
            handleImg();
        } else {
            EventLogger.logEvent("profile_user_choose_beautify");
            // showPercent needs the track width; while rlPercent is GONE the track may not be laid
            // out yet, so the work waits for a layout pass with a non-zero width, and the listener
            // removes itself after firing once.
            if (binding.rlTouch.getWidth() > 0) {
                showPercent(type);
            } else {
                binding.rlTouch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (binding.rlTouch.getWidth() > 0) {
                            binding.rlTouch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            showPercent(type);
                        }
                    }
                });
            }
            // Making the bar visible lets the track be laid out, after which the listener above
            // can run.
            binding.rlPercent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the knob to x clamped to [0, track width − knob width], stretches the progress bar to
     * x and stores x as a 0–100 percent for the current beauty type. With a 600 px track and a 40
     * px knob, maxX is 560; x = 280 gives 50, shown as "50", and x = 28 gives 5, shown as "05".
     */
    private void setPointProgress(float x) {
        if (x < 0) {
            x = 0;
        }
        float maxX = binding.rlTouch.getWidth() - binding.point.getWidth();
        if (x > maxX) {
            x = maxX;
        }
        binding.point.setX(x);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.progress.getLayoutParams();
        layoutParams.width = (int) x;
        binding.progress.setLayoutParams(layoutParams);

        // Rounded to the nearest percent, so a knob placed by showPercent gives back its stored
        // value; values 0 to 9 get a leading zero so the label always has two digits.
        int percent = Math.round(x / maxX * 100);
        if (percent > 9) {
            binding.tvPercent.setText(percent + "");
        } else {
            binding.tvPercent.setText("0" + percent);
        }

        if (beautyCurrType == beautySmooth) {
            smoothPercent = percent;
        } else if (beautyCurrType == beautyWhite) {
            whitePercent = percent;
        } else {
            sharpPercent = percent;
        }
    }

    /**
     * Places the knob for the stored percent of the given type, then, while the tip has not been
     * marked seen, shows ivTip 40 dp above the track's top in window coordinates. The knob
     * position uses the track width minus the knob width, the same span setPointProgress divides
     * by, so the stored value is kept: 30 on a 600 px track with a 40 px knob gives x = 168 and a
     * stored 30.
     */
    private void showPercent(int type) {
        if (type == beautySmooth) {
            setPointProgress((binding.rlTouch.getWidth() - binding.point.getWidth()) * smoothPercent / 100f);
        } else if (type == beautyWhite) {
            setPointProgress((binding.rlTouch.getWidth() - binding.point.getWidth()) * whitePercent / 100f);
        } else {
            setPointProgress((binding.rlTouch.getWidth() - binding.point.getWidth()) * sharpPercent / 100f);
        }

        if (!AppSettings.isBeautyTip()) {
            int[] location = new int[2];
            binding.rlTouch.getLocationInWindow(location);

            binding.ivTip.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivTip.getLayoutParams();
            layoutParams.topMargin = location[1] - ScanUtils.dpToPxInt(40);
            binding.ivTip.setLayoutParams(layoutParams);
        }
    }

    /**
     * 切换淡妆
     *
     * @param reset         是否是重置操作
     * @param index         点击的类型
     * @param effectName    service传参
     * @param eventEffectName 埋点的内容
     */
    private void clickDanZhuang(boolean reset, int index, String effectName, String eventEffectName) {
        // The effect name is cleared before the loop and set only for a non-reset tap whose index
        // matches an item, so reset or an out-of-range index leaves no makeup.
        binding.ivDanZhuangResetSelect.setVisibility(reset ? View.VISIBLE : View.GONE);
        danZhuagnEffectName = "";

        int childCount = binding.llDanZhuangDetail.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View select = binding.llDanZhuangDetail.getChildAt(i).findViewById(R.id.ivSelect);
            if (i == index && !reset) {
                select.setVisibility(View.VISIBLE);
                select.setBackgroundResource(R.drawable.papaer_edit_select_bg);
                danZhuagnEffectName = effectName;
            } else {
                select.setVisibility(View.GONE);
                select.setBackground(null);
            }
        }

        // Reset passes an empty event name, so only real selections are logged.
        if (!TextUtils.isEmpty(eventEffectName)) {
            Map<String, Object> data = new HashMap<>();
            data.put("value", eventEffectName);
            EventLogger.logEventWithParams("profile_user_choose_makeup", data);
        }

        // Re-renders the preview so the new makeup is applied together with the current sliders
        // and background.
        handleImg();
    }

    /**
     * 切换服装
     *
     * @param type 服装标识
     *             man woman  child
     */
    private void clickFuZhuang(int type) {
        // The clothing guide dialog shows each time a category is opened until AppSettings reports
        // it seen.
        if (!AppSettings.isPaperGuide()) {
            new PaperGuideDialog().show(getSupportFragmentManager(), "");
        }

        // The item row is rebuilt from scratch on every category tap, so an earlier selection
        // marker is not restored.
        binding.llFuZhuangDetail.setVisibility(View.VISIBLE);
        binding.llFuZhuangDetailContain.removeAllViews();
        // Each SuitItem pairs a thumbnail and label with the full-size overlay resource used when
        // it is tapped.
        List<SuitItem> datas = new ArrayList<>();
        if (type == fuZhuangMan) {
            binding.tvFuZhuangName.setText("男装");
            datas.add(new SuitItem(R.drawable.man1_img_suit, "男装1", R.drawable.man1_img_suit_b));
            datas.add(new SuitItem(R.drawable.man2_img_suit, "男装2", R.drawable.man2_img_suit_b));
            datas.add(new SuitItem(R.drawable.man3_img_suit, "男装3", R.drawable.man3_img_suit_b));
            datas.add(new SuitItem(R.drawable.man4_img_suit, "男装4", R.drawable.man4_img_suit_b));
            datas.add(new SuitItem(R.drawable.man5_img_suit, "男装5", R.drawable.man5_img_suit_b));
            datas.add(new SuitItem(R.drawable.man6_img_suit, "男装6", R.drawable.man6_img_suit_b));
            datas.add(new SuitItem(R.drawable.man7_img_suit, "男装7", R.drawable.man7_img_suit_b));
            datas.add(new SuitItem(R.drawable.man8_img_suit, "男装8", R.drawable.man8_img_suit_b));
            datas.add(new SuitItem(R.drawable.man9_img_suit, "男装9", R.drawable.man9_img_suit_b));
            datas.add(new SuitItem(R.drawable.man10_img_suit, "男装10", R.drawable.man10_img_suit_b));
        } else if (type == fuZhuangWoman) {
            binding.tvFuZhuangName.setText("女装");
            datas.add(new SuitItem(R.drawable.woman1_img_suit, "女装1", R.drawable.woman1_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman2_img_suit, "女装2", R.drawable.woman2_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman3_img_suit, "女装3", R.drawable.woman3_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman4_img_suit, "女装4", R.drawable.woman4_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman5_img_suit, "女装5", R.drawable.woman5_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman6_img_suit, "女装6", R.drawable.woman6_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman7_img_suit, "女装7", R.drawable.woman7_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman8_img_suit, "女装8", R.drawable.woman8_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman9_img_suit, "女装9", R.drawable.woman9_img_suit_b));
            datas.add(new SuitItem(R.drawable.woman10_img_suit, "女装10", R.drawable.woman10_img_suit_b));
        } else {
            binding.tvFuZhuangName.setText("童装");
            datas.add(new SuitItem(R.drawable.child1_img_suit, "童装1", R.drawable.child1_img_suit_b));
            datas.add(new SuitItem(R.drawable.child2_img_suit, "童装2", R.drawable.child2_img_suit_b));
            datas.add(new SuitItem(R.drawable.child3_img_suit, "童装3", R.drawable.child3_img_suit_b));
            datas.add(new SuitItem(R.drawable.child4_img_suit, "童装4", R.drawable.child4_img_suit_b));
            datas.add(new SuitItem(R.drawable.child5_img_suit, "童装5", R.drawable.child5_img_suit_b));
            datas.add(new SuitItem(R.drawable.child6_img_suit, "童装6", R.drawable.child6_img_suit_b));
            datas.add(new SuitItem(R.drawable.child7_img_suit, "童装7", R.drawable.child7_img_suit_b));
            datas.add(new SuitItem(R.drawable.child8_img_suit, "童装8", R.drawable.child8_img_suit_b));
            datas.add(new SuitItem(R.drawable.child9_img_suit, "童装9", R.drawable.child9_img_suit_b));
            datas.add(new SuitItem(R.drawable.child10_img_suit, "童装10", R.drawable.child10_img_suit_b));
        }

        // Items after the first get a 10 dp left gap; each click passes its index, overlay
        // resource and label.
        for (int i = 0; i < datas.size(); i++) {
            ItemDanzhuangBinding itemDanzhuangBinding = ItemDanzhuangBinding.inflate(getLayoutInflater());
            itemDanzhuangBinding.ivImg.setImageResource(datas.get(i).imageRes);
            itemDanzhuangBinding.tvName.setText(datas.get(i).name);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            if (i != 0) {
                layoutParams.leftMargin = ScanUtils.dpToPxInt(10);
            }
            binding.llFuZhuangDetailContain.addView(itemDanzhuangBinding.getRoot(), layoutParams);

            int finalI = i;
            // finalI is copied so each lambda keeps its own index.
            itemDanzhuangBinding.getRoot().setOnClickListener(v -> clickFuZhuang(false, finalI, datas.get(finalI).selectedImageRes, datas.get(finalI).name));
        }
    }

    /**
     * 点击某一具体服装
     *
     * @param reset             是否是重置
     * @param index             点击的具体服装index
     * @param selectedImageRes  叠加到照片上的服装图片资源
     * @param name              服装名称
     */
    private void clickFuZhuang(boolean reset, int index, int selectedImageRes, String name) {
        // Reset shows its own marker; any item tap hides it.
        binding.ivFuZhuangResetSelect.setVisibility(reset ? View.VISIBLE : View.GONE);

        // Reset passes an empty name, so only item taps are logged.
        if (!TextUtils.isEmpty(name)) {
            Map<String, Object> data = new HashMap<>();
            data.put("value", name);
            EventLogger.logEventWithParams("profile_user_choose_clothes", data);
        }

        int childCount = binding.llFuZhuangDetailContain.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View select = binding.llFuZhuangDetailContain.getChildAt(i).findViewById(R.id.ivSelect);
            if (i == index && !reset) {
                select.setVisibility(View.VISIBLE);
                select.setBackgroundResource(R.drawable.papaer_edit_select_bg);
            } else {
                select.setVisibility(View.GONE);
                select.setBackground(null);
            }
        }

        // INVISIBLE rather than GONE keeps the overlay's place in the layout; imgTouch checks for
        // VISIBLE, so after reset drags and pinches go to the photo instead.
        if (reset) {
            binding.ivFuZhuang.setVisibility(View.INVISIBLE);
        } else {
            binding.ivFuZhuang.setVisibility(View.VISIBLE);
            // The overlay is decoded to ivImg's current width; its position and scale from earlier
            // drags are not changed here.
            Bitmap decodeResource = BitmapUtils.decodeResourceToWidth(selectedImageRes, binding.ivImg.getWidth());
            binding.ivFuZhuang.setImageBitmap(decodeResource);
        }
    }

    /**
     * 切换背景颜色分组
     *
     * @param type 类型
     */
    private void clickColor(int type) {
        // Highlights the chosen group tab and rebuilds its swatches; the markers start cleared
        // because the views are new.
        binding.tvColor1.setTextColor(type == color1 ? colorSelect : colorDefault);
        binding.tvColor2.setTextColor(type == color2 ? colorSelect : colorDefault);
        binding.tvColor3.setTextColor(type == color3 ? colorSelect : colorDefault);
        initColor(type);
    }

    /**
     * 选中具体背景颜色
     *
     * @param reset 是否是重置操作
     * @param index 点击的是哪个具体颜色
     */
    private void clickColor(boolean reset, int index) {
        // Only marker visibility changes here: the reset marker shows for reset, and the swatch at
        // index gets the selection background unless reset.
        binding.ivBgResetSelect.setVisibility(reset ? View.VISIBLE : View.GONE);

        int childCount = binding.llColorDetailContain.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View select = binding.llColorDetailContain.getChildAt(i).findViewById(R.id.ivSelect);
            if (index == i && !reset) {
                select.setVisibility(View.VISIBLE);
                select.setBackgroundResource(R.drawable.papaer_edit_color_select_bg);
            } else {
                select.setVisibility(View.GONE);
                select.setBackground(null);
            }
        }
    }

    private void initColor(int type) {
        // Six colors per group; any type other than color1 or color2 gets the third palette.
        binding.llColorDetailContain.removeAllViews();
        List<String> strings = new ArrayList<>();
        if (type == color1) {
            strings.add("#FD0100");
            strings.add("#418DDB");
            strings.add("#FFFFFF");
            strings.add("#4894DE");
            strings.add("#AC020C");
            strings.add("#204D84");
        } else if (type == color2) {
            strings.add("#385066");
            strings.add("#898989");
            strings.add("#899FB8");
            strings.add("#4894DE");
            strings.add("#BA9881");
            strings.add("#80081F");
        } else {
            strings.add("#FFDDDB");
            strings.add("#FEF8C8");
            strings.add("#D1F1DC");
            strings.add("#C1E8E7");
            strings.add("#D1DDF5");
            strings.add("#E6D6F1");
        }

        for (int i = 0; i < strings.size(); i++) {
            ItemPaperColorBinding colorBinding = ItemPaperColorBinding.inflate(getLayoutInflater());
            // Both gradient stops are the same color, so each swatch is a solid rounded shape with
            // a 20 dp radius.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor(strings.get(i)), Color.parseColor(strings.get(i))}
            );
            gradientDrawable.setCornerRadius(ScanUtils.dpToPxInt(20));
            colorBinding.ivImg.setBackground(gradientDrawable);

            // Only the white swatch shows the ivWhiteOut view.
            if (strings.get(i).equals("#FFFFFF")) {
                colorBinding.getRoot().findViewById(R.id.ivWhiteOut).setVisibility(View.VISIBLE);
            }

            // Swatches are 43 dp wide, with a 10 dp gap before every swatch but the first.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScanUtils.dpToPxInt(43),
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            if (i != 0) {
                layoutParams.leftMargin = ScanUtils.dpToPxInt(10);
            }
            binding.llColorDetailContain.addView(colorBinding.getRoot(), layoutParams);

            int finalI = i;
            // A swatch tap blends the foreground and alpha files over that color and writes a new
            // temp JPEG with a random UUID name. Only when the save succeeds does the file become
            // imgPath and the color currBgColor; a failed save changes nothing and shows no
            // message. This path does not call beautify, while later re-renders in handleImg apply
            // the sliders and makeup over currBgColor.
            colorBinding.getRoot().setOnClickListener(v -> {
                Bitmap foreground = BitmapFactory.decodeFile(foregroundPath);
                Bitmap alpha = BitmapFactory.decodeFile(alphaPath);

                String bgColor = strings.get(finalI);
                Bitmap bitmap = ImageBlender.blendBitmaps(bgColor, foreground, alpha);
                String outPath = new File(FileStorage.getTempDir(), UUID.randomUUID() + ".jpeg").getAbsolutePath();
                if (BitmapUtils.saveAsJpeg(bitmap, outPath)) {
                    imgPath = outPath;
                    previewBeautified = false;
                    currBgColor = bgColor;

                    Glide.with(PaperWorkEditActivity.this).load(new File(imgPath)).into(binding.ivImg);
                    GradientDrawable bgDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(bgColor), Color.parseColor(bgColor)}
                    );
                    // The page background behind the container takes the same color.
                    binding.bg.setBackground(bgDrawable);
                    EventLogger.logEvent("profile_user_choose_bg_color");

                    // Marks this swatch selected and hides the reset marker.
                    clickColor(false, finalI);
                }
            });
        }
    }

    /**
     * Called once from clickFunc; each item's tag is sent to beautify as the effect name, and its
     * name is shown and logged.
     */
    private void initDanZhuang() {
        List<MakeupItem> datas = new ArrayList<>();
        datas.add(new MakeupItem(R.drawable.basic_img_beauty, "基础装", "basic"));
        datas.add(new MakeupItem(R.drawable.girl_img_beauty, "少女妆", "girl"));
        datas.add(new MakeupItem(R.drawable.vitality_img_beauty, "活力妆", "energetic"));
        datas.add(new MakeupItem(R.drawable.charm_img_beauty, "魅惑妆", "charm"));
        datas.add(new MakeupItem(R.drawable.grace_img_beauty, "优雅妆", "elegant"));
        datas.add(new MakeupItem(R.drawable.meizi_img_beauty, "梅子妆", "plum"));

        for (int i = 0; i < datas.size(); i++) {
            ItemDanzhuangBinding itemDanzhuangBinding = ItemDanzhuangBinding.inflate(getLayoutInflater());
            itemDanzhuangBinding.ivImg.setImageResource(datas.get(i).imageRes);
            itemDanzhuangBinding.tvName.setText(datas.get(i).name);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            if (i != 0) {
                layoutParams.leftMargin = ScanUtils.dpToPxInt(10);
            }
            binding.llDanZhuangDetail.addView(itemDanzhuangBinding.getRoot(), layoutParams);

            int finalI = i;
            itemDanzhuangBinding.getRoot().setOnClickListener(v -> clickDanZhuang(false, finalI, datas.get(finalI).tag, datas.get(finalI).name));
        }
    }

    /**
     * Offered to non-VIP users by handleImg(true).
     */
    private void freeDialog() {
        new FreeUseDialog("paperwork", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(PaperWorkEditActivity.this, "paperwork");
            }

            @Override
            public void free() {
                // The free use is reported and recorded under type 10 before the export runs, so a
                // failed export still counts as used.
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(10);
                // Snapshots the whole container, so the clothing overlay and the photo's current
                // position and scale end up in the exported image.
                Bitmap bitmap = BitmapUtils.captureView(binding.rlImgContain);
                handleImpl(bitmap, true);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Re-renders the preview; used by slider release, beauty reset and makeup taps.
     */
    private void handleImg() {
        handleImg(false);
    }

    /**
     * @param isNext true to export the edited photo, false to re-render the preview
     */
    private void handleImg(boolean isNext) {
        if (isNext) {
            EventLogger.logEvent("profile_user_click_next");

            // Export is refused while the clothing detail panel is open, so the user must close or
            // confirm it first.
            if (binding.llFuZhuangDetail.getVisibility() == View.VISIBLE) {
                ToastUtils.show("请先点击√保存服装选择");
                return;
            }

            // VIP users export at once; others wait for today's usage from ApiService.
            if (UserSettings.isVip()) {
                handleImpl(BitmapUtils.captureView(binding.rlImgContain), true);
            } else {
                ApiService.queryTodayUsage((success, data) -> {
                    // On failure the callback does nothing. The result text is parsed as a long,
                    // and Long.parseLong throws NumberFormatException for non-numeric text; a
                    // count of 0 or an allowed use of type 10 offers the free dialog, otherwise
                    // the purchase flow opens.
                    if (success) {
                        boolean isFirst = Long.parseLong(data.toString()) == 0L;
                        if (isFirst || FreeUsePrefs.canUseType(10)) {
                            freeDialog();
                        } else {
                            EventTracker.openVipPage(PaperWorkEditActivity.this, "paperwork");
                        }
                    }
                });
            }
        } else {
            // Always starts from the cut-out over currBgColor rather than from imgPath, so beauty
            // results never compound: each render applies the current sliders and makeup once.
            Bitmap foreground = BitmapFactory.decodeFile(foregroundPath);
            Bitmap alpha = BitmapFactory.decodeFile(alphaPath);
            Bitmap bitmap = ImageBlender.blendBitmaps(currBgColor, foreground, alpha);
            handleImpl(bitmap, false);
        }
    }

    /**
     * Writes origin to a UUID-named JPEG in the temp dir, shows the progress dialog and passes the
     * file to beautify with each slider as a fraction (30 becomes 0.3) and the makeup name; an
     * export of an already beautified preview skips beautify. A failed save or an empty result
     * path goes to nextFail. Otherwise toResult opens
     * PaperWorkEditResultActivity with the path in the "path" extra, and false makes the path the
     * new preview.
     */
    private void handleImpl(Bitmap origin, boolean toResult) {
        File file = new File(FileStorage.getTempDir(), UUID.randomUUID() + ".jpeg");

        ProcessDialog.show(this, "正在处理");
        if (BitmapUtils.saveAsJpeg(origin, file.getAbsolutePath())) {
            if (toResult && previewBeautified) {
                ProcessDialog.close();
                startActivity(new Intent(App.context, PaperWorkEditResultActivity.class).putExtra("path", file.getAbsolutePath()));
                return;
            }
            RepairTaskRunner.INSTANCE.beautify(file, (float) smoothPercent / 100f, (float) whitePercent / 100f, (float) sharpPercent / 100f, danZhuagnEffectName, new Continuation<String>() {
                @NonNull
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(@NonNull Object o) {
                    // The result is read through toString, so an empty string marks failure.
                    String path = o.toString();
                    if (TextUtils.isEmpty(path)) {
                        nextFail();
                        return;
                    }

                    ProcessDialog.close();

                    if (toResult) {
                        Intent intent = new Intent(App.context, PaperWorkEditResultActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                    } else {
                        imgPath = path;
                        previewBeautified = true;
                        // The view update is posted with runOnUiThread because it touches ivImg.
                        runOnUiThread(() -> updateImage());
                    }
                }
            });
        } else {
            nextFail();
        }
    }

    /**
     * Called through runOnUiThread after imgPath holds the beautify result.
     */
    private void updateImage() {
        Glide.with(PaperWorkEditActivity.this).load(new File(imgPath)).into(binding.ivImg);
    }

    /**
     * Shared failure exit for both a failed JPEG save and an empty beautify result: closes the
     * progress dialog and shows a toast.
     */
    private void nextFail() {
        ProcessDialog.close();
        ToastUtils.show("处理失败");
    }

    /**
     * Down dismisses the tip and marks it seen; down, move and up all move the knob, but only up
     * re-renders, so one beautify call runs per drag. Returning true keeps the track receiving the
     * whole gesture.
     */
    private boolean percentTouch(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            AppSettings.markBeautyTip();
            binding.ivTip.setVisibility(View.GONE);

            setPointProgress(motionEvent.getX());
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setPointProgress(motionEvent.getX());
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            setPointProgress(motionEvent.getX());
            handleImg();
        }
        return true;
    }

    /**
     * Touch state for imgTouch: the first finger's down point, the second finger's x at its own
     * down, and the overlay and photo positions at the first down.
     */
    private float downX, downY;
    private float downX2, downY2;
    private float fuZhuangX;
    private float fuZhuangY;
    private float imgX;
    private float imgY;
    /**
     * Set by a second finger and cleared only by the next first-finger down, so after a pinch a
     * remaining single finger neither drags nor scales.
     */
    private boolean isDouble = false;

    /**
     * Drags or pinch-scales the clothing overlay while it is shown, otherwise the photo.
     */
    private boolean imgTouch(MotionEvent motionEvent) {
        // Saves the starting positions of both views so moves are applied as offsets from where
        // the gesture began.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getX();
            downY = motionEvent.getY();

            fuZhuangX = binding.ivFuZhuang.getX();
            fuZhuangY = binding.ivFuZhuang.getY();

            imgX = binding.ivImg.getX();
            imgY = binding.ivImg.getY();

            isDouble = false;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            downX2 = motionEvent.getX(1);
            downY2 = motionEvent.getY(1);
            isDouble = true;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (motionEvent.getPointerCount() == 1 && !isDouble) {
                float disX = motionEvent.getX() - downX;
                float disY = motionEvent.getY() - downY;

                if (binding.ivFuZhuang.getVisibility() == View.VISIBLE) {
                    binding.ivFuZhuang.setX(fuZhuangX + disX);
                    binding.ivFuZhuang.setY(fuZhuangY + disY);
                } else {
                    binding.ivImg.setX(imgX + disX);
                    binding.ivImg.setY(imgY + disY);
                }
            } else if (motionEvent.getPointerCount() == 2) {
                // Scale is the current finger spread divided by the spread when the second finger
                // went down, times the committed scale. With fingers 200 px apart at start and 300
                // px now, and fuZhuangScale 1, the overlay scales to 1.5. Both x and y distance are used.
                float fingerDown = (float) Math.hypot(downX - downX2, downY - downY2);
                float fingerMove = (float) Math.hypot(motionEvent.getX(0) - motionEvent.getX(1), motionEvent.getY(0) - motionEvent.getY(1));
                float scale = fingerMove / fingerDown;

                if (binding.ivFuZhuang.getVisibility() == View.VISIBLE) {
                    scale = fuZhuangScale * scale;
                    binding.ivFuZhuang.setScaleX(scale);
                    binding.ivFuZhuang.setScaleY(scale);
                } else {
                    scale = imgScale * scale;
                    binding.ivImg.setScaleX(scale);
                    binding.ivImg.setScaleY(scale);
                }
            }
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            // The live scale becomes the base for the next pinch; position needs no commit because
            // each down reads it from the view.
            if (binding.ivFuZhuang.getVisibility() == View.VISIBLE) {
                fuZhuangScale = binding.ivFuZhuang.getScaleX();
            } else {
                imgScale = binding.ivImg.getScaleX();

                System.out.println("qglog up ivImg scale=" + imgScale);
            }
        }

        return true;
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Makeup option: imageRes is the thumbnail, name is shown and logged, and tag is sent to
     * beautify.
     */
    public static class MakeupItem {
        public int imageRes;
        public String name;
        public String tag;

        public MakeupItem(int imageRes, String name, String tag) {
            this.imageRes = imageRes;
            this.name = name;
            this.tag = tag;
        }
    }

    /**
     * Clothing option: imageRes is the thumbnail, name is shown and logged, and selectedImageRes
     * is the overlay decoded onto the photo.
     */
    public static class SuitItem {
        public int imageRes;
        public String name;
        public int selectedImageRes;

        public SuitItem(int imageRes, String name, int selectedImageRes) {
            this.imageRes = imageRes;
            this.name = name;
            this.selectedImageRes = selectedImageRes;
        }
    }
}
