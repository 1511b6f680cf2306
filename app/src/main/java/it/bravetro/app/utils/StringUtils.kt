package it.bravetro.app.utils

typealias Replacement = Pair<String, Any>

object StringUtils {

    // Replacements apply in order on the running result, so later keys can match earlier output.
    fun String.replaceMany(vararg replacements: Replacement): String = replacements.fold(this) { acc, it ->
        acc.replace(it.first, it.second.toString(), ignoreCase = false)
    }
}
