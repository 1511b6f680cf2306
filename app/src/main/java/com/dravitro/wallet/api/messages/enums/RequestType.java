/*
 * Maps each PCP operation to what a request and its answer need: the three-digit header code, how
 * the payload is encoded, the JSON root name and the class the answer is read into. Each entry is
 * built once by the constructor and is only read afterwards, through the getters. fromCode goes
 * the other way, from a code read off a message to its entry, by scanning the entries in
 * declaration order. START_SESSION is the only entry sent plain; every other entry is ciphered,
 * and the ciphered encoding needs the session key.
 */
package com.dravitro.wallet.api.messages.enums;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.responses.ResponseAccountRecovery;
import com.dravitro.wallet.api.messages.responses.ResponseAddBillingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseAddPinCodeFingerprint;
import com.dravitro.wallet.api.messages.responses.ResponseAddShippingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseAuthorizeTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseBillingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCardExternalServiceEnrollment;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.messages.responses.ResponseCcTypeInfo;
import com.dravitro.wallet.api.messages.responses.ResponseChangePinCodeExternalSignUpComplete;
import com.dravitro.wallet.api.messages.responses.ResponseCheckCcValidity;
import com.dravitro.wallet.api.messages.responses.ResponseCheckVatCodeGetYourBill;
import com.dravitro.wallet.api.messages.responses.ResponseCompleteAccountRecovery;
import com.dravitro.wallet.api.messages.responses.ResponseCucpe;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAccept;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAcceptNoPincode;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceCompleteBoarding;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDevicePrepare;
import com.dravitro.wallet.api.messages.responses.ResponseExternalSignUp;
import com.dravitro.wallet.api.messages.responses.ResponseGetAllQuestions;
import com.dravitro.wallet.api.messages.responses.ResponseGetCreditCardsExternalService;
import com.dravitro.wallet.api.messages.responses.ResponseGetTableTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseGetWalletStatus;
import com.dravitro.wallet.api.messages.responses.ResponseLoginWithPincode;
import com.dravitro.wallet.api.messages.responses.ResponsePendingTransactionsList;
import com.dravitro.wallet.api.messages.responses.ResponseRegisterUser;
import com.dravitro.wallet.api.messages.responses.ResponseResetPinCode;
import com.dravitro.wallet.api.messages.responses.ResponseShippingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseStartSession;
import com.dravitro.wallet.api.messages.responses.ResponseSubmitPaymentExternalService;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionList;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateBillingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateShippingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateUserPassword;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;
import com.dravitro.wallet.api.messages.responses.ResponseValidateSsn;
import com.dravitro.wallet.api.messages.responses.ResponseVerifyEnrollment;

/**
 * Every PCP operation, once: the three-digit code written in a request's header, how its payload
 * is encoded, the name its JSON is wrapped in (also the operation's method name) and the class
 * its answer is read into. The API calls take their method id and root name from here, and so
 * does a server that answers them.
 */
public enum RequestType {

    // Session
    START_SESSION("001", ParameterType.PARAMETER_PLAIN, "startSession", ResponseStartSession.class),

    // Account
    DELETE_ACCOUNT("046", ParameterType.PARAMETER_CIPHERED, "unregisterUser", ApiResponse.class),

