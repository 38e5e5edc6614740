/*
 * Lets the user pick a PDF and turns its pages into images for watermarking. A scan fills three
 * lists (app, wx, qq) shown under tabs, and the system file chooser offers any other PDF. Choosing
 * a file opens ProcessDialog and WaterMarkDialog; the entered text starts WpsPdfConverter with
 * "pdf2pic" into a zip in the temp directory. The zip is then extracted there, the temp
 * directory is searched for .jpeg files, and AddWaterMarkActivity receives those paths with the
 * PDF name and watermark text.
 */
package com.obmeren.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPdfWaterBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.WaterMarkDialog;

import app.pdfconvert.WpsPdfConverter;
import app.util.DocumentScanner;
import app.util.DocumentScanner.ScanResultItem;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.PdfChecker;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class PdfAddWaterActivity extends BaseActivity {
    private ActivityPdfWaterBinding bindView;
    /**
     * Selected tab: 1 is app, 2 is wx, and any other value is qq; click keeps it and the
     * underlines in step.
     */
    public int currIndex = 1;
    public FileAdapter adapter;
    /**
     * Filled only by the scan callback, so these stay null until it returns; the adapter treats
     * null as an empty list.
     */
    public List<ScanResultItem> app;
    public List<ScanResultItem> wx;
    public List<ScanResultItem> qq;
    /**
     * Collects extracted page images; scan appends to it and nothing in this class clears it.
     */
    public ArrayList<String> pdf2ImgsPaths = new ArrayList<>();

    @Override
    public View layout() {
        EventLogger.logEvent("app_user_choose_file5");
        bindView = ActivityPdfWaterBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        bindView.tvModel.setText(Build.MODEL);
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);
        // click runs first so currIndex and the underlines are set by the time updateFileLists
        // picks which list to show.
        click(currIndex);
        new DocumentScanner().startScan("scan_type_pdf", (app, wx, qq) -> updateFileLists(app, wx, qq));
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> onCloseClicked(v));
        bindView.tvAllFile.setOnClickListener(v -> onChooseFileClicked(v));
        bindView.rlApp.setOnClickListener(v -> onAppTabClicked(v));
        bindView.rlWx.setOnClickListener(v -> onWxTabClicked(v));
        bindView.rlQQ.setOnClickListener(v -> onQqTabClicked(v));
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onChooseFileClicked(View v) {
        choose();
    }

    private void choose() {
        // Request code 1000 starts the chooser, though onActivityResult checks only the result
        // code.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("application/pdf");
        intent.addCategory("android.intent.category.OPENABLE");
        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 1000);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAppTabClicked(View v) {
        // Before the scan returns, the list passed here is null and the adapter shows the
        // empty-file tip.
        click(1);
        adapter.updateItems(app);
    }

    private void onWxTabClicked(View v) {
        click(2);
        adapter.updateItems(wx);
    }

    private void onQqTabClicked(View v) {
        click(3);
        adapter.updateItems(qq);
    }

    private void updateFileLists(List<ScanResultItem> app, List<ScanResultItem> wx, List<ScanResultItem> qq) {
        this.app =app;
        this.wx =wx;
        this.qq =qq;
        // Tab labels show each list's size, so all three lists are expected to be non-null here.
        bindView.tvAppCount.setText("应用(" + app.size() + ")");
        bindView.tvWxCount.setText("微信(" + wx.size() + ")");
        bindView.tvQQCount.setText("QQ(" + qq.size() + ")");

        if (currIndex == 1)
            adapter.updateItems(this.app);
        else if (currIndex == 2)
            adapter.updateItems(this.wx);
        else
            adapter.updateItems(this.qq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                // A result with no data intent throws here, and the catch shows an error toast.
                FileStorage.getPathFromUri(data.getData(), (path) -> onFileChosen(path));
            } catch (Throwable t) {
                ToastUtils.show("导入文件失败");
            }
        }
    }

    private void onFileChosen(String path) {
        // Chooser results are checked with PdfChecker; rows from the scanned lists go to
        // startAddWater without this check.
        if (PdfChecker.isPdfFile(path)) {
            startAddWater(path);
        } else {
            ToastUtils.show("请选择pdf文件");
        }
    }

    public void click(int index) {
        currIndex = index;
        if (index == 1) {
            bindView.lineApp.setVisibility(View.VISIBLE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else if (index == 2) {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.VISIBLE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.VISIBLE);
        }
    }

    public void startAddWater(String path) {
        EventLogger.logEvent("app_user_click_file5");
        // ProcessDialog is shown before the watermark text is asked for and is closed only in
        // onSuccess.
        ProcessDialog.show(this);
        // The zip path and file name are fixed now and captured by the dialog callback; name keeps
        // its .pdf extension.
        String zipPath = new File(FileStorage.getTempDir(true), "addWater.zip").getAbsolutePath();
        String name = new File(path).getName();
        new WaterMarkDialog((String waterName) -> {
            convertPdfAndAddWater(path, zipPath, name, waterName);
        }).show(getSupportFragmentManager(), "");
    }

    private void convertPdfAndAddWater(String path, String zipPath, String pdfName, String waterName) {
        // Runs asynchronously; only onSuccess and onError are acted on, and progress is ignored.
        new WpsPdfConverter().startAsync(false, path, "pdf2pic", zipPath, new WpsPdfConverter.ConvertCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
                // 跳转到加水印界面
                ZipFile zipArchiver = new ZipFile(zipPath);
                try {
                    // An exception from extractAll closes the dialog and shows an error, and the
                    // watermark screen is not opened.
                    zipArchiver.extractAll(FileStorage.getTempDir(false).getAbsolutePath());
                } catch (ZipException e) {
                    ProcessDialog.close();
                    ToastUtils.show("导入文件失败");
                    return;
                }
                ProcessDialog.close();
                EventLogger.logEvent("app_shuiyin_add_page_show");
                Intent intent = new Intent(App.context, AddWaterMarkActivity.class);
                intent.putExtra("is_pdf_file_add_water", true); //是否是截取pdf的图片添加水印
                intent.putExtra("pdf_file_name", pdfName);
                intent.putExtra("key_water_name", waterName);
                // getPdf2ImgsPaths walks getTempDir(false) at this point, after o has run, and the
                // collected list is passed as the extra.
                intent.putExtra("key_src_paths", getPdf2ImgsPaths());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError() {
                // The progress dialog closes and a toast is shown; the activity stays open for
                // another pick.
                ProcessDialog.close();
                ToastUtils.show("导入文件失败");
            }
        });
    }

    public ArrayList<String> getPdf2ImgsPaths() {
        // Paths are appended to the existing list, so they follow any entries already in it.
        scan(FileStorage.getTempDir(false));
        return pdf2ImgsPaths;
    }

    /**
     * Walks directories depth first and keeps only names ending exactly in lower-case ".jpeg", so
     * a ".jpg" or ".JPEG" file is skipped. listFiles returns null on an I/O error, and that
     * directory is passed over. Entries are taken in page order: shorter names first, then by
     * name, so x_2.jpeg comes before x_10.jpeg.
     */
    public void scan(File dir) {
        if (dir.isDirectory()) {
            File[] subs = dir.listFiles();
            if (subs != null && subs.length > 0) {
                Arrays.sort(subs, Comparator.comparing((File f) -> f.getName().length()).thenComparing(File::getName));
                for (int i = 0; i < subs.length; i++) {
                    if (subs[i].isDirectory()) {
                        scan(subs[i]);
                    } else {
                        String subpath = subs[i].getAbsolutePath();
                        if (subpath.endsWith(".jpeg")) {
                            pdf2ImgsPaths.add(subpath);
                        }
                    }
                }
            }
        } else {
            // A plain file passed in directly is kept under the same suffix rule.
            String path = dir.getAbsolutePath();
            if (path.endsWith(".jpeg")) {
                pdf2ImgsPaths.add(path);
            }
        }
    }


    /**
     * Holds the row views from item_pdf_item, looked up once per holder.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView icon;
        public TextView nameText;
        public TextView dateText;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rlRoot);
            icon = itemView.findViewById(R.id.ivImg);
            nameText = itemView.findViewById(R.id.tvFileName);
            dateText = itemView.findViewById(R.id.tvFileDate);
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shares the list instance handed in by updateItems; it is not copied.
         */
        public List<ScanResultItem> items;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(App.context).inflate(R.layout.item_pdf_item, parent, false);
            return new FileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileViewHolder file = (FileViewHolder) holder;
            ScanResultItem item = items.get(position);
            file.icon.setImageResource(R.drawable.pdf_icon_document);
            file.nameText.setText(item.name);
            file.dateText.setText(TimeFormatter.formatDate(item.modifyTime));

            // A new listener is set on each bind, capturing this row's item so a recycled view
            // opens the file it now shows.
            file.rootLayout.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(ScanResultItem item, View v) {
            startAddWater(item.path);
        }

        @Override
        public int getItemCount() {
            // Null counts as zero rows, which lets tabs be tapped before the scan returns.
            return items == null ? 0 : items.size();
        }

        public void updateItems(List<ScanResultItem> items) {
            this.items = items;
            // The whole list is redrawn, and the no-file tip shows for a null or empty list.
            notifyDataSetChanged();
            if (items == null || items.isEmpty()) {
                bindView.llNoFileTip.setVisibility(View.VISIBLE);
            } else {
                bindView.llNoFileTip.setVisibility(View.GONE);
            }
        }
    }
}
