/*
 * Runs the measuring tools end to end. The PictureCamera shadow serves a fixed picture, and the
 * PhotoJobs rule is applied to every test. Shared static helpers advance the main looper, click
 * and wait, read text, poll the application for the next started screen, draw test pictures, and
 * open a screen on a given intent. Tests feed orientation readings, touches, GPS fixes or camera
 * shots, then follow each started intent through the result screens. They check the computed
 * values, the files saved in each folder, and reopening through FileHelper.openResult.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.api.ConfigFetchTask;
import app.prefs.AppSettings;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ScannerCountUtil;

import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.FreeUseDialog;
import com.obmeren.ui.dialog.ScannerShareDialog;
import com.obmeren.ui.dialog.InputHeightDialog;
import com.obmeren.ui.dialog.RenameDialog;
import com.obmeren.ui.fragment.AllFragment;
import com.obmeren.ui.fragment.FileFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The measuring jobs: height and area from a photo, area on a picture, heart rate, map and GPS areas, recognition kinds, counting, age. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureCamera.class)
public class MeasureJobsTest {
    @Rule
    public PhotoJobs jobs = new PhotoJobs();

    /**
     * Started screens are read from the application, so next() sees intents started by any
     * activity.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Advances the main looper clock by ms, running every task due in that span.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(300); // the press animation runs before the action
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen started, waiting for work on background threads. */
    static Intent next() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null) return intent;
            idle(50);
            Thread.sleep(10);
        }
        throw new AssertionError("no screen started");
    }

    /**
     * An 800×600 tan picture with a dark-brown circle of radius 150 at (300,350). In both colours
     * blue is below red (140 < 200, 30 < 60), and no anti-aliasing adds other shades, so
     * showsDigits finds nothing in it.
     */
    static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 170, 140));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(60, 40, 30));
        canvas.drawCircle(300, 350, 150, paint);
        return bitmap;
    }

    /**
     * The picture is written as photo.jpeg in the cache folder at quality 90; each call overwrites
     * the same file.
     */
    static File pictureFile() throws Exception {
        File file = new File(app().getCacheDir(), "photo.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass retargets the given intent, so an intent returned by next() opens on the named
        // class. Idling 100 ms lets startup posts run.
        T activity = Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup().get();
        idle(100);
        return activity;
    }

    @Test
    public void photoHeightIsMeasuredSavedAndReopened() throws Exception {
        AppSettings.setManHeight(172); // the phone is held at 160 cm
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        PictureCamera.install(picture());
        ScanHeightActivity camera = open(ScanHeightActivity.class, new Intent());
        click(camera, R.id.llInputHeight);
        View height = PhotoJobs.dialog(camera, InputHeightDialog.class).requireView();
        ((EditText) height.findViewById(R.id.etInput)).setText(".");
        height.findViewById(R.id.tvConfirm).performClick();
        idle(300);
        assertEquals(View.VISIBLE, height.findViewById(R.id.llTip).getVisibility()); // not a height: asked again

        // Foot of the object 45 degrees below: 160 cm away; its top 10 degrees above the eye.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{0, -45, 0}).build());
        click(camera, R.id.tvTakePic);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{0, -100, 0}).build());
        click(camera, R.id.tvTakePic);
        Intent result = next();
        // Distance is 160 / tan 45° = 160 cm. The height is 160 + 160 × tan 10° ≈ 160 + 28.2 = 188
        // cm.
        assertEquals("188cm", result.getStringExtra("result"));

        ScanHeightResultActivity page = open(ScanHeightResultActivity.class, result);
        click(page, R.id.tvSave);
        // The saved result must be the only file in the result folder.
        File saved = FileStorage.getResultDir().listFiles()[0];
        assertTrue(saved.getName(), saved.getName().startsWith("scannerHeight_188cm_"));
        next(); // home

        // The file is reopened by its path and name, and the result extra must come back
        // unchanged.
        FileHelper.openResult(page, saved.getAbsolutePath(), saved.getName());
        Intent reopened = next();
        assertEquals(ScanHeightResultActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("188cm", reopened.getStringExtra("result"));
    }

    /**
     * Sends a down and an up at the same point and time, in the view's own coordinates, straight
     * to the view.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void photoAreaGoesFromTheDrawnShapeToItsResult() throws Exception {
        UserSettings.setVip(true);
        AppSettings.setManHeight(172); // the phone is held at 160 cm
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        PictureCamera.install(picture());
        ScanAreaActivity camera = open(ScanAreaActivity.class, new Intent());
        // Foot 45 degrees below, 160 cm away; top 30 degrees above the eye, 252 cm high, seen 75 degrees apart in a 60-degree view.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{0, -45, 0}).build());
        click(camera, R.id.ivTakePic); // the photo
        click(camera, R.id.ivTakePic); // the foot
        SensorEvent top = SensorEventBuilder.newBuilder(orientation, new float[]{0, -120, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(top);
        click(camera, R.id.ivTakePic); // the top, measured at the next reading
        shadowOf(sensors).sendSensorEventToListeners(top);
        Intent intent = next();
        // The height passed on from the sensor readings in whole centimetres.
        assertEquals(201, intent.getIntExtra("totalHeightCM", 0));
        CalcAreaPreviewActivity preview = open(CalcAreaPreviewActivity.class, intent);
        View cover = preview.findViewById(R.id.calcCover);
        // Four corners of a 100 px square, then a fifth tap one pixel from the first corner.
        tap(cover, 50, 50);
        tap(cover, 150, 50);
        tap(cover, 150, 150);
        tap(cover, 50, 150);
        tap(cover, 51, 51);
        click(preview, R.id.tvCalc);

        Intent result = next();
        assertEquals(ScanAreaResultActivity.class.getName(), result.getComponent().getClassName());
        // Only the sign of the area is checked, since its size depends on the photo scale.
        assertTrue(Float.parseFloat(result.getStringExtra("result")) > 0);
        ScanAreaResultActivity page = open(ScanAreaResultActivity.class, result);
        // The result screen shows the area string exactly as it was passed.
        assertEquals(result.getStringExtra("result"), text(page, R.id.tvResult));
    }

    @Test
    public void thePhotoAreaTileIsFreeOnce() throws Exception {
        // Device login runs asynchronously, and the usage count below needs it to be done.
        ApiService.loginDeviceAsync(false);
        PhotoJobs.waitFor(UserSettings::isDeviceLogin);
        new ConfigFetchTask("trial_limit").invoke(); // one free use a day
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity home = open(MainActivity.class, new Intent());
        // Clears the intents the home screen started on opening, so next() returns the one the
        // tile starts.
        shadowOf(app()).clearNextStartedActivities();
        ArrayList<View> titles = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(titles, "拍照测面积", View.FIND_VIEWS_WITH_TEXT);
        // The tile is the grandparent of the view that carries the title text.
        View tile = (View) titles.get(0).getParent().getParent();
        tile.performClick();
        PhotoJobs.waitFor(() -> PhotoJobs.dialog(home, FreeUseDialog.class) != null);
        PhotoJobs.dialog(home, FreeUseDialog.class).requireView().findViewById(R.id.llFree).performClick();
        assertEquals(ScanAreaActivity.class.getName(), next().getComponent().getClassName());

        long[] used = {0};
        // Polls the usage count until the service has recorded the free use; the one-item array
        // lets the callback write the value.
        PhotoJobs.waitFor(() -> {
            ApiService.fetchUsageCount((ok, data) -> used[0] = (Long) data);
            return used[0] > 0;
        });
        // With the single free use spent, the same tile must lead to the VIP screen.
        tile.performClick();
        assertTrue(next().getComponent().getClassName().startsWith(VipActivity.class.getName()));
    }

    @Test
    public void areaMeasureIsSavedListedAndReopened() throws Exception {
        UserSettings.setVip(true);
        AppSettings.setDeleteGuide(true);
        ScanState.currentPath = "面积测量";
        String photo = pictureFile().getAbsolutePath();
        // The same photo serves as both the original and the result picture.
        CalcAreaResultActivity page = open(CalcAreaResultActivity.class, new Intent().putExtra("originPath", photo)
                .putExtra("resultPath", photo).putExtra("area", "1.5").putExtra("unit", "m"));
        click(page, R.id.tvSave);
        // Saving starts the home screen, which is opened on that same intent.
        MainActivity home = open(MainActivity.class, next());
        click(home, R.id.rlDoc);
        // The file list sits in the docFragment of the AllFragment placed in the contain
        // container.
        RecyclerView files = ((AllFragment) home.getSupportFragmentManager().findFragmentById(R.id.contain)).docFragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, files.getAdapter().getItemCount());
        PdfJobs.row(files, 0).findViewById(R.id.llRoot).performClick();
        Intent reopened = next();
        assertEquals(CalcAreaResultActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("1.5", reopened.getStringExtra("area"));
    }

    @Test
    public void heartRateResultIsSavedIntoItsFolder() throws Exception {
        HeartRateResultActivity page = open(HeartRateResultActivity.class, new Intent().putExtra("heartRate", 72));
        // The rate is shown followed by its unit text.
        assertEquals("72 次/分", text(page, R.id.tvRate));
        click(page, R.id.tvSave);
        File[] saved = FileStorage.getHeartRateDir().listFiles();
        // Saving must write exactly one file into the heart-rate folder.
        assertEquals(1, saved.length);
        next(); // home
        FileHelper.openResult(page, saved[0].getAbsolutePath(), saved[0].getName());
        assertEquals(HeartRateResultActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void mapAreaOfTheTappedShape() throws Exception {
        MapActivity map = open(MapActivity.class, new Intent());
        // The first child of the map container receives the taps.
        View surface = ((android.view.ViewGroup) map.findViewById(R.id.flMap)).getChildAt(0);
        // Three taps form a right triangle with 100 px legs, which is half of a 100 px square.
        tap(surface, 0, 0);
        tap(surface, 100, 0);
        tap(surface, 100, 100);
        click(map, R.id.tvDone);
        Intent result = next();
        // At the equator, zoom 17: 1.194 m a pixel; half of a 100 px square.
        assertEquals(0.5 * 119.43 * 119.43, result.getFloatExtra("area", 0), 5);
        assertTrue(BitmapFactory.decodeFile(result.getStringExtra("path")) != null);

        UserSettings.setVip(true);
        MapResultActivity page = open(MapResultActivity.class, result);
        click(page, R.id.rlSave);
        Bitmap saved = BitmapFactory.decodeFile(FileStorage.getMapDir().listFiles()[0].getPath());
        click(page, R.id.rlShare);
        idle(200);
        // Sharing writes a temporary picture whose name starts with "地图测量".
        File shared = FileStorage.getTempDir().listFiles(f -> f.getName().startsWith("地图测量"))[0];
        assertTrue(BitmapFactory.decodeFile(shared.getPath()).getHeight() > saved.getHeight()); // the time under the result

        // Renamed in the file list to the name it has, the saved result stays.
        AppSettings.setDeleteGuide(true);
        MainActivity home = open(MainActivity.class, new Intent());
        click(home, R.id.rlDoc);
        FileFragment list = ((AllFragment) home.getSupportFragmentManager().findFragmentById(R.id.contain)).docFragment;
        PdfJobs.row(list.requireView().findViewById(R.id.recyclerView), 0).findViewById(R.id.rlRename).performClick();
        // Lets the rename dialog attach before its view is used.
        idle(100);
        ((RenameDialog) list.getChildFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.tvConfirm).performClick();
        idle(400);
        // Exactly one file must remain in the map folder after the rename.
        assertEquals(1, FileStorage.getMapDir().listFiles().length);
    }

    /**
     * A GPS fix with the current wall-clock and elapsed times, so it counts as fresh, and an
     * accuracy of 3 m.
     */
    private static Location at(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.setAccuracy(3);
        return location;
    }

    @Test
    public void gpsWalkGivesTheAreaAndSides() throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapGpsActivity gps = open(MapGpsActivity.class, new Intent());
        click(gps, R.id.tvStart);
        // About 100 m by 100 m (0.0009 degrees of latitude is 100 m; of longitude at 30 degrees, 0.00104).
        for (double[] p : new double[][]{{30, 120}, {30, 120.00104}, {30.0009, 120.00104}, {30.0009, 120}}) {
            shadowOf(locations).simulateLocation(at(p[0], p[1]));
            idle(1100); // one fix a second
        }
        // The second tap on the same button ends the walk.
        click(gps, R.id.tvStart);
        Intent result = next();
        // About 100 m × 100 m = 10,000 m², with a tolerance of 200 m².
        assertEquals(10000, result.getFloatExtra("area", 0), 200);
        ArrayList<String> sides = result.getStringArrayListExtra("pathLength");
        // Four points give four sides, so the side back to the start is counted.
        assertEquals(4, sides.size());
        // Side 1 runs north by 0.0009° of latitude, about 100 m.
        assertEquals(100, Double.parseDouble(sides.get(1)), 1);

        MapGpsResultActivity page = open(MapGpsResultActivity.class, result);
        click(page, R.id.tvSave);
        File picture = FileStorage.getMapGpsDir().listFiles(f -> f.getName().endsWith(".jpeg"))[0];
        next(); // home
        FileHelper.openResult(page, picture.getAbsolutePath(), picture.getName());
        // The reopened screen receives the same list of sides.
        assertEquals(sides, next().getStringArrayListExtra("pathLength"));
    }

    /** Whether the top rows of the picture show digits (the glyphs are blue-grey; the photos here have no blue-grey). */
    static boolean showsDigits(Bitmap picture, int rows) {
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (Color.blue(picture.getPixel(x, y)) > Color.red(picture.getPixel(x, y)) + 10) return true;
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countingShootsOnTheFirstTapAndSavesThePictureUnderItsCount() throws Exception {
        UserSettings.setVip(true);
        new ConfigFetchTask("count").invoke();
        Bitmap pipes = Bitmap.createBitmap(700, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pipes);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.DKGRAY);
        // Seven dark circles of radius 35, centred at x = 70, 160, …, 610 on the line y = 250.
        for (int i = 0; i < 7; i++) canvas.drawCircle(70 + i * 90, 250, 35, paint);
        PictureCamera.install(pipes);
        CameraActivity camera = open(CameraActivity.class, new Intent().putExtra(protoConstants.type_key, 104).putExtra("api", "count_steel_pipe"));
        click(camera, R.id.ivTakePic);
        PreviewActivity preview = open(PreviewActivity.class, next());
        // Waits until the preview has loaded its items before tapping next.
        PhotoJobs.waitFor(() -> preview.items != null);
        click(preview, R.id.tvNextScannerCount);

        ScannerCountResultActivity page = open(ScannerCountResultActivity.class, next());
        // One result for each drawn circle.
        assertEquals(7, ScannerCountUtil.INSTANCE.resultList().size());
        click(page, R.id.tvSave);
        Bitmap saved = BitmapFactory.decodeFile(next().getStringExtra("path"));
        // The saved picture is taller than the counted bitmap, and only the extra top rows are
        // scanned. For example, heights of 600 and 500 scan rows 0 to 99.
        assertTrue(showsDigits(saved, saved.getHeight() - ScannerCountUtil.INSTANCE.currentBitmap().getHeight()));
        click(page, R.id.tvShare);
        assertTrue(PhotoJobs.dialog(page, ScannerShareDialog.class) != null);
    }

    @Test
    public void aCountingSceneStillOpensItsCameraAfterTheScreenIsRecreated() throws Exception {
        new ConfigFetchTask("count").invoke();
        // recreate() runs before the list is used, so the click is handled by the recreated
        // instance.
        ScannerCountTypeActivity kinds = Robolectric.buildActivity(ScannerCountTypeActivity.class).setup().recreate().get();
        idle(100);
        RecyclerView scenes = kinds.findViewById(R.id.recyclerView);
        // measure(0, 0) passes unspecified specs; the explicit layout then creates the child rows
        // that can be clicked.
        scenes.measure(0, 0);
        scenes.layout(0, 0, 1080, 1920);
        scenes.getChildAt(0).performClick();
        Intent camera = next();
        assertEquals(104, camera.getIntExtra(protoConstants.type_key, 0));
        assertEquals("count_steel_pipe", camera.getStringExtra("api"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ageIsDrawnOverTheShotFace() throws Exception {
        PictureCamera.install(picture());
        AgeCameraActivity camera = open(AgeCameraActivity.class, new Intent());
        click(camera, R.id.ivCamera);
        AgeLoadingActivity loading = open(AgeLoadingActivity.class, next());
        ViewGroup age = loading.findViewById(R.id.llAgeContain);
        PhotoJobs.waitFor(() -> age.getChildCount() == 3); // two digits and the unit, before the progress ends

        Intent result = next();
        assertEquals(AgeResultActivity.class.getName(), result.getComponent().getClassName());
        Bitmap shown = BitmapFactory.decodeFile(result.getStringExtra("path"));
        // The whole picture is scanned, since the age is drawn over the shot itself.
        assertTrue(showsDigits(shown, shown.getHeight()));
    }

    @Test
    public void recognitionKindOpensTheCameraForIt() throws Exception {
        RecognizeTypeActivity kinds = open(RecognizeTypeActivity.class, new Intent());
        android.view.ViewGroup list = kinds.findViewById(R.id.llList);
        // The list holds eight kinds.
        assertEquals(8, list.getChildCount());
        list.getChildAt(1).performClick(); // 植物识别
        Intent camera = next();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The chosen kind must reach both the camera intent and UseType's sub-type.
        assertEquals(18000002, camera.getIntExtra(protoConstants.type_child_key, 0));
        assertEquals(18000002, UseType.getSubType());
    }
}
