/*
 * Carries the personal data that a fiscal code is computed from or checked against, with gender
 * limited to the M and F constants.
 */
package com.jalvirix.fiscalcode

import java.util.Date

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

data class FiscalCodeBundle(val surname: String, val name: String, val birthDate: Date, val townOfBirthName: String, @FiscalCodeBundle.Companion.Gender val gender: String) {
    companion object {
        const val MALE_GENDER = "M"
        const val FEMALE_GENDER = "F"

        /**
         * SOURCE retention makes this a lint-time check only, so at runtime any string can still
         * reach gender.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(MALE_GENDER, FEMALE_GENDER)
        annotation class Gender
    }
}
