package com.dravitro.wallet.gui.fragments.impl.payment;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.VerticalWalletFragment;
import com.dravitro.wallet.gui.layouts.VerticalWalletLayoutComponent;

public class SelectCreditCardFragment extends VerticalWalletFragment {

    //region INITIALIZATION MANAGER
    public SelectCreditCardFragment() {
        setName("Seleziona una carta");
    }
    //endregion

    //region ABSTRACT METHODS
    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new VerticalWalletLayoutComponent());
    }

    @Override
    protected void messageReceived(int code, DataBundle data) {
    }
    //endregion

    //region WALLET
    @Override
    protected void refreshStarted() {}

    @Override
    protected void openSelectCreditCard(DataBundle data) {
        /* backs to the pay fragment with the selected credit card */
        navigationController.back(1005, data);
    }

    @Override
    protected void openAuthorization(DataBundle data) {
        /* open the authorization fragment */
        navigationController.push(AuthorizationFragment.class, data);
    }
    //endregion

    //region DATA
    @Override
    public void setData(DataBundle data) {
        data.put("hideItemActions", true);
        super.setData(data);
    }
    //endregion
}
