package com.dravitro.wallet.domain.enums;

import android.content.Context;

import com.dravitro.wallet.R;

/**
 * Where a payment stands, by the numeric id the server and the local table use. A final status
 * no longer changes.
 */
public enum TransactionStatus {
    UNDEFINED(0, false, R.string.transaction_status_undefined),
    TO_BE_AUTHORIZED(1, false, R.string.transaction_status_to_be_authorized),
    AUTHORIZED_PROCESSING(2, false, R.string.transaction_status_authorized_processing),
    EXECUTED(3, true, R.string.transaction_status_executed),
    REFUSED(4, true, R.string.transaction_status_refused),
    CANCELLED(5, true, R.string.transaction_status_cancelled),
    EXPIRED(6, true, R.string.transaction_status_expired),
    NOT_AUTHORIZED_PROCESSING(7, false, R.string.transaction_status_not_authorized_processing),
    BOOKED(8, false, R.string.transaction_status_booked),
    WAITING_FOR_REVERSE(9, false, R.string.transaction_status_waiting_for_reverse),
    REVERSED_CUSTOMER(10, true, R.string.transaction_status_reversed_customer),
    REVERSED_INTERNATIONAL(11, true, R.string.transaction_status_reversed_international);

    public final int id;

    public final boolean finalState;

    private final int labelRes;

    TransactionStatus(int id, boolean finalState, int labelRes) {
        this.id = id;
        this.finalState = finalState;
        this.labelRes = labelRes;
    }

    /**
     * The status with this id; UNDEFINED for an unknown id.
     */
    public static TransactionStatus fromId(int id) {
        for (TransactionStatus status : values()) {
            if (status.id == id) {
                return status;
            }
        }
        return UNDEFINED;
    }

    /**
     * The status as shown for one transaction.
     */
    public String toSingularString(Context context) {
        return context.getString(labelRes);
    }
}
