/*
 * Builds the form body for one server method and holds the parsed reply. createRequest serializes
 * the request with Gson, wraps it in a root element when one is set, and encodes it by parameter
 * type. The result goes into a single "q" field behind a prefix made from the protocol version,
 * session type, session id, method id and parameter-type code. A ciphered request also keeps its
 * new IV in the call for later reads. After the reply arrives, one of the parseResponse overloads
 * fills the response that getResponse returns.
 */
package com.dravitro.wallet.api;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dravitro.utils.compatibility.SecurityUtils;
import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.BaseResponse;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.core.SessionCore;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCall<REQ extends ApiRequest, RES extends ApiResponse> {

    /**
     * Only apiRequest is not transient, so if Gson serialized a whole ApiCall it would write just
     * that field.
     */
    private final transient Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    private final transient ProtocolVersion protocolVersion;
    private final transient String methodId;
    private final transient String rootElementName;
    private final transient ParameterType parameterType;
    private final transient Boolean emptyResponseBody;
    private final transient boolean authSessionRequired;
    private transient int timeout;
    private transient Class<? extends ApiResponse> apiResponseClass;
    private REQ apiRequest;
    private transient byte[] ivBytes;
    private transient boolean shouldRequestNonce;
    private transient RES response;

    /**
     * Same as the six-argument form, except that it uses the timeout passed in instead of
     * CONNECTION_TIMEOUT_SECONDS.
     */
    public ApiCall(ProtocolVersion protocolVersion, String methodId, Class<RES> responseClass, String rootElementName,
                   ParameterType parameterType, REQ apiRequest, int connectionTimeout) {
        this(protocolVersion, methodId, rootElementName, parameterType, apiRequest, responseClass);
        this.timeout = connectionTimeout;
        this.ivBytes = null;
    }

    /**
     * Defaults to a response body that is read and a required authenticated session.
     */
    public ApiCall(ProtocolVersion protocolVersion, String methodId, String rootElementName,
                   ParameterType parameterType, REQ apiRequest, Class<RES> responseClass) {
        this.protocolVersion = protocolVersion;
        this.methodId = methodId;
        this.apiResponseClass = responseClass;
        this.rootElementName = rootElementName;
        this.parameterType = parameterType;
        this.apiRequest = apiRequest;
        this.emptyResponseBody = false;
        this.authSessionRequired = true;
        this.timeout = APIExecutor.CONNECTION_TIMEOUT_SECONDS;
        this.ivBytes = null;
    }

    public ApiCall(ProtocolVersion protocolVersion, String methodId, String rootElementName,
                   ParameterType parameterType, boolean emptyResponseBody, boolean authSessionRequired, REQ apiRequest,
                   Class<RES> responseClass) {
        this.protocolVersion = protocolVersion;
        this.methodId = methodId;
        this.apiResponseClass = responseClass;
        this.rootElementName = rootElementName;
        this.parameterType = parameterType;
        this.emptyResponseBody = emptyResponseBody;
        this.authSessionRequired = authSessionRequired;
        this.apiRequest = apiRequest;
        this.timeout = APIExecutor.CONNECTION_TIMEOUT_SECONDS;
        this.ivBytes = null;
    }

    /**
     * The form the Kotlin calls use: requestId is the method id, methodName the root element name,
     * and a call whose response is not to be read takes a bare ApiResponse. The protocol has no
     * nonce step, so shouldRequestNonce is only kept with the call.
     */
    public ApiCall(ProtocolVersion protocolVersion, String requestId, String methodName, ParameterType parameterType,
                   REQ apiRequest, Class<RES> responseClass, boolean shouldRequestNonce, boolean isShouldReadResponse) {
        // The read flag is inverted here: passing false for isShouldReadResponse makes
        // emptyResponseBody true.
        this(protocolVersion, requestId, methodName, parameterType, !isShouldReadResponse, true, apiRequest,
                responseClass);
        this.shouldRequestNonce = shouldRequestNonce;
    }

    public RequestBody createRequest(SessionCore sessionCore, EncryptionCore encryptionCore) {
        SessionCore.SessionType sessionType = sessionCore.getPcpSessionType();
        String sessionId = sessionCore.getPcpSessionId();
        apiRequest.getTestParams();
        JsonElement jsonParam = gson.toJsonTree(apiRequest);
        JsonObject jsonPayload = new JsonObject();

        String jsonString;
        // With root "login" and a request serializing to {"a":1}, the payload is
        // {"login":{"a":1}}. With a null root it is just {"a":1}.
        if (rootElementName != null) {
            jsonPayload.add(rootElementName, jsonParam);
            jsonString = jsonPayload.toString();
        } else {
            jsonString = jsonParam.toString();
        }

        logField(jsonString);

        FormBody.Builder formBuilder = new FormBody.Builder();
        if (parameterType == ParameterType.PARAMETER_CIPHERED) {
            // Each call makes a new IV, keeps it in ivBytes and sends it Base64-encoded without
            // line breaks as "ivArray".
            try {
                ivBytes = SecurityUtils.generateSecureIv();
                String jsonStringCiphered = encryptionCore.webEncrypt(jsonString, ivBytes);
                jsonString = jsonStringCiphered;
                formBuilder.add("ivArray", Base64.encodeToString(ivBytes, Base64.NO_WRAP));
            } catch (IllegalStateException e) {
                // If encryption throws, the payload is empty and no "ivArray" is added. ivBytes
                // still holds the IV made for this attempt, and the request goes out with only the
                // prefix in "q".
                jsonString = "";
            }
        } else if (parameterType == ParameterType.PARAMETER_BASE_64) {
            jsonString = SecurityUtils.encodeBase64(jsonString);
        }

        // The parts are joined with no separators. A null session id would be written as the text
        // null.
        formBuilder.add("q", protocolVersion.toString() +
                sessionType.code + sessionId + methodId + parameterType.code() + jsonString);
        Log.d("EXAMPLE-WALLET-SDK-SLIM ApiCall",
                "< CreateRequest (encrypted)");
        return formBuilder.build();
    }

    /**
     * Pretty-prints the payload with an indent of 2 when it parses as a JSON object, and otherwise
     * logs it as given.
     */
    private void logField(String message) {
        try {
            JSONObject json = new JSONObject(message);
            Log.d("EXAMPLE-WALLET-SDK-SLIM ApiCall", "< (request): \n" + JSONObjectInstrumentation.toString(json, 2));
        } catch (JSONException e) {
            Log.d("EXAMPLE-WALLET-SDK-SLIM BaseResponse", "< (request): " + message);
        }
    }

    public void parseResponse(BaseResponse baseResp) {
        // Used when no body is read. It creates a bare ApiResponse, so it fits calls whose
        // response class is ApiResponse itself.
        this.response = (RES) new ApiResponse();
        this.response.init(baseResp);
    }

    public void parseResponse(BaseResponse baseResp, JsonObject jsonElement) {
        // Uses the same Gson instance, with its date format, to map the JSON object onto the
        // response class given at construction.
        this.response = (RES) GsonInstrumentation.fromJson(gson, jsonElement, this.apiResponseClass);
        this.response.init(baseResp);
    }

    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public Boolean getEmptyResponseBody() {
        return emptyResponseBody;
    }

    public String getRootElementName() {
        return rootElementName;
    }

    public int getTimeout() {
        return timeout;
    }

    public RES getResponse() {
        return response;
    }

    public REQ getApiRequest() {
        return apiRequest;
    }

    /**
     * Holds the IV from the latest ciphered createRequest, and null before one has run.
     */
    public byte[] getIvBytes() {
        return ivBytes;
    }
}
