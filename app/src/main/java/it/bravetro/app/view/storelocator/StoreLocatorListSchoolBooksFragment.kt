/*
 * Shows the user's favorite store as a one-card vertical list, but only when that store offers the
 * school-books booking service; otherwise the favorite container is hidden. After the view is
 * created, a coroutine loads the favorite shop from the user repository, sets up the recycler view
 * and submits a card built with no position. It then rebuilds that card each time the search bar
 * flow emits a position. The overridden getters hand the base class the header and container views
 * from this layout's binding, and tapping a school-books booking card opens its portal address in
 * a web view.
 */
package it.bravetro.app.view.storelocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import it.bravetro.app.R
import it.bravetro.app.databinding.FragmentStoreLocatorListSchoolBooksBinding
import it.bravetro.app.databinding.ViewStoreLocatorListContainerBinding
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.storelocator.adapter.StoreLocatorListAdapter
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.widget.CustomTextView
import it.bravetro.app.view.widget.decoration.SpacesItemDecoration
import it.bravetro.app.view.widget.removeAllItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class StoreLocatorListSchoolBooksFragment :
        Hilt_StoreLocatorListSchoolBooksFragment<FragmentStoreLocatorListSchoolBooksBinding>() {

    /**
     * Injected before use and read only inside the coroutine started in onViewCreated.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Inflated with attachToParent false, because the fragment adds the returned root to the
     * container itself.
     */
    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentStoreLocatorListSchoolBooksBinding =
            FragmentStoreLocatorListSchoolBooksBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchCoroutine {
            // Loaded once per view creation, and the same shop object is reused for every later
            // refresh, so a change of favorite made elsewhere shows up only when the view is
            // created again.
            var favoriteStore = userRepository.getFavoriteShopSuspend()

            // Returning here leaves the recycler empty and never subscribes to the search bar
            // flow, so this view gets no position updates.
            if (!favoriteStore.hasSchoolBooksBookingService) {
                binding.storeLocatorStoreFavoriteContainerView.isVisible = false
                return@launchCoroutine
            }

            val adapter = StoreLocatorListAdapter(this@StoreLocatorListSchoolBooksFragment)
            binding.storeLocatorStoreFavoriteRecyclerView.apply {
                layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
                // Clearing first keeps exactly one spacing decoration even if this block runs
                // again on the same RecyclerView.
                removeAllItemDecoration()
                addItemDecoration(
                        SpacesItemDecoration(
                                resources.getDimensionPixelSize(
                                        R.dimen.store_locator_card_margin_horizontal
                                ),
                                resources.getDimensionPixelSize(
                                        R.dimen.store_locator_card_margin_vertical
                                )
                        )
                )
            }

            // Shown only after the adapter and spacing are in place, the opposite of the hide in
            // the branch above.
            binding.storeLocatorStoreFavoriteContainerView.isVisible = true

            val listFavoriteStore = listOf(favoriteStore)

            // A null position lets the card appear before any search position is known, and the
            // flow below supplies positions later.
            val items =
                    activityViewModel.generateStoreLocatorModelViewFromShopResponse(
                            TAG,
                            listFavoriteStore,
                            null
                    )

            // The collection runs in the view lifecycle scope, so it stops when the view is
            // destroyed, and the map and onEach steps run on dispatcher because flowOn comes after
            // them.
            adapter.submitList(items)
            // Refresh the favorite store card (e.g. distance) whenever the searched position changes
            activityViewModel
                    .searchbarFlow
                    .map { it.position }
                    .onEach { currentLatLng ->
                        adapter.submitList(
                                activityViewModel.generateStoreLocatorModelViewFromShopResponse(
                                        TAG,
                                        listFavoriteStore,
                                        currentLatLng
                                )
                        )
                    }
                    .flowOn(dispatcher)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * The base class gets the container and header views through these getters.
     */
    override val storeListContainerViewBinding: ViewStoreLocatorListContainerBinding get() =
            binding.storeLocatorListDefaultContainer

    /**
     * Null means this screen supplies no privacy text view.
     */
    override val privacyTextView: CustomTextView? get() = null

    override val enableGeolocationContainerView: View get() =
            binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultNoGeolocationContainerView

    override val enableGeolocationTextView: CustomTextView get() =
            binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultNoGeolocationTextView

    override val emptyTextView: CustomTextView get() =
            binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultEmptyTextView

    override val placeholderImageView: ImageView get() =
            binding.storeLocatorListDefaultHeader.storeLocatorHeaderDefaultImageView

    /**
     * The base handling always runs first, and then only school-books booking items with a
     * non-empty portal address open a web view; other item types get just the base behavior.
     */
    override fun onStoreItemClick(item: StoreLocatorItemModelView) {
        super.onStoreItemClick(item)
        if (item is StoreLocatorItemModelView.SchoolBooksBooking) {
            if (item.portalUrl.isEmpty()) {
                return
            }
            NavActivity.startWebView(
                    requireContext(),
                    UrlInfo(
                            item.portalUrl,
                            true
                    )
            )
        }
    }

    companion object {

        /**
         * Passed as the first argument to the model view generator in both the first render and
         * every refresh.
         */
        const val TAG = "StoreLocatorListSchoolBooksFragment"

        /**
         * Creates the fragment with no arguments bundle, since nothing is read from arguments.
         */
        fun newInstance() = StoreLocatorListSchoolBooksFragment()
    }
}
