/*
 * Posts content that is already encrypted, together with its IV, to the library's server URL as
 * the form fields "q" and "ivArray". The only header is Accept-Language. An ApiCallTask, run in
 * the background, sends the request and reports to the callback using the request type and the IV
 * string.
 */
package com.dravitro.wallet.api;

import android.content.Context;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.interfaces.Callback;

import java.lang.ref.WeakReference;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Request;

public class PcpClient<ResponseType extends ApiResponse> {

    /**
     * Static, so the server URL is read once, when the class is first initialized, and is not
     * refreshed afterwards.
     */
    private static final String url = Sparkling18Core.getServerUrl();
    private final Context context;
    private final RequestType requestType;
    private final Callback<ResponseType> callback;

    public PcpClient(Context context, RequestType requestType, Callback<ResponseType> callback) {
        this.context = context;
        this.requestType = requestType;
        this.callback = callback;
    }

    public void execute(String encryptedContent, byte[] ivBytes) {
        Log.d("EXAMPLE-WALLET-SDK-SLIM PcpClient",
                "> PcPClient Execute: " + requestType.getRootElementName());
        // The same NO_WRAP Base64 IV string goes into the form and to the task.
        String ivString = Base64.encodeToString(ivBytes, Base64.NO_WRAP);
        FormBody requestBody = new FormBody.Builder().add("q", encryptedContent)
                .add("ivArray", ivString).build();
        Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody)
                .addHeader("Accept-Language", Locale.getDefault().getLanguage());
        Request request = OkHttp3Instrumentation.build(requestBuilder);

        ApiCallTask<ResponseType> task = new ApiCallTask<>(new WeakReference<>(this.context),
                requestType, request, ivString, callback);
        AsyncTaskInstrumentation.execute(task);
    }
}
