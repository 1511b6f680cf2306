package it.bravetro.app.view.settings.viewmodel

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import kotlinx.coroutines.CoroutineScope

@Composable
fun NavController.interceptFromSettingsAgreements(
    block: (CoroutineScope, Boolean) -> Unit,
) {
    // Nothing is collected when there is no current back stack entry.
    currentBackStackEntry?.savedStateHandle?.also { bags ->
        bags.getStateFlow<Boolean?>("refresh_travel_coupon_chosen_key", null).collectAsEffectWithLifecycle {
            // The initial null and the reset null also arrive here and are skipped, so block only
            // sees a real result.
            it?.also { state ->
                block(this, state)
            }
            // Consume the result so it is delivered only once
            bags["refresh_travel_coupon_chosen_key"] = null
        }
    }
}
