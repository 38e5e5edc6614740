/*
 * Binds to a remote wallet pass service over AIDL and forwards pass, personalization,
 * registration, transaction and NFC card requests to it, handing back each result as a
 * WalletPassApiResponse. Every public method except disconnectService first runs j_2.a(context,
 * hostType) and returns that response unless its code equals RETURN_SUCCESS. It then calls
 * ensureServiceBound, which starts a bind when no service is held and blocks on the shared lock
 * until the ServiceConnection callbacks either set service or report a null binding. The service,
 * bound and bindFailed fields are shared between caller threads and binder callbacks. Every
 * exception caught around a forwarded call clears service, so the next call binds again.
 */
package com.hw.passsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import com.huawei.hms.wallet.j_2;
import com.huawei.wallet.hmspass.service.WalletPassApiResponse;

import wallet.pass.service.aidl.remote.ICardCallback;
import wallet.pass.service.aidl.remote.IWalletPassService;

// 说明：钱包对外接口
public class WalletPassApi {
    /**
     * Used as the log tag by every Log call in the class, so all messages from this wrapper share
     * one tag.
     */
    private static final String className = WalletPassApi.class.getName();
    /**
     * Static monitor for the bind handshake, shared by every WalletPassApi instance. A notifyAll
     * from one instance's callback therefore also wakes threads waiting in other instances. Each
     * waiter re-checks its own service field in a loop, so such a wakeup only costs one more pass.
     */
    private static final Object lock = new Object();

    /**
     * Compared as RETURN_SUCCESS.equals(code), so a null return code from the check counts as
     * failure rather than throwing.
     */
    private static final String RETURN_SUCCESS = "0";
    /**
     * Passed to k in the catch blocks of the methods that create their response before the remote
     * call (the confirm and request methods and queryPass), and in reportServiceError.
     */
    private static final String RESULT_SERVICE_ERROR = "90099";

    // Health not installed.
    public static final String HEALTH_NOT_INSTALLED_MESSAGE = "Wallet plugin is not installed in Health app"; // 钱包插件未在Health中安装
    /**
     * Used with HEALTH_NOT_INSTALLED_MESSAGE only by buildBindFailedResponse, and only when
     * hostType is 2.
     */
    public static final String HEALTH_NOT_INSTALLED_CODE = "99005";
    // 客户端上下文
    private Context context;

    /**
     * Set true only in onServiceConnected. It is cleared by onNullBinding, by
     * onServiceDisconnected (when a service was held) and by disconnectService, but not by
     * binderDied, so a dead binder still leaves the connection eligible for unbinding.
     */
    private boolean bound = false;

    // 绑定服务时返回空绑定（onNullBinding）的标记
    private boolean bindFailed = false;

    /** 宿主类型，2 表示 Health 中的钱包，其余为钱包 */
    private int hostType;

    /**
     * 远程钱包服务接口
     */
    private IWalletPassService service;

    /*
     * 内部类：用于监听钱包服务连接状态
     */
    @Keep
    private ServiceConnection serviceConnection = new ServiceConnection() {

        // 连接异常处理
        @Override
        public void onNullBinding(ComponentName name) {
            // Runs when the bind succeeded but the service returned no binder, so
            // onServiceConnected will not follow. Setting bindFailed and calling notifyAll is the
            // only way a thread waiting in ensureServiceBound leaves its loop with false. Without
            // it, the waiter would keep waiting while service stays null.
            Log.i(className, "onNullBinding");
            synchronized (lock) {
                service = null;
                bound = false;
                bindFailed = true;
                lock.notifyAll();
            }
        }

        // 连接成功
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.i(className, "onServiceConnected");
            synchronized (lock) {
                // asInterface wraps the raw binder in the generated proxy. notifyAll then wakes
                // ensureServiceBound, whose loop now sees a non-null service and returns true.
                service = IWalletPassService.Stub.asInterface(binder);
                bound = true;
                lock.notifyAll();
                try {
                    // Registers deathRecipient so that binderDied clears service if the remote
                    // process dies. linkToDeath throws RemoteException when the binder is already
                    // dead; that case is only logged, and service keeps the proxy until a later
                    // call fails and clears it.
                    binder.linkToDeath(deathRecipient, 0);
                } catch (RemoteException re) {
                    Log.e(className, "linkToDeath get RemoteException");
                }
            }
        }

