package com.dravitro.wallet.domain;

import com.dravitro.utils.data.CurrencyUtils;
import com.dravitro.wallet.api.messages.models.CreditCardJson;
import com.dravitro.wallet.api.messages.models.OrderData;
import com.dravitro.wallet.api.messages.models.TransactionJson;
import com.dravitro.wallet.domain.enums.TransactionStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;

/**
 * A payment the user is asked to make or has made. Amounts are decimals in the transaction's
 * currency (the server's minor-unit amounts divided by its decimal digits).
 */
public class Transaction implements Serializable {

    private long id;
    private Date creationDate;
    private Date lastUpdateDate;
    private Currency currency;
    private BigDecimal amount;
    private TransactionStatus status;
    private String alias;
    private String merchantName;
    private String shortDescription;
    private String description;
    private String receipt;
    private boolean recurringPayment;
    private boolean startRecurringPayment;
    private Boolean requiredShippingAddress;
    private Integer paymentChannel;
    private OrderData orderData;
    private long externalStatus;

    private int decimalDigits;
    private BigDecimal oldAmount;
    private BigDecimal newAmount;
    private String billUrl;
    private String webUrl;
    private String returnUrl;
    private String statusDescription;
    private boolean enableExternalPayment;
    private String pdv;
    private String date;
    private String aliasCarta;
    private String image;
    private Integer cardId;
    private ArrayList<TransactionDetailCard> creditCardList;
    private ArrayList<TransactionDetailCard> loyaltyList;
    private ArrayList<TransactionDetailCard> couponList;

    /**
     * A transaction as the server describes it.
     */
    public Transaction(TransactionJson json) {
        this(json, null);
    }

    /**
     * A transaction as the server describes it, with the card it was paid with when the server
     * names one.
     */
    public Transaction(TransactionJson json, CreditCardJson creditCard) {
        this.id = json.getId();
        this.creationDate = new Date(json.getCreationTimestamp());
        this.lastUpdateDate = new Date(json.getLastUpdateTimestamp());
        this.currency = json.getCurrency() != null ? Currency.getInstance(json.getCurrency()) : null;
        this.decimalDigits = json.getDecimalDigits();
        this.amount = CurrencyUtils.parseAmount(json.getAmount(), decimalDigits);
        this.oldAmount = CurrencyUtils.parseAmount(json.getOldAmount(), decimalDigits);
        this.newAmount = CurrencyUtils.parseAmount(json.getNewAmount(), decimalDigits);
        this.status = TransactionStatus.fromId(json.getStatus());
        this.alias = json.getAlias();
        this.merchantName = json.getTo();
        this.shortDescription = json.getShortDescription();
        this.description = json.getLongDescription();
        this.receipt = json.getReceipt();
        this.startRecurringPayment = Boolean.TRUE.equals(json.getStartRecurringPayment());
        this.recurringPayment = startRecurringPayment;
        this.requiredShippingAddress = json.getRequiredShippingAddress() != null
                ? json.getRequiredShippingAddress() : Boolean.FALSE;
        this.paymentChannel = json.getPaymentChannel();
        this.orderData = json.getOrderData();
        this.externalStatus = json.getExternalStatus();
        this.billUrl = json.getBillUrl();
        this.webUrl = json.getWebUrl();
        this.returnUrl = json.getReturnUrl();
        this.statusDescription = json.getStatusDescription();
        this.enableExternalPayment = json.isEnableExternalPayment();
        this.pdv = json.getPdv();
        this.date = json.getDate();
        this.aliasCarta = json.getAliasCarta();
        this.image = json.getImage();
        if (json.getDetails() != null) {
            this.creditCardList = json.getDetails().getCreditCardList();
            this.loyaltyList = json.getDetails().getLoyaltyList();
            this.couponList = json.getDetails().getCouponList();
        }
        if (creditCard != null) {
            this.cardId = creditCard.getId();
            if (this.alias == null) {
                this.alias = creditCard.getCardAlias();
            }
        }
    }

