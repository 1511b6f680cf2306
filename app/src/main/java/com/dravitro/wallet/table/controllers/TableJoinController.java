/*
 * Runs the table lookup and table join requests through the shared API executor and reports their
 * outcome to one listener. Each public operation first signals loading with a message, then clears
 * loading before reporting either completion or an error. getAndJoinTable chains the two requests:
 * it fetches by code, announces the fetched table through onNewTable, then joins using that
 * table's id. The join request treats an already-joined error as success with a null response, so
 * callers get a null table in that case.
 */
package com.dravitro.wallet.table.controllers;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.table.apis.calls.GetTableApiCall;
import com.dravitro.wallet.table.apis.calls.JoinTableApiCall;
import com.dravitro.wallet.table.apis.models.Table;
import com.dravitro.wallet.table.apis.requests.GetTable;
import com.dravitro.wallet.table.apis.requests.JoinTable;
import com.dravitro.wallet.table.apis.responses.ResponseGetTable;

public class TableJoinController {
	private TableFlowController mainController;
	private Listener listener;

	public TableJoinController(TableFlowController mainController, TableJoinController.Listener listener) {
		this.mainController = mainController;
		this.listener = listener;
	}

	/**
	 * For a valid code the listener sees onLoading(true), onNewTable, onLoading(false), then
	 * onGetAndJoinTableCompleted. A failure in either request gives onLoading(false) followed by
	 * onGetAndJoinTableError.
	 */
	public void getAndJoinTable(String tableCode) {
		listener.onLoading(this, true, "Caricamento tavolo...");
		this.getTable(tableCode, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable response) {
				// Announced before the join starts, so the listener holds the table even if the
				// join later returns no table.
				listener.onNewTable(TableJoinController.this, response.getTable());
				joinTable(response.getTable().getId(), new Callback<ResponseGetTable>() {
					@Override
					public void success(ResponseGetTable response) {
						listener.onLoading(TableJoinController.this, false, null);
						// The response is null only when the join mapped
						// SCQKTABLE_USER_ALREADY_JOINED to success, so null is passed on as the
						// table.
						if (response != null) {
							listener.onGetAndJoinTableCompleted(TableJoinController.this, response.getTable());
						} else {
							listener.onGetAndJoinTableCompleted(TableJoinController.this, null);
						}
					}

					@Override
					public void failure(ErrorCode error, String errorMessage) {
						listener.onLoading(TableJoinController.this, false, null);
						listener.onGetAndJoinTableError(TableJoinController.this, error, errorMessage);
					}
				});
			}

			@Override
			public void failure(ErrorCode error, String errorMessage) {
				listener.onLoading(TableJoinController.this, false, null);
				listener.onGetAndJoinTableError(TableJoinController.this, error, errorMessage);
			}
		});
	}

	public void getTable(String tableCode) {
		listener.onLoading(this, true, "Caricamento delle informazioni del tavolo...");
		this.getTable(tableCode, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable response) {
				listener.onLoading(TableJoinController.this, false, null);
				listener.onGetTableCompleted(TableJoinController.this, response.getTable());
			}

			@Override
			public void failure(ErrorCode error, String errorMessage) {
				listener.onLoading(TableJoinController.this, false, null);
				listener.onGetTableError(TableJoinController.this, error, errorMessage);
			}
		});
	}

	/**
	 * Same loading and completion order as getAndJoinTable, but without the lookup step, so the
	 * caller must already know the table id.
	 */
	public void joinTable(Long tableId) {
		listener.onLoading(this, true, "Caricamento tavolo...");
		this.joinTable(tableId, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable response) {
				listener.onLoading(TableJoinController.this, false, null);
				// A null response means the user had already joined the table
				listener.onJoinTableCompleted(TableJoinController.this, response != null ? response.getTable() : null);
			}

			@Override
			public void failure(ErrorCode error, String errorMessage) {
				listener.onLoading(TableJoinController.this, false, null);
				listener.onJoinTableError(TableJoinController.this, error, errorMessage);
			}
		});
	}

	/*
		Private
	 */
	private void getTable(String tableCode, Callback<ResponseGetTable> callback) {
		GetTable getTable = new GetTable(tableCode, "IT");
		GetTableApiCall getTableApiCall = new GetTableApiCall(getTable);
		// Wraps the caller's callback and passes success and failure through unchanged; the public
		// methods add the listener reporting on top.
		Sparkling18Core.coreManager.apiExecutor.execute(getTableApiCall, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable response) {
				callback.success(response);
			}

			@Override
			public void failure(ErrorCode error, String errorMessage) {
				callback.failure(error, errorMessage);
			}
		});
	}

	private void joinTable(Long tableId, Callback<ResponseGetTable> callback) {
		JoinTable joinTable = new JoinTable(tableId, "IT");
		JoinTableApiCall joinTableApiCall = new JoinTableApiCall(joinTable);
		Sparkling18Core.coreManager.apiExecutor.execute(joinTableApiCall, new Callback<ResponseGetTable>() {
			@Override
			public void success(ResponseGetTable response) {
				callback.success(response);
			}

			@Override
			public void failure(ErrorCode error, String errorMessage) {
				// Turns "user already joined" into success with a null response, so re-joining a
				// table the user is in finishes as a completion with a null table, not an error.
				if (error == ErrorCode.SCQKTABLE_USER_ALREADY_JOINED) {
					callback.success(null);
				} else {
					callback.failure(error, errorMessage);
				}
			}
		});
	}

	//region Setter

	public void setListener(Listener listener) {
		// The anonymous callbacks read this field when they run, so a request still in flight
		// reports to the new listener.
		this.listener = listener;
	}
	//endregion

	public interface Listener {
		/**
		 * Each loading(true) from a public operation is followed by loading(false) just before the
		 * matching completion or error callback.
		 */
		void onNewTable(TableJoinController controller, Table table);
		void onLoading(TableJoinController controller, boolean loading, String loaderMessage);
		void onGetAndJoinTableCompleted(TableJoinController controller, Table table);
		void onGetAndJoinTableError(TableJoinController controller, ErrorCode errorCode, String message);
		void onGetTableCompleted(TableJoinController controller, Table table);
		void onGetTableError(TableJoinController controller, ErrorCode errorCode, String message);
		void onJoinTableCompleted(TableJoinController controller, Table table);
		void onJoinTableError(TableJoinController controller, ErrorCode errorCode, String message);
	}
}
