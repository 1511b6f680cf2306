/*
 * Builds session requests that change a table's state: selecting or unselecting items, confirming
 * or cancelling a selection, and dividing items or cancelling the division. Callers go through the
 * static factories, which all feed one private constructor. That constructor stores the action's
 * numeric code and wraps the table id and any item ids in a Table. It adds a Params object only
 * when there is an extra value to send.
 */
package com.dravitro.wallet.table.apis.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.table.apis.models.Table;
import com.dravitro.wallet.table.apis.models.TableItem;

import java.util.ArrayList;

public class UpdateTable extends ApiSessionRequest<ApiResponse> {
    /**
     * Holds Action.code rather than the enum itself, so the value sent is the explicit code and
     * not the constant's ordinal.
     */
    private int action;
    private Table table;
    private Params params;

    private UpdateTable(Action action, long idTable, long[] tableItemIds, String externalSelectionId, Integer divisionNumber) {
        super(RequestType.ADD_BILLING_ADDRESS);

        this.action = action.code;

        table = new Table();
        table.setId(idTable);

        // A null or empty id array leaves the table's item list unset, which is how the confirm,
        // cancel and divide factories send only the table id.
        if (tableItemIds != null && tableItemIds.length > 0) {
            ArrayList<TableItem> tableItems = new ArrayList<>();
            for (long idTableItem : tableItemIds) {
                TableItem tableItem = new TableItem();
                tableItem.setId(idTableItem);
                tableItems.add(tableItem);
            }
            table.setTableItems(tableItems);
        }

        // params stays null unless at least one optional value is given, so requests such as
        // createSelectItem carry no params at all.
        if (externalSelectionId != null || divisionNumber != null) {
            params = new Params();
            if (externalSelectionId != null) {
                params.setExternalSelectionId(externalSelectionId);
            }
            if (divisionNumber != null) {
                // Stored as text, so a division number of 3 is sent as "3".
                params.setDivisionNumber(String.valueOf(divisionNumber));
            }
        }
    }

    public static UpdateTable createSelectItem(long idTable, long idTableItem) {
        return new UpdateTable(Action.SELECT_ITEM, idTable, new long[]{idTableItem}, null, null);
    }

    /**
     * When no ids are passed, the varargs array is empty and no items are attached.
     */
    public static UpdateTable createSelectItems(long idTable, long... idTableItems) {
        return new UpdateTable(Action.SELECT_ITEM, idTable, idTableItems, null, null);
    }

    public static UpdateTable createUnselectItem(long idTable, long idTableItem) {
        return new UpdateTable(Action.UNSELECT_ITEM, idTable, new long[]{idTableItem}, null, null);
    }

    public static UpdateTable createSelectAllAndConfirmSelection(long idTable) {
        return new UpdateTable(Action.SELECT_ALL_AND_CONFIRM_SELECTION, idTable, null, null, null);
    }

    public static UpdateTable createConfirmSelection(long idTable) {
        return new UpdateTable(Action.CONFIRM_SELECTION, idTable, null, null, null);
    }

    /**
     * If externalSelectionId is null, no params object is created.
     */
    public static UpdateTable createCancelConfirmSelection(long idTable, String externalSelectionId) {
        return new UpdateTable(Action.CANCEL_CONFIRM_SELECTION, idTable, null, externalSelectionId, null);
    }

    /**
     * itemsNumber is boxed here and so is never null, which means a Params holding only
     * divisionNumber is always created.
     */
    public static UpdateTable createDivideItems(long idTable, int itemsNumber) {
        return new UpdateTable(Action.DIVIDE_ITEMS, idTable, null, null, itemsNumber);
    }

    public static UpdateTable createCancelDivideItems(long idTable) {
        return new UpdateTable(Action.CANCEL_DIVIDE_ITEMS, idTable, null, null, null);
    }

    // ======================================================================================
    // GETTER & SETTER
    // ======================================================================================

    public int getAction() {
        return action;
    }

    /**
     * Writes the raw code directly, so any int can be set, not only one of the Action codes.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public Table getTable() {
        return table;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    // ======================================================================================
    // ENUM
    // ======================================================================================

    public enum Action {
        SELECT_ITEM(0),
        UNSELECT_ITEM(1),
        CONFIRM_SELECTION(2),
        CANCEL_CONFIRM_SELECTION(3),
        DIVIDE_ITEMS(4),
        CANCEL_DIVIDE_ITEMS(5),
        /**
         * The codes are not consecutive: this constant is the seventh but sends 8, so match on
         * code and not on position.
         */
        SELECT_ALL_AND_CONFIRM_SELECTION(8);

        public int code;

        Action(int code) {
            this.code = code;
        }
    }

    // ======================================================================================
    // INNER CLASS
    // ======================================================================================

    public static class Params {
        private String externalSelectionId;
        private String divisionNumber;

        public String getExternalSelectionId() {
            return externalSelectionId;
        }

        public void setExternalSelectionId(String externalSelectionId) {
            this.externalSelectionId = externalSelectionId;
        }

        public String getDivisionNumber() {
            return divisionNumber;
        }

        public void setDivisionNumber(String divisionNumber) {
            this.divisionNumber = divisionNumber;
        }
    }
}
