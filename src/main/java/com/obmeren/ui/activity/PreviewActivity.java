/*
 * Shows the scanned pages in a swipeable preview so the user can edit them and then send them to
 * the feature that was picked before this screen. That feature is chosen by UseType and by the
 * first result file's name. On resume it waits for the background pipeline to fill the source,
 * handle and filter folders, then rebuilds one pager page per filtered image (or per watermark
 * image when a watermark marker exists). Edit actions such as filter, rotate, crop, replace,
 * delete, signature and watermark change files on disk and then call refreshData, so the folders
 * are the shared state, not the views. The main button runs clickFunc, which applies the free-use
 * and VIP checks and then next(). next() first burns in any pending signature, then dispatches to
 * OCR, translation, form, PDF, Word, counting or recognition, whose results come back through
 * callbacks or broadcast receivers.
 */
package com.obmeren.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmeren.App;
import com.obmeren.bean.Bean;
import com.obmeren.bean.ScanCountTypeResponse;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPreviewBinding;
import com.obmeren.gr.master.databinding.ItemScannerCountPreviewBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ConvertFreeUseDialog;
import com.obmeren.ui.dialog.ConvertProgressDialog;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.obmeren.ui.dialog.HDClearDialog;
import com.obmeren.ui.dialog.LanguageDialog;
import com.obmeren.ui.dialog.LeaveDialog;
import com.obmeren.ui.dialog.MoreThanConfirmDialog;
import com.obmeren.ui.dialog.PicTranslateLimitDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.SignatureDialog;
import com.obmeren.ui.dialog.WaterMarkDialog;
import com.obmeren.ui.view.SignatureView;

import com.bumptech.glide.Glide;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.BaiduOcr;
import app.api.RepairTaskRunner;

import app.prefs.AppKeys;
import app.prefs.AppSettings;
import app.prefs.FilterPrefs;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanCountManager;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;

import app.pdfconvert.ConvertState;

import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.ChannelUtil;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileHelper;
import app.util.FileOpenUtil;
import app.util.FileStorage;
import app.util.ImageFilter;
import app.util.PdfUtils;
import app.util.ScanLog;
import app.util.ScanUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most fields are public so the inner adapter, receivers and anonymous listeners can read and
 * write them directly; the pager page index, the signature drag state and the chosen filter all
 * live here and are reset only where stated.
 */
public class PreviewActivity extends BaseActivity {
    /**
     * Intent extra keys read in initParams; callers that omit them get false and page 0.
     */
    public static final String key_is_from_camera = "fromCamera";
    public static final String key_currPosition = "currPosition";

    /**
     * True when launched with the isSample extra; sample runs skip the free-use and VIP checks in
     * clickFunc and are passed on to the counting result screen.
     */
    private boolean isSample;
    /**
     * Index of the page shown in the pager; it is kept in step by onPageSelected and is reused by
     * refreshData, so it survives rebuilding the adapter.
     */
    public int currPosition;
    /**
     * Counting API identifier taken from the intent; clickScannerCountItem replaces it when the
     * user picks another counting scene, and it is forwarded to the crop screen and the counting
     * request.
     */
    private String api;
    /**
     * Selected recognition category; it starts from UseType.getSubType() and changes when a row in
     * the recognition list is tapped.
     */
    private int recognizeType;
    /**
     * Filter key as a string ("0" to "5"); changeSelect updates it, and initParams sets defaults
     * depending on the entry path.
     */
    public String currFilter;
    /**
     * One PreviewItem per page, rebuilt from scratch by refreshData; every page-indexed method
     * bounds-checks against its size before use.
     */
    public List<PreviewItem> items;
    public PreviewPagerAdapter adapter;
    private ActivityPreviewBinding bindView;
    public boolean isFromCamera;
    /**
     * When true, a filter choice is applied to every handle image instead of only the current
     * page; clickApplyAll toggles it.
     */
    public boolean isApplyAll;
    /**
     * Last filter key chosen, sent as the "value" parameter when the filter panel is confirmed.
     */
    public String lastApplyFilter;
    /**
     * Set by checkWater; when true, pages and OCR input come from the watermark folder instead of
     * the filtered images.
     */
    public boolean isHaveWater;
    /**
     * Raw touch position at ACTION_DOWN for dragging the signature; move deltas are measured from
     * here, not from the previous event.
     */
    public float downX, downY;
    /**
     * Position of the signature container at ACTION_DOWN; each move places the container at this
     * origin plus the finger delta.
     */
    public float rlSignatureContainX, rlSignatureContainY;
    /**
     * Raw touch position at ACTION_DOWN on the scale handle; only the horizontal delta from it
     * sets the scale factor.
     */
    public float scaleDownX, scaleDownY;
    /**
     * Sizes of the signature view and its padded container captured at ACTION_DOWN, so each scale
     * step is relative to the size at the start of the gesture and does not compound.
     */
    public int downSignatureWidth, downSignatureHeight, downSignatureContainWidth, downSignatureContainHeight;
    /**
     * Page that owns the signature overlay, or -1 when there is none; checkSignature and
     * saveSignature act only when it matches the page they are given.
     */
    public int clickSignatureIndex = -1;
    /**
     * Filter thumbnail views built once by initFilter; each view's tag holds its filter key, which
     * changeSelect compares against.
     */
    private List<View> filterViews = new ArrayList<>();
    /**
     * Set by pic2TxtNext so the next initBottomMenu shows the PDF-style menu once; that branch
     * clears it again.
     */
    public boolean isClickPdf2Txt;
    /**
     * Language codes sent with image translation; the language dialogs overwrite them together
     * with the visible labels.
     */
    private String translateSrc = "auto";
    private String translateDst = "zh";
    /**
     * Receiver registered on the application context by pic2Txt and removed by unRegister once a
     * success or error broadcast arrives.
     */
    public Pic2TxtReceiver pic2TxtReceiver;
    private List<ScannerCountItem> scannerCountItems = new ArrayList<>();
    private List<ItemScannerCountPreviewBinding> scannerCountViews = new ArrayList<>();
    /**
     * Recognition choices and their row bindings are filled together by initRecognizeItem, so
     * index i in one matches index i in the other.
     */
    private final ArrayList<RecognizeItem> recognizeItems = new ArrayList<>();
    private final List<ItemScannerCountPreviewBinding> recognizeViews = new ArrayList<>();
    public HDClearDialog hdClearDialog;

    @Override
    public View layout() {
        bindView = ActivityPreviewBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    /**
     * Connects every button to its handler; the page listener keeps currPosition, the arrow icons,
     * the page counter and the filter icon in step with the pager.
     */
    @Override
    public void initListener() {
        initBottomScrollListener();

        bindView.rlScannerCountSelect.setOnClickListener(v -> showScannerCountList(v));

        bindView.rlRecognizeSelect.setOnClickListener(v -> showRecognizeList(v));

        bindView.rlRecognizeContain.setOnClickListener(v -> hideRecognizeList(v));

        bindView.ivGuideClose.setOnClickListener(v -> onTranslateGuideCloseClick(v));

        bindView.rlTranslateGuide.setOnClickListener(v -> onTranslateGuideClick(v));

        bindView.rlTranslateSrc.setOnClickListener(v -> onTranslateSrcClick2(v));

        bindView.rlTranslateDst.setOnClickListener(v -> showTranslateDstDialog(v));

        bindView.tvApplyComplete.setOnClickListener(v -> onApplyCompleteClick(v));

        bindView.ivApplyAll.setOnClickListener(v -> onApplyAllClick(v));

        bindView.ivLeft.setOnClickListener(v -> previousPage(v));

        bindView.ivRight.setOnClickListener(v -> nextPage(v));

        bindView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every other page-based action reads currPosition, so it must be updated before
                // the icons and changeTabTitle below.
                currPosition = position;

                // The first page greys the left arrow and the last page greys the right one; with
                // a single page the first branch wins, and refreshData then greys both.
                if (currPosition == 0) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                } else if (currPosition == adapter.getCount() - 1) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
                } else {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                }

                // Shown one-based: the third page of five reads "3/5".
                bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
                // Refreshes the filter type icon and, if the filter panel is open, its selection
                // for the page just shown.
                changeTabTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bindView.rlFilter.setOnClickListener(view -> onFilterClick(view));

        bindView.rlCrop.setOnClickListener(v -> onCropClick(v));

        bindView.rlCropScannerCount.setOnClickListener(v -> onCropScannerCountClick(v));

        bindView.rlCropRecognize.setOnClickListener(v -> onCropRecognizeClick(v));

        bindView.rlReplace.setOnClickListener(view -> onReplaceClick(view));

        bindView.rlToTxt.setOnClickListener(view -> onToTxtClick(view));

        bindView.rlRotateLeft.setOnClickListener(view -> onRotateLeftClick(view));

        bindView.rlRotateRight.setOnClickListener(view -> onRotateRightClick(view));

        bindView.rlRotateRightScannerCount.setOnClickListener(v -> onRotateRightScannerCountClick(v));

        bindView.rlRotateRightRecognize.setOnClickListener(v -> onRotateRightRecognizeClick(v));

        bindView.rlDelete.setOnClickListener(view -> onDeleteClick(view));

        bindView.rlSign.setOnClickListener(view -> clickSign());

        bindView.rlFunc.setOnClickListener(view -> onFuncClick(view));

        bindView.tvNextScannerCount.setOnClickListener(v -> onNextScannerCountClick(v));

        bindView.tvNextRecognize.setOnClickListener(v -> onNextRecognizeClick(v));

        bindView.ivClose.setOnClickListener(v -> onCloseClick(v));

        bindView.rlRetake.setOnClickListener(v -> onRetakeClick(v));

        bindView.rlRetakeScannerCount.setOnClickListener(v -> onRetakeScannerCountClick(v));

