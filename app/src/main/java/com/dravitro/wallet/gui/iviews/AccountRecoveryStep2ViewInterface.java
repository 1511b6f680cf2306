/*
 * Reads and error reports for the recovery form. The OTP, security question, password and
 * confirmation each have an error setter, and the view reports completion or failure with an
 * ErrorCode and a message.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the second account recovery step.
 */
public interface AccountRecoveryStep2ViewInterface extends ViewInterface {
    void accountRecoveryCompleted();
    void accountRecoveryFailure(ErrorCode code, String message);
    String getOtp();
    void setOtpError(String message);
    CharSequence getSecurityQuestion();
    void setSecurityQuestionError(String message);
    String getAnswerText();
    String getPassword();
    void setPasswordError(String message);
    String getConfirmPassword();
    void setConfirmPasswordError(String message);
    boolean isConfirmPasswordVisible();
    void hidePanKeyboard();
}
