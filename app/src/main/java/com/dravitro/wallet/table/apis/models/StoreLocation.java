package com.dravitro.wallet.table.apis.models;

import java.io.Serializable;

/**
 * The store a shared table belongs to.
 */
public class StoreLocation implements Serializable {
    private String name;
    private String address;
}
