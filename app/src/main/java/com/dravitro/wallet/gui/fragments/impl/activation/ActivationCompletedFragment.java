/*
 * Shows the screen that ends activation and adds no behaviour of its own: it sets its layout,
 * ignores messages and gives the framework an empty logic interface. FingerprintFragment opens it,
 * with a bundle holding fingerprintEnabled, when no credit card is available for payment.
 */
package com.dravitro.wallet.gui.fragments.impl.activation;

import android.os.Bundle;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.gui.layouts.ActivationCompletedLayoutComponent;
import com.dravitro.wallet.gui.logic.EmptyLogicInterface;

public class ActivationCompletedFragment extends FrameworkFragment<EmptyLogicInterface, ViewInterface> {

    public ActivationCompletedFragment() {
        super();
        setName("Attivazione completata");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent( new ActivationCompletedLayoutComponent());
    }

    @Override
    protected void messageReceived(int what, DataBundle arg) {

    }

    @Override
    protected EmptyLogicInterface getLogicInterface() {
        // A new empty implementation is returned on every call, since the screen needs no actions.
        return new EmptyLogicInterface() {
        };
    }

}
