/*
 * Builds the Device description attached to REST calls and keeps device-level values in
 * PreferencesManager. The validation token and the notification token are stored and read back
 * through their preference keys. Storing a new notification token also fires
 * NOTIFICATION_TOKEN_CHANGED. getDevice puts together a persistent random identifier, a model
 * string with the app version, a screen scale code, the wallet name and the changeDevice flag held
 * in memory.
 */
package com.dravitro.wallet.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dravitro.utils.managers.events.EventManager;
import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.managers.events.Events;
import com.dravitro.wallet.managers.preferences.impl.DeviceIdentifierPreference;
import com.dravitro.wallet.managers.preferences.impl.DeviceValidationPreference;
import com.dravitro.wallet.managers.preferences.impl.NotificationTokenPreference;

import java.util.UUID;

/**
 * This class is used to collect device info for the REST calls.
 */
public class DeviceCore {

    /**
     * The log tag is taken from the Device model class name, not from DeviceCore.
     */
    private static final String TAG = Device.class.getName();

    private String walletName;
    private PreferencesManager preferencesManager;
    private EventManager eventManager;
    private Context context;
    /**
     * Kept only in memory and copied into every Device that getDevice builds; it is false until
     * setChangeDevice is called.
     */
    private boolean changeDevice;

    public DeviceCore(Context context, String walletName, PreferencesManager preferencesManager, EventManager eventManager) {
        this.context = context;
        this.walletName = walletName;
        this.preferencesManager = preferencesManager;
        this.eventManager = eventManager;
    }

    /**
     * This method updates the device validation
     */
    public void setDeviceValidation(String token) {
        // Unlike setNotificationToken, this fires no event.
        preferencesManager.store(token, new DeviceValidationPreference());
    }

    /**
     * This method updates the Notification Token
     */
    public void setNotificationToken(String notificationToken) {
        preferencesManager.store(notificationToken, new NotificationTokenPreference());
        // The event is sent after storing, so listeners that call getNotificationToken read the
        // new value.
        this.eventManager.dispatchEvent(Events.NOTIFICATION_TOKEN_CHANGED.event);
    }

    /**
     * This method retrieves the device validation
     */
    public String getDeviceValidation() {
        // Returns an empty string when no validation token has been stored.
        return preferencesManager.retrieveString(new DeviceValidationPreference(), "");
    }

    /**
     * This method retrieves the Notification Token
     */
    public String getNotificationToken() {
        return preferencesManager.retrieveString(new NotificationTokenPreference(), "");
    }

    /**
     * This method retrieves the device ID
     */
    private String getDeviceIdentifier() {
        // The null default tells "never stored" apart from a stored value, so a new identifier is
        // made only once.
        String uuid = preferencesManager.retrieveString(new DeviceIdentifierPreference(), null);
        if (uuid == null) {
            // A random UUID is saved right away, so every later call, and so every Device, carries
            // the same identifier until the preference is cleared.
            uuid = UUID.randomUUID().toString();
            preferencesManager.store(uuid, new DeviceIdentifierPreference());
        }
        LogInstrumentation.d(TAG, "getDeviceIdentifier(): " + uuid);
        return uuid;
    }

    /**
     * This method retrieves the device model
     */
    private String getDeviceModel() {
        // Fallback used when the package lookup fails; with versionName "2.3" the suffix becomes
        // ";AppV_2.3".
        String appVersion = ";AppV_0.0";
        try {
            appVersion = ";AppV_" + context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Produces "MODEL;BOARD;DEVICE;AppV_<version>", four fields separated by semicolons.
        return Build.MODEL+";"+Build.BOARD+";"+Build.DEVICE + appVersion;

    }

    /**
     * This method retrieves the device density
     */
    private String getScale() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Low and medium density map to "1", high and xhigh to "2", and TV to "3". Any other
        // density, such as xxhigh, falls through to the final "3".
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                return "2";
            case DisplayMetrics.DENSITY_LOW:
                return "1";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "1";
            case DisplayMetrics.DENSITY_TV:
                return "3";
            case DisplayMetrics.DENSITY_XHIGH:
                return "2";
        }

        return "3";
    }

    /**
     * This method retrieves the device infos
     */
    public Device getDevice() {
        Device device = new Device();
        // The agent code is always 1 here.
        device.setAgent(1);
        // Creates and saves the identifier on the first call.
        device.setUuid(getDeviceIdentifier());
        device.setModel(getDeviceModel());
        device.setNotificationToken(getNotificationToken());
        device.setScale(getScale());
        device.setWalletName(walletName);
        device.setChangeDevice(changeDevice);
        return device;
    }

    public String getWalletName() {
        return walletName;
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
}
