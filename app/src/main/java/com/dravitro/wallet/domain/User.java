/*
 * Holds one user's profile for the screens that edit it. A User is built from the server's
 * UserJson, as a field-by-field copy of another User, or empty. Building from UserJson renames
 * fields and turns the raw birth timestamp and the status enum into a Date and a number. Every
 * field has a getter and setter except the status, the two verification flags and the four
 * user-data authorizations. Those have getters only, so they are fixed once a constructor has run.
 * A copy shares its Date and PhoneNumber objects with the original rather than duplicating them.
 */
package com.dravitro.wallet.domain;

import com.dravitro.wallet.api.messages.models.UserJson;

import java.io.Serializable;
import java.util.Date;

/**
 * The user's profile as the SDK's screens edit it. It is built from the server's UserJson and
 * sent back through it; the field names of the two models differ in places (phone is the
 * cellphone, nationalIdNumber the ssn, postalCode the zip code, birthDay the birth date).
 */
public class User implements Serializable {
    /**
     * Taken from the server's id; setId can replace it, and nothing here checks it for null or
     * empty.
     */
    private String id;
    private String name;
    private String surname;
    private String email;
    /**
     * Kept as the PhoneNumber object the server model returned, not parsed or copied.
     */
    private PhoneNumber phone;
    private String address;
    private String civicNumber;
    private String city;
    private String province;
    private String postalCode;
    private String country;
    private String birthCity;
    private String birthCountry;
    /**
     * Null when the server sent no birth date or one of 0 or less; otherwise a Date at that many
     * milliseconds.
     */
    private Date birthDay;
    private String nationalIdNumber;
    private String sex;
    /**
     * The spouse and child dates arrive as Date objects already, so they skip the positive check
     * birthDay gets and may be stored exactly as the server model holds them.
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
     * A plain number, so its meaning depends on the order of the UserStatus constants: reordering
     * them changes what a stored value stands for.
     */
    private int status;
    /**
     * These seven values have no setters; only the constructors decide them.
     */
    private boolean emailVerified;
    private boolean phoneVerified;
    private boolean userDataBehaviorAuth;
    private boolean userDataCommercialAuth;
    private boolean userDataServiceAuth;
    private boolean userDataTransferAuth;

    /**
     * Leaves every reference null, the flags false and the status 0, which is ACTIVE's position
     * rather than the -1 the server constructor uses for an unknown status.
     */
    public User() {
    }

    /**
     * A copy of another user.
     */
    public User(User other) {
        // Copies by assignment, so a later setter call on either user leaves the other unchanged,
        // but a Date or PhoneNumber changed in place is seen by both.
        this.id = other.id;
        this.name = other.name;
        this.surname = other.surname;
        this.email = other.email;
        this.phone = other.phone;
        this.address = other.address;
        this.civicNumber = other.civicNumber;
        this.city = other.city;
        this.province = other.province;
        this.postalCode = other.postalCode;
        this.country = other.country;
        this.birthCity = other.birthCity;
        this.birthCountry = other.birthCountry;
        this.birthDay = other.birthDay;
        this.nationalIdNumber = other.nationalIdNumber;
        this.sex = other.sex;
        this.birthDateSpouse = other.birthDateSpouse;
        this.sexSpouse = other.sexSpouse;
        this.birthDateFirstChild = other.birthDateFirstChild;
        this.sexFirstChild = other.sexFirstChild;
        this.birthDateSecondChild = other.birthDateSecondChild;
        this.sexSecondChild = other.sexSecondChild;
        this.birthDateThirdChild = other.birthDateThirdChild;
        this.sexThirdChild = other.sexThirdChild;
        this.birthDateFourthChild = other.birthDateFourthChild;
        this.sexFourthChild = other.sexFourthChild;
        // The status is copied as the number, so a copy keeps the -1 or position of its source.
        this.status = other.status;
        this.emailVerified = other.emailVerified;
        this.phoneVerified = other.phoneVerified;
        this.userDataBehaviorAuth = other.userDataBehaviorAuth;
        this.userDataCommercialAuth = other.userDataCommercialAuth;
        this.userDataServiceAuth = other.userDataServiceAuth;
        this.userDataTransferAuth = other.userDataTransferAuth;
    }

