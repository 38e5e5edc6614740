// Stand-in for AndroidPdfViewer's PDFView (pdfium natives): shows every page of a PDF, rendered with Apache PDFBox, in a vertical scroll.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /** Replaces what the view shows with the file's pages, one image each, full width. */
        public void load() {
            // Every page is rendered up front, at its own size, into a bitmap of its own, with no
            // zoom or swipe; the library renders only the visible parts as they are needed.
            pages.removeAllViews();
            PdfiumCore core = new PdfiumCore(getContext());
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
                PdfDocument doc = core.newDocument(fd);
                for (int i = 0; i < core.getPageCount(doc); i++) {
                    int w = core.getPageWidth(doc, i), h = core.getPageHeight(doc, i);
                    Bitmap page = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    core.renderPageBitmap(doc, page, i, 0, 0, w, h);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(page);
                    pages.addView(image, new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                core.closeDocument(doc);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
