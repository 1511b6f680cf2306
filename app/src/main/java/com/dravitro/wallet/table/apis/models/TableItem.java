/*
 * Holds one line of a table bill, keeping the server's raw strings and integer codes and decoding
 * them on demand through the nested enums. getItemStatus combines the external status with the
 * attached user and selection id, and Table uses it together with isSelectedByUserId for its
 * per-user totals. Parent links come from externalParentId, the children and allChildren lists are
 * filled by Table's grouping, and the copy constructor rebuilds the children tree.
 */
package com.dravitro.wallet.table.apis.models;

import android.text.TextUtils;

import com.dravitro.wallet.api.messages.models.PriceJson;
import com.dravitro.wallet.domain.User;

import java.io.Serializable;
import java.util.ArrayList;

public class TableItem implements Serializable
{
    public enum ItemStatus
    {
        SELECTED,
        NOT_SELECTED,
        PAID
    }

    public enum Type
    {
        HIDDEN("hidden"),
        DELETED("deleted"),
        PASTO_COMPLETO("pc"),
        MENU("menu"),
        COVER_CHARGE("cover-charge"),
        ARTICLE("article"),
        UNKNOWN("unknown");

        public String type;

        Type(String type)
        {
            this.type = type;
        }

        /**
         * Lowercases the input and compares it with each constant's string in declaration order.
         * Null or unmatched input gives UNKNOWN, so "Menu" yields MENU and "combo" yields UNKNOWN.
         */
        public static Type fromString(String string)
        {
            if (string != null)
            {
                Type[] types = Type.values();
                for (Type type : types)
                {
                    if (string.toLowerCase().contentEquals(type.type))
                    {
                        return type;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    public enum Status
    {
        /**
         * Each code equals the constant's ordinal. getStatusEnum indexes values() by the raw
         * status rather than reading code.
         */
        ACTIVE(0),
        LOCKED_FOR_PAYMENT(1);

        public int code;

        Status(int code)
        {
            this.code = code;
        }
    }

    public enum ExternalStatus
    {
        PAID("paid"),
        NOT_PAID("not-paid"),
        DELETED("deleted"),
        NONE("none");

        public String status;

        ExternalStatus(String status)
        {
            this.status = status;
        }

        /**
         * Accepts only exact, case-sensitive matches. Null, empty or unmatched text gives NONE, so
         * "PAID" maps to NONE and "none" reaches NONE through the default.
         */
        public static ExternalStatus fromString(String string)
        {
            ExternalStatus status = NONE;
            if (!TextUtils.isEmpty(string))
            {
                if (string.contentEquals("paid"))
                {
                    status = PAID;
                } else
                {
                    if (string.contentEquals("not-paid"))
                    {
                        status = NOT_PAID;
                    } else
                    {
                        if (string.contentEquals("deleted"))
                        {
                            status = DELETED;
                        }
                    }
                }
            }
            return status;
        }
    }

    private Boolean updating = false;
    private Long id;
    private String externalId;
    private String externalParentId;
    private Integer status;
    private Integer quantity;
    private Long creationDate;
    private Long updateDate;
    private String type;
    private String code;
    private String title;
    private String description;
    private String externalSelectionId;
    private String externalStatus;
    private User user;
    private PriceJson price;
    private PriceJson oldPrice;
    private ArrayList<TableItem> children;
    private ArrayList<TableItem> allChildren;

    public TableItem()
    {
    }

    /**
     * The scalar fields are assigned directly. New User and PriceJson objects are built from the
     * source's values when those are present. Children are rebuilt recursively through this
     * constructor, while allChildren stays null in the copy.
     */
    public TableItem(TableItem t)
    {
        updating = t.updating;
        status = t.status;
        quantity = t.quantity;
        id = t.id;
        creationDate = t.creationDate;
        updateDate = t.updateDate;
        type = t.type;
        code = t.code;
        title = t.title;
        description = t.description;
        externalSelectionId = t.externalSelectionId;
        externalStatus = t.externalStatus;
        externalId = t.externalId;
        externalParentId = t.externalParentId;
        if (t.user != null)
        {
            user = new User(t.user);
        }
        if (t.price != null)
        {
            price = new PriceJson(t.price);
        }
        if (t.oldPrice != null)
        {
            oldPrice = new PriceJson(t.oldPrice);
        }
        if (t.children != null)
        {
            children = new ArrayList<>();
            for (TableItem tableItem : t.children)
            {
                TableItem ti = new TableItem(tableItem);
                children.add(ti);
            }
        }
    }

    public Boolean getUpdating()
    {
        return updating;
    }

    public void setUpdating(Boolean updating)
    {
        this.updating = updating;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getExternalId()
    {
        return externalId;
    }

    public void setExternalId(String externalId)
    {
        this.externalId = externalId;
    }

    public String getExternalParentId()
    {
        return externalParentId;
    }

    public void setExternalParentId(String externalParentId)
    {
        this.externalParentId = externalParentId;
    }

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public Integer getQuantity()
    {
        return quantity;
    }

    public void setQuantity(Integer quantity)
    {
        this.quantity = quantity;
    }

    /**
     * Picks the constant by position in values(), so 0 gives ACTIVE and 1 gives
     * LOCKED_FOR_PAYMENT. Any other value throws ArrayIndexOutOfBoundsException, and a null status
     * throws NullPointerException.
     */
    public Status getStatusEnum()
    {
        return Status.values()[status];
    }

    public Long getCreationDate()
    {
        return creationDate;
    }

    public void setCreationDate(Long creationDate)
    {
        this.creationDate = creationDate;
    }

    public Long getUpdateDate()
    {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate)
    {
        this.updateDate = updateDate;
    }

    public String getType()
    {
        return type;
    }

    public Type getTypeEnum()
    {
        return Type.fromString(type);
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getExternalSelectionId()
    {
        return externalSelectionId;
    }

    public void setExternalSelectionId(String externalSelectionId)
    {
        this.externalSelectionId = externalSelectionId;
    }

    public String getExternalStatus()
    {
        return externalStatus;
    }

    public ExternalStatus getExternalStatusEnum()
    {
        return ExternalStatus.fromString(externalStatus);
    }

    public void setExternalStatus(String externalStatus)
    {
        this.externalStatus = externalStatus;
    }

    public User getUser()
    {
        return user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public PriceJson getPrice()
    {
        return price;
    }

    public void setPrice(PriceJson price)
    {
        this.price = price;
    }

    public PriceJson getOldPrice()
    {
        return oldPrice;
    }

    public void setOldPrice(PriceJson oldPrice)
    {
        this.oldPrice = oldPrice;
    }

    /**
     * Requires children to be set already, by setChildren, the copy constructor or Table's
     * grouping. On a fresh item the list is null, so this, removeChild and clearChildren throw.
     */
    public void addChild(TableItem tableItem)
    {
        children.add(tableItem);
    }

    public void removeChild(TableItem tableItem)
    {
        children.remove(tableItem);
    }

    public void setChildren(ArrayList<TableItem> children)
    {
        this.children = children;
    }

    public ArrayList<TableItem> getChildren()
    {
        return children;
    }

    public ArrayList<TableItem> getAllChildren()
    {
        return allChildren;
    }

    public void setAllChildren(ArrayList<TableItem> allChildren)
    {
        this.allChildren = allChildren;
    }

    public void clearChildren()
    {
        children.clear();
    }

    /**
     * Returns false when no user is attached. Otherwise it compares the user's id with userId by
     * content.
     */
    public boolean isSelectedByUserId(String userId)
    {
        return user != null ? user.getId().contentEquals(userId) : false;
    }

    /**
     * PAID takes precedence: an externalStatus of exactly "paid" gives PAID even when a user is
     * set. Otherwise a user with an id, or a non-null externalSelectionId alone, makes the item
     * SELECTED. An item selected only through externalSelectionId counts as SELECTED here,
     * although isSelectedByUserId returns false for it.
     */
    public ItemStatus getItemStatus()
    {
        ItemStatus itemStatus = ItemStatus.NOT_SELECTED;

        if (getExternalStatusEnum() == ExternalStatus.PAID)
        {
            itemStatus = ItemStatus.PAID;
        }
        else if ((user != null && user.getId() != null) || externalSelectionId != null)
        {
            itemStatus = ItemStatus.SELECTED;
        }
        return itemStatus;
    }
}
