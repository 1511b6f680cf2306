/*
 * Wallet screen that plugs VerticalWalletLayoutComponent into the refresh and delete flow
 * inherited from AbsWalletFragment. Each hook calls the base implementation first. A loading
 * dialog opened in refreshStarted or deleteStarted is matched by closeLoading on every completion,
 * failure and cancellation path. A completed refresh also passes the card list to the view.
 */
package com.dravitro.wallet.gui.fragments.impl.wallet;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.fragments.base.AbsWalletFragment;
import com.dravitro.wallet.gui.iviews.WalletViewInterface;
import com.dravitro.wallet.gui.layouts.VerticalWalletLayoutComponent;

import java.util.List;

/**
 * Vertical wallet fragment class.
 */
public class VerticalWalletFragment extends AbsWalletFragment<WalletViewInterface> {

    /* Constructors ******************************************************************************/

    public VerticalWalletFragment() {
        setName("WalletFragment");
    }



    /* Static ************************************************************************************/

    public static VerticalWalletFragment newInstance() {
        return new VerticalWalletFragment();
    }



    /* Lifecycle *********************************************************************************/

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new VerticalWalletLayoutComponent());
    }



    /* Refresh methods ***************************************************************************/

    @Override
    protected void refreshStarted() {
        super.refreshStarted();

        showLoading("Caricamento carte di credito...");
    }

    @Override
    protected void refreshCompleted(List<CreditCard> creditCards) {
        super.refreshCompleted(creditCards);

        // The dialog is closed before the list is shown; the refresh failure path only closes it.
        closeLoading();
        view.setCreditCards(creditCards);
    }

    @Override
    protected void refreshFailure(ErrorCode errorCode, String errorMessage) {
        super.refreshFailure(errorCode, errorMessage);

        closeLoading();
    }



    /* Delete methods ***************************************************************************/

    @Override
    public void deleteStarted() {
        super.deleteStarted();

        showLoading("Rimozione carta di credito...");
    }

    @Override
    protected void deleteCompleted(CreditCard creditCard) {
        super.deleteCompleted(creditCard);

        closeLoading();
    }

    @Override
    public void deleteFailure(ErrorCode errorCode, String errorMessage) {
        super.deleteFailure(errorCode, errorMessage);

        closeLoading();
    }

    @Override
    public void deleteCancelled() {
        // Cancellation must close the dialog as well, otherwise the one shown in deleteStarted
        // would stay open.
        super.deleteCancelled();

        closeLoading();
    }
}
