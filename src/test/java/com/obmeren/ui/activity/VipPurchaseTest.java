package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.api.ApiService;
import app.prefs.UserSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.LocalServer;

/** Buying on the VIP page against the stand-ins: the products come from the server, an order is made there. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // An installed app has a signing certificate; the device info sent to the server reads it.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        server = LocalServer.start();
        System.setProperty("app.server.url", server.url());
        ApiService.loginDeviceAsync(false);
        waitFor(UserSettings::isDeviceLogin);
    }

    @After
    public void stopServer() {
        System.clearProperty("app.server.url");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the page as the paywall does, waits for its products, picks a pay method and buys. */
    private VipActivity buy(int payMethod) throws InterruptedException {
        Intent intent = new Intent().putExtra("type", "signature");
        VipActivity page = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        TextView bottom = page.findViewById(R.id.tvBottomInfo);
        waitFor(() -> bottom.getText().toString().startsWith("立即开通"));
        page.findViewById(payMethod).performClick();
        page.findViewById(R.id.rlBuy).performClick();
        waitFor(() -> !server.orders.isEmpty());
        return page;
    }

    @Test
    public void alipayAnswersCancelledAndTheUserStaysNoMember() throws Exception {
        VipActivity page = buy(R.id.llAli);
        String payFail = page.getString(R.string.pay_fail);
        waitFor(() -> payFail.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", server.orders.values().iterator().next().pay_method);
        assertFalse(UserSettings.isVip());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aWeChatOrderThatTheServerHasPaidMakesTheUserAMember() throws Exception {
        VipActivity page = buy(R.id.llWx);
        // The test alone pays: the server marks the order and its user paid, then WeChat answers.
        LocalServer.Order order = server.orders.values().iterator().next();
        order.status = "succeed";
        for (LocalServer.User u : server.users.values()) {
            u.status.add(new LocalServer.Status("vip", 1, System.currentTimeMillis() + 86_400_000L));
        }
        PayResp answer = new PayResp();
        answer.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        waitFor(page::isFinishing);
        assertTrue(UserSettings.isVip());
    }
}
