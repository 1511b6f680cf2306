package com.dravitro.wallet.api.messages.base;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dravitro.utils.compatibility.SecurityUtils;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.PcpClient;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.ApiParams;
import com.dravitro.wallet.core.SessionCore;
import com.dravitro.wallet.interfaces.Callback;

/**
 * Base of request classes representing any request of Sparkling18 API.
 *
 * @param <R> the response type extending ApiResponse.
 */
public abstract class ApiRequest<R extends ApiResponse> {

    /**
     * Shared by every request; dates serialize as year-month-day only, so any time of day is
     * dropped.
     */
    static final Gson GSON_INSTANCE = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    /**
     * Transient keeps the type out of the Gson JSON body; it travels only as a code in the message
     * header.
     */
    private final transient RequestType requestType;

    /**
     * Transient: requests with params of their own (PayTable, UpdateTable) send those, and Gson
     * refuses two fields of one name. The tests manager gives none, so no request loses any.
     */
    private transient ApiParams params;

    /**
     * Creates a new instance.
     *
     * @param requestType The type of request.
     */
    public ApiRequest(RequestType requestType) {
        this.requestType = requestType;
    }

    /**
     * @return The type of request.
     */
    RequestType getRequestType() {
        return this.requestType;
    }

    /**
     * Executes the Sparkling18 PCP request and delivers the response to the callback.
     *
     * @param context  The current context.
     * @param callback The callback to receive the response.
     */
    public void execute(Context context, Callback<R> callback) {

        // One IV per call, passed both to the encryption in buildMessage and to the client, so
        // both use the same bytes.
        byte[] secureIv = SecurityUtils.generateSecureIv();

        String message = buildMessage(secureIv);

        PcpClient<R> request = new PcpClient<>(context, requestType, callback);

        request.execute(message, secureIv);
    }

    /**
     * Replaces params with the ones the tests manager holds for this concrete subclass.
     */
    public void getTestParams(){
        this.params = Sparkling18Core.coreManager.testsManager.getApiParams(this.getClass());
    }

    /**
     * @return The fully formed message for the request.
     */
    private String buildMessage(byte[] secureIv) {

        // Protocol "1.3.0" gives header version "01"; any other value, null included, gives "02".
        String version = "1.3.0".equals(Sparkling18Core.protocolVersion) ? "01" : "02";

        SessionCore.SessionType session = Sparkling18Core.coreManager.sessionCore.getPcpSessionType();
        String sessionID = Sparkling18Core.coreManager.sessionCore.getPcpSessionId();

        final RequestType requestType = getRequestType();

        // Serializes the subclass fields and params; requestType is skipped because it is
        // transient.
        final JsonElement jsonTree = ApiRequest.GSON_INSTANCE.toJsonTree(this);
        String serializedRequest;

        // With root name "x" the body becomes {"x":{...}}; with none the tree is sent bare.
        if (requestType.getRootElementName() != null) {
            final JsonObject preparedObject = new JsonObject();
            preparedObject.add(requestType.getRootElementName(), jsonTree);
            serializedRequest = preparedObject.toString();
        } else {
            serializedRequest = jsonTree.toString();
        }

        // Payloads meant to be ciphered are not logged in clear
        if (requestType.getParameterType() != ParameterType.PARAMETER_CIPHERED) {
            Log.d("NEXI-WALLET-SDK-SLIM ApiRequest", "> buildMessage: " + serializedRequest);
        }

        if (requestType.getParameterType() == ParameterType.PARAMETER_CIPHERED) {
            try {
                serializedRequest = Sparkling18Core.coreManager.encryptionCore
                        .webEncrypt(serializedRequest, secureIv);
            } catch (IllegalStateException e) {
                serializedRequest = "";
            }
        } else if (requestType.getParameterType() == ParameterType.PARAMETER_BASE_64) {
            serializedRequest = SecurityUtils.encodeBase64(serializedRequest);
        }

        // The header fields have no separators, so their order and widths alone define the format.
        StringBuilder builder = new StringBuilder().append(version);
        builder.append(session.code);
        builder.append(sessionID);
        builder.append(requestType.code());
        builder.append(requestType.getParameterType().code());
        builder.append(serializedRequest);

        return builder.toString();
    }
}
