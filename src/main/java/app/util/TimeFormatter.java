/*
 * Formats timestamps with shared fixed-pattern SimpleDateFormat instances and builds zero-padded
 * countdown fields. Each countdown method computes remaining = step - (now - start) and returns an
 * all-zero string once more than step has passed; otherwise it extracts one field, which is hours,
 * minutes, seconds or milliseconds. The start time comes from AppSettings, either getStartVipTime
 * with a fixed 180000 ms step or getEnterVipPageTime with a step the caller gives, or, in the From
 * variants, from the caller.
 */
package app.util;

import app.prefs.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    /**
     * These are static and shared by every caller, and each uses the default locale and time zone
     * because none is passed to its constructor.
     */
    public static final SimpleDateFormat
            minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm"),
            fileDateFormat = new SimpleDateFormat("yyyy_MM_dd"),
            dateFormat = new SimpleDateFormat("yyyy-MM-dd"),
            slashDateFormat = new SimpleDateFormat("MM/dd/yyyy"),
            dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
            chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    public static String formatDate(long time){
        Date date = new Date(time);
        return dateFormat.format(date);
    }
    public static String formatSlashDate(long time){
        Date date = new Date(time);
        return slashDateFormat.format(date);
    }

    /**
     * Milliseconds field of a 180000 ms countdown measured from getStartVipTime, padded to three
     * digits. Example: 65432 ms elapsed leaves 114568 ms, and 114568 % 1000 = 568; 7 ms left would
     * give "007".
     */
    public static String formatRemainingMillis(){
        long currentTime = System.currentTimeMillis();
        long startVipTime = AppSettings.getStartVipTime();
        long step = 180000L;
        long passedTime = currentTime - startVipTime;
        // Elapsed time exactly equal to step passes this check; remaining is then 0, which also
        // formats as "000".
        if(passedTime > step) return "000";
        long remaining = step - passedTime;
        remaining %= 1000;
        if(remaining > 99){
            return remaining + "";
        }else if(remaining > 9){
            return "0" + remaining;
        }else {
            return "00" + remaining;
        }
    }

    /**
     * Whole minutes left, with no modulo, so on this three-minute step the value stays within
     * 0..3; 114568 ms left gives 1, shown as "01".
     */
    public static String formatRemainingMinutes(){
        long currentTime = System.currentTimeMillis();
        long startVipTime = AppSettings.getStartVipTime();
        long step = 180000L;
        long passedTime = currentTime - startVipTime;
        if(passedTime > step) return "00";
        long remaining = step - passedTime;
        remaining /= 1000;
        remaining /= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }

    /**
     * Seconds within the current minute: 114568 ms left is 114 s, and 114 % 60 = 54.
     */
    public static String formatRemainingSeconds(){
        long currentTime = System.currentTimeMillis();
        long startVipTime = AppSettings.getStartVipTime();
        long step = 180000L;
        long passedTime = currentTime - startVipTime;
        if(passedTime > step) return "00";
        long remaining = step - passedTime;
        remaining /= 1000;
        remaining %= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }

    public static String formatNowDateTime(){
        Date date = new Date(System.currentTimeMillis());
        return dateTimeFormat.format(date);
    }

    public static String formatNowMinute(){
        Date date = new Date(System.currentTimeMillis());
        return minuteFormat.format(date);
    }


    /**
     * Total whole hours left since getEnterVipPageTime, not reduced modulo 24, so values above 99
     * print every digit. Example: step 86400000 with 3600000 elapsed leaves 82800000 ms, which is
     * 23 hours, shown as "23".
     */
    public static String formatHours(long step){
        long curTime = System.currentTimeMillis();
        long enterTime = AppSettings.getEnterVipPageTime();
        long pastTime = curTime - enterTime;
        if(pastTime > step) return "00";
        long remaining = step - pastTime;
        remaining /= 1000;
        remaining /= 60;
        remaining /= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }
    /**
     * Same as formatHours, but the start time is passed in instead of read from AppSettings; every
     * From method pairs with its counterpart this way.
     */
    public static String formatHoursFrom(long step, long enterTime){
        long curTime = System.currentTimeMillis();
        long pastTime = curTime - enterTime;
        if(pastTime > step) return "00";
        long remaining = step - pastTime;
        remaining /= 1000;
        remaining /= 60;
        remaining /= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }


    public static String formatMillis(long step){
        long currentTime = System.currentTimeMillis();
        long enterTime = AppSettings.getEnterVipPageTime();
        long passedTime = currentTime - enterTime;
        if(passedTime > step) return "000";
        long remaining = step - passedTime;
        remaining %= 1000;
        if(remaining > 99){
            return remaining + "";
        }else if(remaining > 9){
            return "0" + remaining;
        }else {
            return "00" + remaining;
        }
    }
    public static String formatMillisFrom(long step, long enterTime){
        long currentTime = System.currentTimeMillis();
        long passedTime = currentTime - enterTime;
        if(passedTime > step) return "000";
        long remaining = step - passedTime;
        remaining %= 1000;
        if(remaining > 99){
            return remaining + "";
        }else if(remaining > 9){
            return "0" + remaining;
        }else {
            return "00" + remaining;
        }
    }

    /**
     * Unlike formatRemainingMinutes, this takes minutes modulo 60, so it fits beside formatHours:
     * 5400000 ms left is 90 minutes, shown as "30".
     */
    public static String formatMinutes(long step){
        long currentTime = System.currentTimeMillis();
        long enterTime = AppSettings.getEnterVipPageTime();
        long passedTime = currentTime - enterTime;
        if(passedTime > step) return "00";
        long remaining = step - passedTime;
        remaining /= 1000;
        remaining /= 60;
        remaining %= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }
    public static String formatMinutesFrom(long step, long enterTime){
        long currentTime = System.currentTimeMillis();
        long passedTime = currentTime - enterTime;
        if(passedTime > step) return "00";
        long remaining = step - passedTime;
        remaining /= 1000;
        remaining /= 60;
        remaining %= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }

    /**
     * Seconds within the current minute of a countdown of step ms, padded to two digits.
     */
    public static String formatSeconds(long step){
        long currentTime = System.currentTimeMillis();
        long enterTime = AppSettings.getEnterVipPageTime();
        long passedTime = currentTime - enterTime;
        if(passedTime > step) return "00";
        long remaining = step - passedTime;
        remaining /= 1000;
        remaining %= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }
    public static String formatSecondsFrom(long step, long enterTime){
        long currentTime = System.currentTimeMillis();
        long passedTime = currentTime - enterTime;
        if(passedTime > step) return "00";
        long remaining = step - passedTime;
        remaining /= 1000;
        remaining %= 60;
        if(remaining > 9){
            return remaining + "";
        }else {
            return "0" + remaining;
        }
    }
    

    /**
     * The separators are underscores, unlike formatDate, which uses hyphens.
     */
    public static String formatToday(){
        Date date = new Date(System.currentTimeMillis());
        return fileDateFormat.format(date);
    }

    public static String formatChineseDate(long time) {
        Date date = new Date(time);
        return chineseDateFormat.format(date);
    }

}
