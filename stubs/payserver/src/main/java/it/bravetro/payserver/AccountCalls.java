/*
 * Part of the mobile-payment server stand-in (see PayServer): session, login and device enrolment,
 * wallet activation (one-time code by text message, PIN), keypads, wallet status, the user's
 * details and the security questions (the SDK's own profile screens), fingerprint and PIN settings,
 * disable, reset, logout and account deletion.
 *
 * Activation as the SDK runs it: externalSignUp (the retailer's user; a new one starts ACTIVE_WEB
 * and gets a password token) -> enableNewDevicePrepare. An ACTIVE_WEB user then creates the PIN
 * (getCucpe, enableNewDeviceCompleteBoarding, which also sends the code) and confirms the code
 * (enableNewDeviceAcceptNoPincode); an ACTIVE user on a new device asks for a code
 * (enableNewDeviceReq) and confirms it with the PIN (enableNewDeviceAccept). Either way this device
 * becomes the user's one enrolled device and the user ACTIVE.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Base64;

final class AccountCalls {

    /** The security questions offered (getAllQuestions). */
    private static final String[] QUESTIONS = {
            "Il nome del tuo primo animale domestico?",
            "La città in cui sono nati i tuoi genitori?",
    };

    private AccountCalls() {
    }

    static void register(PayServer server) {
        server.on(Pcp.Op.START_SESSION, AccountCalls::startSession);
        server.on(Pcp.Op.EXTERNAL_SIGN_UP, AccountCalls::externalSignUp);
        server.on(Pcp.Op.ENABLE_NEW_DEVICE_PREPARE, AccountCalls::enableNewDevicePrepare);
        server.on(Pcp.Op.ENABLE_NEW_DEVICE_REQ, AccountCalls::enableNewDeviceReq);
        server.on(Pcp.Op.ENABLE_NEW_DEVICE_COMPLETE_BOARDING, AccountCalls::enableNewDeviceCompleteBoarding);
        server.on(Pcp.Op.ENABLE_NEW_DEVICE_ACCEPT, AccountCalls::enableNewDeviceAccept);
        server.on(Pcp.Op.ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE, AccountCalls::enableNewDeviceAcceptNoPincode);
        server.on(Pcp.Op.GET_CUCPE, AccountCalls::getCucpe);
        server.on(Pcp.Op.GET_WALLET_STATUS, AccountCalls::getWalletStatus);
        server.on(Pcp.Op.GET_USER_DETAILS, AccountCalls::getUserDetails);
        server.on(Pcp.Op.GET_ALL_QUESTIONS, AccountCalls::getAllQuestions);
        server.on(Pcp.Op.ADD_PIN_CODE_FINGERPRINT, AccountCalls::addPinCodeFingerprint);
        server.on(Pcp.Op.DELETE_PIN_CODE_FINGERPRINT, AccountCalls::deletePinCodeFingerprint);
        server.on(Pcp.Op.RESET_PIN_CODE, AccountCalls::resetPinCode);
        server.on(Pcp.Op.UPDATE_TOKEN, AccountCalls::updateToken);
        server.on(Pcp.Op.DISABLE_WALLET, AccountCalls::disableWallet);
        server.on(Pcp.Op.RESET_USER, AccountCalls::resetUser);
        server.on(Pcp.Op.LOGOUT, AccountCalls::logout);
        server.on(Pcp.Op.DELETE_ACCOUNT, AccountCalls::deleteAccount);
    }

    /** A new PCP session, anonymous, with the key its payloads are ciphered with. */
    private static ObjectNode startSession(Call call) {
        Store.Session session = call.store.newSession();
        return Views.object()
                .put("sessionId", session.id)
                .put("sessionType", Pcp.SESSION_ANONYMOUS)
                .put("webKey", Base64.getEncoder().encodeToString(session.key));
    }

    /**
     * Logs the retailer's user in (creating the wallet user the first time) and binds the session
     * to them. The device validation comes back only when this is the user's enrolled device; the
     * password token only when it is not (the app keeps it for the next logins).
     */
    private static ObjectNode externalSignUp(Call call) {
        Store.Session session = call.session();
        JsonNode userNode = call.node("user");
        String id = Call.text(userNode, "id");
        if (id == null) throw new PcpError(Pcp.USER_NOT_PRESENT, "No user id");
        String password = Call.text(userNode, "pwd");
        Store.User user = call.store.users.get(id);
        if (user == null) {
            user = new Store.User(id);
            user.password = password != null ? password : Pcp.token(12);
            call.store.users.put(id, user);
        } else if (password != null && !password.equals(user.password)) {
            throw new PcpError(Pcp.USER_PASSWORD_INVALID, "Wrong password");
        }
        if (Call.text(userNode, "externalId") != null) user.externalId = Call.text(userNode, "externalId");
        JsonNode cellphone = userNode.path("cellphone");
        if (Call.text(cellphone, "number") != null) {
            user.cellCountry = Call.text(cellphone, "country");
            user.cellNumber = Call.text(cellphone, "number");
        }

        session.userId = user.id;
        session.authId = Pcp.token(16);
        session.authTimestamp = call.now;

        JsonNode device = call.node("device");
        boolean enrolled = isEnrolled(user, device);
        if (enrolled && Call.text(device, "notificationToken") != null) {
            user.device.notificationToken = Call.text(device, "notificationToken");
        }
        ObjectNode answer = Views.login(session, user);
        if (!enrolled) answer.remove("deviceValidation");
        answer.set("user", Views.user(user, !enrolled));
        answer.putObject("device")
                .put("uuid", Call.text(device, "uuid"))
                .put("status", enrolled ? 0 : 1)
                .put("changeDevice", !enrolled && user.device != null);
        return answer;
    }

    /** The user as the server knows them, before a device is enrolled. */
    private static ObjectNode enableNewDevicePrepare(Call call) {
        Store.User user = call.store.users.get(call.text("userId"));
        if (user == null) throw new PcpError(Pcp.USER_NOT_PRESENT, "User unknown");
        String password = call.text("password");
        if (password != null && !password.equals(user.password)) {
            throw new PcpError(Pcp.USER_PASSWORD_INVALID, "Wrong password");
        }
        ObjectNode answer = Views.object();
        answer.set("user", Views.user(user, false));
        return answer;
    }

    /** Sends a code for enrolling this device (also the "send again" of the code screen). */
    private static ObjectNode enableNewDeviceReq(Call call) {
        Store.User user = call.user();
        if (Pcp.LOCKED.equals(user.status)) throw Call.locked();
        sendOtp(call, user);
        return Views.object();
    }

    /** An ACTIVE_WEB user's new PIN, typed on an issued keypad; the code for this device is sent. */
    private static ObjectNode enableNewDeviceCompleteBoarding(Call call) {
        Store.User user = call.user();
        if (Pcp.LOCKED.equals(user.status)) throw Call.locked();
        if (!Pcp.ACTIVE_WEB.equals(user.status)) {
            throw new PcpError(Pcp.USER_VALIDATION_FAILED, "The wallet already has a PIN");
        }
        String pin = call.digits(call.node("pincode"));
        if (pin == null || pin.length() < 4) throw new PcpError(Pcp.PINCODE_VALIDATION_FAILED, "PIN not readable");
        user.pin = pin;
        user.pinErrors = 0;
        user.pincodeValidation = Pcp.token(16);
        user.passwordValidationCode = Pcp.token(16);
        sendOtp(call, user);
        ObjectNode answer = Views.object();
        answer.set("pincodeValidation", Views.validation(user.pincodeValidation));
        answer.set("passwordValidationCode", Views.validation(user.passwordValidationCode));
        answer.set("user", Views.user(user, false));
        return answer;
    }

    /** An ACTIVE user's new device: the code sent to the phone and the PIN. */
    private static ObjectNode enableNewDeviceAccept(Call call) {
        Store.User user = call.user();
        if (Pcp.LOCKED.equals(user.status)) throw Call.locked();
        JsonNode device = call.node("device");
        checkOtp(call, user, call.text("sessionId"), device);
        call.checkPin(user, call.node("pincode").path("cucpe"));
        enrol(user, device);
        if (user.pincodeValidation == null) user.pincodeValidation = Pcp.token(16);
        if (user.passwordValidationCode == null) user.passwordValidationCode = Pcp.token(16);
        ObjectNode answer = Views.login(call.session(), user);
        answer.set("pincodeValidation", Views.validation(user.pincodeValidation));
        answer.set("passwordValidationCode", Views.validation(user.passwordValidationCode));
        return answer;
    }

    /** The device of a user who has just created the PIN: the code sent to the phone. */
    private static ObjectNode enableNewDeviceAcceptNoPincode(Call call) {
        Store.User user = call.user();
        if (Pcp.LOCKED.equals(user.status)) throw Call.locked();
        if (user.pin == null) throw new PcpError(Pcp.PINCODE_NOT_PRESENT, "Create the PIN first");
        JsonNode device = call.node("device");
        checkOtp(call, user, call.text("sessionId"), device);
        enrol(user, device);
        return Views.login(call.session(), user);
    }

    /** Keypads for typing a secret: ids and key images (see Keypad). */
    private static ObjectNode getCucpe(Call call) {
        call.session();
        int number = (int) Math.max(1, Math.min(10, call.number("number")));
        ObjectNode answer = Views.object();
        ArrayNode cucpe = answer.putArray("cucpe");
        for (int i = 0; i < number; i++) {
            Keypad.Stripe stripe = call.store.keypad.issue(call.now);
            ObjectNode json = cucpe.addObject().put("id", stripe.id);
            ArrayNode images = json.putArray("image");
            for (String image : call.store.keypad.images(stripe)) images.addObject().put("data", image);
        }
        return answer;
    }

    /** Enabled when the wallet is active on the given device. */
    private static ObjectNode getWalletStatus(Call call) {
        call.session();
        Store.User user = call.store.users.get(Call.text(call.node("user"), "id"));
        boolean enabled = user != null && Pcp.ACTIVE.equals(user.status) && isEnrolled(user, call.node("device"));
        return Views.object().put("enabled", enabled);
    }

    /** The session's user, as the profile screens show it. */
    private static ObjectNode getUserDetails(Call call) {
        ObjectNode answer = Views.object();
        // The retailer's users sign up without an e-mail: none, as text (the profile screens compare it).
        answer.set("user", Views.user(call.user(), false).put("email", ""));
        return answer;
    }

    /** The security questions a user can choose from. */
    private static ObjectNode getAllQuestions(Call call) {
        call.session();
        ObjectNode answer = Views.object();
        ArrayNode items = answer.putObject("questions").put("count", QUESTIONS.length).putArray("item");
        for (int i = 0; i < QUESTIONS.length; i++) {
            items.addObject().put("id", i + 1).put("text", QUESTIONS[i]);
        }
        return answer;
    }

    /** A token that authorizes later operations instead of the PIN. */
    private static ObjectNode addPinCodeFingerprint(Call call) {
        Store.User user = call.walletUser();
        call.checkPin(user, call.node("pincode").path("cucpe"));
        String token = Pcp.token(24);
        user.fingerprintTokens.add(token);
        return Views.object().put("fingerprintToken", token);
    }

    private static ObjectNode deletePinCodeFingerprint(Call call) {
        Store.User user = call.walletUser();
        call.authorize(user, false);
        user.fingerprintTokens.clear();
        return Views.object();
    }

    /** A new PIN, with the password token as proof. */
    private static ObjectNode resetPinCode(Call call) {
        Store.User user = call.walletUser();
        if (!user.password.equals(call.text("passwordToken"))) {
            throw new PcpError(Pcp.USER_PASSWORD_INVALID, "Wrong password");
        }
        String pin = call.digits(call.node("pincode").path("cucpe"));
        if (pin == null || pin.length() < 4) throw new PcpError(Pcp.PINCODE_VALIDATION_FAILED, "PIN not readable");
        user.pin = pin;
        user.pinErrors = 0;
        user.fingerprintTokens.clear();
        if (Pcp.LOCKED.equals(user.status)) user.status = Pcp.ACTIVE;
        user.pincodeValidation = Pcp.token(16);
        ObjectNode answer = Views.object();
        answer.putObject("resetPinCodeJson").set("pincodeValidation", Views.validation(user.pincodeValidation));
        return answer;
    }

    /** The push token of the user's enrolled device (the request names the user and the device). */
    private static ObjectNode updateToken(Call call) {
        Store.User user = call.session().userId != null ? call.user()
                : call.store.users.get(Call.text(call.node("user"), "id"));
        if (user == null) throw new PcpError(Pcp.USER_NOT_PRESENT, "User unknown");
        call.onEnrolledDevice(user);
        String token = Call.text(call.node("device"), "notificationToken");
        if (token != null) user.device.notificationToken = token;
        return Views.object();
    }

    /** The wallet is no longer active on the given device. */
    private static ObjectNode disableWallet(Call call) {
        Store.User user = call.user();
        if (isEnrolled(user, call.node("device"))) {
            user.device = null;
            user.fingerprintTokens.clear();
        }
        return Views.object();
    }

    /** Restoring the PIN: it is dropped with the enrolment, and the next login activates again. */
    private static ObjectNode resetUser(Call call) {
        Store.User user = call.user();
        user.pin = null;
        user.pinErrors = 0;
        user.status = Pcp.ACTIVE_WEB;
        user.device = null;
        user.otp = null;
        user.fingerprintTokens.clear();
        return Views.object();
    }

    /** The session goes back to anonymous; its key stays. */
    private static ObjectNode logout(Call call) {
        Store.Session session = call.session();
        session.userId = null;
        session.authId = null;
        return Views.object();
    }

    private static ObjectNode deleteAccount(Call call) {
        Store.User user = call.walletUser();
        call.authorize(user, true);
        call.store.removeUser(user);
        return Views.object();
    }

    private static boolean isEnrolled(Store.User user, JsonNode device) {
        String uuid = Call.text(device, "uuid");
        return user.device != null && uuid != null && uuid.equals(user.device.uuid);
    }

    private static void sendOtp(Call call, Store.User user) {
        if (user.cellNumber == null) throw new PcpError(Pcp.USER_CELLPHONE_NOT_PRESENT, "No phone number");
        call.store.sendOtp(user, Call.text(call.node("device"), "uuid"), call.now);
    }

    private static void checkOtp(Call call, Store.User user, String code, JsonNode device) {
        Store.Otp otp = user.otp;
        if (otp == null || code == null || !code.equals(otp.code)
                || !String.valueOf(otp.deviceUuid).equals(Call.text(device, "uuid"))) {
            throw new PcpError(Pcp.USER_VALIDATION_FAILED, "Wrong verification code");
        }
        if (call.now >= otp.expiresAt) throw new PcpError(Pcp.USER_VALIDATION_OTP_EXPIRED, "Verification code expired");
    }

    /** This device becomes the user's one enrolled device; the user is ACTIVE. */
    private static void enrol(Store.User user, JsonNode device) {
        user.device = new Store.Device(Call.text(device, "uuid"), Call.text(device, "model"),
                Call.text(device, "notificationToken"));
        user.otp = null;
        user.status = Pcp.ACTIVE;
        user.fingerprintTokens.clear();
    }
}
