/*
 * Receives WeChat OpenSDK callbacks for payments. onCreate builds the API with the app id and
 * hands it the launching intent; onNewIntent does the same for later intents, so wxApi must
 * already exist from onCreate. For a pay response with errCode 0 it asks PayRepository to confirm
 * the payment through a hand-written Continuation, then broadcasts "wxPaySucc" or "wxPayErr" and
 * finishes. Any other pay errCode is logged, broadcast as "wxPayErr" and finishes too. Responses
 * of other types do nothing and leave the activity open.
 */
package com.obmeren.gr.master.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obmeren.bean.protoConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.api.PayRepository;
import app.core.prefs.PayChannel;
import app.util.EventLogger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "HttpUtils";

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, protoConstants.wx_app_id);

        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Replaces the stored intent so later getIntent calls see the newest one, not the
        // launching intent.
        setIntent(intent);

        wxApi.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Only pay responses are handled; every other response type falls through without
        // finishing the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                PayRepository.INSTANCE.checkPayResult(PayChannel.WECHAT, new Continuation<Boolean>() {
                    @Override
                    public void resumeWith(@NonNull Object o) {
                        // The continuation receives the result of checkPayResult as an Object and
                        // unboxes it as a Boolean; either outcome broadcasts and closes the
                        // activity.
                        boolean value = (boolean) o;
                        if (value) {
                            sendBroadcast(new Intent("wxPaySucc"));
                            finish();
                        } else {
                            sendBroadcast(new Intent("wxPayErr"));
                            finish();
                        }
                    }

                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        // No dispatcher or job is supplied with this continuation.
                        return EmptyCoroutineContext.INSTANCE;
                    }
                });
            } else {
                Map<String, Object> map = new HashMap<>();
                // The event parameter is text, so the numeric errCode is turned into
                // text by concatenation.
                map.put("errCode", resp.errCode + "");
                EventLogger.logEventWithParams("wechat_pay_error", map);
                sendBroadcast(new Intent("wxPayErr"));
                finish();
            }

        }
    }

}
