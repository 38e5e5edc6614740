/*
 * Exercises the screens that talk to the backend, against a LocalServer started before each test.
 * The app finds the server through the HostSetting.PROPERTY system property. The server's
 * smsCodes, users and uploads() let a test read the codes it issued and check what it stored.
 * Screens are chained as a user meets them: a click starts an activity, and next() asserts its
 * class and builds it from that same intent. The server answers in real time while the main looper
 * runs only when idled, so await() alternates idling with real 50 ms sleeps until a condition
 * holds.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obmeren.gr.master.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.api.ApiService;
import app.net.HostSetting;
import app.prefs.AppSettings;
import app.prefs.FilterPrefs;
import app.prefs.UserSettings;
import app.util.FileStorage;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.server.LocalServer;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** The screens that reach the app's backend, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackendScreensTest {
    /**
     * The server stores its issued login codes under this number, which signIn() and the login
     * test read back.
     */
    private static final String PHONE = "13800138000";
    private LocalServer server;
    private Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        // The requests carry the app's signing certificate, which an installed app always has.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        server = LocalServer.start();
        // Set after start(), since the URL is known only then; cleared in stopServer so no later
        // test inherits it.
        System.setProperty(HostSetting.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(HostSetting.PROPERTY);
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 50 ms, about 20 s; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean toast(String text) {
        // Only the latest toast is compared, so a message replaced by a newer one is missed; the
        // sync test resets toasts for this reason.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The screen the last click started. */
    private <T extends Activity> T next(Class<T> screen) {
        // Read from the application's shadow, so starts made by any screen are seen; each call
        // takes one intent off the queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the started intent so its extras reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void signIn() throws InterruptedException {
        boolean[] done = new boolean[2];
        // Signs in through ApiService directly: once a code is sent, the code the server issued
        // for PHONE is submitted, and the array lets the lambda record the result.
        ApiService.sendVerifyCode(PHONE, sent -> ApiService.verifyCodeLogin(PHONE, server.smsCodes.get(PHONE), ok -> done[0] = ok));
        await(() -> done[0]);
    }

    @Test
    public void smsLoginFromTheProfileAcceptsOnlyTheIssuedCode() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.rlLogin).performClick();
        LoginActivity login = next(LoginActivity.class);
        login.findViewById(R.id.ivCheck).performClick();
        type(login, R.id.etPhone, PHONE);
        login.findViewById(R.id.tvGetVerify).performClick();
        // The issued code is read only after the send toast, once the server has stored it.
        await(() -> toast("验证码发送成功"));
        String code = server.smsCodes.get(PHONE);

        // Always a code other than the issued one: 111111 if the server happened to issue 000000,
        // else 000000.
        type(login, R.id.etVerify, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tvLogin).performClick();
        await(() -> toast("登录失败"));
        assertFalse(UserSettings.isLogin());

        type(login, R.id.etVerify, code);
        login.findViewById(R.id.tvLogin).performClick();
        // A successful login finishes the screen, so that is what the test waits for.
        await(login::isFinishing);
        assertTrue(UserSettings.isLogin());
        // The profile hears the loginSucc broadcast and shows the signed-in account.
        assertEquals("ID:" + UserSettings.getUserId(), ((TextView) settings.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void anAccountWithoutPhoneOpensTheLoginToBindOne() throws Exception {
        // A device-only login, so the account has no phone bound and the screen offers 去绑定.
        ApiService.loginDeviceAsync(false);
        await(UserSettings::isDeviceLogin);
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        // The bind label is read only once llInfo turns visible, after the account details have
        // arrived.
        await(() -> account.findViewById(R.id.llInfo).getVisibility() == View.VISIBLE);
        assertEquals("去绑定", ((TextView) account.findViewById(R.id.tvPhoneBind)).getText().toString());
        account.findViewById(R.id.rlPhoneBind).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void accountDeletionTakesTheSmsCodeAndReturnsHome() throws Exception {
        signIn();
        // Read before deletion, because the server files the deletion code under the user id, not
        // the phone.
        String uid = UserSettings.getUserId();
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        await(() -> account.findViewById(R.id.llInfo).getVisibility() == View.VISIBLE);
        account.findViewById(R.id.rlDestroyAccount).performClick();
        next(DestroyAccountActivity.class).findViewById(R.id.tvDestroy).performClick();
        DestroyAccountNextActivity confirm = next(DestroyAccountNextActivity.class);
        // The masked phone keeps the first three and last four digits of 13800138000, with four
        // stars between.
        assertEquals("138****8000", ((TextView) confirm.findViewById(R.id.tvPhone)).getText().toString());

        confirm.findViewById(R.id.tvSendCode).performClick();
        // The deletion code appears in smsCodes under the user id once the server has sent it.
        await(() -> server.smsCodes.containsKey(uid));
        type(confirm, R.id.etInput, server.smsCodes.get(uid));
        confirm.findViewById(R.id.tvConfirm).performClick();
        await(() -> toast("注销成功"));

        // Deletion removes the user from the server, signs the app out and starts MainActivity.
        assertFalse(server.users.containsKey(uid));
        assertFalse(UserSettings.isLogin());
        next(MainActivity.class);
    }

    @Test
    public void spaceFeedbackIsStoredByTheServer() throws Exception {
        FeedBackSpaceActivity feedback = Robolectric.buildActivity(FeedBackSpaceActivity.class).setup().get();
        // ll1File is clicked; the stored upload later carries "ll1FileSelect":true in its msg.
        feedback.findViewById(R.id.ll1File).performClick();
        // "too short" has nine characters, so the screen rejects it at once with a toast asking
        // for at least ten, without any await.
        type(feedback, R.id.et3, "too short");
        feedback.findViewById(R.id.tvSubmit).performClick();
        assertTrue(toast("输入不小于十个字"));

        type(feedback, R.id.et3, "more space for scanned contracts please");
        feedback.findViewById(R.id.tvSubmit).performClick();
        // The screen finishes at once while the upload completes later, so the server is polled
        // below.
        assertTrue(feedback.isFinishing());
        await(() -> {
            // uploads() can throw while the request is in flight, so an exception counts as not
            // yet done and polling continues.
            try {
                return server.uploads().toString().contains("more space for scanned contracts please");
            } catch (Exception e) {
                return false;
            }
        });
        // get(0) is the only upload in this test; its msg is JSON text carrying the selection
        // flag.
        assertTrue(server.uploads().get(0).get("msg").getAsString().contains("\"ll1FileSelect\":true"));
    }

    @Test
    public void theWebPageLinkFromTheServerIsShownAndItsQrCodeSignsTheWebPageIn() throws Exception {
        // Granted before the QR scan screen is opened later in this test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        String link = server.url() + "/web/pdf";
        // Building MainActivity starts a refresh from the server, which the awaits show storing
        // the link as the PDF URL.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> link.equals(AppSettings.getPdfUrl()));
        // The same refresh stores the ad switches (ads stay off) and the models the app treats as capable.
        await(() -> AppSettings.getAdInterval() == 0 && FileStorage.getModelFile().length() > 0);
        assertFalse(AppSettings.isAdEnable());
        ShadowBuild.setModel("Pixel 8");
        assertFalse(FilterPrefs.isLowEndModel());
        WebPdfActivity web = Robolectric.buildActivity(WebPdfActivity.class).setup().get();
        assertEquals(link, ((TextView) web.findViewById(R.id.tvLink)).getText().toString());
        web.findViewById(R.id.rlCopyLink).performClick();
        // Copying places the link as the first item of the primary clip.
        assertEquals(link, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        web.findViewById(R.id.rlScan).performClick();
        WebPdfScanActivity scan = next(WebPdfScanActivity.class);

        // A login link with a code encoded as a 300×300 QR matrix, then copied pixel by pixel into
        // a bitmap.
        BitMatrix matrix = new QRCodeWriter().encode("https://web.example/api/v1/web/login?code=7f3a", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become black and the rest white, so the decoder sees dark on light.
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ZXingView) scan.findViewById(R.id.zxingView)).decodeQRCode(code);
        // The scan screen finishes after handling the decoded link, and the success toast is
        // showing by then.
        await(scan::isFinishing);
        assertTrue(toast("登录成功"));
    }

    @Test
    public void huaweiSignInIsRefusedAndTheUserStaysSignedOut() {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        select.findViewById(R.id.tvHw).performClick();
        // Only the intent sent for a result is needed, to hand the reply back below.
        Intent signIn = shadowOf(select).getNextStartedActivityForResult().intent;
        // The RESULT_OK reply is an empty intent with no account in it; the screen answers with
        // 登录失败 and no sign-in.
        shadowOf(select).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertTrue(toast("登录失败"));
        assertFalse(UserSettings.isLogin());
    }

    @Test
    public void syncUploadsAScanFolderAndBringsItBack() throws Exception {
        signIn();
        // allFiles/合同 2024/result/0.jpeg; a text body is enough, since only the bytes are compared
        // after the round trip.
        File page = new File(FileStorage.getAllFilesDir(), "合同 2024/result/0.jpeg");
        FileUtils.writeStringToFile(page, "page one", StandardCharsets.UTF_8);
        FileSyncActivity sync = Robolectric.buildActivity(FileSyncActivity.class).setup().get();
        sync.findViewById(R.id.rlSync).performClick();
        await(() -> toast("同步成功"));

        // Deletes the whole 合同 2024 folder, the parent of result, so only the server still holds
        // the page.
        FileUtils.deleteDirectory(page.getParentFile().getParentFile());
        // Clears toasts so the next wait needs a new 同步成功, not the one left by the first sync.
        ShadowToast.reset();
        sync.findViewById(R.id.rlSync).performClick();
        await(() -> toast("同步成功"));
        // The second sync downloads the page back with its exact content.
        assertEquals("page one", FileUtils.readFileToString(page, StandardCharsets.UTF_8));
    }
}
