/*
 * Mirrors a user profile in the shape the server exchanges: plain strings for identity and
 * address, a Long of milliseconds for the user's own birth date, and Date objects for a spouse and
 * up to four children. It is filled either field by field through its setters or from a
 * device-side User. The User constructor copies the profile and the validation and consent flags,
 * but leaves the external id, password, status, questions and profile-complete flag at null or
 * false. The four consent flags share their names with UserConsentJson.
 */
package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.domain.enums.UserStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * The user as the server sends and receives it. The birth date travels as milliseconds, the
 * family members' birth dates as dates.
 */
public class UserJson implements Serializable {
    /**
     * Filled from User.getId by the User constructor; externalId next to it is only set through
     * its setter.
     */
    private String id;
    private String externalId;
    /**
     * The password is never taken from a User and stays null unless setPwd is called.
     */
    private String pwd;
    private String name;
    private String surname;
    private String email;
    /**
     * Holds a PhoneNumber object, not text; the User constructor stores the very instance the
     * User's getter returns.
     */
    private PhoneNumber cellphone;
    private String address;
    private String civicNumber;
    private String city;
    private String province;
    private String zipCode;
    private String country;
    private String birthCity;
    private String birthCountry;
    /**
     * Milliseconds since the epoch, kept as a Long so an unknown birth date can be null.
     */
    private Long birthDate;
    private String ssn;
    private String sex;
    /**
     * The spouse and child birth dates stay as Date, not milliseconds, so each pair below is a
     * Date plus a sex string, null unless set.
     */
    private Date birthDateSpouse;
    private String sexSpouse;
    private Date birthDateFirstChild;
    private String sexFirstChild;
    private Date birthDateSecondChild;
    private String sexSecondChild;
    private Date birthDateThirdChild;
    private String sexThirdChild;
    private Date birthDateFourthChild;
    private String sexFourthChild;
    /**
     * Status and security questions are not part of a User copy and stay null until their setters
     * run.
     */
    private UserStatus userStatus;
    private ListJson<Question> questions;
    /**
     * Validation flags default to false; the User constructor fills cellIsValidated and
     * emailIsValidated but never profileComplete.
     */
    private boolean cellIsValidated;
    private boolean emailIsValidated;
    private boolean profileComplete;
    /**
     * The same four consent flags as in UserConsentJson, copied from User by the constructor.
     */
    private boolean userDataBehaviorAuth;
    private boolean userDataCommercialAuth;
    private boolean userDataServiceAuth;
    private boolean userDataTransferAuth;

    public UserJson() {
    }

