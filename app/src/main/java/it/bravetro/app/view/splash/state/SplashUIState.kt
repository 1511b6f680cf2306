/*
 * Describes what the splash screen shows: an animation resource and an optional quick-access card
 * whose variant fixes its label and default background image.
 */
package it.bravetro.app.view.splash.state

import it.bravetro.app.R

data class SplashUIState(
    val animResId: Int = R.raw.splash_screen,
    val cardQuickAccess: CardQuickAccess = CardQuickAccess.NoCard
) {
    /**
     * NoCard inherits an empty label and a null image, so only the two card variants supply a
     * drawable and consumers must handle a null imageResId.
     */
    sealed class CardQuickAccess(
        open val label: String = "",
        open val imageResId: Int? = null
    ) {
        data object NoCard : CardQuickAccess()
        data class BravetroCard(
            override val label: String,
            override val imageResId: Int = R.drawable.sfondo_la_tua_carta_bravetro_splash
        ) : CardQuickAccess()

        data class Fidelity(
            override val label: String,
            override val imageResId: Int = R.drawable.sfondo_la_tua_carta_bravetro_splash_fidelity
        ) : CardQuickAccess()
    }
}
