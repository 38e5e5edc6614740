/*
 * Runs the app's server calls against LocalServer, whose URL goes into the HostSetting system
 * property before each test and is cleared after it. Every test starts with the device signed in.
 * Callback results are collected by await, which polls an AtomicReference while idling the main
 * looper; call and callData build on it for Boolean callbacks and for two-value callbacks. The
 * tests then check reply codes, session renewal and the server's usage counter.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import app.net.HostSetting;
import app.prefs.AppSettings;
import app.prefs.FreeUsePrefs;
import app.prefs.UserSettings;
import app.util.FileStorage;
import standin.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reply codes the app's server calls act on, and the usage count, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    /**
     * Number used for the SMS code request and for the login; the server keeps the code it issued
     * under this key in smsCodes.
     */
    private static final String PHONE = "13800138000";
    private LocalServer server;

    @Before
    public void startServer() throws InterruptedException {
        // The requests carry the app's signing certificate, which an installed app always has.
        Application app = RuntimeEnvironment.getApplication();
        // Gives the app's own package a signature before any request is built, so the requests
        // have one to carry.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        server = LocalServer.start();
        System.setProperty(HostSetting.PROPERTY, server.url());
        // Device sign-in runs asynchronously; the loop polls for it up to 200 times at 50 ms,
        // about 10 seconds, and setup fails if it never completes.
        ApiService.loginDeviceAsync(false);
        for (int i = 0; i < 200 && !UserSettings.isDeviceLogin(); i++) {
            Thread.sleep(50);
        }
        assertTrue(UserSettings.isDeviceLogin());
    }

    @After
    public void stopServer() {
        System.clearProperty(HostSetting.PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the callback has put its result in. */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // Up to 600 passes of 50 ms, about 30 seconds. Idling the main looper runs the callbacks
        // posted to it, which is where the result gets set; null means it is not set yet.
        for (int i = 0; i < 600 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("no result", result.get());
        return result.get();
    }

    static boolean call(Consumer<ApiService.BooleanCallback> request) throws InterruptedException {
        AtomicReference<Boolean> result = new AtomicReference<>();
        request.accept(result::set);
        return await(result);
    }

    /** success and data of a ResultCallback. */
    static Object[] callData(Consumer<ApiService.ResultCallback> request) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        // Packing both values into an array makes the reference non-null even when data is null,
        // so await still sees a result.
        request.accept((success, data) -> result.set(new Object[]{success, data}));
        return await(result);
    }

    @Test
    public void code100010EndsTheSessionAndSignsTheDeviceInAnew() throws Exception {
        assertTrue(call(cb -> ApiService.sendVerifyCode(PHONE, cb)));
        // The code used to log in is read back from smsCodes, where the server keeps the code it
        // issued for PHONE.
        assertTrue(call(cb -> ApiService.verifyCodeLogin(PHONE, server.smsCodes.get(PHONE), cb)));
        String session = UserSettings.getSession();
        String uid = UserSettings.getUserId();

        // Removing every user leaves the logged-in account unknown to the server; the status call
        // then fails, the login flag drops, and a new device session and user id replace the old
        // ones.
        server.users.clear();
        assertFalse(call(cb -> ApiService.fetchUserStatus(cb, false)));
        assertFalse(UserSettings.isLogin());
        assertNotEquals(session, UserSettings.getSession());
        assertNotEquals(uid, UserSettings.getUserId());
    }

    @Test
    public void theMainPageTypeTheServerSendsIsKept() throws Exception {
        ApiService.fetchMainPageConfig();
        // The config is fetched without a callback, so the stored type is polled for up to about
        // 10 seconds.
        for (int i = 0; i < 200 && AppSettings.getMainPageUseType() != 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, AppSettings.getMainPageUseType());
    }

    @Test
    public void dailyUsageIsCountedOnTheServer() throws Exception {
        FreeUsePrefs.setFreeUseAllowed(true);
        // Element 1 of callData is the data, here today's count, which starts at 0.
        assertEquals(0L, callData(ApiService::queryTodayUsage)[1]);
        ApiService.reportTodayUsage();
        Object[] used = null;
        // reportTodayUsage has no callback, so the query is repeated up to 50 times until the
        // count reads 1.
        for (int i = 0; i < 50 && (used == null || !used[1].equals(1L)); i++) {
            used = callData(ApiService::queryTodayUsage);
        }
        assertEquals(1L, used[1]);
    }

    @Test
    public void aLockedPdfIsRefusedWith100103() throws Exception {
        File locked = new File(FileStorage.getTempDir(), "locked.pdf");
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(locked));
        // Encrypted with a user and an owner password under 128-bit standard encryption, so the
        // file needs a password to open.
        writer.setEncryption("user".getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        document.open();
        document.add(new Paragraph("Quarterly report"));
        document.close();
        Map<String, String> fields = new HashMap<>();
        fields.put("type", "pdf2docx");

        // The call fails and returns the reply code 100103 as its data.
        Object[] refused = callData(cb -> ApiService.commitPdfConvert(locked, fields, cb));
        assertEquals(Boolean.FALSE, refused[0]);
        assertEquals(100103, refused[1]);
    }

    @Test
    public void handwritingRemovalEndsIn103001WhenTheFreeUsesRunOut() throws Exception {
        Map<String, File> files = new HashMap<>();
        // Eleven white 320 by 80 JPEGs, each with its index drawn on it, keyed by file name.
        for (int i = 0; i < 11; i++) {
            BufferedImage note = new BufferedImage(320, 80, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = note.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 320, 80);
            g.setColor(Color.BLACK);
            g.drawString("note " + i, 20, 50);
            g.dispose();
            File file = new File(FileStorage.getTempDir(), i + ".jpg");
            ImageIO.write(note, "jpg", file);
            files.put(file.getName(), file);
        }
        File outDir = new File(FileStorage.getTempDir(), "clean");
        outDir.mkdirs();
        AtomicReference<String> result = new AtomicReference<>();
        // ApiService hands RepairTaskRunner a Java continuation, as the screens do.
        ApiService.uploadFiles(files, outDir, (success, key, message) -> result.set(success + " " + key + " " + message));
        // Ten of the eleven pictures come back into outDir. The run then ends with success false,
        // the key allLimit and the server's message, joined by spaces.
        assertEquals("false allLimit 次数已用尽", await(result));
        assertEquals(10, outDir.list().length);
    }
}
