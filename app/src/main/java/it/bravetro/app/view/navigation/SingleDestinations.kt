package it.bravetro.app.view.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroDialogDestination

/**
 * Destinations that belong to no nested graph; ASD initiative and the payment alert open as dialogs.
 */
fun NavGraphBuilder.singleDestinations() {
    bravetroDestination<BravetroGraph.AddressSearch> { SingleDestinationsLambda1(this, it) }
    bravetroDestination<BravetroGraph.InsurancesMyProtections> { SingleDestinationsLambda2(this, it) }
    bravetroDialogDestination<BravetroGraph.ASDInitiative> { SingleDestinationsLambda3(it) }
    bravetroDialogDestination<BravetroGraph.BravetroPayTransactionAlert> { SingleDestinationsLambda4(it) }
    bravetroDestination<BravetroGraph.BravetroDays> { SingleDestinationsLambda5(this, it) }
    bravetroDestination<BravetroGraph.DigitalPreferences> { SingleDestinationsLambda6(this, it) }
    bravetroDestination<BravetroGraph.SpaceAnniversary> { SingleDestinationsLambda7(this, it) }
    bravetroDestination<BravetroGraph.FavoriteProducts> { SingleDestinationsLambda8(this, it) }
    bravetroDestination<BravetroGraph.WebView> { SingleDestinationsLambda9(this, it) }
    bravetroDestination<BravetroGraph.ChangePassword> { SingleDestinationsLambda10(this, it) }
    bravetroDestination<BravetroGraph.YourStores> { SingleDestinationsLambda11(this, it) }
    bravetroDestination<BravetroGraph.YourStoresUpdated> { SingleDestinationsLambda12(this, it) }
    bravetroDestination<BravetroGraph.UpdateUserFavoriteStoreLocator> { SingleDestinationsLambda13(this, it) }
    bravetroDestination<BravetroGraph.GamificationWebView> { SingleDestinationsLambda14(this, it) }
    bravetroDestination<BravetroGraph.OnBoardingTutorial> { SingleDestinationsLambda15(this, it) }
}
