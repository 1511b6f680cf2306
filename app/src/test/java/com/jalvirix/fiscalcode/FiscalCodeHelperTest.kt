package com.jalvirix.fiscalcode

import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FiscalCodeHelperTest {

    // The add-card form builds its helper from the birth cities it lists: name to cadastral codes.
    private val helper = FiscalCodeHelper(mapOf("Roma" to listOf("H501"), "Montebello" to listOf("A001", "B002")))

    private val mario = FiscalCodeBundle("Rossi", "Mario", born(1980, Calendar.JANUARY, 1), "Roma", FiscalCodeBundle.MALE_GENDER)

    private fun born(year: Int, month: Int, day: Int) = GregorianCalendar(year, month, day).time

    @Test
    fun computesACodeAndAcceptsIt() {
        assertEquals(listOf("RSSMRA80A01H501U"), helper.calculateFiscalCode(mario))
        assertTrue(helper.checkFiscalCodeValidity("RSSMRA80A01H501U", mario))
        // the form field checks the typed text alone
        assertTrue(FiscalCodeUtils.checkFiscalCodeValidity(" rssmra80a01h501u "))
    }

    @Test
    fun appliesTheNameDateAndPlaceRules() {
        // four name consonants: 1st, 3rd, 4th; short surname padded with X; a woman's day + 40;
        // one code for each cadastral code of the town
        val gianfranca = FiscalCodeBundle("Fo", "Gianfranca", born(1999, Calendar.DECEMBER, 5), "Montebello", FiscalCodeBundle.FEMALE_GENDER)
        assertEquals(listOf("FOXGFR99T45A001U", "FOXGFR99T45B002A"), helper.calculateFiscalCode(gianfranca))
        // accents and apostrophes dropped; a town the form does not list comes from the places file
        val nicolo = FiscalCodeBundle("D'Alì", "Nicolò", born(1975, Calendar.JULY, 9), "milano", FiscalCodeBundle.MALE_GENDER)
        assertEquals(listOf("DLANCL75L09F205O"), helper.calculateFiscalCode(nicolo))
        assertTrue(helper.calculateFiscalCode(mario.copy(townOfBirthName = "Atlantide")).isEmpty())
    }

    @Test
    fun refusesMalformedCodesAndOtherPeoplesCodes() {
        assertFalse(FiscalCodeUtils.checkFiscalCodeValidity("RSSMRA80A01H501A")) // wrong check character
        assertFalse(FiscalCodeUtils.checkFiscalCodeValidity("RSSMRA80A01H501")) // too short
        assertFalse(FiscalCodeUtils.checkFiscalCodeValidity("RSSMRA80Z01H501U")) // no month Z
        assertFalse(helper.checkFiscalCodeValidity("DLANCL75L09F205O", mario)) // valid, but not Mario's
        // the omocodic form of Mario's code (last digit as a letter) is still his
        assertTrue(helper.checkFiscalCodeValidity("RSSMRA80A01H50MM", mario))
    }
}
