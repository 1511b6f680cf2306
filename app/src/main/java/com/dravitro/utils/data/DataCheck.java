package com.dravitro.utils.data;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Field checks for the SDK's forms. Each int check returns VALID (-1) for an accepted value or
 * the code of the first problem found; the screens map the codes to their messages.
 */
public class DataCheck {

    public static final int VALID = -1;
    public static final int EMPTY = 1;
    public static final int TOO_SHORT = 2;
    public static final int INVALID = 3;
    public static final int DATE_IN_THE_PAST = 4;
    public static final int TOO_LONG = 5;
    public static final int MISSING_NUMBER = 6;
    public static final int MISSING_LOWERCASE = 7;
    public static final int NOT_ONLY_LETTERS = 8;
    public static final int NOT_A_NUMBER = 9;
    public static final int INVALID_ADDRESS = 10;
    public static final int NOT_ONLY_LETTERS_AND_NUMBERS = 11;
    /**
     * A name with characters a name can't have, or a password without an uppercase letter.
     */
    public static final int INVALID_NAME = 12;
    public static final int MISSING_UPPERCASE = 12;
    public static final int PHONE_TOO_SHORT = 13;
    public static final int PHONE_TOO_LONG = 14;

    private static final int USER_ID_MIN_LENGTH = 6;
    private static final int USER_ID_MAX_LENGTH = 50;
    private static final int PASSWORD_MIN_LENGTH = 8;
    private static final int PASSWORD_MAX_LENGTH = 50;
    private static final int NAME_MIN_LENGTH = 2;
    private static final int NAME_MAX_LENGTH = 50;
    private static final int PHONE_MIN_DIGITS = 6;
    private static final int PHONE_MAX_DIGITS = 15;

