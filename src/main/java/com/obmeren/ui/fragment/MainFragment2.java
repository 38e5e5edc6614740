/*
 * Builds the home screen: it sizes the banner, the middle strip and four top tiles from the screen
 * width, fills a banner carousel and a four-column grid of feature cells, and sends every tap to
 * jumpCamera as an integer feature type. layout() must run before initView, because every init
 * step and click path reads binding. jumpCamera logs an event for each type, then takes one of
 * several paths: it opens an activity directly, hands the request to the hosting MainActivity,
 * gates some types behind VIP or a free-use dialog, or stores the intended target on MainActivity
 * and asks for permissions when allAllow() is false. onResume updates the VIP icon's visibility.
 */
package com.obmeren.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.FragmentMain2Binding;
import com.obmeren.ui.activity.CameraActivity;
import com.obmeren.ui.activity.MainActivity;
import com.obmeren.ui.activity.Pdf2OtherActivity;
import com.obmeren.ui.activity.SearchActivity;
import com.obmeren.ui.activity.WebPdfActivity;
import com.obmeren.ui.base.BaseFragment;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.prefs.FreeUsePrefs;
import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.util.ScanUtils;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.ChannelUtil;
import app.gp.ar.GpCompat;
import app.hw.ar.HwCompat;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment2 extends BaseFragment {

    /**
     * Set only in layout(); resumeData returns early while it is still null.
     */
    private FragmentMain2Binding binding;

    /**
     * One carousel slide, holding a drawable id and a type: a negative type opens the VIP page,
     * and any other type except the channel-only slide's goes to jumpCamera.
     */
    public static class BannerItem {
        public int imageRes;
        public int bannerType;


        public BannerItem(int imageRes, int bannerType) {
            this.imageRes = imageRes;
            this.bannerType = bannerType;
        }
    }



    /**
     * One feature cell. A non-positive iconRes (the -1 placeholders) makes initBottomFunc hide the
     * cell, funcType is the code jumpCamera branches on, and title is empty for the top tiles,
     * which show only their image.
     */
    public static class FuncItem {
        public int iconRes;
        public int funcType;
        public String title;


        public FuncItem(int iconRes, int funcType, String title) {
            this.iconRes = iconRes;
            this.funcType = funcType;
            this.title = title;
        }
    }

    /**
     * Non-static inner class, so its click handler can reach jumpCamera and getActivity on the
     * fragment. onBindView casts each item to BannerItem, so the list it gets must hold only
     * BannerItem objects.
     */
    public class HomeBannerAdapter<T> extends BannerImageAdapter<T>{


        public HomeBannerAdapter(List<T> datas) {
            super(datas);
        }

        @Override
        public void onBindView(BannerImageHolder holder, T data, int position, int size) {
            BannerItem item = (BannerItem) data;
            // Loading through Glide with the fragment ties the request to the fragment's
            // lifecycle.
            Glide.with(MainFragment2.this)
                    .load(item.imageRes)
                    .into(holder.imageView);
            // The listener is set again on every bind because banner holders are reused, so each
            // bind replaces the previous slide's listener.
            holder.imageView.setOnClickListener(v -> onBannerClick(item, v));
        }

        private void onBannerClick(BannerItem item, View v) {
            int bannerType = item.bannerType;
            // this banner has no click action
            if(bannerType == 45645612){
                return;
            }
            // initBanner uses only -1 as a negative type. A positive type follows the same path as
            // a grid tap: for example, 104 becomes jumpCamera(104, 0) and ends in
            // act.clickScanCount() once permissions are granted.
            if (bannerType<0){
                //logger
                EventLogger.logEvent("app_user_click_vip_card");
                EventTracker.openVipPage(getActivity(), "主页卡片");
            } else {
                jumpCamera(bannerType);
            }
        }
    }

    /**
     * Non-VIP users get up to two extra slides in front of the four shared ones, the channel-only
     * slide first and then the VIP card. A non-VIP promo-channel user sees 6 slides, and a VIP
     * user sees 4.
     */
    private void initBanner(){
        List<BannerItem> items = new ArrayList<>();

        if(!UserSettings.isVip()) {
            if (ChannelUtil.isPromoChannel()) {
                items.add(new BannerItem(R.drawable.banner_img_home_7, 45645612));
            }
            items.add(new BannerItem(R.drawable.banner_img_home_1, -1));
        }
        items.add(new BannerItem(R.drawable.banner_img_home_2, 104));
        items.add(new BannerItem(R.drawable.banner_img_home_3, 32));
        items.add(new BannerItem(R.drawable.banner_img_home_4, 1));
        items.add(new BannerItem(R.drawable.banner_img_home_5, 111));
        binding.banner.setAdapter(new HomeBannerAdapter(items))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(App.context));
    }

    /**
     * Returns the grid entries in display order. The AR branch adds room scan, volume, camera area
     * and photo height entries and moves area measurement near the end, while the other branch has
     * none of the AR-only entries. Map, GPS and photo repair appear only when their AppSettings
     * flags are on at call time. Four placeholders are always appended to pad the last row.
     */
    private  List<FuncItem> getBottomFunc(){
        List<FuncItem> list = new ArrayList<>();
        list.add(new FuncItem(R.drawable.heart_icon_home, 115, "心率测量"));
        if(AppSettings.isMapMeasureEnable()){
            list.add(new FuncItem(R.drawable.map_icon_home, 111, "地图测量"));
        }
        list.add(new FuncItem(R.drawable.regonize_icon_home, 3, "万物识图"));
        list.add(new FuncItem(R.drawable.age_icon_home, 116, "年龄检测"));
        if(AppSettings.isGpsMeasureEnable()){
            list.add(new FuncItem(R.drawable.gps_icon_home, 112, "GPS测量"));
        }

        if(supportAR()){
            list.add(new FuncItem(R.drawable.room_icon_home, 113, "室内扫描"));
            list.add(new FuncItem(R.drawable.volume_icon_home, 114, "体积测量"));
            list.add(new FuncItem(R.drawable.cameraarea_icon_home, 101, "相机测面积"));
            list.add(new FuncItem(R.drawable.imgtoword_icon_home, 31, "图片转Word"));

            list.add(new FuncItem(R.drawable.testpaper_icon_home, 34, "试卷去手写"));
            list.add(new FuncItem(R.drawable.certificatescan_icon_home, 6, "证件扫描"));
            list.add(new FuncItem(R.drawable.form_icon_home, 2, "表格识别"));
            list.add(new FuncItem(R.drawable.translate_icon_home, 33, "拍照翻译"));

            list.add(new FuncItem(R.drawable.height_icon_home, 102, "拍照测高"));
            list.add(new FuncItem(R.drawable.ararea_icon_home, 103, "拍照测面积"));
            list.add(new FuncItem(R.drawable.imgtopdf_icon_home, 32, "图片转PDF"));
            list.add(new FuncItem(R.drawable.certificate_icon_home, 10, "证件照"));

            if(AppSettings.isPhotoRepairEnable()) {
                list.add(new FuncItem(R.drawable.repair_icon_home, 30, "照片修复"));
            }

            list.add(new FuncItem(R.drawable.pdf_icon_home, 106, "PDF转换工具"));
            list.add(new FuncItem(R.drawable.pdftoword_icon_home, 107, "PDF转Word"));
            list.add(new FuncItem(R.drawable.webpdf_icon_home, 108, "网页端PDF转换"));

            list.add(new FuncItem(R.drawable.wordtranslate_icon_home, 4, "取词翻译"));
            list.add(new FuncItem(R.drawable.area_icon_home, 105, "面积测量"));
            list.add(new FuncItem(R.drawable.more_icon_home, 110, "发现更多"));
        }else{

            list.add(new FuncItem(R.drawable.ararea_icon_home, 103, "拍照测面积"));
            list.add(new FuncItem(R.drawable.imgtoword_icon_home, 31, "图片转Word"));
            list.add(new FuncItem(R.drawable.testpaper_icon_home, 34, "试卷去手写"));
            list.add(new FuncItem(R.drawable.certificatescan_icon_home, 6, "证件扫描"));
            list.add(new FuncItem(R.drawable.form_icon_home, 2, "表格识别"));
            list.add(new FuncItem(R.drawable.translate_icon_home, 33, "拍照翻译"));

            list.add(new FuncItem(R.drawable.imgtopdf_icon_home, 32, "图片转PDF"));
            list.add(new FuncItem(R.drawable.area_icon_home, 105, "面积测量"));
            list.add(new FuncItem(R.drawable.certificate_icon_home, 10, "证件照"));

            if(AppSettings.isPhotoRepairEnable()) {
                list.add(new FuncItem(R.drawable.repair_icon_home, 30, "照片修复"));
            }
            list.add(new FuncItem(R.drawable.pdf_icon_home, 106, "PDF转换工具"));
            list.add(new FuncItem(R.drawable.pdftoword_icon_home, 107, "PDF转Word"));
            list.add(new FuncItem(R.drawable.webpdf_icon_home, 108, "网页端PDF转换"));

            list.add(new FuncItem(R.drawable.wordtranslate_icon_home, 4, "取词翻译"));
            list.add(new FuncItem(R.drawable.more_icon_home, 110, "发现更多"));

        }

        // empty placeholders, shown as invisible cells
        list.add(new FuncItem(-1, -1, ""));
        list.add(new FuncItem(-1, -1, ""));
        list.add(new FuncItem(-1, -1, ""));
        list.add(new FuncItem(-1, -1, ""));
        return list;
    }

    private void initBottomFunc(){
        // Clears earlier rows so that another call rebuilds the grid instead of adding a second
        // copy.
        binding.llFuncContain.removeAllViews();
        List<FuncItem> list = getBottomFunc();
        // Ceiling of size/4. With no optional flags on a device without AR there are 3 + 14 + 4 =
        // 21 entries, so 21 / 4 = 5 with a remainder, giving 6 rows.
        int line = list.size() % 4 == 0 ? list.size() / 4 : list.size()/4 + 1;
        int index = 0;
        for(int i = 0; i < line; i++){
            // The casts below rely on this layout having four RelativeLayout children, each
            // wrapping a LinearLayout with the image at 0 and the text at 1. Because it is
            // inflated with no parent, its root layout attributes are not applied, and the
            // LayoutParams built below supply full width and 80dp height.
            LinearLayout ll = (LinearLayout) View.inflate(App.context, R.layout.item_home_func, null);
            for(int k = 0; k < 4; k++){
                RelativeLayout rl = (RelativeLayout) ll.getChildAt(k);
                // A cell is shown only for a real item. A placeholder with iconRes -1, or an index
                // past the end of the list, becomes INVISIBLE, which keeps its space so the four
                // columns stay aligned.
                if(index < list.size() && list.get(index).iconRes > 0) {
                    rl.setVisibility(View.VISIBLE);

                    ImageView iv = (ImageView) ((LinearLayout) rl.getChildAt(0)).getChildAt(0);
                    TextView title = (TextView) ((LinearLayout) rl.getChildAt(0)).getChildAt(1);
                    iv.setImageResource(list.get(index).iconRes);
                    title.setText(list.get(index).title);
                    // Copied into a new variable because the lambda needs an effectively final
                    // value, while index keeps changing.
                    int finalIndex = index;
                    rl.setOnClickListener(v -> {
                        onFuncClick(list, finalIndex, v);
                    });
                }else{
                    rl.setVisibility(View.INVISIBLE);
                }
                index++;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScanUtils.dpToPxInt(80));
            binding.llFuncContain.addView(ll, lp);
        }
    }

    /**
     * Navigation runs only in the animation's callback, so the jump comes after the click
     * animation. The list is the same one that built the grid, so index matches the tapped cell.
     */
    private void onFuncClick(List<FuncItem> list, int index, View view) {
        ScanUtils.playClickAnimation(view, ()->{
            jumpCameraAt(list, index);
        });
    }

    /**
     * Always returns exactly four entries in fixed slot order, which initTopFunc and the
     * jumpCamera slot helpers index directly as 0 to 3. Only slot 0 varies: type 100 on AR-capable
     * devices and 102 otherwise.
     */
    private List<FuncItem> getTopFunc(){
        List<FuncItem> list = new ArrayList<>();
        if(supportAR()) {
            list.add(new FuncItem(R.drawable.distance_img_home, 100, ""));
        }else{
            list.add(new FuncItem(R.drawable.height_img_home, 102, ""));
        }
        list.add(new FuncItem(R.drawable.num_img_home, 104, ""));
        list.add(new FuncItem(R.drawable.scan_img_home, 7, ""));
        list.add(new FuncItem(R.drawable.text_img_home, 1, ""));
        return list;
    }

    private void initTopFunc(){
       List<FuncItem> list = getTopFunc();
       // Each lambda keeps this list, so a tap reads the funcType that was chosen when the view
       // was set up.
       binding.iv1.setImageResource(list.get(0).iconRes);
       binding.iv1.setOnClickListener(v -> onTopFirstClick(list, v));

       binding.iv2.setImageResource(list.get(1).iconRes);
       binding.iv2.setOnClickListener(v -> onTopSecondClick(list, v));

       binding.iv3.setImageResource(list.get(2).iconRes);
       binding.iv3.setOnClickListener(v -> {
           onTopThirdClick(list, v);});

       binding.iv4.setImageResource(list.get(3).iconRes);
       binding.iv4.setOnClickListener(v -> onTopFourthClick(list, v));
    }

    /**
     * All four top handlers follow the same pattern: the jump runs from the click animation's
     * callback, using that tile's fixed slot.
     */
    private void onTopFirstClick(List<FuncItem > list, View v) {
        ScanUtils.playClickAnimation(v, ()->{
            jumpCameraFirst(list);
        });
    }

    private void onTopThirdClick(List<FuncItem > list, View v) {
        ScanUtils.playClickAnimation(v, ()->{
            jumpCameraThird(list);
        });
    }

    private void onTopFourthClick(List<FuncItem > list, View v) {
        ScanUtils.playClickAnimation(v, ()->{
            jumpCameraFourth(list);
        });
    }

    private void onTopSecondClick(List<FuncItem > list, View v) {
        ScanUtils.playClickAnimation(v, ()->{
            jumpCameraSecond(list);
        });
    }

    /**
     * Either check passing is enough. The event is logged on every call that returns true, and
     * getTopFunc and getBottomFunc each call this method during initView, so one view setup on a
     * supported device logs the event twice.
     */
    private boolean supportAR() {
        // both checks always run
        boolean engineSupport = HwCompat.isArSupported(App.context);
        boolean measureSupport = GpCompat.isArSupported(App.context);
        boolean arSupport = engineSupport || measureSupport;
        if(arSupport){
            EventLogger.logEvent("ar_measure_main_show");
        }
        return arSupport;
    }

    /**
     * The slot helpers 0 to 3 rely on getTopFunc always returning four entries.
     */
    private void jumpCameraFirst(List<FuncItem > list) {
        jumpCamera(list.get(0).funcType);
    }


    private void jumpCameraSecond(List<FuncItem > list) {
        jumpCamera(list.get(1).funcType);
    }


    private void jumpCameraThird(List<FuncItem > list) {
        jumpCamera(list.get(2).funcType);
    }

    private void jumpCameraFourth(List<FuncItem > list) {
        jumpCamera(list.get(3).funcType);
    }


    /**
     * The index always points at a real item, because initBottomFunc attaches listeners only to
     * cells with a positive iconRes.
     */
    private void jumpCameraAt(List<FuncItem > list, int index) {
        jumpCamera(list.get(index).funcType);
    }


    @Override
    public void initListener() {
        super.initListener();
        // The top-right VIP icon is wired here. Its visibility is set separately in resumeData.
        binding.ivVipTop.setOnClickListener(this::onVipClick);
    }

    private void onVipClick(View v){
        ScanUtils.playClickAnimation(v, this::onVipIconClick);
    }

    /**
     * Logs the event first and then opens the VIP page with the top-right source label, matching
     * the banner's VIP card path but with a different label.
     */
    private void onVipIconClick() {
        EventLogger.logEvent("app_user_click_vip_icon");
        EventTracker.openVipPage(getActivity(), "主页右上角");
    }

    /**
     * Scales the banner, the middle strip and the four top tiles from the screen width, and sets
     * each height as the width divided by a constant. The casts to LinearLayout.LayoutParams
     * require banner and mid to sit directly in a LinearLayout.
     */
    private void fixSize() {
        //banner
        int bannerWidth = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(24f);
        LinearLayout.LayoutParams bannerLP = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        bannerLP.width = bannerWidth;
        // On a 1080px-wide screen at density 3, the width is 1080 - 72 = 1008, and the height is
        // 1008 / 3.4775 ≈ 289.9, which truncates to 289.
        bannerLP.height = (int) (bannerWidth / 3.4775f);
        binding.banner.setLayoutParams(bannerLP);

        //mid
        LinearLayout.LayoutParams midLP = (LinearLayout.LayoutParams) binding.mid.getLayoutParams();
        midLP.width = ScanUtils.getScreenWidth();
        // At 1080px the height is 1080 / 8.78 ≈ 123.0, which truncates to 123.
        midLP.height = (int) (ScanUtils.getScreenWidth() / 8.78f);
        binding.mid.setLayoutParams(midLP);

        // At 1080px and density 3, each tile is (1080 - 36) / 2 = 522 wide and 522 / 1.5662 ≈
        // 333.3, truncated to 333, high. All four tiles share these two values.
        int iwdith = (ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(12))/2;
        int iheight = (int) (iwdith / 1.5662f);
        ViewGroup.LayoutParams ivLP1 = binding.iv1.getLayoutParams();
        ivLP1.width = iwdith;
        ivLP1.height = iheight;
        binding.iv1.setLayoutParams(ivLP1);


        ViewGroup.LayoutParams ivLP2 = binding.iv2.getLayoutParams();
        ivLP2.width = iwdith;
        ivLP2.height = iheight;
        binding.iv2.setLayoutParams(ivLP2);

        ViewGroup.LayoutParams ivLP3 = binding.iv3.getLayoutParams();
        ivLP3.width = iwdith;
        ivLP3.height = iheight;
        binding.iv3.setLayoutParams(ivLP3);

        ViewGroup.LayoutParams ivLP4 = binding.iv4.getLayoutParams();
        ivLP4.width = iwdith;
        ivLP4.height = iheight;
        binding.iv4.setLayoutParams(ivLP4);

    }

    @Override
    public void initView() {
        super.initView();

        // Sizes are set before the content is filled. Every step reads binding, so layout() must
        // already have run.
        fixSize();

        initBanner();

        initTopFunc();

        initBottomFunc();

        // Adds an over-scroll effect to the scroll container once its content is in place.
        OverScrollDecoratorHelper.setUpOverScroll(binding.scroll);
    }

    public void jumpCamera(int type) {
        // A type_child of 0 means no child key is put into the launch extras or the pending
        // parameters.
        jumpCamera(type, 0);
    }

    @Override
    public View layout() {
        // Stores the binding that every other method relies on, so the other methods are only
        // usable after this has been called.
        binding = FragmentMain2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeData();
    }

    /**
     * Public, so it may be called before layout() has run, which the null check covers. It checks
     * isVip() each time, so the icon disappears on the next resume after the user becomes VIP.
     */
    public void resumeData() {
        if(binding == null){
            return;
        }

        if(UserSettings.isVip()){
            binding.ivVipTop.setVisibility(View.GONE);
        }else{
            binding.ivVipTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes a feature type in fixed order: logging, then activity-free shortcuts, location types,
     * free-use gates, and finally either direct dispatch or a pending permission request. It does
     * nothing when the fragment has no activity. type_child changes only the logged event for type
     * 1 and the launch extras.
     */
    public void jumpCamera(int type, int type_child) {
        if(getActivity() == null){
            return;
        }
        if(type == 7){
            EventLogger.logEvent("main_page_user_click_filescan");
        } else if(type == 1){
            if(type_child == 0) {
                EventLogger.logEvent("main_page_user_click_fileocr");
            }else{
                EventLogger.logEvent("main_page_user_click_handw");
            }
        } else if(type == 30){
            EventLogger.logEvent("main_page_user_click_photorepair");
        }else if(type == 31){
            EventLogger.logEvent("main_page_user_click_pic2word");
        }else if(type == 6){
            EventLogger.logEvent("main_page_user_click_cardscan");
        }else if(type == 4){
            EventLogger.logEvent("main_page_user_click_translate");
        }else if(type == 2){
            EventLogger.logEvent("main_page_user_click_excelocr");
        } else if(type == 3){
            EventLogger.logEvent("main_page_user_click_object");
        }else if(type == 10){
            EventLogger.logEvent("main_page_user_click_profile");
        }else if(type == 33){
            EventLogger.logEvent("main_page_user_click_phototrans");
        }else if(type == 34){
            EventLogger.logEvent("main_page_user_click_paper");
        }else if(type == 35){
            EventLogger.logEvent("main_page_user_click_photolive");
        }else if(type == 102){
            EventLogger.logEvent("app_user_click_cam_measure");
        }else if(type == 103){
            EventLogger.logEvent("app_user_click_cam_area_measure");
        } else if(type == 105){
            EventLogger.logEvent("app_user_click_area_measure");
        } else if(type == 104){
            EventLogger.logEvent("app_user_click_scan_count");
        }else if(type == 111){
            EventLogger.logEvent("app_user_click_map_measure");
        }else if(type == 112){
            EventLogger.logEvent("app_user_click_gps_measure");
        }else if(type == 113){
            EventLogger.logEvent("app_user_click_room_measure");
        }else if(type == 114){
            EventLogger.logEvent("app_user_click_volume_measure");
        }else if(type == 115){
            EventLogger.logEvent("main_user_click_impulse");
        }


        // Types 107 to 110 return before the MainActivity cast, so their paths do not need the
        // host activity here.
        if(type == 107){
            clickPdf2Word();
            return;
        }

        if(type == 108){
            Intent intent = new Intent(App.context, WebPdfActivity.class);
            startActivity(intent);
            return;
        }

        if(type == 109){
            Intent intent = new Intent(App.context, SearchActivity.class);
            startActivity(intent);
            return;
        }

        if(type == 110){
            clickMore();
            return;
        }

        // Everything below assumes the host activity is MainActivity, and the cast fails for any
        // other host.
        MainActivity act = (MainActivity) getActivity();

        // funcType is stored before the permission check, so the map or GPS type is recorded on
        // the activity whether the action runs now or a location permission request is made.
        if(type == 111 || type == 112){
            act.funcType = type;
            if (act.locationPermissionOk()) {
                if (type == 111) {
                    act.clickMapArea();
                } else if (type == 112) {
                    act.clickGpsArea();
                }
            }else{
                act.requestLocationPermission();
            }

            return;
        }


        // Non-VIP users reach card scan only through the free-use dialog while FreeUsePrefs still
        // allows type 6, and otherwise see the VIP page. VIP users skip this gate and use the
        // generic camera path below.
        if(type == 6 && !UserSettings.isVip()){
            if(FreeUsePrefs.canUseType(6)){
                cardCopyFreeDialog();
            }else {
                EventTracker.openVipPage(act, "证件照");
            }
            return;
        }

        if(type == 32 && !UserSettings.isVip()){
            if(FreeUsePrefs.canUseType(32)){
                img2PdfFreeDialog();
            }else {
                EventTracker.openVipPage(act, "图片转pdf");
            }
            return;
        }



        // Types without a dedicated MainActivity method go to CameraActivity with the type extra.
        // For example, top slot 2 (type 7) launches CameraActivity with only type_key = 7, because
        // its type_child is 0.
        if (act.allAllow()) {
            if(type == 113) {
                act.clickArRoom();
            }else if(type == 114){
                act.clickArVolume();
            }else if(type == 100){
                act.clickArLine();
            } else if(type == 101){
                act.clickArArea();
            } else if(type == 102){
                act.clickScanHeight();
            } else if(type == 103){
                act.clickScanArea();
            } else if(type == 104){
                act.clickScanCount();
            }else if(type == 106){
                act.clickPdfFunc();
            }else if(type == 115){
                act.clickHeartRate();
            }else if(type == 3){
                act.clickAnyThing();
            }else if(type == 116){
                act.clickScanAge();
            }else {
                Intent intent = new Intent(App.context, CameraActivity.class);
                intent.putExtra(protoConstants.type_key, type);
                if (type_child > 0) {
                    intent.putExtra(protoConstants.type_child_key, type_child);
                }
                startActivity(intent);
                act.overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
            }
        } else {
            act.funcType = type;
            act.jumpClass = CameraActivity.class;
            Map<String, Object> map = new HashMap<>();
            map.put(protoConstants.type_key, type);
            if (type_child > 0) {
                map.put(protoConstants.type_child_key, type_child);
            }
            act.jumpParams = map;
            act.requestPermission();
        }
    }

    /**
     * The event is logged before the null check, so it is recorded even when there is no activity.
     * The conversion target and display name go in both the intent extras and the pending map
     * under the same keys.
     */
    private void clickPdf2Word() {
        //logger
        EventLogger.logEvent("main_page_user_click_pdf2word");
        if(getActivity() == null){
            return;
        }
        MainActivity act = (MainActivity) getActivity();
        if (act.allAllow()) {
            Intent intent = new Intent(App.context, Pdf2OtherActivity.class);
            intent.putExtra("type", "pdf2docx");
            intent.putExtra("typeName", "PDF转Word");
            startActivity(intent);
            act.overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        } else {
            act.funcType = -1;
            act.jumpClass = Pdf2OtherActivity.class;
            Map<String, Object> map = new HashMap<>();
            map.put("type", "pdf2docx");
            map.put("typeName", "PDF转Word");
            act.jumpParams = map;

            act.requestPermission();
        }
    }

    /**
     * Logs the event first and then hands the action to MainActivity, and does nothing when the
     * fragment has no activity.
     */
    private void clickMore(){
        //logger
        EventLogger.logEvent("main_page_user_click_more");
        FragmentActivity act = getActivity();
        if(act != null){
            MainActivity ma = ((MainActivity)act);
            ma.clickMore();
        }
    }

    /**
     * Offered only to non-VIP users while FreeUsePrefs.canUseType(32) is true. Choosing free use
     * records it before launching, so the next canUseType check already counts this use, even if
     * the permission request is then refused.
     */
    private void img2PdfFreeDialog(){
        FreeUseDialog dialog = new FreeUseDialog("img2pdf", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(getActivity(), "img2pdf");
            }

            @Override
            public void free() {
                FreeUsePrefs.recordTypeUse(32);
                MainActivity act = (MainActivity) getActivity();
                if (act.allAllow()) {
                    Intent intent = new Intent(App.context, CameraActivity.class);
                    intent.putExtra(protoConstants.type_key, 32);
                    startActivity(intent);
                    act.overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
                } else {
                    act.funcType = 32;
                    act.jumpClass = CameraActivity.class;
                    Map<String, Object> map = new HashMap<>();
                    map.put(protoConstants.type_key, 32);
                    act.jumpParams = map;
                    act.requestPermission();
                }
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * The same flow as the image-to-PDF dialog, for type 6 with the cardscan key. The use is
     * recorded first, then CameraActivity opens directly or the launch is stored and permissions
     * are requested.
     */
    private void cardCopyFreeDialog(){
        FreeUseDialog dialog = new FreeUseDialog("cardscan", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(getActivity(), "cardscan");
            }

            @Override
            public void free() {
                FreeUsePrefs.recordTypeUse(6);
                MainActivity act = (MainActivity) getActivity();
                if (act.allAllow()) {
                    Intent intent = new Intent(App.context, CameraActivity.class);
                    intent.putExtra(protoConstants.type_key, 6);
                    startActivity(intent);
                    act.overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
                } else {
                    act.funcType = 6;
                    act.jumpClass = CameraActivity.class;
                    Map<String, Object> map = new HashMap<>();
                    map.put(protoConstants.type_key, 6);
                    act.jumpParams = map;
                    act.requestPermission();
                }
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }
}
