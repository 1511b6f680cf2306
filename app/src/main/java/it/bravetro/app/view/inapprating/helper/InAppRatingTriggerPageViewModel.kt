/*
 * Marks a view model that exposes a per page rating trigger helper.
 */
package it.bravetro.app.view.inapprating.helper

interface InAppRatingTriggerPageViewModel {
    val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper
}
