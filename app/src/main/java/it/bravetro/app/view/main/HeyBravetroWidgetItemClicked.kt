/*
 * Routes a tap on a home widget button by its button key. Each branch records a tracking event,
 * then either passes the button's redirection info to the e-commerce, travel or insurance
 * redirect, or opens an in-app route, going through login when needed. Any other key does nothing.
 */
package it.bravetro.app.view.main

import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.remote.data.config.NewECommerce.Url
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import it.bravetro.app.view.travel.TravelComposeViewModel

suspend fun HomeViewModel.heyBravetroWidgetItemClicked(item: HeyBravetroWidgetUIState.Card.WidgetButton) {
    when (item.buttonKey) {
        // Cart and promo track the label together with the URL. The shop key below uses a separate
        // call-to-action event that carries only the URL.
        Url.CART, Url.PROMO -> {
            trackingHelper.tapSuComponenteWidgetSpesaOnline(item.label, item.redirection.url)
            heyBravetroRedirectHelper.redirectToEcommerceSuspend(item.redirection.urlInfo)
        }

        Url.ORDERS -> {
            trackingHelper.tapSuComponenteWidgetSpesaOnline(item.label)
            // Orders, favourites and travel bookings skip the redirect helper. Each opens an
            // internal URI paired with a navigation graph destination.
            navigateThroughLoginIfNeededSuspend(
                "internal://route/ecommerce".toUri(),
                destination = BravetroGraph.EcommerceGraph.startDestination
            )
        }

        Url.FAVOURITES -> {
            trackingHelper.tapSuComponenteWidgetSpesaOnline(item.label)
            navigateThroughLoginIfNeededSuspend(
                "internal://route/favoriteproducts".toUri(),
                destination = BravetroGraph.FavoriteProducts
            )
        }

        Url.SHOP -> {
            trackingHelper.tapSuCTAVaiASpesaOnline(item.redirection.url)
            heyBravetroRedirectHelper.redirectToEcommerceSuspend(item.redirection.urlInfo)
        }

        Url.TRAVELS_SUGGESTIONS, Url.TRAVELS_ASSISTENCE -> {
            trackingHelper.tapSuComponenteWidgetViaggi(item.label, item.redirection.urlInfo.url)
            heyBravetroRedirectHelper.redirectToTravelSuspend(item.redirection.urlInfo)
        }

        Url.TRAVELS_BOOKINGS -> {
            trackingHelper.tapSuComponenteWidgetViaggi(item.label)
            navigateThroughLoginIfNeededSuspend(
                TravelComposeViewModel.getTravelUri(),
                destination = BravetroGraph.TravelGraph.startDestination
            )
        }

        Url.TRAVELS_FAVORITES -> {
            trackingHelper.tapSuComponenteWidgetViaggi(item.label)
            // The same true flag goes to both the travel URI and the graph entry, so the two stay
            // in step.
            navigateThroughLoginIfNeededSuspend(
                TravelComposeViewModel.getTravelUri(true),
                destination = BravetroGraph.TravelGraph.Entry(true)
            )
        }

        Url.TRAVELS -> {
            trackingHelper.tapSuCTAVaiAViaggi(item.redirection.url)
            heyBravetroRedirectHelper.redirectToTravelSuspend(item.redirection.urlInfo)
        }

        Url.INSURANCE_PROTECT_YOU,
        Url.INSURANCE_ASSISTANCE,
        Url.INSURANCE_PROMO,
        Url.INSURANCE_MY_PROTECTIONS -> {
            // The redirect runs before tracking because the tracked URL comes from the redirect's
            // result. A null result is still tracked, with a null URL.
            val urlInfo = redirectToInsuranceSuspend(item)
            trackingHelper.tapSuComponenteWidgetAssicurazioni(item.label, urlInfo?.url)
        }

        Url.INSURANCE -> {
            val urlInfo = redirectToInsuranceSuspend(item)
            // The general insurance key records its event only when the redirect yields a non-null
            // URL.
            urlInfo?.url?.let { url ->
                trackingHelper.tapSuCTAVaiAdAssicurazioni(url)
            }
        }

        // No button key or an unhandled one: nothing to do
        else -> {}
    }
}
