/*
 * Binds an enrollment verification request to its V2 operation. Unlike the generic calls, the
 * reply is parsed into ResponseVerifyEnrollment, so callbacks receive that type.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.VerifyEnrollment;
import com.dravitro.wallet.api.messages.responses.ResponseVerifyEnrollment;

/**
 * Sends VerifyEnrollment as operation VERIFY_ENROLLMENT (V2); the answer is read as ResponseVerifyEnrollment.
 */
public class VerifyEnrollmentApiCall extends ApiCall<VerifyEnrollment, ResponseVerifyEnrollment> {

    /**
     * The response class passed last has to match the second type argument, so the callback's type
     * agrees with the type the reply is parsed into.
     */
    public VerifyEnrollmentApiCall(VerifyEnrollment request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.VERIFY_ENROLLMENT.code(), RequestType.VERIFY_ENROLLMENT.getRootElementName(),
                RequestType.VERIFY_ENROLLMENT.getParameterType(), request, ResponseVerifyEnrollment.class);
    }
}
