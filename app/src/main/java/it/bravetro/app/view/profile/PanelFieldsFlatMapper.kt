/*
 * Maps a profile panel to a flow of updates driven by six field flows from the view model's fields
 * helper. The flows are handed to the utils combine helper. The transform built for that panel
 * casts each untyped value back to its field type and passes the six to a PanelFieldsUpdater bound
 * to the panel.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.utils.combine
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.state.ProfileUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Holds only the view model, read on each transform call; no panel state is kept between calls.
 */
internal class PanelFieldsFlatMapper(
    private val model: ProfileViewModel,
) {
    // Builds the combine transform that captures the given panel.
    private val panelFieldsTransform: (ProfileUIState.Panel) -> suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? =
        { panel: ProfileUIState.Panel ->
            { addressError, civicNumberError, capError, city, residenceCityError, ocdbEmailError ->
                PanelFieldsUpdater(panel)(addressError as String?, civicNumberError as String?, capError as String?, city as ProfileFieldsHelper.ImmutableMunicipality?, residenceCityError as String?, ocdbEmailError as String?)
            }
        }

    // Emits every value of the combined address, city and e-mail field flows for the given panel.
    suspend fun FlowCollector<Any?>.transform(panel: ProfileUIState.Panel) {
        // emitAll suspends until the combined flow completes, so this collector keeps forwarding
        // updates until that flow ends or the caller is cancelled.
        emitAll(
            combine(
            model.fieldsHelper.addressErrorFlow,
            model.fieldsHelper.civicNumberErrorFlow,
            model.fieldsHelper.capErrorFlow,
            model.fieldsHelper.cityFlow,
            model.fieldsHelper.residenceCityErrorFlow,
            model.fieldsHelper.ocdbEmailErrorFlow,
            panelFieldsTransform(panel)
        )
        )
    }
}
