/*
 * Runs one text-recognition round trip against a local server whose URL is put in the
 * app.server.url system property before App.initAll(). A line of text is drawn, saved as a PNG and
 * passed by path to CommonUtils.recognizeImagesAccurate. The outcome is reported by broadcast, so
 * the test listens for both ConfigValues.eighthValue and ninthValue and pumps the main looper
 * until one arrives. It then expects exactly eighthValue and reads the result from CommonUtils'
 * static fields.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.obmeren.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigValues;
import standin.server.LocalServer;

/** The start-up token and a printed line recognised by the OCR service the host setting names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRecognitionTest {
    @Test
    public void printedTextComesBackWithTheSuccessBroadcast() throws Exception {
        LocalServer server = LocalServer.start();
        // Set before initAll() so the host is already in place when start-up runs.
        System.setProperty("app.server.url", server.url());
        // The finally clears the property and stops the server even when an assert fails, so no
        // later test inherits them.
        try {
            App.initAll();
            // A 600×150 white canvas with 60 px anti-aliased black text gives the recognizer one
            // large, clear line.
            Bitmap picture = Bitmap.createBitmap(600, 150, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(60);
            canvas.drawText("HELLO WORLD", 20, 100, paint);
            // The recognizer takes file paths, so the bitmap is written out first; the quality
            // argument 100 has no effect on lossless PNG.
            File file = new File(App.context.getCacheDir(), "line.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The receiver runs on the main thread during looper idles, and the test reads the
            // list only between those idles on the same thread.
            List<String> broadcasts = new ArrayList<>();
            // Registering both actions lets the assert report whichever one is sent, instead of
            // only timing out.
            IntentFilter filter = new IntentFilter(ConfigValues.eighthValue);
            filter.addAction(ConfigValues.ninthValue);
            App.context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    broadcasts.add(intent.getAction());
                }
            }, filter);

            CommonUtils.recognizeImagesAccurate(App.context, true, List.of(file.getPath()));
            // At most 600 rounds of 50 ms, about 30 s; each round idles the main looper so queued
            // callbacks and broadcasts can run.
            for (int i = 0; i < 600 && broadcasts.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            // A list, not a flag, so a second or different broadcast also fails the test.
            assertEquals(List.of(ConfigValues.eighthValue), broadcasts);
            assertEquals(4, CommonUtils.resultType);
            // The recognized text is the assert message, so a failure prints what came back.
            assertTrue(CommonUtils.recognizedText, CommonUtils.recognizedText.contains("HELLO WORLD"));
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }
}
