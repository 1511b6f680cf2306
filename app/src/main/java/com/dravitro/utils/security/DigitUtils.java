/*
 * Classifies a PIN given as a digit array as acceptable, mostly repeated, fully ascending or fully
 * descending. It also turns digit arrays into strings through a fixed shift in which each value
 * becomes value+1 and 9 becomes 0.
 */
package com.dravitro.utils.security;

public final class DigitUtils {

    public static final int PIN_OK = 0;
    public static final int PIN_EQ = 1;
    public static final int PIN_ASC = 2;
    public static final int PIN_DESC = 3;

    private DigitUtils() {
    }

    public static int isValidPinCode(int pin[]) {
        int equals = 0;
        int asc = 0;
        int desc = 0;
        int lastDigit = 0;

        for (int i = 0; i < pin.length; i++) {
            if (i == 0) {
                lastDigit = pin[i];
                continue;
            }

            int digit = pin[i];

            if (digit == lastDigit) {
                equals++;
                // The threshold scales with length. For 4 digits two net repeats are enough, so
                // 1,1,1,5 returns PIN_EQ at the third digit. 1,1,2,2 does not, because the change
                // to 2 cancels one repeat.
                if (equals >= pin.length - 2) {
                    return PIN_EQ;
                }
            } else {
                // A change of digit cancels one earlier repeat, floored at zero, so repeats must
                // mostly be adjacent to count.
                equals--;
                if (equals < 0) {
                    equals = 0;
                }
            }

            if (digit == lastDigit + 1) {
                asc++;
            }

            if (digit == lastDigit - 1) {
                desc++;
            }

            lastDigit = digit;
        }

        // Only a run where every step is +1 counts, e.g. 3,4,5,6. 8,9,0,1 does not, since 9 to 0
        // is not +1. The PIN_EQ check runs inside the loop, so it wins over both runs.
        if (asc == pin.length - 1) {
            return PIN_ASC;
        }

        if (desc == pin.length - 1) {
            return PIN_DESC;
        }

        return PIN_OK;
    }

    public static String cucpeToString(int digits[]) {
        StringBuilder builder = new StringBuilder();
        for (int digit : digits) {
            // Example: {0,4,9} becomes "150".
            builder.append(digit == 9 ? "0" : (digit + 1));
        }
        return builder.toString();
    }

    /**
     * Same mapping for boxed digits; the loop unboxes each element, so a null element throws.
     */
    public static String cucpeToString(Integer digits[]) {
        StringBuilder builder = new StringBuilder();
        for (int digit : digits) {
            builder.append(digit == 9 ? "0" : (digit + 1));
        }
        return builder.toString();
    }

}
