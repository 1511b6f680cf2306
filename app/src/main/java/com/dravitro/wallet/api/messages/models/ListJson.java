package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;
import java.util.List;

/**
 * A list as the server sends it: the items and their count.
 */
public class ListJson<T> implements Serializable {

    private int count;

    private List<T> item;

    public ListJson() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getItem() {
        return item;
    }

    public void setItem(List<T> item) {
        this.item = item;
    }
}
