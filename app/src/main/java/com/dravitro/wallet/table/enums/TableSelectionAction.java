package com.dravitro.wallet.table.enums;

/**
 *
 * The {@link TableSelectionAction} enumerates the possible actions that can occur when a cell within a table is clicked.
 *
 */
public enum TableSelectionAction {
    /**
     * Indicates that no action should be taken.
     */
    NONE,
    /**
     * Indicates that the cell should be selected.
     */
    SELECT,
    /**
     * Indicates that the cell should be deselected.
     */
    DESELECT
}
