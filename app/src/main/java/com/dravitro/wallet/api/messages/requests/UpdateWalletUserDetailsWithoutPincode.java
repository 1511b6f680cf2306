/*
 * Builds the session request that updates the wallet user's details without a pincode step, from
 * either a ready UserJson or a domain User. The User constructor copies fields into a new
 * UserJson, renaming national id number to ssn and postal code to zipCode. It copies the optional
 * birth dates and sexes only when they are present.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.domain.User;

public class UpdateWalletUserDetailsWithoutPincode extends ApiSessionRequest<ApiResponse> {
    private UserJson user;

    public UpdateWalletUserDetailsWithoutPincode(final UserJson user) {
        super(RequestType.UPDATE_WALLET_USER_DETAILS);
        // The new UserJson is replaced at once by the argument, so the request holds the caller's
        // own object and later changes to it show up in the request.
        this.user = new UserJson();
        this.user = user;
    }

    public UpdateWalletUserDetailsWithoutPincode(final User user) {
        super(RequestType.UPDATE_WALLET_USER_DETAILS);

        this.user = new UserJson();
        // These ten fields are copied even when null.
        this.user.setName(user.getName());
        this.user.setSurname(user.getSurname());
        this.user.setAddress(user.getAddress());
        this.user.setCity(user.getCity());
        this.user.setProvince(user.getProvince());
        this.user.setCountry(user.getCountry());
        this.user.setBirthCity(user.getBirthCity());
        this.user.setBirthCountry(user.getBirthCountry());
        this.user.setSsn(user.getNationalIdNumber());
        this.user.setZipCode(user.getPostalCode());
        // getTime() on the birth day gives the value sent as birthDate; with no birth day the
        // setter is not called and UserJson keeps its default.
        if (user.getBirthDay() != null) {
            this.user.setBirthDate(user.getBirthDay().getTime());
        }
        // Each optional family field below is set only when non-null, leaving the UserJson default
        // otherwise.
        if(user.getBirthDateSpouse() != null) {
            this.user.setBirthDateSpouse(user.getBirthDateSpouse());
        }
        if(user.getBirthDateFirstChild() != null) {
            this.user.setBirthDateFirstChild(user.getBirthDateFirstChild());
        }
        if(user.getBirthDateSecondChild() != null) {
            this.user.setBirthDateSecondChild(user.getBirthDateSecondChild());
        }
        if(user.getBirthDateThirdChild() != null) {
            this.user.setBirthDateThirdChild(user.getBirthDateThirdChild());
        }
        if(user.getBirthDateFourthChild() != null) {
            this.user.setBirthDateFourthChild(user.getBirthDateFourthChild());
        }
       if(user.getSexSpouse() != null)
            this.user.setSexSpouse(user.getSexSpouse());
        if(user.getSexFirstChild() != null)
            this.user.setSexFirstChild(user.getSexFirstChild());
        if(user.getSexSecondChild() != null)
            this.user.setSexSecondChild(user.getSexSecondChild());
        if(user.getSexThirdChild() != null)
            this.user.setSexThirdChild(user.getSexThirdChild());
        if(user.getSexFourthChild() != null)
            this.user.setSexFourthChild(user.getSexFourthChild());
    }

    public final UserJson getUser() {
        return this.user;
    }
}
