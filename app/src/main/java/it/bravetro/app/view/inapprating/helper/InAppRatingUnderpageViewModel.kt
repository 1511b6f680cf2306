/*
 * Contract for view models that must expose a read-only InAppRatingUnderpageHelper property.
 */
package it.bravetro.app.view.inapprating.helper

interface InAppRatingUnderpageViewModel {
    val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper
}
