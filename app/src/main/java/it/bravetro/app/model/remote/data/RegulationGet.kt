/*
 * Models a response listing regulation entries, each able to build display text with its PDF link
 * embedded as HTML.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface RegulationGet {

    data class RegulationEntry(
            @JsonProperty("screenKey")
            val screenKey: String? = null,
            @JsonProperty("text")
            val text: String? = null,
            @JsonProperty("label")
            val label: String? = null,
            @JsonProperty("pdfUrl")
            val pdfUrl: String? = null
    ) {
        /**
         * This value is computed once per instance and replaces every literal $pdf token in text,
         * so label Rules and pdfUrl x.pdf turn "See $pdf" into "See <a href='x.pdf'>Rules</a>".
         * Null text gives null.
         */
        val labelText: String? by lazy {
            val prettyUrl = "<a href='$pdfUrl'>$label</a>"

            text?.replace("\$pdf", prettyUrl)
        }
    }

    data class Response(
            @JsonProperty("regulations")
            val regulations: List<RegulationEntry>? = null
    ) : InformativeGet

}
