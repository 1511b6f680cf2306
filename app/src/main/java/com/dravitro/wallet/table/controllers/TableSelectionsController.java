/*
 * Runs one user's actions on a shared table: selecting and deselecting items, dividing and
 * undividing the bill, confirming selections for payment, leaving the table, and reloading the
 * table from the server. Each action sends a request through the core API executor, and the
 * asynchronous callback feeds the returned table back into the controller. Most results pass
 * through refreshTable, which recomputes each item's updating flag and the joined or left users
 * before notifying the Listener. The controller shares the current table and the cached external
 * selection id with the TableFlowController. Loading and error reporting go through startLoading,
 * stopLoading and processError.
 */
package com.dravitro.wallet.table.controllers;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.TransactionJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionList;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.table.apis.calls.GetTableApiCall;
import com.dravitro.wallet.table.apis.calls.LeaveTableApiCall;
import com.dravitro.wallet.table.apis.calls.UpdateTableApiCall;
import com.dravitro.wallet.table.apis.models.Table;
import com.dravitro.wallet.table.apis.models.TableItem;
import com.dravitro.wallet.table.apis.requests.GetTable;
import com.dravitro.wallet.table.apis.requests.LeaveTable;
import com.dravitro.wallet.table.apis.requests.UpdateTable;
import com.dravitro.wallet.table.apis.responses.ResponseGetTable;
import com.dravitro.wallet.table.apis.responses.ResponseLeaveTable;
import com.dravitro.wallet.table.enums.TableSelectionAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TableSelectionsController {
	/**
	 * Receives every result of this controller; the controller passes itself as sender so one
	 * listener can serve several controllers.
	 */
	public interface Listener {
		void onLoading(TableSelectionsController sender, boolean loading, String message);
		void onTableError(TableSelectionsController sender, ErrorCode code, String message);
		void onTableClosedError(TableSelectionsController sender, ErrorCode code, String message);
		void onTableRefreshed(TableSelectionsController sender, Table table);
		void onTableItemRefreshed(TableSelectionsController sender, TableItem tableItem);
		void onTableExit(TableSelectionsController sender, Table table);
		void onUsersJoinedTable(TableSelectionsController sender, List<User> currentUsers, List<User> joinedUsers, Table table);
		void onUsersLeftTable(TableSelectionsController sender, List<User> currentUsers, List<User> leftUsers, Table table);
		void openCheckout(TableSelectionsController sender, Table table);
	}

	/**
	 * The callbacks read this field when they run, so a listener set through setListener also
	 * receives responses to requests made before the swap.
	 */
	private Listener listener;
	private TableFlowController mainController;
	/**
	 * Holds the ids of items whose select or deselect request is in flight. An entry is put before
	 * the request and removed in both success and failure, and
	 * precalculateTableAdvancedInformations turns it into each item's updating flag.
	 */
	private LongSparseArray<Boolean> currentTableItemSelections;
	/**
	 * Holds the user list from the last refresh, used as the baseline for the joined and left
	 * diff. It starts empty, so the first refresh with users reports all of them as joined.
	 */
	private List<User> users;
	/**
	 * Set only by checkPendingTransactions; null when no recent transaction is awaiting
	 * authorization or the lookup failed.
	 */
	private Transaction pendingTransaction;

	public TableSelectionsController(TableFlowController mainController, Listener listener) {
		this.mainController = mainController;
		this.listener = listener;
		this.users = new ArrayList<>();
		this.currentTableItemSelections = new LongSparseArray<>();
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Returns the chosen action at once, while the server request completes later. It returns
	 * NONE, and sends nothing, when the table is undivided and canSelectOnUndividedTable is false,
	 * when the item is already updating, or when the item's status fits neither branch.
	 */
	public TableSelectionAction selectItem(final TableItem item) {
		final UserJson user = Sparkling18Core.coreManager.userCore.getUser();
		UpdateTable updateTableRequest = null;
		TableSelectionAction tableSelectionAction = TableSelectionAction.NONE;
		TableItem.ItemStatus itemStatus = item.getItemStatus();

		if(mainController.table.isDivided() || mainController.canSelectOnUndividedTable) {
			if (itemStatus == TableItem.ItemStatus.SELECTED) {
				// Only the current user's own selection can be undone, so an item selected by
				// someone else gives NONE.
				if (!item.getUpdating() && item.isSelectedByUserId(user.getId())) {
					tableSelectionAction = TableSelectionAction.DESELECT;
					updateTableRequest = UpdateTable.createUnselectItem(mainController.table.getId(), item.getId());
					currentTableItemSelections.put(item.getId(), true);
				}
			} else if (itemStatus == TableItem.ItemStatus.NOT_SELECTED) {
				// Items priced at zero or less cannot be selected: for a price of 0.00, compareTo
				// returns 0, so the result is NONE.
				if (!item.getUpdating() && item.getPrice().getAmount().compareTo(BigDecimal.ZERO) > 0) {
					tableSelectionAction = TableSelectionAction.SELECT;
					updateTableRequest = UpdateTable.createSelectItem(mainController.table.getId(), item.getId());
					currentTableItemSelections.put(item.getId(), true);
				}
			}
		}

		if(updateTableRequest != null) {
			// Redraws the item before the request, so the updating flag just recorded in
			// currentTableItemSelections shows while the request runs.
			refreshTableItem(item);

			UpdateTableApiCall updateTableApiCall = new UpdateTableApiCall(updateTableRequest);
			Sparkling18Core.coreManager.apiExecutor.execute(updateTableApiCall, new Callback<ResponseGetTable>() {
				@Override
				public void success(ResponseGetTable data) {
					// The entry is removed before refreshTable, so the recomputed flags show the
					// item as no longer updating.
					currentTableItemSelections.remove(item.getId());
					refreshTable(data.getTable());
				}
				@Override
				public void failure(ErrorCode code, String message) {
					processError(code, message);
					// After reporting the error, the flag is cleared and the item redrawn;
					// reloadTable then fetches the server's state, because the local table may no
					// longer match it.
					currentTableItemSelections.remove(item.getId());
					refreshTableItem(item);

					reloadTable(); // to refresh!
				}
			});
		}

		return tableSelectionAction;
	}

	/**
	 * Sends the number of people to divide the table between. On success the returned table goes
	 * straight to the listener, without refreshTable, so updating flags and the user diff are not
	 * recomputed here.
	 */
	public void divideTable(int people) {
		startLoading("Divisione tavolo...");

		UpdateTable updateTableRequest = null;
		updateTableRequest = UpdateTable.createDivideItems(mainController.table.getId(), people);

		UpdateTableApiCall updateTableApiCall = new UpdateTableApiCall(updateTableRequest);
		Sparkling18Core.coreManager.apiExecutor.execute(updateTableApiCall, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable responseGetTable) {
				stopLoading();
				listener.onTableRefreshed(TableSelectionsController.this, responseGetTable.getTable());
			}

			@Override
			public void failure(ErrorCode code, String message) {
				stopLoading();
				processError(code, message);
			}
		});
	}


	/**
	 * Same flow as divideTable, but a failure also triggers a reload of the table.
	 */
	public void undivideTable() {
		startLoading("Annullamento divisione");

		UpdateTable updateTableRequest = null;
		updateTableRequest = UpdateTable.createCancelDivideItems(mainController.table.getId());

		UpdateTableApiCall updateTableApiCall = new UpdateTableApiCall(updateTableRequest);
		Sparkling18Core.coreManager.apiExecutor.execute(updateTableApiCall, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable responseGetTable) {
				stopLoading();
				listener.onTableRefreshed(TableSelectionsController.this, responseGetTable.getTable());
			}

			@Override
			public void failure(ErrorCode code, String message) {
				stopLoading();
				processError(code, message);
				reloadTable(); // to refresh
			}
		});
	}

	public void confirmSelections() {
		payItems(false);
	}

	public void selectAllAndConfirmSelections() {
		payItems(true);
	}

	/**
	 * On success the local user baseline and the cached external selection id are cleared before
	 * the listener is told of the exit, always with a null table.
	 */
	public void exitTable() {
		startLoading("Uscita dal tavolo...");

		LeaveTable leaveTable = new LeaveTable(mainController.table.getId(), "IT");
		LeaveTableApiCall leaveTableApiCall = new LeaveTableApiCall(leaveTable);
		Sparkling18Core.coreManager.apiExecutor.execute(leaveTableApiCall, new Callback<ResponseLeaveTable>() {
			@Override
			public void success(ResponseLeaveTable data) {
				stopLoading();
				users.clear();
				mainController.cachedExternalSelectionId = "";
				listener.onTableExit(TableSelectionsController.this, null);
			}
			@Override
			public void failure(ErrorCode code, String message) {
				stopLoading();

				// These two errors mean the user is no longer at the table, so they are handled as
				// a successful exit rather than shown as errors.
				if(code == ErrorCode.SCQKTABLE_USER_NOT_FOUND || code == ErrorCode.SCQKTABLE_TABLE_CLOSED) {
					mainController.cachedExternalSelectionId = "";
					listener.onTableExit(TableSelectionsController.this, null);
				} else {
					processError(code, message);
					reloadTable(); // to refresh!
				}
			}
		});
	}

	public void reloadTable() {
		reloadTable(null);
	}
	/**
	 * Passing null as callback is allowed; each path checks for it.
	 */
	public void reloadTable(final Callback<Object> callback) {
		reloadTable(callback, true);
	}
	/**
	 * When mainController.table is null nothing is sent and the callback is never called. With
	 * refreshTable false the response is handed only to the callback, as payItems does to handle
	 * the table itself.
	 */
	public void reloadTable(final Callback<Object> callback, final boolean refreshTable) {
		if(mainController.table != null) {
			GetTable getTableData = new GetTable(mainController.table.getId(), "IT");
			GetTableApiCall getTableApiCall = new GetTableApiCall(getTableData);
			Sparkling18Core.coreManager.apiExecutor.execute(getTableApiCall, new Callback<ResponseGetTable>() {
				@Override
				public void success(ResponseGetTable data) {
					if(refreshTable) {
						refreshTable(data.getTable());
					}
					if(callback != null) {
						callback.success(data);
					}
				}
				@Override
				public void failure(ErrorCode code, String message) {
					// Errors are reported to the listener even when a callback is also given, so
					// the caller should not report them a second time.
					processError(code, message);
					if(callback != null) {
						callback.failure(code, message);
					}
				}
			});
		}
	}

	/**
	 * Keeps the last transaction in list order that is TO_BE_AUTHORIZED or AUTHORIZED_PROCESSING
	 * and was created within the past hour. For example, one created 45 minutes ago qualifies and
	 * one created 90 minutes ago does not. Both paths then refresh the current table and call the
	 * callback, which must not be null.
	 */
	public void checkPendingTransactions(final Callback<Object> callback) {
		Sparkling18Core.coreManager.transactionCore.refreshTransactions(true, new Callback<ResponseTransactionList>() {
			@Override
			public void success(ResponseTransactionList data) {
				pendingTransaction = null;

				for(TransactionJson transactionJson : data.getList().getItem()) {
					if(transactionJson.getStatusEnum() == TransactionStatus.TO_BE_AUTHORIZED
							|| transactionJson.getStatusEnum() == TransactionStatus.AUTHORIZED_PROCESSING) {
						Calendar cal = Calendar.getInstance();
						cal.setTime(new Date());
						// The one-hour cutoff is recomputed for each matching transaction,
						// measured from the current time.
						cal.add(Calendar.HOUR, -1);
						long validMillis = cal.getTimeInMillis();

						if(transactionJson.getCreationTimestamp() > validMillis ) {
							pendingTransaction = new Transaction(transactionJson);
						}
					}
				}

				refreshTable(mainController.table);
				callback.success(null);
			}
			@Override
			public void failure(ErrorCode code, String message) {
				pendingTransaction = null;

				refreshTable(mainController.table);
				callback.failure(code, message);
			}
		});
	}

	public boolean shouldGoToSummary(Table table) {
		return shouldGoToSummary(table, true);
	}

	public boolean shouldGoToSummary(Table table, boolean reloadOnError) {
		// only the first item with an unpaid external selection is checked for this user
		boolean shouldGoToSummary = false;
		String userId = Sparkling18Core.coreManager.userCore.getUser().getId();

		if(table.getTableItems() != null) {
			for(TableItem item : table.getTableItems()) {
				if(item.getExternalSelectionId() != null && item.getExternalStatusEnum() == TableItem.ExternalStatus.NOT_PAID) {
					if (item.getStatus() != null
							&& item.getStatusEnum() == TableItem.Status.ACTIVE
							&& item.isSelectedByUserId(userId)) {
						shouldGoToSummary = true;
					}
					break;
				}
			}
		}

		// Returns true even when goToSummary then finds no external selection key and reports an
		// error instead of opening checkout.
		if(shouldGoToSummary) {
			goToSummary(userId, table, reloadOnError);
		}
		return shouldGoToSummary;
	}

	public Transaction getPendingTransaction() {
		return pendingTransaction;
	}

	/**
	 * Clears the cached external selection id before the request; it is set again only when a
	 * response carries a key for this user. If the confirm response has no key, the table is
	 * reloaded without refreshing and goToSummary is tried on the reloaded table.
	 */
	private void payItems(boolean selectAll) {
		mainController.cachedExternalSelectionId = "";
		startLoading("Preparazione tavolo...");

		UpdateTable updateTableRequest;
		if (selectAll) {
			updateTableRequest = UpdateTable.createSelectAllAndConfirmSelection(mainController.table.getId());
		} else {
			updateTableRequest = UpdateTable.createConfirmSelection(mainController.table.getId());
		}

		UpdateTableApiCall updateTableApiCall = new UpdateTableApiCall(updateTableRequest);
		Sparkling18Core.coreManager.apiExecutor.execute(updateTableApiCall, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable data) {
				stopLoading();
				final UserJson currentUser = Sparkling18Core.coreManager.userCore.getUser();
				String externalSelectionKey = data.getTable().getExternalSelectionIdForUserId(currentUser.getId());

				if (!TextUtils.isEmpty(externalSelectionKey)) {
					mainController.cachedExternalSelectionId = externalSelectionKey;
					listener.openCheckout(TableSelectionsController.this, data.getTable());
				} else {
					startLoading("Caricamento...");
					reloadTable(new Callback<Object>() {
						@Override
						public void success(Object data) {
							// The cast holds because reloadTable passes the ResponseGetTable it
							// received to the callback.
							ResponseGetTable response = (ResponseGetTable)data;
							stopLoading();
							// reloadOnError is false here, so a missing key shows an error once
							// rather than starting another reload.
							goToSummary(currentUser.getId(), response.getTable(), false);
						}
						@Override
						public void failure(ErrorCode code, String message) {
							stopLoading();
							processError(code, "Errore generico durante il reperimento delle informazioni del tavolo. Si prega di riprovare più tardi.");
						}
					}, false);
				}
			}

			@Override
			public void failure(ErrorCode code, String message) {
				stopLoading();

				// items already selected or confirmed: open the summary if this user has a pending selection
				if(code == ErrorCode.SCQKTABLE_ITEM_ALREADY_SELECTED || code == ErrorCode.SCQKTABLE_ITEM_ALREADY_CONFIRMED) {
					// With reloadOnError false, the error is shown and the table reloaded only
					// when no summary could be opened for this user.
					if(!shouldGoToSummary(mainController.table, false)) {
						processError(code, message);
						reloadTable(null, true);
					}
				} else {
					processError(code, message);

					reloadTable(); // to refresh!
				}
			}
		});
	}

	/**
	 * Marks each item as updating when its id is in currentTableItemSelections.
	 * LongSparseArray.get returns null for an absent id, and that null, like a null item id, gives
	 * false. It then compares users by id. For example, a baseline of [A, B] and a table with [B,
	 * C] give joined [C] and left [A], and both listener calls receive the pre-refresh snapshot
	 * [A, B] as current users.
	 */
	private void precalculateTableAdvancedInformations(Table table) {
		for(TableItem tableItem : table.getTableItems()) {
			Boolean updatingTableItem = false;
			if(tableItem.getId() != null) {
				updatingTableItem = currentTableItemSelections.get(tableItem.getId());
			}
			tableItem.setUpdating(updatingTableItem != null && updatingTableItem);
		}

		List<User> currentUsers = new ArrayList<>();
		List<User> usersJoined = new ArrayList<>();
		List<User> usersLeft = new ArrayList<>();
		if(users != null && !users.isEmpty()) {
			currentUsers.addAll(users);
		}
		if(table.getUsers() != null && !table.getUsers().isEmpty()) {
			for(User userJoined : table.getUsers()) {
				boolean userJoinedAlreadyExisting = false;
				for(User currentUser : users) {
					if(currentUser.getId().contentEquals(userJoined.getId())) {
						userJoinedAlreadyExisting = true;
					}
				}
				if(!userJoinedAlreadyExisting) {
					usersJoined.add(userJoined);
				}
			}
			for(User currentUser : users) {
				boolean userCurrentAlreadyExistingInJoined = false;
				for(User userJoined : table.getUsers()) {
					if(currentUser.getId().contentEquals(userJoined.getId())) {
						userCurrentAlreadyExistingInJoined = true;
					}
				}
				if(!userCurrentAlreadyExistingInJoined) {
					usersLeft.add(currentUser);
				}
			}

			// replace users with newer info
			users = table.getUsers();
		} else {
			// When the table reports no users, the baseline is emptied without firing
			// onUsersLeftTable.
			users.clear();
		}

		// propagate users info
		if(usersJoined.size() > 0) {
			listener.onUsersJoinedTable(this, currentUsers, usersJoined, table);
		}
		if(usersLeft.size() > 0) {
			listener.onUsersLeftTable(this, currentUsers, usersLeft, table);
		}
	}

	/**
	 * Always recomputes flags over mainController.table, whatever table the passed item came from,
	 * and then redraws only that item.
	 */
	private void refreshTableItem(TableItem tableItem) {
		precalculateTableAdvancedInformations(mainController.table);
		listener.onTableItemRefreshed(this, tableItem);
	}

	/**
	 * Flags and the user diff are computed before group() runs, and the listener receives the same
	 * table object afterwards.
	 */
	private void refreshTable(Table table) {
		precalculateTableAdvancedInformations(table);
		table.group();
		listener.onTableRefreshed(this, table);
	}

	/**
	 * A closed table goes to its own callback with a fixed message, and the server's message is
	 * dropped; every other code keeps its message.
	 */
	private void processError(ErrorCode code, String message) {
		if(code == ErrorCode.SCQKTABLE_TABLE_CLOSED) {
			listener.onTableClosedError(this, code, "Il tavolo è stato chiuso.");
		} else {
			listener.onTableError(this, code, message);
		}
	}

	private void startLoading(String message) {
		listener.onLoading(this, true, message);
	}

	private void stopLoading() {
		listener.onLoading(this, false, null);
	}

	/**
	 * Uses the shared table and reloads it if no key is found.
	 */
	private void goToSummary(String userId)
	{
		goToSummary(userId, mainController.table, true);
	}
	/**
	 * Without an external selection key for the user, this reports a generic error and, if asked,
	 * reloads the table. Otherwise it caches the key on the main controller and opens checkout for
	 * the given table.
	 */
	private void goToSummary(String userId, Table table, boolean reloadOnError)
	{
		String externalSelectionKey = table.getExternalSelectionIdForUserId(userId);
		if (TextUtils.isEmpty(externalSelectionKey)) {
			processError(ErrorCode.GENERIC_ERROR, "Errore durante la creazione dell'ordine, si prega di riprovare.");
			if(reloadOnError) {
				reloadTable();
			}
		} else {
			mainController.cachedExternalSelectionId = externalSelectionKey;
			listener.openCheckout(TableSelectionsController.this, table);
		}
	}
}
