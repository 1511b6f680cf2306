package com.dravitro.wallet.api.messages.enums;

/**
 * Why a PCP call failed. A failed response starts its payload with the five-digit code; the
 * client adds its own codes for failures that never reach the server.
 */
public enum ErrorCode {

    // Client side
    /** The call failed for a reason the client can't tell. */
    GENERIC_ERROR("99999"),
    /** The server could not be reached. */
    NO_CONNECTION("99998"),

    // Session and device
    AUTH_SESSION_NOT_PRESENT("10001"),
    DEVICE_UNKNOWN("10002"),
    PINCODE_NOT_PRESENT("10003"),
    PINCODE_VALIDATION_FAILED("10004"),

    // User
    USER_NOT_PRESENT("11001"),
    USERID_ALREADY_IN_USE("11002"),
    USER_ID_INVALID_FORMAT("11003"),
    USER_ID_TOO_SHORT("11004"),
    USER_ID_TOO_LONG("11005"),
    USER_ID_LOCKED("11006"),
    USER_PASSWORD_NOT_PRESENT("11007"),
    USER_PASSWORD_INVALID_FORMAT("11008"),
    USER_PASSWORD_TOO_SHORT("11009"),
    USER_PASSWORD_TOO_LONG("11010"),
    USER_PASSWORD_INVALID("11011"),
    USER_EMAIL_INVALID("11012"),
    USER_EMAIL_ALREADY_EXISTS("11013"),
    USER_CELLPHONE_NOT_PRESENT("11014"),
    USER_CELLPHONE_INVALID("11015"),
    USER_CELLPHONE_ALREADY_EXISTS("11016"),
    USER_MAIL_PHONE_INVALID("11017"),
    USER_VALIDATION_FAILED("11018"),
    USER_VALIDATION_OTP_EXPIRED("11019"),
    USER_ANSWER_INVALID("11020"),
    SECURITY_QUESTION_NOT_PRESENT("11021"),

    // One-time passwords
    OTP_NOT_FOUND("12001"),
    OTP_INVALID("12002"),
    OTP_EXPIRED("12003"),
    OTP_ALREADY_EXISTS("12004"),

    // Cards
    CREDIT_CARD_NOT_PRESENT("13001"),
    CREDIT_CARD_PAN_NOT_VALID("13002"),
    CREDIT_CARD_TYPE_NOT_PRESENT("13003"),
    CREDIT_CARD_CVV2_NOT_PRESENT("13004"),

    // Transactions
    TRANSACTION_UNKNOWN("14001"),
    TRANSACTION_EXPIRED("14002"),
    TRANSACTION_REVERSED("14003"),
    TRANSACTION_TIMEOUT("14004"),
    LOYALTY_CARD_TIMEOUT_ERROR("14005"),

    // Shared tables
    SCQKTABLE_TABLE_CLOSED("15001"),
    SCQKTABLE_USER_NOT_FOUND("15002"),
    SCQKTABLE_USER_ALREADY_JOINED("15003"),
    SCQKTABLE_ITEM_ALREADY_SELECTED("15004"),
    SCQKTABLE_ITEM_ALREADY_CONFIRMED("15005"),
    SCQKTABLE_ITEM_NO_SELECTION_FOUND("15006"),
    SCQKTABLE_UPDATE_REFUSED_BY_CUSTOMER("15007"),

    // External card services
    EXTERNAL_CREDITCARD_ENROLLMENT_ERROR("90001"),
    EXTERNAL_NETS_SERVICE_ERROR_CARD_LOCK("90002"),
    EXTERNAL_NETS_SERVICE_ERROR_NOT_ENOUGH_CREDIT("90003"),
    EXTERNAL_NETS_SERVICE_ERROR_PINCODE("90004"),

    // Card gateway
    XPAY_ERROR("91001"),
    XPAY_TIMEOUT_ERROR("91002"),
    XPAY_SERVICE_ERROR_NOT_ENOUGH_CREDIT("91003");

    private final String code;

    ErrorCode(String code) {
        this.code = code;
    }

    /**
     * The five-digit code, for example "90001".
     */
    public String getCode() {
        return code;
    }

    /**
     * The error with this code; GENERIC_ERROR for an unknown code.
     */
    public static ErrorCode fromString(String code) {
        if (code != null) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code.equals(code.trim())) {
                    return errorCode;
                }
            }
        }
        return GENERIC_ERROR;
    }
}
