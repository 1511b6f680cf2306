/*
 * Describes conditions on navigation events. Each observer carries a requester id, a source id and
 * a tracking section, and decides through matches whether a given event counts.
 */
package it.bravetro.app.view.inapprating.helper

import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper.InAppRatingSectionName

sealed interface NavigationObserver {

    val requesterId: Int
    val fromId: String
    val trackingSectionName: InAppRatingSectionName

    fun matches(event: NavigationEvent): Boolean

    data class OnBack(
        override val requesterId: Int,
        override val fromId: String,
        val toId: String,
        override val trackingSectionName: InAppRatingSectionName = InAppRatingSectionName.Unknown
    ) : NavigationObserver {
        /**
         * Both ids must be exactly equal, case included, so a back from A to B does not match an
         * event from A to C.
         */
        override fun matches(event: NavigationEvent): Boolean =
            fromId == event.fromId && toId == event.toId
    }

    /**
     * @param trackingSectionName Optional section name for analytics tracking.
     *   Defaults to [InAppRatingSectionName.Unknown].
     */
    data class OnNavigate(
        override val requesterId: Int,
        override val fromId: String,
        val toRoute: String,
        override val trackingSectionName: InAppRatingSectionName = InAppRatingSectionName.Unknown
    ) : NavigationObserver {
        /**
         * toRoute is a case-insensitive prefix, so "detail" matches an event route "Detail/42",
         * while fromId must still match exactly.
         */
        override fun matches(event: NavigationEvent): Boolean =
            fromId == event.fromId && event.toRoute.startsWith(toRoute, ignoreCase = true)
    }
}
