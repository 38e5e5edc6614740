/*
 * Presents OCR result text next to its source images, in a "before" mode and a confirm ("after")
 * mode selected by isConfirm. The text comes from UseType.getName(), and the images from
 * FileStorage. initAdapter builds the page views into imgBeforeView, and ImagePagerAdapter only
 * attaches them to whichever pager is active. Copy, share, save, translate and re-recognize run
 * only for VIP users and log events keyed by UseType.getType(). Re-recognition sends OcrApi's
 * outcome as a broadcast that Pic2TxtReceiver turns into new text before unregistering itself.
 * onResume refreshes the text, the pages and the bottom bar each time.
 */
package com.obmeren.ui.activity;

import com.bumptech.glide.Glide;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityResultBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.FeedBackDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.RateDialog;
import com.obmeren.ui.dialog.RenameDialog;
import com.obmeren.ui.view.PinchImageView;

import app.api.ApiService;
import app.core.api.OcrApi;
import app.prefs.AppKeys;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.ClipboardUtil;
import app.util.DocumentScanner;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;
import app.util.EventTracker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class ResultActivity extends BaseActivity {

    /**
     * Intent extra that layout() copies into needAnim, which decides how saveTextFile returns to
     * MainActivity.
     */
    public static final String key_need_anim = "need_anim";

    private ActivityResultBinding bindView;

    private void showRateDialog() {
        RateDialog dialog = new RateDialog();
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Created and registered on the app context by pic2Txt, and unregistered after the first
     * broadcast it handles.
     */
    public Pic2TxtReceiver pic2TxtReceiver;
    /**
     * Selects which pager is filled, and whether copy, share and save read the editable field or
     * the stored text.
     */
    public boolean isConfirm;

    /**
     * Flips between the two modes. isConfirm is always set before initAdapter because initAdapter
     * branches on it. Entering confirm also fills the edit field with the current UseType name.
     */
    private void onConfirmClick(View v) {
        if (isConfirm) {
            isConfirm = false;
            initAdapter();
            bindView.llBefore.setVisibility(View.VISIBLE);
            bindView.llAfter.setVisibility(View.GONE);
        } else {
            int type = UseType.getType();
            if (type == 1) {
                EventLogger.logEvent("fileocr_user_choose_check");
                EventLogger.logEvent("fileocr_check_page_show");
            } else if (type == 8) {
                EventLogger.logEvent("app_user_choose_check9");
                EventLogger.logEvent("app_check_page_show9");
            } else if (type == 9) {
                EventLogger.logEvent("app_user_choose_check8");
                EventLogger.logEvent("app_check_page_show8");
            }

            isConfirm = true;
            bindView.llBefore.setVisibility(View.GONE);
            bindView.llAfter.setVisibility(View.VISIBLE);
            initAdapter();
            bindView.et.setText(UseType.getName());
        }
    }

    /**
     * Runs recognition through a hand-built continuation with an empty context. The Boolean
     * outcome is sent as a broadcast on the app context instead of touching views, so
     * Pic2TxtReceiver handles the UI side.
     */
    private void commonText(boolean doSplit, ArrayList<File> imgs) {
        OcrApi.INSTANCE.recognizeText(doSplit, imgs, new Continuation<Boolean>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                try {
                    boolean succ = (Boolean) o;
                    if (succ) {
                        App.context.sendBroadcast(new Intent(protoConstants.action_succ));
                    } else {
                        App.context.sendBroadcast(new Intent(protoConstants.action_err));
                    }
                } catch (Throwable t) {
                }

            }
        });

    }

    /**
     * Shares the trimmed edit field text in confirm mode and the stored content otherwise, with
     * the three share type codes listed here.
     */
    private void onShareClick(View v) {
        if (UserSettings.isVip()) {
            int type = UseType.getType();
            if (type == 1) {
                EventLogger.logEvent("fileocr_user_choose_share");
            } else if (type == 8) {
                EventLogger.logEvent("app_user_choose_share9");
            } else if (type == 9) {
                EventLogger.logEvent("app_user_choose_share8");
            }
            List<Integer> shareList = new ArrayList<>();
            shareList.add(100);
            shareList.add(200);
            shareList.add(300);
            if (isConfirm) {
                ShareUtils.shareFile(this, bindView.et.getText().toString().trim(), null, shareList);
            } else {
                ShareUtils.shareFile(this, content, null, shareList);
            }
        } else {
            EventTracker.openVipPage(this, "");
        }
    }

    /**
     * Writes the text to 0.txt in the result directory, then renames the result directory's parent
     * to the chosen name, syncs and returns to MainActivity. Types 1, 8 and 9 add a header line
     * first, so type 8 gives its header, a newline, then the text; other types get no header. An
     * IOException shows the failure toast and skips the rename, sync and navigation.
     */
    private void saveTextFile(String name) {
        String text = "";
        if (isConfirm) {
            text = bindView.et.getText().toString().trim();
        } else {
            text = UseType.getName();
        }

        String head = "";
        int type = UseType.getType();
        if (type == 1) {
            head = "@@文字识别@@";
        } else if (type == 8) {
            head = "@@票据识别@@";
        } else if (type == 9) {
            head = "@@试卷分析@@";
        }
        if (!TextUtils.isEmpty(head)) {
            text = head + "\n" + text;
        }


        File file = new File(FileStorage.getResultDir(), "0.txt");
        try {
            FileUtils.write(file, text);
            ToastUtils.show("保存成功");
            FileStorage.renameFile(FileStorage.getResultDir().getParentFile(), name);
            ApiService.autoSync("upload_txt");
            if (needAnim) MainActivity.show(needAnim, name);
            else MainActivity.show();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }
    }

    private void onKeepClick(View v) {
        if (UserSettings.isVip()) {
            int type = UseType.getType();
            if (type == 1) {
                EventLogger.logEvent("fileocr_user_choose_keep");
            } else if (type == 8) {
                EventLogger.logEvent("app_user_choose_keep9");
            } else if (type == 9) {
                EventLogger.logEvent("app_user_choose_keep8");
            }

            // The suggested name is the title plus "_" plus the current date-time. The dialog
            // hands the confirmed name to saveTextFile.
            new RenameDialog(title + "_" + TimeFormatter.formatNowDateTime(), name -> {
                saveTextFile(name);
            }).show(getSupportFragmentManager(), "");
        } else {
            EventTracker.openVipPage(this, "");
        }
    }

    /**
     * Shows the image pager, hides the text scroll and styles tab 0 as selected.
     */
    private void showImageTab(View v) {
        bindView.viewPagerBefore.setVisibility(View.VISIBLE);
        bindView.scrollContent.setVisibility(View.GONE);
        clickTab(0);
    }

    /**
     * Shows the text scroll, hides the image pager and styles tab 1 as selected.
     */
    private void showTextTab(View v) {
        bindView.viewPagerBefore.setVisibility(View.GONE);
        bindView.scrollContent.setVisibility(View.VISIBLE);
        clickTab(1);
    }

    private void onSatisfiedClick(View v) {
        bindView.rlFeedBack.setVisibility(View.GONE);
        EventLogger.logEvent("app_user_click_satisfy");
    }

    /**
     * Collects every filtered image and does nothing if there are none. The receiver is registered
     * before recognition starts so a fast result is not missed. The progress dialog opened here is
     * closed by the receiver.
     */
    private void pic2Txt() {

        ArrayList<File> imgs = new ArrayList<>();
        File[] fa = FileStorage.listHandleFilterImages();
        if (fa != null && fa.length > 0) {
            for (int i = 0; i < fa.length; i++) {
                imgs.add(fa[i]);
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(protoConstants.action_succ);
            intentFilter.addAction(protoConstants.action_err);

            pic2TxtReceiver = new Pic2TxtReceiver();
            App.context.registerReceiver(pic2TxtReceiver, intentFilter);
            ProcessDialog.show(this);
            commonText(false, imgs);
        }

    }

    /**
     * Hides the feedback bar and opens the feedback dialog.
     */
    private void onUnsatisfiedClick(View v) {
        EventLogger.logEvent("app_user_click_unsatisfy");
        bindView.rlFeedBack.setVisibility(View.GONE);
        FeedBackDialog dialog = new FeedBackDialog();
        dialog.show(getSupportFragmentManager(), "");
    }

    private void onCloseClick(View v) {
        close();
    }

    private void onToTxtClick(View v) {
        if (UserSettings.isVip()) {
            pic2Txt();
        } else {
            EventTracker.openVipPage(this, "");
        }
    }

    /**
     * Copies the trimmed edit field text in confirm mode and the stored content otherwise.
     */
    private void onCopyClick(View v) {
        if (UserSettings.isVip()) {
            int type = UseType.getType();
            if (type == 1) {
                EventLogger.logEvent("fileocr_user_choose_copy");
            } else if (type == 8) {
                EventLogger.logEvent("app_user_choose_copy9");
            } else if (type == 9) {
                EventLogger.logEvent("app_user_choose_copy8");
            }

            if (isConfirm) {
                ClipboardUtil.copyToClipboard(bindView.et.getText().toString().trim());
            } else {
                ClipboardUtil.copyToClipboard(content);
            }
        } else {
            EventTracker.openVipPage(this, "");
        }
    }

    /**
     * Only the translate screen is started; no text is passed in the Intent.
     */
    private void onTranslateClick(View v) {
        if (UserSettings.isVip()) {
            int type = UseType.getType();
            if (type == 1) {
                EventLogger.logEvent("fileocr_user_choose_translate");
            } else if (type == 8) {
                EventLogger.logEvent("app_user_choose_translate9");
                EventLogger.logEvent("app_translate1_page_show9");
            } else if (type == 9) {
                EventLogger.logEvent("app_user_choose_translate8");
                EventLogger.logEvent("app_translate1_page_show8");
            }
            Intent i = new Intent(App.context, TranslateActivity.class);
            startActivity(i);
        } else {
            EventTracker.openVipPage(this, "");
        }
    }

    /**
     * content is taken from UseType.getName() by initInfo and again after a re-recognition, and
     * title is the label chosen from the use type.
     */
    public String content,title;
    public boolean isShowFeedBack;
    /**
     * Shared page list: initAdapter clears and refills it, and ImagePagerAdapter reads it by
     * position.
     */
    public List<View> imgBeforeView = new ArrayList<>();
    public boolean needAnim;

    /**
     * Index 0 styles the image tab as selected, and any other index styles the text tab.
     */
    public void clickTab(int i) {
        if (i == 0) {
            bindView.tvImg.setBackgroundResource(R.drawable.result_tab_select_bg);
            bindView.tvImg.setTextColor(Color.WHITE);

            bindView.tvText.setBackground(null);
            bindView.tvText.setTextColor(Color.parseColor("#3F74F4"));
        } else {
            bindView.tvText.setBackgroundResource(R.drawable.result_tab_select_bg);
            bindView.tvText.setTextColor(Color.WHITE);

            bindView.tvImg.setBackground(null);
            bindView.tvImg.setTextColor(Color.parseColor("#3F74F4"));
        }
    }

    /**
     * In confirm mode, close and back only leave confirm mode. Otherwise the activity finishes.
     */
    public void close() {
        if (isConfirm) {
            isConfirm = false;
            bindView.llBefore.setVisibility(View.VISIBLE);
            bindView.llAfter.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * With showAllImages on, every handled image becomes a before page in timestamp order.
     * Otherwise a single page shows the latest source image. In confirm mode it is a fixed-zoom
     * after page; otherwise it is a before page. No file in before mode leaves the list empty, so
     * the pager shows nothing.
     */
    public void initAdapter() {
        imgBeforeView.clear();
        if (AppKeys.showAllImages) {
            File[] fa = FileStorage.listHandleImages();
            if (fa != null && fa.length > 0) {
                List<DocumentScanner.ScanResultItem> fs = new ArrayList<>();
                for (int i = 0; i < fa.length; i++) {
                    File f = fa[i];
                    fs.add(new DocumentScanner.ScanResultItem(f.lastModified(), f.getName(), f.getAbsolutePath(), f.length()));
                }

                // Returns -1 when o2 is newer, so older files come first. For example, times 5 and
                // 9 order as 5, then 9. Equal times keep their listing order because the sort is
                // stable.
                Collections.sort(fs, (o1, o2) -> {
                    long t2 = o2.modifyTime;
                    long t1 = o1.modifyTime;
                    if (t2 == t1) {
                        return 0;
                    } else if (t2 > t1) {
                        return -1;
                    } else {
                        return 1;
                    }
                });

                for (int i = 0; i < fs.size(); i++) {
                    View view = View.inflate(App.context, R.layout.item_img_before, null);
                    PinchImageView ivImg = view.findViewById(R.id.ivImg);
                    Glide.with(this).load(new File(fs.get(i).path)).into(ivImg);
                    if (view != null) imgBeforeView.add(view);
                }
            }


        } else {
            View view = null;
            if (isConfirm) {
                view = View.inflate(App.context, R.layout.item_img_after, null);
                SubsamplingScaleImageView ivImg = view.findViewById(R.id.ivImg);
                ivImg.setMinimumScaleType(2);
                ivImg.setZoomEnabled(false);
                File file = FileStorage.getLatestSrcImage();

                if (file != null) {
                    ivImg.setImage(
                            ImageSource.bitmap(BitmapFactory.decodeFile(file.getAbsolutePath())).tilingDisabled()
                    );

                    // Reads the scale set by the reset and reapplies it centered on source point
                    // (0,0).
                    ivImg.resetScaleAndCenter();
                    float newScale = ivImg.getScale();
                    ivImg.setScaleAndCenter(newScale, new PointF(0, 0));
                }

            } else {
                File file = FileStorage.getLatestSrcImage();
                if (file != null) {
                    view = View.inflate(App.context, R.layout.item_img_before, null);
                    PinchImageView ivImg = view.findViewById(R.id.ivImg);
                    Glide.with(this).load(file).into(ivImg);
                }
            }
            if (view != null) imgBeforeView.add(view);
        }

        // A fresh adapter each time makes the pager read the rebuilt imgBeforeView size.
        if (isConfirm) bindView.viewPagerAfter.setAdapter(new ImagePagerAdapter());
        else bindView.viewPagerBefore.setAdapter(new ImagePagerAdapter());


    }

    /**
     * Pages are views built ahead of time in imgBeforeView, so instantiation only attaches them
     * and destruction only detaches them.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return imgBeforeView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = imgBeforeView.get(position);
            // The same View object can come back after the adapter is replaced. Detaching it from
            // its old parent first avoids the IllegalStateException addView throws for a view that
            // already has a parent.
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Each child of llFunc gets an equal width of (screen width - 88dp) / 5. For example, a 1080
     * px screen at density 3 gives (1080 - 264) / 5 = 163 px. Each child is 50dp tall, and every
     * child after the first gets a 10dp left margin.
     */
    public void initBottomSize() {
        if (UserSettings.isVip()) {
            bindView.ivToTxtVipTip.setVisibility(View.GONE);
        } else {
            bindView.ivToTxtVipTip.setVisibility(View.VISIBLE);
        }


        int w = (ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(88)) / 5;
        int m = ScanUtils.dpToPxInt(10);
        for (int i = 0; i < bindView.llFunc.getChildCount(); i++) {
            View v = bindView.llFunc.getChildAt(i);
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(w, ScanUtils.dpToPxInt(50));
            if (i != 0) {
                lllp.leftMargin = m;
            }
            v.setLayoutParams(lllp);
            v.setBackgroundResource(R.drawable.preview_item_func_bg);
        }
    }

    /**
     * Picks the title by use type, with types other than 8 and 9 getting the same title as type 1.
     * It also snapshots UseType.getName() into content.
     */
    public void initInfo() {
        int type = UseType.getType();
        if (type == 1) {
            title = "文字识别";
        } else if (type == 8) {
            title = "票据识别";
            EventLogger.logEvent("app_photo_result_page_show9");
        } else if (type == 9) {
            title = "试卷分析";
            EventLogger.logEvent("app_photo_result_page_show8");
        } else {
            title = "文字识别";
        }
        content = UseType.getName();
    }

    /**
     * Opens on the text tab with the image pager hidden, in before mode. initInfo must run before
     * tvName is set, since it fills title. For type 1, the rate dialog is posted one second later
     * when RateDialog.canShow() allows it.
     */
    @Override
    public void initView() {
        if (isShowFeedBack) {
            bindView.rlFeedBack.setVisibility(View.VISIBLE);
            EventLogger.logEvent("app_satisfy_toast_show");
        } else {
            bindView.rlFeedBack.setVisibility(View.GONE);
        }

        bindView.viewPagerBefore.setVisibility(View.GONE);
        clickTab(1);

        bindView.llBefore.setVisibility(View.VISIBLE);
        bindView.llAfter.setVisibility(View.GONE);
        initInfo();
        bindView.tvName.setText(title);
        if (UseType.getType() == 1) {
            if (RateDialog.canShow()) {
                ScanUtils.mainHandler.postDelayed(() -> {
                    showRateDialog();
                }, 1000);

            }
        }
    }

    @Override
    public void initListener() {
        bindView.tvExit.setOnClickListener(v -> MainActivity.show());
        bindView.tvImg.setOnClickListener(this::showImageTab);
        bindView.tvText.setOnClickListener(this::showTextTab);
        bindView.rlSatisfaction.setOnClickListener(this::onSatisfiedClick);
        bindView.rlNotSatisfaction.setOnClickListener(this::onUnsatisfiedClick);
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.rlToTxt.setOnClickListener(this::onToTxtClick);
        bindView.rlCopy.setOnClickListener(this::onCopyClick);
        bindView.rlTranslate.setOnClickListener(this::onTranslateClick);
        bindView.rlConfirm.setOnClickListener(this::onConfirmClick);
        bindView.rlShare.setOnClickListener(this::onShareClick);
        bindView.tvSave.setOnClickListener(this::onKeepClick);
    }

    @Override
    public View layout() {
        // The intent extras are copied into fields here, and initView and saveTextFile later read
        // them.
        isShowFeedBack = getIntent().getBooleanExtra("isShowFeedBack", false);
        needAnim = getIntent().getBooleanExtra(key_need_anim, false);

        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_ocr_result_show");
        } else if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_photo_result_page_show");
        }
        bindView = ActivityResultBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through close(), so in confirm mode it only leaves confirm mode.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Runs on every resume: it reapplies content to the text view, rebuilds the pages for the
        // current mode and resizes the bottom buttons, including the VIP tip's visibility.
        super.onResume();
        bindView.tvContent.setText(content);
        initAdapter();
        initBottomSize();
    }

    /**
     * The empty catch absorbs the exception thrown when the receiver is null or already
     * unregistered.
     */
    public void unRegister() {
        try {
            App.context.unregisterReceiver(pic2TxtReceiver);
        } catch (Throwable t) {
        }
    }

    /**
     * Handles both result actions. It closes the progress dialog, then keeps and shows the latest
     * UseType name on success or a failure toast otherwise, and always unregisters so the result is
     * handled only once.
     */
    public class Pic2TxtReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProcessDialog.close();
            if (TextUtils.equals(intent.getAction(), protoConstants.action_succ)) {
                content = UseType.getName();
                bindView.tvContent.setText(content);
            } else {
                ToastUtils.show("识别失败，请重试");
            }
            unRegister();
        }
    }
}
