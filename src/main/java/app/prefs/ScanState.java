/*
 * Combines fixed file suffixes and keys with mutable static fields that hold the current scan and
 * signature state for the whole process. Nothing here persists, so the mutable fields reset when
 * the process restarts.
 */
package app.prefs;

import com.obmeren.ui.view.SignatureView;

import java.util.List;

public class ScanState {

    public static long lastTimestamp;
    /**
     * Same value as AppKeys.jpegSuffix.
     */
    public static final String jpegSuffix = ".jpeg";
    public static final String errorSuffix = ".error";
    public static final String txtSuffix = ".txt";
    public static final String xlsSuffix = ".xls";
    public static final String pdfResultKey = "pdf_result";
    public static final String picPdfResultKey = "pic_2_pdf_result";
    public static final String waterKey = "water";
    public static final String docxSuffix = ".docx";
    public static final String cardCopyKey = "cardCopy";
    public static final String repairKey = "repair";
    public static final String picDynamicKey = "picDynamic";
    public static final String translateKey = "translate";
    public static final String picTranslateKey = "picTranslate";
    public static final String filterPrefix = "filter_";
    public static final String testKey = "test";
    public static final String paperworkKey = "paperwork";
    public static final String scannerHeightKey = "scannerHeight";
    public static final String scannerAreaKey = "scannerArea";
    public static final String calcResultKey = "calcResult";
    public static final String scannerCountKey = "scannerCount";
    public static final String anyThingKey = "anyThing";

    /**
     * Starts at 25.15 and can be reassigned. The remaining mutable fields start as 0, false or
     * null until some code sets them.
     */
    public static float scanScale = 25.15f;
    public static String currentPath;
    public static boolean isProcessing;
    public static boolean hasCrop;
    public static boolean signatureSaved;
    public static float strokeWidth;
    /**
     * One inner list per stroke, each holding that stroke's SignatureView.NormalizedPoint values.
     * It stays null until assigned.
     */
    public static List<List<SignatureView.NormalizedPoint>> signatureStrokes;
}
