/*
 * Describes widget cards: each Card has a title, an icon URL, item buttons and an optional bottom
 * button, and every button leads to a WidgetRedirection.
 */
package it.bravetro.app.view.main.state

import androidx.compose.runtime.Stable
import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.model.remote.data.config.UrlInfo

@Stable
data class HeyBravetroWidgetUIState(
    val widgets: List<Card> = emptyList(),
    val dressingMode: Boolean = false,
) {
    /**
     * A Card gets a non-null bottom button with blank label, icon and redirection unless a caller
     * passes null explicitly.
     */
    data class Card(
        val titleIconUrl: String = "",
        val title: String = "",
        val items: List<WidgetButton> = emptyList(),
        val button: WidgetButton? = WidgetButton(
            redirection = WidgetRedirection(),
            iconUrl = "",
            label = "",
            buttonKey = null
        ),
    ) {
        data class WidgetButton(
            val redirection: WidgetRedirection,
            val iconUrl: String,
            val label: String,
            val buttonKey: NewECommerce.Url?,
        )
    }

    data class WidgetRedirection(
        val urlInfo: UrlInfo = UrlInfo(),
        val isInternalRoute: Boolean = false,
    ) {
        /**
         * Declared in the body, so it is left out of equals and copy; a null urlInfo.url becomes
         * an empty string.
         */
        val url = urlInfo.url.orEmpty()
    }
}
