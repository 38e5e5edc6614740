/*
 * Stores a single int under "discount" in the "discountSp" file. It returns -1 when nothing is
 * set, and setDiscount writes synchronously through commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeren.App;

public class DiscountPrefs {

    public static int getDiscount() {
        return getDiscountPrefs().getInt("discount", -1);
    }

    public static void setDiscount(int i) {
        getDiscountPrefs().edit().putInt("discount", i).commit();
    }

    private static SharedPreferences getDiscountPrefs() {
        return App.context.getSharedPreferences("discountSp", Context.MODE_PRIVATE);
    }
}
