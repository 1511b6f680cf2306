/*
 * Part of the mobile-payment server stand-in (see PayServer): the wallet SDK's PCP protocol as the
 * client code writes and reads it. The constants mirror the SDK's own tables (each block names
 * the class it mirrors); the stand-in depends on nothing from the app, so the values are copied
 * here and must be kept equal to the SDK's.
 *
 * Request: a form POST with field q = 2-char protocol version + session-type digit + PCP session id
 * ("null" when the client has none) + 3-digit operation code + parameter-type digit + payload, the
 * payload being the JSON {"<root name>": {...}}, as is, in Base64, or ciphered (AES/CTR/NoPadding
 * under the session key, Base64) with the IV in form field ivArray. Answer: the request's protocol
 * version + result digit + parameter-type digit + payload (a JSON object, or on failure a 5-digit
 * error code + message type 2 + the message in Base64); a ciphered answer carries its IV in the
 * HTTP header ivArray.
 */
package it.bravetro.payserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Pcp {

    private Pcp() {
    }

    /** The operations served: code and root element name, as com.dravitro.wallet.api.messages.enums.RequestType has them. */
    enum Op {
        START_SESSION("001", "startSession"),
        DELETE_ACCOUNT("046", "unregisterUser"),
        EXTERNAL_SIGN_UP("101", "externalSignUp"),
        LOGOUT("104", "logout"),
        GET_WALLET_STATUS("105", "getWalletStatus"),
        DISABLE_WALLET("106", "disableWallet"),
        RESET_USER("107", "resetUser"),
        ENABLE_NEW_DEVICE_PREPARE("109", "enableNewDevicePrepare"),
        ENABLE_NEW_DEVICE_REQ("110", "enableNewDeviceReq"),
        ENABLE_NEW_DEVICE_ACCEPT("111", "enableNewDeviceAccept"),
        ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE("112", "enableNewDeviceAcceptNoPincode"),
        ENABLE_NEW_DEVICE_COMPLETE_BOARDING("113", "enableNewDeviceCompleteBoarding"),
        GET_CUCPE("121", "getCucpe"),
        RESET_PIN_CODE("122", "resetPinCode"),
        ADD_PIN_CODE_FINGERPRINT("125", "addPinCodeFingerprint"),
        DELETE_PIN_CODE_FINGERPRINT("126", "deletePinCodeFingerprint"),
        GET_USER_DETAILS("131", "getUserDetails"),
        GET_ALL_QUESTIONS("138", "getAllQuestions"),
        GET_CARD_LIST_NEW("141", "getCardListNew"),
        GET_CARD_LIST_FOR_TRANSACTION("142", "getCardListForTransaction"),
        ADD_CREDIT_CARD("143", "addCreditCard"),
        ADD_PAYMENT_METHOD_TYPE_CC("144", "addPaymentMethodTypeCc"),
        CANCEL_PAYMENT_METHOD_TYPE_CC("145", "cancelPaymentMethodTypeCc"),
        UPDATE_CREDIT_CARD("146", "updateCreditCard"),
        SET_DEFAULT_USER_CREDIT_CARD("147", "setDefaultUserCreditCard"),
        CHECK_CC_VALIDITY("148", "checkCcValidity"),
        GET_CC_TYPE_INFO("149", "getCcTypeInfo"),
        GET_TRANSACTION_LIST("161", "getTransactionList"),
        GET_TRANSACTION_DETAIL("162", "getTransactionDetail"),
        GET_PENDING_TRANSACTIONS_LIST("164", "getPendingTransactionsList"),
        AUTHORIZE_TRANSACTION("165", "authorizeTransaction"),
        CANCEL_TRANSACTION("166", "cancelTransaction"),
        REPORT_ABUSE("167", "reportAbuse"),
        SUBMIT_PAYMENT_EXTERNAL_SERVICE("168", "submitPaymentExternalService"),
        GET_SHIPPING_ADDRESS_LIST("171", "getShippingAddressList"),
        GET_SHIPPING_ADDRESS_LIST_FOR_TRANSACTION("172", "getShippingAddressListForTransaction"),
        ADD_SHIPPING_ADDRESS("173", "addShippingAddress"),
        UPDATE_SHIPPING_ADDRESS("174", "updateShippingAddress"),
        SET_DEFAULT_USER_ADDRESS("175", "setDefaultUserAddress"),
        GET_BILLING_ADDRESS_LIST("176", "getBillingAddressList"),
        ADD_BILLING_ADDRESS("177", "addBillingAddress"),
        UPDATE_BILLING_ADDRESS("178", "updateBillingAddress"),
        REMOVE_BILLING_ADDRESS("179", "removeBillingAddress"),
        SET_DEFAULT_BILLING_ADDRESS("180", "setDefaultBillingAddress"),
        PRINT_LOG("190", "printLog"),
        NOTIFY_UPDATE_CARDS("205", "notifyUpdateCards"),
        NOTIFY_UPDATED_TRANSACTIONS("206", "notifyUpdatedTransactions"),
        GET_CREDIT_CARDS_EXTERNAL_SERVICE("207", "getCreditCardsExternalService"),
        CREDIT_CARD_EXTERNAL_SERVICE_ENROLLMENT("208", "creditCardExternalServiceEnrollment"),
        UPDATE_TOKEN("218", "updateToken"),
        // The table service's calls (com.dravitro.wallet.table.apis.calls) send their JSON bare; the
        // names are the stand-in's.
        GET_TABLE("070", "getTable"),
        JOIN_TABLE("071", "joinTable"),
        UPDATE_TABLE("072", "updateTable"),
        PAY_TABLE("073", "payTable"),
        LEAVE_TABLE("074", "leaveTable"),
        GET_TABLE_TRANSACTION("163", "getTableTransaction");

        final String code;
        final String root;

        Op(String code, String root) {
            this.code = code;
            this.root = root;
        }

        static Op fromCode(String code) {
            for (Op op : values()) {
                if (op.code.equals(code)) return op;
            }
            return null;
        }
    }

    // com.dravitro.wallet.api.messages.enums.ParameterType (digit before the payload)
    static final char PARAMETER_PLAIN = '0';
    static final char PARAMETER_BASE_64 = '1';
    static final char PARAMETER_CIPHERED = '2';

    // com.dravitro.wallet.api.messages.enums.ResultCode (digit after the answer's version)
    static final char RESULT_OK = '0';
    static final char RESULT_FAILED = '1';

    // com.dravitro.wallet.core.SessionCore.SessionType (digit in q; the JSON carries the name)
    static final char SESSION_NONE = '0';
    static final String SESSION_ANONYMOUS = "SESSION_ANONYMOUS";
    static final String SESSION_AUTH = "SESSION_AUTH";

    /** Message type of a failure's text: 2 = Base64 of UTF-8, the one type BaseResponse reads. */
    static final char ERROR_MESSAGE_BASE_64 = '2';

    // com.dravitro.wallet.api.messages.enums.ErrorCode (5-digit codes)
    static final String AUTH_SESSION_NOT_PRESENT = "10001";
    static final String DEVICE_UNKNOWN = "10002";
    static final String PINCODE_NOT_PRESENT = "10003";
    static final String PINCODE_VALIDATION_FAILED = "10004";
    static final String USER_NOT_PRESENT = "11001";
    static final String USER_ID_LOCKED = "11006";
    static final String USER_PASSWORD_INVALID = "11011";
    static final String USER_CELLPHONE_NOT_PRESENT = "11014";
    static final String USER_VALIDATION_FAILED = "11018";
    static final String USER_VALIDATION_OTP_EXPIRED = "11019";
    static final String CREDIT_CARD_NOT_PRESENT = "13001";
    static final String CREDIT_CARD_PAN_NOT_VALID = "13002";
    static final String TRANSACTION_UNKNOWN = "14001";
    static final String TRANSACTION_EXPIRED = "14002";
    static final String EXTERNAL_CREDITCARD_ENROLLMENT_ERROR = "90001";
    static final String EXTERNAL_NETS_SERVICE_ERROR_CARD_LOCK = "90002";
    static final String EXTERNAL_NETS_SERVICE_ERROR_NOT_ENOUGH_CREDIT = "90003";
    static final String EXTERNAL_NETS_SERVICE_ERROR_PINCODE = "90004";
    static final String GENERIC_ERROR = "99999";

    // com.dravitro.wallet.domain.enums.TransactionStatus (ids)
    static final int TO_BE_AUTHORIZED = 1;
    static final int AUTHORIZED_PROCESSING = 2;
    static final int EXECUTED = 3;
    static final int REFUSED = 4;
    static final int CANCELLED = 5;
    static final int EXPIRED = 6;
    static final int WAITING_FOR_REVERSE = 9;
    static final int REVERSED_CUSTOMER = 10;
    static final int REVERSED_INTERNATIONAL = 11;

    // com.dravitro.wallet.domain.enums.UserStatus (names)
    static final String ACTIVE = "ACTIVE";
    static final String ACTIVE_WEB = "ACTIVE_WEB";
    static final String LOCKED = "LOCKED";

    // com.dravitro.wallet.enums.XPayTransactionStatus (codes the client notifies after the gateway)
    static final int XPAY_SUCCESS = 0;
    static final int XPAY_KO = 1;

    // com.dravitro.wallet.enums.CardExternalStatus (a card's externalCardType / ccType)
    static final int CARD_INTERNATIONAL = 0;
    static final int CARD_CUSTOMER = 1;

    /** Length of the session ids this server issues (the header has no separators). */
    static final int SESSION_ID_LENGTH = 32;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A request's q field taken apart. */
    static final class Frame {
        final String version;
        final char sessionType;
        final String sessionId;
        final String opCode;
        final char parameterType;
        final String payload;

        Frame(String version, char sessionType, String sessionId, String opCode, char parameterType, String payload) {
            this.version = version;
            this.sessionType = sessionType;
            this.sessionId = sessionId;
            this.opCode = opCode;
            this.parameterType = parameterType;
            this.payload = payload;
        }
    }

    /** Splits q; null when it is too short or its session id is not one of this server's length. */
    static Frame parse(String q) {
        if (q == null || q.length() < 3) return null;
        String version = q.substring(0, 2);
        char sessionType = q.charAt(2);
        int at = 3;
        String sessionId;
        if (q.startsWith("null", at)) {
            sessionId = null;
            at += 4;
        } else {
            if (q.length() < at + SESSION_ID_LENGTH) return null;
            sessionId = q.substring(at, at + SESSION_ID_LENGTH);
            at += SESSION_ID_LENGTH;
        }
        if (q.length() < at + 4) return null;
        return new Frame(version, sessionType, sessionId, q.substring(at, at + 3), q.charAt(at + 3), q.substring(at + 4));
    }

    static byte[] newKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return key;
    }

    static byte[] newIv() {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        return iv;
    }

    /** A random hex token (session ids, validation hashes, fingerprint tokens). */
    static String token(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** As SecurityUtils.webEncrypt: AES/CTR/NoPadding, the result in Base64 without line breaks. */
    static String encrypt(String text, byte[] key, byte[] iv) {
        return Base64.getEncoder().encodeToString(ctr(Cipher.ENCRYPT_MODE, key, iv, text.getBytes(StandardCharsets.UTF_8)));
    }

    /** As SecurityUtils.webDecrypt. */
    static String decrypt(String base64, byte[] key, byte[] iv) {
        return new String(ctr(Cipher.DECRYPT_MODE, key, iv, Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static byte[] ctr(int mode, byte[] key, byte[] iv, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String unbase64(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }
}
