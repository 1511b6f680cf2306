package com.dravitro.wallet.gui.interfaces;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;

import java.util.List;

/**
 * What the instrument list adapters read from the screen that holds them.
 */
public interface InstrumentListContainer {

    List<CreditCard> getCreditCards();

    boolean isCompactMode();

    boolean isHceActive();

    void performInstrumentAction(Instrument instrument, int actionCode);
}
