/*
 * Builds the dressing list from remote config and a dressing response, with the default dressing
 * always placed first.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.settings.state.Dressing

internal fun configuredDressings(
    config: RemoteConfigModel,
    response: DressingGet.Response?,
    default: Dressing.DefaultDressing,
): List<Dressing> = listOf(default).plus(
    when {
        // A false or null feature flag, or a missing response, leaves just the default; otherwise
        // each response entry is mapped using the birthday config.
        config.dressingEnabled != true -> emptyList()
        response == null -> emptyList()
        else -> response.dressings.orEmpty().map { dressing ->
            Dressing
                .fromResponse(
                    dressing,
                    config.birthdayDressing,
                )
        }
    },
)
