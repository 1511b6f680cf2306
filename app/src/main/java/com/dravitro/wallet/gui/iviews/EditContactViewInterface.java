/*
 * Covers one email and one phone number: each can be read, set, marked validated and given an
 * error. removeErrors clears the errors, and toggleListeners takes a boolean to add or remove its
 * listeners.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the contacts screen.
 */
public interface EditContactViewInterface extends ViewInterface {
    void setPhoneNumberAsValidated(boolean isValidated);
    void removeErrors();
    void setEmailAsValidated(boolean isValidated);
    void setEmailError(String errorMessage);
    void setPhoneError(String message);
    void clearPhone();
    void setEmailText(String email);
    void setPhoneNumber(PhoneNumber phoneNumber);
    void disableEmailValidationForVerifyButtonInvisible();
    void disablePhoneValidationForVerifyButtonInvisible();
    void toggleListeners(boolean addRemove);
    String getEmail();
    PhoneNumber getPhoneNumber();
}
