/*
 * Menu row extending CommonMenuItem with a UrlInfo, an optional secondary label and an isTravel
 * flag defaulting to false.
 */
package it.bravetro.app.view.contactus.state

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.menu.state.CommonMenuItem

data class ReportAndSuggestionMenuItem(
    override val label: String,
    val urlInfo: UrlInfo,
    override val secondaryLabel: String? = null,
    val isTravel: Boolean = false
) : CommonMenuItem()
