/*
 * Base fragment for the store locator's list screens. It sets up a vertical store list, then
 * collects the shared activity view model's store list and position-availability flows to decide
 * which of the placeholder, geolocation prompt, empty text, privacy link and list are visible.
 * Subclasses provide those views through nullable abstract properties. A null view is skipped.
 * Store taps from the list adapter and from the map info window both go through onStoreItemClick,
 * so every tap is tracked the same way. After each list update, subclasses can react through
 * onPostStoresListUpdate.
 */
package it.bravetro.app.view.storelocator

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewStoreLocatorListContainerBinding
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.ANewBaseFragment
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.storelocator.adapter.StoreLocatorListAdapter
import it.bravetro.app.view.storelocator.interfaces.IStoreLocatorListener
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.widget.CustomTextView
import it.bravetro.app.view.widget.decoration.SpacesItemDecoration
import it.bravetro.app.view.widget.removeAllItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class AStoreLocatorListFragment<VB : ViewBinding> : ANewBaseFragment<VB>(),
    IStoreLocatorListener {

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var storeLocatorAdapter: StoreLocatorListAdapter
    /**
     * Scoped to the host activity, so every fragment of that activity reads the same flows and
     * state.
     */
    protected val activityViewModel: StoreLocatorViewModel by activityViewModels()

    /**
     * A subclass returns null for any view its layout lacks. Every visibility change and click
     * listener on that view is then skipped through the safe calls.
     */
    protected abstract val storeListContainerViewBinding: ViewStoreLocatorListContainerBinding?
    protected abstract val placeholderImageView: ImageView?
    protected abstract val emptyTextView: CustomTextView?
    protected abstract val enableGeolocationTextView: CustomTextView?
    protected abstract val privacyTextView: CustomTextView?
    protected abstract val enableGeolocationContainerView: View?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself as the listener, so list item taps arrive in
        // onStoreItemClick.
        storeLocatorAdapter = StoreLocatorListAdapter(this)
        storeListContainerViewBinding?.storeLocatorStoreListRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            it.adapter = storeLocatorAdapter
            // Removes existing decorations first, so the spacing is not added twice when this runs
            // again on the same RecyclerView.
            it.removeAllItemDecoration()
            it.addItemDecoration(
                SpacesItemDecoration(
                    it.resources.getDimensionPixelSize(R.dimen.store_locator_card_margin_horizontal),
                    it.resources.getDimensionPixelSize(R.dimen.store_locator_card_margin_vertical)
                )
            )
        }

        // Toggle placeholder, geolocation prompt, empty text and list depending on position availability and results
        activityViewModel.storesListFlow.combine(
            activityViewModel.isPositionAvailableFlow
        ) { list, isPositionAvailable ->
            if (!isPositionAvailable && list.isEmpty()) {
                // No position and no stores: show the placeholder, the geolocation prompt and the
                // privacy link, and hide the list.
                placeholderImageView?.visibility = View.VISIBLE
                enableGeolocationContainerView?.visibility = View.VISIBLE
                emptyTextView?.visibility = View.GONE
                storeListContainerViewBinding?.root?.visibility = View.GONE
                privacyTextView?.visibility = View.VISIBLE
            } else if (!isPositionAvailable && list.isNotEmpty()) {
                // No position but some stores: show the list and still offer the geolocation
                // prompt.
                placeholderImageView?.visibility = View.GONE
                enableGeolocationContainerView?.visibility = View.VISIBLE
                emptyTextView?.visibility = View.GONE
                storeListContainerViewBinding?.root?.visibility = View.VISIBLE
                privacyTextView?.visibility = View.GONE
            } else if (isPositionAvailable && list.isEmpty()) {
                // Position known but nothing found: show the placeholder and the empty text
                // instead of the prompt.
                placeholderImageView?.visibility = View.VISIBLE
                enableGeolocationContainerView?.visibility = View.GONE
                emptyTextView?.visibility = View.VISIBLE
                storeListContainerViewBinding?.root?.visibility = View.GONE
                privacyTextView?.visibility = View.GONE
            } else if (isPositionAvailable && list.isNotEmpty()) {
                // The four branches cover every combination of the two values, so exactly one of
                // them runs on each emission.
                placeholderImageView?.visibility = View.GONE
                enableGeolocationContainerView?.visibility = View.GONE
                emptyTextView?.visibility = View.GONE
                storeListContainerViewBinding?.root?.visibility = View.VISIBLE
                privacyTextView?.visibility = View.GONE
            }

            // The list is only submitted once both flows have emitted at least once, because
            // combine waits for a first value from each.
            storeLocatorAdapter.submitList(list)
            onPostStoresListUpdate()
        }.flowOn(dispatcher).launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected in the view lifecycle scope, so it stops when the view is destroyed.
        // Info-window taps on the map are tracked exactly like list taps.
        activityViewModel.mapInfoWindowFlow.onEach {
            onStoreItemClick(it)
        }.flowOn(dispatcher).launchIn(viewLifecycleOwner.lifecycleScope)

        enableGeolocationTextView?.setOnClickListener {
            ExternalIntentUtils.openAppGeolocalizationSettings(requireActivity())
        }

        privacyTextView?.setOnClickListener {
            // getPrivacyPdfUrl suspends, so the web view opens only after the URL has been
            // fetched.
            launchCoroutine {
                val privacyPdfUrl = activityViewModel.getPrivacyPdfUrl()
                NavActivity.startWebView(
                    requireContext(),
                    UrlInfo(privacyPdfUrl)
                )
            }
        }
    }

    /**
     * Three suspend reads decide which tracking event is sent. isFromList is true only when the
     * current page is StoreLocatorPagerItem.List.
     */
    override fun onStoreItemClick(item: StoreLocatorItemModelView) {
        launchCoroutine(Dispatchers.Default) {
            val isFromSearchBar = activityViewModel.isFromSearchbarSuspend()
            val isFromList = activityViewModel.getCurrentPageSuspend() is StoreLocatorPagerItem.List
            val isFiltered = activityViewModel.isFilterAppliedSuspend()
            // When a filter is applied, the filtered event is sent, and it does not carry the
            // search-bar flag.
            if (isFiltered) {
                TrackingManager.STORE_LOCATOR.tapSuBoxPdvFiltrato(
                    isFromList,
                    item.id,
                    item.idCooperative
                )
            } else {
                TrackingManager.STORE_LOCATOR.tapSuBoxPdv(
                    isFromList,
                    isFromSearchBar,
                    item.id,
                    item.idCooperative
                )
            }
        }
    }

    // Hook invoked after each stores list update; no-op by default
    protected open suspend fun onPostStoresListUpdate() {

    }

}
