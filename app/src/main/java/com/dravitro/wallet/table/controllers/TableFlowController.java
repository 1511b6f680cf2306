/*
 * Sits between three sub-controllers (join, selections, checkout) and three outside listeners,
 * acting itself as the listener of each sub-controller. Every event first reaches a handler here.
 * Events that carry a Table update the public table field, ignoring null, and then go on to the
 * matching outside listener, so that listener can already read the current table from this object.
 * Loading, error and prompt events pass straight through without touching any state.
 */
package com.dravitro.wallet.table.controllers;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.BillingAddressJson;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.table.apis.models.Table;
import com.dravitro.wallet.table.apis.models.TableItem;
import com.dravitro.wallet.transactions.interfaces.Cv2Listener;
import com.dravitro.wallet.transactions.interfaces.WebPageListener;

import java.util.List;

public class TableFlowController implements TableJoinController.Listener, TableSelectionsController.Listener, TableCheckoutController.Listener {
	protected boolean canSelectOnUndividedTable = false;

	/**
	 * These field initializers run before the constructor body, so the forward listeners below are
	 * still null while the sub-controllers are built; a sub-controller must not fire a callback
	 * from its own constructor.
	 */
	public TableJoinController joinController = new TableJoinController(this, this);
	public TableSelectionsController selectionsController = new TableSelectionsController(this, this);
	public TableCheckoutController checkoutController = new TableCheckoutController(this, this);

	/**
	 * Supplied by the constructor and called directly by most handlers, so each must be non-null
	 * by the time its sub-controller reports an event; onChangeCreditCard is the one handler that
	 * checks for null first.
	 */
	private TableJoinController.Listener forwardJoinListener;
	private TableSelectionsController.Listener forwardSelectionsListener;
	private TableCheckoutController.Listener forwardCheckoutListener;

	public TableFlowController(TableJoinController.Listener joinListener, TableSelectionsController.Listener selectionsListener, TableCheckoutController.Listener checkoutListener) {
		this.forwardJoinListener = joinListener;
		this.forwardSelectionsListener = selectionsListener;
		this.forwardCheckoutListener = checkoutListener;
	}

	/**
	 * Holds the last non-null table seen in any callback; a null from a callback leaves the
	 * earlier value in place.
	 */
	public Table table;

	public String cachedExternalSelectionId;

	@Override
	public void onNewTable(TableJoinController controller, Table table) {
		this.setTable(table);
	}

	@Override
	public void onGetAndJoinTableCompleted(TableJoinController controller, Table table) {
		this.setTable(table);
		// Forwards the stored field rather than the argument: when the join reports "already
		// joined" with a null table, the listener still receives the table saved earlier by
		// onNewTable.
		forwardJoinListener.onGetAndJoinTableCompleted(controller, this.table);
	}

	@Override
	public void onGetTableCompleted(TableJoinController controller, Table table) {
		this.setTable(table);
		// Here the field equals the argument whenever the argument is non-null, and otherwise
		// holds the previous table.
		forwardJoinListener.onGetTableCompleted(controller, this.table);
	}

	@Override
	public void onJoinTableCompleted(TableJoinController controller, Table table) {
		this.setTable(table);
		forwardJoinListener.onJoinTableCompleted(controller, this.table);
	}

	@Override
	public void onLoading(TableJoinController controller, boolean loading, String loaderMessage) {
		forwardJoinListener.onLoading(controller, loading, loaderMessage);
	}

	@Override
	public void onGetAndJoinTableError(TableJoinController controller, ErrorCode errorCode, String message) {
		forwardJoinListener.onGetAndJoinTableError(controller, errorCode, message);
	}

	@Override
	public void onGetTableError(TableJoinController controller, ErrorCode errorCode, String message) {
		forwardJoinListener.onGetAndJoinTableError(controller, errorCode, message);
	}

	@Override
	public void onJoinTableError(TableJoinController controller, ErrorCode errorCode, String message) {
		forwardJoinListener.onGetAndJoinTableError(controller, errorCode, message);
	}

	@Override
	public void onTableRefreshed(TableSelectionsController controller, Table table) {
		this.setTable(table);
		// Unlike the join handlers, this forwards the argument itself, so a null table reaches the
		// outside listener as null even though the field keeps its old value.
		forwardSelectionsListener.onTableRefreshed(controller, table);

	}

	@Override
	public void onTableItemRefreshed(TableSelectionsController controller, TableItem tableItem) {
		forwardSelectionsListener.onTableItemRefreshed(controller, tableItem);
	}

	@Override
	public void onTableExit(TableSelectionsController controller, Table table) {
		this.setTable(table);
		forwardSelectionsListener.onTableExit(controller, table);
	}

