/*
 * Builds the list of image filter choices and decides whether the device counts as low-end. The
 * decision is cached in "modelType" as "high" or "low" and is otherwise worked out by matching
 * Build.MODEL against a model file and a bundled "model" asset.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.obmeren.App;

import app.util.FileStorage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class FilterPrefs {

    /**
     * The keys are decimal strings from "0" to "5". The list order in getFilterTypes is fixed and
     * does not follow the key order.
     */
    public static final String filterKeyOriginal = "0";
    public static final String filterKeyClear = "1";
    public static final String filterKeyHighClear = "2";
    public static final String filterKeyHighBlackWhite = "3";
    public static final String filterKeyInvert = "4";
    public static final String filterKeySoft = "5";

    public static class FilterType {
        public String key;
        public String label;

        public FilterType(String k, String l) {
            this.key = k;
            this.label = l;
        }
    }

    public static List<FilterType> getFilterTypes() {
        List<FilterType> result = new ArrayList<>();

        result.add(new FilterType(filterKeyOriginal, "原件"));

        // Key "1" is offered only on devices judged low-end, so high-end devices see five choices.
        if (isLowEndModel()) {
            result.add(new FilterType(filterKeyClear, "标清"));
        }

        result.add(new FilterType(filterKeyHighClear, "高清增强"));
        result.add(new FilterType(filterKeyHighBlackWhite, "高清黑白"));
        result.add(new FilterType(filterKeyInvert, "反色"));
        result.add(new FilterType(filterKeySoft, "柔光"));

        return result;
    }

    private static String getModel() {
        return getModelPrefs().getString("model", "");
    }

    public static boolean isLowEndModel() {
        String model = getModel();
        // A cached "high" or "low" short-circuits any file reading. Any other stored value falls
        // through and detection runs again.
        if (!TextUtils.isEmpty(model)) {
            if (TextUtils.equals(model, "high")) {
                return false;
            } else if (TextUtils.equals(model, "low")) {
                return true;
            }
        }

        // A line must equal Build.MODEL exactly, so surrounding spaces prevent a match. Example: a
        // model listed only in the asset still reaches the second loop and returns false.
        try {
            if (FileStorage.getModelFile().exists()) {
                List<String> lines = FileUtils.readLines(FileStorage.getModelFile());
                for (String l : lines) {
                    if (TextUtils.equals(Build.MODEL, l)) {
                        saveModel("high");
                        return false;
                    }
                }
            }
            InputStream in = App.context.getAssets().open("model");
            List<String> ass;
            try {
                ass = IOUtils.readLines(in);
            } finally {
                in.close();
            }
            for (String l : ass) {
                if (TextUtils.equals(Build.MODEL, l)) {
                    saveModel("high");
                    return false;
                }
            }
        } catch (Throwable ignore) {
        }


        // A "low" result is cached with commit, so a later update to the model lists never
        // reclassifies this device.
        saveModel("low");
        return true;
    }

    /**
     * Despite the parameter name, callers pass both "high" and "low".
     */
    private static void saveModel(String low) {
        getModelPrefs().edit().putString("model", low).commit();
    }

    private static SharedPreferences getModelPrefs() {
        return App.context.getSharedPreferences("modelType", Context.MODE_PRIVATE);
    }
}
