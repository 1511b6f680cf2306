/*
 * Adapts the generic store locator list base to the default layout: the base works with abstract
 * views, and this class maps each one to a view of the inflated binding, mostly inside its header.
 * A store tap runs the base handling first and then opens the store detail screen.
 */
package it.bravetro.app.view.storelocator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.databinding.FragmentStoreLocatorListDefaultBinding
import it.bravetro.app.databinding.ViewStoreLocatorListContainerBinding
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.widget.CustomTextView

open class StoreLocatorListFragment : AStoreLocatorListFragment<FragmentStoreLocatorListDefaultBinding>() {

    /**
     * Inflates without attaching to container, because the fragment framework adds the returned
     * root view itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStoreLocatorListDefaultBinding.inflate(inflater, container, false)

    /**
     * Custom getters read through binding on every access rather than caching the views.
     */
    override val storeListContainerViewBinding: ViewStoreLocatorListContainerBinding get() =
        binding.storeLocatorListDefaultContainer

    override val enableGeolocationContainerView: View get() =
        binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultNoGeolocationContainerView

    override val enableGeolocationTextView: CustomTextView get() =
        binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultNoGeolocationTextView

    override val privacyTextView: CustomTextView get() =
        binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultPrivacyTextView

    override val emptyTextView: CustomTextView get() =
        binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultEmptyTextView

    override val placeholderImageView: ImageView get() =
        binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultImageView

    override fun onStoreItemClick(item: StoreLocatorItemModelView) {
        super.onStoreItemClick(item)
        // orEmpty turns a missing anacanId into an empty id, so the detail screen is started even
        // for a store without one.
        NavActivity.start(
            requireContext(),
            BravetroGraph.StoreDetailGraph.Home(item.store.anacanId.orEmpty())
        )
    }

    companion object {

        const val TAG = "StoreLocatorListFragment"

        fun newInstance() = StoreLocatorListFragment()

    }

}
