/*
 * Holds one stored composable lambda that draws the select-amount donation screen with fixed
 * sample text, button labels and numbers, and with five empty callbacks, so taps on it do nothing.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectAmountUIState

object ComposableSingletonsDonateSchoolVouchersSelectAmountScreenKt {
    /**
     * Arguments are positional, so they must follow the parameter order of
     * DonateSchoolVouchersSelectAmountUIState and StaticPart; swapping the two Long values or two
     * ButtonStates would still compile but show the wrong data.
     */
    internal val lambda_1: @Composable () -> Unit = {
        DonateSchoolVouchersSelectAmountScreen(
            DonateSchoolVouchersSelectAmountUIState(
                DonateSchoolVouchersSelectAmountUIState.StaticPart(
                    "Dona Buoni per la Scuola",
                    "https://picsum.photos/200/200",
                    "Seleziona i <b>Buoni per la Scuola</b> da donare a",
                    "Liceo Scientifico P. Levi",
                    "Via Calabria 5, Torino (TO)",
                    "CAMBIA SCUOLA"
                ),
                ButtonState("-"),
                ButtonState("+"),
                10L,
                50L,
                ButtonState("DONA TUTTI I BUONI"),
                ButtonState("DONA BUONI")
            ),
            {},
            {},
            {},
            {},
            {}
        )
    }
}
