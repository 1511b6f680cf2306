package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.fragments.base.AbstractWalletFragment;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.interfaces.InstrumentListContainer;

/**
 * Logic contract of the (deprecated) instrument wallet screens; the instrument adapters read the
 * list through it.
 */
public interface AbstractWalletLogicInterface extends LogicInterface, InstrumentListContainer {
    boolean hideItemActions();
    void refresh(AbstractWalletFragment.OnRefreshCompleteListener listener);
}
