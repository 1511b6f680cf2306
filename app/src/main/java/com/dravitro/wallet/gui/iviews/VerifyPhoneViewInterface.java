/*
 * The view receives the verification code and a notice that the OTP request succeeded. OTP errors
 * and PIN errors come through separate calls.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the phone verification screen.
 */
public interface VerifyPhoneViewInterface extends ViewInterface {
    void setOtpError(String message);
    void onPinCodeError(String message);
    void setVerificationCode(String verificationCode);
    void onOtpRequestSuccessful();
}
