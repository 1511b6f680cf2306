/*
 * A PIN-validated session request carrying the transaction id, a refusal type code and free text.
 * The authorization code goes to the base class constructor.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Reports a payment request the user didn't expect.
 */
public class ReportAbuse extends ApiSessionPincodeValidationRequest<ApiResponse> {
    private final long idTransaction;
    /**
     * An int refusal code that is sent unchecked; its meaning is not defined in this class.
     */
    private final int refuseType;
    private final String description;

    public ReportAbuse(long idTransaction, int refuseType, String description, AuthorizationCode authorizationCode) {
        super(RequestType.REPORT_ABUSE, authorizationCode);
        this.idTransaction = idTransaction;
        this.refuseType = refuseType;
        this.description = description;
    }
}
