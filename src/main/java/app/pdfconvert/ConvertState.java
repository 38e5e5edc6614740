/*
 * Process-wide static flags and details of the current conversion; runConvert clears converting
 * when its work ends.
 */
package app.pdfconvert;

public class ConvertState {
    // 转换状态
    public static boolean converting = false;
    public static boolean uploading = false;
    public static boolean cancelled = false;
    public static String currentPath;
    public static String currentOutput;
    public static String currentType;
}