        bindView.rlRetakeRecognize.setOnClickListener(v -> onRetakeRecognizeClick(v));
    }

    /**
     * Runs the selected feature. The signature is saved first so that every path below reads
     * images that already contain it.
     */
    private void next() {
        saveSignature();

        // Recognition and counting are tested before the other predicates because several of those
        // also match on result file names; testing them first gives these two modes priority.
        if (isRecognize()) {
            clickRecognizeFunc();
            return;
        }

        if (isScannerCount()) {
            clickScannerCountFunc();
            return;
        }

        // The order of the remaining checks decides which mode wins when more than one predicate
        // is true, so reordering changes behaviour.
        if (isTest()) {
            testCommit();
        } else if (isPdf()) {
            // Creates an empty marker file in the result folder; isPdf and isImg2Pdf later test
            // the first result file's name prefix, which ties any later visit back to this mode.
            FileHelper.createEmptyFile(new File(FileStorage.getResultDir(), "pdf_result"));
            ApiService.autoSync("upload_pdf");
            Intent intent = new Intent(App.context, PdfImgResultActivity.class);
            intent.putExtra("need_anim", true);
            startActivity(intent);
        } else if (isImg2Pdf()) {
            FileHelper.createEmptyFile(new File(FileStorage.getResultDir(), "pic_2_pdf_result"));
            ApiService.autoSync("upload_pdf");
            Intent intent = new Intent(App.context, PdfImgResultActivity.class);
            intent.putExtra("need_anim", true);
            startActivity(intent);
        } else if (isImg2Word()) {
            //生成word
            ApiService.autoSync("upload_img_2_word");
            img2Word();
        } else if (isTranslate()) {
            //文档翻译
            funcTranslate();
        } else if (isForm()) {
            //表格识别
            funcForm();
        } else if (isPicTranslate()) {
            //图片翻译
            funcPicTranslate();
        } else if (isTxt()) {
            //识字
            ApiService.autoSync("upload_txt");
            pic2Txt();
        }
    }

    /**
     * The unregister call throws if the receiver was never registered or was already removed; the
     * catch makes repeated calls harmless.
     */
    public void unRegister() {
        try {
            App.context.unregisterReceiver(pic2TxtReceiver);
        } catch (Throwable e) {
        }
    }

    /**
     * Builds the draggable and scalable signature overlay on a page. It does nothing unless
     * strokes exist in ScanState, the page is the one chosen by clickSign, and the index is within
     * the current items.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void checkSignature(int position) {
        if (ScanState.signatureStrokes == null || ScanState.signatureStrokes.size() <= 0) {
            return;
        }

        if (clickSignatureIndex != position) {
            return;
        }

        if (position >= items.size()) {
            return;
        }

        RelativeLayout rlSignatureOut = (RelativeLayout) items.get(position).view.findViewById(R.id.rlSignatureOut);
        // Clears any earlier overlay so that a page rebuilt by the adapter holds only one
        // signature.
        rlSignatureOut.removeAllViews();
        View view1 = View.inflate(App.context, R.layout.item_signature, null);

        RelativeLayout rlSignatureContain = view1.findViewById(R.id.rlSignatureContain);
        ImageView ivSignatureDelete = view1.findViewById(R.id.ivSignatureDelete);
        ImageView ivScale = view1.findViewById(R.id.ivScale);
        SignatureView signatureView = view1.findViewById(R.id.signatureView);

        rlSignatureOut.addView(view1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The signature starts half as wide as the visible image area; for bounds 90..990 px it is
        // (990 - 90) / 2 = 450 px wide.
        int limitMaxWidth = (getLimitXMax(position) - getLimitXMin(position)) / 2;

        // ScanState.strokeWidth is used here as the width-to-height divisor, so with a value of
        // 2.5 a 450 px wide signature is 180 px high.
        int limitMaxHeight = (int) (limitMaxWidth / ScanState.strokeWidth);//签名最大边界

        int sp7 = ScanUtils.dpToPxInt(7);

        // The container is 7 dp larger on each side than the signature view, leaving room for the
        // delete and scale handles.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(limitMaxWidth + sp7 * 2, limitMaxHeight + sp7 * 2);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlSignatureContain.setLayoutParams(lp);

        lp = new RelativeLayout.LayoutParams(limitMaxWidth, limitMaxHeight);
        lp.topMargin = sp7;
        lp.bottomMargin = sp7;
        lp.leftMargin = sp7;
        lp.rightMargin = sp7;
        signatureView.setLayoutParams(lp);

        // setExistSignature runs only once the view has been laid out at exactly the requested
        // size, so drawing uses the final dimensions; until then the listener stays registered.
        signatureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = signatureView.getWidth();
                int height = signatureView.getHeight();
                if (width == limitMaxWidth && height == limitMaxHeight) {
                    signatureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    signatureView.setExistSignature();
                }
            }
        });

        signatureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Drag handling: positions are taken from raw screen coordinates, so scrolling or
                // moving the parent does not shift the reference point during a gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rlSignatureContainX = rlSignatureContain.getX();
                    rlSignatureContainY = rlSignatureContain.getY();
                    downX = event.getRawX();
                    downY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float moveX = event.getRawX() - downX;
                    float moveY = event.getRawY() - downY;

                    // The container is clamped inside the visible image bounds on both axes;
                    // dragging past the right edge puts its right side exactly on limitXMax.
                    float x = rlSignatureContainX + moveX;
                    int limitXMin = getLimitXMin(position);//签名最小边界
                    if (x < limitXMin) {
                        x = limitXMin;
                    }

                    int limitXMax = getLimitXMax(position);//签名最大边界
                    if (x + rlSignatureContain.getWidth() > limitXMax) {
                        x = limitXMax - rlSignatureContain.getWidth();
                    }

                    float y = rlSignatureContainY + moveY;
                    int limitYMin = getLimitYMin(position);//签名最小边界
                    if (y < limitYMin) {
                        y = limitYMin;
                    }

                    int limitYMax = getLimitYMax(position);//签名最大边界
                    if (y + rlSignatureContain.getHeight() > limitYMax) {
                        y = limitYMax - rlSignatureContain.getHeight();
                    }
                    rlSignatureContain.setX(x);
                    rlSignatureContain.setY(y);
                }
                // Consuming every event keeps the pager from starting a page swipe while the
                // signature is being dragged.
                return true;
            }
        });

        ivScale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scaleDownX = event.getRawX();
                    scaleDownY = event.getRawY();
                    downSignatureWidth = signatureView.getWidth();
                    downSignatureHeight = signatureView.getHeight();

                    downSignatureContainWidth = rlSignatureContain.getWidth();
                    downSignatureContainHeight = rlSignatureContain.getHeight();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float moveX = event.getRawX() - scaleDownX;
                    float scale;
                    // Dragging right grows the signature by one unit for each 30 dp of travel: 15
                    // dp gives 1 + 0.5 = 1.5, which is also the upper clamp.
                    if (moveX > 0) {
                        scale = 1f + (moveX / (float) ScanUtils.dpToPxInt(30));
                    } else {
                        // Dragging left caps the distance at 30 dp, so the raw scale falls from 1
                        // to 0 and is then clamped to 0.5; a 15 dp drag already reaches that
                        // floor.
                        scale = 1f - (Math.abs(Math.abs(moveX) > ScanUtils.dpToPxInt(30) ? ScanUtils.dpToPxInt(30) : moveX) / (float) ScanUtils.dpToPxInt(30));
                    }

                    if (scale < 0.5) {
                        scale = 0.5f;
                    }

                    if (scale > 1.5) {
                        scale = 1.5f;
                    }

                    // Both the signature view and its padded container are scaled from their sizes
                    // at ACTION_DOWN, so the handles stay at the same relative positions.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) signatureView.getLayoutParams();
                    lp.width = (int) (downSignatureWidth * scale);
                    lp.height = (int) (downSignatureHeight * scale);
                    signatureView.setLayoutParams(lp);

                    lp = (RelativeLayout.LayoutParams) rlSignatureContain.getLayoutParams();
                    lp.width = (int) (downSignatureContainWidth * scale);
                    lp.height = (int) (downSignatureContainHeight * scale);
                    rlSignatureContain.setLayoutParams(lp);
                }

                return true;
            }
        });

        ivSignatureDelete.setOnClickListener(v -> {
            removeSignature(rlSignatureOut, v);
        });
    }

    /**
     * Drops the overlay without changing any image file; saveSignature then returns early because
     * the index no longer matches.
     */
    private void removeSignature(RelativeLayout rlSignatureOut, View v) {
        clickSignatureIndex = -1;
        rlSignatureOut.removeAllViews();
    }

    /**
     * Reads the launch extras and logs a page-view event for the current mode. Any signature left
     * from an earlier screen is cleared so it is not redrawn here.
     */
    @Override
    public void initParams() {
        super.initParams();

        if (isScannerCount()) {
            EventLogger.logEvent("scancount_scan_file_page_show");
        } else if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_scan_file_page_show");
        } else if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_ocr_file_page_show");
        } else if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_file_page_show");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_scan_file_page_show");
        } else if (UseType.getType() == 2) {
            EventLogger.logEvent("excelocr_scan_file_page_show");
        } else if (UseType.getType() == 33) {
            EventLogger.logEvent("phototrans_scan_file_page_show");
        } else if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_file_page_show");
        } else if (isRecognize()) {
            EventLogger.logEvent("recognize_preview_page_show");
        }

        ScanState.signatureStrokes = null;
        currPosition = getIntent().getIntExtra(key_currPosition, 0);
        isFromCamera = getIntent().getBooleanExtra(key_is_from_camera, false);
        // Images coming straight from the camera default to filter "3"; the form and
        // picture-translation check below runs afterwards, so it overrides this with "0".
        if (isFromCamera) {
            currFilter = "3";//默认增强
        }

        if (isForm() || isPicTranslate()) {
            currFilter = "0";//默认原图
        }

        api = getIntent().getStringExtra("api");
        // The recognition type comes from UseType's sub-type, not from the intent.
        recognizeType = UseType.getSubType();
        isSample = getIntent().getBooleanExtra("isSample", false);
    }

    /**
     * Hides every mode-specific block, then shows only the header and bottom bar of the current
     * mode: picture translation, counting, recognition or the default paged layout.
     */
    @Override
    public void initView() {
        bindView.ivToTxtVipTip.setVisibility(View.GONE);
        bindView.ivFilterType.setImageResource(R.drawable.normal_icon_filter);
        bindView.tvTitle.setText(ScanState.currentPath);

        if (isForm() || isPicTranslate() || isTest()) {
            bindView.ivAutoFilterTip.setVisibility(View.GONE);
        }

        if (isTest()) {
            bindView.ivFilterType.setVisibility(View.GONE);
        }

        OverScrollDecoratorHelper.setUpOverScroll(bindView.filterScroll);
        OverScrollDecoratorHelper.setUpOverScroll(bindView.bottomScroll);

        bindView.ivFuncVipTip.setVisibility(View.GONE);

        bindView.rlFilterContain.setVisibility(View.GONE);
        bindView.frameBottom.setVisibility(View.VISIBLE);
        bindView.rlFuncBottom.setVisibility(View.VISIBLE);

        bindView.llTitle.setVisibility(View.GONE);
        bindView.llNum.setVisibility(View.GONE);
        bindView.rlNormal.setVisibility(View.GONE);
        bindView.llBottomScannerCount.setVisibility(View.GONE);
        bindView.llBottomRecognize.setVisibility(View.GONE);
        bindView.rlScannerCountSelect.setVisibility(View.GONE);
        bindView.rlRecognizeSelect.setVisibility(View.GONE);

        // Counting and recognition build their choice lists here and select the entry that matches
        // the launch value, which also sets the title.
        if (isPicTranslate()) {
            bindView.rlNormal.setVisibility(View.VISIBLE);
            bindView.llTitle.setVisibility(View.GONE);
            bindView.llTranslate.setVisibility(View.VISIBLE);
            showTranslateGuide();
        } else if (isScannerCount()) {
            bindView.rlScannerCountSelect.setVisibility(View.VISIBLE);
            initScannerCountItem();
            clickScannerCountItem(api);
            bindView.llBottomScannerCount.setVisibility(View.VISIBLE);
        } else if (isRecognize()) {
            bindView.rlRecognizeSelect.setVisibility(View.VISIBLE);
            initRecognizeItem();
            clickRecognizeItem(recognizeType);
            bindView.llBottomRecognize.setVisibility(View.VISIBLE);
        } else {
            bindView.llTitle.setVisibility(View.VISIBLE);
            bindView.llNum.setVisibility(View.VISIBLE);
            bindView.rlNormal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back goes through back(), so an open filter panel closes first and leaving without results
     * asks for confirmation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on the first pause, so only the first appearance after opening from the camera
        // is treated as coming from it.
        isFromCamera = false;
    }

    /**
     * Runs on every return to this screen. Crop, watermark, camera and signature screens change
     * files, so the menu, the watermark flag and the pages are all rebuilt from disk here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initBottomMenu();
        checkWater();
        waitHandleFile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The strokes are static state in ScanState, so they are cleared here so that they do not
        // leak into the next preview.
        ScanState.signatureStrokes = null;
        filterViews.clear();
        unRegister();
        try {
            unregisterReceiver(translateReceiver);
        } catch (Throwable e) {
        }
    }

    /**
     * Hides every action, shows the subset for the current mode, then sizes the visible buttons in
     * llBottom and positions the crop tip. The mode checks are evaluated in this order, so the
     * first matching branch wins.
     */
    private void initBottomMenu() {
        bindView.rlRetake.setVisibility(View.GONE);
        bindView.rlCrop.setVisibility(View.GONE);
        bindView.rlFilter.setVisibility(View.GONE);
        bindView.rlReplace.setVisibility(View.GONE);
        bindView.rlToTxt.setVisibility(View.GONE);
        bindView.rlRotateLeft.setVisibility(View.GONE);
        bindView.rlRotateRight.setVisibility(View.GONE);
        bindView.rlDelete.setVisibility(View.GONE);

        // Once isClickPdf2Txt has been set by pic2TxtNext, one resume shows this PDF-style menu;
        // the flag is cleared here so later resumes fall back to mode detection.
        if (isClickPdf2Txt || isPdf() || isImg2Pdf() || isImg2Word()) {
            isClickPdf2Txt = false;
            if (isPdf() || isImg2Pdf()) {
                bindView.tvFuncName.setText("保存");
            } else {
                bindView.tvFuncName.setText("开始转换");
            }
            bindView.rlCrop.setVisibility(View.VISIBLE);
            bindView.rlFilter.setVisibility(View.VISIBLE);
            bindView.rlReplace.setVisibility(View.VISIBLE);
            bindView.rlToTxt.setVisibility(View.VISIBLE);
            bindView.rlDelete.setVisibility(View.VISIBLE);
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
        } else if (isTranslate() || isPicTranslate()) {
            bindView.rlRetake.setVisibility(View.VISIBLE);
            bindView.rlCrop.setVisibility(View.VISIBLE);
            bindView.rlFilter.setVisibility(View.VISIBLE);
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
            bindView.tvRotateLeft.setText("左转");
            bindView.rlRotateRight.setVisibility(View.VISIBLE);
            bindView.tvFuncName.setText("开始翻译");
        } else if (isTest()) {
            bindView.tvFuncName.setText("去手写");
            bindView.rlReplace.setVisibility(View.VISIBLE);
            bindView.rlCrop.setVisibility(View.VISIBLE);
            bindView.tvRotateLeft.setText("左转");
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
            bindView.rlRotateRight.setVisibility(View.VISIBLE);
            bindView.rlDelete.setVisibility(View.VISIBLE);
        } else if (isTxt()) {
            bindView.tvFuncName.setText("识别文字");
            bindView.rlCrop.setVisibility(View.VISIBLE);
            bindView.rlFilter.setVisibility(View.VISIBLE);
            bindView.rlReplace.setVisibility(View.VISIBLE);
            bindView.rlDelete.setVisibility(View.VISIBLE);
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
        } else if (isScannerCount()) {
            bindView.rlRetake.setVisibility(View.VISIBLE);
            bindView.rlCrop.setVisibility(View.VISIBLE);
            bindView.rlFilter.setVisibility(View.VISIBLE);
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
            bindView.tvRotateLeft.setText("左转");
            bindView.rlRotateRight.setVisibility(View.VISIBLE);
            bindView.rlDelete.setVisibility(View.VISIBLE);
            bindView.tvFuncName.setText("立即计数");
        } else {
            bindView.rlRetake.setVisibility(View.VISIBLE);
            bindView.rlCrop.setVisibility(View.VISIBLE);
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
            bindView.tvRotateLeft.setText("左转");
            bindView.rlRotateRight.setVisibility(View.VISIBLE);
            bindView.tvFuncName.setText("开始识别");
        }

        //按钮宽度
        int itemWidth;
        // These modes fit five buttons across the screen with four 9 dp gaps and 23 dp margins on
        // both ends (46 dp total): on a 1080 px, 3x screen the result is (1080 - 138 - 108) / 5 =
        // 166 px.
        if (isTranslate() || isPicTranslate() || isTest() || isTxt()) {
            itemWidth = (ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(46) - ScanUtils.dpToPxInt(9) * 4) / 5;
        } else {
            itemWidth = ScanUtils.dpToPxInt(55);
        }
        // Forms use four buttons with 52 dp margins on each side (104 dp total) and three gaps;
        // this overrides the width chosen above.
        if (isForm()) {
            itemWidth = (ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(104) - ScanUtils.dpToPxInt(9) * 3) / 4;
        }

        // Only visible children count, so the first visible button gets the mode's leading margin
        // and each later one gets a 9 dp gap, whichever buttons are hidden.
        int visibleIndex = -1;
        for (int i = 0; i < bindView.llBottom.getChildCount(); i++) {
            View child = bindView.llBottom.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                visibleIndex++;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                if (visibleIndex == 0) {
                    if (isTranslate() || isPicTranslate() || isTest() || isTxt()) {
                        lp.leftMargin = ScanUtils.dpToPxInt(23);
                    } else if (isForm()) {
                        lp.leftMargin = ScanUtils.dpToPxInt(52);
                    }
                } else {
                    lp.leftMargin = ScanUtils.dpToPxInt(9);
                }
                child.setLayoutParams(lp);
                child.setBackgroundResource(R.drawable.preview_item_func_bg);
            }
        }

        showCropTip();
    }

    /**
     * Shows the crop hint once per install. The settings flag is set before layout finishes, so
     * even if the hint never appears it is not tried again.
     */
    private void showCropTip() {
        if (bindView.rlCrop.getVisibility() != View.VISIBLE) {
            return;
        }

        if (AppSettings.isCropTip()) {
            return;
        }

        AppSettings.setCropTip(true);

        // Waits until the crop button has a real size; if the hint image is not measured yet, a
        // second listener waits for it too before positioning.
        bindView.rlCrop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int cropWidth = bindView.rlCrop.getWidth();
                int cropHeight = bindView.rlCrop.getHeight();
                if (cropWidth > 0 && cropHeight > 0) {
                    bindView.rlCrop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int tipWidth = bindView.ivCropTip.getWidth();
                    int tipHeight = bindView.ivCropTip.getHeight();
                    if (tipWidth != 0 && tipHeight != 0) {
                        cropTipLocation(cropWidth, tipWidth, tipHeight);
                    } else {
                        bindView.ivCropTip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = bindView.ivCropTip.getWidth();
                                int height = bindView.ivCropTip.getHeight();
                                // The second wait accepts either dimension being non-zero, unlike
                                // the first check, which needs both.
                                if (width > 0 || height > 0) {
                                    bindView.ivCropTip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    cropTipLocation(cropWidth, width, height);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Centres the hint horizontally above the crop button. With the button at x = 200 and 160 px
     * wide, and a 300 px hint, leftMargin = 200 + 80 - 150 = 130.
     */
    private void cropTipLocation(int cropWidth, int tipWidth, int tipHeight) {
        int[] location = new int[2];
        bindView.rlCrop.getLocationOnScreen(location);
        //提示显示在裁剪按钮上方居中
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(tipWidth, tipHeight);
        // Screen coordinates are used directly as margins, so placement matches only when the
        // hint's parent starts at the top-left of the screen.
        lp.topMargin = location[1] - tipHeight;
        lp.leftMargin = location[0] + cropWidth / 2 - tipWidth / 2;
        bindView.ivCropTip.setLayoutParams(lp);

        // The hint is made visible only if this second setting still allows it; tapping the hint
        // hides it.
        if (AppSettings.isCropTipCanShow()) {
            AppSettings.disableCropTip();
            bindView.ivCropTip.setVisibility(View.VISIBLE);
            bindView.ivCropTip.setOnClickListener(v -> hideCropTip(v));
        }
    }

    private void hideCropTip(View v) {
        bindView.ivCropTip.setVisibility(View.GONE);
    }

    /**
     * Same one-time layout wait as showCropTip, but for the automatic-filter hint. It never
     * positions the hint in modes that show no filter button, and it leaves the hint hidden, only
     * setting its position.
     */
    private void showFilterTip() {
        if (isForm() || isPicTranslate() || isTest()) {
            bindView.ivAutoFilterTip.setVisibility(View.GONE);
            return;
        }

        if (AppSettings.isAutoFilterTip()) {
            return;
        }

        AppSettings.setAutoFilterTip(true);
        bindView.ivAutoFilterTip.setVisibility(View.GONE);

        bindView.rlFilter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int filterWidth = bindView.rlFilter.getWidth();
                int filterHeight = bindView.rlFilter.getHeight();
                if (filterWidth > 0 && filterHeight > 0) {
                    bindView.rlFilter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int tipWidth = bindView.ivAutoFilterTip.getWidth();
                    int tipHeight = bindView.ivAutoFilterTip.getHeight();
                    if (tipWidth != 0 && tipHeight != 0) {
                        autoFilterTipLocation(filterWidth, tipWidth, tipHeight);
                    } else {
                        bindView.ivAutoFilterTip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = bindView.ivAutoFilterTip.getWidth();
                                int height = bindView.ivAutoFilterTip.getHeight();
                                if (width > 0 || height > 0) {
                                    bindView.ivAutoFilterTip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    autoFilterTipLocation(filterWidth, width, height);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void autoFilterTipLocation(int filterWidth, int tipWidth, int tipHeight) {
        int[] location = new int[2];
        bindView.rlFilter.getLocationOnScreen(location);
        //提示显示在滤镜按钮上方居中
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(tipWidth, tipHeight);
        lp.topMargin = location[1] - tipHeight;
        lp.leftMargin = location[0] + filterWidth / 2 - tipWidth / 2;
        bindView.ivAutoFilterTip.setLayoutParams(lp);
    }

    /**
     * Right edge of the visible image inside the page's ImageView. The left offset is subtracted
     * from the full width, so the letterbox is treated as the same on both sides; for a 1080 px
     * view with offset 90 the bounds are 90..990.
     */
    private int getLimitXMax(int position) {
        int limitXMax = 0;

        if (position < items.size()) {
            //签名最大边界
            ImageView imageView = items.get(position).view.findViewById(R.id.ivImg);
            int random[] = BitmapUtils.getImageOffset(imageView, true);
            // Returns 0 when the page index is out of range, and the other three bound helpers do
            // the same.
            limitXMax = imageView.getWidth() - random[0];
        }

        return limitXMax;
    }

    /**
     * Bottom edge of the visible image, taken the same way from the view height and the vertical
     * offset.
     */
    private int getLimitYMax(int position) {
        int limitYMax = 0;

        if (position < items.size()) {
            //签名最大边界
            ImageView imageView = items.get(position).view.findViewById(R.id.ivImg);
            int random[] = BitmapUtils.getImageOffset(imageView, true);
            limitYMax = imageView.getHeight() - random[1];
        }

        return limitYMax;
    }

    /**
     * Left and top bounds are the offsets returned by BitmapUtils.getImageOffset for the page's
     * ImageView.
     */
    private int getLimitXMin(int position) {
        int limitXMin = 0;

        if (position < items.size()) {
            //签名最小边界
            limitXMin = BitmapUtils.getImageOffset(items.get(position).view.findViewById(R.id.ivImg), true)[0];
        }

        return limitXMin;
    }

    private int getLimitYMin(int position) {
        int limitYMin = 0;

        if (position < items.size()) {
            //签名最小边界
            limitYMin = BitmapUtils.getImageOffset(items.get(position).view.findViewById(R.id.ivImg), true)[1];
        }

        return limitYMin;
    }

    /**
     * Marks the current page as the one that gets the signature, then opens the signature screen;
     * on return, checkSignature places the overlay on that page.
     */
    private void clickSign() {
        clickSignatureIndex = currPosition;

        // The "signature" marker exists once a signature has been burned in, so the dialog offers
        // either to sign again or to remove it from the images.
        if (new File(FileStorage.getHandleDir(), "signature").exists()) {
            new SignatureDialog(new SignatureDialog.SignatureCallback() {
                @Override
                public void onNew() {
                    startActivity(new Intent(App.context, SignatureActivity.class));
                }

                @Override
                public void delete() {
                    deleteSignature();
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            startActivity(new Intent(App.context, SignatureActivity.class));
        }
    }

    /**
     * Shows progress and regenerates the filtered images in the background; applySignatureToFiles
     * closes the dialog on the UI thread when done.
     */
    private void deleteSignature() {
        ProcessDialog.show(this);
        ThreadUtil.execute(this::applySignatureToFiles);
    }

    /**
     * Removes a burned-in signature by redrawing each filtered image from its handle original with
     * the filter recorded in its marker file name, then deleting the "signature" marker.
     */
    private void applySignatureToFiles() {
        File[] images = FileStorage.listHandleFilterFiles();

        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                String name = images[i].getName();
                if (name.startsWith("filter_")) {
                    // Marker names have the form filter_<image>_<filter>_<counter>, for example
                    // filter_0.jpeg_3_0, so this parse expects image names without underscores.
                    String[] params = name.split("_");
                    String path = params[1];
                    String filter = params[2];

                    String originPath = new File(FileStorage.getHandleDir(), path).getAbsolutePath();
                    Bitmap src = BitmapFactory.decodeFile(originPath);
                    // changeBitmap also replaces the marker file and keeps its counter, so
                    // redrawing does not lose the page's rotation count.
                    Bitmap dst = changeBitmap(filter, path, src);

                    //写入本地
                    File dstFile = new File(FileStorage.getHandleFilterDir(), path);
                    String dstPath = dstFile.getAbsolutePath();
                    BitmapUtils.saveAsJpeg(dst, dstPath);
                }
            }

            //移除签名
            new File(FileStorage.getHandleDir(), "signature").delete();
        }

        // The adapter has to be told on the UI thread; with POSITION_NONE every page is rebuilt
        // from the new files.
        runOnUiThread(() -> notifyAdapterChanged());
    }

    /**
     * Closes the progress dialog and rebuilds the pager pages from the files that have just been
     * rewritten.
     */
    private void notifyAdapterChanged() {
        ProcessDialog.close();
        adapter.notifyDataSetChanged();
    }

    /**
     * Burns the overlay signature into the current page's filtered image and its watermark copy,
     * if one exists. It acts only when the overlay belongs to the current page and is still
     * present.
     */
    private void saveSignature() {
        if (currPosition != clickSignatureIndex) {
            return;
        }


        if (clickSignatureIndex >= items.size()) {
            return;
        }

        PreviewItem item = items.get(clickSignatureIndex);
        RelativeLayout rlSignatureOut = (RelativeLayout) item.view.findViewById(R.id.rlSignatureOut);
        RelativeLayout rlSignatureContain;
        if (rlSignatureOut.getChildCount() == 0) {
            return;
        }

        //获取签名最大边界
        int limitXMin = getLimitXMin(clickSignatureIndex);
        int limitXMax = getLimitXMax(clickSignatureIndex);
        int limitYMin = getLimitYMin(clickSignatureIndex);
        int limitYMax = getLimitYMax(clickSignatureIndex);

        // Positions are turned into fractions of the visible image so they can be mapped onto the
        // full-resolution file: with bounds 100..900 and the container at x = 300, leftOffset =
        // 200 / 800 = 0.25.
        rlSignatureContain = item.view.findViewById(R.id.rlSignatureContain);

        //签名左边缘占图片宽度的比例
        float leftOffset = (rlSignatureContain.getX() - limitXMin) * 1f / (limitXMax - limitXMin);

        //签名上边缘占图片高度的比例
        float topOffset = (rlSignatureContain.getY() - limitYMin) * 1f / (limitYMax - limitYMin);

        //签名右边缘占图片宽度的比例
        float rightOffset = (rlSignatureContain.getX() + rlSignatureContain.getWidth() - limitXMin) * 1f / (limitXMax - limitXMin);

        //签名下边缘占图片高度的比例
        float bottomOffset = (rlSignatureContain.getY() + rlSignatureContain.getHeight() - limitYMin) * 1f / (limitYMax - limitYMin);

        //初始图片
        String path = item.path;
        // The handle image shares the file name of the page's filtered image; the shown page's
        // pixel size is the reference size for placing the signature.
        String name = new File(path).getName();
        String handlePath = new File(FileStorage.getHandleDir(), name).getAbsolutePath();

        //计算要添加的签名
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the header to get the dimensions without decoding the pixels.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;

        // The width and height fractions include the container's 7 dp padding: a container 414 px
        // wide over an 800 px range on a 2000 px image gives a signature bitmap about 1035 px
        // wide.
        Bitmap signatureBmp = getSignatureBitmap(width, height, rightOffset - leftOffset, bottomOffset - topOffset);

        //滤镜图片添加签名
        File file = new File(FileStorage.getHandleFilterDir(), name);
        // The signature is placed with the shown page's dimensions, so the filtered image is
        // expected to have the same pixel size.
        if (file.exists()) {
            String srcPath = file.getAbsolutePath();
            Bitmap srcBitmap = BitmapFactory.decodeFile(srcPath);

            //拼上签名后的图片
            Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);

            // With width 2000 and leftOffset 0.25 the signature's left edge lands at x = 500 in
            // the saved image.
            canvas.drawBitmap(signatureBmp, width * leftOffset, height * topOffset, null);

            //保存
            BitmapUtils.saveAsJpeg(resultBitmap, srcPath);
            srcBitmap.recycle();
            resultBitmap.recycle();
        }

        //水印
        file = new File(FileStorage.getWaterDir(), name);
        // The watermark copy gets the same signature at the same place so both outputs stay in
        // step.
        if (file.exists()) {
            String srcPath = file.getAbsolutePath();
            Bitmap srcBitmap = BitmapFactory.decodeFile(srcPath);

            //拼上签名后的图片
            Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);

            canvas.drawBitmap(signatureBmp, width * leftOffset, height * topOffset, null);

            //保存
            BitmapUtils.saveAsJpeg(resultBitmap, srcPath);
            srcBitmap.recycle();
            resultBitmap.recycle();
        }

        // Records that a signature has been burned in; clickSign checks for this marker and
        // applySignatureToFiles deletes it.
        FileHelper.createEmptyFile(new File(FileStorage.getHandleDir(), "signature"));
    }

    /**
     * Redraws the normalized stroke points at the target pixel size; each point's 0..1 coordinates
     * are multiplied by the result size, so (0.5, 0.5) on a 1000x400 bitmap becomes (500, 200).
     */
    private Bitmap getSignatureBitmap(int originWidth, int originHeight, float widthScale, float heightScale) {
        int resultWidth = (int) (originWidth * widthScale);
        int resultHeight = (int) (originHeight * heightScale);

        Bitmap signatureBmp = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(signatureBmp);
        Path curPath = new Path();
        Paint pen = new Paint();
        pen.setStyle(Paint.Style.STROKE);
        pen.setColor(Color.BLACK);
        pen.setAntiAlias(true);
        // The pen width scales with the output, one hundredth of its width, so the strokes look as
        // thick as on screen at any resolution.
        pen.setStrokeWidth(resultWidth / 100f);

        for (int i = 0; i < ScanState.signatureStrokes.size(); i++) {
            // The path is reset for each stroke, so separate strokes are never joined by a line.
            curPath.reset();
            List<SignatureView.NormalizedPoint> line = ScanState.signatureStrokes.get(i);
            for (int j = 0; j < line.size(); j++) {
                SignatureView.NormalizedPoint p = line.get(j);
                if (j == 0) {
                    curPath.moveTo(p.normX * resultWidth, p.normY * resultHeight);
                } else {
                    curPath.lineTo(p.normX * resultWidth, p.normY * resultHeight);
                }
            }
            canvas.drawPath(curPath, pen);
        }
        return signatureBmp;
    }

    /**
     * Any scroll of the bottom bar hides both floating hints, because they are positioned from
     * screen coordinates and would no longer line up.
     */
    private void initBottomScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindView.bottomScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    bindView.ivAutoFilterTip.setVisibility(View.GONE);
                    bindView.ivCropTip.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Builds the fixed list of recognition categories once; the child-count guard stops repeat
     * calls from adding duplicate rows.
     */
    private void initRecognizeItem() {
        if (bindView.llRecognize.getChildCount() > 0) {
            return;
        }

        recognizeItems.clear();

        recognizeItems.add(new RecognizeItem("通用物体和场景识别", 18000001));
        recognizeItems.add(new RecognizeItem("植物识别", 18000002));
        recognizeItems.add(new RecognizeItem("货币识别", 18000003));
        recognizeItems.add(new RecognizeItem("红酒识别", 18000004));
        recognizeItems.add(new RecognizeItem("动物识别", 18000005));
        recognizeItems.add(new RecognizeItem("品牌Logo识别", 18000006));
        recognizeItems.add(new RecognizeItem("果蔬识别", 18000007));
        recognizeItems.add(new RecognizeItem("菜品识别", 18000008));

        for (int i = 0; i < recognizeItems.size(); i++) {
            RecognizeItem curItem = recognizeItems.get(i);
            ItemScannerCountPreviewBinding bind = ItemScannerCountPreviewBinding.inflate(this.getLayoutInflater());

            bind.ivImg.setVisibility(View.GONE);
            bind.tvItemName.setText(curItem.title);

            recognizeViews.add(bind);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScanUtils.dpToPxInt(60));
            bindView.llRecognize.addView(bind.getRoot(), lp);

            // Each row's listener captures its own item, so a tap selects that item's type.
            bind.getRoot().setOnClickListener(v -> {
                onRecognizeItemClick(curItem, v);
            });
        }
    }

    /**
     * Builds the counting-scene list once from the scan-count data held by ScanCountManager,
     * parsed by ApiClient.
     */
    private void initScannerCountItem() {
        if (bindView.llScannerCount.getChildCount() > 0) {
            return;
        }

        scannerCountItems.clear();

        ScanCountTypeResponse scanCountTypeResponse = ApiClient.INSTANCE.fetchScanCountType(ScanCountManager.INSTANCE.getScanCountData(), ScanCountTypeResponse.class);

        // Each map in the response can hold several entries, and all of them are flattened into
        // one list in iteration order.
        for (Map<String, Bean> item : scanCountTypeResponse.getScences()) {
            for (Map.Entry<String, Bean> entry : item.entrySet()) {
                Bean bean = entry.getValue();
                scannerCountItems.add(new ScannerCountItem(bean.getImg_url(), bean.getTitle(), bean.getApi()));
            }
        }

        for (int i = 0; i < scannerCountItems.size(); i++) {
            ScannerCountItem curItem = scannerCountItems.get(i);
            ItemScannerCountPreviewBinding bind = ItemScannerCountPreviewBinding.inflate(this.getLayoutInflater());

            // The scene image URL and the row's ImageView are handed to b_2.
            Glide.with(this).load(curItem.imgUrl).into(bind.ivImg);
            bind.tvItemName.setText(curItem.title);

            scannerCountViews.add(bind);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScanUtils.dpToPxInt(60));
            bindView.llScannerCount.addView(bind.getRoot(), lp);

            bind.getRoot().setOnClickListener(v -> {
                onScannerCountItemClick(curItem, v);
            });
        }
    }

    /**
     * Sends only the first filtered image for translation with the selected language codes. On
     * success the result screen gets both the visible language names and the codes.
     */
    private void funcPicTranslate() {
        File[] images = FileStorage.listHandleFilterImages();
        if (images != null && images.length > 0) {
            String path = images[0].getAbsolutePath();

            ProcessDialog.show(this, "正在翻译");

            ApiService.translateImage(path, translateSrc, translateDst, (b, o) -> {
                ProcessDialog.close();

                if (b) {
                    Intent intent = new Intent(App.context, PicTranslateResultActivity.class);
                    intent.putExtra("src", bindView.tvTranslateSrc.getText().toString().trim());
                    intent.putExtra("dst", bindView.tvTranslateDst.getText().toString().trim());
                    intent.putExtra("srcCode", translateSrc);
                    intent.putExtra("dstCode", translateDst);
                    startActivity(intent);
                } else {
                    // One failure code shown by the result object opens the limit dialog instead
                    // of the generic toast.
                    if ((int) o == 103001) {
                        new PicTranslateLimitDialog().show(getSupportFragmentManager(), "");
                    } else {
                        ToastUtils.show("翻译失败 ");
                    }
                }
            });
        }
    }

    /**
     * Arrow buttons do nothing at the ends; onPageSelected then updates the index and the icons.
     */
    private void nextPage(View view) {
        if (currPosition == adapter.getCount() - 1) {
            return;
        }

        bindView.viewPager.setCurrentItem(currPosition + 1);
    }

    private void previousPage(View view) {
        if (currPosition == 0) {
            return;
        }

        bindView.viewPager.setCurrentItem(currPosition - 1);
    }

    /**
     * Toggles whether the next filter choice applies to every page, and swaps the switch icon.
     */
    private void clickApplyAll() {
        isApplyAll = !isApplyAll;
        if (isApplyAll) {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_open);
        } else {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_close);
        }
    }

    /**
     * A tap on a thumbnail applies the filter with progress shown, unlike the silent selection
     * used when the panel opens.
     */
    private void selectFilterFromTap(String selectFilter, View tapView) {
        changeSelect(selectFilter, true);
    }

    /**
     * Uploads every filtered image keyed by file name; results are written into the clean folder
     * given by FileStorage.getHandleFilterCleanDir().
     */
    private void testCommit() {
        File[] files = FileStorage.listHandleFilterImages();
        if (files != null && files.length > 0) {
            Map<String, File> params = new HashMap<>();
            for (File file : files) {
                params.put(file.getName(), file);
            }
            ProcessDialog.show(this, "正在去手写");
            ApiService.uploadFiles(params, FileStorage.getHandleFilterCleanDir(), (b, o, url) -> onTestCommitResult(b, o, url));
        } else {
            ToastUtils.show("没有图片");
        }
    }

    private void onTestCommitResult(boolean b, String o, String url) {
        ProcessDialog.close();
        if (b) {
            startActivity(new Intent(App.context, TestResultActivity.class));
        } else {
            ToastUtils.show("去手写失败");
        }
    }

    /**
     * Main action button: logs the mode's click event, then either runs next() directly (VIP or
     * sample) or goes through the mode's free-use check first.
     */
    private void clickFunc() {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_click_ocr");
            EventLogger.logEvent("filescan_user_choose_keep");
        } else if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_user_click_next");
        } else if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_user_click_convert");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_user_click_start");
        } else if (UseType.getType() == 2) {
            EventLogger.logEvent("excelocr_user_click_start");
        } else if (UseType.getType() == 33) {
            EventLogger.logEvent("phototrans_user_click_start");
        } else if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_user_click_next");
        } else if (isScannerCount()) {
            EventLogger.logEvent("scancount_user_click_start");
        } else if (isRecognize()) {
            EventLogger.logEvent("recognize_user_click_start");
        }

        // Non-VIP, non-sample users reach next() only through a free-use dialog or a purchase;
        // counting also needs ChannelUtil.isChannelAllowed() to offer free use.
        if (!UserSettings.isVip() && !isSample) {
            if (isTest()) {//去手写
                testFreeUse();
            } else if (isImg2Word()) {//图片转word
                img2WordFreeUse();
            } else if (isScannerCount()) {//拍照计数
                if (ChannelUtil.isChannelAllowed()) {
                    scannerCountFreeUse();
                } else {
                    EventTracker.openVipPage(PreviewActivity.this, "拍照计数");
                }
            } else {
                otherFreeUse();
            }
        } else {
            next();
        }
    }

    /**
     * Recognition sends only the first filtered image; the callbacks switch to the UI thread
     * before touching dialogs or starting the result screen.
     */
    private void clickRecognizeFunc() {
        File[] images = FileStorage.listHandleFilterImages();
        if (images != null && images.length != 0) {
            ProcessDialog.show(this, "正在识别");

            BaiduOcr.recognizeGeneralAsync(images[0].getAbsolutePath(), new BaiduOcr.OcrCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(() -> openAnyThingResult());
                }

                @Override
                public void fail() {
                    runOnUiThread(() -> {
                        ProcessDialog.close();
                        ToastUtils.show("识别失败");
                    });
                }

                private void openAnyThingResult() {
                    ProcessDialog.close();
                    startActivity(new Intent(App.context, AnyThingActivity.class));
                }
            });
        }
    }

    /**
     * Counts objects in the first filtered image with the selected counting API. The result
     * arrives in resumeWith, which posts to the main handler before touching the UI.
     */
    private void clickScannerCountFunc() {
        File[] images = FileStorage.listHandleFilterImages();
        if (images != null && images.length != 0) {
            ProcessDialog.show(this, "正在识别");
            RepairTaskRunner.INSTANCE.scanCount(images[0], api, new Continuation<Boolean>() {
                @NonNull
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(@NonNull Object ret) {
                    ScanUtils.mainHandler.post(() -> handleResult(ret, images));
                }

                private void handleResult(Object ret, File[] images) {
                    ProcessDialog.close();
                    // The result is cast to Boolean; true opens the result screen with the API,
                    // the sample flag and the image path.
                    if ((Boolean) ret) {
                        Intent intent = new Intent(App.context, ScannerCountResultActivity.class);
                        intent.putExtra("api", api);
                        intent.putExtra("isSample", isSample);
                        intent.putExtra("src", images[0].getAbsolutePath());
                        startActivity(intent);
                    } else {
                        ToastUtils.show("识别失败");
                    }
                }
            });
        }
    }

    /**
     * One counting scene from the server response: the image shown in the list, its title, and the
     * API identifier sent with the count request.
     */
    public static final class ScannerCountItem {
        public String imgUrl;
        public String title;
        public String api;

        public ScannerCountItem(String imgUrl, String title, String api) {
            this.imgUrl = imgUrl;
            this.title = title;
            this.api = api;
        }
    }

    /**
     * One recognition category: its display title and the numeric type used to match the launch
     * sub-type.
     */
    public static class RecognizeItem {
        public String title;//xxx识别
        public int type;//18000001

        public RecognizeItem(String title, int itemListener) {
            this.title = title;
            this.type = itemListener;
        }
    }

    /**
     * Stores the chosen type and shows the matching title; a type of zero or below matches nothing
     * and leaves the title as it was.
     */
    private void clickRecognizeItem(int type) {
        recognizeType = type;
        //更新选中
        for (int i = 0; i < recognizeItems.size(); i++) {
            if (type > 0 && type == recognizeItems.get(i).type) {
                bindView.tvTopTitleRecognize.setText(recognizeItems.get(i).title);
            }
        }

        bindView.rlRecognizeContain.setVisibility(View.GONE);
    }

    /**
     * Selects a counting scene by API identifier; a null api throws on equals, which is swallowed,
     * so the title stays and the list stays open.
     */
    private void clickScannerCountItem(String api) {
        try {
            this.api = api;
            //更新选中
            for (int i = 0; i < scannerCountItems.size(); i++) {
                if (api.equals(scannerCountItems.get(i).api)) {
                    bindView.tvTopTitle.setText(scannerCountItems.get(i).title);
                }
            }

            bindView.llSelect.setVisibility(View.GONE);
        } catch (Throwable e) {
        }
    }

    private void onNextScannerCountClick(View v) {
        clickFunc();
    }

    private void onRecognizeItemClick(RecognizeItem item, View v) {
        clickRecognizeItem(item.type);
    }

    private void onScannerCountItemClick(ScannerCountItem item, View v) {
        clickScannerCountItem(item.api);
    }

    private void showRecognizeList(View v) {
        bindView.rlRecognizeContain.setVisibility(View.VISIBLE);
    }

    private void hideRecognizeList(View v) {
        bindView.rlRecognizeContain.setVisibility(View.GONE);
    }

    private void showScannerCountList(View v) {
        bindView.llSelect.setVisibility(View.VISIBLE);
    }

    private void onTranslateGuideCloseClick(View v) {
        AppSettings.markClickTranslateGuide();
        bindView.rlTranslateGuide.setVisibility(View.GONE);
    }

    private void onTranslateGuideClick(View v) {
        AppSettings.markClickTranslateGuide();
        bindView.rlTranslateGuide.setVisibility(View.GONE);
    }

    /**
     * Shows the one-time highlight over the target-language selector after it has been laid out,
     * then places the arrow, description and close button below it.
     */
    private void showTranslateGuide() {
        if (AppSettings.isClickTranslateGuide()) {
            return;
        }

        // Waits until the selector has a width so its screen position is valid; the listener
        // removes itself after the first use.
        bindView.rlTranslateDst.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = bindView.rlTranslateDst.getWidth();
                if (width > 0) {
                    bindView.rlTranslateDst.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] location = new int[2];
                    bindView.rlTranslateDst.getLocationOnScreen(location);
                    System.out.println("showTranslateGuide location.x=" + location[0] + " location.y=" + location[1]);
                    //显示遮罩
                    bindView.rlTranslateGuide.setVisibility(View.VISIBLE);
                    //透明区域 left top right bottom
                    int margin = ScanUtils.dpToPxInt(10);
                    // The transparent hole is the selector's rectangle grown by 10 dp on every
                    // side.
                    int left = location[0] - margin;
                    int top = location[1] - margin;
                    int right = location[0] + bindView.rlTranslateDst.getWidth() + margin;
                    int bottom = location[1] + bindView.rlTranslateDst.getHeight() + margin;
                    bindView.guideView.setRect(new RectF(left, top, right, bottom));

                    //箭头
                    int arrowLeft = location[0] + bindView.rlTranslateDst.getWidth() / 2 - ScanUtils.dpToPxInt(5);
                    // The arrow's left margin is the selector's centre minus 5 dp, and its top is
                    // 10 dp below the selector.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bindView.ivArrowGuide.getLayoutParams();
                    lp.leftMargin = arrowLeft;
                    lp.topMargin = location[1] + bindView.rlTranslateDst.getHeight() + ScanUtils.dpToPxInt(10);
                    bindView.ivArrowGuide.setLayoutParams(lp);

                    //描述
                    lp = (RelativeLayout.LayoutParams) bindView.rlGuideDes.getLayoutParams();
                    // The description sits 56 dp below the selector: for a selector at y = 300 and
                    // 120 px high on a 3x screen, topMargin = 300 + 120 + 138 + 30 = 588.
                    lp.topMargin = location[1] + bindView.rlTranslateDst.getHeight() + ScanUtils.dpToPxInt(46) + ScanUtils.dpToPxInt(10);
                    bindView.rlGuideDes.setLayoutParams(lp);

                    //关闭
                    lp = (RelativeLayout.LayoutParams) bindView.ivGuideClose.getLayoutParams();
                    // The close button sits 26 dp below the selector, which is 46 dp minus 20 dp.
                    lp.topMargin = location[1] + bindView.rlTranslateDst.getHeight() + ScanUtils.dpToPxInt(46) - ScanUtils.dpToPxInt(20);
                    bindView.ivGuideClose.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Opens the language picker for the source language; the choice updates both the label and the
     * code sent with translation.
     */
    private void onTranslateSrcClick2(View view) {
        new LanguageDialog(bindView.tvTranslateSrc.getText().toString().trim(), true, true, new LanguageDialog.LanguageCallback() {
            @Override
            public void onLanguageSelected(String language, String code) {
                bindView.tvTranslateSrc.setText(language);
                translateSrc = code;
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Same picker for the target language, created with false as its second argument instead of
     * true.
     */
    private void showTranslateDstDialog(View view) {
        new LanguageDialog(bindView.tvTranslateDst.getText().toString().trim(), false, true, new LanguageDialog.LanguageCallback() {
            @Override
            public void onLanguageSelected(String language, String code) {
                bindView.tvTranslateDst.setText(language);
                translateDst = code;
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void onApplyCompleteClick(View v) {
        clickApplyComplete();
    }

    private void onToTxtClick(View view) {
        clickToTxt();
    }

    private void onApplyAllClick(View v) {
        clickApplyAll();
    }

    private void onRotateRightScannerCountClick(View view) {
        clickRotateRight();
    }

    private void onRotateRightRecognizeClick(View view) {
        clickRotateRight();
    }

    private void onNextRecognizeClick(View view) {
        clickFunc();
    }

    /**
     * Logs the filter click for the current mode, then toggles the filter panel.
     */
    private void onFilterClick(View view) {
        if (isPdf()) {
            EventLogger.logEvent("filescan_user_click_filter");
        } else if (isImg2Word()) {
            EventLogger.logEvent("pic2word_user_click_filter");
        } else if (isTranslate()) {
            EventLogger.logEvent("pictrans_user_click_filter");
        } else if (isTxt()) {
            EventLogger.logEvent("fileocr_user_click_filter");
        } else if (isPicTranslate()) {
            EventLogger.logEvent("phototrans_user_click_filter");
        }

        clickFilter();
    }

    private void onCropClick(View view) {
        clickCrop();
    }

    private void onCropScannerCountClick(View view) {
        clickCrop();
    }

    private void onCropRecognizeClick(View view) {
        clickCrop();
    }

    private void onDeleteClick(View view) {
        clickDelete();
    }

    private void onCloseClick(View view) {
        back();
    }

    private void onRetakeClick(View view) {

        clickRetake();
    }

    private void onRetakeScannerCountClick(View view) {
        clickRetake();
    }

    private void onRetakeRecognizeClick(View view) {
        clickRetake();
    }

    private void onFuncClick(View view) {
        clickFunc();
    }

    private void onReplaceClick(View view) {
        clickReplace();
    }

    private void onRotateLeftClick(View view) {
        if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_user_click_revolve");
        }
        clickRotateLeft();
    }

    private void onRotateRightClick(View view) {
        if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_user_click_revolve");
        }
        clickRotateRight();
    }

    /**
     * Rotation decodes and writes full images, so it runs in the background; each direction
     * refreshes the pages on the UI thread when done.
     */
    private void clickRotateLeft() {
        ThreadUtil.execute(() -> rotateLeftImage());
    }

    private void clickRotateRight() {
        if (isRecognize()) {
            EventLogger.logEvent("recognize_user_click_rotate");
        }
        ThreadUtil.execute(() -> rotateRightImage());
    }

    /**
     * Retake goes back through MainActivity.show() instead of finishing this screen.
     */
    private void clickRetake() {
        MainActivity.show();
    }

    /**
     * Opens the camera in add mode so a new page is captured; the new files show up when onResume
     * reloads them.
     */
    private void clickAdd() {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_click_add_scan");
        } else if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_user_click_add");
        } else if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_user_click_add");
        }

        Intent intent = new Intent(App.context, JustPicCameraActivity.class);
        intent.putExtra("isAdd", true);
        startActivity(intent);
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }

    /**
     * VIP users go straight to OCR. Others query their use count: a count of zero counts as first
     * use, more than one image opens the page-limit dialog, and no free use left opens the VIP
     * page.
     */
    private void clickToTxt() {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_click_ocr");
        }

        if (UserSettings.isVip()) {
            pic2TxtNext();
        } else {
            ApiService.queryUseCount(new ApiService.ResultCallback() {
                @Override
                public void onResultWithData(boolean b, Object o) {
                    if (b) {
                        // The count is parsed from the callback object's string form, so a
                        // non-numeric value throws inside the callback.
                        long count = Long.parseLong(o.toString());
                        boolean isFirstUse = false;
                        if (count == 0) {
                            isFirstUse = true;
                        }

                        if (isFirstUse || FreeUsePrefs.canUseType(1)) {
                            if (FileStorage.listHandleFilterImages().length > 1) {
                                moreThanDialog();
                            } else {
                                freeDialog2Txt();
                            }
                        } else {
                            AppKeys.counterY = 2;
                            EventTracker.openVipPage(PreviewActivity.this, "fileocr");
                        }
                    }
                }
            });
        }
    }

    private void onRotateDone() {
        refreshData();
    }

    private void onRotateFinished() {
        refreshData();
    }

    /**
     * Waiting succeeded or timed out: close the dialogs and rebuild the pages from whatever files
     * exist now.
     */
    private void onWaitDone() {
        if (hdClearDialog != null) {
            hdClearDialog.dismiss();
        }
        ProcessDialog.close();
        refreshData();
    }

    /**
     * An exception while waiting closes the screen instead of showing a partial page set.
     */
    private void onWaitFailed() {
        if (hdClearDialog != null) {
            hdClearDialog.dismiss();
        }
        ProcessDialog.close();
        finish();
    }

    /**
     * Same use-count check as OCR but for the handwriting-removal mode, with its own free-use type
     * and VIP entry.
     */
    private void testFreeUse() {
        ApiService.queryUseCount(new ApiService.ResultCallback() {
            @Override
            public void onResultWithData(boolean b, Object o) {
                if (b) {
                    long count = Long.parseLong(o.toString());
                    boolean isFirstUse = false;
                    if (count == 0) {
                        isFirstUse = true;
                    }

                    if (isFirstUse || FreeUsePrefs.canUseType(34)) {
                        if (FileStorage.listHandleFilterImages().length > 1) {
                            moreThanDialog();
                        } else {
                            freeDialogTest();
                        }
                    } else {
                        AppKeys.counterY = 2;
                        EventTracker.openVipPage(PreviewActivity.this, "paper");
                    }
                }
            }
        });
    }

    /**
     * Image-to-Word allows any number of pages, so unlike OCR there is no page-limit dialog here.
     */
    private void img2WordFreeUse() {
        if (UserSettings.isVip()) {
            next();
        } else {
            ApiService.queryUseCount(new ApiService.ResultCallback() {
                @Override
                public void onResultWithData(boolean b, Object o) {
                    if (b) {
                        long count = Long.parseLong(o.toString());
                        boolean isFirstUse = false;
                        if (count == 0) {
                            isFirstUse = true;
                        }

                        if (isFirstUse || FreeUsePrefs.canUseType(31)) {
                            freeDialogImg2Word();
                        } else {
                            EventTracker.openVipPage(PreviewActivity.this, "pic2word");
                        }
                    }
                }
            });
        }
    }

    private void img2Word() {
        img2WordImpl();
    }

    private void img2WordImpl() {
        ThreadUtil.execute(this::convertImagesToPdf);
    }

    /**
     * Joins all filtered images into one PDF in the temp folder; on success the conversion to Word
     * is handed to convert().
     */
    private void convertImagesToPdf() {
        File[] items = FileStorage.listHandleFilterImages();
        if (items != null) {
            List<String> sources = new ArrayList<>();
            for (File item : items) {
                sources.add(item.getAbsolutePath());
            }

            File dstFile = new File(FileStorage.getTempDir(), "图片转Word_" + TimeFormatter.formatNowDateTime() + ".pdf");
            // If the image list is null nothing happens and no toast is shown; only a failed
            // conversion reports an error.
            boolean success = PdfUtils.imagesToPdf(sources, dstFile.getAbsolutePath(), false);

            if (success) {
                runOnUiThread(() -> convert(dstFile.getAbsolutePath()));
            } else {
                runOnUiThread(() -> ToastUtils.show("转换失败"));
            }
        }
    }

    /**
     * Sets the shared ConvertState fields and opens the progress dialog, which reads them to run
     * the conversion.
     */
    private void convert(String dstPath) {
        ConvertState.cancelled = true;
        ConvertState.currentType = "pdf2docx";
        ConvertState.currentOutput = dstPath;
        String fileName = new File(dstPath).getName();
        // Swaps the extension for .docx: "图片转Word_<time>.pdf" becomes "图片转Word_<time>.docx",
        // written into the cleared result folder.
        fileName = fileName.substring(0, fileName.lastIndexOf("."));
        fileName = fileName + ".docx";
        // The result folder is wiped first, so the mode predicates that read its first file only
        // see the new output.
        ScanUtils.deleteRecursively(FileStorage.getResultDir());
        ConvertState.currentPath = new File(FileStorage.getResultDir(), fileName).getAbsolutePath();
        new ConvertProgressDialog().show(getSupportFragmentManager(), "");
    }

    /**
     * After confirmation, removes every file belonging to the current page by name and goes back
     * to the first page, since the old index may no longer exist.
     */
    private void clickDelete() {
        if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_user_click_delete");
        }
        new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                if (currPosition < items.size()) {
                    File file = new File(items.get(currPosition).path);
                    ScanUtils.deleteFileArtifacts(file.getName());
                    //定位到第一张
                    currPosition = 0;
                    refreshData();
                }
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Logs the crop click for the mode and opens the multi-crop screen at the current page; the
     * edited files are picked up again in onResume.
     */
    private void clickCrop() {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_click_cut");
        } else if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_user_click_cut");
        } else if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_user_click_cut");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_user_click_cut");
        } else if (UseType.getType() == 2) {
            EventLogger.logEvent("excelocr_user_click_cut");
        } else if (UseType.getType() == 33) {
            EventLogger.logEvent("phototrans_user_click_cut");
        } else if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_user_click_cut");
        } else if (isScannerCount()) {
            EventLogger.logEvent("scancount_user_click_cut");
        } else if (isRecognize()) {
            EventLogger.logEvent("recognize_user_click_cut");
        }
        bindView.ivCropTip.setVisibility(View.GONE);

        Intent intent = new Intent(App.context, MultiCropActivity.class);
        intent.putExtra("isFromPreview", true);
        intent.putExtra("currPosition", currPosition);
        intent.putExtra("api", api);
        startActivity(intent);
    }

    /**
     * Toggles the filter panel in place of the bottom bar. On opening it builds the thumbnails
     * once and selects the filter recorded for the current page, without reapplying it.
     */
    private void clickFilter() {
        AppSettings.setAutoFilterTip(true);
        bindView.ivAutoFilterTip.setVisibility(View.GONE);

        initFilter();
        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
            bindView.rlFilterContain.setVisibility(View.GONE);
            bindView.frameBottom.setVisibility(View.VISIBLE);
            bindView.rlFuncBottom.setVisibility(View.VISIBLE);
        } else {
            bindView.rlFilterContain.setVisibility(View.VISIBLE);
            bindView.frameBottom.setVisibility(View.GONE);
            bindView.rlFuncBottom.setVisibility(View.GONE);

            // The marker for a page starts with filter_ plus its file name, so the third field of
            // that marker is the page's current filter.
            File[] files = FileStorage.listHandleFilterFiles();
            String currItemName = "";
            if (currPosition < items.size()) {
                File file = new File(items.get(currPosition).path);
                currItemName = file.getName();

                if (files != null) {
                    for (File f : files) {
                        if (f.getName().startsWith("filter_" + currItemName)) {
                            String[] params = f.getName().split("_");
                            String filter = params[2];
                            changeSelect(filter, false);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirming the panel logs the last chosen filter and then closes the panel through
     * clickFilter, which toggles it because it is open.
     */
    private void clickApplyComplete() {
        Map<String, Object> params = new HashMap<>();
        params.put("value", lastApplyFilter);
        if (isPdf()) {
            EventLogger.logEventWithParams("filescan_user_finish_filter", params);
        } else if (isImg2Word()) {
            EventLogger.logEventWithParams("pic2word_user_finish_filter", params);
        } else if (isTranslate()) {
            EventLogger.logEvent("pictrans_user_finish_filter");
        } else if (isTxt()) {
            EventLogger.logEventWithParams("fileocr_user_finish_filter", params);
        } else if (isPicTranslate()) {
            EventLogger.logEvent("phototrans_user_finish_filter");
        }


        clickFilter();
    }

    /**
     * Marks the selected thumbnail and updates the header icon. Keys "2" and "3" use the VIP style
     * and the HD icon. When needShowProgress is true it also applies the filter to the files in
     * the background.
     */
    private void changeSelect(String selectFilter, boolean needShowProgress) {
        lastApplyFilter = selectFilter;

        //埋点
        if (isPdf()) {
            EventLogger.logEvent("filescan_user_change_filter");
        } else if (isImg2Word()) {
            EventLogger.logEvent("pic2word_user_change_filter");
        } else if (isTranslate()) {
            EventLogger.logEvent("pictrans_user_change_filter");
        } else if (isTxt()) {
            EventLogger.logEvent("fileocr_user_change_filter");
        } else if (isPicTranslate()) {
            EventLogger.logEvent("phototrans_user_change_filter");
        }

        currFilter = selectFilter;
        // Every thumbnail is reset first, then styled as selected or unselected by comparing its
        // tag with the chosen key.
        for (int i = 0; i < filterViews.size(); i++) {
            View view = filterViews.get(i);
            View bottomView = view.findViewById(com.google.R.id.s4);
            View selectVipView = view.findViewById(R.id.selectVipFilter);
            View selectNormalView = view.findViewById(R.id.selectNormalFilter);

            bottomView.setVisibility(View.GONE);
            selectVipView.setVisibility(View.GONE);
            selectNormalView.setVisibility(View.GONE);

            String filter = view.getTag().toString();

            if (TextUtils.equals(filter, selectFilter)) {
                if (TextUtils.equals(filter, "2") || TextUtils.equals(filter, "3")) {
                    selectVipView.setVisibility(View.VISIBLE);
                    bindView.ivFilterType.setImageResource(R.drawable.hd_icon_filter);
                } else {
                    selectNormalView.setVisibility(View.VISIBLE);
                    bindView.ivFilterType.setImageResource(R.drawable.normal_icon_filter);
                }
            } else {
                bottomView.setVisibility(View.VISIBLE);

                if (TextUtils.equals(filter, "2") || TextUtils.equals(filter, "3")) {
                    bottomView.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
                } else {
                    bottomView.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
                }
            }
        }

        // Selection without progress is used when syncing the panel to a page that already has
        // this filter, so no file is rewritten.
        if (!needShowProgress) {
            return;
        }

        //开始切换
        ProcessDialog.show(this, "正在应用滤镜");

        ThreadUtil.execute(() -> {
            applyFilterToFiles(selectFilter);
        });
    }

    private void onFilterApplied() {
        ProcessDialog.close();
        refreshData();
    }

    /**
     * Rewrites filtered images from their handle originals. With apply-all every handle image is
     * processed and the dialog counts up (for example "3/5"); otherwise only the current page is.
     */
    private void applyFilterToFiles(String selectFilter) {
        if (isApplyAll) {
            File[] images = FileStorage.listHandleImages();
            for (int i = 0; i < images.length; i++) {
                int index = i;
                runOnUiThread(() -> {
                    ProcessDialog.setText("正在应用滤镜 " + (index + 1) + "/" + images.length);
                });

                // Apply-all records each marker under the handle image's own file name.
                String path = images[i].getAbsolutePath();
                Bitmap src = BitmapFactory.decodeFile(images[i].getAbsolutePath());

                Bitmap dst = changeBitmap(selectFilter, new File(path).getName(), src);
                BitmapUtils.saveAsJpeg(dst, new File(FileStorage.getHandleFilterDir(), images[i].getName()).getAbsolutePath());
            }
        } else {
            if (currPosition < items.size()) {
                String path = items.get(currPosition).path;
                String name = new File(path).getName();
                // The single-page path finds the handle original by the page's file name, so the
                // filter is always applied to the unfiltered image, not on top of an earlier
                // filter.
                String handlePath = FileStorage.findHandleFile(name).getAbsolutePath();
                Bitmap src = BitmapFactory.decodeFile(handlePath);
                Bitmap dst = changeBitmap(selectFilter, new File(path).getName(), src);

                BitmapUtils.saveAsJpeg(dst, new File(FileStorage.getHandleFilterDir(), name).getAbsolutePath());
            }
        }

        // Closes progress and reloads every page on the UI thread once all files are written.
        runOnUiThread(() -> onFilterApplied());
    }

    /**
     * Finds the marker for the current page and updates the header icon; if the panel is open it
     * also moves the selection without reapplying.
     */
    private void changeTabTitle() {
        File[] images = FileStorage.listHandleFilterFiles();
        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                File image = images[i];
                String name = image.getName();

                if (name.startsWith("filter_")) {
                    String[] params = name.split("_");//filter_0.jpeg_1_0
                    String path = params[1];//0.jpeg
                    // The current page matches the marker whose name field equals its file name.
                    String componentName = currPosition < items.size() ? new File(items.get(currPosition).path).getName() : "";

                    if (TextUtils.equals(path, componentName)) {
                        //更新图标
                        String filter = params[2];

                        if (TextUtils.equals(filter, "3") || TextUtils.equals(filter, "2")) {
                            bindView.ivFilterType.setImageResource(R.drawable.hd_icon_filter);
                        } else {
                            bindView.ivFilterType.setImageResource(R.drawable.normal_icon_filter);
                        }

                        //更新选中
                        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
                            changeSelect(filter, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a filter and the page's rotation count to src and records the choice as a marker
     * file in the filter folder. Any old marker for the image is deleted, but its fourth field
     * (the counter that rotation changes) is carried over.
     */
    private Bitmap changeBitmap(String selectFilter, String name, Bitmap src) {
        String key = "filter_" + name + "_";//filter_1.jpeg_

        //删除重名文件
        File[] oldFiles = FileStorage.listHandleFilterFiles();

        int fileNumber = 0;
        if (oldFiles != null && oldFiles.length > 0) {
            for (int i = 0; i < oldFiles.length; i++) {
                File file = oldFiles[i];
                if (file.getName().startsWith(key)) {
                    try {
                        // If the old counter is missing or not a number, the parse fails quietly
                        // and the counter stays 0.
                        fileNumber = Integer.parseInt(file.getName().split("_")[3]);
                    } catch (Throwable e) {
                    }
                    file.delete();
                }
            }
        }

        String lastPath = "";
        Bitmap lastBitmap = src;
        // Filter "0" returns src itself; "1" and "5" both use toSepia. Any other key also returns
        // src and leaves lastPath empty.
        if (TextUtils.equals(selectFilter, "0")) {
            lastPath = key + "0";
        } else if (TextUtils.equals(selectFilter, "1")) {
            lastPath = key + "1";
            lastBitmap = ImageFilter.toSepia(src);
        } else if (TextUtils.equals(selectFilter, "2")) {
            lastPath = key + "2";
            lastBitmap = ImageFilter.cleanImage(src);
        } else if (TextUtils.equals(selectFilter, "3")) {
            lastPath = key + "3";
            lastBitmap = ImageFilter.enhanceImage(src);
        } else if (TextUtils.equals(selectFilter, "4")) {
            lastPath = key + "4";
            lastBitmap = ImageFilter.invertColors(src);
        } else if (TextUtils.equals(selectFilter, "5")) {
            lastPath = key + "5";
            lastBitmap = ImageFilter.toSepia(src);
        }
        // The handle original is unturned, so the page's rotation count is applied again, as
        // MultiCropActivity.processFilterBitmap does: 1 is 90° counter-clockwise, -1 clockwise.
        int rotation = (fileNumber * 90) % 360;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(-rotation);
            lastBitmap = Bitmap.createBitmap(lastBitmap, 0, 0, lastBitmap.getWidth(), lastBitmap.getHeight(), matrix, true);
        }

        //记录当前滤镜
        FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), lastPath + "_" + fileNumber));

        // The caller decides where to save the returned bitmap; only the marker file is written
        // here.
        return lastBitmap;
    }

    /**
     * Rotates the page's file 90° counter-clockwise in place and adds 1 to its marker's counter,
     * so filter_0.jpeg_3_0 becomes filter_0.jpeg_3_1.
     */
    private void rotateLeftImage() {
        if (currPosition < items.size()) {
            String path = items.get(currPosition).path;
            String name = new File(path).getName();
            Bitmap bitmap = BitmapFactory.decodeFile(path);

            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(-90);
                // The final true turns on filtering, so the rotated image is smoothed; width and
                // height swap for a 90° turn.
                Bitmap dstBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true
                );
                // The page's own file is overwritten, so the handle original and any watermark
                // copy are not rotated here.
                BitmapUtils.saveAsJpeg(dstBitmap, path);
                dstBitmap.recycle();

                File[] files = FileStorage.listHandleFilterFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        if (file.getName().startsWith("filter_" + name)) {
                            String[] params = file.getName().split("_");
                            // Only the first matching marker is rewritten, then the loop stops.
                            int fileNumber = Integer.parseInt(params[3]) + 1;

                            String newName = params[0] + "_" + params[1] + "_" + params[2] + "_" + fileNumber;
                            file.delete();
                            FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), newName));
                            break;
                        }
                    }
                }

                runOnUiThread(() -> onRotateDone());
            }
        }
    }

    /**
     * Mirror of rotateLeftImage: rotates 90° clockwise and subtracts 1 from the counter, so one
     * left and one right turn bring it back to its old value.
     */
    private void rotateRightImage() {
        if (currPosition < items.size()) {
            String path = items.get(currPosition).path;
            String name = new File(path).getName();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap dstBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true
                );
                BitmapUtils.saveAsJpeg(dstBitmap, path);
                dstBitmap.recycle();

                File[] files = FileStorage.listHandleFilterFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        if (file.getName().startsWith("filter_" + name)) {
                            String[] params = file.getName().split("_");
                            int fileNumber = Integer.parseInt(params[3]) - 1;

                            String newName = params[0] + "_" + params[1] + "_" + params[2] + "_" + fileNumber;
                            file.delete();
                            FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), newName));
                            break;
                        }
                    }
                }

                runOnUiThread(() -> onRotateFinished());
            }
        }
    }

    /**
     * Opens the camera in replace mode aimed at the source file with the same name as the current
     * page, so the new capture replaces that page.
     */
    private void clickReplace() {
        if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_user_click_replace");
        } else if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_user_click_replace");
        } else if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_user_click_replace");
        }

        if (currPosition < items.size()) {
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            String path = items.get(currPosition).path;
            File file = new File(path);
            String replacePath = new File(FileStorage.getSrcDir(), file.getName()).getAbsolutePath();
            intent.putExtra("isReplace", true);
            intent.putExtra("replacePath", replacePath);
            startActivity(intent);
            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        }
    }

    /**
     * Back first closes the filter panel. Recognition exits at once; other modes exit directly if
     * results exist, and otherwise ask before leaving.
     */
    private void back() {
        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
            bindView.rlFilterContain.setVisibility(View.GONE);
            bindView.frameBottom.setVisibility(View.VISIBLE);
            bindView.rlFuncBottom.setVisibility(View.VISIBLE);
        } else {
            if (isRecognize()) {
                finish();
                return;
            }

            File[] files = FileStorage.listResultFiles();
            if (files != null && files.length > 0) {
                finish();
            } else {
                new LeaveDialog(new LeaveDialog.LeaveCallback() {
                    @Override
                    public void onLeave() {
                        finish();
                    }
                }).show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Shown when a non-VIP user has more than one page. The dialog's type defaults to "fileocr",
     * while the VIP entry type chosen on confirm defaults to an empty string.
     */
    private void moreThanDialog() {
        String type = "fileocr";
        if (isTest()) {
            type = "paper";
        } else if (isPdf()) {
            type = "filescan";
        } else if (isTranslate()) {
            type = "pictrans";
        } else if (isForm()) {
            type = "excel";
        } else if (isImg2Pdf()) {
            type = "img2pdf";
        } else if (isTxt()) {
            type = "fileocr";
        }

        new MoreThanConfirmDialog(type, new MoreThanConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                AppKeys.counterY = 2;

                String type = "";
                if (isTest()) {
                    type = "paper";
                } else if (isPdf()) {
                    type = "filescan";
                } else if (isTranslate()) {
                    type = "pictrans";
                } else if (isForm()) {
                    type = "excel";
                } else if (isImg2Pdf()) {
                    type = "img2pdf";
                } else if (isTxt()) {
                    type = "fileocr";
                }

                EventTracker.openVipPage(PreviewActivity.this, type);
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * The free-use dialogs all follow the same order: run the feature, report today's use, then
     * record the feature type used locally.
     */
    private void freeDialogTest() {
        new FreeUseDialog("paper", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(PreviewActivity.this, "paper");
            }

            @Override
            public void free() {
                next();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(34);
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void freeDialogImg2Word() {
        new ConvertFreeUseDialog(new ConvertFreeUseDialog.ChoiceCallback() {
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(PreviewActivity.this, "pic2word");
            }

            @Override
            public void onFreeUse() {
                // Sets the shared crop flag before starting conversion; only this Word path sets
                // it here.
                ScanState.hasCrop = true;
                next();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(31);
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void freeDialog2Txt() {
        new FreeUseDialog("fileocr", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                AppKeys.counterY = 2;
                EventTracker.openVipPage(PreviewActivity.this, "fileocr");
            }

            @Override
            public void free() {
                pic2TxtNext();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(1);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Starts OCR on the watermark copies if present, otherwise on the filtered images. Results
     * come back as a success or error broadcast to Pic2TxtReceiver, which must be registered
     * before the work starts.
     */
    private void pic2Txt() {
        ArrayList<File> files = new ArrayList<>();
        File[] filterFiles;
        if (isHaveWater) {
            //直接使用水印图片
            filterFiles = FileStorage.listWaterImages();
        } else {
            //使用滤镜
            filterFiles = FileStorage.listHandleFilterImages();
        }

        if (filterFiles != null && filterFiles.length > 0) {
            for (int i = 0; i < filterFiles.length; i++) {
                files.add(filterFiles[i]);
            }

            // The receiver is registered on the application context, so it outlives this screen
            // until unRegister removes it.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(protoConstants.action_succ);
            intentFilter.addAction(protoConstants.action_err);

            pic2TxtReceiver = new Pic2TxtReceiver();
            App.context.registerReceiver(pic2TxtReceiver, intentFilter);
            ProcessDialog.show(this);

            // Mode 1 with sub-type 100001 uses the shared commonText path; mode 1 with any other
            // sub-type uses recognizeTextList.
            if (UseType.getType() == 1) {
                if (UseType.getSubType() == 100001) {
                    commonText(false, files);
                } else {
                    RepairTaskRunner.INSTANCE.recognizeTextList(files, new Continuation<Boolean>() {

                        @NonNull
                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(@NonNull Object ret) {
                            try {
                                if ((Boolean) ret) {
                                    // A successful list recognition sets the mode to 1 and the
                                    // sub-type to 100002 before broadcasting, so later checks in
                                    // this flow see the new sub-type.
                                    UseType.setType(1);
                                    UseType.setSubType(100002);
                                    App.context.sendBroadcast(new Intent(protoConstants.action_succ));
                                } else {
                                    App.context.sendBroadcast(new Intent(protoConstants.action_err));
                                }
                            } catch (Throwable e) {
                            }
                        }
                    });
                }
            } else {
                commonText(false, files);
            }
        }
    }

    /**
     * Sets the one-shot flag so the next menu rebuild shows the PDF-style actions, then runs OCR.
     */
    private void pic2TxtNext() {
        isClickPdf2Txt = true;
        pic2Txt();
    }

    /**
     * Sends only the first filtered image for table recognition; the result's string form is used
     * as the spreadsheet path, which is opened after this screen closes.
     */
    private void funcForm() {
        File[] images = FileStorage.listHandleFilterImages();
        if (images != null && images.length > 0) {
            ProcessDialog.show(this, "正在识别");
            RepairTaskRunner.INSTANCE.recognizeForm(images[0], new Continuation<String>() {
                @NonNull
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(@NonNull Object ret) {
                    String xlsPath = ret.toString();
                    runOnUiThread(() -> {
                        finishWithResult(xlsPath);
                    });
                }

                private void finishWithResult(String xlsPath) {
                    ProcessDialog.close();
                    finish();

                    FileOpenUtil.openFile(xlsPath);
                }
            });
        }
    }

    private void freeDialogForm() {
        new FreeUseDialog("excel", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                AppKeys.counterY = 2;
                EventTracker.openVipPage(PreviewActivity.this, "excel");
            }

            @Override
            public void free() {
                funcForm();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(2);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Registers translateReceiver on this activity before starting, then runs the shared
     * recognition with translation turned on over all filtered images.
     */
    private void funcTranslate() {
        File[] filterFiles = FileStorage.listHandleFilterImages();
        if (filterFiles != null) {
            ArrayList<File> files = new ArrayList<>();
            for (File file : filterFiles) {
                files.add(file);
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(protoConstants.action_succ);
            intentFilter.addAction(protoConstants.action_err);
            registerReceiver(translateReceiver, intentFilter);

            ProcessDialog.show(this, "正在翻译");

            commonText(true, files);
        }
    }

    /**
     * Shared recognition and translation entry point: the outcome is turned into the success or
     * error broadcast, and the receiver registered by the caller handles it.
     */
    private void commonText(boolean isTranslate, ArrayList<File> files) {
        //公共
        RepairTaskRunner.INSTANCE.recognizeTexts(isTranslate, files, new Continuation<Boolean>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object ret) {
                try {
                    if ((Boolean) ret) {
                        App.context.sendBroadcast(new Intent(protoConstants.action_succ));
                    } else {
                        App.context.sendBroadcast(new Intent(protoConstants.action_err));
                    }
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Handles one translation broadcast: it opens the translation result on success, or shows a
     * mode-specific failure toast, then unregisters itself.
     */
    public BroadcastReceiver translateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProcessDialog.close();

            if (TextUtils.equals(intent.getAction(), protoConstants.action_succ)) {
                Intent activityIntent = new Intent(App.context, TranslateActivity.class);
                startActivity(activityIntent);
            } else if (isTranslate() || isPicTranslate()) {
                ToastUtils.show("翻译失败");
            } else {
                ToastUtils.show("识别失败");
            }

            unregisterReceiver(translateReceiver);
        }
    };

    /**
     * Each mode predicate is true if UseType matches or the first result file's name matches; a
     * missing or empty result list throws, and the catch turns that into false.
     */
    private boolean isPicTranslate() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().startsWith("picTranslate");
        } catch (Throwable e) {
        }
        return UseType.getType() == 33 || result;
    }

    private boolean isTest() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().startsWith("test");
        } catch (Throwable e) {
        }
        return UseType.getType() == 34 || result;
    }

    /**
     * Recognition and counting depend on UseType alone and never look at result files.
     */
    private boolean isRecognize() {
        return UseType.getType() == 3;
    }

    private boolean isScannerCount() {
        return UseType.getType() == 104;
    }

    private boolean isForm() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().endsWith(".xls");
        } catch (Throwable e) {
        }
        return UseType.getType() == 2 || result;
    }

    private boolean isTranslate() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().startsWith("translate");
        } catch (Throwable e) {
        }
        return UseType.getType() == 4 || result;
    }

    private boolean isImg2Word() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().endsWith(".docx");
        } catch (Throwable e) {
        }
        return UseType.getType() == 31 || result;
    }

    private boolean isImg2Pdf() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().startsWith("pic_2_pdf_result");
        } catch (Throwable e) {
        }
        return UseType.getType() == 32 || result;
    }

    private boolean isTxt() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().endsWith(".txt");
        } catch (Throwable e) {
        }
        return UseType.getType() == 1 || result;
    }

    private boolean isPdf() {
        boolean result = false;
        try {
            result = FileStorage.listResultFiles()[0].getName().startsWith("pdf_result");
        } catch (Throwable e) {
        }
        return UseType.getType() == 7 || result;
    }

    /**
     * Sets isHaveWater when a "water" marker is found among the handle files; if the lookup
     * throws, the previous value is kept.
     */
    private void checkWater() {
        try {
            File file = FileStorage.findHandleFile("water");
            isHaveWater = file != null;
        } catch (Throwable e) {
        }
    }

    /**
     * Shows progress and polls for the processed files in the background; waitForFiles then calls
     * onWaitDone or onWaitFailed.
     */
    private void waitHandleFile() {
        ProcessDialog.show(this);
        ThreadUtil.execute(this::waitForFiles);
    }

    /**
     * Opens the watermark picker; the chosen name is applied to the filtered images by another
     * screen.
     */
    private void addWater() {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_click_add_shuiyin");
            EventLogger.logEvent("filescan_shuiyin_popup_show");
        }


        WaterMarkDialog dialog = new WaterMarkDialog(name -> startWaterMark(name));

        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Deletes the watermark folder and its marker, then updates the flag so refreshData goes back
     * to the filtered images.
     */
    private void removeWater() {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_delete_shuiyin");
        }

        //移除水印新文件
        ScanUtils.deleteRecursively(FileStorage.getWaterDir());

        //移除虚拟的水印标识
        File file = new File(FileStorage.getHandleDir(), "water");
        file.delete();

        checkWater();

        refreshData();
    }

    /**
     * Passes every filtered image path and the watermark folder to AddWaterMarkActivity; nothing
     * is started when there are no images.
     */
    private void startWaterMark(String name) {
        File[] handleFilterFile = FileStorage.listHandleFilterImages();
        ArrayList<String> srcPaths = new ArrayList<>();
        if (handleFilterFile != null && handleFilterFile.length > 0) {
            for (int i = 0; i < handleFilterFile.length; i++) {
                srcPaths.add(handleFilterFile[i].getAbsolutePath());
            }

            Intent intent = new Intent(App.context, AddWaterMarkActivity.class);
            intent.putExtra("key_water_name", name);
            intent.putExtra("key_src_paths", srcPaths);
            intent.putExtra("key_dst_paths", FileStorage.getWaterDir().getAbsolutePath());
            startActivity(intent);
        }
    }

    private void freeDialogPdf() {
        new FreeUseDialog("filescan", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                AppKeys.counterY = 2;
                EventTracker.openVipPage(PreviewActivity.this, "filescan");
            }

            @Override
            public void free() {
                next();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(7);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Free use for recognition runs clickRecognizeFunc directly instead of next(), so no signature
     * is saved first.
     */
    private void freeDialogAnyThing() {
        new FreeUseDialog("anything", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                AppKeys.counterY = 2;
                EventTracker.openVipPage(PreviewActivity.this, "anything");
            }

            @Override
            public void free() {
                clickRecognizeFunc();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(3);
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void freeDialogPicTranslate() {
        new FreeUseDialog("phototrans", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                AppKeys.counterY = 2;
                EventTracker.openVipPage(PreviewActivity.this, "phototrans");
            }

            @Override
            public void free() {
                funcPicTranslate();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(33);
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void freeDialogScannerCount() {
        new FreeUseDialog("scannCount", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(PreviewActivity.this, "scannCount");
            }

            @Override
            public void free() {
                next();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(104);
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void freeDialogTranslate() {
        new FreeUseDialog("pictrans", new FreeUseDialog.FreeUseCallback() {
            @Override
            public void onBuyVip() {
                AppKeys.counterY = 2;
                EventTracker.openVipPage(PreviewActivity.this, "pictrans");
            }

            @Override
            public void free() {
                funcTranslate();
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(4);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Free-use check for the remaining modes. Unlike OCR, the more-than-one-page check comes
     * before the mode dispatch, so any multi-page job gets the page-limit dialog.
     */
    private void otherFreeUse() {
        ApiService.queryUseCount(new ApiService.ResultCallback() {
            @Override
            public void onResultWithData(boolean b, Object o) {
                if (b) {
                    long count = Long.parseLong(o.toString());
                    boolean isFirstUse = false;
                    if (count == 0) {
                        isFirstUse = true;
                    }

                    if (FileStorage.listHandleFilterImages().length > 1) {
                        moreThanDialog();
                    } else {
                        if (isPdf()) {
                            if (isFirstUse || FreeUsePrefs.canUseType(7)) {
                                freeDialogPdf();
                            } else {
                                otherJumpVip();
                            }
                        } else if (isTranslate()) {
                            if (isFirstUse || FreeUsePrefs.canUseType(4)) {
                                freeDialogTranslate();
                            } else {
                                otherJumpVip();
                            }
                        } else if (isForm()) {
                            if (isFirstUse || FreeUsePrefs.canUseType(2)) {
                                freeDialogForm();
                            } else {
                                otherJumpVip();
                            }
                        } else if (isPicTranslate()) {
                            if (isFirstUse || FreeUsePrefs.canUseType(33)) {
                                freeDialogPicTranslate();
                            } else {
                                otherJumpVip();
                            }
                        } else if (isTxt()) {
                            if (isFirstUse || FreeUsePrefs.canUseType(1)) {
                                freeDialog2Txt();
                            } else {
                                otherJumpVip();
                            }
                        } else if (isRecognize()) {
                            if (isFirstUse || FreeUsePrefs.canUseType(3)) {
                                freeDialogAnyThing();
                            } else {
                                otherJumpVip();
                            }
                        } else if (isImg2Pdf()) {
                            if (UserSettings.isVip()) {
                                next();
                            } else {
                                EventTracker.openVipPage(PreviewActivity.this, "图片转pdf");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the VIP entry type from the first matching mode; when none match, an empty type is
     * passed.
     */
    private void otherJumpVip() {
        AppKeys.counterY = 2;

        String type = "";
        if (isTest()) {
            type = "paper";
        } else if (isPdf()) {
            type = "filescan";
        } else if (isImg2Word()) {
            type = "pic2word";
        } else if (isImg2Pdf()) {
            type = "img2pdf";
        } else if (isTxt()) {
            type = "fileocr";
        }

        EventTracker.openVipPage(PreviewActivity.this, type);
    }

    /**
     * Polls every 300 ms for up to 20 rounds (about 6 s) until the source, handle and filtered
     * image counts match and every filter thumbnail exists; after the last round it goes on
     * anyway.
     */
    private void waitForFiles() {
        try {
            int filterCount = FilterPrefs.getFilterTypes().size();

            int maxWaitCount = 20;
            int waitInterval = 300; // 毫秒

            for (int i = 0; i < maxWaitCount; i++) {
                File[] handleSrcImages = FileStorage.listSrcImages();
                File[] handleImages = FileStorage.listHandleImages();
                File[] handleFilterImages = FileStorage.listHandleFilterImages();
                File[] handleFilterItems = FileStorage.listHandleFilterItemImages();

                // The counts must all agree at once: with 3 source images, 3 handle and 3 filtered
                // images are needed, plus one thumbnail per filter type.
                if (handleSrcImages.length == handleImages.length &&
                        handleImages.length == handleFilterImages.length &&
                        handleFilterItems.length == filterCount) {
                    break;
                }

                Thread.sleep(waitInterval);
            }

            runOnUiThread(this::onWaitDone);
        } catch (Throwable e) {
            // Any exception, including a null listing, is logged and ends in onWaitFailed, which
            // closes the screen.
            ScanLog.info("waitHandleFile err " + e.getMessage());
            runOnUiThread(this::onWaitFailed);
        }
    }


    /**
     * Counting checks only first use or remaining free uses; there is no page-limit dialog.
     */
    private void scannerCountFreeUse() {
        ApiService.queryUseCount(new ApiService.ResultCallback() {
            @Override
            public void onResultWithData(boolean b, Object o) {
                if (b) {
                    long count = Long.parseLong(o.toString());
                    boolean isFirstUse = false;
                    if (count == 0) {
                        isFirstUse = true;
                    }

                    if (isFirstUse || FreeUsePrefs.canUseType(104)) {
                        freeDialogScannerCount();
                    } else {
                        AppKeys.counterY = 2;
                        EventTracker.openVipPage(PreviewActivity.this, "scannCount");
                    }
                }
            }
        });
    }

    /**
     * Rebuilds every page and a new adapter from the folder contents, then goes back to
     * currPosition. Views are inflated again each time, so any signature overlay is recreated by
     * checkSignature.
     */
    private void refreshData() {
        items = new ArrayList<>();

        //清空重新添加
        File[] filterFiles;
        // Watermark copies take priority over filtered images whenever the watermark flag is set.
        if (isHaveWater) {
            //直接使用水印图片
            filterFiles = FileStorage.listWaterImages();
        } else {
            //使用滤镜
            filterFiles = FileStorage.listHandleFilterImages();
        }

        if (filterFiles != null && filterFiles.length > 0) {
            for (int i = 0; i < filterFiles.length; i++) {
                File file = filterFiles[i];
                View view = View.inflate(App.context, R.layout.item_img_preview, null);

                items.add(new PreviewItem(file.getAbsolutePath(), view));
            }
        }
        // A new adapter is set, not a notify, so the pager drops all old page views.
        adapter = new PreviewPagerAdapter();
        bindView.viewPager.setAdapter(adapter);
        bindView.viewPager.setCurrentItem(currPosition);
        bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());

        // With one page neither arrow can move, so both are grey.
        if (adapter.getCount() == 1) {
            bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
            bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
        }

        // Syncs the header filter icon with the page that is now shown.
        changeTabTitle();
    }

    /**
     * Builds the filter thumbnails once from the first handle image scaled to 60 dp, caching each
     * result as <key>.jpeg in the thumbnail folder.
     */
    private void initFilter() {
        if (bindView.llFilter.getChildCount() > 0) {
            return;
        }

        File[] images = FileStorage.listHandleImages();
        if (images == null || images.length == 0) {
            return;
        }

        Bitmap originBitmap = BitmapFactory.decodeFile(images[0].getAbsolutePath());
        originBitmap = ScanUtils.scaleDownBitmap(originBitmap, ScanUtils.dpToPxInt(60), ScanUtils.dpToPxInt(60));

        List<FilterPrefs.FilterType> filters = FilterPrefs.getFilterTypes();

        for (int i = 0; i < filters.size(); i++) {
            //添加
            View view = View.inflate(App.context, R.layout.item_filter, null);

            RelativeLayout rlRoot = view.findViewById(R.id.rlRoot);
            ImageView ivImg = view.findViewById(R.id.ivImg);
            TextView tvName = view.findViewById(R.id.tvName);
            View s4 = view.findViewById(com.google.R.id.s4);

            View selectVipFilter = view.findViewById(R.id.selectVipFilter);
            View selectNormalFilter = view.findViewById(R.id.selectNormalFilter);

            String itemFilter = filters.get(i).key;
            String itemFilterName = filters.get(i).label;

            // The initial VIP or normal highlight is on "1" for low-end models and on "2"
            // otherwise; changeSelect replaces it later.
            if (FilterPrefs.isLowEndModel()) {
                if (TextUtils.equals(itemFilter, "1")) {
                    selectNormalFilter.setVisibility(View.VISIBLE);
                    selectVipFilter.setVisibility(View.GONE);
                } else {
                    selectVipFilter.setVisibility(View.GONE);
                    selectNormalFilter.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.equals(itemFilter, "2")) {
                    selectVipFilter.setVisibility(View.VISIBLE);
                    selectNormalFilter.setVisibility(View.GONE);
                } else {
                    selectVipFilter.setVisibility(View.GONE);
                    selectNormalFilter.setVisibility(View.GONE);
                }
            }

            // Keys "2" and "3" get the VIP text colour and bottom bar, as in changeSelect.
            if (TextUtils.equals(itemFilter, "2") || TextUtils.equals(itemFilter, "3")) {
                tvName.setTextColor(Color.parseColor("#A57002"));
                s4.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
            } else {
                s4.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
            }

            // The tag is the filter key that changeSelect compares against.
            view.setTag(itemFilter);

            filterViews.add(view);
            Bitmap dstBitmap = originBitmap;

            File filterCacheFile = new File(FileStorage.getHandleFilterItemDir(), itemFilter + ".jpeg");

            // Key "0" is read from its cache file without generating it; other keys use the cache
            // if present and otherwise generate from the current base bitmap.
            if (TextUtils.equals(itemFilter, "0")) {
                dstBitmap = BitmapFactory.decodeFile(filterCacheFile.getAbsolutePath());
            } else if (TextUtils.equals(itemFilter, "1")) {
                if (filterCacheFile.exists()) {
                    dstBitmap = BitmapFactory.decodeFile(filterCacheFile.getAbsolutePath());
                } else {
                    dstBitmap = ImageFilter.toSepia(originBitmap);
                }
            } else if (TextUtils.equals(itemFilter, "2")) {
                if (filterCacheFile.exists()) {
                    dstBitmap = BitmapFactory.decodeFile(filterCacheFile.getAbsolutePath());
                } else {
                    dstBitmap = ImageFilter.cleanImage(originBitmap);
                }
            } else if (TextUtils.equals(itemFilter, "3")) {
                if (filterCacheFile.exists()) {
                    dstBitmap = BitmapFactory.decodeFile(filterCacheFile.getAbsolutePath());
                } else {
                    dstBitmap = ImageFilter.enhanceImage(originBitmap);
                }
            } else if (TextUtils.equals(itemFilter, "4")) {
                if (filterCacheFile.exists()) {
                    dstBitmap = BitmapFactory.decodeFile(filterCacheFile.getAbsolutePath());
                } else {
                    dstBitmap = ImageFilter.invertColors(originBitmap);
                }
            } else if (TextUtils.equals(itemFilter, "5")) {
                if (filterCacheFile.exists()) {
                    dstBitmap = BitmapFactory.decodeFile(filterCacheFile.getAbsolutePath());
                } else {
                    dstBitmap = ImageFilter.toSepia(originBitmap);
                }
            }

            // Writes the thumbnail before corners are rounded, so the cached file keeps square
            // corners.
            if (!filterCacheFile.exists()) {
                BitmapUtils.saveAsJpeg(dstBitmap, filterCacheFile.getAbsolutePath());
            }

            // The rounded result becomes the base for the next key, so later thumbnails are
            // generated from already-filtered images unless a cached file exists.
            dstBitmap = BitmapUtils.roundCorners(dstBitmap, ScanUtils.dpToPxInt(8));
            //下一个滤镜在当前结果上生成
            originBitmap = dstBitmap;

            Glide.with(this).load(dstBitmap).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivImg);
            tvName.setText(itemFilterName);

            rlRoot.setOnClickListener(view2 -> {
                selectFilterFromTap(itemFilter, view2);
            });


            bindView.llFilter.addView(view, new LinearLayout.LayoutParams(ScanUtils.dpToPxInt(70), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Serves the prebuilt page views from items; it loads each image, places the signature once
     * laid out, and plays the scan animation once.
     */
    public class PreviewPagerAdapter extends PagerAdapter {
        private PreviewPagerAdapter() {
        }

        @Override
        public int getCount() {
            // items is null until the first refreshData, so the pager sees no pages before that.
            if (items == null) {
                return 0;
            }
            return items.size();
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // An out-of-range index gets a detached TextView so the pager still receives an
            // object.
            if (position >= items.size()) {
                return new TextView(App.context);
            }

            PreviewItem item = items.get(position);
            ImageView ivImg = item.view.findViewById(R.id.ivImg);
            View addImg = item.view.findViewById(R.id.addImg);

            if (!TextUtils.isEmpty(item.path)) {
                Glide.with(ivImg).load(new File(item.path)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivImg);
            }

            // checkSignature needs real view sizes to compute bounds, so it waits for the first
            // non-zero layout.
            ivImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = ivImg.getWidth();
                    int height = ivImg.getHeight();
                    if (width > 0 && height > 0) {
                        ivImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        checkSignature(position);
                    }
                }
            });

            // The scan animation is skipped for form, counting and recognition modes.
            if (!isForm() && !isScannerCount() && !isRecognize()) {
                //扫描动画
                File scanAnimFile = new File(FileStorage.getHandleDir(), "anim");
                // Plays only on page 0 and only while no "anim" marker exists in the handle
                // folder; the marker is created straight away so it plays once.
                if (position == 0 && !scanAnimFile.exists()) {
                    FileHelper.createEmptyFile(scanAnimFile);

                    // Waits for a measured size and the window position, then starts the animation
                    // 300 ms later.
                    ivImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int width = ivImg.getWidth();
                            int height = ivImg.getHeight();
                            if (width > 0 && height > 0) {
                                ivImg.getViewTreeObserver().removeOnPreDrawListener(this);
                                int[] xy = new int[2];
                                ivImg.getLocationInWindow(xy);

                                //动画 1秒
                                ivImg.postDelayed(() -> playScanAnim(ivImg, width, height, xy), 300);
                            }
                            return true;
                        }

                        // Covers the visible image area, leaving out the letterbox, with a
                        // container that holds the moving line and a dark mask below it.
                        private void playScanAnim(ImageView ivImg, int width, int height, int[] xy) {
                            //计算留白
                            int[] offset = BitmapUtils.getImageOffset(ivImg, true);

                            bindView.rlAnimContain.setVisibility(View.VISIBLE);
                            // The letterbox is removed on both sides: a 1080x1500 view with
                            // offsets 40 and 200 gives a 1000x1100 area placed at its window
                            // position plus the offsets.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width - offset[0] * 2, height - offset[1] * 2);
                            lp.leftMargin = xy[0] + offset[0];
                            lp.topMargin = xy[1] + offset[1];
                            bindView.rlAnimContain.setLayoutParams(lp);

                            // The line image keeps a 2.23 width-to-height ratio, so a 1000 px wide
                            // area gives a 448 px high line.
                            int lineHeight = (int) (lp.width / 2.23f);//宽高比

                            RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(lp.width, lineHeight);
                            bindView.line.setLayoutParams(lineLp);

                            RelativeLayout.LayoutParams blackLp = new RelativeLayout.LayoutParams(lp.width, lp.height);
                            blackLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            bindView.black.setLayoutParams(blackLp);

                            // The line starts fully above the area (-lineHeight) and moves down to
                            // its bottom in one second.
                            ValueAnimator animator = ValueAnimator.ofInt(-lineHeight, lp.height).setDuration(1000);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int y = (Integer) animation.getAnimatedValue();
                                    bindView.line.setY(y);

                                    // The mask starts at the line's bottom edge and is clamped to
                                    // the area height, so the revealed part grows behind the line.
                                    y += lineHeight;
                                    if (y > lp.height) {
                                        y = lp.height;
                                    }

                                    RelativeLayout.LayoutParams blackParams = (RelativeLayout.LayoutParams) bindView.black.getLayoutParams();
                                    blackParams.topMargin = y;
                                    bindView.black.setLayoutParams(blackParams);
                                }
                            });
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    bindView.rlAnimContain.setVisibility(View.GONE);
                                }
                            });
                            animator.start();
                        }
                    });
                }
            }

            if (addImg != null) {
                addImg.setOnClickListener(v -> startCameraFromPager(v));
            }

            // A view still attached to an earlier container is detached first, because adding a
            // view that already has a parent throws.
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            container.addView(item.view);
            return item.view;
        }

        /**
         * The add button on a page opens the camera in add mode, like clickAdd but without the
         * event logging.
         */
        private void startCameraFromPager(View v) {
            //打开拍照
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            intent.putExtra("isAdd", true);
            startActivity(intent);
            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
         * keeping stale views.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * A page's image path, either a filtered or a watermark file, and its inflated view;
     * refreshData creates both together.
     */
    public static class PreviewItem {
        public String path;
        public View view;

        public PreviewItem(String path, View view) {
            this.path = path;
            this.view = view;
        }
    }

    /**
     * Handles the one success or error broadcast for OCR: it closes progress, opens the result
     * screen on success, and unregisters in both cases.
     */
    public class Pic2TxtReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ProcessDialog.close();

            if (TextUtils.equals(intent.getAction(), protoConstants.action_succ)) {
                Intent resultIntent = new Intent(App.context, ResultActivity.class);
                resultIntent.putExtra("need_anim", true);
                resultIntent.putExtra("isShowFeedBack", true);
                startActivity(resultIntent);

                unRegister();
            } else {
                ToastUtils.show("识别失败，请重试");
                unRegister();
            }
        }
    }
}
