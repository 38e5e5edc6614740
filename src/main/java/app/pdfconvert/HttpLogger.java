/*
 * Forwards each HTTP log message it receives to the Android info log under the tag OkHttpLog.
 */
package app.pdfconvert;

import android.util.Log;

import l.b.a_2;

import m.d.a.d_2;

public class HttpLogger implements a_2.b_2 {
    @Override
    public void a(@d_2 String message) {
        Log.i("OkHttpLog", message);
    }
}
