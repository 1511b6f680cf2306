/*
 * Holds the data of one transaction as plain fields with getters and setters, with no checks and
 * no derived state apart from the status enum lookup. Amounts are kept as strings, and the
 * wrapper-typed fields can be null where the primitive ones fall back to zero or false. Card,
 * loyalty and coupon lists sit in two inner classes, which, like the outer class, implement
 * Serializable, so a whole transaction can be serialized as one object graph.
 */
package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.domain.TransactionDetailCard;
import com.dravitro.wallet.domain.enums.TransactionStatus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents a Transaction.
 */
@SuppressWarnings("unused")
public class TransactionJson implements Serializable {

    /**
     * Primitive long, so an id that was never set reads as 0.
     */
    private long id;

    /**
     * Both timestamps are plain longs with no unit fixed in this class; unset values read as 0.
     */
    private long creationTimestamp;

    private long lastUpdateTimestamp;

    private long externalStatus;

    private String to;

    private String shortDescription;

    private String longDescription;

    /**
     * The amount is a string, so this class does no rounding or parsing; decimalDigits is stored
     * separately and nothing here applies it to the amount.
     */
    private String amount;

    private String currency;

    private String receipt;

    private String pvc;

    private String tokenScqk;

    /**
     * Wrapper type: null means no channel was given, unlike the primitive fields around it.
     */
    private Integer paymentChannel;

    /**
     * oldAmount and newAmount are independent strings; setting either one never updates amount or
     * the other.
     */
    private String oldAmount;

    private String newAmount;

    /**
     * These Boolean wrappers allow a third, null state, so callers that unbox the getters' results
     * must handle null first.
     */
    private Boolean startRecurringPayment;

    private Boolean requiredShippingAddress;

    /**
     * The field keeps the is prefix while its accessors are isEnableExternalPayment and
     * setEnableExternalPayment; renaming it changes the field name that Java serialization
     * records.
     */
    private boolean isEnableExternalPayment;

    /**
     * Raw status id; getStatusEnum maps it on each call, so the two never drift apart.
     */
    private int status;

    private String alias;

    private TransactionDetails details;

    private OrderData orderData;

    /**
     * Primitive long, so an unset address id reads as 0 and cannot be told apart from an id of 0.
     */
    private long shippingAddressId;

    private String billUrl;

    private String webUrl;

    private String returnUrl;

    private String statusDescription;

    private CardsTransactionIDsJSON cardTransactionsDetail;

    /**
     * Five String fields declared in one statement; each has its own getter and setter below.
     */
    private String pdv,date,time,aliasCarta,image;

    /**
     * Defaults to 0 until set.
     */
    private int decimalDigits;

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public void setCreationTimestamp(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public long getExternalStatus() {
        return externalStatus;
    }

    public void setExternalStatus(long externalStatus) {
        this.externalStatus = externalStatus;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the raw id; getStatusEnum gives the mapped value.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Converts the stored int through TransactionStatus.fromId on every call rather than caching
     * the result, so a later setStatus shows at once.
     */
    public TransactionStatus getStatusEnum(){
        return TransactionStatus.fromId(status);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getPvc() {
        return pvc;
    }

    public void setPvc(String pvc) {
        this.pvc = pvc;
    }

    public Boolean getStartRecurringPayment() {
        return startRecurringPayment;
    }

    public void setStartRecurringPayment(Boolean startRecurringPayment) {
        this.startRecurringPayment = startRecurringPayment;
    }

    public String getTokenScqk() {
        return tokenScqk;
    }

    public void setTokenScqk(String tokenScqk) {
        this.tokenScqk = tokenScqk;
    }

    public Boolean getRequiredShippingAddress() {
        return requiredShippingAddress;
    }

    public void setRequiredShippingAddress(Boolean requiredShippingAddress) {
        this.requiredShippingAddress = requiredShippingAddress;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public TransactionDetails getDetails() {
        return details;
    }

    public void setDetails(TransactionDetails details) {
        this.details = details;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getPdv() {
        return pdv;
    }

    public void setPdv(String pdv) {
        this.pdv = pdv;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAliasCarta() {
        return aliasCarta;
    }

    public void setAliasCarta(String aliasCarta) {
        this.aliasCarta = aliasCarta;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns false unless setEnableExternalPayment(true) was called.
     */
    public boolean isEnableExternalPayment() {
        return isEnableExternalPayment;
    }

    public void setEnableExternalPayment(boolean enableExternalPayment) {
        isEnableExternalPayment = enableExternalPayment;
    }

    public CardsTransactionIDsJSON getCardTransactionsDetail() {
        return cardTransactionsDetail;
    }

    public void setCardTransactionsDetail(CardsTransactionIDsJSON cardTransactionsDetail) {
        this.cardTransactionsDetail = cardTransactionsDetail;
    }

    public String getNewAmount() {
        return newAmount;
    }

    public void setNewAmount(String newAmount) {
        this.newAmount = newAmount;
    }

    public String getOldAmount() {
        return oldAmount;
    }

    public void setOldAmount(String oldAmount) {
        this.oldAmount = oldAmount;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing TransactionJson and
     * must be created through one, and serializing it also writes that enclosing object.
     */
    public class TransactionDetails implements Serializable {

        /**
         * Each list stays null until set.
         */
        private ArrayList<TransactionDetailCard> creditCardList;
        private ArrayList<TransactionDetailCard> loyaltyList;
        private ArrayList<TransactionDetailCard> couponList;

        /**
         * Returns the stored list itself, so changes the caller makes to it are seen by this
         * object.
         */
        public ArrayList<TransactionDetailCard> getCreditCardList() {
            return creditCardList;
        }

        public void setCreditCardList(ArrayList<TransactionDetailCard> creditCardList) {
            this.creditCardList = creditCardList;
        }

        public ArrayList<TransactionDetailCard> getLoyaltyList() {
            return loyaltyList;
        }

        public void setLoyaltyList(ArrayList<TransactionDetailCard> loyaltyList) {
            this.loyaltyList = loyaltyList;
        }

        public ArrayList<TransactionDetailCard> getCouponList() {
            return couponList;
        }

        /**
         * Stores the caller's list without copying it.
         */
        public void setCouponList(ArrayList<TransactionDetailCard> couponList) {
            this.couponList = couponList;
        }
    }

    /**
     * Also a non-static inner class, with the same tie to its enclosing TransactionJson as
     * TransactionDetails.
     */
    public class CardsTransactionIDsJSON implements Serializable {

        private ArrayList<TransactionDetailCard> cardTransactionsList;

        /**
         * Returns the held list, or null if none was set.
         */
        public ArrayList<TransactionDetailCard> getCardTransactionsList() {
            return cardTransactionsList;
        }

        public void setCardTransactionsList(ArrayList<TransactionDetailCard> cardTransactionsList) {
            this.cardTransactionsList = cardTransactionsList;
        }
    }
}