    private static final Pattern USER_ID = Pattern.compile("[A-Za-z0-9._@\\-]+");
    private static final Pattern LETTERS = Pattern.compile("[\\p{L}]+");
    private static final Pattern LETTERS_AND_NUMBERS = Pattern.compile("[\\p{L}0-9]+");
    private static final Pattern NAME = Pattern.compile("[\\p{L}]+([ '\\-.][\\p{L}]+)*[.]?");
    private static final Pattern CITY = Pattern.compile("[\\p{L} '\\-.]+");
    private static final Pattern ADDRESS = Pattern.compile("[\\p{L}0-9 ,.'/°\\-]+");
    private static final Pattern PLAIN_TEXT = Pattern.compile("[\\p{L}0-9 ]+");
    private static final Pattern CAP_ITALY = Pattern.compile("[0-9]{5}");
    private static final Pattern CAP_OTHER = Pattern.compile("[A-Za-z0-9 \\-]{3,10}");
    private static final Pattern CVV = Pattern.compile("[0-9]{3,4}");
    /**
     * Letters that may replace the digits of an Italian fiscal code (omocodia).
     */
    private static final String FISCAL_CODE_DIGIT = "[0-9LMNPQRSTUV]";
    private static final Pattern FISCAL_CODE = Pattern.compile("[A-Z]{6}" + FISCAL_CODE_DIGIT + "{2}[ABCDEHLMPRST]"
            + FISCAL_CODE_DIGIT + "{2}[A-Z]" + FISCAL_CODE_DIGIT + "{3}[A-Z]");
    private static final int[] FISCAL_CODE_ODD_VALUES = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8,
            12, 14, 16, 10, 22, 25, 24, 23};

    private DataCheck() {
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * 1 empty, 2 too short, 5 too long, 3 characters other than letters, digits and . _ - @.
     */
    public static int checkUserId(String userId) {
        if (isEmpty(userId)) return EMPTY;
        if (userId.length() < USER_ID_MIN_LENGTH) return TOO_SHORT;
        if (userId.length() > USER_ID_MAX_LENGTH) return TOO_LONG;
        if (!USER_ID.matcher(userId).matches()) return INVALID;
        return VALID;
    }

    /**
     * The login check: 1 empty, 3 blank characters or longer than allowed.
     */
    public static int checkPassword(String password) {
        if (password == null || password.isEmpty()) return EMPTY;
        if (password.length() > PASSWORD_MAX_LENGTH || containsWhitespace(password)) return INVALID;
        return VALID;
    }

    /**
     * The first problem of a new password, in the order of checkPasswordListSimple.
     */
    public static int checkPasswordSimple(String password) {
        ArrayList<Integer> problems = checkPasswordListSimple(password);
        return problems.isEmpty() ? VALID : problems.get(0);
    }

    /**
     * Every problem of a new password: 1 empty (alone), 2 too short, 5 too long, 3 blank
     * characters, 6 no digit, 7 no lowercase letter, 12 no uppercase letter. Empty when valid.
     */
    public static ArrayList<Integer> checkPasswordListSimple(String password) {
        ArrayList<Integer> problems = new ArrayList<>();
        if (password == null || password.isEmpty()) {
            problems.add(EMPTY);
            return problems;
        }
        if (password.length() < PASSWORD_MIN_LENGTH) problems.add(TOO_SHORT);
        if (password.length() > PASSWORD_MAX_LENGTH) problems.add(TOO_LONG);
        if (containsWhitespace(password)) problems.add(INVALID);
        boolean digit = false, lower = false, upper = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            digit |= Character.isDigit(c);
            lower |= Character.isLowerCase(c);
            upper |= Character.isUpperCase(c);
        }
        if (!digit) problems.add(MISSING_NUMBER);
        if (!lower) problems.add(MISSING_LOWERCASE);
        if (!upper) problems.add(MISSING_UPPERCASE);
        return problems;
    }

    private static boolean containsWhitespace(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (Character.isWhitespace(value.charAt(i))) return true;
        }
        return false;
    }

    /**
     * 1 empty, 3 not an e-mail address.
     */
    public static int checkMail(String mail) {
        if (isEmpty(mail)) return EMPTY;
        if (!Patterns.EMAIL_ADDRESS.matcher(mail.trim()).matches()) return INVALID;
        return VALID;
    }

    /**
     * A national number without prefix: 1 empty, 9 not only digits, 13 too short, 14 too long.
     */
    public static int checkPhoneNumber(String phoneNumber) {
        if (isEmpty(phoneNumber)) return EMPTY;
        String digits = phoneNumber.trim();
        for (int i = 0; i < digits.length(); i++) {
            if (!Character.isDigit(digits.charAt(i))) return NOT_A_NUMBER;
        }
        if (digits.length() < PHONE_MIN_DIGITS) return PHONE_TOO_SHORT;
        if (digits.length() > PHONE_MAX_DIGITS) return PHONE_TOO_LONG;
        return VALID;
    }

    /**
     * A person's name or surname: 1 empty, 2 too short, 3 too long, 12 characters other than
     * letters with single spaces, apostrophes, hyphens or dots between them.
     */
    public static int checkName(String name) {
        if (isEmpty(name)) return EMPTY;
        String value = name.trim();
        if (value.length() < NAME_MIN_LENGTH) return TOO_SHORT;
        if (value.length() > NAME_MAX_LENGTH) return INVALID;
        if (!NAME.matcher(value).matches()) return INVALID_NAME;
        return VALID;
    }

    /**
     * 1 empty, 8 characters other than letters, spaces, apostrophes, hyphens and dots.
     */
    public static int checkCity(String city) {
        if (isEmpty(city)) return EMPTY;
        if (!CITY.matcher(city.trim()).matches()) return NOT_ONLY_LETTERS;
        return VALID;
    }

    /**
     * A street or house number: 1 empty, 10 characters an address can't have.
     */
    public static int checkAddress(String address) {
        if (isEmpty(address)) return EMPTY;
        if (!ADDRESS.matcher(address.trim()).matches()) return INVALID_ADDRESS;
        return VALID;
    }

    /**
     * A postal code: 1 empty, 3 not five digits (Italian) or not 3 to 10 letters, digits, spaces
     * and hyphens (elsewhere).
     */
    public static int checkCap(String cap, boolean italian) {
        if (isEmpty(cap)) return EMPTY;
        Pattern pattern = italian ? CAP_ITALY : CAP_OTHER;
        if (!pattern.matcher(cap.trim()).matches()) return INVALID;
        return VALID;
    }

    /**
     * Free text: 1 when empty and required, 3 with control characters. Empty optional text is
     * valid.
     */
    public static int checkSimpleText(String text, boolean required) {
        if (isEmpty(text)) return required ? EMPTY : VALID;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isISOControl(text.charAt(i))) return INVALID;
        }
        return VALID;
    }

    /**
     * 1 empty, 8 not only letters.
     */
    public static int checkOnlyLetters(String text) {
        if (isEmpty(text)) return EMPTY;
        if (!LETTERS.matcher(text.trim()).matches()) return NOT_ONLY_LETTERS;
        return VALID;
    }

    /**
     * 1 empty, 11 not only letters and digits.
     */
    public static int checkOnlyLettersAndNumbers(String text) {
        if (isEmpty(text)) return EMPTY;
        if (!LETTERS_AND_NUMBERS.matcher(text.trim()).matches()) return NOT_ONLY_LETTERS_AND_NUMBERS;
        return VALID;
    }

    /**
     * An Italian fiscal code, case ignored: 1 empty, 3 wrong form or wrong check character.
     */
    public static int checkFiscalCode(String fiscalCode) {
        if (isEmpty(fiscalCode)) return EMPTY;
        String code = fiscalCode.trim().toUpperCase();
        if (!FISCAL_CODE.matcher(code).matches()) return INVALID;
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char c = code.charAt(i);
            int index = Character.isDigit(c) ? c - '0' : c - 'A';
            // Positions are counted from 1, so even indexes here are the odd positions.
            sum += (i % 2 == 0) ? FISCAL_CODE_ODD_VALUES[index] : index;
        }
        if (code.charAt(15) != (char) ('A' + sum % 26)) return INVALID;
        return VALID;
    }

    /**
     * A VAT number: 1 empty, 3 invalid. An Italian one has 11 digits and a valid check digit;
     * another country's has 2 to 15 letters and digits.
     */
    public static int checkVat(String vat, boolean italian) {
        if (isEmpty(vat)) return EMPTY;
        String code = vat.trim().toUpperCase();
        if (!italian) {
            return code.matches("[A-Z0-9]{2,15}") ? VALID : INVALID;
        }
        if (code.startsWith("IT")) code = code.substring(2);
        if (!code.matches("[0-9]{11}")) return INVALID;
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            int digit = code.charAt(i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        int check = (10 - sum % 10) % 10;
        return check == code.charAt(10) - '0' ? VALID : INVALID;
    }

    /**
     * Three or four digits.
     */
    public static boolean checkCvv(String cvv) {
        return cvv != null && CVV.matcher(cvv).matches();
    }

    /**
     * A card expiry: 3 month out of 1..12, 4 before the current month, -1 otherwise. A two-digit
     * year counts from 2000.
     */
    public static int checkExpireDate(int month, int year) {
        if (month < 1 || month > 12) return INVALID;
        int fullYear = year < 100 ? 2000 + year : year;
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (fullYear < currentYear || (fullYear == currentYear && month < currentMonth)) return DATE_IN_THE_PAST;
        return VALID;
    }

    /**
     * Letters, digits and spaces only, and at least one of them.
     */
    public static boolean isPlainText(String text) {
        return text != null && PLAIN_TEXT.matcher(text).matches();
    }

    /**
     * Letters and digits only; an empty text has none of anything else.
     */
    public static boolean containsNoSpecialCharacters(String text) {
        return text != null && (text.isEmpty() || LETTERS_AND_NUMBERS.matcher(text).matches());
    }
}
