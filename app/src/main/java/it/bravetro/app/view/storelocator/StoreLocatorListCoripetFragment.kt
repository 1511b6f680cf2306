package it.bravetro.app.view.storelocator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import it.bravetro.app.databinding.FragmentStoreLocatorListCoripetBinding
import it.bravetro.app.databinding.ViewStoreLocatorListContainerBinding
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.widget.CustomTextView

/**
 * Store locator list with no view model of its own and no extra click handling. All header views
 * come from the storeLocatorListCoripetHeader include.
 */
class StoreLocatorListCoripetFragment :
    AStoreLocatorListFragment<FragmentStoreLocatorListCoripetBinding>() {

    /**
     * Companion object for store locator list coripet fragment.
     */
    companion object {
        const val TAG: String = "StoreLocatorListCoripetFragment"

        /**
         * Takes no arguments, so the fragment carries no state from its creator.
         */
        fun newInstance(): StoreLocatorListCoripetFragment {
            return StoreLocatorListCoripetFragment()
        }
    }

    /**
     * Get view binding related to fragment.
     * @param inflater Layout inflater used to inflate xml file.
     * @param container View group that contains fragment layout.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStoreLocatorListCoripetBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentStoreLocatorListCoripetBinding.inflate(inflater, container, false)
    }

    /**
     * User has clicked over store item.
     * @param item Store item that user has clicked.
     */
    override fun onStoreItemClick(item: StoreLocatorItemModelView) {
        // nothing to do on store item click
    }

    /**
     * Override this method in order to provide store locator list container view binding.
     * @return Container view related to store locator list.
     */
    override val storeListContainerViewBinding: ViewStoreLocatorListContainerBinding get() {
        // The list uses the Coripet-specific container rather than the default one.
        return binding.storeLocatorListCoripetContainer
    }

    /**
     * Override this method in order to provide store locator enable geolocation container view.
     * View will be hidden based on geolocation enabling.
     * @return Container view related to geolocation enabled.
     */
    override val enableGeolocationContainerView: View get() {
        // This and the getters below all resolve inside storeLocatorListCoripetHeader. The base
        // class drives the geolocation, privacy and empty-state views only through these
        // accessors.
        return binding.storeLocatorListCoripetHeader.storeLocatorHeaderCoripetNoGeolocationContainerView
    }

    /**
     * Override this method in order to provide store locator enable geolocation text.
     * Text will be shown or not based on user activity.
     * @return Enable geolocation status text view.
     */
    override val enableGeolocationTextView: CustomTextView get() {
        return binding.storeLocatorListCoripetHeader.storeLocatorHeaderCoripetNoGeolocationTextView
    }

    /**
     * Override this method in order to provide store locator privacy text.
     * @return Privacy text view.
     */
    override val privacyTextView: CustomTextView get() {
        return binding.storeLocatorListCoripetHeader.storeLocatorHeaderCoripetPrivacyTextView
    }

    /**
     * Get the empty text view.
     * This is shown if there are no location posti.
     * @return Empty text view.
     */
    override val emptyTextView: CustomTextView get() {
        return binding.storeLocatorListCoripetHeader.storeLocatorHeaderCoripetEmptyTextView
    }

    /**
     * Get the placeholder image view.
     * This is shown if there are no location posti.
     * @return Placeholder image view.
     */
    override val placeholderImageView: ImageView get() {
        return binding.storeLocatorListCoripetHeader.storeLocatorHeaderCoripetImageView
    }
}
