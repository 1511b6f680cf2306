/*
 * Holds the immutable UI state for the second step of a stepper screen that collects address,
 * civic number, postal code, province, city and phone number. StaticPart carries fixed screen
 * content and one scroll requester per field, while FieldStates carries the editable field states.
 * The outer class implements StepperAndTopImageScreenUIState by deriving the stepper, top image
 * and top bar from these parts.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import androidx.annotation.DrawableRes
import androidx.compose.foundation.relocation.BringIntoViewRequester
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

data class AddCardPlusStep2UIState(
    val staticPart: StaticPart = StaticPart(),
    val totalSteps: Int = 5,
    val fieldStates: FieldStates = FieldStates(),
    override val primaryButtonState: ButtonState? = ButtonState(""),
) : StepperAndTopImageScreenUIState {

    /**
     * Declared in the class body, so it is not part of equals or the copy() parameters, but copy()
     * still rebuilds it from the new totalSteps. With the default of 5 it is StepperState(2, 5).
     */
    override val stepperState: StepperState = StepperState(
        2,
        totalSteps,
    )

    companion object {
        // A shared instance built entirely from defaults: empty texts, null requesters and image,
        // and a primary button with an empty label.
        val Empty = AddCardPlusStep2UIState()
    }

    /**
     * Each requester matches one field of FieldStates and defaults to null until the caller
     * supplies one.
     */
    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(""),
        val titleText: String = "",
        @DrawableRes
        val topImageResId: Int? = null,
        val addressBringIntoViewRequester: BringIntoViewRequester? = null,
        val civicNumberBringIntoViewRequester: BringIntoViewRequester? = null,
        val postalCodeBringIntoViewRequester: BringIntoViewRequester? = null,
        val residenceProvinceBringIntoViewRequester: BringIntoViewRequester? = null,
        val residenceCityBringIntoViewRequester: BringIntoViewRequester? = null,
        val phoneNumberBringIntoViewRequester: BringIntoViewRequester? = null,
    )

    data class FieldStates(
        val addressFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
        val civicNumberFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
        val postalCodeFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
        val residenceProvinceFieldState: BravetroFieldWithSelectionDialogState<Province> = BravetroFieldWithSelectionDialogState(""),
        val residenceCityFieldState: BravetroFieldWithSelectionDialogState<Municipality> = BravetroFieldWithSelectionDialogState(""),
        val phoneNumberFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    ) {
        /**
         * Both selection-dialog states fit here because they are BravetroTextFieldState subtypes. The
         * list follows declaration order, address first and phone number last.
         */
        fun toList(): List<BravetroTextFieldState> {
            return listOf(
                addressFieldState,
                civicNumberFieldState,
                postalCodeFieldState,
                residenceProvinceFieldState,
                residenceCityFieldState,
                phoneNumberFieldState,
            )
        }
    }

    /**
     * Both are fixed to null in the body, so copy() cannot set them, and the top image can come
     * only from staticPart.topImageResId.
     */
    override val secondaryButtonState: ButtonState? = null

    override val topImageUrl: String? = null

    /**
     * Both getters read staticPart on each access, so replacing staticPart through copy() updates
     * them too.
     */
    override val topImageResId: Int?
        get() = staticPart.topImageResId

    override val topBarState: BravetroTopBarState
        get() = staticPart.topBarState
}
