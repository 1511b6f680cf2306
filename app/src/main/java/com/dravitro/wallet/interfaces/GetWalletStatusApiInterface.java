package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.enums.WalletStatusAPI;

/**
 * Receives the state of the user's wallet as the server reports it.
 */
public interface GetWalletStatusApiInterface {

    void onGetWalletStatusApiFinished(WalletStatusAPI walletStatus);
}