    /**
     * The server form of a profile edited on the device.
     */
    public UserJson(User user) {
        // Every field is read from the given user, so a null user throws NullPointerException on
        // this first call.
        this.id = user.getId();
        this.name = user.getName();
        this.surname = user.getSurname();
        this.email = user.getEmail();
        this.cellphone = user.getPhone();
        this.address = user.getAddress();
        this.civicNumber = user.getCivicNumber();
        this.city = user.getCity();
        this.province = user.getProvince();
        // Field names differ between the two models: the postal code becomes zipCode here, and the
        // national id number becomes ssn below.
        this.zipCode = user.getPostalCode();
        this.country = user.getCountry();
        this.birthCity = user.getBirthCity();
        this.birthCountry = user.getBirthCountry();
        // Converted with Date.getTime, so a birthday whose getTime is 86400000 is stored as
        // 86400000L; a null birthday stays null instead of throwing.
        this.birthDate = user.getBirthDay() != null ? user.getBirthDay().getTime() : null;
        this.ssn = user.getNationalIdNumber();
        this.sex = user.getSex();
        // The family dates are assigned as the Date objects the getters return, with no conversion
        // to milliseconds.
        this.birthDateSpouse = user.getBirthDateSpouse();
        this.sexSpouse = user.getSexSpouse();
        this.birthDateFirstChild = user.getBirthDateFirstChild();
        this.sexFirstChild = user.getSexFirstChild();
        this.birthDateSecondChild = user.getBirthDateSecondChild();
        this.sexSecondChild = user.getSexSecondChild();
        this.birthDateThirdChild = user.getBirthDateThirdChild();
        this.sexThirdChild = user.getSexThirdChild();
        this.birthDateFourthChild = user.getBirthDateFourthChild();
        this.sexFourthChild = user.getSexFourthChild();
        // "Verified" in User maps to "IsValidated" here: e-mail to emailIsValidated, phone to
        // cellIsValidated.
        this.emailIsValidated = user.isEmailVerified();
        this.cellIsValidated = user.isPhoneVerified();
        this.userDataBehaviorAuth = user.isUserDataBehaviorAuth();
        this.userDataCommercialAuth = user.isUserDataCommercialAuth();
        this.userDataServiceAuth = user.isUserDataServiceAuth();
        this.userDataTransferAuth = user.isUserDataTransferAuth();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the stored PhoneNumber itself, so changes made to it show up in this object.
     */
    public PhoneNumber getCellphone() {
        return cellphone;
    }

    public void setCellphone(PhoneNumber cellphone) {
        this.cellphone = cellphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCivicNumber() {
        return civicNumber;
    }

    public void setCivicNumber(String civicNumber) {
        this.civicNumber = civicNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Holds what the User constructor read from getPostalCode.
     */
    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public void setBirthCity(String birthCity) {
        this.birthCity = birthCity;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    /**
     * Milliseconds or null, unlike the family getters, which return Date.
     */
    public Long getBirthDate() {
        return birthDate;
    }

    /**
     * Expects milliseconds, the same form the User constructor produces with getTime.
     */
    public void setBirthDate(Long birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Filled from the user's national id number by the User constructor.
     */
    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * A Date, unlike getBirthDate; null unless a spouse date was set.
     */
    public Date getBirthDateSpouse() {
        return birthDateSpouse;
    }

    public void setBirthDateSpouse(Date birthDateSpouse) {
        this.birthDateSpouse = birthDateSpouse;
    }

    public String getSexSpouse() {
        return sexSpouse;
    }

    public void setSexSpouse(String sexSpouse) {
        this.sexSpouse = sexSpouse;
    }

    public Date getBirthDateFirstChild() {
        return birthDateFirstChild;
    }

    public void setBirthDateFirstChild(Date birthDateFirstChild) {
        this.birthDateFirstChild = birthDateFirstChild;
    }

    public String getSexFirstChild() {
        return sexFirstChild;
    }

    public void setSexFirstChild(String sexFirstChild) {
        this.sexFirstChild = sexFirstChild;
    }

    public Date getBirthDateSecondChild() {
        return birthDateSecondChild;
    }

    public void setBirthDateSecondChild(Date birthDateSecondChild) {
        this.birthDateSecondChild = birthDateSecondChild;
    }

    public String getSexSecondChild() {
        return sexSecondChild;
    }

    public void setSexSecondChild(String sexSecondChild) {
        this.sexSecondChild = sexSecondChild;
    }

    public Date getBirthDateThirdChild() {
        return birthDateThirdChild;
    }

    public void setBirthDateThirdChild(Date birthDateThirdChild) {
        this.birthDateThirdChild = birthDateThirdChild;
    }

    public String getSexThirdChild() {
        return sexThirdChild;
    }

    public void setSexThirdChild(String sexThirdChild) {
        this.sexThirdChild = sexThirdChild;
    }

    public Date getBirthDateFourthChild() {
        return birthDateFourthChild;
    }

    public void setBirthDateFourthChild(Date birthDateFourthChild) {
        this.birthDateFourthChild = birthDateFourthChild;
    }

    public String getSexFourthChild() {
        return sexFourthChild;
    }

    public void setSexFourthChild(String sexFourthChild) {
        this.sexFourthChild = sexFourthChild;
    }

    /**
     * Null for a UserJson built from a User, because that constructor never sets it.
     */
    public UserStatus getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Returns the stored list itself and is null until setQuestions is called.
     */
    public ListJson<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ListJson<Question> questions) {
        this.questions = questions;
    }

    /**
     * Set from User.isPhoneVerified by the User constructor.
     */
    public boolean isCellIsValidated() {
        return cellIsValidated;
    }

    public void setCellIsValidated(boolean cellIsValidated) {
        this.cellIsValidated = cellIsValidated;
    }

    public boolean isEmailIsValidated() {
        return emailIsValidated;
    }

    public void setEmailIsValidated(boolean emailIsValidated) {
        this.emailIsValidated = emailIsValidated;
    }

    /**
     * False unless setProfileComplete was called; the User constructor leaves it alone.
     */
    public boolean isProfileComplete() {
        return profileComplete;
    }

    public void setProfileComplete(boolean profileComplete) {
        this.profileComplete = profileComplete;
    }

    /**
     * From here on come the four consent flags, each copied from the matching User getter by the
     * constructor.
     */
    public boolean isUserDataBehaviorAuth() {
        return userDataBehaviorAuth;
    }

    public void setUserDataBehaviorAuth(boolean userDataBehaviorAuth) {
        this.userDataBehaviorAuth = userDataBehaviorAuth;
    }

    public boolean isUserDataCommercialAuth() {
        return userDataCommercialAuth;
    }

    public void setUserDataCommercialAuth(boolean userDataCommercialAuth) {
        this.userDataCommercialAuth = userDataCommercialAuth;
    }

    public boolean isUserDataServiceAuth() {
        return userDataServiceAuth;
    }

    public void setUserDataServiceAuth(boolean userDataServiceAuth) {
        this.userDataServiceAuth = userDataServiceAuth;
    }

    public boolean isUserDataTransferAuth() {
        return userDataTransferAuth;
    }

    public void setUserDataTransferAuth(boolean userDataTransferAuth) {
        this.userDataTransferAuth = userDataTransferAuth;
    }
}
