/*
 * Keeps the current type, sub type, name and label as in-memory static fields. Only type is also
 * saved, under "curType" in the "useType" file. The getters return just the in-memory values, so
 * they hold 0 or null until a setter runs, whatever was saved earlier.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeren.App;

public class UseType {

    private static int type;
    private static String name;
    private static int subType;
    private static String label;

    public static int getSubType() {
        return subType;
    }

    public static String getLabel() {
        return label;
    }

    public static String getName() {
        return name;
    }

    public static int getType() {
        return type;
    }

    /**
     * Returns 1 only when nothing was ever saved. After reset, this returns -1.
     */
    public static int loadSavedType() {
        return getUseTypePrefs().getInt("curType", 1);
    }

    public static void reset() {
        setType(-1);
        setSubType(-1);
        setName("");
        setLabel("");
    }

    public static void setSubType(int subType) {
        UseType.subType = subType;
    }

    public static void setLabel(String label) {
        UseType.label = label;
    }

    public static void setName(String name) {
        UseType.name = name;
    }

    /**
     * Every call writes to SharedPreferences asynchronously through apply, including the -1
     * written by reset.
     */
    public static void setType(int type) {
        UseType.type = type;
        saveType(type);
    }

    private static void saveType(int type) {
        getUseTypePrefs().edit()
                .putInt("curType", type)
                .apply();
    }

    private static SharedPreferences getUseTypePrefs() {
        return App.context.getSharedPreferences("useType", Context.MODE_PRIVATE);
    }
}
