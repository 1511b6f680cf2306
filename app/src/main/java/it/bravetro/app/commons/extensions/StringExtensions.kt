/*
 * Extensions on String for numbered suffixes, bounded substrings, capitalizing words, URI and
 * colour parsing, SHA-256 hex hashing, HTML bold or strike tags and barcode checks. The functions
 * share no state, and where parsing can fail they return null or a default instead of throwing.
 */
package it.bravetro.app.commons.extensions

import android.net.Uri
import androidx.compose.ui.graphics.Color
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.min

// Increments a trailing " <number>" suffix, or appends " 1" when there is none
fun String?.copyProgressive(): String {
    // The greedy (.*) splits at the last space, so "a 1 2" gives basename "a 1" and ver "2", and
    // the result is "a 1 3".
    val regex = Regex("(.*) ([0-9]+)")
    val res = regex.matchEntire(this ?: "")
    return if (res != null) {
        val(basename, ver) = res.destructured
        "$basename ${ver.toLong() + 1}"
    } else {
        "$this 1"
    }
}

fun String.subStringSafe(startIndex: Int, endIndex: Int): String {
    // A start at or past the end returns an empty string instead of throwing, and the end is
    // clamped, so "abc".subStringSafe(1, 10) is "bc".
    if (startIndex >= this.length) return ""
    return this.substring(startIndex, min(endIndex, this.length))
}

fun String.isLong() = this.toLongOrNull() != null

fun String.capitalizeWords() =
    split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

fun String.toSafeUri(): Uri? = kotlin.runCatching { toUri() }.getOrNull()
fun String.toUri(): Uri = Uri.parse(this)

fun String.sha256(): String {
    val bytes = this.toByteArray()
    val digest = MessageDigest.getInstance("SHA-256")
    val hash = digest.digest(bytes)
    var result = ""
    for (i in hash.indices) {
        // %02x adds 256 to a negative byte, so -1 prints as "ff"; the 32 digest bytes become 64
        // lowercase hex characters.
        result += String.format("%02x", hash[i])
    }
    return result
}

fun String.removeWhiteSpaces(): String = filterNot { it.isWhitespace() }

fun String?.orUndefined(): String = this ?: "undefined"

fun String.toBold(): String {
    return "<b>$this</b>"
}

fun String.toStrikethrough(): String {
    return "<s>$this</s>"
}

fun String.isValidEAN(): Boolean {
    // Accepts 13 characters, or 12 when the leading zero is missing, and only if the whole string
    // parses as an unsigned long.
    return this.length > 0 && (this.length == 13 || this.isMissingZero()) && this.toULongOrNull() != null
}

fun String.isValidFidelityCard(): Boolean {
    return this.length > 0 && this.length == 13  && this.toULongOrNull() != null
}

fun String.isMissingZero(): Boolean = this.length == 12

fun String.parseColor(fallback: Color = Color.White): Color {
    // parseColor throws on a string it cannot parse; that is caught here and the fallback is
    // returned.
    return kotlin.runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrElse { fallback }
}