    // Login, devices and registration
    EXTERNAL_SIGN_UP("101", ParameterType.PARAMETER_CIPHERED, "externalSignUp", ResponseExternalSignUp.class),
    /**
     * Entries mapped to ApiResponse.class expect no result fields, because the base class declares
     * only a transient link to the message; for these calls the caller learns only whether the
     * call succeeded, from the result digit.
     */
    CHECK_USER("102", ParameterType.PARAMETER_CIPHERED, "checkUser", ApiResponse.class),
    LOGIN_WITH_PINCODE("103", ParameterType.PARAMETER_CIPHERED, "loginWithPincode", ResponseLoginWithPincode.class),
    LOGOUT("104", ParameterType.PARAMETER_CIPHERED, "logout", ApiResponse.class),
    GET_WALLET_STATUS("105", ParameterType.PARAMETER_CIPHERED, "getWalletStatus", ResponseGetWalletStatus.class),
    DISABLE_WALLET("106", ParameterType.PARAMETER_CIPHERED, "disableWallet", ApiResponse.class),
    RESET_USER("107", ParameterType.PARAMETER_CIPHERED, "resetUser", ApiResponse.class),
    REGISTER_WALLET_USER("108", ParameterType.PARAMETER_CIPHERED, "registerWalletUser", ResponseRegisterUser.class),
    /**
     * The ENABLE_NEW_DEVICE entries use consecutive codes 109 to 113; each has its own response
     * class except the request step at 110, which reads into ApiResponse.
     */
    ENABLE_NEW_DEVICE_PREPARE("109", ParameterType.PARAMETER_CIPHERED, "enableNewDevicePrepare", ResponseEnableNewDevicePrepare.class),
    ENABLE_NEW_DEVICE_REQ("110", ParameterType.PARAMETER_CIPHERED, "enableNewDeviceReq", ApiResponse.class),
    ENABLE_NEW_DEVICE_ACCEPT("111", ParameterType.PARAMETER_CIPHERED, "enableNewDeviceAccept", ResponseEnableNewDeviceAccept.class),
    ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE("112", ParameterType.PARAMETER_CIPHERED, "enableNewDeviceAcceptNoPincode", ResponseEnableNewDeviceAcceptNoPincode.class),
    ENABLE_NEW_DEVICE_COMPLETE_BOARDING("113", ParameterType.PARAMETER_CIPHERED, "enableNewDeviceCompleteBoarding", ResponseEnableNewDeviceCompleteBoarding.class),
    VALIDATE_PRE_REGISTRATION("114", ParameterType.PARAMETER_CIPHERED, "validatePreRegistration", ApiResponse.class),
    /**
     * The two account-recovery steps use consecutive codes 115 and 116, and each has its own
     * response class.
     */
    ACCOUNT_RECOVERY("115", ParameterType.PARAMETER_CIPHERED, "accountRecovery", ResponseAccountRecovery.class),
    COMPLETE_ACCOUNT_RECOVERY("116", ParameterType.PARAMETER_CIPHERED, "completeAccountRecovery", ResponseCompleteAccountRecovery.class),
    /**
     * Codes 118 to 120 are not assigned here, so fromCode returns null for them; for example
     * fromCode("119") returns null.
     */
    UPDATE_USER_PASSWORD("117", ParameterType.PARAMETER_CIPHERED, "updateUserPassword", ResponseUpdateUserPassword.class),

    // PIN and fingerprint
    GET_CUCPE("121", ParameterType.PARAMETER_CIPHERED, "getCucpe", ResponseCucpe.class),
    /**
     * RESET_PIN_CODE answers with its own class; the send-OTP step at 123 expects no result
     * fields, and its completion step at 124 has its own class.
     */
    RESET_PIN_CODE("122", ParameterType.PARAMETER_CIPHERED, "resetPinCode", ResponseResetPinCode.class),
    CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_SEND_OTP("123", ParameterType.PARAMETER_CIPHERED, "changePinCodeExternalSignUpSendOtp", ApiResponse.class),
    CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_COMPLETE("124", ParameterType.PARAMETER_CIPHERED, "changePinCodeExternalSignUpComplete", ResponseChangePinCodeExternalSignUpComplete.class),
    ADD_PIN_CODE_FINGERPRINT("125", ParameterType.PARAMETER_CIPHERED, "addPinCodeFingerprint", ResponseAddPinCodeFingerprint.class),
    DELETE_PIN_CODE_FINGERPRINT("126", ParameterType.PARAMETER_CIPHERED, "deletePinCodeFingerprint", ApiResponse.class),

    // Profile
    GET_USER_DETAILS("131", ParameterType.PARAMETER_CIPHERED, "getUserDetails", ResponseUserDetails.class),
    UPDATE_WALLET_USER_DETAILS("132", ParameterType.PARAMETER_CIPHERED, "updateWalletUserDetails", ApiResponse.class),
    /**
     * The WITHOUT_PINCODE variant differs from the entry above only in its code and root name;
     * which payload fields each one sends is decided by the request classes, not here.
     */
    UPDATE_WALLET_USER_DETAILS_WITHOUT_PINCODE("133", ParameterType.PARAMETER_CIPHERED, "updateWalletUserDetailsWithoutPincode", ApiResponse.class),
    /**
     * UPDATE_USER_CONSENT reads its answer into ResponseUserDetails, the same class
     * GET_USER_DETAILS uses, so changing that class changes how both answers are parsed.
     */
    UPDATE_USER_CONSENT("134", ParameterType.PARAMETER_CIPHERED, "updateUserConsent", ResponseUserDetails.class),
    VALIDATE_USER_EMAIL("135", ParameterType.PARAMETER_CIPHERED, "validateUserEmail", ApiResponse.class),
    VALIDATE_USER_CELLPHONE("136", ParameterType.PARAMETER_CIPHERED, "validateUserCellphone", ApiResponse.class),
    VALIDATE_SSN("137", ParameterType.PARAMETER_CIPHERED, "validateSsn", ResponseValidateSsn.class),
    GET_ALL_QUESTIONS("138", ParameterType.PARAMETER_CIPHERED, "getAllQuestions", ResponseGetAllQuestions.class),
    SET_USER_ANSWERS("139", ParameterType.PARAMETER_CIPHERED, "setUserAnswers", ApiResponse.class),

