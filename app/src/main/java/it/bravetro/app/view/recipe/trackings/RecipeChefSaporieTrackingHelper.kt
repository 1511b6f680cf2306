/*
 * Injectable holder of two fixed calls: the chef page state and the tap on its entry item.
 */
package it.bravetro.app.view.recipe.trackings

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class RecipeChefSaporieTrackingHelper @Inject constructor() {

    fun pageChefSaporie() = TrackingManager.trackState("Chef Saporie")

    fun actionClickChefSaporie() = TrackingManager.trackAction("ITEM Chef saporie")
}
