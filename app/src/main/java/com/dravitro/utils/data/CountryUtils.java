package com.dravitro.utils.data;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Countries a phone number or an address can belong to, with their calling prefix, taken from
 * the phone number library's regions. init must run once before anything else; the app's core
 * does it when it starts.
 */
public class CountryUtils {

    private static PhoneNumberUtil phoneNumberUtil;

    private static ArrayList<Country> countries;

    private CountryUtils() {
    }

    public static synchronized void init(Context context) {
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(context.getApplicationContext());
        }
    }

    /**
     * The library instance, or null before init.
     */
    public static PhoneNumberUtil getPhoneNumberUtilInstance() {
        return phoneNumberUtil;
    }

    /**
     * Every supported region once, sorted by its name in the device language. The list is built on
     * first use and shared, so callers must not change it. Before init it is empty.
     */
    public static synchronized ArrayList<Country> getCountries() {
        if (countries == null) {
            if (phoneNumberUtil == null) {
                return new ArrayList<>();
            }
            ArrayList<Country> list = new ArrayList<>();
            for (String region : phoneNumberUtil.getSupportedRegions()) {
                list.add(new Country(region, new Locale("", region).getDisplayCountry(),
                        phoneNumberUtil.getCountryCodeForRegion(region)));
            }
            final Collator collator = Collator.getInstance();
            Collections.sort(list, new Comparator<Country>() {
                @Override
                public int compare(Country c1, Country c2) {
                    return collator.compare(c1.getName(), c2.getName());
                }
            });
            countries = list;
        }
        return countries;
    }

    /**
     * The country with this ISO code (case ignored), or null when none matches.
     */
    public static Country countryFromCode(String code) {
        if (code == null) {
            return null;
        }
        for (Country country : getCountries()) {
            if (country.getCode().equalsIgnoreCase(code)) {
                return country;
            }
        }
        return null;
    }

    public static class Country {
        private final String code;
        private final String name;
        private final int prefix;

        public Country(String code, String name, int prefix) {
            this.code = code;
            this.name = name;
            this.prefix = prefix;
        }

        /**
         * ISO 3166 two-letter code, for example "IT".
         */
        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * International calling prefix without "+", for example 39.
         */
        public int getPrefix() {
            return prefix;
        }
    }
}