    // Cards
    GET_CARD_LIST_NEW("141", ParameterType.PARAMETER_CIPHERED, "getCardListNew", ResponseCardList.class),
    /**
     * Both card-list operations read into ResponseCardList; only their code and root name tell
     * them apart.
     */
    GET_CARD_LIST_FOR_TRANSACTION("142", ParameterType.PARAMETER_CIPHERED, "getCardListForTransaction", ResponseCardList.class),
    ADD_CREDIT_CARD("143", ParameterType.PARAMETER_CIPHERED, "addCreditCard", ResponseAddCreditCard.class),
    /**
     * ADD_PAYMENT_METHOD_TYPE_CC reads into ResponseAddCreditCard, the same class ADD_CREDIT_CARD
     * uses.
     */
    ADD_PAYMENT_METHOD_TYPE_CC("144", ParameterType.PARAMETER_CIPHERED, "addPaymentMethodTypeCc", ResponseAddCreditCard.class),
    CANCEL_PAYMENT_METHOD_TYPE_CC("145", ParameterType.PARAMETER_CIPHERED, "cancelPaymentMethodTypeCc", ResponseCancelCreditCard.class),
    UPDATE_CREDIT_CARD("146", ParameterType.PARAMETER_CIPHERED, "updateCreditCard", ResponseUpdateCreditCard.class),
    SET_DEFAULT_USER_CREDIT_CARD("147", ParameterType.PARAMETER_CIPHERED, "setDefaultUserCreditCard", ApiResponse.class),
    CHECK_CC_VALIDITY("148", ParameterType.PARAMETER_CIPHERED, "checkCcValidity", ResponseCheckCcValidity.class),
    GET_CC_TYPE_INFO("149", ParameterType.PARAMETER_CIPHERED, "getCcTypeInfo", ResponseCcTypeInfo.class),
    VERIFY_ENROLLMENT("150", ParameterType.PARAMETER_CIPHERED, "verifyEnrollment", ResponseVerifyEnrollment.class),

    // Transactions
    GET_TRANSACTION_LIST("161", ParameterType.PARAMETER_CIPHERED, "getTransactionList", ResponseTransactionList.class),
    GET_TRANSACTION_DETAIL("162", ParameterType.PARAMETER_CIPHERED, "getTransactionDetail", ResponseTransactionDetail.class),
    GET_TABLE_TRANSACTION("163", ParameterType.PARAMETER_CIPHERED, "getTableTransaction", ResponseGetTableTransaction.class),
    GET_PENDING_TRANSACTIONS_LIST("164", ParameterType.PARAMETER_CIPHERED, "getPendingTransactionsList", ResponsePendingTransactionsList.class),
    /**
     * AUTHORIZE_TRANSACTION has its own response class, while CANCEL_TRANSACTION and REPORT_ABUSE
     * below expect no result fields.
     */
    AUTHORIZE_TRANSACTION("165", ParameterType.PARAMETER_CIPHERED, "authorizeTransaction", ResponseAuthorizeTransaction.class),
    CANCEL_TRANSACTION("166", ParameterType.PARAMETER_CIPHERED, "cancelTransaction", ApiResponse.class),
    REPORT_ABUSE("167", ParameterType.PARAMETER_CIPHERED, "reportAbuse", ApiResponse.class),
    SUBMIT_PAYMENT_EXTERNAL_SERVICE("168", ParameterType.PARAMETER_CIPHERED, "submitPaymentExternalService", ResponseSubmitPaymentExternalService.class),

