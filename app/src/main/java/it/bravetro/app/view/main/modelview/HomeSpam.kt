/*
 * Models the items the home screen can show: bottom sheets, snackbars or redirects to a
 * destination. Each item carries a numeric priority fixed by its subtype. Bottom sheets and
 * gamification sheets are data objects. Snackbars are data classes holding their own UI state.
 * Redirects hold the BravetroDestination to open.
 */
package it.bravetro.app.view.main.modelview

import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroSnackBarState

/**
 * Rappresenta un elemento da mostrare all'utente all'interno dell'Home dell'app.
 * Può essere uno SnackBar, BottomSheet o un redirect verso una specifica Destination.
 */
sealed class HomeSpam(open val priority: Int) {

    /**
     * Overrides priority, so subtypes such as Gamification can fix it to a constant.
     */
    sealed class BottomSheetSpam(override val priority: Int) : HomeSpam(priority)
    /**
     * Priority is passed straight to the base class, and each redirect object pins both its
     * priority and its destination.
     */
    sealed class DestinationSpam(priority: Int, val destination: BravetroDestination) : HomeSpam(priority)
    /**
     * Every gamification sheet shares priority 3, whatever the initiative.
     */
    sealed class Gamification: BottomSheetSpam(3) {

        data object EditionExpiring : Gamification()
        data object EditionCompleted : Gamification()
        data object EditionStarted: Gamification()


        /**
         * The key ties this sheet to its entry in GamificationExtraInitiatives. NotBirthday and
         * SustainabilityDay follow the same pattern.
         */
        data object Birthday: Gamification() {
            val key = GamificationExtraInitiatives.BUON_COMPLEANNO
        }
        data object NotBirthday: Gamification() {
            val key = GamificationExtraInitiatives.BUON_NON_COMPLEANNO
        }
        data object SustainabilityDay: Gamification() {
            val key = GamificationExtraInitiatives.SOSTENIBILITA
        }
    }

    /**
     * The only variant whose priority is chosen at construction rather than fixed by its type.
     */
    data class SnackbarSpam(val snackbarUiState: BravetroSnackBarState, override val priority: Int) : HomeSpam(priority)


    enum class GamificationExtraInitiatives {
        BUON_COMPLEANNO,
        BUON_NON_COMPLEANNO,
        SOSTENIBILITA
    }

    // BottomSheet

    data object InAppRating : BottomSheetSpam(0)
    data object BravetroCardPlusRequest : BottomSheetSpam(0)
    /**
     * Priority 1, while the two objects above use 0.
     */
    data object AnteCPlusReminder : BottomSheetSpam(1)


    // Redirect

    data object Agreements: DestinationSpam(1, BravetroGraph.HomeGraph.Agreements)

    /**
     * Priority 4 is the largest value in this hierarchy, and the destination is the start of the
     * refresh campaign graph.
     */
    data object RefreshCampaign : DestinationSpam(4, BravetroGraph.HomeGraph.RefreshCampaignGraph.startDestination)

    data object WelcomePage: DestinationSpam(1, BravetroGraph.HomeGraph.WelcomePage)
}
