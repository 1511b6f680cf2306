package it.bravetro.app.utils

import android.util.Base64

/**
 * Returns the result of [defaultValue] if the string is null or blank, the string itself otherwise.
 */
fun String?.ifBlankOrNull(
    defaultValue: () -> String
): String = if (this.isNullOrBlank()) defaultValue() else this

/**
 * Encode source string in BASE64
 */
fun String.argToBase64(): String {
    // Output has no '=' padding and no line breaks, e.g. "ab" gives "YWI".
    val encoded = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_PADDING or Base64.NO_WRAP) ?: ""
    return encoded
}
