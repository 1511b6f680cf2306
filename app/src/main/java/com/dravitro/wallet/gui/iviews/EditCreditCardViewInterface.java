package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the card edit screen.
 */
public interface EditCreditCardViewInterface extends ViewInterface {
    void defaultSet();
    void save();
}
