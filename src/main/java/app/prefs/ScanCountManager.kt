/*
 * Stores one opaque string of scan-count data in the private "scanCount" preferences file, under
 * the key "data".
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.obmeren.App

object ScanCountManager {

    private val sharedPrefs: SharedPreferences
        get() = App.context.getSharedPreferences("scanCount", Context.MODE_PRIVATE)

    fun getScanCountData(): String {
        // Returns an empty string when nothing has been stored yet.
        return sharedPrefs.getString("data", "")!!
    }

    fun setScanCountData(data: String) {
        // apply writes to disk in the background, but a read made right after already returns the
        // new value.
        sharedPrefs.edit()
            .putString("data", data)
            .apply()
    }

}
