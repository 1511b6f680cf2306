package com.dravitro.utils.data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

/**
 * Amount helpers. The server sends amounts as integer strings in the currency's minor unit
 * together with the number of decimal digits; screens show them split into symbol, integer part
 * and decimal part, formatted for the device locale.
 */
public class CurrencyUtils {

    private CurrencyUtils() {
    }

    /**
     * Turns a server amount into a decimal: "1250" with 2 decimal digits gives 12.50. A null or
     * empty amount gives null.
     */
    public static BigDecimal parseAmount(String amount, int decimalDigits) {
        if (amount == null || amount.trim().isEmpty()) {
            return null;
        }
        return new BigDecimal(amount.trim()).movePointLeft(decimalDigits);
    }

    /**
     * Splits an amount for display. The integer part carries the locale's grouping, the decimal
     * part starts with the locale's decimal separator and has as many digits as the currency uses
     * (none for a currency without minor unit). A null amount counts as zero; a null currency
     * gives an empty symbol and two decimals.
     */
    public static FormattedAmount formatAmount(BigDecimal amount, Currency currency) {
        Locale locale = Locale.getDefault();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        int digits = currency != null && currency.getDefaultFractionDigits() >= 0
                ? currency.getDefaultFractionDigits() : 2;
        BigDecimal value = (amount == null ? BigDecimal.ZERO : amount).setScale(digits, RoundingMode.HALF_UP);

        BigDecimal integerPart = value.setScale(0, RoundingMode.DOWN);
        DecimalFormat integerFormat = new DecimalFormat("#,##0", symbols);
        String integerText = integerFormat.format(integerPart.abs());
        if (value.signum() < 0) {
            integerText = symbols.getMinusSign() + integerText;
        }

        String decimals = "";
        if (digits > 0) {
            String fraction = value.abs().subtract(integerPart.abs()).movePointRight(digits).toBigInteger().toString();
            StringBuilder padded = new StringBuilder(fraction);
            while (padded.length() < digits) {
                padded.insert(0, '0');
            }
            decimals = symbols.getDecimalSeparator() + padded.toString();
        }

        String symbol = currency != null ? currency.getSymbol(locale) : "";
        return new FormattedAmount(symbol, integerText, decimals);
    }

    /**
     * An amount split for display, for example "€", "1.234" and ",50".
     */
    public static class FormattedAmount {
        private final String symbol;
        private final String amount;
        private final String decimals;

        public FormattedAmount(String symbol, String amount, String decimals) {
            this.symbol = symbol;
            this.amount = amount;
            this.decimals = decimals;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getAmount() {
            return amount;
        }

        public String getDecimals() {
            return decimals;
        }

        /**
         * Symbol, a space, then the amount with its decimals: "€ 1.234,50".
         */
        public String getFullAmount() {
            return symbol + " " + amount + decimals;
        }

        @Override
        public String toString() {
            return getFullAmount();
        }
    }
}
