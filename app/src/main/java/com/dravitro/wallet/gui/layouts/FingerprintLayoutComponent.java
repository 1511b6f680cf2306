/*
 * Offers fingerprint authorization during activation. Yes sends an analytics action and has the
 * logic set up its fingerprint handler. It then shows a fingerprint dialog built on that handler
 * and forwards the dialog's outcome to the logic. Not now records the choice in the shared bundle
 * and either closes the navigation flow or moves to the activation-completed screen. The logic
 * closes the dialog through closeFingerprintRequest.
 */
package com.dravitro.wallet.gui.layouts;

import android.view.View;
import android.widget.Button;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.fragments.impl.activation.ActivationCompletedFragment;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.EnableFingerprintViewInterface;
import com.dravitro.wallet.gui.logic.FingerprintLogicInterface;
import com.dravitro.wallet.gui.utils.AuthorizationHandler;
import com.dravitro.wallet.interfaces.AuthorizationListener;

public class FingerprintLayoutComponent extends LayoutComponent implements EnableFingerprintViewInterface {
    private Button bNotNow;
    private Button bYes;

    protected FingerprintLogicInterface logic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fingerprint;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        this.logic = (FingerprintLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        bNotNow = (Button) bind(R.id.b_not_now);
        bYes = (Button) bind(R.id.b_yes);
    }

    @Override
    public void setupViews(DataBundle data) {
        bYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Track action
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction( "Enable", "EATRegistrationStep3Fingerprint", "Pressed the 'enable' button");
                // The handler must be set up before getFingerprintHandler is read for the dialog.
                logic.setupFingerprintHandler();
                fingerprintDialog = AuthorizationHandler.FingerprintDialog.newInstance(
                        logic.getFingerprintHandler(),
                        true,
                        new AuthorizationListener() {
                            @Override
                            public void onComplete(AuthorizationCode authorizationCode) {
                                logic.enableFingerprint(authorizationCode);
                            }

                            @Override
                            public void onCancel() {
                                logic.cancelFingerprintAuthorization();
                            }

                            @Override
                            public void onPinError(String msg) {
                                logic.cancelFingerprintAuthorization();
                            }
                        });

                fingerprintDialog.show(
                        navigationController.getChildFragmentManager(),
                        null);

            }
        });

        bNotNow.setOnClickListener(v -> {
            // Segna l'impronta come non abilitata
            data.put("fingerprintEnabled", false);
            // When a card is already available for payment, the flow closes with the bundle;
            // otherwise the activation-completed screen is pushed with it.
            if(Sparkling18.get().isCreditCardAvailableForPayment()) {
                navigationController.close(data);
            }
            else {
                navigationController.push(ActivationCompletedFragment.class, data, false);
            }
        });
    }

    /**
     * Null until Yes has been pressed.
     */
    protected AuthorizationHandler.FingerprintDialog fingerprintDialog;

    @Override
    public void closeFingerprintRequest() {
        // Requires the dialog to exist; called before Yes has been pressed, it throws a
        // NullPointerException.
        fingerprintDialog.dismiss();
    }
}
