/*
 * Shows scanned card images on A4-proportioned pages. The user can drag images between positions,
 * pick a filter and add or remove a watermark, and each page is then merged into one JPEG. On
 * every resume, onResume checks the watermark marker, sizes the bottom buttons and starts a
 * background task. That task waits for the source, handled and filtered image folders to fill,
 * then refreshData rebuilds the pages from the filtered or watermarked folder. The fields type,
 * isHaveWater and isFromCamera choose the layout, the image folder and whether the HD clean pass
 * runs. Dragging goes through clickIv, the overlay touch listener and addImg; saving goes through
 * clickSave to next.
 */
package com.obmeren.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityCardCopyPreviewBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.HDClearDialog;
import com.obmeren.ui.dialog.MoreThanConfirmDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.WaterMarkDialog;

import com.bumptech.glide.Glide;
import app.api.ApiService;
import app.prefs.AppKeys;
import app.prefs.FilterPrefs;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.EdgePoint;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.util.ImageFilter;
import app.util.ScanUtils;
import app.util.ToastUtils;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 证件复印预览页面
 */
public class CardCopyPreviewActivity extends BaseActivity {
    /**
     * Set from the launching intent in layout() and cleared in onPause. Only the first onResume
     * after arriving from the camera shows the HD dialog and runs the clean pass.
     */
    public boolean isFromCamera = false;
    public static final String key_type = "type";
    public static final String key_from_camera = "fromCamera";
    //证件复印拍照对应的界面
    public int type = 0;
    private ActivityCardCopyPreviewBinding bindView;

    /**
     * The image last tapped. It is hidden while its copy is dragged and is shown again only when
     * the drop lands outside every page.
     */
    public ImageView clickImg;

    /**
     * Tag (file base name) of the tapped image, used by replace to build the source path. It is
     * cleared on every drop, so replace needs a fresh tap.
     */
    public String selectTag;

    /**
     * Overlay position captured at ACTION_DOWN. Each move adds the finger's raw delta to this
     * start point, not to the current position, so rounding does not build up over a drag.
     */
    public float rlDragX;
    public float rlDragY;

    /**
     * Page size in pixels. At density 3, 300 dp gives 900 px and the height is (int)(900 *
     * 1.41512) = 1273 px. Every slot size in addImgInit is a fraction of these.
     */
    private static final int a4Width = ScanUtils.dpToPxInt(300.0);
    private static final int a4Height = (int) (a4Width * 1.41512f);

    //是否加水印
    public boolean isHaveWater;

    /**
     * Filter item views built once by initFilter and walked by changeSelect to restyle the
     * selection; cleared in onDestroy.
     */
    private List<View> filterViews = new ArrayList<>();

    /**
     * Last chosen filter key. It is set to "2" when arriving from the camera, the same filter the
     * clean pass in processPendingFiles then applies.
     */
    public String currFilter;
    /**
     * Toggled by the apply-all switch; here it only swaps the switch icon.
     */
    public boolean isApplyAll;

