/*
 * Presents a share sheet in which the user picks one export format from `types`, can pick a PDF
 * compression mode, and can pick a subset of page images, then sends that choice to
 * `ShareCallback` once a share target is tapped. `initView` shows only the format rows offered in
 * `types`, selects the first one, and fills a horizontal thumbnail strip from the `.jpeg` files
 * under `imgParentPath`. The format and compress click handlers change `shareType` or `isCompress`
 * and then call `clickShareType` or `changeCompress` to redraw the tick icons. The `select` list
 * of image paths is shared: the thumbnail adapter adds and removes entries, and the share handlers
 * pass the same list to the callback. `binding` is assigned only in `layout()`, so every other
 * method relies on that call having run first.
 */
package com.obmeren.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogShareTypeBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.BitmapUtils;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.ScanUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShareTypeDialog extends BaseDialog {
    /**
     * Receives the final choice. The share handlers call it without a null check, so a dialog that
     * offers share targets must be built with the full constructor.
     */
    private ShareCallback callback;
    private DialogShareTypeBinding binding;
    private String name; // 文件名称
    /**
     * Order matters here, because the first entry becomes the initial selection. The list must not
     * be empty, since `initView` reads index 0.
     */
    private List<Integer> types = new ArrayList<>(); // 有哪些类型可以分享
    /**
     * Holds one of the `share_type_*` codes and is passed to the callback as its `type` argument.
     */
    private int shareType; // 选中的文件类型
    /**
     * Set by the compress and origin buttons, but it reaches the callback as true only when
     * `isShareImg2Pdf` is also true.
     */
    public boolean isCompress = false; // 是否压缩
    /**
     * Decides whether the PDF compression section appears when PDF is selected, and gates the
     * compress flag sent to the callback.
     */
    private boolean isShareImg2Pdf = false; // 是否是PDF图片分享
    /**
     * When true, `initView` hides the thumbnail strip, relabels the four format rows and
     * pre-selects every `.jpeg` file without showing it.
     */
    private boolean isPicTranslate = false;

    private String imgParentPath; // 图片父路径
    /**
     * Absolute image paths to share, passed to the callback as this same list object. Both
     * `initView` branches fill it, and thumbnail taps toggle entries in it.
     */
    public List<String> select = new ArrayList<>();

    @Override
    public void initView() {
        // A dialog recreated through the no-arg constructor has no types or callback, so it closes
        // itself. `clickShareType` touches `binding`, so this also depends on `layout()` having run.
        if (types.isEmpty() || callback == null) {
            dismiss();
            return;
        }
        shareType = types.get(0);
        clickShareType();
        binding.tvFileName.setText(name);

        // 默认全部隐藏
        binding.llPdf.setVisibility(View.GONE);
        binding.llDoc.setVisibility(View.GONE);
        binding.llTxt.setVisibility(View.GONE);
        binding.llImgs.setVisibility(View.GONE);

        // 是否有PDF
        if (types.contains(share_type_pdf)) {
            binding.llPdf.setVisibility(View.VISIBLE);
        }

        // 是否有word
        if (types.contains(share_type_word)) {
            binding.llDoc.setVisibility(View.VISIBLE);
        }

        // 是否有Txt
        if (types.contains(share_type_txt)) {
            binding.llTxt.setVisibility(View.VISIBLE);
        }

        // 是否有图片
        if (types.contains(share_type_imgs)) {
            binding.llImgs.setVisibility(View.VISIBLE);
        }

        // 默认不显示
        binding.tvPdfSizeTitle.setVisibility(View.GONE);
        binding.rlPdfCompressContain.setVisibility(View.GONE);
        // 是否是分享图片转PDF
        if (!TextUtils.isEmpty(imgParentPath) && !isPicTranslate) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            File parent = new File(imgParentPath);
            // Only names ending exactly in `.jpeg` pass this filter, so `.jpg` and `.png` files
            // are skipped. `listFiles` returns null when the path is not a readable directory.
            File[] pics = parent.listFiles(pathname -> pathname.getAbsolutePath().endsWith(".jpeg"));
            if (pics == null || pics.length == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                // Returns early with the strip hidden and `select` left empty, so the share
                // handlers would pass an empty list.
                return;
            }
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.HORIZONTAL, false));
            List<String> paths = new ArrayList<>();
            for (int i = 0, size = pics.length; i < size; i++) {
                paths.add(pics[i].getAbsolutePath());
            }
            // Creating the adapter adds every path to `select`, so all thumbnails start out
            // selected.
            binding.recyclerView.setAdapter(new ImageAdapter(paths));
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            if (isPicTranslate) {
                binding.tvPdfName.setText("PDF");
                binding.tvWordName.setText("Word");
                binding.tvTxtName.setText("文本");
                binding.tvImgName.setText("图片");

                // This branch runs when `isPicTranslate` is set, so `imgParentPath` must be
                // non-null here; `new File(null)` throws `NullPointerException`.
                File parent = new File(imgParentPath);
                File[] pics = parent.listFiles(pathname -> pathname.getAbsolutePath().endsWith(".jpeg"));
                if (pics == null || pics.length <= 0) {
                    return;
                }
                // The paths go into `select` in `listFiles` order, which is not guaranteed to be
                // sorted.
                for (int i = 0, size = pics.length; i < size; i++) {
                    File path = pics[i];
                    select.add(path.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public View layout() {
        binding = DialogShareTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Android recreates fragments through a public no-arg constructor. A dialog built this way has
     * a null callback and an empty `types` list.
     */
    public ShareTypeDialog() {
    }

    public ShareTypeDialog(ShareCallback callback, List<Integer> types, boolean isShareImg2Pdf, String imgParentPath
            , String name, boolean isPicTranslate
    ) {
        this.name = name;
        this.callback = callback;
        // Stores the caller's list itself, not a copy, so later changes the caller makes to that
        // list are seen here.
        this.types = types;
        this.isShareImg2Pdf = isShareImg2Pdf;
        this.imgParentPath = imgParentPath;
        this.isPicTranslate = isPicTranslate;
    }

    /**
     * Touches a view, so it must run on the main thread; `compressJpegsAndUpdateSize` posts it
     * through `mainHandler` for that reason.
     */
    private void updateCompressSize(long size) {
        binding.tvCompressSize.setText(Formatter.formatFileSize(App.context, size));
    }

    @Override
    public void initListener() {
        // A tap on the background root closes the dialog without sharing.
        binding.rlRoot.setOnClickListener(this::onRootClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.ivChooseCompress.setOnClickListener(this::onCompressClick);
        binding.ivChooseOrigin.setOnClickListener(this::onOriginClick);
        binding.ivRename.setOnClickListener(this::onRenameClick);
        // 分享
        binding.llTxt.setOnClickListener(this::onTxtClick);
        binding.llPdf.setOnClickListener(this::onPdfClick);
        binding.llDoc.setOnClickListener(this::onDocClick);
        binding.llImgs.setOnClickListener(this::onImgsClick);
        // wx
        binding.llWx.setOnClickListener(this::onWxClick);
        // QQ
        binding.llQQ.setOnClickListener(this::onQQClick);
        // system
        binding.llSystem.setOnClickListener(this::onSystemClick);
    }

    private void onTxtClick(View view) {
        shareType = share_type_txt;
        clickShareType();
    }

    private void onPdfClick(View view) {
        shareType = share_type_pdf;
        clickShareType();
    }

    private void onDocClick(View view) {
        shareType = share_type_word;
        clickShareType();
    }

    private void onImgsClick(View view) {
        shareType = share_type_imgs;
        clickShareType();
    }

    private void onWxClick(View view) {
        // Passes the current `name`, which may have been renamed. The compress flag is true only
        // when both conditions hold; for example, `isCompress` true with `isShareImg2Pdf` false
        // sends false.
        callback.share(name, shareType, share_wx, isShareImg2Pdf && isCompress, select);
        dismiss();
    }

    private void onQQClick(View view) {
        callback.share(name, shareType, share_qq, isShareImg2Pdf && isCompress, select);
        dismiss();
    }

    /**
     * Decodes each `.jpeg`, re-encodes it under the same file name in the temp directory, recycles
     * the bitmap to free its pixels, and adds up the sizes of the written files. Files with other
     * extensions are skipped, and a second file with the same name overwrites the first temp copy.
     */
    private void compressJpegsAndUpdateSize(File[] files) {
        long size = 0;
        for (File f : files) {
            if (f.getName().endsWith(".jpeg")) {
                Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                File tempFile = new File(FileStorage.getTempDir(), f.getName());
                BitmapUtils.saveAsCompressedJpeg(bitmap, tempFile.getAbsolutePath());
                bitmap.recycle();
                size += tempFile.length();
            }
        }
        // `size` changes inside the loop, so it is copied into an effectively final local that the
        // lambda can capture.
        long totalSize = size;
        ScanUtils.mainHandler.post(() -> updateCompressSize(totalSize));
    }

    private void onSystemClick(View view) {
        callback.share(name, shareType, share_system, isShareImg2Pdf && isCompress, select);
        dismiss();
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCompressClick(View view) {
        // Records the analytics event, then redraws the radio pair to show that compression is
        // chosen.
        isCompress = true;
        EventLogger.logEvent(("filescan_share_reduce_pdf"));
        changeCompress();
    }

    private void onOriginClick(View view) {
        isCompress = false;
        changeCompress();
    }

    private void setFileName(String name) {
        binding.tvFileName.setText(name);
        this.name = name;
    }

    private void onRenameClick(View view) {
        // Offers the trimmed label text as the default. `RenameDialog` hands back the new name
        // through `setFileName`, which updates both the label and the name later sent to the
        // callback.
        new RenameDialog(binding.tvFileName.getText().toString().trim(), this::setFileName).show(getChildFragmentManager(), "");
    }

    public void changeCompress() {
        // The two icons behave as a radio pair: exactly one shows the pressed drawable.
        if (isCompress) {
            binding.ivChooseOrigin.setImageResource(R.drawable.choose_btn_survey_default);
            binding.ivChooseCompress.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            binding.ivChooseOrigin.setImageResource(R.drawable.choose_btn_survey_press);
            binding.ivChooseCompress.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    public void clickShareType() {
        // Exactly one of the four tick icons is set to the pressed drawable. A `shareType` that
        // matches none of the four codes leaves the icons and the compress section unchanged.
        if (shareType == share_type_pdf) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_press_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_default_new);
            if (isShareImg2Pdf) {
                // 显示PDF压缩
                binding.tvPdfSizeTitle.setVisibility(View.VISIBLE);
                binding.rlPdfCompressContain.setVisibility(View.VISIBLE);
            } else {
                binding.tvPdfSizeTitle.setVisibility(View.GONE);
                binding.rlPdfCompressContain.setVisibility(View.GONE);
            }
        } else if (shareType == share_type_word) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_press_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.tvPdfSizeTitle.setVisibility(View.GONE);
            binding.rlPdfCompressContain.setVisibility(View.GONE);
        } else if (shareType == share_type_txt) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_press_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.tvPdfSizeTitle.setVisibility(View.GONE);
            binding.rlPdfCompressContain.setVisibility(View.GONE);
        } else if (shareType == share_type_imgs) {
            binding.ivPdf.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivDoc.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivTxt.setImageResource(R.drawable.tick_icon_home_default_new);
            binding.ivImgs.setImageResource(R.drawable.tick_icon_home_press_new);
            binding.tvPdfSizeTitle.setVisibility(View.GONE);
            binding.rlPdfCompressContain.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one thumbnail with a tick per path. Selection state lives in the outer `select`
     * list, not in the adapter.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> paths;

        public ImageAdapter(List<String> paths) {
            this.paths = paths;
            select

                    .addAll(paths);
            notifyDataSetChanged();
        }

        private void toggleSelect(String path, View view) {
            // Membership is tested by string equality. `notifyDataSetChanged` rebinds every row so
            // that each tick icon matches `select` again.
            if (select.contains(path)) {
                select.remove(path);
            } else {
                select.add(path);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list is shown as an empty strip instead of throwing.
            if (paths == null) {
                return 0;
            }
            return paths.size();
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            String path = paths.get(position);
            Glide.with(App.context)
                    .load(new File(path))
                    .into(imageViewHolder.getImage(imageViewHolder));
            // The tick drawable reflects whether `select` holds this path. The click listener is
            // set again on every bind because holders are reused and must capture the path of
            // their current position.
            if (select.contains(path)) {
                imageViewHolder.getTick(imageViewHolder).setImageResource(R.drawable.tick_icon_share_press);
            } else {
                imageViewHolder.getTick(imageViewHolder).setImageResource(R.drawable.tick_icon_share_default);
            }
            imageViewHolder.getImage(imageViewHolder).setOnClickListener(view -> toggleSelect(path, view));
        }

        @NonNull
        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            // Passes `parent` with `attachToRoot` false, so the item gets its layout params from
            // the parent while `RecyclerView` stays the one that adds it.
            return new ImageViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_share_img, parent, false));
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView tick;

        public ImageViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImg);
            tick = itemView.findViewById(R.id.ivTick);
        }

        /**
         * Returns the field of the holder passed in, not of `this`; callers pass the same holder.
         */
        public ImageView getImage(ImageViewHolder holder) {
            return holder.image;
        }

        public ImageView getTick(ImageViewHolder holder) {
            return holder.tick;
        }
    }

    /**
     * `type` is a `share_type_*` code, `shareType` is one of `share_wx`, `share_qq` or
     * `share_system`, and `select` is the dialog's live list.
     */
    public interface ShareCallback {
        void share(String name, int type, int shareType, boolean compress, List<String> select);
    }

    /**
     * Format codes and target codes use separate values, so the callback's `type` and `shareType`
     * arguments never collide.
     */
    public static final int share_type_pdf = 200;
    public static final int share_type_word = 100;
    public static final int share_type_txt = 300;
    public static final int share_type_imgs = 400;
    public static final int share_wx = 500;
    public static final int share_qq = 600;
    public static final int share_system = 700;
    public static final int share_album = 800;
}
