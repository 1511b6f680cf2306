/*
 * Shows the user's credit cards as a vertical list with pull-to-refresh and an add-card button,
 * and passes each row action to the wallet logic interface. The logic must be set before
 * setupViews, because the adapter is built from its hideItemActions result with this component as
 * the row listener. setupViews in turn must run before setCreditCards fills that adapter.
 * Verifying a card first goes through a confirmation dialog, while the other row taps call the
 * logic directly.
 */
package com.dravitro.wallet.gui.layouts;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.adapters.VerticalCompactCreditCardsAdapter;
import com.dravitro.wallet.gui.dialogs.SpkDialog;
import com.dravitro.wallet.gui.fragments.base.AbsWalletFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.InsertCreditCardFragment;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.WalletViewInterface;
import com.dravitro.wallet.gui.logic.AbsWalletLogicInterface;

import java.util.List;

public class VerticalWalletLayoutComponent
		extends LayoutComponent
		implements SwipeRefreshLayout.OnRefreshListener, VerticalCompactCreditCardsAdapter.Listener, WalletViewInterface {

	/**
	 * Set by a cast in setLogicInterface, so the object passed there must implement
	 * AbsWalletLogicInterface.
	 */
	protected AbsWalletLogicInterface logic;

	protected Button bAddCard;
	protected SwipeRefreshLayout swipeRefreshLayout;
	protected RecyclerView recyclerView;
	protected View loadingInProgress;
	protected View loadingError;
	protected VerticalCompactCreditCardsAdapter recyclerAdapter;


	@Override
	public int getLayoutId() {
		return R.layout.fragment_vertical_instrument_list;
	}



	@Override
	public void setLogicInterface(LogicInterface li) {
		this.logic = (AbsWalletLogicInterface) li;
	}


	@Override
	public void bindViews() {
		bAddCard = (Button) bind(R.id.b_add_card);
		swipeRefreshLayout = (SwipeRefreshLayout) bind(R.id.swipe_refresh_layout);
		recyclerView = (RecyclerView) bind(R.id.instrument_list);
		loadingInProgress = bind(R.id.loading_in_progress);

		loadingError = bind(R.id.loading_error);
	}



	@Override
	public void setupViews(final DataBundle data) {

		// The loading, error and refresh views are null-checked, so a layout without them still
		// sets up; the list and the add button are used unchecked.
		if (loadingInProgress != null) {
			loadingInProgress.setVisibility(View.GONE);
		}

		if (loadingError != null) {
			loadingError.setVisibility(View.GONE);
		}

		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(this);
		}

		// Needs logic already set; row taps come back through the Listener methods below.
		recyclerAdapter = new VerticalCompactCreditCardsAdapter(logic.hideItemActions(), this);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(recyclerAdapter);
		bAddCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the add-card screen with the same bundle this screen was set up with.
				navigationController.push(InsertCreditCardFragment.class, data);
			}
		});

	}

	@Override
	public void onRefresh() {
		// The refresh spinner stops only when the logic calls refreshCompleted; if that callback
		// never comes, the spinner stays on.
		logic.refreshCreditCards(new AbsWalletFragment.RefreshListener() {
			@Override
			public void refreshCompleted() {
				if (swipeRefreshLayout != null) {
					swipeRefreshLayout.setRefreshing(false);
				}
			}
		});
	}










	@Override
	public void onTapCreditCardRow(CreditCard creditCard) {
		logic.selectCreditCard(creditCard);
	}

	@Override
	public void onTapCreditCardDefault(CreditCard creditCard) {
		logic.setDefaultCreditCard(creditCard);
	}


	@Override
	public void onTapCreditCardDelete(CreditCard creditCard) {
		logic.deleteCreditCard(creditCard);
	}

	@Override
	public void onTapCreditCardEdit(CreditCard creditCard) {
		logic.editCreditCard(creditCard);
	}

	@Override
	public void onTapCreditCardUpdate(CreditCard creditCard) {
		logic.updateCreditCard(creditCard);
	}

	@Override
	public void onTapCreditCardVerify(final CreditCard creditCard) {
		// Nothing reaches the logic unless the user confirms: proceed dismisses and then calls
		// verifyCreditCard, and cancel only closes the dialog.
		SpkDialog
				.create(context)
				.setTitle("Conferma")
				.setMessage(R.string.dlg_title_verify_card)
				.setPositiveButton(R.string.btn_proceed, new SpkDialog.OnClickListener() {
					@Override
					public void onClick(final AlertDialog dialog) {
						dialog.dismiss();
						logic.verifyCreditCard(creditCard);
					}
				})
				.setNegativeButton(R.string.btn_cancel, new SpkDialog.OnClickListener() {
					@Override
					public void onClick(final AlertDialog dialog) {
						dialog.dismiss();
					}
				})
				.show();
	}









	@Override
	public void setCreditCards(List<CreditCard> creditCards) {
		// Fails with a null adapter if called before setupViews, since the adapter is created
		// there.
		recyclerAdapter.setCreditCards(creditCards);
	}
}
