/*
 * Holds the immutable UI state for a school-selection screen: a text search field, three territory
 * picker fields for region, province and city, the current search outcome, and the bottom texts
 * and buttons. Every field has an empty default, so a bare instance holds only blank labels and a
 * NoSearchYet state with empty text.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState

data class DonateSchoolVouchersSelectSchoolUIState(
    val staticPart: StaticPart = StaticPart(),
    val searchFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val regionFieldState: BravetroFieldWithSelectionDialogState<SelectableTerritory<SchoolRegion>> = BravetroFieldWithSelectionDialogState(""),
    val provinceFieldState: BravetroFieldWithSelectionDialogState<SelectableTerritory<SchoolProvince>> = BravetroFieldWithSelectionDialogState(""),
    val cityFieldState: BravetroFieldWithSelectionDialogState<SelectableTerritory<SchoolCity>> = BravetroFieldWithSelectionDialogState(""),
    val noResultBottomText: String = "",
    val noResultBottomButton: ButtonState = ButtonState(""),
    val bottomButton: ButtonState = ButtonState(""),
    val searchState: SchoolSearchState = SchoolSearchState.NoSearchYet("")
) {

    @JvmInline
    value class SchoolRegion(
        val name: String
    )

    @JvmInline
    value class SchoolProvince(
        val name: String
    )

    /**
     * A city keeps its province name next to its own.
     */
    data class SchoolCity(
        val name: String,
        val provinceName: String
    )

    data class StaticPart(
        val topBarTitle: String = "",
        val allRegionsLabel: String = "",
        val allProvincesLabel: String = "",
        val allCitiesLabel: String = ""
    )

    /**
     * The covariant out T lets NotSelected, typed with Nothing, stand in for any territory type.
     */
    sealed interface SelectableTerritory<out T> {
        data object NotSelected : SelectableTerritory<Nothing>

        @JvmInline
        value class Selected<T : Any>(val selected: T) : SelectableTerritory<T>

        /**
         * Maps NotSelected to null and Selected to its wrapped value, so
         * Selected(SchoolRegion(name)) yields that region.
         */
        val selectedOrNull: T?
            get() = when (this) {
                NotSelected -> null
                is Selected -> selected
            }
    }

    sealed interface SchoolSearchState {

        /**
         * Groups the two result-less states so callers can match both at once, apart from Found.
         */
        sealed interface Empty : SchoolSearchState

        data class NotFound(val placeholderImage: String, val placeholderText: String) : Empty

        data class NoSearchYet(val placeholderText: String) : Empty

        data class Found(val results: List<SchoolSearchResultEntry>) : SchoolSearchState

    }

    /**
     * Each entry starts unselected unless selected is passed.
     */
    data class SchoolSearchResultEntry(
        val id: String,
        val name: String,
        val address: String,
        val selected: Boolean = false
    )
}
