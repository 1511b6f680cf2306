package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.framework.ViewInterface;

import java.util.List;

/**
 * View contract of the card list screens.
 */
public interface WalletViewInterface extends ViewInterface {
    void onRefresh();
    void setCreditCards(List<CreditCard> creditCards);
}
