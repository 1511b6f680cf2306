/*
 * Drives the consent screen, acting as its own logic interface. Each time the screen is shown, it
 * loads the user through UserCore (cached or reloaded) and binds the user to the view. When the
 * view submits a consent through updateUserConsent, the update goes to UserCore. A successful
 * update is passed to the callback given to newInstance, while a failure is shown on the view. A
 * failure to load the user goes to the callback instead.
 */
package com.dravitro.wallet.optui.fragments;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserConsentJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.optui.iviews.ConsentViewInterface;
import com.dravitro.wallet.optui.layouts.ConsentLayoutComponent;
import com.dravitro.wallet.optui.logic.ConsentLogicInterface;

public class ConsentFragment extends FrameworkFragment<ConsentLogicInterface, ConsentViewInterface> implements ConsentLogicInterface{

    /**
     * Set only in newInstance. An instance made through the no-arg constructor has none, so every
     * use is null-checked.
     */
    private Callback<ResponseUserDetails> callback;

    public ConsentFragment() {
        setName("consentFragment");
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new ConsentLayoutComponent());
    }

    public static ConsentFragment newInstance(Callback<ResponseUserDetails> callback) {
        ConsentFragment frag = new ConsentFragment();
        frag.callback = callback;
        return frag;
    }

    /**
     * Framework messages are ignored by this screen.
     */
    @Override
    protected void messageReceived(int message, DataBundle data) {

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Built anew on every show, so the user is fetched again each time the fragment becomes
        // visible.
        UserCore.ExtendedUserResultListener listener = new UserCore.ExtendedUserResultListener() {
            @Override
            public void onUserAvailable(UserJson info) {
                view.bindUserAvailable(info);
            }

            @Override
            public void onFailure(ErrorCode error, String errorData) {
                if (callback != null) {
                    // The callback always gets GENERIC_ERROR, whatever code arrived; only the
                    // error text is passed through.
                    callback.failure(ErrorCode.GENERIC_ERROR, errorData);
                }
            }
        };
        Sparkling18.coreManager.userCore.getUserOrReload(listener);
    }

    @Override
    public void updateUserConsent(UserConsentJson consent) {
        Sparkling18.coreManager.userCore.updateUserConsent(consent, new Callback<ResponseUserDetails>() {
            @Override
            public void success(ResponseUserDetails message) {
                if (callback != null) {
                    callback.success(message);
                }
            }

            @Override
            public void failure(ErrorCode code, String errorMessage) {
                // A failed update stays on the consent screen as an error on the view; the
                // callback is told only on success.
                view.setError(errorMessage);

            }
        });
    }

    @Override
    protected ConsentLogicInterface getLogicInterface() {
        // The fragment itself is the logic the view calls, including updateUserConsent above.
        return this;
    }
}
