/*
 * Holds two shared date patterns, one with underscores and one with dashes; formatToday renders
 * the current local date with the underscore pattern, which HistoryUtil uses to build history
 * folder names.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy_MM_dd");
    public static final SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String formatToday() {
        return dayFormat.format(new Date());
    }
}
