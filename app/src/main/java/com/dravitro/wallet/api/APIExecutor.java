/*
 * Builds and sends one HTTP POST for an ApiCall. The ApiCall turns its request into the form body
 * using the session and encryption cores handed to init, so init must run before execute or
 * createRequest has no cores to read. The request then gets headers for the device language, the
 * wallet and the SDK, and optional authentication and session headers. It is passed, with the call
 * and callback, to an ApiExecutorTask that runs it in the background.
 */
package com.dravitro.wallet.api;

import android.content.Context;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.core.SessionCore;
import com.dravitro.wallet.interfaces.Callback;

import java.lang.ref.WeakReference;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.RequestBody;

public class APIExecutor {

    /**
     * Default connection timeout in seconds.
     */
    public static final int CONNECTION_TIMEOUT_SECONDS = 30;
    private final Context context;
    private final String url;
    /**
     * Set only by init; both stay null until init is called.
     */
    private SessionCore sessionCore;
    private EncryptionCore encryptionCore;

    public APIExecutor(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void init(SessionCore sessionCore, EncryptionCore encryptionCore) {
        this.sessionCore = sessionCore;
        this.encryptionCore = encryptionCore;
    }

    public <REQ extends ApiRequest, RES extends ApiResponse> void execute(final ApiCall<REQ, RES> apiCall,
                                                                          Callback<RES> callback) {
        RequestBody requestBody = apiCall.createRequest(sessionCore, encryptionCore);
        Log.d("EXAMPLE-WALLET-SDK-SLIM APIExecutor",
                "> Service: " + apiCall.getClass().getSimpleName());
        Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody)
                .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                .addHeader("walletName", Sparkling18Core.getWalletName())
                .addHeader("sdk-name", Sparkling18Core.sdkName)
                .addHeader("sdk-version", Sparkling18Core.sdkVersion);

        // The session headers come from the shared core manager's session core, not from the one
        // given to init. Each header is left out when its value is null or empty.
        String authenticationId = Sparkling18Core.coreManager.sessionCore.getSessionId();
        if (!TextUtils.isEmpty(authenticationId)) {
            requestBuilder.addHeader("authenticationId", authenticationId);
        }

        String sessionId = Sparkling18Core.coreManager.sessionCore.getPcpSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            requestBuilder.addHeader("sessionId", sessionId);
        }

        Request request = OkHttp3Instrumentation.build(requestBuilder);

        // The context is held weakly, so a running task does not keep it from being released.
        ApiExecutorTask<REQ, RES> task = new ApiExecutorTask<>(new WeakReference<>(this.context),
                apiCall, request, callback);
        AsyncTaskInstrumentation.execute(task);
    }

    public String getUrl() {
        return url;
    }
}
