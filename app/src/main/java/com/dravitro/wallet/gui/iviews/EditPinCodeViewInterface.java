/*
 * setLayoutState moves the view between the EditPincodeState steps. An answer problem arrives as
 * an ErrorCode and a failed change as an ErrorCode plus a message. Success comes through
 * correctSecurityAnswer and pinCodeChanged.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.gui.enums.EditPincodeState;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the PIN change screen.
 */
public interface EditPinCodeViewInterface extends ViewInterface {
    void setAnswerError(ErrorCode errorCode);
    void pinCodeChangeError(ErrorCode errorCode, String errorMessage);
    void setSecurityQuestion(String question);
    void pinCodeChanged();
    void correctSecurityAnswer();
    void setVerificationCode(String otp);
    void setLayoutState(EditPincodeState state);
}
