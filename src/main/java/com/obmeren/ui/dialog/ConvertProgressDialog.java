/*
 * Progress dialog that drives a server-side conversion. In initView it reads ConvertState: the
 * cancelled flag starts a PDF-to-other job and the uploading flag starts an other-to-PDF job. Each
 * job is submitted through ApiService.submitConvert, whose callback enters a poll loop that waits
 * one second per round, advances the shown percentage and asks for task status until a download
 * URL arrives. FileDownloader then writes the file to ConvertState.currentPath, an analytics event
 * is logged, and setConvertSucc broadcasts actionConvertSucc for BaseActivity's receiver. isLoop
 * is the stop flag shared by the loop and the status callbacks.
 */
package com.obmeren.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogConvertProgressBinding;
import com.obmeren.ui.base.BaseDialog;

import app.api.ApiService;
import app.prefs.AppSettings;
import app.pdfconvert.ConvertState;
import app.util.FileDownloader;
import app.util.EventLogger;
import app.util.PdfPageExporter;
import app.util.ScanUtils;
import app.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ConvertProgressDialog extends BaseDialog {

    private DialogConvertProgressBinding binding;


    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Writes to the binding, so it must run on the main thread; the poll loops reach it through
     * mainHandler.
     */
    public void setConvertProgress(int progress) {
        binding.tvProgress.setText(progress + "%");
    }

    public void setConvertSucc(String fileName, String filePath) {
        // Turns the tip setting on so that BaseActivity.convertSucc will show ConvertSuccDialog.
        // The broadcast is limited to this package to match the receiver, which is not exported.
        AppSettings.setConvertTip(true);
        Intent intent = new Intent("actionConvertSucc");
        intent.setPackage(App.context.getPackageName());
        intent.putExtra("fileName", fileName);
        intent.putExtra("filePath", filePath);
        App.context.sendBroadcast(intent);
        dismiss();
    }

    /**
     * The poll loop runs while this is true. The result callbacks set it false once a URL arrives
     * or a status query fails.
     */
    public volatile boolean isLoop = true;

    /**
     * ConvertState.currentOutput is the uploaded file. type selects the target: checkPdf2Other
     * passes 1 for docx, 2 for xlsx, 3 for pptx, 4 for pic and -1 for any other type.
     */
    public void pdf2OtherImpl(int type, String fileName, String filePath) {
        ApiService.submitConvert(new File(ConvertState.currentOutput), type, (succ, data) -> {
            pollPdf2Other(fileName, filePath, succ, data);
        });
    }

    /**
     * On success, data is either a download URL or a task id, and this method blocks its calling
     * thread until the loop ends. progress starts at 1, so the first update shows 2%; it reaches
     * 99% after 98 rounds and stays there. If data already starts with "http", the download starts
     * at once and the method returns; otherwise it queries the task status each round while isLoop
     * holds.
     */
    private void pollPdf2Other(String fileName, String filePath, boolean succ, Object data) {
        if (succ) {
            isLoop = true;
            int progress = 1;
            while (isLoop) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (++progress > 99) {
                    progress = 99;
                }
                // Copied into an effectively final local because the lambda cannot capture
                // progress, which keeps changing.
                int current = progress;
                ScanUtils.mainHandler.post(() -> {
                    postPdf2OtherProgress(current);
                });
                if (data.toString().startsWith("http")) {
                    isLoop = false;
                    downloadPdf2Other(data.toString(), fileName, filePath);
                    return;
                } else {
                    if (isLoop) {
                        ApiService.pollTaskStatus(data.toString(), (succ1, data1) -> {
                            onPdf2OtherResult(fileName, filePath, succ1, data1);
                        });
                    }
                }
            }
        } else {
            // On failure, data carries the error, and it is shown on the main thread.
            ScanUtils.mainHandler.post(() -> {
                showPdf2OtherError(data);
            });
        }
    }

    private void postPdf2OtherProgress(int progress) {
        setConvertProgress(progress);
    }

    /**
     * Success with non-null data1 while the loop runs means the result is ready: the loop stops and
     * data1 is downloaded as a URL. Success with null data1 leaves the loop running. Failure stops the loop
     * and closes the dialog without a toast.
     */
    private synchronized void onPdf2OtherResult(String fileName, String filePath, boolean succ1, Object data1) {
        if (succ1) {
            if (data1 != null && isLoop) {
                isLoop = false;
                downloadPdf2Other(data1.toString(), fileName, filePath);
            } else {
                //还在转换中
            }
        } else {
            isLoop = false;
            dismiss();
        }
    }

    /**
     * Downloads to ConvertState.currentPath. The analytics value depends on currentType: pdf2docx
     * 1, pdf2pptx 2, pdf2xlsx 3, pdf2pic 4, anything else 5. This order differs from the submit
     * types in checkPdf2Other, where xlsx is 2 and pptx is 3.
     */
    private void downloadPdf2Other(String url, String fileName, String filePath) {
        FileDownloader.download(ConvertState.currentPath, url,
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        Map<String, Object> map = new HashMap<>();
                        if (TextUtils.equals(ConvertState.currentType, "pdf2docx")) {
                            map.put("value", 1);
                        } else if (TextUtils.equals(ConvertState.currentType, "pdf2xlsx")) {
                            map.put("value", 3);
                        } else if (TextUtils.equals(ConvertState.currentType, "pdf2pptx")) {
                            map.put("value", 2);
                        } else if (TextUtils.equals(ConvertState.currentType, "pdf2pic")) {
                            map.put("value", 4);
                        } else {
                            map.put("value", 5);//pdf增强
                        }
                        EventLogger.logEventWithParams("app_file_change_complete1", map);
                        setConvertSucc(fileName, filePath);
                    }

                    @Override
                    public void fail() {
                        // A download failure only shows a toast on the main thread; the dialog
                        // stays open.
                        ScanUtils.mainHandler.post(() -> {
                            ToastUtils.show("转换失败 下载失败");
                        });
                    }
                });
    }

    /**
     * Integer and String data give the same message with the value appended; any other value,
     * including null, gets fixed text. The dialog is dismissed in every case.
     */
    private void showPdf2OtherError(Object data) {
        if (data instanceof Integer) {
            ToastUtils.show("转换失败 " + data.toString());
        } else if (data instanceof String) {
            ToastUtils.show("转换失败 " + data.toString());
        } else {
            ToastUtils.show("转换失败 data = null");
        }
        dismiss();
    }

    /**
     * Acts only when ConvertState.cancelled is set, and takes fileName from the last segment of
     * currentPath. For pdf2pic, pages are first exported locally: a non-empty result path is
     * reported as success with that path, and an empty one falls back to the server job with type
     * 4.
     */
    private void checkPdf2Other() {
        if (ConvertState.cancelled) {
            String filePath = ConvertState.currentPath;
            String fileName = new File(filePath).getName();
            int type = -1;
            if (TextUtils.equals(ConvertState.currentType, "pdf2docx")) {
                type = 1;
            } else if (TextUtils.equals(ConvertState.currentType, "pdf2xlsx")) {
                type = 2;
            } else if (TextUtils.equals(ConvertState.currentType, "pdf2pptx")) {
                type = 3;
            } else if (TextUtils.equals(ConvertState.currentType, "pdf2pic")) {
                type = 4;
            }
            if (TextUtils.equals(ConvertState.currentType, "pdf2pic")) {
                System.out.println("Pdf2ImgUtil.convert start");
                int finalType = type;
                PdfPageExporter.exportPagesZip(ConvertState.currentOutput, new PdfPageExporter.ResultCallback() {
                    @Override
                    public void call(String out) {
                        System.out.println("Pdf2ImgUtil.convert end");
                        if (TextUtils.isEmpty(out)) {
                            pdf2OtherImpl(finalType, fileName, filePath);
                        } else {
                            setConvertSucc(fileName, out);
                        }
                    }
                });
            } else {
                pdf2OtherImpl(type, fileName, filePath);
            }
        }
        // Cleared so that building the view again does not resubmit the same job.
        ConvertState.cancelled = false;
    }

    /**
     * Same flow as downloadPdf2Other, but the analytics values are type_doc 1, type_xls 2 and
     * type_ppt 3. Any other type logs the event with an empty map.
     */
    private void downloadOther2Pdf(String url, String fileName, String filePath) {
        FileDownloader.download(ConvertState.currentPath, "" + url,
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        Map<String, Object> map = new HashMap<>();
                        if (TextUtils.equals(ConvertState.currentType, "type_doc")) {
                            map.put("value", 1);
                        } else if (TextUtils.equals(ConvertState.currentType, "type_xls")) {
                            map.put("value", 2);
                        } else if (TextUtils.equals(ConvertState.currentType, "type_ppt")) {
                            map.put("value", 3);
                        }
                        EventLogger.logEventWithParams("app_file_change_complete2", map);
                        setConvertSucc(fileName, filePath);
                    }

                    @Override
                    public void fail() {
                        ScanUtils.mainHandler.post(() -> {
                            ToastUtils.show("转换失败 下载失败");
                        });
                    }
                });
    }

    /**
     * Mirrors pollPdf2Other, using the other-to-PDF callbacks. The progress trace is the same: 2%
     * after the first second, capped at 99%.
     */
    private void pollOther2Pdf(String fileName, String filePath, boolean succ, Object data) {
        if (succ) {
            isLoop = true;
            int progress = 1;
            while (isLoop) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (++progress > 99) {
                    progress = 99;
                }
                int current = progress;
                ScanUtils.mainHandler.post(() -> {
                    postOther2PdfProgress(current);
                });
                if (data.toString().startsWith("http")) {
                    isLoop = false;
                    downloadOther2Pdf(data.toString(), fileName, filePath);
                    return;
                } else {
                    if (isLoop) {
                        ApiService.pollTaskStatus(data.toString(), (succ1, data1) -> {
                            onOther2PdfResult(fileName, filePath, succ1, data1);
                        });
                    }
                }
            }
        } else {
            ScanUtils.mainHandler.post(() -> {
                showOther2PdfError(data);
            });
        }
    }

    private void postOther2PdfProgress(int progress) {
        setConvertProgress(progress);
    }

    /**
     * Same rules as onPdf2OtherResult: non-null data while the loop runs means download, null means keep polling, and
     * failure stops the loop and closes the dialog.
     */
    private synchronized void onOther2PdfResult(String fileName, String filePath, boolean succ1, Object data1) {
        if (succ1) {
            if (data1 != null && isLoop) {
                isLoop = false;
                downloadOther2Pdf(data1.toString(), fileName, filePath);
            } else {
                //还在转换中
            }
        } else {
            isLoop = false;
            dismiss();
        }
    }

    private void showOther2PdfError(Object data) {
        if (data instanceof Integer) {
            ToastUtils.show("转换失败 " + data.toString());
        } else if (data instanceof String) {
            ToastUtils.show("转换失败 " + data.toString());
        } else {
            ToastUtils.show("转换失败 data = null");
        }
        dismiss();
    }

    /**
     * Acts only when ConvertState.uploading is set. It submits currentOutput with type 0 and
     * clears the flag right after scheduling, so the job starts once.
     */
    public void checkOther2Pdf() {
        if (ConvertState.uploading) {
            String filePath = ConvertState.currentPath;
            String fileName = new File(filePath).getName();
            ApiService.submitConvert(new File(ConvertState.currentOutput), 0, (succ, data) -> {
                pollOther2Pdf(fileName, filePath, succ, data);
            });
        }
        ConvertState.uploading = false;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvClose.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void initView() {
        super.initView();
        Glide.with(this).load(R.drawable.crop_loading).into(binding.ivLoading);
        // The jobs start here, after layout() has created the binding that the progress updates
        // write to.
        checkPdf2Other();
        checkOther2Pdf();
    }

    @Override
    public View layout() {
        // The popup event is logged each time the view is built.
        EventLogger.logEvent("app_pdf_convert_popup_show");
        binding = DialogConvertProgressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
