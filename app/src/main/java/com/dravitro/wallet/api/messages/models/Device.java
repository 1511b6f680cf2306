package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * The device as the server knows it: its identity, model and push token, and, in the server's
 * answers, its enrolment status (0 when the device is enrolled for the user).
 */
public class Device implements Serializable {

    private int agent;
    private String uuid;
    private String model;
    private String notificationToken;
    private String scale;
    private String walletName;
    private boolean changeDevice;
    private int status;

    public Device() {
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public boolean isChangeDevice() {
        return changeDevice;
    }

    public void setChangeDevice(boolean changeDevice) {
        this.changeDevice = changeDevice;
    }

    public int getStatus() {
        return status;
    }
}
