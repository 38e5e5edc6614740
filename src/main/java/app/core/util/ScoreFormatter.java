package app.core.util;

import com.obmeren.util.NumberUtil;

public class ScoreFormatter {
    /**
     * A recogniser's score (0 to 1, as text) as a percentage with two decimals: "0.8765" gives
     * "87.65". Text that is no number gives "".
     */
    public static String formatPercent(String score) {
        try {
            return NumberUtil.INSTANCE.get2(Double.parseDouble(score) * 100);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
