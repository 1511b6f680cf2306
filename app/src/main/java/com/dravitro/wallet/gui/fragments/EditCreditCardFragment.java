/*
 * Runs the edit screen for one credit card. The card comes from a factory method, or from the data
 * bundle under CREDIT_CARD_KEY when the view is created. An alias change only alters that card in
 * memory. Saving first pushes an authorization screen, and the code it returns is sent with the
 * card to the instrument core. The screen then closes with result 1003 on success or 1004 on
 * failure. Verifying pushes the card verification screen with the card, and setting the default
 * sends its own request and updates the view only on success.
 */
package com.dravitro.wallet.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.SetDefaultUserCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateCreditCard;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.VerifyCardFragment;
import com.dravitro.wallet.gui.framework.FragmentListener;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.EditCreditCardViewInterface;
import com.dravitro.wallet.gui.layouts.EditCreditCardLayoutComponent;
import com.dravitro.wallet.gui.logic.EditCreditCardLogicInterface;
import com.dravitro.wallet.interfaces.Callback;

public class EditCreditCardFragment extends FrameworkFragment<EditCreditCardLogicInterface, EditCreditCardViewInterface> implements EditCreditCardLogicInterface {

    public enum EditMode {
        DEFAULT,
        FULL
    }

    /**
     * The card is read from the fragment's data under this key in onCreateView. The same key is
     * used to hand the card to the verification screen.
     */
    public static final String CREDIT_CARD_KEY = "creditCard";

    public static final String EDIT_MODE_KEY = "creditCardEditMode";

    //<editor-fold desc="Properties">
    protected CreditCard creditCard;
    //</editor-fold>

    public static EditCreditCardFragment newInstance(CreditCard creditCard) {
        EditCreditCardFragment fragment = new EditCreditCardFragment();

        // onCreateView replaces this with the value stored under CREDIT_CARD_KEY in data, if one
        // is there.
        fragment.creditCard = creditCard;

        return fragment;
    }

    /**
     * Same as the one-argument factory, and also sets the fragment's listener.
     */
    public static EditCreditCardFragment newInstance(CreditCard creditCard, FragmentListener listener) {
        EditCreditCardFragment fragment = new EditCreditCardFragment();

        fragment.creditCard = creditCard;

        fragment.setListener(listener);

        return fragment;
    }

    //<editor-fold desc="Constructors">
    public EditCreditCardFragment() {
        setName("EditCreditCard");
    }
    //</editor-fold>

    //<editor-fold desc="Life cycle">
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The current field is passed as the default, so the factory's card stays when data has no
        // entry. This happens before the super call.
        creditCard = data.get(CREDIT_CARD_KEY, creditCard);

        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new EditCreditCardLayoutComponent());
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public void updateCreditCard() {
        DataBundle bundle = new DataBundle();
        // The authorization screen gets this listener from the bundle. A code leads to the update,
        // and a cancel does nothing, so alias changes made in memory are not saved.
        bundle.put("listener", new AuthorizationFragment.Listener() {
            @Override
            public void onAuthorizationCode(AuthorizationCode authorizationCode) {

                executeUpdate(authorizationCode);
            }

            @Override
            public void onCancel() {

            }
        });

        openAuthorization(bundle);
    }

    @Override
    public void verifyCreditCard() {
        DataBundle dataBundle = new DataBundle();
        // The card is passed as it is now in memory, including any alias change not yet saved.
        dataBundle.put(CREDIT_CARD_KEY, creditCard);

        openVerifyCreditCard(dataBundle);
    }

    @Override
    public void setAlias(String alias) {
        // Changes only the local card. The change reaches the server only through
        // updateCreditCard.
        creditCard.setAlias(alias);
    }

    @Override
    public void setDefaultCreditCard() {
        // Sends only the card's id.
        SetDefaultUserCreditCard requestUpdate = new SetDefaultUserCreditCard(creditCard.getId());
        requestUpdate.execute(getContext(), new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse result) {
                // The view and the local isDefault flag change only on success. A failure changes
                // neither.
                view.defaultSet();
                creditCard.setIsDefault(true);
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {

            }
        });
    }

    protected void openAuthorization(DataBundle dataBundle) {
        navigationController.push(AuthorizationFragment.class, dataBundle);
    }

    protected void openVerifyCreditCard(DataBundle dataBundle) {
        navigationController.push(VerifyCardFragment.class, dataBundle);
    }

    /**
     * Sends the whole in-memory card, with any alias set through setAlias, together with the code.
     * Both outcomes close the loading dialog, show a toast and go back. The result code is 1003
     * after a save and 1004 after a failure, which tells them apart.
     */
    protected void executeUpdate(AuthorizationCode authorizationCode) {
        showLoading(R.string.dlg_wait_text_card_details_update);

        Sparkling18.coreManager.instrumentCore.updateCreditCard(creditCard, authorizationCode, new Callback<ResponseUpdateCreditCard>() {
            @Override
            public void success(ResponseUpdateCreditCard result) {

                closeLoading();

                showToast(R.string.frg_edit_card_message_details_saved);

                navigationController.back(1003);
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeLoading();

                showToast(message);

                navigationController.back(1004);
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Inherited">
    @Override
    protected void messageReceived(int messageId, DataBundle data) {

    }

    /**
     * The fragment itself acts as the logic interface that the view calls into.
     */
    @Override
    protected EditCreditCardLogicInterface getLogicInterface() {
        return this;
    }
    //</editor-fold>
}
