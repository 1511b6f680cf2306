/*
 * Detects and strips HTML in strings: stripHtml renders markup to plain text with Android's Html,
 * and isHtml tests a nullable string against the tag patterns below.
 */
package it.bravetro.app.utils

import android.text.Html
import java.util.regex.Pattern

object HtmlUtils {
    /**
     * Riconosce tag HTML con apertura e chiusura corrispondenti oppure tag singoli/autochiudenti.
     */
    private val htmlPattern: Pattern = Pattern.compile(
        "<([A-Za-z][A-Za-z0-9]*)\\b[^>]*>(.*?)</\\1>|<([A-Za-z][A-Za-z0-9]*)\\b[^/]*/?>", Pattern.DOTALL
    )
    private val htmlImgPattern: Pattern = Pattern.compile(
        "<img\\b[^>]*>"
    )

    fun stripHtml(html: String): String {
        // The rendered text loses real tags; literal lowercase <b> or </b> still left in it, such
        // as decoded entities, are then removed.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().replace(Regex("<\\/?[b]>"), "")
    }

    /**
     * Null gives false; img tags count only when enableImg is set.
     */
    fun String?.isHtml(
        enableImg: Boolean = false
    ): Boolean {
        return this?.let {
            htmlPattern.matcher(this).find() || (enableImg && htmlImgPattern.matcher(this).find())
        } ?: false
    }
}
