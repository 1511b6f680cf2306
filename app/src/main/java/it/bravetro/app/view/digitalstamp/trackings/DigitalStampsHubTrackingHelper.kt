/*
 * Sends analytics events for the digital stamps hub, with each public method launching a coroutine
 * in the injected analytics scope and returning its Job so callers can wait on or cancel it. The
 * collection state and two card taps share context data built by the private suspend helper from
 * the current stamp collection config. The school vouchers card tap builds its own map from the
 * school vouchers collection id instead.
 */
package it.bravetro.app.view.digitalstamp.trackings

import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DigitalStampsHubTrackingHelper @Inject constructor(
    @AnalyticsScope private val analyticsScope: CoroutineScope,
    private val digitalStampRepository: DigitalStampRepository,
    private val schoolVouchersRepository: SchoolVouchersRepository,
) {

    companion object {
        /**
         * Used both as the tracked state name and as the "Nome Sezione" value in every context
         * map.
         */
        private const val COLLEZIONE = "Collezione"
    }

    fun paginaCollezione(): Job {
        return analyticsScope.launch {
            TrackingManager.trackState(
                stateName = COLLEZIONE,
                contextData = getCollectionCommonContextDataSuspend(),
            )
        }
    }

    fun tapSuCardCatalogoCollezione(): Job {
        return analyticsScope.launch {
            TrackingManager.trackAction(
                actionName = "Card Catalogo collezione",
                contextData = getCollectionCommonContextDataSuspend(),
            )
        }
    }

    fun tapSuCardITuoiBollini(): Job {
        return analyticsScope.launch {
            TrackingManager.trackAction(
                actionName = "Card I tuoi bollini",
                contextData = getCollectionCommonContextDataSuspend(),
            )
        }
    }

    /**
     * Unlike the other taps, the collection name here comes from the school vouchers repository.
     */
    fun tapSuCardITuoiBuoniPerLaScuola(): Job {
        return analyticsScope.launch {
            TrackingManager.trackAction(
                actionName = "Card I tuoi buoni per la scuola",
                contextData = mapOf(
                    "Nome collezione" to schoolVouchersRepository.getCurrentCollectionIdSuspend(),
                    "Nome Sezione" to COLLEZIONE,
                ),
            )
        }
    }

    /**
     * If there is no current collection config, "Nome collezione" is sent as an empty string
     * rather than left out.
     */
    private suspend fun getCollectionCommonContextDataSuspend(): Map<String, String> = mutableMapOf(
        "Nome Sezione" to COLLEZIONE,
        "Nome collezione" to (
            digitalStampRepository.getCurrentCollectionConfigSuspend()?.idCollection
                ?: ""
            ),
    )
}