    @Override
    public View layout() {
        // Both extras are read here because layout() runs before initView and onResume, and those
        // depend on them.
        type = getIntent().getIntExtra(key_type, 0);
        isFromCamera = getIntent().getBooleanExtra(key_from_camera, false);
        if (isFromCamera) {
            currFilter = "2";
        }

        if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_file_page_show");
        }
        bindView = ActivityCardCopyPreviewBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        // Starts with the HD filter icon; changeSelect switches it between the normal and HD icons
        // as the selection changes.
        bindView.ivFilterType.setImageResource(R.drawable.hd_icon_filter);
        bindView.tvTitle.setText(ScanUtils.getScanTypeTitle());
        OverScrollDecoratorHelper.setUpOverScroll(bindView.filterScroll);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onBackClick);
        // 全部应用
        bindView.ivApplyAll.setOnClickListener(this::onApplyAllClick);
            // 应用完成
        bindView.tvApplyComplete.setOnClickListener(this::onApplyCompleteClick);
            //裁切
        bindView.rlCrop.setOnClickListener(this::onCropClick);
        //滤镜
        bindView.rlFilter.setOnClickListener(this::onFilterClick);

        //证件复印 替换
        bindView.rlReplace.setOnClickListener(this::onReplaceClick);
        // 加水印
        bindView.rlWater.setOnClickListener(this::onWaterClick);
        // 拖拽大图关闭
        bindView.ivDragClose.setOnClickListener(this::onDragCloseClick);
        //拖拽生效view的触摸事件
        bindView.ivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // DOWN records the start points, MOVE keeps the overlay inside rlDragContain, and
                // UP drops it onto a page or cancels the drag. Returning true keeps the rest of
                // the gesture coming to this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rlDragX = bindView.rlDrag.getX();
                    rlDragY = bindView.rlDrag.getY();
                    downX = event.getRawX();
                    downY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float x = event.getRawX() - downX;
                    float y = event.getRawY() - downY;

                    // Clamp to the container. With a 1000 px container, a 300 px overlay and a
                    // target of 800, 800 + 300 > 1000, so X becomes 700. Negative targets become
                    // 0.
                    float targetX = rlDragX + x;
                    targetX = targetX < 0 ? 0 : targetX;
                    targetX = targetX + bindView.rlDrag.getWidth() > bindView.rlDragContain.getWidth() ? (bindView.rlDragContain.getWidth() - bindView.rlDrag.getWidth()) : targetX;

                    float targetY = rlDragY + y;
                    targetY = targetY < 0 ? 0 : targetY;
                    targetY = targetY + bindView.rlDrag.getHeight() > bindView.rlDragContain.getHeight() ? (bindView.rlDragContain.getHeight() - bindView.rlDrag.getHeight()) : targetY;

                    bindView.rlDrag.setX(targetX);
                    bindView.rlDrag.setY(targetY);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    selectTag = null;
                    int[] loaction = new int[2];
                    bindView.rlDrag.getLocationInWindow(loaction);//获取在当前窗口内的绝对坐标
                    int leftX = loaction[0];
                    int topY = loaction[1];

                    // Overlay edges in window coordinates, compared below with each page's window
                    // bounds.
                    int imgTopY = loaction[1];
                    int imgBottomY = loaction[1] + bindView.rlDrag.getHeight();
                    int imgLeftX = loaction[0];

                    boolean isInsideImg = false;
                    int targetIndex = 0;
                    for (int i = 0; i < bindView.llContain.getChildCount(); i++) {
                        View childView = bindView.llContain.getChildAt(i);
                        int[] aViewLocaction = new int[2];
                        childView.getLocationInWindow(aViewLocaction);
                        int bImageViewTopY = aViewLocaction[1];
                        int bImageViewBottomY = aViewLocaction[1] + childView.getHeight();

                        // A page counts as hit only when the overlay lies strictly inside its
                        // vertical range. Touching a page edge or dropping between pages counts as
                        // outside, and the horizontal range is never tested.
                        if (imgTopY > bImageViewTopY && imgBottomY < bImageViewBottomY) {
                            //在内部
                            topY = aViewLocaction[1];
                            leftX = aViewLocaction[0];
                            isInsideImg = true;
                            targetIndex = i;
                            break;
                        }
                    }

                    // On a hit, the new image sits at the overlay's offset from the page origin.
                    // The original stays INVISIBLE, and next() skips invisible views, so it is
                    // left out of the merge. On a miss, the original is shown again.
                    if (isInsideImg) {
                        ViewGroup aRL = (ViewGroup) bindView.llContain.getChildAt(targetIndex);
                        addImg(aRL, imgLeftX - leftX, imgTopY - topY, bindView.ivDrag.getTag());
                    } else {
                        clickImg.setVisibility(View.VISIBLE);
                    }

                    bindView.rlDrag.setVisibility(View.GONE);
                }

                return true;
            }
        });
        //下一步
        bindView.rlSave.setOnClickListener(this::onNextClick);
    }

    private void onNextClick(View v) {
        clickSave();
    }

    private void onDragCloseClick(View v) {
        bindView.rlDrag.setVisibility(View.GONE);
        clickImg.setVisibility(View.VISIBLE);
    }

    private void onWaterClick(View v) {
        if (isHaveWater) {
            //去水印
            removeWater();
        } else {
            //加水印
            addWater();
        }
    }

    /**
     * Replacing needs a selected image. The camera screen gets that image's source path so it can
     * overwrite it.
     */
    private void onReplaceClick(View v) {
        if (TextUtils.isEmpty(selectTag)) {
            ToastUtils.show("请选择要替换的证件");
            return;
        }
        Intent aIntent = new Intent(App.context, JustPicCameraActivity.class);
        // The path is the tag plus .jpeg in the source folder. This assumes source files use that
        // extension and share the base name of the displayed file.
        String filePath = new File(FileStorage.getSrcDir(), selectTag + ".jpeg").getAbsolutePath();
        aIntent.putExtra("isReplace", true);
        aIntent.putExtra("replacePath", filePath);
        aIntent.putExtra("cardCopyChild", type);
        startActivity(aIntent);
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }

    public float downX;
    public float downY;

    private void onFilterClick(View v) {
        EventLogger.logEvent("cardscan__user_click_filter");
        clickFilter();
    }

    private void onCropClick(View v) {
        if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_user_click_cut");
        }
        // Opens cropping in card-copy mode with the same layout type.
        Intent aIntent = new Intent(App.context ,MultiCropActivity.class);
        aIntent.putExtra("isFromCardCopy",true);
        aIntent.putExtra("cardCopyChild",type);
        startActivity(aIntent);
    }

    private void onApplyCompleteClick(View v) {
        clickApplyComplete();
    }

    private void onApplyAllClick(View v) {
        clickApplyAll();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Starts a drag. The overlay and its image take the tapped view's size, bitmap and tag, the
     * overlay is placed over the tapped view, and the original is hidden.
     */
    public void clickIv(ImageView imgItem) {
        clickImg = imgItem;

        selectTag = (String) imgItem.getTag();

        int[] loaction = new int[2];
        imgItem.getLocationInWindow(loaction);//获取在当前窗口内的绝对坐标

        bindView.rlDrag.setVisibility(View.VISIBLE);
        bindView.ivDragClose.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(imgItem.getWidth(), imgItem.getHeight());
        bindView.rlDrag.setLayoutParams(aLayoutParams);

        RelativeLayout.LayoutParams aLayoutParams1 = new RelativeLayout.LayoutParams(imgItem.getWidth(), imgItem.getHeight());
        bindView.ivDrag.setLayoutParams(aLayoutParams1);

        bindView.ivDrag.setImageBitmap(BitmapUtils.getBitmapFromImageView(imgItem));
        bindView.ivDrag.setTag(imgItem.getTag());

        // Window coordinates become overlay-container coordinates by removing the horizontal gap
        // around the centered page and a fixed 130 dp from the top. If the layout above the
        // container changes, the overlay no longer lines up with the image.
        bindView.rlDrag.setX(loaction[0] - (ScanUtils.getScreenWidth() - a4Width) / 2);
        bindView.rlDrag.setY(loaction[1] - ScanUtils.dpToPxInt(130.0));
        clickImg.setVisibility(View.INVISIBLE);
    }

    /**
     * Places one file's image in the next slot of a page. The slot depends on how many images the
     * page already holds, so files must be added in order, one per call.
     */
    public void addImgInit(ViewGroup aRL, File file) {
        RelativeLayout rlImgContain = (RelativeLayout) aRL.findViewById(R.id.rlImgContain);

        RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Two stacked slots with three equal gaps. On a 900 x 1273 page, the height is (int)(1273
        // * 0.1818) = 231 and the width is 366. The gap is (int)((1273 - 462) / 3) = 270, so the
        // tops are 270 and 270 * 2 + 231 = 771. A third image would also get 771.
        if (type == 500001) {
            int imageHeight = (int) (a4Height * 0.1818f);
            int imageWidth = (int) (a4Width * 0.4076f);
            aLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            aLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            if (rlImgContain.getChildCount() == 0) {
                //上
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 2) / 3.0F);
            } else {
                //下
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 2) / 3.0F) * 2 + imageHeight;
            }
        } else if (type == 500002) {
            int imageHeight = (int) (a4Height * 0.1818f);
            int imageWidth = (int) (a4Width * 0.4076f);
            aLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            aLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (rlImgContain.getChildCount() == 0) {
                //上
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 2) / 3.0F);
            } else {
                //下
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 2) / 3.0F) * 2 + imageHeight;
            }
        } else if (type == 500004) {
            // A single image centered on the page, about 60 percent of its width and 30 percent of
            // its height.
            aLayoutParams = new RelativeLayout.LayoutParams((int) (a4Width * 0.5952f), (int) (a4Height * 0.2963f));
            aLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (type == 500003) {
            // The image fills the whole page.
            aLayoutParams = new RelativeLayout.LayoutParams(a4Width, a4Height);
            aLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (type == 500005) {
            int imageHeight = (int) (a4Height * 0.202f);
            int imageWidth = (int) (a4Width * 0.419f);
            aLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            aLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            if (rlImgContain.getChildCount() == 0) {
                //上
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 2) / 3.0F);
            } else {
                //下
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 2) / 3.0F) * 2 + imageHeight;
            }
        } else if (type == 500006) {
            // Three stacked slots with four gaps. The height is (int)(1273 * 0.202) = 257 and the
            // gap is (int)((1273 - 771) / 4) = 125, so the tops are 125, 507 and 889. A fourth
            // image would also land on 889.
            int imageHeight = (int) (a4Height * 0.202f);
            int imageWidth = (int) (a4Width * 0.419f);
            aLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            aLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (rlImgContain.getChildCount() == 0) {
                //上
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 3) / 4.0F);
            } else if (rlImgContain.getChildCount() == 1) {
                //中
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 3) / 4.0F) * 2 + imageHeight;
            } else {
                //下
                aLayoutParams.topMargin = (int) ((a4Height - imageHeight * 3) / 4.0F) * 3 + imageHeight * 2;
            }
        }

        ImageView imgItem = new ImageView(App.context);
        // The tag is the file name up to its first dot, so "img1.jpeg" gives "img1"; next() and
        // replace rebuild paths from it. A name without a dot makes indexOf return -1 and
        // substring throw.
        imgItem.setTag(file.getName().substring(0, file.getName().indexOf(".")));
        imgItem.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        imgItem.setOnClickListener(v -> onInitImageClick(imgItem, v));
        rlImgContain.addView(imgItem, aLayoutParams);
    }

    private void onInitImageClick(ImageView imgItem, View v) {
        clickIv(imgItem);
    }

    /**
     * Adds the dropped copy at pixel offsets inside the page, sized like the overlay and showing
     * its bitmap. It is made tappable so it can be dragged again.
     */
    public void addImg(ViewGroup aRL, int leftX, int topY, Object tag) {
        RelativeLayout rlImgContain = (RelativeLayout) aRL.findViewById(R.id.rlImgContain);

        ImageView imgItem = new ImageView(App.context);
        imgItem.setTag(tag);
        RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(bindView.ivDrag.getWidth(), bindView.ivDrag.getHeight());
        imgItem.setImageBitmap(BitmapUtils.getBitmapFromImageView(bindView.ivDrag));
        aLayoutParams.leftMargin = leftX;
        aLayoutParams.topMargin = topY;
        rlImgContain.addView(imgItem, aLayoutParams);

        imgItem.setOnClickListener(v -> onImageClick(imgItem, v));
    }

    private void onImageClick(ImageView imgItem, View v) {
        clickIv(imgItem);
    }

    public void addWater() {
        if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_user_click_add_shuiyin");
            EventLogger.logEvent("cardscan_shuiyin_popup_show");
        }
        // The dialog hands the chosen watermark name to openWaterMarkActivity.
        new WaterMarkDialog(this::openWaterMarkActivity).show(getSupportFragmentManager(), "");
    }

    /**
     * Sends every filtered image path and the watermark output folder to the watermark screen.
     * With no filtered files, nothing opens.
     */
    private void openWaterMarkActivity(String name) {
        File[] files = FileStorage.listHandleFilterImages();
        List<String> path = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                path.add(files[i].getAbsolutePath());
            }
            Intent i = new Intent(App.context, AddWaterMarkActivity.class);
            i.putExtra("key_water_name", name);
            i.putExtra("key_src_paths", (ArrayList<String>) path);
            i.putExtra("key_dst_paths", FileStorage.getWaterDir().getAbsolutePath());
            startActivity(i);
        }
    }

    private void clickSave() {
        if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_user_click_next");
        }

        // When UserSettings.isVip() is false, the user goes to EventTracker.openVipPage and no pages are
        // saved.
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "证件扫描");
            return;
        }
        next();
    }

    /**
     * Merges each page's visible images into one JPEG in the result folder, then opens the result
     * screen.
     */
    public void next() {
        // The result folder is emptied first so files from an earlier save are not mixed with the
        // new ones.
        ScanUtils.deleteRecursively(FileStorage.getResultDir());

        // Checked after the folder is cleared; its negation is passed to the result screen as the
        // animation flag.
        boolean hasCardCopyResult = ScanUtils.hasCardCopyResult();

        for (int i = 0; i < bindView.llContain.getChildCount(); i++) {
            RelativeLayout rlItemCanvasContain = (RelativeLayout) bindView.llContain.getChildAt(i).findViewById(R.id.rlImgContain);

            float maxWidth = 0;
            float widthRate = 1;

            List<RelativePosition> aPlist = new ArrayList<>();

            int len = 0;
            // First pass. It reads only the size of each visible image from the filtered folder
            // and stores its position as a fraction of the page view; for example, left 270 on a
            // 900 px page gives x 0.3.
            for (int j = 0; j < rlItemCanvasContain.getChildCount(); j++) {
                View childItem = rlItemCanvasContain.getChildAt(j);
                if (childItem.getVisibility() == View.VISIBLE) {
                    len++;
                    String childTag = (String) childItem.getTag();
                    BitmapFactory.Options aOptions = new BitmapFactory.Options();
                    aOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(new File(FileStorage.getHandleFilterDir(), childTag + ".jpeg").getAbsolutePath(), aOptions);
                    aOptions.inJustDecodeBounds = false;

                    // widthRate comes from the widest source image. If it is 1200 px wide and
                    // shown 366 px wide on a 900 px page, widthRate is 900 / 366 ≈ 2.459 and the
                    // canvas is (int)(1200 * 2.459) = 2950 px wide. That image then keeps its
                    // on-screen share of the page width.
                    if (aOptions.outWidth > maxWidth) {
                        maxWidth = aOptions.outWidth;
                        widthRate = (rlItemCanvasContain.getWidth() * 1.0f / childItem.getWidth());
                    }

                    RelativePosition aRelativePosition = new RelativePosition();
                    aRelativePosition.x = childItem.getLeft() * 1.0f / rlItemCanvasContain.getWidth();
                    aRelativePosition.y = childItem.getTop() * 1.0f / rlItemCanvasContain.getHeight();
                    aPlist.add(aRelativePosition);
                }
            }

            // Pages with no visible images produce no file.
            if (len > 0) {
                float aCanvasWidthF = maxWidth * widthRate;
                int aCanvasWidth = (int) aCanvasWidthF;
                // The height keeps the same 1.41512 ratio as the on-screen page.
                int aCanvasHeight = (int) (aCanvasWidthF * 1.41512f);
                Bitmap aBitmap = Bitmap.createBitmap(aCanvasWidth, aCanvasHeight, Bitmap.Config.ARGB_8888);
                Canvas aCanvas = new Canvas(aBitmap);
                //合并处理
                aCanvas.drawColor(Color.WHITE);

                String resultName = "@" + type + "@";
                int index = 0;

                for (int j = 0; j < rlItemCanvasContain.getChildCount(); j++) {
                    View childItem = rlItemCanvasContain.getChildAt(j);
                    if (childItem.getVisibility() == View.VISIBLE) {
                        String childTag = (String) childItem.getTag();
                        resultName += childTag + "@";
                        File file = null;
                        // Pixels come from the watermark folder when a watermark is on, but the
                        // sizes above were read from the filtered folder. Both folders must
                        // therefore hold files with the same names.
                        if (isHaveWater) {
                            file = FileStorage.getWaterDir();
                        } else {
                            file = FileStorage.getHandleFilterDir();
                        }
                        // The second pass visits the same visible children in the same order, so
                        // index stays aligned with the position list.
                        RelativePosition aRelativePosition = aPlist.get(index++);

                        // Each bitmap is drawn at its own pixel size at the scaled fractional
                        // position; only the canvas is scaled.
                        aCanvas.drawBitmap(BitmapFactory.decodeFile(new File(file, childTag + ".jpeg").getAbsolutePath()),
                                (int) (aCanvasWidth * aRelativePosition.x), (int) (aCanvasHeight * aRelativePosition.y),
                                new Paint());
                    }
                }

                resultName = resultName.substring(0, resultName.length() - 1);
                BitmapUtils.saveAsJpeg(aBitmap, new File(FileStorage.getResultDir(), "cardCopy" + resultName + ".jpeg").getAbsolutePath());
            }
        }

        ToastUtils.show("保存成功");
        //自动同步
        ApiService.autoSync("upload_card_copy");
        Intent intent = new Intent(App.context, CardCopyResultActivity.class);
        intent.putExtra("key_card_copy_anim", !hasCardCopyResult);
        startActivity(intent);
    }

    /**
     * An image's position as fractions of its page's width and height, so it can be mapped onto a
     * canvas of any size.
     */
    public class RelativePosition {
        public float x;
        public float y;
    }

    /**
     * Switches between the filter strip and the bottom function bar. initFilter runs first and
     * builds the strip only once.
     */
    public void clickFilter() {
        initFilter();
        if (bindView.rlFilterContain.getVisibility() == View.VISIBLE) {
            bindView.rlFilterContain.setVisibility(View.GONE);

            bindView.llFuncBottom.setVisibility(View.VISIBLE);
            bindView.rlFunc.setVisibility(View.VISIBLE);
        } else {
            bindView.rlFilterContain.setVisibility(View.VISIBLE);

            bindView.llFuncBottom.setVisibility(View.GONE);
            bindView.rlFunc.setVisibility(View.GONE);
        }
    }

    /**
     * 按屏幕宽度均分底部功能按钮
     */
    public void initBottomSize() {
        // Four equal buttons across the screen, minus 44 dp of margins and three 10 dp gaps. At
        // density 3 on a 1080 px screen, each is (1080 - 132 - 90) / 4 = 214 px.
        int color8 = ScanUtils.dpToPxInt(10.0);
        int colorMargin44 = ScanUtils.dpToPxInt(44.0);
        int width = (ScanUtils.getScreenWidth() - colorMargin44 - color8 * 3) / 4;

        int margin12 = ScanUtils.dpToPxInt(10.0);
        for (int i = 0; i < bindView.llFuncBottom.getChildCount(); i++) {
            View childItem = bindView.llFuncBottom.getChildAt(i);
            LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only buttons after the first get the left gap, matching the three gaps subtracted
            // above.
            if (i != 0) {
                aLayoutParams.leftMargin = margin12;
            }
            childItem.setLayoutParams(aLayoutParams);
            childItem.setBackgroundResource(R.drawable.preview_item_func_bg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkWater();
        initBottomSize();
        waitHandleFile();
    }

    // 是否需要先显示第一次HD treatment
    public boolean isNeedFirstHDClear() {
        return isFromCamera && FilterPrefs.isLowEndModel();
    }

    public HDClearDialog hdClearDialog;
    /**
     * Shows a blocking dialog, then processes files off the UI thread. Both success and failure
     * return to the UI thread to close it.
     */
    public void waitHandleFile() {
        if (isNeedFirstHDClear()) {
            hdClearDialog = new HDClearDialog();
            hdClearDialog.show(getSupportFragmentManager(), "");
        } else {
            ProcessDialog.show(this);
        }
        ThreadUtil.execute(this::processPendingFiles);
    }

    private void processPendingFiles() {
        try {
            int filterItemCount = FilterPrefs.getFilterTypes().size();
            int loopCount = 0;
            File[] rawFiles;
            File[] handleFiles;
            File[] handleFilterFiles;
            File[] filterItemFiles;
            // 等待各目录文件生成完毕，最多重试20次
            do {
                rawFiles = FileStorage.listSrcImages();
                handleFiles = FileStorage.listHandleImages();
                handleFilterFiles = FileStorage.listHandleFilterImages();
                filterItemFiles = FileStorage.listHandleFilterItemImages();
                // The folders are ready when the source, handled and filtered counts match and the
                // thumbnail count equals the number of filter types. Each retry sleeps 300 ms, so
                // the wait ends after about 6 s even if they never match, and processing continues
                // with whatever files exist.
                if (rawFiles.length != handleFiles.length || handleFiles.length != handleFilterFiles.length || filterItemFiles.length != filterItemCount) {
                    Thread.sleep(300);
                    loopCount++;
                }
            } while ((rawFiles.length != handleFiles.length || handleFiles.length != handleFilterFiles.length || filterItemFiles.length != filterItemCount)
                    && loopCount < 20);
            if (isFromCamera) {
                // From the camera, each handled image is cleaned and written over the filtered
                // file at the same index. Both listings must match in order and length; a shorter
                // filtered list throws and lands in the catch.
                for (int i=0; i<handleFiles.length; ++i) {
                    Bitmap inputImg = BitmapFactory.decodeFile(handleFiles[i].getAbsolutePath());
                    Bitmap filterImg = ImageFilter.cleanImage(inputImg);
                    BitmapUtils.saveAsJpeg(filterImg, new File(FileStorage.getHandleFilterDir(), handleFilterFiles[i].getName()).getAbsolutePath());
                    inputImg.recycle();
                    filterImg.recycle();
                }
            }
            runOnUiThread(this::onSaveDone);
        } catch (Throwable e) {
            // 处理失败，关闭弹窗
            if (hdClearDialog != null) {
                hdClearDialog.dismiss();
            }
            // Any failure, including an interrupt during the sleep, closes the dialog and leaves
            // the screen.
            runOnUiThread(this::onProcessFailed);
        }
    }

    private void onProcessFailed() {
        ProcessDialog.close();
        finish();
    }

    private void onSaveDone() {
        if (hdClearDialog != null) {
            hdClearDialog.dismiss();
        }
        ProcessDialog.close();
        // Pages are rebuilt only after processing, so they show the finished files.
        refreshData();
        ApiService.autoSync("upload_card_copy");
    }

    /**
     * Builds the filter strip once from a 60 dp thumbnail of the first handled image. An empty
     * handled folder makes the [0] access throw.
     */
    private void initFilter() {
        if (bindView.llFilter.getChildCount() > 0) {
            return;
        }
        File file = FileStorage.listHandleImages()[0];

        Bitmap aBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        aBitmap = ScanUtils.scaleDownBitmap(aBitmap, ScanUtils.dpToPxInt(60.0), ScanUtils.dpToPxInt(60.0));
        final Bitmap thumbBitmap = aBitmap;

        List<FilterPrefs.FilterType> filterTypes = FilterPrefs.getFilterTypes();

        for (int i = 0; i < filterTypes.size(); i++) {
            final String key = filterTypes.get(i).key;

            View aItemView = View.inflate(App.context, R.layout.item_filter, null);
            RelativeLayout rlRoot = (RelativeLayout) aItemView.findViewById(R.id.rlRoot);
            ImageView ivImg = (ImageView) aItemView.findViewById(R.id.ivImg);
            TextView tvName = (TextView) aItemView.findViewById(R.id.tvName);
            View vAlpha = aItemView.findViewById(com.google.R.id.s4);

            View selectVipFilter = aItemView.findViewById(R.id.selectVipFilter);
            View selectNormalFilter = aItemView.findViewById(R.id.selectNormalFilter);

            String name = filterTypes.get(i).key;
            String label = filterTypes.get(i).label;
            // hd filter
            if (TextUtils.equals(name, "2")) {
                selectVipFilter.setVisibility(View.VISIBLE);
                selectNormalFilter.setVisibility(View.GONE);
            } else {
                selectVipFilter.setVisibility(View.GONE);
                selectNormalFilter.setVisibility(View.GONE);
            }
            // VIP和Pro
            if (TextUtils.equals(name, "2") || TextUtils.equals(name, "3")) {
                tvName.setTextColor(Color.parseColor("#A57002"));
                vAlpha.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
            } else {
                vAlpha.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
            }
            aItemView.setTag(name);
            filterViews.add(aItemView);
            File currFilterFile = new File(FileStorage.getHandleFilterItemDir(), name + ".jpeg");

            // Each key reuses its cached thumbnail in the filter-item folder when present;
            // otherwise it filters and caches one. A missing thumbnail is always built from the
            // unfiltered scaled image. Key "0" is always read from the cache.
            if (TextUtils.equals(key, "0")) {
                aBitmap = BitmapFactory.decodeFile(currFilterFile.getAbsolutePath());
            } else if (TextUtils.equals(key, "1")) {
                if (!currFilterFile.exists()) {
                    aBitmap = ImageFilter.toSepia(thumbBitmap);
                } else {
                    aBitmap = BitmapFactory.decodeFile(currFilterFile.getAbsolutePath());
                }
            } else if (TextUtils.equals(key, "2")) {
                if (!currFilterFile.exists()) {
                    aBitmap = ImageFilter.cleanImage(thumbBitmap);
                } else {
                    aBitmap = BitmapFactory.decodeFile(currFilterFile.getAbsolutePath());
                }
            } else if (TextUtils.equals(key, "3")) {
                if (!currFilterFile.exists()) {
                    aBitmap = ImageFilter.enhanceImage(thumbBitmap);
                } else {
                    aBitmap = BitmapFactory.decodeFile(currFilterFile.getAbsolutePath());
                }
            } else if (TextUtils.equals(key, "4")) {
                if (!currFilterFile.exists()) {
                    aBitmap = ImageFilter.invertColors(thumbBitmap);
                } else {
                    aBitmap = BitmapFactory.decodeFile(currFilterFile.getAbsolutePath());
                }
            } else if (TextUtils.equals(key, "5")) {
                if (!currFilterFile.exists()) {
                    aBitmap = ImageFilter.toSepia(thumbBitmap);
                } else {
                    aBitmap = BitmapFactory.decodeFile(currFilterFile.getAbsolutePath());
                }
            }
            // New thumbnails are saved before rounding, so the cache holds square-cornered images.
            if (!currFilterFile.exists()) {
                BitmapUtils.saveAsJpeg(aBitmap, currFilterFile.getAbsolutePath());
            }
            // Corners are rounded by 8 dp for display only.
            aBitmap = BitmapUtils.roundCorners(aBitmap, ScanUtils.dpToPxInt(8.0));
            Glide.with(this)
                    .load(aBitmap)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivImg);
            tvName.setText(label);

            // The key is captured per item, so a tap selects that item's filter.
            rlRoot.setOnClickListener(v -> onFilterItemClick(key, v));

            LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(ScanUtils.dpToPxInt(70.0), ViewGroup.LayoutParams.MATCH_PARENT);

            bindView.llFilter.addView(aItemView, aLayoutParams);
        }
    }

    private void onFilterItemClick(String key, View v) {
        changeSelect(key);
    }

    /**
     * Restyles every item. The chosen one gets its selection mark, VIP style for keys "2" and "3"
     * and normal otherwise, and the filter icon changes; the others get their dimming overlay. The
     * filter then runs over all handled images in the background.
     */
    public void changeSelect(String name) {
        EventLogger.logEvent("cardscan_user_change_filter");
        currFilter = name;
        for (int i = 0; i < filterViews.size(); i++) {
            View filterItemView = filterViews.get(i);
            View vAlpha = filterItemView.findViewById(com.google.R.id.s4);
            View selectVipFilter = filterItemView.findViewById(R.id.selectVipFilter);
            View selectNormalFilter = filterItemView.findViewById(R.id.selectNormalFilter);
            vAlpha.setVisibility(View.GONE);
            selectVipFilter.setVisibility(View.GONE);
            selectNormalFilter.setVisibility(View.GONE);
            String key = filterItemView.getTag().toString();
            if (TextUtils.equals(key, name)) {
                if (!TextUtils.equals(key, "2") && !TextUtils.equals(key, "3")) {
                    selectNormalFilter.setVisibility(View.VISIBLE);
                    bindView.ivFilterType.setImageResource(R.drawable.normal_icon_filter);
                } else {
                    selectVipFilter.setVisibility(View.VISIBLE);
                    bindView.ivFilterType.setImageResource(R.drawable.hd_icon_filter);
                }
            } else {
                vAlpha.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(key, "2") && !TextUtils.equals(key, "3")) {
                    vAlpha.setBackgroundResource(R.drawable.filter_select_normal_bottom_bg);
                } else {
                    vAlpha.setBackgroundResource(R.drawable.filter_select_vip_bottom_bg);
                }
            }
        }
        ProcessDialog.show(this, "正在应用滤镜");
        ThreadUtil.execute(() -> applyFilterToFiles(name));
    }

    /**
     * Reads each image from the handled folder and writes the result under the same name in the
     * filtered folder. Filters therefore always start from the unfiltered image and never stack.
     * Progress text is posted to the UI thread for each file.
     */
    private void applyFilterToFiles(String name) {
        File[] files = FileStorage.listHandleImages();
        for (int i=0; i<files.length; ++i) {
            int finalI = i;
            runOnUiThread(()-> ProcessDialog.setText("正在应用滤镜 " + (finalI + 1) + "/" + files.length));
            Bitmap inputImg = BitmapFactory.decodeFile(files[i].getAbsolutePath());
            Bitmap outImg = changeBitmap(name, inputImg);
            BitmapUtils.saveAsJpeg(outImg, new File(FileStorage.getHandleFilterDir(), files[i].getName()).getAbsolutePath());
        }
        runOnUiThread(this::onFilterApplyDone);
    }

    private void onFilterApplyDone() {
        ProcessDialog.close();
        refreshData();
    }

    /**
     * Key "0" and unknown keys return the input bitmap unchanged; the other keys return the
     * ImageFilter result.
     */
    public Bitmap changeBitmap(String name, Bitmap originBitmap) {
        if (!TextUtils.equals(name, "0")) {
            if (TextUtils.equals(name, "1")) {
                originBitmap = ImageFilter.toSepia(originBitmap);
            } else if (TextUtils.equals(name, "2")) {
                originBitmap = ImageFilter.cleanImage(originBitmap);
            } else if (TextUtils.equals(name, "3")) {
                originBitmap = ImageFilter.enhanceImage(originBitmap);
            } else if (TextUtils.equals(name, "4")) {
                originBitmap = ImageFilter.invertColors(originBitmap);
            } else if (TextUtils.equals(name, "5")) {
                originBitmap = ImageFilter.toSepia(originBitmap);
            }
        }
        return originBitmap;
    }

    private void clickApplyAll() {
        isApplyAll = !isApplyAll;
        if (isApplyAll) {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_open);
        } else {
            bindView.ivApplyAll.setImageResource(R.drawable.switch_btn_synchronize_close);
        }
    }

    private void clickApplyComplete() {
        clickFilter();
    }

    /**
     * Restores the handled images from the sources and removes the marker file that checkWater
     * looks for.
     */
    private void removeWater() {
        ProcessDialog.show(this, "正在去除水印");
        ThreadUtil.execute(this::removeWaterFromFiles);
    }

    private void removeWaterFromFiles() {
        try {
            File[] files = FileStorage.listSrcImages();
            for (int i=0; i<files.length; ++i) {
                String path = files[i].getAbsolutePath();
                // Each source is re-cropped with its stored edge points, overwriting the
                // watermarked handled file of the same name.
                EdgePoint[] targetPoint = ScanUtils.loadPoints(path);
                Bitmap handleBitmap = ScanUtils.cropDocument(BitmapFactory.decodeFile(path), targetPoint, false);
                BitmapUtils.saveAsJpeg(handleBitmap, new File(FileStorage.getHandleDir(), new File(path).getName()).getAbsolutePath());
            }
            // Deleting the water marker is what makes checkWater report no watermark afterwards.
            new File(FileStorage.getHandleDir(), "water").delete();
        } catch (Throwable e) {
            // 失败时也刷新页面
        }
        // Reached on both success and failure, so the dialog always closes and the pages refresh.
        runOnUiThread(this::onWaterRemoveDone);
    }

    private void onWaterRemoveDone() {
        ProcessDialog.close();
        checkWater();
        refreshData();
    }

    /**
     * isHaveWater follows whether a handled file named water exists; if the lookup throws, the
     * previous value stays. The button then offers removing or adding accordingly.
     */
    private void checkWater() {
        try {
            isHaveWater = FileStorage.findHandleFile("water") != null;
        } catch (Throwable e) {
        }
        if (isHaveWater) {
            bindView.ivWater.setImageResource(R.drawable.nowatermark_icon_default);
            bindView.tvWater.setText("去水印");
        } else {
            bindView.ivWater.setImageResource(R.drawable.watermark_icon_default);
            bindView.tvWater.setText("加水印");
        }
    }

    /**
     * Rebuilds all pages from the watermark folder when a watermark is on, otherwise from the
     * filtered folder. Any drag in progress is hidden, and manual placements are lost.
     */
    public void refreshData() {
        bindView.rlDrag.setVisibility(View.GONE);
        bindView.llContain.removeAllViews();

        File[] files = null;
        if (isHaveWater) {
            files = FileStorage.listWaterImages();
        } else {
            files = FileStorage.listHandleFilterImages();
        }

        if (files != null && files.length > 0) {
            // These types put every file on one page, positioned by addImgInit's slot logic. Other
            // types get one page per file, 20 dp apart.
            if (type == 500001 || type == 500002 || type == 500003 || type == 500005 || type == 500006) {
                //只有一个item
                View aItemView = View.inflate(App.context, R.layout.item_card_copy_drag, null);
                LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(a4Width, a4Height);
                bindView.llContain.addView(aItemView, aLayoutParams);

                for (int i = 0; i < files.length; i++) {
                    addImgInit((ViewGroup) bindView.llContain.getChildAt(0), files[i]);
                }
            } else {
                for (int i = 0; i < files.length; i++) {
                    View aItemView = View.inflate(App.context, R.layout.item_card_copy_drag, null);
                    LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(a4Width, a4Height);
                    aLayoutParams.bottomMargin = ScanUtils.dpToPxInt(20.0);
                    bindView.llContain.addView(aItemView, aLayoutParams);


                    // getChildAt(i) is the page just added, since pages are appended in order
                    // after removeAllViews.
                    addImgInit((ViewGroup) bindView.llContain.getChildAt(i), files[i]);
                }
            }
        }
    }

    public void moreThanDialog() {
        // On confirm, sets vipSource to 2 and opens the EventTracker page; cancel does nothing.
        new MoreThanConfirmDialog("cardscan", new MoreThanConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                AppKeys.counterY = 2;
                EventTracker.openVipPage(CardCopyPreviewActivity.this, "cardscan");
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "");
    }

    public void showVipTip() {
        bindView.ivFuncVipTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so later resumes, such as returning from crop, skip the HD dialog and the clean
        // pass.
        isFromCamera = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the filter item views so they are not held after the screen is gone.
        filterViews.clear();
    }
}
