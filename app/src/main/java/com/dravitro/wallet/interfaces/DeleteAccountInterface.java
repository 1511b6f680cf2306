/*
 * Callbacks for account deletion: a success call, or a failure carrying an ErrorCode and message.
 */
package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;

public interface DeleteAccountInterface {

    void onDeleteAccountSuccess();

    void onDeleteAccountFailure(ErrorCode errorCode, String errorMessage);

}
