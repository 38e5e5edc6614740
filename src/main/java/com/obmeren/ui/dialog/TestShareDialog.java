/*
 * Shows the pages as a horizontal strip of thumbnails where the user ticks which image paths to
 * use, then exports the ticked set as a PDF, a Word file, a zip archive or copies in the photo
 * album. Every export reads the shared select list, which the constructor fills with all images so
 * everything starts ticked, and stops with a toast when that list is empty. File exports are
 * written into the temp directory under the given name and handed back through PathCallback before
 * the dialog closes. The Word export builds a PDF first and submits it to ApiService.commitConvert, then
 * waitForConvert and onUploadResult poll for the result, sharing the isLoop flag to decide when
 * polling ends.
 */
package com.obmeren.ui.dialog;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogTestShareBinding;
import com.obmeren.ui.base.BaseDialog;

import app.api.ApiService;
import app.net.HttpUtil;
import app.util.AlbumSaver;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.PdfUtils;
import app.util.ScanUtils;
import app.util.ToastUtils;

import net.lingala.zip4j.ZipFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 测试生成分享文档的
 */
public class TestShareDialog extends BaseDialog {
    private DialogTestShareBinding binding;

    /**
     * Base name for every export without extension; for example "scan" yields scan.pdf, scan.docx
     * and scan.zip in the temp dir.
     */
    private String name;
    private List<String> imgs;
    /**
     * Ticked paths in toggle order: unticking a page and ticking it again moves it to the end, so
     * exports follow this list rather than page order.
     */
    private List<String> select = new ArrayList<>();
    /**
     * Receives the absolute path of a generated PDF, docx or zip; the album export never calls it.
     */
    private PathCallback callback;

    public TestShareDialog() {
    }

    public TestShareDialog(String name, List<String> imgs, PathCallback callback) {
        this.name = name;
        this.imgs = imgs;
        this.callback = callback;
        select.addAll(imgs);
    }

