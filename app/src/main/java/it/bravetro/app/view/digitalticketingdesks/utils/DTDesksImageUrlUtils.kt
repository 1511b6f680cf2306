/*
 * Builds background, card and icon image URLs for a desk type by joining the remote config base
 * URL, a fixed prefix, the lowercased type and ".png".
 */
package it.bravetro.app.view.digitalticketingdesks.utils

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import java.util.Locale

object DTDesksImageUrlUtils {

    /**
     * For example, depType "Food" gives the base URL followed by "/bg_ticket_food.png";
     * lowercasing follows the device's default locale.
     */
    fun createBackgroundImageUrl(config: RemoteConfigModel, depType: String): String =
        config.digitalTicketingDesksIconBaseUrl + "/bg_ticket_" + depType.lowercase(Locale.getDefault()) + ".png"

    fun createCardImageUrl(config: RemoteConfigModel, depType: String): String =
        config.digitalTicketingDesksIconBaseUrl + "/card_" + depType.lowercase(Locale.getDefault()) + ".png"

    fun createIconImageUrl(config: RemoteConfigModel, depType: String): String =
        config.digitalTicketingDesksIconBaseUrl + "/icon_" + depType.lowercase(Locale.getDefault()) + ".png"
}
