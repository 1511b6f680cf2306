/*
 * Registers fifteen routes on a NavGraphBuilder, each keyed by a BravetroGraph type and drawn by
 * its matching route content composable. Screen routes pass their lambda receiver as the animated
 * scope, plus the back-stack entry; dialog routes pass only the entry. A new route needs a line
 * here to be reachable.
 */
package it.bravetro.app.view.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroDialogDestination

/**
 * Destinations that belong to no nested graph; ASD initiative and the payment alert open as dialogs.
 */
fun NavGraphBuilder.singleDestinations() {
    // The receiver this is passed where an AnimatedContentScope is expected.
    bravetroDestination<BravetroGraph.AddressSearch> { AddressSearchRouteContent(this, it) }
    bravetroDestination<BravetroGraph.InsurancesMyProtections> { InsurancesMyProtectionsRouteContent(this, it) }
    // Dialog lambdas provide no animated scope, so only the back-stack entry is passed.
    bravetroDialogDestination<BravetroGraph.ASDInitiative> { ASDInitiativeRouteContent(it) }
    bravetroDialogDestination<BravetroGraph.BravetroPayTransactionAlert> { BravetroPayTransactionAlertRouteContent(it) }
    bravetroDestination<BravetroGraph.BravetroDays> { BravetroDaysRouteContent(this, it) }
    bravetroDestination<BravetroGraph.DigitalPreferences> { DigitalPreferencesRouteContent(this, it) }
    bravetroDestination<BravetroGraph.SpaceAnniversary> { SpaceAnniversaryRouteContent(this, it) }
    bravetroDestination<BravetroGraph.FavoriteProducts> { FavoriteProductsRouteContent(this, it) }
    // The entry goes along, but WebViewRouteContent ignores it, so WebViewDestination gets no
    // route arguments.
    bravetroDestination<BravetroGraph.WebView> { WebViewRouteContent(this, it) }
    bravetroDestination<BravetroGraph.ChangePassword> { ChangePasswordRouteContent(this, it) }
    bravetroDestination<BravetroGraph.YourStores> { YourStoresRouteContent(this, it) }
    bravetroDestination<BravetroGraph.YourStoresUpdated> { YourStoresUpdatedRouteContent(this, it) }
    bravetroDestination<BravetroGraph.UpdateUserFavoriteStoreLocator> { UpdateUserFavoriteStoreLocatorRouteContent(this, it) }
    bravetroDestination<BravetroGraph.GamificationWebView> { GamificationWebViewRouteContent(this, it) }
    bravetroDestination<BravetroGraph.OnBoardingTutorial> { OnBoardingTutorialRouteContent(this, it) }
}
