package com.dravitro.wallet.api.messages.base;

import android.text.TextUtils;
import android.util.Base64;

import com.dravitro.utils.compatibility.SecurityUtils;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.ApiAsyncResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.api.messages.enums.ResultCode;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base response for Sparkling18 PCP operations.
 */
public class BaseResponse extends BaseMessage {

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    private final ResultCode resultCode;

    private String field;

    private ErrorCode errorCode;

    private String errorMessage;

    /**
     * Creates a new message from a received PCP response.
     *
     * @param rawResponse The PCP response.
     * @param secureIV    The secureIV used on encripted response.
     * @throws IOException When the message is not properly formatted.
     */
    public BaseResponse(ApiAsyncResponse rawResponse, byte[] secureIV) throws IOException {
        super(rawResponse);
        // The first remaining character is a result digit; subtracting 48 ('0') turns '3' into 3.
        this.resultCode = ResultCode.fromCode(remaining.charAt(0) - 48);
        // A single-character remainder carries only the result; field, errorCode and errorMessage
        // then stay null.
        if (remaining.length() > 1) {

            // The second character is the parameter type digit and everything after it is the
            // payload.
            ParameterType parameterType = ParameterType.fromCode(remaining.charAt(1) - 48);

            field = remaining.substring(2);
            switch (parameterType) {
                case PARAMETER_CIPHERED:
                    byte[] secureIv;
                    // An IV sent with the response takes precedence; otherwise the IV used for the
                    // request is reused.
                    if (!TextUtils.isEmpty(rawResponse.getIvArrayBase64encoded())) {
                        secureIv = Base64.decode(rawResponse.getIvArrayBase64encoded(), Base64.NO_WRAP);
                    } else {
                        secureIv = secureIV;
                    }

                    // Deciphered payloads are not logged in clear
                    field = Sparkling18Core.coreManager.encryptionCore.webDecrypt(field, secureIv);
                    break;

                case PARAMETER_BASE_64:
                    // Only decoded Base64 payloads are logged; plain ones are not logged here.
                    field = SecurityUtils.decodeBase64(field);
                    logField();
                    break;

                default:
                    break;
            }

            // A failure payload has the error code in characters 0 to 4, a one-digit message type
            // at 5, then the message.
            if (resultCode == ResultCode.FAILED) {
                errorCode = ErrorCode.fromString(field.substring(0, 5));
                int messageType = Integer.parseInt(field.substring(5, 6));
                String payload = field.substring(6);

                // Only type 2 carries Base64 UTF-8 text; any other type leaves errorMessage null.
                if (messageType == 2) {
                    byte[] binaryMessage = Base64.decode(payload, Base64.DEFAULT);
                    errorMessage = new String(binaryMessage, UTF8_CHARSET);
                }
            }
        }
    }

    /**
     * Pretty-prints with a two-space indent when field parses as a JSON object, otherwise logs it
     * raw.
     */
    private void logField() {
        try {
            JSONObject jsonField = new JSONObject(field);
            Log.d("NEXI-WALLET-SDK-SLIM BaseResponse", "< (response): \n"
                    + jsonField.toString(2));
        } catch (JSONException e) {
            Log.d("NEXI-WALLET-SDK-SLIM BaseResponse", "< (response): " + field);
        }
    }

    /**
     * @return The message's PCP result code.
     */
    public ResultCode getResultCode() {
        return resultCode;
    }

    /**
     * @return The message's error code.
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * @return The message's error message with a human readable description of the error.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return The string inside the message.
     */
    public String getField() {
        return field;
    }
}
