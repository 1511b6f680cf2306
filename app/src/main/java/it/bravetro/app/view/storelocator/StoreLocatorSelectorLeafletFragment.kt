/*
 * Supplies the shared store-locator list selector base class with its concrete views, all taken
 * from the default store-locator list layout: the list container plus the header's geolocation
 * prompt, privacy text, empty-state text and placeholder image. It also reports Direct as its
 * redirect type.
 */
package it.bravetro.app.view.storelocator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import it.bravetro.app.databinding.FragmentStoreLocatorListDefaultBinding
import it.bravetro.app.databinding.ViewStoreLocatorListContainerBinding
import it.bravetro.app.view.widget.CustomTextView

class StoreLocatorSelectorLeafletFragment :
    AStoreLocatorListSelectorFragment<FragmentStoreLocatorListDefaultBinding>() {

    /**
     * Passes false for attaching so the returned root is not added to the container here.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentStoreLocatorListDefaultBinding =
        FragmentStoreLocatorListDefaultBinding.inflate(inflater, container, false)

    /**
     * These getters are re-read from binding on every access, so they only hold the current views
     * while binding is set.
     */
    override val storeListContainerViewBinding: ViewStoreLocatorListContainerBinding get() =
        binding.storeLocatorListDefaultContainer

    override val enableGeolocationContainerView: View get() =
        binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultNoGeolocationContainerView

    override val enableGeolocationTextView: CustomTextView get() =
        binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultNoGeolocationTextView

    override val privacyTextView: CustomTextView get() = binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultPrivacyTextView

    override val emptyTextView: CustomTextView get() = binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultEmptyTextView

    override val placeholderImageView: ImageView get() = binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultImageView

    override fun getRedirectType(): StoreLocatorSelectorType = StoreLocatorSelectorType.Direct

    companion object {
        /**
         * Equals the class name.
         */
        const val TAG: String = "StoreLocatorSelectorLeafletFragment"

        /**
         * Takes no arguments and sets no bundle.
         */
        fun newInstance(): StoreLocatorSelectorLeafletFragment = StoreLocatorSelectorLeafletFragment()
    }
}
