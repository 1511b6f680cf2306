/*
 * The static post is shared with ApiCallTask. doInBackground hands post's raw answer to
 * onPostExecute, or null with the caught exception kept in error. onPostExecute decodes the answer
 * into a BaseResponse while the request's session key is set as the answer key. It then lets the
 * ApiCall parse the payload and reports apiCall.getResponse().
 */
package com.dravitro.wallet.api;

import android.content.Context;
import android.os.AsyncTask;

import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.BaseResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.ResultCode;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.interfaces.Callback;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one ApiCall: posts its request off the main thread, then, on the main thread, reads the
 * answer into the call's response class and reports it. Nothing is reported once the context is
 * gone.
 */
public class ApiExecutorTask<REQ extends ApiRequest, RES extends ApiResponse>
        extends AsyncTask<Void, Void, ApiAsyncResponse> {

    /**
     * Header of a response that carries its own IV for a ciphered payload.
     */
    static final String IV_HEADER = "ivArray";

    /**
     * One shared client; each post derives a client from it with newBuilder, so they share its
     * connection pool and threads.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private final WeakReference<Context> context;
    private final ApiCall<REQ, RES> apiCall;
    private final Request request;
    private final Callback<RES> callback;
    /**
     * Set only when post throws, and read afterwards to build the no-connection failure.
     */
    private IOException error;
    /** The session key the request was ciphered with, which its answer is read with. */
    private final Key requestKey = Sparkling18Core.coreManager.encryptionCore.getWebKey();

    public ApiExecutorTask(WeakReference<Context> context, ApiCall<REQ, RES> apiCall, Request request,
                           Callback<RES> callback) {
        this.context = context;
        this.apiCall = apiCall;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected ApiAsyncResponse doInBackground(Void... params) {
        try {
            return post(request, apiCall.getTimeout());
        } catch (IOException e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ApiAsyncResponse rawResponse) {
        // The context is weakly held; once it is collected, no callback is made, not even a
        // failure.
        if (callback == null || context.get() == null) {
            return;
        }
        // Null means post threw. An HTTP error status still arrives here as a response whose
        // successful flag is false.
        if (rawResponse == null) {
            Log.e("EXAMPLE-WALLET-SDK-SLIM ApiExecutorTask", "< no connection: " + error);
            callback.failure(ErrorCode.NO_CONNECTION, error != null ? error.getMessage() : null);
            return;
        }
        RES response;
        try {
            BaseResponse baseResponse;
            // The key was captured when the task was built, so the answer is read with the key the
            // request used. It is cleared in the finally block even if decoding throws, so it is
            // set only during this decode.
            Sparkling18Core.coreManager.encryptionCore.setAnswerKey(requestKey);
            try {
                baseResponse = new BaseResponse(rawResponse, apiCall.getIvBytes());
            } finally {
                Sparkling18Core.coreManager.encryptionCore.setAnswerKey(null);
            }
            // On a failed result, the server's code and message go to the callback and the ApiCall
            // never parses anything.
            if (baseResponse.getResultCode() == ResultCode.FAILED) {
                callback.failure(baseResponse.getErrorCode(), baseResponse.getErrorMessage());
                return;
            }
            String field = baseResponse.getField();
            // Calls flagged with an empty body, and blank payloads such as "  ", are parsed from
            // the BaseResponse alone.
            if (Boolean.TRUE.equals(apiCall.getEmptyResponseBody()) || field == null || field.trim().isEmpty()) {
                apiCall.parseResponse(baseResponse);
            } else {
                // A payload that is not a JSON object, such as "[]", makes getAsJsonObject throw,
                // which the catch below reports as GENERIC_ERROR.
                JsonElement json = JsonParser.parseString(field);
                apiCall.parseResponse(baseResponse, json.getAsJsonObject());
            }
            response = apiCall.getResponse();
        } catch (IOException | RuntimeException e) {
            Log.e("EXAMPLE-WALLET-SDK-SLIM ApiExecutorTask", "< unreadable response: " + e);
            callback.failure(ErrorCode.GENERIC_ERROR, e.getMessage());
            return;
        }
        // Success is reported outside the try, so an exception thrown by the callback is not
        // turned into a failure call.
        callback.success(response);
    }

    /**
     * Posts the request and returns the whole answer with the IV header, if any. An HTTP error
     * status is returned too, as an unsuccessful response.
     */
    static ApiAsyncResponse post(Request request, int timeoutSeconds) throws IOException {
        // Connect, read and write are each limited to timeoutSeconds.
        OkHttpClient client = HTTP_CLIENT.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // The body is read in full before try-with-resources closes the response. A missing body
        // becomes "".
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return new ApiAsyncResponse(response.isSuccessful(), response.code(),
                    body != null ? body.string() : "", response.header(IV_HEADER));
        }
    }
}
