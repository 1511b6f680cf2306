package it.bravetro.app.commons.data

import it.bravetro.app.model.remote.data.config.UrlInfo

/**
 * A text link: the label shown and the url it opens.
 */
data class Link(
    val label: String,
    val url: UrlInfo = UrlInfo(),
)
