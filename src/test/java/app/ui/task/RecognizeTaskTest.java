/*
 * Runs RecognizeTask on a worker thread for a CropActivity whose type and childType the test sets,
 * and records which of two broadcast actions, ConfigValues.eighthValue or ninthValue, it sends.
 * With LocalServer serving the card service, a picture of a drawn number yields eighthValue and
 * puts the number in CommonUtils.recognizedText. With accessToken cleared, only ninthValue goes
 * out.
 */
package app.ui.task;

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
import com.obmeren.ui.activity.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigValues;
import app.storage.ImagePaths;
import app.util.CommonUtils;
import standin.server.LocalServer;

/** A cropped ID card recognised through the card service: its fields become the shared result; with no token it fails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognizeTaskTest {

    private static List<String> recognize(int type, int childType) throws Exception {
        List<String> broadcasts = new ArrayList<>();
        // Listens for both actions and records them in arrival order, so a test can check that
        // only one was sent.
        IntentFilter filter = new IntentFilter(ConfigValues.eighthValue);
        filter.addAction(ConfigValues.ninthValue);
        App.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter);
        // The activity is built but not set up, so none of its lifecycle runs before the task.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).get();
        crop.type = type;
        crop.childType = childType;
        Thread worker = new Thread(new RecognizeTask(crop));
        worker.start();
        // Waits up to 120 seconds for the task to finish; idling the main looper afterwards
        // delivers the broadcasts it queued.
        worker.join(120000);
        shadowOf(Looper.getMainLooper()).idle();
        return broadcasts;
    }

    @Test
    public void idCardFieldsComeBackWithTheSuccessBroadcast() throws Exception {
        LocalServer server = LocalServer.start();
        System.setProperty("app.server.url", server.url());
        try {
            App.initAll();
            // App.initAll obtains the token asynchronously, so the test polls for it for up to
            // about 10 seconds.
            for (int i = 0; i < 200 && CommonUtils.accessToken == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            Bitmap card = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(card);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(56);
            canvas.drawText("110101199003071234", 40, 120, paint);
            // The drawn number is saved at ImagePaths.resultPath, which is where the task's
            // picture is put.
            try (FileOutputStream out = new FileOutputStream(ImagePaths.resultPath)) {
                card.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }

            assertEquals(List.of(ConfigValues.eighthValue), recognize(5, 500001));
            assertEquals(5, CommonUtils.resultType);
            // errorCode carries the childType passed in, 500001, and resultType carries the type,
            // 5.
            assertEquals(500001, CommonUtils.errorCode);
            // The full recognised text is the assertion message, so a failure shows what was read.
            assertTrue(CommonUtils.recognizedText, CommonUtils.recognizedText.contains("公民身份号码：110101199003071234\n"));
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }

    @Test
    public void withoutTheServiceTokenTheFailureBroadcastGoesOut() throws Exception {
        // accessToken is static and shared, so it is restored in finally for later tests.
        String token = CommonUtils.accessToken;
        CommonUtils.accessToken = null;
        try {
            assertEquals(List.of(ConfigValues.ninthValue), recognize(3, 0));
        } finally {
            CommonUtils.accessToken = token;
        }
    }
}
