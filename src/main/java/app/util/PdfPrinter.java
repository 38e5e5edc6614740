/*
 * Sends an existing PDF file to the Android print framework by re-rendering it. printPdf starts a
 * job with a PdfPrintAdapter, and the framework first calls onLayout, which rasterizes every page
 * of the file into bitmaps and reports the page count. It then calls onWrite, which draws the
 * requested bitmaps onto A4-sized pages of a new PDF and streams it to the printer's descriptor.
 * Bitmaps, page count, page size and the output document are adapter state shared by the two
 * callbacks, so onLayout must run before the first onWrite.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;

import com.qq.e.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfPrinter {
    /**
     * The job name is the app name string followed by Document. Only color mode is preset; media
     * size and other attributes are left to the print dialog.
     */
    public static void printPdf(Activity activity,String path) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        // 创建一个 PrintDocumentAdapter
        PrintDocumentAdapter printAdapter = new PdfPrintAdapter(activity,path);
        // 开始打印
        printManager.print(activity.getString(R.string.app_name)+" Document", printAdapter, builder.build());
    }

    public static class PdfPrintAdapter extends PrintDocumentAdapter {
        private final Context context;
        private final String filePath;
        private PdfDocument pdfDocument;
        private int pageCount = 1;
        private int pageWidth;
        private int pageHeight;
        private List<Bitmap> bitmaps;

        public PdfPrintAdapter(Context context, String filePath) {
            this.context = context;
            this.filePath = filePath;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            // A fresh output document is made on every layout pass, because onWrite closes and
            // discards it after writing.
            pdfDocument = new PrintedPdfDocument(context, newAttributes);

            // 计算页面大小
            PrintAttributes.MediaSize mediaSize = newAttributes.getMediaSize();
            // Mils are thousandths of an inch and PDF units are 1/72 inch, so ISO A4 at 8270 by
            // 11690 mils gives 595 by 841 points after integer division. The page size stays A4
            // whatever media the user picks.
            pageHeight = PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 72 / 1000;
            mediaSize = newAttributes.getMediaSize();
            pageWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;

            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            PdfRenderer renderer = null;
            PdfRenderer.Page page = null;
            ParcelFileDescriptor fr = null;
            try {
                // Rendering happens here, before layout finishes, so every page stays in memory as
                // a bitmap until the write.
                fr = ParcelFileDescriptor.open(
                        new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
                if (null != fr) {
                    renderer = new PdfRenderer(fr);
                }
                bitmaps = new ArrayList<>();
                if (null != renderer && renderer.getPageCount() > 0) {
                    pageCount = renderer.getPageCount();
                    // PdfRenderer allows only one open page at a time, so the previous page is
                    // closed before the next one is opened.
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        if (null != page) {
                            page.close();
                        }
                        page = renderer.openPage(i);
                        // Each bitmap is twice the page's size in points: a 612 by 792 point page
                        // becomes a 1224 by 1584 ARGB_8888 bitmap of about 7.76 million bytes.
                        Bitmap bitmap = Bitmap
                                .createBitmap(page.getWidth() * 2, page.getHeight() * 2,
                                        Bitmap.Config.ARGB_8888);
                        // With null clip and transform the renderer scales the page to fill the
                        // whole bitmap.
                        page.render(bitmap, null, null,
                                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        bitmaps.add(bitmap);
                    }
                }
            } catch (Throwable e) {
                // Errors are logged and the page count is cleared so layout is reported as failed.
                e.printStackTrace();
                pageCount = 0;
            } finally {
                if (null != page) {
                    page.close();
                }
                if (null != fr) {
                    try {
                        fr.close();
                    } catch (Throwable e) {
                    }
                }
                if (null != renderer) {
                    renderer.close();
                }
            }

            // Passing true as layout changed tells the framework that content must be written
            // again.
            if (pageCount > 0) {
                PrintDocumentInfo info = new PrintDocumentInfo.Builder("print_output.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(pageCount)
                        .build();
                callback.onLayoutFinished(info, true);
            } else {
                callback.onLayoutFailed("Page count is zero.");
            }
        }

        /**
         * Walks every page index from layout and writes only those inside the requested ranges,
         * each as a new A4 page whose page number is its original index.
         */
        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            if (null == pdfDocument) {
                pdfDocument = new PdfDocument();
            }
            // 逐页写入 PDF 内容
            for (int i = 0; i < pageCount; i++) {
                if (isPageInRange(pageRanges, i)) {
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
                    // On cancel, the output document is closed and cleared so no partial output
                    // reaches the destination.
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        pdfDocument.close();
                        pdfDocument = null;
                        return;
                    }

                    PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                    drawPage(page, i);
                    pdfDocument.finishPage(page);
                }
            }

            // The document is closed and nulled in every outcome, so the next write starts from a
            // new one.
            try {
                // 写入文件目标
                pdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            } catch (IOException e) {
                callback.onWriteFailed(e.toString());
                return;
            } finally {
                pdfDocument.close();
                pdfDocument = null;
            }

            // Reports the requested ranges as written.
            callback.onWriteFinished(pageRanges);
        }

        /**
         * Scales the page bitmap uniformly so its width fills the A4 width, then draws it from the
         * top-left corner. A 1224 pixel wide bitmap gets scale 595/1224, about 0.486, and its
         * height shrinks by the same factor, so content taller than the page falls outside the
         * canvas at the bottom.
         */
        private void drawPage(PdfDocument.Page page, int pageIndex) {

            Canvas canvas = page.getCanvas();
            if (null != bitmaps) {
                Paint paint = new Paint();
                Bitmap bitmap = bitmaps.get(pageIndex);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float scale = (float) pageWidth / (float) width;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }

        /**
         * Range ends are inclusive, and PageRange.ALL_PAGES spans 0 to Integer.MAX_VALUE, so it
         * matches every index.
         */
        private boolean isPageInRange(PageRange[] ranges, int pageIndex) {
            for (PageRange range : ranges) {
                if (pageIndex >= range.getStart() && pageIndex <= range.getEnd()) {
                    return true;
                }
            }
            return false;
        }
    }
}
