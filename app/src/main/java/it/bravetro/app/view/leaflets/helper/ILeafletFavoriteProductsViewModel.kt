/*
 * Contract used by the favorite-product sheet helpers: a tracking helper plus two
 * store-and-product operations that each return a Job.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.trackings.ILeafletTrackingHelper

import kotlinx.coroutines.Job

interface ILeafletFavoriteProductsViewModel {

    val trackingHelper: ILeafletTrackingHelper

    fun manageLeafletFavoriteProductsJob(anacanId: String, uuid: String): Job

    fun manageAddStoreToSavedAndAddProductJob(anacanId: String, uuid: String): Job
}