    @Override
    public View layout() {
        binding = DialogTestShareBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.rlPdf.setOnClickListener(this::onPdfClick);
        binding.rlWord.setOnClickListener(this::onWordClick);
        binding.rlImg.setOnClickListener(this::onImgClick);
        binding.rlAlbum.setOnClickListener(this::onAlbumClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onPdfClick(View view) {
        clickPdf();
    }

    private void onWordClick(View view) {
        clickWord();
    }

    private void onImgClick(View view) {
        clickImg();
    }

    private void onAlbumClick(View view) {
        clickAlbum();
    }


    @Override
    public void initView() {
        super.initView();
        // imgs is absent when the dialog was recreated by the framework, so there is nothing to share.
        if (imgs == null) {
            dismiss();
            return;
        }

        // Counts all images, not the ticked ones, so the number stays the same as items are
        // unticked.
        binding.tvNum.setText("共" + imgs.size() + "页");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new ImageAdapter());
    }


    public static class ThumbViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        //是否选中
        private ImageView tick;

        public ThumbViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImg);
            tick = itemView.findViewById(R.id.ivTick);
        }
    }


    /**
     * Holds no state of its own; each bind reads imgs for the path and the dialog's select list
     * for the tick.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThumbViewHolder(getLayoutInflater().inflate(R.layout.item_share_test, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ThumbViewHolder thumb = (ThumbViewHolder) holder;

            String path = imgs.get(position);

            // Decodes the full file at its own size on every bind.
            thumb.image.setImageBitmap(BitmapFactory.decodeFile(path));

            if (select.contains(path)) {
                thumb.tick.setVisibility(View.VISIBLE);
            } else {
                thumb.tick.setVisibility(View.GONE);
            }

            // Tapping toggles membership (remove if present, else append); notifyDataSetChanged
            // then rebinds every item so all ticks are redrawn from select.
            thumb.image.setOnClickListener(v -> {
                if (select.contains(path)) {
                    select.remove(path);
                } else {
                    select.add(path);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return imgs.size();
        }

    }


    /**
     * Writes the ticked images into <temp>/<name>.pdf on the calling thread while the progress
     * dialog shows; only a true result passes the path on and closes the dialog.
     */
    private void clickPdf() {
        EventLogger.logEvent("paper_share_file_format");

        if (select.isEmpty()) {
            ToastUtils.show("请选择图片");
            return;
        }

        ProcessDialog.show(getActivity(), "正在生成pdf");

        // Any earlier export with this name is deleted before it is regenerated.
        File pdfFile = new File(FileStorage.getTempDir(), name + ".pdf");
        if (pdfFile.exists()) {
            pdfFile.delete();
        }

        boolean b = PdfUtils.imagesToPdf(select, pdfFile.getAbsolutePath(), false);
        ProcessDialog.close();
        if (b) {
            callback.call(pdfFile.getAbsolutePath());
            dismiss();
        } else {
            ToastUtils.show("生成pdf失败");
        }
    }

    /**
     * Two stages: the ticked images become <name>.pdf, which is then converted into <name>.docx;
     * the progress dialog stays open until pdf2Word reports back, and each failure branch closes
     * it before the toast.
     */
    private void clickWord() {
        EventLogger.logEvent("paper_share_file_format");

        if (select.isEmpty()) {
            ToastUtils.show("请选择图片");
            return;
        }
        ProcessDialog.show(getActivity(), "正在生成Word");
        File pdfFile = new File(FileStorage.getTempDir(), name + ".pdf");
        File docxFile = new File(FileStorage.getTempDir(), name + ".docx");
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        if (docxFile.exists()) {
            docxFile.delete();
        }
        boolean b = PdfUtils.imagesToPdf(select, pdfFile.getAbsolutePath(), false);
        if (b) {
            // The result arrives on the conversion's worker thread.
            pdf2Word(pdfFile.getAbsolutePath(), docxFile.getAbsolutePath(), success -> ScanUtils.mainHandler.post(() -> {
                ProcessDialog.close();
                if (success) {
                    callback.call(docxFile.getAbsolutePath());
                    dismiss();
                } else {
                    ToastUtils.show("生成Word失败");
                }
            }));
        } else {
            ProcessDialog.close();
            ToastUtils.show("生成Word失败");
        }
    }

    /**
     * Packs every ticked path into <name>.zip with zip4j, adding directories as folders and
     * anything else as a single file.
     */
    private void clickImg() {

        EventLogger.logEvent("paper_share_file_format");

        if (select.isEmpty()) {
            ToastUtils.show("请选择图片");
            return;
        }
        File zipFile = new File(FileStorage.getTempDir(), name + ".zip");
        if (zipFile.exists()) {
            zipFile.delete();
        }
        ZipFile parameters = new ZipFile(zipFile);
        int i = 0;
        try {
            while (i < select.size()) {
                //判断是文件夹还是文件
                File file = new File(select.get(i));
                if (file.isDirectory()) {
                    parameters.addFolder(file);
                } else {
                    parameters.addFile(file);
                }
                i++;
            }
        } catch (Throwable e) {
            ToastUtils.show("生成zip失败");
            return;
        }

        // Reached only when every ticked path was added to the archive.
        callback.call(zipFile.getAbsolutePath());

        dismiss();
    }

    private void clickAlbum() {

        EventLogger.logEvent("paper_share_file_format");

        if (select.isEmpty()) {
            ToastUtils.show("请选择图片");
            return;
        }

        // One-element array so the anonymous callback can clear the flag; it stays true unless a
        // saveToAlbum callback has reported false by the check below.
        boolean[] b = {true};

        for (String path : select) {
            AlbumSaver.INSTANCE.saveToAlbum(path, false, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean state) {
                    if (!state) {
                        b[0] = false;
                    }
                    return null;
                }
            });
        }

        // Judged only from the callbacks that have run by this point.
        if (b[0]) {
            ToastUtils.show("保存成功");
            dismiss();
        } else {
            ToastUtils.show("保存失败");
        }
    }

    public interface PathCallback {

        void call(String path);
    }


    public interface ResultCallback {

        void call(boolean state);
    }

    /**
     * Shared by waitForConvert and onUploadResult: polling repeats while it is true, and a
     * download or a failed query sets it false.
     */
    private boolean isLoop = true;

    /**
     * On a failed submit reports false at once. On success it polls once per second: a path
     * beginning with "http" is downloaded straight to savePath and ends the loop; any other value
     * is passed to ApiService.queryConvertResult each round, leaving onUploadResult to end it.
     */
    private void waitForConvert(String savePath, ResultCallback callback, boolean isSuccess, Object path) {

        if (isSuccess) {
            isLoop = true;
            //轮询
            while (isLoop) {
                try {
                    // Blocks the calling thread for one second on every round.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (path.toString().startsWith("http")) {
                    isLoop = false;
                    boolean download = HttpUtil.INSTANCE.downloadFile(path.toString(), savePath, null);
                    callback.call(download);
                } else {
                    // Skips the query once a result callback has already cleared isLoop.
                    if (isLoop) {
                        ApiService.queryConvertResult(path.toString(), (isSuccess1, o) -> onUploadResult(path, savePath, callback, isSuccess1, o));
                    }
                }

            }
        } else {
            callback.call(false);
        }
    }

    /**
     * Submits the PDF to ApiService.commitConvert with argument 1 and hands the outcome and returned object
     * to waitForConvert.
     */
    private void pdf2Word(String path, String savePath, ResultCallback callback) {
        ApiService.commitConvert(new File(path), 1, (isSuccess, o) -> waitForConvert(savePath, callback, isSuccess, o));
    }

    /**
     * A failed query ends polling with false. A successful one ends it only when o is non-null,
     * downloading from the URL o into savePath and reporting the download result; a null o leaves the
     * loop running.
     */
    private void onUploadResult(Object path, String savePath, ResultCallback callback, boolean isSuccess1, Object o) {
        if (isSuccess1) {
            if (o != null) {
                isLoop = false;
                boolean download = HttpUtil.INSTANCE.downloadFile(o.toString(), savePath, null);
                callback.call(download);
            }

        } else {
            isLoop = false;
            callback.call(false);
        }

    }
}
