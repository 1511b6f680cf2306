package com.dravitro.wallet.domain;

import java.io.Serializable;

/**
 * What an external card service reports about a card: its status and the weekly spending limit
 * and what is left of it, as the service formats them.
 */
public class ExternalCardDataDetails implements Serializable {

    private long id;
    private String cardStatus;
    private String weeklySpendingLimit;
    private String weeklyResidual;

    public ExternalCardDataDetails() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getWeeklySpendingLimit() {
        return weeklySpendingLimit;
    }

    public void setWeeklySpendingLimit(String weeklySpendingLimit) {
        this.weeklySpendingLimit = weeklySpendingLimit;
    }

    public String getWeeklyResidual() {
        return weeklyResidual;
    }

    public void setWeeklyResidual(String weeklyResidual) {
        this.weeklyResidual = weeklyResidual;
    }
}
