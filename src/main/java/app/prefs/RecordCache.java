/*
 * Three JSONArray slots shared across the app. Each stays null until assigned.
 */
package app.prefs;

import org.json.JSONArray;

public class RecordCache {
    public static JSONArray recentRecords;
    public static JSONArray pendingRecords;
    public static JSONArray syncedRecords;
}