    /**
     * The user the server described. A birth date of 0 or less means none.
     */
    public User(UserJson json) {
        // The json argument is dereferenced at once, so it must not be null.
        this.id = json.getId();
        this.name = json.getName();
        this.surname = json.getSurname();
        this.email = json.getEmail();
        this.phone = json.getCellphone();
        this.address = json.getAddress();
        this.civicNumber = json.getCivicNumber();
        this.city = json.getCity();
        this.province = json.getProvince();
        this.postalCode = json.getZipCode();
        this.country = json.getCountry();
        this.birthCity = json.getBirthCity();
        this.birthCountry = json.getBirthCountry();
        // For example, a birth date of null or 0 gives null, and 86400000 gives a Date one day
        // after the epoch.
        this.birthDay = json.getBirthDate() != null && json.getBirthDate() > 0 ? new Date(json.getBirthDate()) : null;
        this.nationalIdNumber = json.getSsn();
        this.sex = json.getSex();
        // Unlike birthDay, these are copied without any check, so a Date at the epoch or earlier
        // is kept.
        this.birthDateSpouse = json.getBirthDateSpouse();
        this.sexSpouse = json.getSexSpouse();
        this.birthDateFirstChild = json.getBirthDateFirstChild();
        this.sexFirstChild = json.getSexFirstChild();
        this.birthDateSecondChild = json.getBirthDateSecondChild();
        this.sexSecondChild = json.getSexSecondChild();
        this.birthDateThirdChild = json.getBirthDateThirdChild();
        this.sexThirdChild = json.getSexThirdChild();
        this.birthDateFourthChild = json.getBirthDateFourthChild();
        this.sexFourthChild = json.getSexFourthChild();
        // Stores the constant's position, e.g. LOCKED gives 2 and WAITING_FOR_UPDATE_USER_DATA
        // gives 3; a missing status gives -1.
        this.status = json.getUserStatus() != null ? json.getUserStatus().ordinal() : -1;
        // The server's validation flags become emailVerified and phoneVerified under their new
        // names.
        this.emailVerified = json.isEmailIsValidated();
        this.phoneVerified = json.isCellIsValidated();
        // The four user-data authorizations are copied as they are, with no default beyond what
        // the server model returns.
        this.userDataBehaviorAuth = json.isUserDataBehaviorAuth();
        this.userDataCommercialAuth = json.isUserDataCommercialAuth();
        this.userDataServiceAuth = json.isUserDataServiceAuth();
        this.userDataTransferAuth = json.isUserDataTransferAuth();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * Returns the stored PhoneNumber itself, so changes made to it through this reference change
     * this user.
     */
    public PhoneNumber getPhone() {
        return phone;
    }

    public void setPhone(PhoneNumber phone) {
        this.phone = phone;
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

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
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
     * Returns the stored Date itself; setting its time in place changes this user's birth date
     * without calling setBirthDay.
     */
    public Date getBirthDay() {
        return birthDay;
    }

    /**
     * Accepts null, which leaves the user with no birth date, the same state the server
     * constructor gives for a non-positive timestamp.
     */
    public void setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
    }

    public String getNationalIdNumber() {
        return nationalIdNumber;
    }

    public void setNationalIdNumber(String nationalIdNumber) {
        this.nationalIdNumber = nationalIdNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Like birthDay, the spouse and child dates are returned and stored as the same Date objects,
     * not copies.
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
     * The account status as the position of the server's UserStatus; -1 when unknown.
     */
    public int getStatus() {
        // Compare this number with a UserStatus position, e.g. 0 for ACTIVE, remembering that an
        // empty User also reports 0.
        return status;
    }

    /**
     * Both verification flags come only from the server model or a copied user; an empty User
     * reports false for each.
     */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    /**
     * The four authorization flags default to false on an empty User and can change only by
     * building a new User.
     */
    public boolean isUserDataBehaviorAuth() {
        return userDataBehaviorAuth;
    }

    public boolean isUserDataCommercialAuth() {
        return userDataCommercialAuth;
    }

    public boolean isUserDataServiceAuth() {
        return userDataServiceAuth;
    }

    public boolean isUserDataTransferAuth() {
        return userDataTransferAuth;
    }
}
