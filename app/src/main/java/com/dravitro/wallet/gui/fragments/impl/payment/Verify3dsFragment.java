/*
 * Holds the web and return URLs for a 3DS verification step and reports a successful outcome
 * through the navigation controller. setData pulls both URLs from the incoming bundle, and the
 * logic interface getters expose them; the fragment itself implements that interface.
 */
package com.dravitro.wallet.gui.fragments.impl.payment;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.gui.layouts.Verify3dsLayoutComponent;
import com.dravitro.wallet.gui.logic.Verify3dsLogicInterface;

public class Verify3dsFragment extends FrameworkFragment<
        Verify3dsLogicInterface, ViewInterface> implements Verify3dsLogicInterface {

    // constants.

    public static final String
            WEB_URL_KEY = "webUrl",
            RETURN_URL_KEY = "returnUrl";

    // instance objects members.

    protected String
            webUrl,
            returnUrl;

    public Verify3dsFragment() {
        setName("Verifica 3DS");
    }

    // base.

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new Verify3dsLayoutComponent());
    }

    @Override
    public void setData(DataBundle data) {
        super.setData(data);

        // Either key missing leaves the matching field null rather than an empty string.
        webUrl = data.getString(WEB_URL_KEY, null);
        returnUrl = data.getString(RETURN_URL_KEY, null);
    }

    @Override
    public void verificationCompleted(boolean success) {
        // Only success is reported, and a failed verification sends no message.
        if(success) {
            navigationController.sendMessage(1002);
        }
    }

    @Override
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public String getReturnUrl() {
        return returnUrl;
    }

    @Override
    protected Verify3dsLogicInterface getLogicInterface() {
        // The fragment is its own logic interface object, so the getters and the verification
        // callback above are what that interface provides.
        return this;
    }


    @Override
    protected void messageReceived(int type, DataBundle data) {

    }

}
