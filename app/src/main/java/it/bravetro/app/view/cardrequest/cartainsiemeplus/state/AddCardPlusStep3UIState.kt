/*
 * Holds the immutable UI state for step three of a stepper screen, whose fields are an IBAN,
 * identity document data, a home phone, study title, current job and marital status. The outer
 * data class satisfies StepperAndTopImageScreenUIState by deriving the stepper from totalSteps and
 * forwarding the top bar and image to StaticPart. FieldStates groups the nine input states, and
 * StaticPart keeps header texts and one bring-into-view requester per field. Updates are made by
 * copying with new nested parts.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import androidx.annotation.DrawableRes
import androidx.compose.foundation.relocation.BringIntoViewRequester
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

/**
 * Both button states default to a button with an empty label and are nullable. Only the primary
 * one overrides the interface.
 */
data class AddCardPlusStep3UIState(
    val staticPart: StaticPart = StaticPart(),
    val totalSteps: Int = 5,
    val fieldStates: FieldStates = FieldStates(),
    val verifyIBANButtonState: ButtonState? = ButtonState(
        label = ""
    ),

    override val primaryButtonState: ButtonState? = ButtonState(
        label = ""
    )
) : StepperAndTopImageScreenUIState {

    /**
     * Declared in the body, so it is built once per instance from totalSteps and left out of
     * equals, hashCode and copy parameters. The defaults give step 3 of 5, and copy(totalSteps =
     * 4) yields a fresh stepper showing 3 of 4.
     */
    override val stepperState: StepperState = StepperState(
        currentStep = 3,
        totalSteps = totalSteps
    )

    /**
     * Not a constructor parameter, so every instance, including one made by copy, starts with null
     * here. The private setter lets only this class reassign it.
     */
    override var secondaryButtonState: ButtonState? = null
        private set

    override var topImageUrl: String? = null
        private set

    /**
     * Read through staticPart on each access, so replacing staticPart through copy changes the
     * image and top bar too.
     */
    override val topImageResId: Int?
        get() = staticPart.topImageResId

    override val topBarState: BravetroTopBarState
        get() = this.staticPart.topBarState

    companion object {
        /**
         * Created once when the companion is initialized. getEmpty returns this same instance on
         * every call, so its requesters and field states are shared by all callers.
         */
        private val Empty: AddCardPlusStep3UIState = AddCardPlusStep3UIState()
        fun getEmpty(): AddCardPlusStep3UIState = Empty
    }

    /**
     * Each StaticPart() built with defaults creates nine new requesters. Copying the outer state
     * without a new StaticPart keeps the same requesters.
     */
    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(""),
        val headerTitle1Text: String = "",
        val headerTitle2Text: String = "",
        val headerTitle3Text: String = "",
        val headerTitle4Text: String = "",
        @param:DrawableRes
        val topImageResId: Int? = null,
        val ibanBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val documentTypeBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val documentNumberBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val documentReleaseDateBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val documentIssuingAuthorityBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val homePhoneBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val studyTitleBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val currentJobBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
        val maritalStatusBringIntoViewRequester: BringIntoViewRequester? = BringIntoViewRequester(),
    )

    /**
     * Every field starts with an empty string, and the four selection fields carry
     * AddCardPlusStep3ViewModel.SpinnerEntry choices.
     */
    data class FieldStates(
        val ibanFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
        val documentTypeFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry> = BravetroFieldWithSelectionDialogState(""),
        val documentNumberFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
        val documentReleaseDateFieldState: BravetroDateFieldWithPickerDialogState = BravetroDateFieldWithPickerDialogState(""),
        val documentIssuingAuthorityFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
        val homePhoneFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
        val studyTitleFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry> = BravetroFieldWithSelectionDialogState(""),
        val currentJobFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry> = BravetroFieldWithSelectionDialogState(""),
        val maritalStatusFieldState: BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry> = BravetroFieldWithSelectionDialogState(""),
    ){
        // This compiles only because the selection and date field states are subtypes of
        // BravetroTextFieldState. Entries follow declaration order, nine in all.
        fun toList(): List<BravetroTextFieldState> = listOf(
            ibanFieldState,
            documentTypeFieldState,
            documentNumberFieldState,
            documentReleaseDateFieldState,
            documentIssuingAuthorityFieldState,
            homePhoneFieldState,
            studyTitleFieldState,
            currentJobFieldState,
            maritalStatusFieldState
        )
    }
}