    // Addresses
    GET_SHIPPING_ADDRESS_LIST("171", ParameterType.PARAMETER_CIPHERED, "getShippingAddressList", ResponseShippingAddressList.class),
    /**
     * The per-transaction shipping list reads into ResponseShippingAddressList, the same class
     * GET_SHIPPING_ADDRESS_LIST uses.
     */
    GET_SHIPPING_ADDRESS_LIST_FOR_TRANSACTION("172", ParameterType.PARAMETER_CIPHERED, "getShippingAddressListForTransaction", ResponseShippingAddressList.class),
    ADD_SHIPPING_ADDRESS("173", ParameterType.PARAMETER_CIPHERED, "addShippingAddress", ResponseAddShippingAddress.class),
    UPDATE_SHIPPING_ADDRESS("174", ParameterType.PARAMETER_CIPHERED, "updateShippingAddress", ResponseUpdateShippingAddress.class),
    SET_DEFAULT_USER_ADDRESS("175", ParameterType.PARAMETER_CIPHERED, "setDefaultUserAddress", ApiResponse.class),
    GET_BILLING_ADDRESS_LIST("176", ParameterType.PARAMETER_CIPHERED, "getBillingAddressList", ResponseBillingAddressList.class),
    ADD_BILLING_ADDRESS("177", ParameterType.PARAMETER_CIPHERED, "addBillingAddress", ResponseAddBillingAddress.class),
    UPDATE_BILLING_ADDRESS("178", ParameterType.PARAMETER_CIPHERED, "updateBillingAddress", ResponseUpdateBillingAddress.class),
    /**
     * REMOVE_BILLING_ADDRESS and SET_DEFAULT_BILLING_ADDRESS expect no result fields; this enum
     * has no matching remove entry for shipping addresses.
     */
    REMOVE_BILLING_ADDRESS("179", ParameterType.PARAMETER_CIPHERED, "removeBillingAddress", ApiResponse.class),
    SET_DEFAULT_BILLING_ADDRESS("180", ParameterType.PARAMETER_CIPHERED, "setDefaultBillingAddress", ApiResponse.class),
    CHECK_VAT_CODE_GET_YOUR_BILL("181", ParameterType.PARAMETER_CIPHERED, "checkVatCodeGetYourBill", ResponseCheckVatCodeGetYourBill.class),

    // Other
    PRINT_LOG("190", ParameterType.PARAMETER_CIPHERED, "printLog", ApiResponse.class),

    // Notifications and external card services
    NOTIFY_UPDATE_CARDS("205", ParameterType.PARAMETER_CIPHERED, "notifyUpdateCards", ApiResponse.class),
    /**
     * Codes jump from 208 to 218 in this group, so UPDATE_TOKEN does not follow on from the code
     * before it, and fromCode returns null for 209 to 217.
     */
    NOTIFY_UPDATED_TRANSACTIONS("206", ParameterType.PARAMETER_CIPHERED, "notifyUpdatedTransactions", ApiResponse.class),
    GET_CREDIT_CARDS_EXTERNAL_SERVICE("207", ParameterType.PARAMETER_CIPHERED, "getCreditCardsExternalService", ResponseGetCreditCardsExternalService.class),
    CREDIT_CARD_EXTERNAL_SERVICE_ENROLLMENT("208", ParameterType.PARAMETER_CIPHERED, "creditCardExternalServiceEnrollment", ResponseCardExternalServiceEnrollment.class),
    /**
     * The semicolon ends the constant list; add a new operation before it, with a code no other
     * entry uses, since fromCode returns the first match.
     */
    UPDATE_TOKEN("218", ParameterType.PARAMETER_CIPHERED, "updateToken", ApiResponse.class);

    /**
     * All four fields are final and set only in the constructor, so each entry stays the same for
     * the life of the process.
     */
    private final String code;
    /**
     * Tells how this operation's payload is written after the parameter-type digit; ParameterType
     * defines the three encodings.
     */
    private final ParameterType parameterType;
    /**
     * Must match the server's name exactly, since it is the key the payload JSON is wrapped in;
     * changing its spelling changes what is sent.
     */
    private final String rootElementName;
    /**
     * The bounded wildcard admits only ApiResponse or a subclass of it, so every entry names a
     * class that the response handling can initialise through init.
     */
    private final Class<? extends ApiResponse> responseClass;

    /**
     * Takes the code as text so that leading zeros survive: START_SESSION is "001", which an int
     * would turn into 1.
     */
    RequestType(String code, ParameterType parameterType, String rootElementName,
                Class<? extends ApiResponse> responseClass) {
        this.code = code;
        this.parameterType = parameterType;
        this.rootElementName = rootElementName;
        this.responseClass = responseClass;
    }

    /**
     * The three-digit code, for example "101".
     */
    public String code() {
        // Returns the stored text unchanged; every entry here has exactly three characters, so the
        // header always gets three.
        return code;
    }

    public ParameterType getParameterType() {
        return parameterType;
    }

    public String getRootElementName() {
        return rootElementName;
    }

    public Class<? extends ApiResponse> getResponseClass() {
        return responseClass;
    }

    /**
     * The operation with this code, or null for an unknown code.
     */
    public static RequestType fromCode(String code) {
        // values() returns a fresh copy of the constant array on each call, and the loop scans it
        // in declaration order up to the first match; as long as codes stay unique, the order
        // cannot change the result.
        for (RequestType type : values()) {
            // The stored code is the receiver, so a null argument gives false for every entry and
            // the method returns null instead of throwing; the argument is not trimmed, so " 101"
            // also gives null, unlike ErrorCode.fromString.
            if (type.code.equals(code)) {
                return type;
            }
        }
        // An unknown code gives null, not a default value as in ResultCode and ParameterType, so
        // callers must check the result before calling a getter; fromCode("999") returns null.
        return null;
    }
}
