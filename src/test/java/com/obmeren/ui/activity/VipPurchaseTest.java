/*
 * Tests purchase flows on the VIP screens against LocalServer. startServer gives the package a
 * signing certificate, points the app at the server and waits until the device is logged in, since
 * product and order requests follow that login. Products load from the server, each buy creates a
 * server order, and the payment answer is then simulated: an Alipay failure toast, a WeChat cancel
 * delivered through WXPayEntryActivity.onResp, or a Huawei sign-in refused through an activity
 * result. The Huawei tests first run RepairManager's tasks so that BuyPrefs holds products. Only
 * the test that marks its order and user paid on the server ends with a member.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.wxapi.WXPayEntryActivity;
import com.obmeren.ui.dialog.VipSubscribeCloseDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.api.ApiService;
import app.core.api.RepairManager;
import app.prefs.BuyPrefs;
import app.prefs.TempStrings;
import app.prefs.UserSettings;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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
        // The login runs asynchronously; waiting on isDeviceLogin ensures later requests are made
        // as a logged-in device.
        ApiService.loginDeviceAsync(false);
        waitFor(UserSettings::isDeviceLogin);
    }

    @After
    public void stopServer() {
        System.clearProperty("app.server.url");
        server.stop();
    }

    /**
     * Each round moves the main looper clock 50 ms and sleeps 20 ms of real time so that
     * background threads can progress; after 200 rounds the final assert fails the test instead of
     * letting it continue.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the page as the paywall does, waits for its products, picks a pay method and buys. */
    private VipActivity buy(int payMethod) throws InterruptedException {
        // The "signature" type is the same extra the signature screen's paywall passes.
        Intent intent = new Intent().putExtra("type", "signature");
        VipActivity page = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        TextView bottom = page.findViewById(R.id.tvBottomInfo);
        // The bottom text starts with 立即开通 only once the products have loaded, so paying earlier
        // would have nothing to buy.
        waitFor(() -> bottom.getText().toString().startsWith("立即开通"));
        page.findViewById(payMethod).performClick();
        page.findViewById(R.id.rlBuy).performClick();
        // A non-empty orders map shows that the server received the order request.
        waitFor(() -> !server.orders.isEmpty());
        return page;
    }

    @Test
    public void alipayAnswersCancelledAndTheUserStaysNoMember() throws Exception {
        VipActivity page = buy(R.id.llAli);
        // Here the Alipay payment ends with the pay_fail toast, and membership is not granted.
        String payFail = page.getString(R.string.pay_fail);
        waitFor(() -> payFail.equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one order exists, so the first value is that order.
        assertEquals("alipay", server.orders.values().iterator().next().pay_method);
        assertFalse(UserSettings.isVip());
        assertFalse(page.isFinishing());
    }

    /** WeChat answers the payment it was handed: the user cancelled it. */
    private static void weChatCancels() {
        // Building WXPayEntryActivity and calling onResp delivers the answer the way the WeChat
        // SDK would.
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
    }

    /** The page says the payment failed and stays open; the user is no member. */
    private static void toldUnpaid(Activity page) throws InterruptedException {
        String payFail = page.getString(R.string.pay_fail);
        waitFor(() -> payFail.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the next call wait for a new failure toast instead of matching
        // this one.
        ShadowToast.reset();
        assertFalse(UserSettings.isVip());
        assertFalse(page.isFinishing());
    }

    /** Huawei's sign-in, asked for before its in-app purchase, is refused: the page stays, unpaid. */
    private static void huaweiSignInRefused(Activity page) throws InterruptedException {
        // peek leaves the request in place; get then takes it, so a later check sees only newer
        // requests.
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadowOf(page).getNextStartedActivityForResult();
        // Request code 10086 identifies the sign-in request.
        assertEquals(10086, signIn.requestCode);
        // The cancelled result is fed back through the page's onActivityResult.
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(UserSettings.isVip());
        assertFalse(page.isFinishing());
    }

    @Test
    public void withHuaweiProductsOnSaleThePaywallListsEachPayGroupAndEveryPaymentEndsUnpaid() throws Exception {
        // The repair tasks fill BuyPrefs with products; the screens below read them, so the test
        // waits until the list is non-empty.
        RepairManager.INSTANCE.runRepairTasks();
        waitFor(() -> !BuyPrefs.getProduct().isEmpty());
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        signature.findViewById(R.id.tvComplete).performClick();
        // With those products, the signature screen opens VipActivity3 for a result instead of
        // VipActivity.
        Intent paywall = shadowOf(signature).getNextStartedActivityForResult().intent;
        assertEquals(VipActivity3.class.getName(), paywall.getComponent().getClassName());
        VipActivity3 page = Robolectric.buildActivity(VipActivity3.class, paywall).setup().get();
        LinearLayout cards = page.findViewById(R.id.llPriceContain);
        // The three price cards appear once the products have loaded.
        waitFor(() -> cards.getChildCount() == 3);
        page.findViewById(R.id.llTick).performClick();

        // The WeChat group (the server's preferred method): its own product first.
        assertEquals("月度会员", ((TextView) cards.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        page.findViewById(R.id.rlBuy).performClick();
        // The first buy uses the preselected WeChat group, so it creates the first server order.
        waitFor(() -> server.orders.size() == 1);
        weChatCancels();
        toldUnpaid(page);

        page.findViewById(R.id.rlAli).performClick();
        // Choosing Alipay switches the cards to that group's products, with 年度会员 first.
        waitFor(() -> "年度会员".equals(((TextView) cards.getChildAt(0).findViewById(R.id.tvName)).getText().toString()));
        page.findViewById(R.id.rlBuy).performClick();
        toldUnpaid(page);
        // Sorting makes the check independent of the map's iteration order: one Alipay and one
        // WeChat order.
        assertEquals(List.of("alipay", "wechat"), server.orders.values().stream().map(o -> o.pay_method).sorted().toList());

        // Card 1 is paid through Huawei, which asks for sign-in before the purchase and creates no
        // server order here.
        cards.getChildAt(1).performClick();
        page.findViewById(R.id.rlBuy).performClick();
        huaweiSignInRefused(page);
    }

    @Test
    public void withHuaweiProductsOnSaleTheFirstOfferAndItsPartingOfferEndUnpaid() throws Exception {
        RepairManager.INSTANCE.runRepairTasks();
        waitFor(() -> !BuyPrefs.getProduct().isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On setup, MainActivity starts the first-offer page for a result.
        Intent offer = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(VipFirstActivity2.class.getName(), offer.getComponent().getClassName());
        VipFirstActivity2 page = Robolectric.buildActivity(VipFirstActivity2.class, offer).setup().get();
        TextView title = page.findViewById(R.id.tvOneTitle);
        waitFor(() -> "月度会员".equals(title.getText().toString()));
        assertEquals("28", ((TextView) page.findViewById(R.id.tvOnePrice)).getText().toString()); // its trial price
        page.findViewById(R.id.llTick).performClick();
        page.findViewById(R.id.rlBuy).performClick();
        waitFor(() -> server.orders.size() == 1);
        weChatCancels();
        toldUnpaid(page);

        // Leaving, the page offers the first product that Huawei can pay.
        page.findViewById(R.id.ivClose).performClick();
        // PhotoJobs.dialog finds the parting dialog that closing the page shows.
        View parting = PhotoJobs.dialog(page, VipSubscribeCloseDialog.class).requireView();
        parting.findViewById(R.id.llTick).performClick();
        parting.findViewById(R.id.ivBuy).performClick();
        huaweiSignInRefused(page);
    }

    /** The cards show name, then ¥ and price, for the products listed; the layout's other cards are hidden. */
    private static void cardsShow(Activity page, String... nameAndPrice) throws InterruptedException {
        LinearLayout cards = page.findViewById(R.id.llPriceContain);
        // Each card's first child holds the name TextView at index 0 and the price row, ¥ and
        // amount, at index 1.
        ViewGroup first = (ViewGroup) ((ViewGroup) cards.getChildAt(0)).getChildAt(0);
        // Waiting for the first card's name makes sure the products have been applied before every
        // card is checked.
        waitFor(() -> nameAndPrice[0].equals(((TextView) first.getChildAt(0)).getText().toString()));
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) ((ViewGroup) cards.getChildAt(i)).getChildAt(0);
            ViewGroup priceRow = (ViewGroup) card.getChildAt(1);
            // Card i is visible exactly when it has a name and price pair: with six strings, cards
            // 0–2 are visible; with two, only card 0.
            assertEquals(2 * i < nameAndPrice.length, cards.getChildAt(i).getVisibility() == View.VISIBLE);
            if (2 * i >= nameAndPrice.length) continue;
            assertEquals(nameAndPrice[2 * i], ((TextView) card.getChildAt(0)).getText().toString());
            assertEquals("¥", ((TextView) priceRow.getChildAt(0)).getText().toString());
            assertEquals(nameAndPrice[2 * i + 1], ((TextView) priceRow.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void thePaywallsShowTheProductsOnSaleInTheirCardsAndNoEmptyCard() throws Exception {
        // First visit: the paywall offers the discount alone.
        Intent intent = new Intent().putExtra("type", "signature");
        cardsShow(Robolectric.buildActivity(VipActivity.class, intent).setup().get(), "年度会员特惠", "68.0");
        // More than a day after the first visit, the first offer lists the three products.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putLong("enterVipPageTime", 1L).commit();
        // With that time stored, the first-offer page lists three products, each price shown with
        // one decimal.
        cardsShow(Robolectric.buildActivity(VipFirstActivity.class).setup().get(), "月度会员", "28.0", "年度会员", "98.0", "永久会员", "198.0");
    }

    @Test
    public void aWeChatOrderThatTheServerHasPaidMakesTheUserAMember() throws Exception {
        VipActivity page = buy(R.id.llWx);
        // The test alone pays: the server marks the order and its user paid, then WeChat answers.
        LocalServer.Order order = server.orders.values().iterator().next();
        // The page keeps the order id in TempStrings.secondText; marking the order paid before
        // that would race the page.
        waitFor(() -> order.order_id.equals(TempStrings.secondText)); // the page holds the order before WeChat answers
        order.status = "succeed";
        for (LocalServer.User u : server.users.values()) {
            // The vip status expires 86,400,000 ms, one day, from now, so the user counts as a
            // member when the page checks.
            u.status.add(new LocalServer.Status("vip", 1, System.currentTimeMillis() + 86_400_000L));
        }
        PayResp answer = new PayResp();
        answer.errCode = 0;
        // errCode 0 is the WeChat SDK's success code; the page then finishes and the user is
        // stored as VIP.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        waitFor(page::isFinishing);
        assertTrue(UserSettings.isVip());
    }
}
