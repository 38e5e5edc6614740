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

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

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
	 * Returns true only when the PdfReader constructor throws BadPasswordException. Any other failure, including a missing
	 * file, returns false.
	 */
	public static boolean isPasswordProtected(String srcFile) {
		try {
			PdfReader p = new PdfReader(srcFile);
		} catch (BadPasswordException e) {
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/** Unlocks a password-protected PDF */
    public static boolean unlockPdf(String currentPassword, String srcFile, String dstFile){
        // Opens the source with the given password bytes and writes it out through PdfStamper. The result
        // is true unless some step throws, and a null password throws inside the try, so it also
        // gives false.
        boolean result = true;
        PdfReader reader = null;
        PdfStamper stamper = null;
        FileOutputStream fos = null;
        try {
            reader = new PdfReader(srcFile, currentPassword.getBytes());
            fos = new FileOutputStream(dstFile);
            stamper = new PdfStamper(reader, fos);
            stamper.close();
            reader.close();
        } catch (Throwable e) {
            result = false;
            if (reader != null) {
                reader.close();
            }
            StreamUtils.closeQuietly(fos);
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
            // The permission value goes to setEncryption unchanged, and the new password's bytes are passed
            // for both password arguments.
            int permissions = 2052;

            // The reader may be stamped without the owner password.
            PdfReader reader = new PdfReader(fis);
            reader.setModificationAllowedWithoutOwnerPassword(true);

            PdfStamper stamper = new PdfStamper(reader, fos);
            stamper.setEncryption(newPassword.getBytes(), newPassword.getBytes(),
                    permissions, 2);
            stamper.close();
            fis.close();
            fos.close();
        } catch (Throwable e) {
            result = false;
            StreamUtils.closeQuietly(fis);
            if (fos != null) {
                StreamUtils.closeQuietly(fos);
                new File(dstFile).delete();
            }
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
        ParcelFileDescriptor pfd = null;
        PdfDocument pdfDocument = null;
        try {
            pfd = App.context.getContentResolver().openFileDescriptor(uri, "r");
            pdfDocument = pdfiumCore.newDocument(pfd);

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
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            }
            StreamUtils.closeQuietly(pfd);
        }
        return null;
    }

    /**
     * Returns the page count of the file, or 0 when the PdfReader constructor throws an IOException. Other
     * exceptions reach the caller.
     */
    public static int getPageCount(String fileName) {
        PdfReader reader = null;
        try {
            reader = new PdfReader(fileName);
            return reader.getNumberOfPages();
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
        Document doc;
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
            doc = new Document(new Rectangle(maxWidth, maxHeight), 0, 0, 0, 0);

            PdfWriter.getInstance(doc, new FileOutputStream(new File(targetFile)));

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

                Image image = Image.getInstance(imgPath);
                image.setAlignment(1);
                doc.add(image);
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
        Document doc = null;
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
            doc = new Document(new Rectangle(maxWidth, maxHeight),
                    0,0,0,0);
            PdfWriter.getInstance(doc, new FileOutputStream(new File(targetFile)));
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

                Image image = Image.getInstance(imgPath);
                image.setAlignment(1);
                doc.newPage();
                doc.add(image);
            }
            doc.close();
        } catch (Throwable e) {
            result = false;
            if (doc != null) {
                try {
                    doc.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return result;

    }

    /**
     * Uses A4 as the page size for every page and fits each image within the paper size less 72
     * on each axis, so the pages are not sized to the images. Returns false for a null or empty
     * list, and sorts the list by number in the same way as imagesToPdf.
     */
    public static boolean imagesToPdfFit(List<String> imgList, String targetFile) {
        boolean result = true;
        Document doc;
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

            Rectangle a4 = PageSize.A4;
            doc = new Document(a4);
            PdfWriter.getInstance(doc, new FileOutputStream(new File(targetFile)));
            doc.open();

            int paperWidth = (int)a4.getWidth() - 72;
            int paperHeight = (int)a4.getHeight() - 72;

            for (String imgPath : imgList) {
                String name = new File(imgPath).getName();
                // Get the dimensions of the bitmap
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                bmpFactoryOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);

                bmpFactoryOptions.inJustDecodeBounds = false;
                // A landscape image is decoded with paperWidth as its side limit, and any other
                // image with paperHeight.
                boolean landscape = bmpFactoryOptions.outWidth > bmpFactoryOptions.outHeight;

                int maxSize = landscape? paperWidth: paperHeight;

                Bitmap sourceBitmap;
                sourceBitmap = BitmapUtils.decodeFileToMaxSide(imgPath, maxSize);
                // An image that decodes to null is skipped without error, so the PDF can have
                // fewer pages than the list has entries.
                if (sourceBitmap != null) {
                    String imgTempPath = new File(FileStorage.getTempDir(), name).getAbsolutePath();
                    // The check compares width with paperWidth and height with paperHeight,
                    // and the larger ratio scales both sides. For example, with paperHeight 800,
                    // paperWidth 500 and a 1000x600 bitmap, the ratio is max(2.0, 0.75) = 2.0,
                    // which gives 500x300.
                    if (sourceBitmap.getWidth() > paperWidth || sourceBitmap.getHeight() > paperHeight) {
                        float ratio = Math.max(sourceBitmap.getWidth() * 1.0f / paperWidth, sourceBitmap.getHeight() * 1.0f / paperHeight);
                        sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int) (sourceBitmap.getWidth() / ratio), (int) (sourceBitmap.getHeight() / ratio), true);
                    }
                    BitmapUtils.saveAsJpeg(sourceBitmap, imgTempPath);
                    Image image = Image.getInstance(imgTempPath);
                    image.setAlignment(1);
                    doc.newPage();
                    doc.add(image);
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
        Document document = null;
        PdfCopy copy = null;
        PdfReader reader = null;

        try {
            PdfReader tempReader = new PdfReader(srcFiles.get(0));
            document = new Document(tempReader.getPageSize(1));
            copy = new PdfCopy(document, new FileOutputStream(finalFile));
            document.open();
            for (int i = 0; i < srcFiles.size(); i++) {
                reader = new PdfReader(srcFiles.get(i));
                int numOfPages = reader.getNumberOfPages();
                // Page numbers here run from 1 up to and including the page count.
                for (int j = 1; j <= numOfPages; j++) {
                    document.newPage();
                    copy.addPage(copy.getImportedPage(reader, j));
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
                reader.close();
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
        PdfReader reader = new PdfReader(inputPath);
        FileOutputStream fos = new FileOutputStream(outputPath);
        PdfStamper stamper = new PdfStamper(reader, fos);
        try {
        //操作每一个页面
        PdfGState cs = new PdfGState();
        //设置透明度
        cs.setFillOpacity(0.3f);
        //字体
        BaseFont font = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        // The text is measured with an Android Paint at the same size, and that pixel width and
        // height set the tiling steps and the centring offsets in page units.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect();
        p.setTextSize(size);
        p.getTextBounds(waterContent, 0, waterContent.length(), rect);
        int width = rect.width();
        int height = rect.height();
        //文档中的页码是从1递增的
        for(int i=1, total=reader.getNumberOfPages();i<total+1;i++){
            //被覆盖内容的上方
            PdfContentByte content = stamper.getOverContent(i);
            //开始操作
            content.saveState();
            content.setGState(cs);
            //设置颜色
            content.setColorFill(new java.awt.Color(Color.red(alpha), Color.green(alpha), Color.blue(alpha), Color.alpha(alpha)));
            //开始写入文本
            content.setFontAndSize(font, size);
            float pdfPageWidth = reader.getPageSize(i).getWidth();
            float pdfPageHeigth = reader.getPageSize(i).getHeight();
            //根据自定义的类型设置不同的水印类型
            if (WATERMARK_TILED.equals(type) && width > 0 && height > 0) {
                // For text 100 wide and 20 high, copies start at (20, 20), step 200 across and 100
                // down, and stop before the page width and height.
                for (float j =WATERMARK_MARGIN; j < pdfPageHeigth; j+=height * 5 ) {
                    for (float k =WATERMARK_MARGIN; k < pdfPageWidth; k+=width * 2) {
                        content.showTextAligned(1, waterContent, k, j, 45);
                    }
                }
            }else{
                // 每一页都在展示水印
                content.showTextAligned(1, waterContent,
                        pdfPageWidth/2, (pdfPageHeigth-height)/2, 45);
            }
            //结束操作
            content.restoreState();
        }
        stamper.close();
        } catch (Exception e) {
            StreamUtils.closeQuietly(fos);
            reader.close();
            throw e;
        }
    }

}
