/*
 * Static PDF helpers: checking for, removing and applying a password, rendering the first page
 * with PdfiumCore, counting pages, building PDFs from image files in three layouts, merging PDFs,
 * and stamping text watermarks onto images or PDF pages. The image builders first read image
 * bounds or decode the images, and some write temporary or replacement JPEGs before adding them as
 * pages. Most methods catch every Throwable and report only a boolean, so callers cannot tell
 * which step failed. addTextWatermark instead lets its exceptions reach the caller.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.obmeren.App;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import e.o.c.e_2;
import e.o.c.f1.a_2;
import e.o.c.k1.b2;
import e.o.c.k1.d5;
import e.o.c.k1.p;
import e.o.c.k1.p5;
import e.o.c.k1.r4;
import e.o.c.k1.y1;
import e.o.c.k1.y2;
import e.o.c.k_2;
import e.o.c.l0;
import e.o.c.o0;
import e.o.c.v;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PdfUtils {
    /**
     * These are the type codes for addTextWatermark: WATERMARK_TILED repeats the text over the
     * page, and any other value, including null, draws one centred copy.
     */
    public static final Integer WATERMARK_SINGLE = 10;
    public static final Integer WATERMARK_TILED = 20;

    /**
     * The tiled grid starts this far from the page origin on both axes, and the value is the same
     * 20 as WATERMARK_TILED.
     */
    public static final Integer WATERMARK_MARGIN = WATERMARK_TILED;

	/**
	 * Returns true only when the r4 constructor throws a_2. Any other failure, including a missing
	 * file, returns false.
	 */
	public static boolean isPasswordProtected(String srcFile) {
		try {
			r4 p = new r4(srcFile);
		} catch (a_2 e) {
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/** Unlocks a password-protected PDF */
    public static boolean unlockPdf(String currentPassword, String srcFile, String dstFile){
        // Opens the source with the given password bytes and writes it out through d5. The result
        // is true unless some step throws, and a null password throws inside the try, so it also
        // gives false.
        boolean result = true;
        r4 reader = null;
        d5 stamper = null;
        try {
            reader = new r4(srcFile, currentPassword.getBytes());
            stamper = new d5(reader, new FileOutputStream(dstFile));
            stamper.k();
            reader.r();
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    /** Applies a password to an existing PDF */
    public static boolean encryptPdf(String newPassword, String srcFile, String dstFile) {
        boolean result = true;
        FileInputStream fis= null;
        FileOutputStream fos= null;
        try {

            fis= new FileInputStream(srcFile);
            fos= new FileOutputStream(dstFile);
            // The permission value goes to d5.l unchanged, and the new password's bytes are passed
            // for both password arguments.
            int permissions = 2052;

            // r4.c6 is a static field, so setting it here also applies to every r4 created later
            // in the process.
            r4.c6 = true;
            r4 reader = new r4(fis);

            d5 stamper = new d5(reader, fos);
            stamper.l(newPassword.getBytes(), newPassword.getBytes(),
                    permissions, 2);
            stamper.k();
            fis.close();
            fos.close();
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    /**
     * Renders page 0 at its own pixel size into an RGB_565 bitmap, which has no alpha, and returns
     * it. Any Exception makes it return null instead.
     */
    public static Bitmap renderFirstPage(String fileName) {
        Uri uri = Uri.fromFile(new File(fileName));
        PdfiumCore pdfiumCore = new PdfiumCore(App.context);
        float mPageOffset = 0;
        try {
            ParcelFileDescriptor pfd = App.context.getContentResolver().openFileDescriptor(uri, "r");
            PdfDocument pdfDocument = pdfiumCore.newDocument(pfd);

            pdfiumCore.openPage(pdfDocument, 0);
            // The bitmap is sized from the width and height read for page 0, and renderPageBitmap draws into it
            // from offset 0,0 over that full size.
            int width = pdfiumCore.getPageWidth(pdfDocument, 0);
            int height = pdfiumCore.getPageHeight(pdfDocument, 0);

            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            pdfiumCore.renderPageBitmap(pdfDocument, bmp, 0, (int) mPageOffset,
                    0, width, height);
            pdfiumCore.closeDocument(pdfDocument);
            return bmp;

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns i0() for the file, or 0 when the r4 constructor throws an IOException. Other
     * exceptions reach the caller.
     */
    public static int getPageCount(String fileName) {
        r4 reader = null;
        try {
            reader = new r4(fileName);
            return reader.i0();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Every page is sized to the largest image width and the largest image height. Each image then
     * gets a WatermarkFactory overlay, in which alpha is passed as the text colour, and is added
     * as a page.
     */
    public static boolean imagesToPdfWatermarked(List<String> imgList, String targetFile,
                                                 String text, int alpha,
                                                 int ptSize
                                                 ) {
        boolean result = true;
        k_2 doc;
        try {
            int maxWidth = 0;
            int maxHeight = 0;
            for (String imgPath : imgList) {
                // Get the dimensions of the bitmap
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without decoding pixels. A file
                // that cannot be decoded reports -1, so it never raises the maxima.
                bmpFactoryOptions.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);

                // Track the largest width and height
                if (bmpFactoryOptions.outWidth > maxWidth)
                    maxWidth = bmpFactoryOptions.outWidth;
                if (bmpFactoryOptions.outHeight > maxHeight)
                    maxHeight = bmpFactoryOptions.outHeight;
            }
            // For example, images of 800x1200 and 1000x600 give a 1000x1200 page size for every
            // page.
            doc = new k_2(new o0(maxWidth, maxHeight));

            p5.p1(doc, new FileOutputStream(new File(targetFile)));

            doc.open();

            for (String imgPath : imgList) {
                Bitmap sourceBitmap = BitmapFactory.decodeFile(imgPath);
                // create a drawable and pass it to a new bitmap object
                BitmapDrawable bmpDrawable = WatermarkFactory.createWatermarkDrawable(App.context, text, alpha, ptSize,
                        sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                        true
                );
                Bitmap watermark = bmpDrawable.getBitmap();

                sourceBitmap = BitmapUtils.overlayBitmaps(sourceBitmap, watermark);
                // The source image file is overwritten in place with the watermarked JPEG, so the
                // caller's files change even if building the PDF fails later.
                BitmapUtils.saveAsJpeg(sourceBitmap, imgPath);

                v image = v.d1(imgPath);
                image.Z1(1);
                doc.a(image);
            }
            doc.close();
        } catch (Throwable e) {
            result = false;
        }
        return result;

    }

    /**
     * Returns false for a null or empty list without touching targetFile. Otherwise it sorts the
     * caller's list in place, sizes all pages to the largest image, and with compress re-encodes
     * each image into the temp directory under its own name before adding it.
     */
    public static boolean imagesToPdf(List<String> imgList, String targetFile,
                                      boolean compress) {
        boolean result = true;
        k_2 doc;
        if ((imgList==null) || (imgList.size()==0)) {
            return false;
        }

        try {
            // A name such as 3.jpeg parses to 3, so 10.jpeg sorts after 2.jpeg. If either name is
            // not a number the pair compares equal, and the stable sort keeps their list order.
            Collections.sort(imgList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    try {
                        int v1 = Integer.parseInt(new File(o1)
                                .getName().replace(".jpeg", ""));
                        int v2 = Integer.parseInt(new File(o2)
                                .getName().replace(".jpeg", ""));
                        return v1 - v2;
                    } catch (Throwable e) {
                        return 0;
                    }
                }
            });

            int maxWidth = 0;
            int maxHeight = 0;
            for (String imgPath : imgList) {
                System.out.println("img2Pdf imgPath=" + imgPath);
                // Get the dimensions of the bitmap
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                bmpFactoryOptions.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);

                // Track the largest width and height
                if (bmpFactoryOptions.outWidth > maxWidth)
                    maxWidth = bmpFactoryOptions.outWidth;
                if (bmpFactoryOptions.outHeight > maxHeight)
                    maxHeight = bmpFactoryOptions.outHeight;
            }
            doc = new k_2(new o0(maxWidth, maxHeight),
                    0,0,0,0);
            p5.p1(doc, new FileOutputStream(new File(targetFile)));
            doc.open();

            for (String imgPath : imgList) {
                if (compress) {
                    String name = new File(imgPath).getName();
                    Bitmap sourceBitmap = BitmapFactory.decodeFile(imgPath);
                    // imgPath is reassigned, so the temp copy and not the original file is what
                    // gets added to the document.
                    imgPath = new File(FileStorage.getTempDir(), name).getAbsolutePath();
                    BitmapUtils.saveAsCompressedJpeg(sourceBitmap, imgPath);
                    sourceBitmap.recycle();
                }

                v image = v.d1(imgPath);
                image.Z1(1);
                doc.d();
                doc.a(image);
            }
            doc.close();
        } catch (Throwable e) {
            result = false;
        }
        return result;

    }

    /**
     * Uses l0.j as the page size for every page and fits each image within the paper size less 72
     * on each axis, so the pages are not sized to the images. Returns false for a null or empty
     * list, and sorts the list by number in the same way as imagesToPdf.
     */
    public static boolean imagesToPdfFit(List<String> imgList, String targetFile) {
        boolean result = true;
        k_2 doc;
        if ((imgList==null) || (imgList.size()==0)) {
            return false;
        }

        try {
            Collections.sort(imgList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    try {
                        int v1 = Integer.parseInt(new File(o1)
                                .getName().replace(".jpeg", ""));
                        int v2 = Integer.parseInt(new File(o2)
                                .getName().replace(".jpeg", ""));
                        return v1 - v2;
                    } catch (Throwable e) {
                        return 0;
                    }
                }
            });

            o0 a4 = l0.j;
            doc = new k_2(a4);
            p5.p1(doc, new FileOutputStream(new File(targetFile)));
            doc.open();

            int paperWidth = (int)a4.Q() - 72;
            int paperHeight = (int)a4.Z() - 72;

            for (String imgPath : imgList) {
                String name = new File(imgPath).getName();
                // Get the dimensions of the bitmap
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                bmpFactoryOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);

                bmpFactoryOptions.inJustDecodeBounds = false;
                // A landscape image is decoded with paperHeight as its side limit, and any other
                // image with paperWidth.
                boolean landscape = bmpFactoryOptions.outWidth > bmpFactoryOptions.outHeight;

                int maxSize = landscape? paperHeight: paperWidth;

                Bitmap sourceBitmap;
                sourceBitmap = BitmapUtils.decodeFileToMaxSide(imgPath, maxSize);
                // An image that decodes to null is skipped without error, so the PDF can have
                // fewer pages than the list has entries.
                if (sourceBitmap != null) {
                    String imgTempPath = new File(FileStorage.getTempDir(), name).getAbsolutePath();
                    // The check always compares width with paperHeight and height with paperWidth,
                    // and the larger ratio scales both sides. For example, with paperHeight 800,
                    // paperWidth 500 and a 1000x600 bitmap, the ratio is max(1.25, 1.2) = 1.25,
                    // which gives 800x480.
                    if (sourceBitmap.getWidth() > paperHeight || sourceBitmap.getHeight() > paperWidth) {
                        float ratio = Math.max(sourceBitmap.getWidth() * 1.0f / paperHeight, sourceBitmap.getHeight() * 1.0f / paperWidth);
                        sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int) (sourceBitmap.getWidth() / ratio), (int) (sourceBitmap.getHeight() / ratio), true);
                    }
                    BitmapUtils.saveAsJpeg(sourceBitmap, imgTempPath);
                    v image = v.d1(imgTempPath);
                    image.Z1(1);
                    doc.d();
                    doc.a(image);
                }
           }
           doc.close();
        } catch (Throwable e) {
            result = false;
        }
        return result;

    }
    /**
     * Writes a watermarked JPEG copy of each image into targetFolder under its original file name.
     * Images finished before a failure stay written, and the method then returns false.
     */
    public static boolean addWatermarkToImages(List<String> iList, String targetFolder,
                                               String wtText, int iWtColor, int iWtSize) {
        try {
            for (int i = 0; i < iList.size(); i++) {
                String imgPath = iList.get(i);
                Bitmap sourceBitmap = BitmapFactory.decodeFile(imgPath);
                Bitmap watermark;
                BitmapDrawable bmpDrawable = WatermarkFactory.createWatermarkDrawable(App.context, wtText, iWtColor, iWtSize,
                        sourceBitmap.getWidth(), sourceBitmap.getHeight(), true);
                watermark = bmpDrawable.getBitmap();
                sourceBitmap = BitmapUtils.overlayBitmaps(sourceBitmap, watermark);

                File destFile = new File(new File(targetFolder), new File(imgPath).getName());
                BitmapUtils.saveAsJpeg(sourceBitmap, destFile.getAbsolutePath());
            }
        } catch (Throwable e) {
            return false;
        }
        return true;

    }

    /**
     * Takes the page size from page 1 of the first file, then appends every page of every source
     * in list order. An empty list throws inside the try, so it returns false.
     */
    public static boolean mergePdfs(List<String> srcFiles, File finalFile) {
        boolean result = true;
        k_2 document = null;
        b2 copy = null;
        r4 reader = null;

        try {
            r4 tempReader = new r4(srcFiles.get(0));
            document = new k_2(tempReader.u0(1));
            copy = new b2(document, new FileOutputStream(finalFile));
            document.open();
            for (int i = 0; i < srcFiles.size(); i++) {
                reader = new r4(srcFiles.get(i));
                int numOfPages = reader.i0();
                // Page numbers here run from 1 up to and including the i0() count.
                for (int j = 1; j <= numOfPages; j++) {
                    document.d();
                    copy.X2(copy.m1(reader, j));
                }
            }
        } catch (Throwable e) {
            result = false;
        } finally {
            // Cleanup runs after success and after failure, and null checks skip any object that
            // an early throw left unset.
            if (document != null) {
                document.close();
            }
            if (reader != null) {
                reader.r();
            }
            if (copy != null) {
                copy.close();
            }
        }

        return result;
    }

    /**
     * 给PDF文档添加文字水印
     * @param waterContent 水印文字
     * @param alpha 水印颜色
     * @param size 字体大小
     * @param type 类型
     */
    public static void addTextWatermark(String inputPath, String outputPath,
                                String waterContent, int alpha, int size,
                                Integer type) throws Exception{
        // Unlike the other helpers, this one lets every exception reach the caller. The alpha
        // argument is read as a packed ARGB colour whose four channels set the text colour.
        r4 reader = new r4(inputPath);
        d5 stamper = new d5(reader, new FileOutputStream(outputPath));
        //操作每一个页面
        y2 cs = new y2();
        //设置透明度
        cs.S0(0.3f);
        //字体
        p font = p.l("STSong-Light", "UniGB-UCS2-H", false);
        // The text is measured with an Android Paint at the same size, and that pixel width and
        // height set the tiling steps and the centring offsets in page units.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect();
        p.setTextSize(size);
        p.getTextBounds(waterContent, 0, waterContent.length(), rect);
        int width = rect.width();
        int height = rect.height();
        //文档中的页码是从1递增的
        for(int i=1, total=reader.i0();i<total+1;i++){
            //被覆盖内容的上方
            y1 content = stamper.B(i);
            //开始操作
            content.U();
            content.I2(cs);
            //设置颜色
            content.w2(new e_2(Color.red(alpha), Color.green(alpha), Color.blue(alpha), Color.alpha(alpha)));
            //开始写入文本
            content.H2(font, size);
            float pdfPageWidth = reader.u0(i).Z();
            float pdfPageHeigth = reader.u0(i).Q();
            //根据自定义的类型设置不同的水印类型
            if (WATERMARK_TILED.equals(type)) {
                // For text 100 wide and 20 high, copies start at (20, 20), step 200 across and 100
                // down, and stop before the page width and height.
                for (float j =WATERMARK_MARGIN; j < pdfPageHeigth; j+=height * 5 ) {
                    for (float k =WATERMARK_MARGIN; k < pdfPageWidth; k+=width * 2) {
                        content.F3(1, waterContent, k, j, 45);
                    }
                }
            }else{
                // 每一页都在展示水印
                content.F3(1, waterContent,
                        (pdfPageWidth-width)/2, (pdfPageHeigth-height)/2, 45);
            }
            //结束操作
            content.Z0();
        }
        stamper.k();
    }

}
