/*
 * Models the informatives response as a list of entries, each of which can turn its text into HTML
 * with a PDF link.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface InformativeGet {

    data class InformativeEntry(
        @JsonProperty("screenKey") val screenKey: String? = null,
        @JsonProperty("text") val text: String? = null,
        @JsonProperty("label") val label: String? = null,
        @JsonProperty("pdfUrl") val pdfUrl: String? = null,
    ) {
        /**
         * Replaces every literal "$pdf" in text with an anchor to pdfUrl labelled by label, so
         * "See $pdf" becomes "See <a href='u'>L</a>", and returns null when text is null.
         */
        fun toLabelText(makePdfLinkBold: Boolean): String? {
            val link = "<a href='$pdfUrl'>$label</a>"
            val formattedLink = if (makePdfLinkBold) "<b>$link</b>" else link
            return text?.replace("\$pdf", formattedLink)
        }
    }

    data class Response(
        @JsonProperty("informatives") val informatives: List<InformativeEntry>? = null
    ): InformativeGet
}
