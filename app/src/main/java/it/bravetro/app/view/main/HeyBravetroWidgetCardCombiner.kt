/*
 * Builds the widget card UI state from one snapshot of the texts, the card and the URL
 * dictionaries. The configured (URL, text key) pairs are kept only when the card lists the URL's
 * key. Each kept pair becomes a button with a model-resolved redirection, a dictionary title and
 * an icon. A non-null goToWebsite on the card adds one extra button. A null card, null or empty
 * card items, or no resulting buttons all give null.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.widget.helper.model.EcommerceIconUrlsDictionaryWrapper
import it.bravetro.app.view.widget.helper.model.EcommerceUrlsDictionaryWrapper

internal class HeyBravetroWidgetCardCombiner(
    private val items: List<Pair<NewECommerce.Url, String>>,
    private val title: Pair<NewECommerce.Url, String>,
    private val model: HomeViewModel,
    private val considerWidgetRedirections: Boolean,
    private val goToWebSite: Pair<NewECommerce.Url, String>,
) {
    suspend operator fun invoke(
        dictionaryWrapper: DictionaryWrapper,
        card: NewECommerce.HomeWidgetInfo.Card?,
        urlsDictionaryWrapper: EcommerceUrlsDictionaryWrapper,
        iconUrlsDictionaryWrapper: EcommerceIconUrlsDictionaryWrapper
    ): HeyBravetroWidgetUIState.Card? =
        card?.takeIf { it.items?.isNotEmpty() == true }?.let { currentCard ->
            val currentCardItems = currentCard.items!!
            // Buttons follow the order of the configured items list, not the card's items. For
            // example, card items [A, C] against configured pairs [A, B] yield only the A button.
            val widgetButtons = items.mapNotNull { (url, key) ->
                url.takeIf { currentCardItems.contains(it.key) }?.let { currentUrl ->
                    val redirection = model.resolveHeyBravetroWidgetRedirection(
                        currentCard,
                        currentUrl,
                        urlsDictionaryWrapper,
                        considerWidgetRedirections
                    )
                    val buttonTitle = dictionaryWrapper[key]
                    val buttonIcon = iconUrlsDictionaryWrapper[currentUrl]
                    HeyBravetroWidgetUIState.Card.WidgetButton(
                        redirection,
                        buttonIcon,
                        buttonTitle,
                        currentUrl
                    )
                }
            }
            // This button's URL and title key come from the constructor's goToWebSite pair. Only
            // the card field being non-null matters here, not its value.
            val goToWebSiteButton = currentCard.goToWebsite?.let {
                with(goToWebSite) {
                    val buttonTitle = dictionaryWrapper[second]
                    val buttonIcon = iconUrlsDictionaryWrapper[first]
                    HeyBravetroWidgetUIState.Card.WidgetButton(
                        model.resolveHeyBravetroWidgetRedirection(
                            currentCard,
                            first,
                            urlsDictionaryWrapper,
                            considerWidgetRedirections
                        ),
                        buttonIcon,
                        buttonTitle,
                        first
                    )
                }
            }
            // takeIf is called on the combiner itself, so it acts purely as a gate. If no listed
            // item matches a configured URL and goToWebsite is null, the result is null.
            takeIf {
                widgetButtons.isNotEmpty() || goToWebSiteButton != null
            }?.run {
                HeyBravetroWidgetUIState.Card(
                    iconUrlsDictionaryWrapper[title.first],
                    dictionaryWrapper[title.second],
                    widgetButtons,
                    goToWebSiteButton
                )
            }
        }
}
