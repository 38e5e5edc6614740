/*
 * Renders every page of a PDF on a background task into numbered image files at twice the page
 * size, then adds every file in the output directory to a zip4j ZipFile built on a zip path. The result
 * always arrives through ResultCallback: an empty string when the PDF is missing, when rendering
 * throws, when the directory ends up empty or when the zip step throws, otherwise the zip's
 * absolute path.
 * Rendering keeps at most one PdfRenderer.Page open at a time. The finally block closes the page,
 * then the renderer, then the descriptor.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import net.lingala.zip4j.ZipFile;
import org.apache.commons.io.FilenameUtils;

import java.io.File;
import app.util2.ThreadUtil;

public class PdfPageExporter {

    /**
     * Called on the ThreadUtil task, not on the caller's thread, with an empty string on every
     * failure path.
     */
    public interface ResultCallback {
        void call(String outZipPath);
    }

    public static void exportPagesZip(String pdfPath, ResultCallback callback) {
        ThreadUtil.execute(()->{
            if (!new File(pdfPath).exists()) {
                callback.call("");
                return;
            }
            File fDir = FileStorage.getPdf2ImgsDir(true);
            ParcelFileDescriptor input = null;
            PdfRenderer render = null;
            PdfRenderer.Page currentPage = null;
            try {
                input = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
                render = new PdfRenderer(input);
                for (int pageNo = 0; pageNo < render.getPageCount(); pageNo++) {
                    // PdfRenderer allows only one open page at a time, so the previous page must
                    // be closed before openPage is called for the next one.
                    if (currentPage != null) {
                        currentPage.close();
                    }
                    currentPage = render.openPage(pageNo);
                    // Doubling the page size gives a sharper image, so a 612x792 page becomes a
                    // 1224x1584 bitmap.
                    int width = currentPage.getWidth() * 2;
                    int height = currentPage.getHeight() * 2;
                    /** Jpeg not support background transparent, need to draw white bg for all. */
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    Rect rect = new Rect(0, 0, width, height);
                    currentPage.render(bitmap, rect, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // Names start at 1, so page index 0 is written as 1.jpeg.
                    File file = new File(fDir, (pageNo + 1) + ".jpeg");
                    BitmapUtils.saveAsJpeg(bitmap, file.getAbsolutePath());
                    bitmap.recycle();
                }
            } catch (Throwable e) {
                callback.call("");
                return;
            } finally {
                // Each close has its own try, so a null left by an early failure, or a close that
                // throws, does not stop the remaining closes.
                try {
                    currentPage.close();
                } catch (Throwable ignored) {
                }
                try {
                    render.close();
                } catch (Throwable ignored) {
                }
                try {
                    input.close();
                } catch (Throwable ignored) {
                }
            }
            // The whole directory is listed, so any file already in it is zipped along with the
            // pages written by this call.
            File[] files = fDir.listFiles();
            if (files != null && files.length > 0) {
                // ok, zip the dir.
                try {
                    // The zip is placed in the same directory, and its name is the base name
                    // of the source PDF file.
                    File zipFile = new File(fDir, FilenameUtils.getBaseName(pdfPath) + ".zip");
                    ZipFile zip = new ZipFile(zipFile.getAbsolutePath());
                    for (File f:files) {
                        zip.addFile(f);
                    }
                    callback.call(zipFile.getAbsolutePath());
                } catch (Throwable ignored) {
                    callback.call("");
                    return;
                }
            } else {
                callback.call("");
                return;
            }
        });
    }
}
