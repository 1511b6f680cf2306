package it.bravetro.app.utils

import android.util.Base64

typealias Replacement = Pair<String, Any>

object StringUtils {

    // Replacements apply in order on the running result, so later keys can match earlier output.
    fun String.replaceMany(vararg replacements: Replacement): String = replacements.fold(this) { acc, it ->
        acc.replace(it.first, it.second.toString(), ignoreCase = false)
    }

    @JvmName("replaceManyIn")
    fun replaceMany(source: String, vararg replacements: Replacement): String = source.replaceMany(*replacements)
}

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
