/*
 * Shows a fingerprint switch on the settings screen and keeps it in step with the logic. The
 * switch listener is attached only in authAvailable, and every programmatic setChecked runs with
 * the listener removed, so only user taps reach the logic. Turning the switch on asks the logic to
 * set up the fingerprint handler, and turning it off disables fingerprint. fingerprintOperation
 * sets the switch to the state it is given.
 */
package com.dravitro.wallet.gui.layouts;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.FingerprintSettingsViewInterface;
import com.dravitro.wallet.gui.logic.FingerprintSettingsLogicInterface;

public class FingerprintSettingsLayoutComponent extends LayoutComponent implements FingerprintSettingsViewInterface {
    private FingerprintSettingsLogicInterface logic;

    protected Switch sFingerprintEnabled;
    protected TextView tvFingerprintEnabledHelp;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
            // A tap that matches the logic's current state does nothing.
            if(logic.isFingerprintEnabled() != check){
                // Turning on only starts handler setup here; it does not enable fingerprint
                // directly.
                if(check)
                    logic.setupFingerprintHandler();
                else
                    logic.disableFingerprint();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fingerprint_settings;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        this.logic = (FingerprintSettingsLogicInterface)logicInterface;
    }

    @Override
    public void bindViews() {
        sFingerprintEnabled = (Switch) bind(R.id.s_fingerprint_enabled);
        tvFingerprintEnabledHelp = (TextView) bind(R.id.tv_fingerprint_enabled_help);
    }

    @Override
    public void setupViews(DataBundle data) {}

    @Override
    public void closeFingerprintRequest() {}

    @Override
    public void authAvailable() {
        // The listener is detached so that setting the stored state does not call back into the
        // logic.
        sFingerprintEnabled.setOnCheckedChangeListener(null);
        sFingerprintEnabled.setChecked(logic.isFingerprintEnabled());
        tvFingerprintEnabledHelp.setText(R.string.fingerprint_settings_enabled_help_default);
        sFingerprintEnabled.setEnabled(true);
        // The listener is attached only here, so until authAvailable runs, toggling the switch
        // reaches no logic.
        sFingerprintEnabled.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void authNotAvailable(boolean isHardwareAvailable) {
        // Controlliamo perché l'autorizzazione non è disponibile
        if(!isHardwareAvailable)
            tvFingerprintEnabledHelp.setText(R.string.fingerprint_settings_enabled_help_hardware_not_detected);
        else
            tvFingerprintEnabledHelp.setText(R.string.fingerprint_settings_enabled_help_fingerprint_not_available);
    }

    @Override
    public void fingerprintOperation(boolean state) {
        // Same detach, set and reattach pattern as authAvailable, so showing a result does not
        // start another operation.
        sFingerprintEnabled.setOnCheckedChangeListener(null);
        sFingerprintEnabled.setChecked(state);
        sFingerprintEnabled.setOnCheckedChangeListener(checkedChangeListener);
    }
}
