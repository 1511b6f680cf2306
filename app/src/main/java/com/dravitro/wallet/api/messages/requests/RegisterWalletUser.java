/*
 * A registration request sent without a session, built in one of two shapes. The first takes
 * separate fields, builds the UserJson itself and adds consent data. The second takes a ready
 * UserJson and has no consent data. Both wrap the authorization code as PincodeJson and read the
 * device from the core at construction.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Device;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseRegisterUser;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.PhoneNumber;

/**
 * Registers the user's wallet on this device with a new PIN.
 */
public class RegisterWalletUser extends ApiRequest<ResponseRegisterUser> {
    /**
     * The fields are not final because the second constructor leaves consentId and consensus
     * unset, which final fields would not allow.
     */
    private UserJson user;
    private PincodeJson pincode;
    private String consentId;
    private boolean[] consensus;
    private Device device;

    /**
     * Copies the user name, password and phone number into a new UserJson; the consensus array is
     * stored as passed, not copied.
     */
    public RegisterWalletUser(String userName, String password, AuthorizationCode authorizationCode, String consentId, PhoneNumber phoneNumber, boolean[] consensus) {
        super(RequestType.REGISTER_WALLET_USER);
        this.user = new UserJson();
        this.user.setId(userName);
        this.user.setPwd(password);
        this.user.setCellphone(phoneNumber);
        this.pincode = new PincodeJson(authorizationCode);
        this.consentId = consentId;
        this.consensus = consensus;
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }

    public RegisterWalletUser(UserJson user, AuthorizationCode authorizationCode) {
        super(RequestType.REGISTER_WALLET_USER);
        this.user = user;
        this.pincode = new PincodeJson(authorizationCode);
        this.device = Sparkling18Core.coreManager.deviceCore.getDevice();
    }
}
