package com.dravitro.wallet.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.BaseResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.enums.ResultCode;
import com.dravitro.wallet.interfaces.Callback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Request;

/**
 * Runs one request sent directly (ApiRequest.execute): posts it off the main thread, then, on the
 * main thread, reads the answer into the response class of its RequestType and reports it.
 * Nothing is reported once the context is gone.
 */
public class ApiCallTask<ResponseType extends ApiResponse> extends AsyncTask<Void, Void, ApiAsyncResponse> {

    /**
     * Reads dates as day only, like the requests write them.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    private final WeakReference<Context> context;
    private final RequestType requestType;
    private final Request request;
    private final String ivString;
    private final Callback<ResponseType> callback;
    private IOException error;

    /**
     * @param ivString the IV the request was encrypted with, Base64 NO_WRAP; a ciphered answer
     *                 without an IV of its own is decrypted with it
     */
    public ApiCallTask(WeakReference<Context> context, RequestType requestType, Request request, String ivString,
                       Callback<ResponseType> callback) {
        this.context = context;
        this.requestType = requestType;
        this.request = request;
        this.ivString = ivString;
        this.callback = callback;
    }

    @Override
    protected ApiAsyncResponse doInBackground(Void... params) {
        try {
            return ApiExecutorTask.post(request, APIExecutor.CONNECTION_TIMEOUT_SECONDS);
        } catch (IOException e) {
            error = e;
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(ApiAsyncResponse rawResponse) {
        if (callback == null || context.get() == null) {
            return;
        }
        if (rawResponse == null) {
            Log.e("EXAMPLE-WALLET-SDK-SLIM ApiCallTask", "< no connection: " + error);
            callback.failure(ErrorCode.NO_CONNECTION, error != null ? error.getMessage() : null);
            return;
        }
        ResponseType response;
        try {
            BaseResponse baseResponse = new BaseResponse(rawResponse, Base64.decode(ivString, Base64.NO_WRAP));
            if (baseResponse.getResultCode() == ResultCode.FAILED) {
                callback.failure(baseResponse.getErrorCode(), baseResponse.getErrorMessage());
                return;
            }
            String field = baseResponse.getField();
            if (field == null || field.trim().isEmpty()) {
                field = "{}";
            }
            response = (ResponseType) GSON.fromJson(field, requestType.getResponseClass());
            response.init(baseResponse);
        } catch (IOException | RuntimeException e) {
            Log.e("EXAMPLE-WALLET-SDK-SLIM ApiCallTask", "< unreadable response: " + e);
            callback.failure(ErrorCode.GENERIC_ERROR, e.getMessage());
            return;
        }
        callback.success(response);
    }
}
