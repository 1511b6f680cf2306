/*
 * Serializable holder for one selection's id, totals and item lists; Table.group() swaps in a
 * grouped item list through setTableItems.
 */
package com.dravitro.wallet.table.apis.models;

import com.dravitro.wallet.api.messages.models.PriceJson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Totals and items of one selection, kept alongside a Table.
 */
public class SelectionDetail implements Serializable
{
    private String externalSelectionId;
    private PriceJson total;
    private PriceJson grandTotal;
    private ArrayList<Coupon> coupons;
    /**
     * After Table.group() this holds the folded list, with children's prices summed into their
     * parents.
     */
    private ArrayList<TableItem> tableItems;
    /**
     * Table.group() regroups only tableItems, so allTableItems keeps its items in the form they
     * were received.
     */
    private ArrayList<TableItem> allTableItems;

    public String getExternalSelectionId()
    {
        return externalSelectionId;
    }

    public void setExternalSelectionId(String externalSelectionId)
    {
        this.externalSelectionId = externalSelectionId;
    }

    public PriceJson getTotal()
    {
        return total;
    }

    public void setTotal(PriceJson total)
    {
        this.total = total;
    }

    public PriceJson getGrandTotal()
    {
        return grandTotal;
    }

    public void setGrandTotal(PriceJson grandTotal)
    {
        this.grandTotal = grandTotal;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public ArrayList<TableItem> getTableItems()
    {
        return tableItems;
    }

    public void setTableItems(ArrayList<TableItem> tableItems)
    {
        this.tableItems = tableItems;
    }

    /**
     * groupItems changes item objects in place, so if this list shares items with tableItems, its
     * parents also show summed prices after grouping.
     */
    public ArrayList<TableItem> getAllTableItems()
    {
        return allTableItems;
    }

    public void setAllTableItems(ArrayList<TableItem> allTableItems)
    {
        this.allTableItems = allTableItems;
    }
}