	@Override
	public void onTableError(TableSelectionsController controller, ErrorCode errorCode, String message) {
		forwardSelectionsListener.onTableError(controller, errorCode, message);
	}

	@Override
	public void onTableClosedError(TableSelectionsController controller, ErrorCode errorCode, String message) {
		forwardSelectionsListener.onTableClosedError(controller, errorCode, message);
	}

	@Override
	public void onLoading(TableSelectionsController controller, boolean loading, String loaderMessage) {
		forwardSelectionsListener.onLoading(controller, loading, loaderMessage);
	}

	@Override
	public void openCheckout(TableSelectionsController controller, Table table) {
		this.setTable(table);
		// Stores the table before forwarding, so whatever opens checkout can read the same table
		// from this controller.
		forwardSelectionsListener.openCheckout(controller, table);
	}

	@Override
	public void onUsersJoinedTable(TableSelectionsController controller, List<User> users, List<User> otherUsers, Table table) {
		this.setTable(table);
		// The joined users and the other users are forwarded untouched; only the table is kept
		// here.
		forwardSelectionsListener.onUsersJoinedTable(controller, users, otherUsers, table);
	}

	@Override
	public void onUsersLeftTable(TableSelectionsController controller, List<User> users, List<User> otherUsers, Table table) {
		this.setTable(table);
		forwardSelectionsListener.onUsersLeftTable(controller, users, otherUsers, table);
	}

	@Override
	public void onChangeCreditCard(com.dravitro.wallet.table.controllers.TableCheckoutController controller, CreditCard creditCard) {
		// Skips forwarding when no checkout listener was given, so this event alone tolerates a
		// null checkout listener.
		if (this.forwardCheckoutListener != null) forwardCheckoutListener.onChangeCreditCard(controller, creditCard);
	}

	@Override
	public void onChangeBillingAddress(TableCheckoutController controller, BillingAddressJson billingAddressJson) {
		forwardCheckoutListener.onChangeBillingAddress(controller, billingAddressJson);
	}

	@Override
	public void onLoading(TableCheckoutController controller, boolean loading, String loaderMessage) {
		forwardCheckoutListener.onLoading(controller, loading, loaderMessage);
	}

	@Override
	public void onError(TableCheckoutController controller, ErrorCode errorCode, String message) {
		forwardCheckoutListener.onError(controller, errorCode, message);
	}

	@Override
	public void onPaymentError(TableCheckoutController controller, ErrorCode errorCode, String message) {
		forwardCheckoutListener.onPaymentError(controller, errorCode, message);
	}

	@Override
	public void onCancelSelectionsAndCloseCheckout(TableCheckoutController controller, Table table) {
		this.setTable(table);
		// Each checkout-closing event records the table it carries before forwarding, keeping the
		// field in step with the state after the selections are cancelled, paid, timed out or
		// failed.
		forwardCheckoutListener.onCancelSelectionsAndCloseCheckout(controller, table);
	}

	@Override
	public void onCloseCheckoutForPaidTransaction(TableCheckoutController controller, Table table, Transaction transaction) {
		this.setTable(table);
		forwardCheckoutListener.onCloseCheckoutForPaidTransaction(controller, table, transaction);
	}

	@Override
	public void onCloseCheckoutForTimeout(TableCheckoutController controller, Table table, Transaction transaction) {
		this.setTable(table);
		forwardCheckoutListener.onCloseCheckoutForTimeout(controller, table, transaction);
	}

	@Override
	public void onCloseCheckoutForError(TableCheckoutController controller, Table table, ErrorCode errorCode, String message) {
		this.setTable(table);
		forwardCheckoutListener.onCloseCheckoutForError(controller, table, errorCode, message);
	}

	@Override
	public void onAskPin(TableCheckoutController controller, AuthorizationListener authorizationListener) {
		// Authorization prompts are passed on with their reply listener, so the outside listener
		// answers the checkout controller directly, not through this class.
		forwardCheckoutListener.onAskPin(controller, authorizationListener);
	}

	@Override
	public void onAskCv2(TableCheckoutController controller, Cv2Listener cv2Listener) {
		forwardCheckoutListener.onAskCv2(controller, cv2Listener);
	}

	@Override
	public void onAk3ds(TableCheckoutController controller, String orderId, String url, WebPageListener webPageListener) {
		forwardCheckoutListener.onAk3ds(controller, orderId, url, webPageListener);
	}

	/**
	 * Ignoring null keeps the field from being cleared by callbacks that report no table, such as
	 * an already-joined response.
	 */
	private void setTable(Table table) {
		if (table != null) {
			this.table = table;
		}
	}
}
