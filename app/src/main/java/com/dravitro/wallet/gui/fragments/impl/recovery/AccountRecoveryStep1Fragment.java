/*
 * Runs the first step of account recovery. It sends the user's email, phone number and chosen
 * verification mode to the server, then passes the returned user id and security questions on to
 * the second step. The email comes from the fragment's data bundle at creation, and proceed starts
 * the asynchronous call under a loading indicator. The success and failure handlers close that
 * indicator, then either push AccountRecoveryStep2Fragment or show a toast.
 */
package com.dravitro.wallet.gui.fragments.impl.recovery;

import android.os.Bundle;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.requests.AccountRecovery;
import com.dravitro.wallet.api.messages.responses.ResponseAccountRecovery;
import com.dravitro.wallet.api.v02.AccountRecoveryApiCall;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.fragments.navigation.AccountRecoveryNavigationFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.gui.layouts.AccountRecoveryStep1LayoutComponent;
import com.dravitro.wallet.gui.logic.AccountRecoveryStep1LogicInterface;
import com.dravitro.wallet.interfaces.Callback;

import java.util.List;

public class AccountRecoveryStep1Fragment extends FrameworkFragment<
        AccountRecoveryStep1LogicInterface, ViewInterface> implements AccountRecoveryStep1LogicInterface {

    // instance objects members.

    protected String email;
    /**
     * Set from the server response on success and null until then.
     */
    protected Long userId;
    protected List<Question> userQuestions;

    public AccountRecoveryStep1Fragment() {
        setName("AccountRecoveryStep1Fragment");
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new AccountRecoveryStep1LayoutComponent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to an empty string when the navigation bundle carries no email.
        email = data.getString(AccountRecoveryNavigationFragment.Companion.getEMAIL_KEY(), "");
    }

    @Override
    public void proceed(String email, PhoneNumber phoneNumber, AccountRecovery.VerificationMode verificationMode) {
        showLoading(R.string.loading_wait);

        // The request carries the fixed literal "IT" alongside the caller's email, phone number
        // and mode.
        AccountRecovery accountRecovery = new AccountRecovery(email, "IT", phoneNumber, verificationMode);

        AccountRecoveryApiCall accountRecoveryApiCall = new AccountRecoveryApiCall(accountRecovery);
        // The call runs asynchronously, and each callback branch forwards to a handler below.
        // Those two handlers are the only places that close the loading indicator opened above.
        Sparkling18.coreManager.apiExecutor.execute(accountRecoveryApiCall, new Callback<ResponseAccountRecovery>() {
            @Override
            public void success(ResponseAccountRecovery response) {
                accountRecoveryStartSuccess(response);
            }

            @Override
            public void failure(ErrorCode error, String message) {
                accountRecoveryStartFailure(error, message);
            }
        });
    }

    protected void accountRecoveryStartSuccess(ResponseAccountRecovery response) {
        closeLoading();

        userId = response.getIdUser();
        ListJson<Question> questionListJson = response.getQuestions();
        // An absent or empty question list both become null, and step 2 treats null as having no
        // question. For example, a response with zero questions yields a null userQuestions here
        // and a false withQuestion there, so no security answer is asked for.
        userQuestions = null;
        if (questionListJson != null && questionListJson.getItem().size() > 0) {
            userQuestions = response.getQuestions().getItem();
        }

        DataBundle data = new DataBundle();
        data.put(AccountRecoveryStep2Fragment.USER_ID_KEY, userId);
        data.put(AccountRecoveryStep2Fragment.USER_QUESTIONS_KEY, userQuestions);

        openAccountRecoveryStep2(data);
    }

    protected void accountRecoveryStartFailure(ErrorCode error, String message) {
        closeLoading();

        // A missing user gets a fixed localized message instead of the server text. Any other
        // error shows the server message only when it is non-empty; otherwise nothing is shown.
        if (error == ErrorCode.USER_NOT_PRESENT) {
            String accountErrorMessage = getStringExt(R.string.string_forgot_password_user_error);
            showToast(accountErrorMessage);
        } else if (!message.isEmpty()) {
            showToast(message);
        }
    }

    /**
     * Pushes step 2 with a bundle holding the user id and the possibly null question list.
     */
    protected void openAccountRecoveryStep2(DataBundle data) {
        navigationController.push(AccountRecoveryStep2Fragment.class, data);
    }

    // getters / setters.

    public Long getUserId() {
        return userId;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public List<Question> getUserQuestions() {
        return userQuestions;
    }

    @Override
    protected AccountRecoveryStep1LogicInterface getLogicInterface() {
        return this;
    }

    @Override
    protected void messageReceived(int type, DataBundle data) {

    }

}
