package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * Where a payment request comes from: the store (merchant), its register and the channel of the
 * order.
 */
public class OrderData implements Serializable {

    private Long merchantId;
    private Long registerId;
    private OrderChannel orderChannel;

    public OrderData() {
    }

    /**
     * Order data that knows only the channel, as the local table keeps it.
     */
    public OrderData(Long orderChannel) {
        this.orderChannel = new OrderChannel(orderChannel);
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getRegisterId() {
        return registerId;
    }

    public OrderChannel getOrderChannel() {
        return orderChannel;
    }

    public static class OrderChannel implements Serializable {
        public Long orderChannel;

        public OrderChannel(Long orderChannel) {
            this.orderChannel = orderChannel;
        }
    }
}
