/*
 * Holds one table's bill: totals, store, users and a list of TableItems, with per-user queries
 * over those items. group() runs the static groupItems fold once over items and once over the
 * selection detail's items. The fold keeps only top-level lines and adds each priced child's price
 * into its parent. The per-user totals skip paid items and items with a parent, so they include
 * child prices only after group() has summed them into the parents.
 */
package com.dravitro.wallet.table.apis.models;

import com.dravitro.wallet.api.messages.models.PriceJson;
import com.dravitro.wallet.domain.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class Table implements Serializable
{
    private Long id;
    private Long updateDate;
    private Long creationDate;
    private Integer status;
    private Integer coverCharges;
    private String billId;
    private String externalId;
    private String billNumber;
    private String tableNumber;
    private PriceJson total;
    private PriceJson oldTotal;
    private PriceJson discount;
    private StoreLocation store;
    private SelectionDetail selectionDetail;
    private ArrayList<TableItem> items;
    private ArrayList<User> users;

    /**
     * Set by group() so that the fold runs at most once for each Table. No code here resets it.
     */
    private Boolean grouped = false;

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setUpdateDate(Long updateDate)
    {
        this.updateDate = updateDate;
    }

    public void setCreationDate(Long creationDate)
    {
        this.creationDate = creationDate;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setCoverCharges(Integer coverCharges)
    {
        this.coverCharges = coverCharges;
    }

    public void setBillId(String billId)
    {
        this.billId = billId;
    }

    public void setExternalId(String externalId)
    {
        this.externalId = externalId;
    }

    public void setBillNumber(String billNumber)
    {
        this.billNumber = billNumber;
    }

    public void setTableNumber(String tableNumber)
    {
        this.tableNumber = tableNumber;
    }

    public void setTotal(PriceJson total)
    {
        this.total = total;
    }

    public void setOldTotal(PriceJson oldTotal)
    {
        this.oldTotal = oldTotal;
    }

    public void setDiscount(PriceJson discount)
    {
        this.discount = discount;
    }

    public void setStore(StoreLocation store)
    {
        this.store = store;
    }

    public void setSelectionDetail(SelectionDetail selectionDetail)
    {
        this.selectionDetail = selectionDetail;
    }

    public void setTableItems(ArrayList<TableItem> items)
    {
        this.items = items;
    }

    public void setUsers(ArrayList<User> users)
    {
        this.users = users;
    }

    /**
     * Both lists are replaced by their folded versions. The parent TableItem objects are shared
     * with the old lists, and their prices and child lists are changed in place.
     */
    public void group()
    {
        if (!grouped)
        {
            grouped = true;
            items = groupItems(items);
            if (selectionDetail != null)
            {
                // The selection detail's list is folded with its own index. Its children therefore
                // credit only parents found in that same list.
                selectionDetail.setTableItems(groupItems(selectionDetail.getTableItems()));
            }
        }
    }

    /**
     * True only when status is 1. Because status is an Integer, a null value makes the unboxing in
     * this comparison throw.
     */
    public boolean isDivided()
    {
        return status == 1;
    }

    /**
     * Looks for a user whose id matches userId by content and whose status is 1. Returns false
     * when none matches, and also for an empty list.
     */
    public boolean isUserIdMaster(String userId)
    {
        for (User user : users)
        {
            if (user.getId().contentEquals(userId) && user.getStatus() == 1)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first item that getItemStatus reports as PAID, and false for an empty
     * list. After group(), only the kept top-level items are scanned.
     */
    public boolean hasPaidItems()
    {
        for (TableItem ti : items)
        {
            if (ti.getItemStatus() == TableItem.ItemStatus.PAID)
            {
                return true;
            }
        }
        return false;
    }

    public Boolean getGrouped()
    {
        return grouped;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Integer getCoverCharges()
    {
        return coverCharges;
    }

    public Long getId()
    {
        return id;
    }

    public Long getUpdateDate()
    {
        return updateDate;
    }

    public Long getCreationDate()
    {
        return creationDate;
    }

    public String getBillId()
    {
        return billId;
    }

    public String getExternalId()
    {
        return externalId;
    }

    public String getBillNumber()
    {
        return billNumber;
    }

    public String getTableNumber()
    {
        return tableNumber;
    }

    /**
     * Returns the externalSelectionId of the first unpaid item, in list order, whose user id
     * equals userId, or null if there is none. The id found may itself be null.
     */
    public String getExternalSelectionIdForUserId(String userId)
    {
        for (TableItem ti : items)
        {
            if (ti.isSelectedByUserId(userId) && ti.getItemStatus() != TableItem.ItemStatus.PAID)
            {
                return ti.getExternalSelectionId();
            }
        }
        return null;
    }

    public PriceJson getTotal()
    {
        return total;
    }

    public PriceJson getOldTotal()
    {
        return oldTotal;
    }

    public PriceJson getDiscount()
    {
        return discount;
    }

    /**
     * Sums the prices of this user's unpaid items whose externalParentId is null. It returns null
     * rather than zero when nothing matches. The first match seeds a new PriceJson, and later
     * amounts are added to it as longs. Unlike groupItems, an empty externalParentId counts as
     * having a parent here, so that item is skipped. Example: own unpaid items at 250 and 100 plus
     * a paid one at 400 give 350.
     */
    public PriceJson getTotalForUserId(String userId)
    {
        PriceJson pj = null;
        for (TableItem ti : items)
        {
            if (ti.getItemStatus() != TableItem.ItemStatus.PAID && ti.isSelectedByUserId(userId) && ti.getExternalParentId() == null)
            {
                if (pj == null)
                {
                    pj = new PriceJson(ti.getPrice());
                } else
                {
                    pj.setAmount(pj.getAmountLong() + ti.getPrice().getAmountLong());
                }
            }
        }
        return pj;
    }

    /**
     * Applies the same filter as getTotalForUserId but sums oldPrice. Items without an oldPrice
     * are left out rather than counted as zero, and the result is null when no item has one.
     */
    public PriceJson getOldTotalForUserId(String userId)
    {
        PriceJson pj = null;
        for (TableItem ti : items)
        {
            if (ti.getItemStatus() != TableItem.ItemStatus.PAID && ti.isSelectedByUserId(userId) && ti.getExternalParentId() == null && ti.getOldPrice() != null)
            {
                if (pj == null)
                {
                    pj = new PriceJson(ti.getOldPrice());
                } else
                {
                    pj.setAmount(pj.getAmountLong() + ti.getOldPrice().getAmountLong());
                }
            }
        }
        return pj;
    }

    public StoreLocation getStore()
    {
        return store;
    }

    public SelectionDetail getSelectionDetail()
    {
        return selectionDetail;
    }

    public ArrayList<User> getUsers()
    {
        return users;
    }

    public ArrayList<TableItem> getTableItems()
    {
        return items;
    }

    // Folds child items into their parent item and drops deleted, hidden and zero-priced items
    private static ArrayList<TableItem> groupItems(ArrayList<TableItem> items)
    {
        // The first pass indexes every item by externalId, including deleted and zero-priced ones.
        // Items that share an externalId collect in one list in the order they are met.
        HashMap<String, ArrayList<TableItem>> allitemsHashMap = new HashMap<>();
        for (TableItem ti : items)
        {
            ArrayList<TableItem> tms = allitemsHashMap.get(ti.getExternalId());
            if (tms == null)
            {
                tms = new ArrayList<>(10);
            }
            tms.add(ti);
            allitemsHashMap.put(ti.getExternalId(), tms);
        }
        // Only non-deleted top-level items that are not HIDDEN and have a non-zero price reach the
        // result. Children never enter it.
        ArrayList<TableItem> userItems = new ArrayList<>();
        for (TableItem ti : items)
        {
            // Matches the raw externalStatus string exactly and case-sensitively, unlike
            // Type.fromString, which lowercases its input.
            if (ti.getExternalStatus().contentEquals("deleted"))
            {
                continue;
            }

            // Both a null and an empty parent id count as top-level here.
            if (ti.getExternalParentId() == null || ti.getExternalParentId().isEmpty())
            {
                if (ti.getTypeEnum() != TableItem.Type.HIDDEN)
                {
                    if (ti.getPrice().getAmount().compareTo(BigDecimal.ZERO) != 0)
                    {
                        userItems.add(ti);
                    }
                }
            } else
            {
                // has a parent
                if (ti.getPrice().getAmount().compareTo(BigDecimal.ZERO) != 0)
                {
                    // The parent is the first item indexed under the child's externalParentId. A
                    // child whose parent id was never indexed is dropped without being counted
                    // anywhere.
                    ArrayList<TableItem> otherItems = allitemsHashMap.get(ti.getExternalParentId());
                    if (otherItems != null)
                    {
                        TableItem parentTableItem = otherItems.get(0);
                        if (parentTableItem != null)
                        {
                            // The lists are created only when absent, so children already present
                            // on the parent are kept and appended to.
                            if (parentTableItem.getChildren() == null)
                            {
                                parentTableItem.setChildren(new ArrayList<TableItem>());
                            }
                            if (parentTableItem.getAllChildren() == null)
                            {
                                parentTableItem.setAllChildren(new ArrayList<TableItem>());
                            }

                            boolean unselected = ti.getPrice().getAmount().compareTo(BigDecimal.ZERO) == 0;

                            // Add to ALL children, regardless of selection
                            parentTableItem.getAllChildren().add(ti);
                            if (!unselected)
                            {
                                parentTableItem.getChildren().add(ti);
                            }

                            // Sum the child's price into the parent
                            long totalTmp = ti.getPrice().getAmountLong() + parentTableItem.getPrice().getAmountLong();
                            // A new PriceJson replaces the parent's price and takes its decimal
                            // digits and currency from the parent, ignoring the child's. Example:
                            // a parent at 800 with children at 150 and 50 ends at 1000, since each
                            // child adds to the running parent price.
                            PriceJson pj = new PriceJson();
                            PriceJson ppj = parentTableItem.getPrice();
                            pj.setAmount(totalTmp);
                            pj.setDecimalDigits(ppj.getDecimalDigits());
                            pj.setCurrencyId(ppj.getCurrencyId());
                            pj.setCurrencyCode(ppj.getCurrencyCode());
                            parentTableItem.setPrice(pj);

                            // When several items share the parent's externalId, the item just
                            // credited is removed from the index list, so the next child with that
                            // parent id credits the next item. The last item stays in the list.
                            // Example: items A1 and A2 with three children: the first child
                            // credits A1, and the second and third both credit A2.
                            if (otherItems.size() > 1)
                            {
                                otherItems.remove(parentTableItem);
                            }
                        }
                    }
                }
            }
        }
        return userItems;
    }
}
