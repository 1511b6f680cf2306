package com.jalvirix.fiscalcode

import java.text.Normalizer
import java.util.Calendar
import java.util.Date

/**
 * Computes and checks Italian fiscal codes (codice fiscale).
 *
 * The place of birth is looked up by name, first in the town-code map the caller passes (town
 * name to its cadastral codes), then in the places file shipped with the library
 * (places.csv next to this class: one "code;name" line per place). The merged lookup is kept
 * until clearFiscalCodeConfiguration is called or another map is passed.
 */
object FiscalCodeUtils {

    private const val PLACES_FILE = "places.csv"
    private const val MONTH_LETTERS = "ABCDEHLMPRST"
    private const val OMOCODIA_LETTERS = "LMNPQRSTUV"
    /** Positions that hold digits in a plain code and may hold letters in an omocodic one. */
    private val DIGIT_POSITIONS = intArrayOf(6, 7, 9, 10, 12, 13, 14)
    private val ODD_VALUES = intArrayOf(
        1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23
    )
    private val FORMAT = Regex("[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]")

    private var configuredMap: Map<String, List<String>>? = null
    private var placeCodes: Map<String, List<String>>? = null

    /**
     * Drops the kept place lookup, so the next call builds it again from its map and the places
     * file.
     */
    @JvmStatic
    fun clearFiscalCodeConfiguration() {
        synchronized(this) {
            configuredMap = null
            placeCodes = null
        }
    }

    /**
     * The fiscal codes of the person, one per cadastral code known for the place of birth (a
     * town can have more than one); empty when the place is unknown.
     */
    @JvmStatic
    fun calculateFiscalCode(bundle: FiscalCodeBundle, townsCodeMap: Map<String, List<String>>): List<String> {
        val codes = placeCodesFor(bundle.townOfBirthName, townsCodeMap)
        if (codes.isEmpty()) return emptyList()
        val person = surnameCode(bundle.surname) + nameCode(bundle.name) + dateCode(bundle.birthDate, bundle.gender)
        return codes.map { placeCode ->
            val partial = person + placeCode.trim().uppercase()
            partial + controlCharacter(partial)
        }.distinct()
    }

    /**
     * True when the code has the right form and check character. With a bundle, it must also be
     * (up to omocodia) one of the codes calculateFiscalCode gives for that person.
     */
    @JvmStatic
    @JvmOverloads
    fun checkFiscalCodeValidity(
        fiscalCode: String,
        bundle: FiscalCodeBundle? = null,
        townsCodeMap: Map<String, List<String>> = emptyMap()
    ): Boolean {
        val code = fiscalCode.trim().uppercase()
        if (!FORMAT.matches(code)) return false
        if (code[15] != controlCharacter(code.substring(0, 15))) return false
        if (bundle == null) return true
        val plain = removeOmocodia(code).substring(0, 15)
        return calculateFiscalCode(bundle, townsCodeMap).any { it.substring(0, 15) == plain }
    }

    /**
     * The cadastral code of the place of birth written in the fiscal code (for example "H501"),
     * with omocodia undone; empty when the text is too short to hold one.
     */
    @JvmStatic
    fun getBirthPlaceCode(fiscalCode: String): String {
        val code = fiscalCode.trim().uppercase()
        if (code.length < 15) return ""
        return removeOmocodia(code).substring(11, 15)
    }

    private fun placeCodesFor(townName: String, townsCodeMap: Map<String, List<String>>): List<String> {
        val lookup = synchronized(this) {
            var codes = placeCodes
            if (codes == null || configuredMap !== townsCodeMap) {
                codes = buildLookup(townsCodeMap)
                placeCodes = codes
                configuredMap = townsCodeMap
            }
            codes
        }
        return lookup[normalizeName(townName)].orEmpty()
    }

    private fun buildLookup(townsCodeMap: Map<String, List<String>>): Map<String, List<String>> {
        val lookup = LinkedHashMap<String, MutableList<String>>()
        townsCodeMap.forEach { (name, codes) ->
            lookup.getOrPut(normalizeName(name)) { mutableListOf() }.addAll(codes.filter { it.isNotBlank() })
        }
        FiscalCodeUtils::class.java.getResourceAsStream(PLACES_FILE)?.bufferedReader(Charsets.UTF_8)?.use { reader ->
            reader.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("#") }
                .forEach { line ->
                    val parts = line.split(';', limit = 2)
                    if (parts.size == 2) {
                        val key = normalizeName(parts[1])
                        // The caller's map wins: the file only fills places it doesn't know.
                        if (!townsCodeMap.keys.any { normalizeName(it) == key }) {
                            lookup.getOrPut(key) { mutableListOf() }.add(parts[0].trim())
                        }
                    }
                }
        }
        return lookup
    }

    private fun lettersOnly(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .uppercase()
            .filter { it in 'A'..'Z' }

    private fun normalizeName(name: String): String =
        Normalizer.normalize(name, Normalizer.Form.NFD)
            .uppercase()
            .filter { it in 'A'..'Z' || it.isDigit() }

    private fun isVowel(c: Char) = c in "AEIOU"

    private fun surnameCode(surname: String): String {
        val letters = lettersOnly(surname)
        val consonants = letters.filterNot(::isVowel)
        val vowels = letters.filter(::isVowel)
        return (consonants + vowels + "XXX").substring(0, 3)
    }

    private fun nameCode(name: String): String {
        val letters = lettersOnly(name)
        val consonants = letters.filterNot(::isVowel)
        if (consonants.length >= 4) {
            return "" + consonants[0] + consonants[2] + consonants[3]
        }
        val vowels = letters.filter(::isVowel)
        return (consonants + vowels + "XXX").substring(0, 3)
    }

    private fun dateCode(birthDate: Date, gender: String): String {
        val calendar = Calendar.getInstance().apply { time = birthDate }
        val year = calendar.get(Calendar.YEAR) % 100
        val month = MONTH_LETTERS[calendar.get(Calendar.MONTH)]
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        if (gender.equals(FiscalCodeBundle.FEMALE_GENDER, ignoreCase = true)) day += 40
        return String.format("%02d%c%02d", year, month, day)
    }

    private fun controlCharacter(first15: String): Char {
        var sum = 0
        first15.forEachIndexed { index, c ->
            val value = if (c.isDigit()) c - '0' else c - 'A'
            // Positions count from 1, so the even indexes here are the odd positions.
            sum += if (index % 2 == 0) ODD_VALUES[value] else value
        }
        return 'A' + sum % 26
    }

    private fun removeOmocodia(code: String): String {
        val chars = code.toCharArray()
        for (position in DIGIT_POSITIONS) {
            if (position < chars.size) {
                val index = OMOCODIA_LETTERS.indexOf(chars[position])
                if (index >= 0) chars[position] = '0' + index
            }
        }
        return String(chars)
    }
}
