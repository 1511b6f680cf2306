package it.bravetro.app.view.storelocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.viewModels

import it.bravetro.app.databinding.FragmentStoreLocatorListBravetroPayBinding
import it.bravetro.app.databinding.ViewStoreLocatorListContainerBinding
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.widget.CustomTextView

/**
 * Store locator list that takes all its header views from the storeLocatorBravetroPayHeader include.
 * Tapping a store does nothing here; only the "discover provinces" link in the header reacts to
 * taps.
 */
class StoreLocatorListBravetroPayFragment :
    AStoreLocatorListFragment<FragmentStoreLocatorListBravetroPayBinding>() {

    /**
     * Companion object for store locator list bravetro pay fragment.
     */
    companion object {
        const val TAG: String = "StoreLocatorListBravetroPayFragment"

        fun newInstance(): StoreLocatorListBravetroPayFragment {
            return StoreLocatorListBravetroPayFragment()
        }
    }

    /**
     * Scoped to this fragment and created lazily, so the first tap on the provinces link is the
     * first access.
     */
    private val viewModel: StoreLocatorListBravetroPayViewModel by viewModels()

    /**
     * Get view binding related to fragment.
     * @param inflater Layout inflater used to inflate xml file.
     * @param container View group that contains fragment layout.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStoreLocatorListBravetroPayBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentStoreLocatorListBravetroPayBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs first, before the provinces click listener is attached below.
        super.onViewCreated(view, savedInstanceState)

        // Opens the "discover provinces" web page, if configured
        binding.storeLocatorBravetroPayHeader.storeLocatorBravetroPayDiscoverProvincesTextView
            .setOnClickListener {
                // Needs a coroutine because the URL lookup suspends while the remote config is
                // read.
                launchCoroutine {
                    // A null result means the remote config has no web view section or no
                    // provinces URL, so the tap opens nothing.
                    viewModel.getDiscoverProvincesUrlInfoSingle()?.run {
                        NavActivity.startWebView(requireActivity(), this)
                    }

                }
            }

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
        // The list sits in the default container, not inside the Bravetro Pay header where the other
        // views are looked up.
        return binding.storeLocatorListDefaultContainer
    }

    /**
     * Override this method in order to provide store locator enable geolocation container view.
     * View will be hidden based on geolocation enabling.
     * @return Container view related to geolocation enabled.
     */
    override val enableGeolocationContainerView: View get() {
        // This and the getters below all resolve inside storeLocatorBravetroPayHeader. The base class
        // then only needs to know this one layout through these accessors.
        return binding.storeLocatorBravetroPayHeader.storeLocatorHeaderBravetroPayNoGeolocationContainerView
    }

    /**
     * Override this method in order to provide store locator enable geolocation text.
     * Text will be shown or not based on user activity.
     * @return Enable geolocation status text view.
     */
    override val enableGeolocationTextView: CustomTextView get() {
        return binding.storeLocatorBravetroPayHeader.storeLocatorHeaderBravetroPayNoGeolocationTextView
    }

    /**
     * Override this method in order to provide store locator privacy text.
     * @return Privacy text view.
     */
    override val privacyTextView: CustomTextView get() {
        return binding.storeLocatorBravetroPayHeader.storeLocatorHeaderBravetroPayPrivacyTextView
    }

    /**
     * Get the empty text view.
     * This is shown if there are no location posti.
     * @return Empty text view.
     */
    override val emptyTextView: CustomTextView get() {
        return binding.storeLocatorBravetroPayHeader.storeLocatorHeaderBravetroPayEmptyTextView
    }

    /**
     * Get the placeholder image view.
     * This is shown if there are no location posti.
     * @return Placeholder image view.
     */
    override val placeholderImageView: ImageView get() {
        return binding.storeLocatorBravetroPayHeader.storeLocatorHeaderBravetroPayImageView
    }
}