    /**
     * A transaction as the local table stores it.
     */
    public Transaction(long id, Date creationDate, Date lastUpdateDate, Currency currency, BigDecimal amount,
                       TransactionStatus status, String alias, String merchantName, String shortDescription,
                       String description, String receipt, boolean recurringPayment, boolean startRecurringPayment,
                       Boolean requiredShippingAddress, Integer paymentChannel, Long orderChannel, long externalStatus) {
        this.id = id;
        this.creationDate = creationDate;
        this.lastUpdateDate = lastUpdateDate;
        this.currency = currency;
        this.amount = amount;
        this.status = status;
        this.alias = alias;
        this.merchantName = merchantName;
        this.shortDescription = shortDescription;
        this.description = description;
        this.receipt = receipt;
        this.recurringPayment = recurringPayment;
        this.startRecurringPayment = startRecurringPayment;
        this.requiredShippingAddress = requiredShippingAddress;
        this.paymentChannel = paymentChannel;
        this.orderData = new OrderData(orderChannel);
        this.externalStatus = externalStatus;
        this.decimalDigits = currency != null ? Math.max(currency.getDefaultFractionDigits(), 0) : 2;
    }

    public long getId() {
        return id;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public String getAlias() {
        return alias;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * The merchant's name, or the short description when there is no name.
     */
    public String getMerchantNameOrShortDescription() {
        return merchantName != null && !merchantName.isEmpty() ? merchantName : shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getReceipt() {
        return receipt;
    }

    public boolean isRecurringPayment() {
        return recurringPayment;
    }

    public boolean isStartRecurringPayment() {
        return startRecurringPayment;
    }

    public Boolean getRequiredShippingAddress() {
        return requiredShippingAddress;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    /**
     * The state an external payment service reports for the transaction; -1 when it has none.
     */
    public long getExternalStatus() {
        return externalStatus;
    }

    /**
     * The amount before a discount the payment service applied; null when there was none.
     */
    public BigDecimal getOldAmount() {
        return oldAmount;
    }

    public void setOldAmount(BigDecimal oldAmount) {
        this.oldAmount = oldAmount;
    }

    /**
     * The amount after a discount the payment service applied; null when there was none.
     */
    public BigDecimal getNewAmount() {
        return newAmount;
    }

    public void setNewAmount(BigDecimal newAmount) {
        this.newAmount = newAmount;
    }

    public String getBillUrl() {
        return billUrl;
    }

    /**
     * The page the user must open to complete the payment (3-D Secure); null or empty when none.
     */
    public String getWebUrl() {
        return webUrl;
    }

    /**
     * The address the web page returns to when it is done.
     */
    public String getReturnUrl() {
        return returnUrl;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public boolean isEnableExternalPayment() {
        return enableExternalPayment;
    }

    /**
     * The point of sale, for transactions of the retailer's own card.
     */
    public String getPdv() {
        return pdv;
    }

    /**
     * The time in milliseconds as text, for transactions of the retailer's own card.
     */
    public String getDate() {
        return date;
    }

    /**
     * The name of the retailer's own card the transaction belongs to; null for other
     * transactions.
     */
    public String getAliasCarta() {
        return aliasCarta;
    }

    public String getImage() {
        return image;
    }

    /**
     * The id of the card the transaction was paid with, when known.
     */
    public Integer getCardId() {
        return cardId;
    }

    public ArrayList<TransactionDetailCard> getCreditCardList() {
        return creditCardList;
    }

    public ArrayList<TransactionDetailCard> getLoyaltyList() {
        return loyaltyList;
    }

    public ArrayList<TransactionDetailCard> getCouponList() {
        return couponList;
    }

    /**
     * The shipping cost. The server's transaction carries none, so this is null.
     */
    public InstrumentWithAmount getShipAmount() {
        return null;
    }

    /**
     * The address the goods go to. The server's transaction carries only its id, so this is
     * null.
     */
    public ShippingAddressMarketplace getShippingAddressMarketplace() {
        return null;
    }
}