        // 连接断开
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(className, "onServiceDisconnected");
            synchronized (lock) {
                // The null check matters because binderDied may already have cleared service, and
                // calling asBinder on null would throw. notifyAll is issued even in that case, and
                // any woken waiter simply loops again because service is still null.
                if (service != null) {
                    service.asBinder().unlinkToDeath(deathRecipient, 0);
                    service = null;
                    bound = false;
                }
                lock.notifyAll();
            }
        }
    };

    // 注册死亡通知
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            // Called on a binder thread when the remote process dies. Clearing service under the
            // lock makes the next public call go through bindService again. Unlinking uses this
            // recipient and the same flags value 0 that were passed to linkToDeath.
            Log.i(className, "binderDied");
            synchronized (lock) {
                if (service != null) {
                    service.asBinder().unlinkToDeath(this, 0);
                    service = null;
                }
                lock.notifyAll();
            }
        }
    };

    @Keep
    public WalletPassApi(Context context) {
        // The application context is kept so that the binding outlives the caller's Activity and
        // the instance holds no reference to it. hostType stays at its default 0, which every
        // branch treats like any value other than 2.
        this.context = context.getApplicationContext();

        new WalletPassApi(context, 1);
    }

    /**
     * @param context 上下文
     * @param hostType 宿主类型，2 表示 Health 中的钱包，其余为钱包
     */
    @Keep
    public WalletPassApi(Context context, int hostType) {
        // hostType 2 selects the wear action in buildBindIntent, the Health-specific failure in
        // buildBindFailedResponse, and is the only value queryWearDeviceName accepts. All other
        // values take the wallet paths.
        this.context = context.getApplicationContext();
        this.hostType = hostType;
    }

    /*
     * 函数：绑定钱包服务，等待连接结果
     */
    private boolean ensureServiceBound() {
        // Returns true once service is non-null, and false when bindService returns false or
        // onNullBinding fires. lock.wait releases the monitor, which lets the ServiceConnection
        // callbacks take it and set service. Those callbacks are delivered on the main thread, so
        // this method must be called from another thread or the wait cannot end.
        Log.i(className, "bindHmsPassService enter");
        // Clears a flag left by an earlier null binding so it does not end the new wait at once.
        // This write happens before the lock is taken.
        bindFailed = false;
        synchronized (lock) {
            try {
                if (service == null) {
                    Log.i(className, "bindHmsPassService begin to bind HmsPass service");
                    // The intent's action and package depend on hostType, as chosen in
                    // buildBindIntent.
                    Intent intent = buildBindIntent();
                    // No service to bind means no connection callback, so there is nothing to wait for.
                    if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                        Log.e(className, "bindHmsPassService returns null");
                        // Returning here skips unbindService, since no connection was registered.
                        return false;
                    }
                }
            } catch (IllegalArgumentException illegalArgumentException) {
                Log.e(className, "setPackage IllegalArgumentException");
            }

            // A loop rather than a single wait, because wakeups also come from binderDied,
            // onServiceDisconnected, other instances sharing the static lock, or spurious returns.
            // All of these leave service null and lead to another wait.
            while (service == null) {
                try {
                    Log.i(className, "bindHmsPassService iHwWalletHmsPassAidlInterface is null, lock.wait()");
                    lock.wait();
                    // Only a null binding ends the wait with failure. unbindService releases the
                    // connection that bindService registered, so the next call starts a fresh
                    // bind.
                    if (bindFailed) {
                        context.unbindService(serviceConnection);
                        Log.e(className, "bindHmsPassService returns null");
                        return false;
                    }
                } catch (InterruptedException e) {
                    // An interrupt is logged and the loop waits again. The thread's interrupt
                    // status is not restored.
                    Log.e(className, "bindHmsPassService InterruptedException");
                }
            }
            return true;
        }
    }

    private Intent buildBindIntent() {
        Intent intent = new Intent();
        String packageName = "";
        // hostType 2 gets the wear action string, and any other value gets the wallet action
        // string.
        if (hostType == 2) {
            packageName = "";
            intent.setAction("com.huawei.wallet.wear.hmspass.action.CALL_AIDL_SERVICE");
        } else {
            packageName = "";
            intent.setAction("com.huawei.wallet.hmspass.action.CALL_AIDL_SERVICE");
        }
        // Setting the package makes the intent explicit. bindService rejects implicit service
        // intents with IllegalArgumentException on API 21 and later, and ensureServiceBound
        // catches that exception.
        intent.setPackage(packageName);
        return intent;
    }

    private WalletPassApiResponse buildBindFailedResponse() {
        // For hostType 2, a new response receives HEALTH_NOT_INSTALLED_CODE through k and
        // HEALTH_NOT_INSTALLED_MESSAGE through l. Any other hostType gets j_2.a with the fixed
        // remote-exception text.
        WalletPassApiResponse response = null;
        if (hostType == 2) {
            Log.e(className, "bind Health failed");
            response = new WalletPassApiResponse();
            response.k(HEALTH_NOT_INSTALLED_CODE);
            response.l(HEALTH_NOT_INSTALLED_MESSAGE);
        } else {
            Log.e(className, "bind Wallet failed");
            response = j_2.a("unknow error to remote exception");
        }
        return response;
    }

    /**
     * 功能：添加卡券到钱包服务平台的卡包中<br />
     * @return 返回添加卡券的结果
     */
    @Keep
    public WalletPassApiResponse addPass(String packageInfo) {
        // The flow is the install check, then binding, then a size check on the decoded pass, then
        // the remote call. Every failure is turned into a returned response; nothing is thrown to
        // the caller.
        Log.i(className, "addPass enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        // When the check fails, its response is returned as is, and no bind is attempted.
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "addPass checkResponse.getReturnCode : " + checkResponse.getReturnCode());
            return checkResponse;
        }

        // A false result means the bind call itself failed or the service gave a null binding.
        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        // 按照冗余性设计，客户端的操作在未捕获的异常中，生成response返回
        WalletPassApiResponse response = null;
        String localMsg = "";
        try {

            // 如果passInfo解码后的长度大于200KB，直接返回错误信息
            int sizeLimit = 200 * 1024;
            // The limit applies to decoded bytes: 200 * 1024 = 204800. For example, a
            // 300,000-character Base64 string decodes to 225,000 bytes and is rejected without a
            // remote call. Malformed Base64 makes decode throw IllegalArgumentException, which the
            // last catch handles.
            if (Base64.decode(packageInfo, Base64.DEFAULT).length > sizeLimit) {
                localMsg = "beyond the scope of pass";
                response = j_2.a(localMsg);
                // 释放service
                service = null;
                // This early return also clears service, so the next call binds again even though
                // no remote error happened.
                return response;
            } else {
                response = service.addPass(packageInfo);
            }
        } catch(TransactionTooLargeException transactionTooLargeException) {
            // TransactionTooLargeException is a subclass of RemoteException, so it has to be
            // caught before the RemoteException clause or the compiler rejects the later catch.
            localMsg = "";
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        } catch (RemoteException remoteException) {
            localMsg = "";
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        } catch (Exception e) {
            // Covers runtime failures such as a decode error. localMsg is still at its initial
            // value here.
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        }

        // The remote call can itself return null, and that null is passed through to the caller
        // unchanged.
        if (null != response) {
            Log.i(className, "addPass code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 功能：查询卡券是否可以添加到钱包服务平台的卡包中<br />
     * @param passType 卡类型
     * @param passData 卡券信息
     * @return 返回查询结果
     */
    @Keep
    public WalletPassApiResponse canAddPass(String passType, String passData) {
        // Same check, bind and forward steps as addPass, without a size limit. passType and
        // passData go to the service unchanged.
        Log.i(className, "canAddPass enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "canAddPass checkResponse.getReturnCode : " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            // Only RemoteException and a general catch are used here. A
            // TransactionTooLargeException is handled by the RemoteException clause.
            response = service.canAddPass(passType, passData);
        } catch (RemoteException remoteException) {
            localMsg = "";
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        } catch (Exception e) {
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        }

        if (null != response) {
            Log.i(className, "canAddPass code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 功能：删除钱包服务平台的卡包中的卡券<br />
     * @param type 卡类型
     * @param passId 卡原始ID
     * @param partnerData 卡片个性化数据
     * @return 返回删除结果信息
     */
    @Keep
    public WalletPassApiResponse deletePass(String type, String passId, String partnerData) {
        // Unlike the other methods that start from a null response, each catch here hands j_2.a
        // its own message, so the three failure kinds can be told apart.
        Log.i(className, "deletePass enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "deletePass checkResponse.getReturnCode : " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        // 按照冗余性设计，客户端的操作在未捕获的异常中，生成response返回
        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            // TransactionTooLargeException is caught first for the same subclass reason as in
            // addPass.
            response = service.deletePass(type, passId, partnerData);
        } catch(TransactionTooLargeException transactionTooLargeException) {
            localMsg = "unknow error to transaction tooLarge exception";
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        } catch (RemoteException remoteException) {
            localMsg = "unknow error to remote exception";
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        } catch (Exception e) {
            localMsg = "unknow error to exception";
            response = j_2.a(localMsg);
            // 释放service
            service = null;
        }

        if (null != response) {
            Log.i(className, "deletePass code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：确认个性化<br />
     *
     * @param personalizeData 个性化数据信息
     * @return 返回调用钱包插件结果的信息
     */
    public WalletPassApiResponse confirmPersonalize(String personalizeData) {
        // Unlike addPass, the response is created before the remote call. If the call throws, the
        // assignment never happens and the catch blocks fill that pre-made object through k with
        // RESULT_SERVICE_ERROR and through l.
        Log.i(className, "confirmPersonalize enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "confirmPersonalize checkResponse.getReturnCode: " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = new WalletPassApiResponse();
        String localMsg = "";
        try {
            // A null returned by the service replaces the pre-made object, so the caller may still
            // receive null.
            response = service.confirmPersonalize(personalizeData);
        } catch (RemoteException remoteException) {
            Log.e(className, "confirmPersonalize RemoteException");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        } catch (Exception e) {
            Log.e(className, "confirmPersonalize Exception");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        }

        if (response != null) {
            Log.i(className, "confirmPersonalize code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：确认注册<br />
     *
     * @param registerResult 注册结果信息
     * @return 返回注册结果的信息
     */
    public WalletPassApiResponse confirmRegister(String registerResult) {
        // Follows the same pre-made response pattern as confirmPersonalize; registerResult is
        // forwarded unchanged.
        Log.i(className, "confirmRegister enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "confirmRegister checkResponse.getReturnCode: " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = new WalletPassApiResponse();
        String localMsg = "";
        try {
            response = service.confirmRegister(registerResult);
        } catch (RemoteException remoteException) {
            Log.e(className, "confirmRegister RemoteException");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        } catch (Exception e) {
            Log.e(className, "confirmRegister Exception");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        }

        if (response != null) {
            Log.i(className, "confirmRegister code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：确认交易<br />
     *
     * @param transactionData 交易数据信息
     * @return 返回结果的信息
     */
    public WalletPassApiResponse confirmTransaction(String transactionData) {
        // Follows the same pre-made response pattern as confirmPersonalize; transactionData is
        // forwarded unchanged.
        Log.i(className, "confirmTransaction enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "confirmTransaction checkResponse.getReturnCode: " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = new WalletPassApiResponse();
        String localMsg = "";
        try {
            response = service.confirmTransaction(transactionData);
        } catch (RemoteException remoteException) {
            Log.e(className, "confirmTransaction RemoteException");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        } catch (Exception e) {
            Log.e(className, "confirmTransaction Exception");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        }

        if (response != null) {
            Log.i(className, "confirmTransaction code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：断开与钱包服务的连接
     */
    public void disconnectService() {
        // The bound check avoids calling unbindService on a connection that is not registered,
        // which throws IllegalArgumentException. service is not cleared here.
        Log.i(className, "disconnectHmsPassService enter");
        if (bound) {
            Log.i(className, "disconnectHmsPassService isBindHmsPassService ");
            context.unbindService(serviceConnection);
            bound = false;
        }
    }

    /**
     * 接口：修改nfc卡信息（写卡）<br />
     * @param id 物理卡号
     * @param aid 物理卡aid
     * @param group 是否是accesscard的分组
     * @param dataSet 细项数据
     * @param extra 额外信息
     * @param cardCallBack 回调
     */
    @Keep
    public void modifyNFCCard(String id, String aid, String group, String dataSet, String extra, ICardCallback cardCallBack) {
        // Returns nothing; the result reaches cardCallBack instead. A failed check or failed bind
        // calls onResult directly, and any exception goes to reportServiceError. On success, the
        // callback is handed to the service, which answers it.
        Log.i(className, "modifyNFCCard enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        // onResult is a binder call that can throw RemoteException, so the direct answers sit
        // inside the same try block as the remote call.
        try {
            if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
                cardCallBack.onResult(checkResponse);
            } else if (!ensureServiceBound()) {
                Log.e(className, "bind HmsPassService failed");
                cardCallBack.onResult(buildBindFailedResponse());
            } else {
                service.modifyNFCCard(id, aid, group, dataSet, extra, cardCallBack);
            }
        } catch (RemoteException remoteException) {
            Log.e(className, "modifyNFCCard RemoteException");
            // Clearing service makes the next call bind again, as in the methods that return their
            // result.
            service = null;
            reportServiceError(cardCallBack);
        } catch (Exception e) {
            service = null;
            Log.e(className, "modifyNFCCard Exception");
            reportServiceError(cardCallBack);
        }
    }

    // Answers the callback of a failed modifyNFCCard with the service error that queryPass gives.
    private void reportServiceError(ICardCallback cardCallBack) {
        // Builds a new response, because no response object exists on this path. Any exception
        // from the callback is logged and swallowed so it cannot escape modifyNFCCard.
        WalletPassApiResponse response = new WalletPassApiResponse();
        response.k(RESULT_SERVICE_ERROR);
        response.l("");
        try {
            cardCallBack.onResult(response);
        } catch (Exception e) {
            Log.e(className, "modifyNFCCard callback Exception");
        }
    }

    /**
     * 接口：查询卡券信息<br />
     * @param queryData 查询条件
     * @return 返回查询卡券信息
     */
    public WalletPassApiResponse queryPass(String queryData) {
        // Follows the same pre-made response pattern as confirmPersonalize; queryData is forwarded
        // unchanged.
        Log.i(className, "queryPass enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "queryPass checkResponse.getReturnCode: " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = new WalletPassApiResponse();
        String localMsg = "";
        try {
            response = service.queryPass(queryData);
        } catch (RemoteException remoteException) {
            Log.e(className, "queryPass RemoteException");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        } catch (Exception e) {
            Log.e(className, "queryPass Exception");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        }

        if (response != null) {
            Log.i(className, "queryPass code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：申请个性化<br />
     * @param passInfo 卡券个性化数据
     * @return 返回调用钱包插件结果的信息
     */
    public WalletPassApiResponse requestPersonalize(String passInfo) {
        // Follows the same pre-made response pattern as confirmPersonalize; passInfo is forwarded
        // unchanged.
        Log.i(className, "requestPersonalize enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "requestPersonalize checkResponse.getReturnCode: " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = new WalletPassApiResponse();
        String localMsg = "";
        try {
            response = service.requestPersonalize(passInfo);
        } catch (RemoteException remoteException) {
            Log.e(className, "requestPersonalize RemoteException");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        } catch (Exception e) {
            Log.e(className, "requestPersonalize Exception");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        }

        if (response != null) {
            Log.i(className, "requestPersonalize code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：申请注册<br />
     * @param packageInfo 注册用的卡券信息
     * @return 返回注册结果的信息
     */
    public WalletPassApiResponse requestRegister(String packageInfo) {
        // Follows the same pre-made response pattern as confirmPersonalize; packageInfo is
        // forwarded unchanged.
        Log.i(className, "requestRegister enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "requestRegister checkResponse.getReturnCode: " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = new WalletPassApiResponse();
        String localMsg = "";
        try {
            response = service.requestRegister(packageInfo);
        } catch (RemoteException remoteException) {
            Log.e(className, "requestRegister RemoteException");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        } catch (Exception e) {
            Log.e(className, "requestRegister Exception");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        }

        if (response != null) {
            Log.i(className, "requestRegister code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 功能：向钱包服务平台的查询指定的卡券<br />
     * @param type 卡类型
     * @param passId 卡原始ID
     * @return 返回查询结果信息
     */
    @Keep
    public WalletPassApiResponse queryPassStatus(String type, String passId) {
        // Starts from a null response like addPass. Each failure becomes j_2.a with localMsg and
        // clears service.
        Log.i(className, "queryPassIsExist enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "queryPassIsExist checkResponse.getReturnCode : " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            // TransactionTooLargeException is caught before RemoteException for the same subclass
            // reason as in addPass.
            response = service.queryPassStatus(type, passId);
        } catch(TransactionTooLargeException transactionTooLargeException) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        } catch (RemoteException remoteException) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        } catch (Exception e) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        }

        if (null != response) {
            Log.i(className, "queryPassIsExist code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 功能：查询所绑定的手表设备名称<br />
     * @param productID 手表产品id
     * @return 返回查询结果信息，详细信息参考WalletPassApiResponse
     */
    @Keep
    public WalletPassApiResponse queryWearDeviceName(String productID) {
        Log.i(className, "queryWearDeviceName enter");
        WalletPassApiResponse failedResponse = null;
        // The hostType test runs before the j_2.a check, so for any host other than 2 no check or
        // bind happens. The fixed code and message go through k and l.
        if (hostType != 2) {
            Log.i(className, "queryWearDeviceName setReturnCode RETURN_HAD_NOT_INSTALL_WALLET_APK");
            failedResponse = new WalletPassApiResponse();
            // 此接口仅适用于可穿戴服务
            failedResponse.k("10");
            failedResponse.l("Interface is only supported in wearable service");
            return failedResponse;
        }

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "queryWearDeviceName checkResponse.getReturnCode : " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            // Reached only for hostType 2. A null return is passed through as in addPass.
            response = service.queryWearDeviceName(productID);
        } catch (RemoteException remoteException) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        } catch (Exception e) {
            response = j_2.a(localMsg);
            service = null;
        }

        if (null != response) {
            Log.i(className, "queryWearDeviceName code=" + response.getReturnCode());
        }
        return response;
    }

    /**
     * 接口：申请交易<br />
     * @param transactionData 交易信息
     * @return 返回结果的信息
     */
    public WalletPassApiResponse requestTransaction(String transactionData) {
        // Follows the same pre-made response pattern as confirmPersonalize; transactionData is
        // forwarded unchanged.
        Log.i(className, "requestTransaction enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            Log.i(className, "requestTransaction checkResponse.getReturnCode: " + checkResponse.getReturnCode());
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }

        WalletPassApiResponse response = new WalletPassApiResponse();
        String localMsg = "";
        try {
            response = service.requestTransaction(transactionData);
        } catch (RemoteException remoteException) {
            Log.e(className, "requestTransaction RemoteException");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        } catch (Exception e) {
            Log.e(className, "requestTransaction Exception");
            service = null;
            response.k(RESULT_SERVICE_ERROR);
            localMsg = "";
            response.l(localMsg);
        }

        if (response != null) {
            Log.i(className, "requestTransaction code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：读NFC卡信息<br />
     * @param id 物理卡号
     * @param aid 物理卡aid
     * @param group 是否是AccessCard的分组
     * @param dataSet 细项数据
     * @param extra 额外信息
     * @return 返回读卡信息
     */
    @Keep
    public WalletPassApiResponse readNFCCard(String id, String aid, String group, String dataSet, String extra) {
        // Unlike most methods, a failed check is returned without logging its code. The catch
        // blocks hand j_2.a distinct messages for remote and other exceptions.
        Log.i(className, "readNFCCard enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }
        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            response = service.readNFCCard(id, aid, group, dataSet, extra);
        } catch (RemoteException remoteException) {
            localMsg = "unknow error to remote exception";
            response = j_2.a(localMsg);
            service = null;
        } catch (Exception e) {
            localMsg = "unknow error to exception";
            response = j_2.a(localMsg);
            service = null;
        }

        if (null != response) {
            Log.i(className, "readNFCCard code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：获取门禁卡安全信息<br />
     * @param id 物理卡号
     * @param aid 物理卡aid
     * @param group 是否是AccessCard的分组
     * @return 返回查询结果
     */
    @Keep
    public WalletPassApiResponse requireAccessCardSec(String id, String aid, String group) {
        // Same shape as readNFCCard, forwarding only id, aid and group.
        Log.i(className, "requireAccessCardSec enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }
        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            response = service.requireAccessCardSec(id, aid, group);
        } catch (RemoteException remoteException) {
            localMsg = "unknow error to remote exception";
            response = j_2.a(localMsg);
            service = null;
        } catch (Exception e) {
            localMsg = "unknow error to exception";
            response = j_2.a(localMsg);
            service = null;
        }

        if (null != response) {
            Log.i(className, "requireAccessCardSec code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：申请访问令牌<br />
     * @param id 卡唯一号
     * @return 返回查询结果信息，详细信息参考WalletPassApiResponse
     */
    @Keep
    public WalletPassApiResponse requireAccessToken(String id) {
        // Same shape as readNFCCard. Both catch blocks hand j_2.a localMsg reset to its initial
        // value.
        Log.i(className, "requireAccessToken enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }
        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            response = service.requireAccessToken(id);
        } catch (RemoteException remoteException) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        } catch (Exception e) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        }

        if (null != response) {
            Log.i(className, "addPass code=" + response.getReturnCode());
        }

        return response;
    }

    /**
     * 接口：申请卡券设备ID<br />
     * @param id 卡唯一号
     * @return 返回查询结果信息，详细信息参考WalletPassApiResponse
     */
    @Keep
    public WalletPassApiResponse requirePassDeviceId(String id) {
        // Same shape as requireAccessToken, forwarding id to requirePassDeviceId.
        Log.i(className, "requirePassDeviceId enter");

        // check Wallet or NFC
        WalletPassApiResponse checkResponse = j_2.a(context, hostType);
        if (!RETURN_SUCCESS.equals(checkResponse.getReturnCode())) {
            return checkResponse;
        }

        if (!ensureServiceBound()) {
            return buildBindFailedResponse();
        }
        WalletPassApiResponse response = null;
        String localMsg = "";
        try {
            // Any exception clears service, so the next call goes through ensureServiceBound and
            // binds again.
            response = service.requirePassDeviceId(id);
        } catch (RemoteException remoteException) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        } catch (Exception e) {
            localMsg = "";
            response = j_2.a(localMsg);
            service = null;
        }

        if (null != response) {
            Log.i(className, "requirePassDeviceId code=" + response.getReturnCode());
        }

        return response;
    }
}
