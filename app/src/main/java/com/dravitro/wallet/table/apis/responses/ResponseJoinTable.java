package com.dravitro.wallet.table.apis.responses;

/**
 * Adds no fields of its own. Join returns the same payload as get.
 */
public class ResponseJoinTable extends ResponseGetTable {
    // Same fields of ResponseGetTable
}
