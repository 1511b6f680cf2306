package com.dravitro.wallet.table.apis.models;

import java.io.Serializable;

/**
 * A coupon applied to a selection of a shared table. The SDK keeps it with the selection and
 * reads none of its fields.
 */
public class Coupon implements Serializable {
}
