package com.dravitro.wallet.domain.enums;

/**
 * Sets of transaction statuses the lists filter by.
 */
public enum TransactionStateGroup {

    ALL(TransactionStatus.values()),

    /**
     * Payments still waiting for the user or the server.
     */
    PENDING(new TransactionStatus[]{TransactionStatus.TO_BE_AUTHORIZED, TransactionStatus.AUTHORIZED_PROCESSING});

    public final TransactionStatus[] states;

    TransactionStateGroup(TransactionStatus[] states) {
        this.states = states;
    }
}
