/*
 * Forwards each HTTP log message it receives to the Android info log under the tag OkHttpLog.
 */
package app.pdfconvert;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(@NotNull String message) {
        Log.i("OkHttpLog", message);
    }
}
