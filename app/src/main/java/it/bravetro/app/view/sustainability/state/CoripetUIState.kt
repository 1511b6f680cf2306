/*
 * Models each state a Coripet sustainability screen can show as a closed hierarchy, so an
 * exhaustive `when` must cover every case. Guest and Bimodal.Error both implement Placeholder, so
 * code that takes a Placeholder can read either one's image, texts and buttons. Bimodal covers the
 * unregistered step, the registered views in portrait or landscape (each with a card number), and
 * an error. Incoming wraps an incoming-initiative state.
 */
package it.bravetro.app.view.sustainability.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.sustainability.modelview.CoripetDashboardModelView

sealed class CoripetUIState {
    /**
     * Carries no data, unlike every other case.
     */
    data object Invalid : CoripetUIState()

    interface Placeholder {
        @get:DrawableRes
        val imageResId: Int
        val title: String
        val description: String
        val primaryButton: ButtonState
        /**
         * Nullable here, but Guest narrows it to non-null while Error defaults it to null.
         */
        val secondaryButton: ButtonState?
    }

    /**
     * Both buttons default to ButtonState(""), so only title and description are required.
     */
    data class Guest(
        @DrawableRes override val imageResId: Int = R.drawable.icona_registrazione,
        override val title: String,
        override val description: String,
        override val primaryButton: ButtonState = ButtonState(""),
        override val secondaryButton: ButtonState = ButtonState("")
    ) : Placeholder, CoripetUIState()

    data class Light(
        val topBarState: BravetroTopBarState = BravetroTopBarState(),
        @DrawableRes val topImageResId: Int = R.drawable.icona_coripet_l,
        val primaryDescription: String,
        val secondaryDescription: String,
        val addCardSection: AddCardSection
    ) : CoripetUIState() {
        data class AddCardSection(
            val title: String,
            val description: String,
            val buttonState: ButtonState
        )
    }

    sealed class Bimodal : CoripetUIState() {
        data class Unregistered(
            val topBarState: BravetroTopBarState = BravetroTopBarState(),
            @DrawableRes val topImageResId: Int = R.drawable.icona_coripet_logo,
            val title: String,
            val description: String,
            val continueButton: ButtonState,
            val footer: Footer?
        ) : Bimodal()

        /**
         * These defaults apply only through the no-argument Registered() calls, and both
         * subclasses override the properties with required values.
         */
        sealed class Registered(
            open val topBarState: BravetroTopBarState = BravetroTopBarState(),
            open val fidelityCardNumber: String = ""
        ) : Bimodal() {

            data class Portrait(
                override val topBarState: BravetroTopBarState,
                override val fidelityCardNumber: String,
                val tabLabel: String,
                val dashboardModelView: CoripetDashboardModelView,
                val footer: Footer?,
                val isRefreshing: Boolean = false
            ) : Registered()

            data class Landscape(
                override val topBarState: BravetroTopBarState,
                override val fidelityCardNumber: String,
                val yourCardLabel: String
            ) : Registered()
        }

        /**
         * Nested under Bimodal, so unlike Guest it is matched as a Bimodal case.
         */
        data class Error(
            @DrawableRes override val imageResId: Int = R.drawable.icona_esito_negativo,
            override val title: String,
            override val description: String,
            override val primaryButton: ButtonState = ButtonState(""),
            override val secondaryButton: ButtonState? = null
        ) : Placeholder, Bimodal()

        /**
         * Shared by Unregistered and Portrait, and null in either when there is no footer.
         */
        data class Footer(
            val isServiceActiveLabel: String,
            val discoverStoresLabel: String
        )
    }

    /**
     * Accepts only the Valid variant of the incoming-initiative state.
     */
    data class Incoming(val content: SustainabilityIncomingInitiativeUIState.Valid) : CoripetUIState()
}
