package com.dravitro.wallet.domain;

import com.dravitro.wallet.api.messages.models.CardMdesInfo;
import com.dravitro.wallet.domain.enums.HceCardStatus;

/**
 * A payment card in the user's wallet. The number is the masked PAN the server shows; the CVV is
 * kept only on the device.
 */
public class CreditCard extends Instrument {

    private String holder;
    private int expireMonth;
    private int expireYear;
    private String cvv;
    private String validation;
    private byte[] typeLogo;
    private final int typeId;
    private final String typeLogoUrl;
    private BillingAddress billingAddress;
    private final Boolean isVerified;
    private boolean isDefault;
    private CardMdesInfo mdesInfo;
    private final String cardLayout;
    private String contract;
    private final int ccType;
    private final ExternalCardDataDetails externalCardDataDetails;
    private final boolean isExpiring;
    private final boolean isExpired;
    private final String cardExpirationDate;

    /**
     * The card as the server and the local table describe it.
     *
     * @param civicRegistrationNumber the card's id
     * @param alias                   the user's name for the card
     * @param holderName              the holder
     * @param panNumber               the masked number
     * @param cardMonthExpiration     expiry month, 1 to 12 (0 when unknown)
     * @param cardYearExpiration      expiry year, four digits (0 when unknown)
     * @param pinCard                 the CVV, kept on the device only
     * @param cvvCard                 what the server needs to verify the card
     * @param regCard                 the circuit's logo
     * @param typeName                the circuit's name
     * @param type                    the circuit's id
     * @param imageUrl                the circuit's logo URL
     * @param cardLayoutRaw           the card's layout as JSON text
     * @param ccType                  1 for the retailer's own card, 0 for a third-party card
     * @param cardExpirationDate      the expiry as the server wrote it
     */
    public CreditCard(int civicRegistrationNumber, String alias, String holderName, String panNumber,
                      int cardMonthExpiration, int cardYearExpiration, String pinCard, String cvvCard, byte[] regCard,
                      String typeName, int type, String imageUrl, BillingAddress billingAddress, Boolean isVerified,
                      Boolean isDefault, CardMdesInfo mdesInfo, String cardLayoutRaw, String contract, int ccType,
                      ExternalCardDataDetails externalCardDataDetails, Boolean isExpiring, Boolean isExpired,
                      String cardExpirationDate) {
        super(civicRegistrationNumber, alias, panNumber);
        setTypeName(typeName);
        setIssuerName(typeName);
        this.holder = holderName;
        this.expireMonth = cardMonthExpiration;
        this.expireYear = cardYearExpiration;
        this.cvv = pinCard;
        this.validation = cvvCard;
        this.typeLogo = regCard;
        this.typeId = type;
        this.typeLogoUrl = imageUrl;
        this.billingAddress = billingAddress;
        this.isVerified = isVerified;
        this.isDefault = Boolean.TRUE.equals(isDefault);
        this.mdesInfo = mdesInfo;
        this.cardLayout = cardLayoutRaw;
        this.contract = contract;
        this.ccType = ccType;
        this.externalCardDataDetails = externalCardDataDetails;
        this.isExpiring = Boolean.TRUE.equals(isExpiring);
        this.isExpired = Boolean.TRUE.equals(isExpired);
        this.cardExpirationDate = cardExpirationDate;
    }

    /**
     * The same card without the server's expiry text.
     */
    public CreditCard(int civicRegistrationNumber, String alias, String holderName, String panNumber,
                      int cardMonthExpiration, int cardYearExpiration, String pinCard, String cvvCard, byte[] regCard,
                      String typeName, int type, String imageUrl, BillingAddress billingAddress, Boolean isVerified,
                      Boolean isDefault, CardMdesInfo mdesInfo, String cardLayoutRaw, String contract, int ccType,
                      ExternalCardDataDetails externalCardDataDetails, Boolean isExpiring, Boolean isExpired) {
        this(civicRegistrationNumber, alias, holderName, panNumber, cardMonthExpiration, cardYearExpiration, pinCard,
                cvvCard, regCard, typeName, type, imageUrl, billingAddress, isVerified, isDefault, mdesInfo,
                cardLayoutRaw, contract, ccType, externalCardDataDetails, isExpiring, isExpired, null);
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public int getExpireMonth() {
        return expireMonth;
    }

    public void setExpireMonth(int expireMonth) {
        this.expireMonth = expireMonth;
    }

    public int getExpireYear() {
        return expireYear;
    }

    public void setExpireYear(int expireYear) {
        this.expireYear = expireYear;
    }

    /**
     * The masked number.
     */
    public String getPan() {
        return getNumber();
    }

    public void setPan(String pan) {
        setNumber(pan);
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    /**
     * What the server needs to verify the card, when it asked for it.
     */
    public String getValidation() {
        return validation;
    }

    public byte[] getTypeLogo() {
        return typeLogo;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeLogoUrl() {
        return typeLogoUrl;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * Whether the card passed verification; null when the server didn't say.
     */
    public Boolean getIsVerified() {
        return isVerified;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public CardMdesInfo getMdesInfo() {
        return mdesInfo;
    }

    public void setMdesInfo(CardMdesInfo mdesInfo) {
        this.mdesInfo = mdesInfo;
    }

    /**
     * The card's layout description as JSON text.
     */
    public String getCardLayout() {
        return cardLayout;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    /**
     * 1 for the retailer's own card, 0 for a third-party card.
     */
    public int getCcType() {
        return ccType;
    }

    /**
     * Whose card this is for the external card service; the same codes as ccType
     * (CardExternalStatus).
     */
    public int getExternalCardType() {
        return ccType;
    }

    public ExternalCardDataDetails getExternalCardDataDetails() {
        return externalCardDataDetails;
    }

    /**
     * As the server flagged it.
     */
    public boolean isExpiring() {
        return isExpiring;
    }

    /**
     * As the server flagged it.
     */
    public boolean isExpired() {
        return isExpired;
    }

    /**
     * The expiry as the server wrote it, when it sent one.
     */
    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    /**
     * The card's mobile payment (HCE) state, from its MDES info; NOT_ENABLED without one.
     */
    public HceCardStatus getHceStatus() {
        return mdesInfo != null ? HceCardStatus.fromCode(mdesInfo.getMdesCardStatus()) : HceCardStatus.NOT_ENABLED;
    }
}
