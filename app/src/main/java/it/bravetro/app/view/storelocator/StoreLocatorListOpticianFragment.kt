/*
 * Optician variant of the default list that keeps the parent's layout and tap navigation. Once the
 * view exists, it reports the store count to tracking off the main thread and sets the shared
 * snackbar to the optician state.
 */
package it.bravetro.app.view.storelocator

import android.os.Bundle
import android.view.View

import it.bravetro.app.tracking.TrackingManager

import kotlinx.coroutines.Dispatchers

class StoreLocatorListOpticianFragment : StoreLocatorListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Track the filter results with the current number of stores
        launchCoroutine(Dispatchers.Default) {
            TrackingManager.STORE_LOCATOR.risultatiFiltriStoreLocatorConcept(
                savedInstanceState, TAG, activityViewModel.getStoresListSizeSuspend()
            )
        }
        activityViewModel.updateSnackbar(StoreLocatorViewModel.SnackBar.OPTICIAN)
    }

    companion object {

        fun newInstance() = StoreLocatorListOpticianFragment()

        /**
         * Shadows the parent's TAG, so the tracking call above reports this class's name.
         */
        const val TAG = "StoreLocatorListOpticianFragment"

    }

}
