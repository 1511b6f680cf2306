/*
 * Shows the user's credit cards as a card stack with pull-to-refresh, filled by the wallet logic
 * through setCreditCards. setLogicInterface and bindViews must come before setupViews. setupViews
 * hides the optional loading and error views and creates the adapter that setCreditCards later
 * fills. Refresh requests go to the logic, and the spinner stops when the logic reports
 * completion.
 */
package com.dravitro.wallet.gui.layouts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.adapters.CreditCardAdapter;
import com.dravitro.wallet.gui.fragments.base.AbsWalletFragment;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.WalletViewInterface;
import com.dravitro.wallet.gui.logic.AbsWalletLogicInterface;
import com.dravitro.wallet.gui.views.cardstack.CardStack;

import java.util.List;

public class WalletLayoutComponent
        extends LayoutComponent
        implements SwipeRefreshLayout.OnRefreshListener, WalletViewInterface {

    /**
     * Set by a cast in setLogicInterface; in this class, only onRefresh uses it.
     */
    protected AbsWalletLogicInterface logic;

    protected CardStack csCreditCards;
    protected CreditCardAdapter creditCardAdapter;
    protected SwipeRefreshLayout srlRefresher;
    protected ProgressBar pbLoading;
    protected TextView tvError;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_credit_card_list;
    }



    @Override
    public void setLogicInterface(LogicInterface li) {
        this.logic = (AbsWalletLogicInterface) li;
    }


    @Override
    public void bindViews() {
        csCreditCards = (CardStack) bind(R.id.cs_credit_cards);
        srlRefresher = (SwipeRefreshLayout) bind(R.id.srl_refresher);
        pbLoading = (ProgressBar) bind(R.id.pb_loading);
        tvError = (TextView) bind(R.id.tv_error);
    }



    @Override
    public void setupViews(final DataBundle data) {

        // The null checks let the layout leave out the progress bar, error text or refresher; the
        // card stack itself must exist.
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }

        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }

        if (srlRefresher != null) {
            srlRefresher.setOnRefreshListener(this);
        }

        creditCardAdapter = new CreditCardAdapter(context);
        csCreditCards.setAdapter(creditCardAdapter);
        csCreditCards.setForceLinear(true);


    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the logic calls refreshCompleted.
        logic.refreshCreditCards(new AbsWalletFragment.RefreshListener() {
            @Override
            public void refreshCompleted() {
                if (srlRefresher != null) {
                    srlRefresher.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void setCreditCards(List<CreditCard> creditCards) {
        // Requires setupViews to have run, since creditCardAdapter is null until then.
        creditCardAdapter.setCreditCards(creditCards);
    }
}
