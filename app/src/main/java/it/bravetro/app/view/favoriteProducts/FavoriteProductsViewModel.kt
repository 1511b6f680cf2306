/*
 * Builds the favorite products screen state as two pager tabs: the signed-in user's ecommerce
 * wishlist products and flyer products for a chosen store. updateEcommerceProductListJob stores a
 * Result in _ecommerceProductsListFlow, which is mapped into Error, Filled or Empty ecommerce
 * states. updateSelectedStore feeds the store id through search and combine stages into
 * LeafletFavoriteProductsFilterViewModelHelper, whose filtered output joins the store dropdown to
 * give the flyer states. Both tabs, the toolbar and the filter FAB are combined into uiState, and
 * filter actions are forwarded to the same helper. Property declaration order matters, because
 * later flows read flows and the helper declared above them.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.R
import it.bravetro.app.commons.data.Link
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductDropDownItem
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductDropDownMenu
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsPagerState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsUIState
import it.bravetro.app.view.leaflets.helper.ILeafletFavoriteProductsFilterViewModel
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsFilterViewModelHelper
import it.bravetro.app.view.leaflets.interfaces.ILeafletViewModel
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest
import it.bravetro.app.view.leaflets.state.LeafletProduct
import retrofit2.Response

class FavoriteProductsViewModel @Inject constructor(
    val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val ecommerceRepository: EcommerceRepository,
    val leafletRepository: LeafletRepository,
    override val remoteConfig: RemoteConfig,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    val leafletFavoriteProductsRepository: LeafletFavoriteProductsRepository,
    val trackingHelper: FavoriteProductTrackingHelper,
    errorPlaceholderHelper: ErrorPlaceholderHelper,
) : AComposeViewModel<FavoriteProductsUIState, Unit>(),
    ILeafletFavoriteProductsFilterViewModel, ILeafletViewModel, IHeyBravetroViewModel {

    /**
     * Runs on every creation of the ViewModel and, by Kotlin's initialisation order, before the
     * properties declared below it are set, so the launched block must not read them.
     */
    init {
        launchCoroutine {
            leafletFavoriteProductsRepository.resetFavoriteProducts()
        }
    }

    private val toolbarFlow: Flow<BravetroTopBarState> =
        remoteTextRepository.getLabelFlow("mobileapp_label_favorite_products_section_title")
            .let { ToTopBarStateFlow(it) }

    /**
     * Holds the store id chosen with updateSelectedStore and starts as null. Setting the same id
     * twice emits nothing new, since a MutableStateFlow skips equal values.
     */
    val _storeSelectedFlyerFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val storeSelectedFlyerFlow = _storeSelectedFlyerFlow.asStateFlow().let { AnacanIdFlow(it, this) }

    /**
     * Rebuilt whenever the selected store, the user or the dropdown title changes. The favorite
     * shop is added first, with the heart icon, then each wishlist store whose id is not listed
     * yet.
     */
    private val storeDropDownFlyerFlow: Flow<FavoriteProductDropDownMenu> =
        combine(
            storeSelectedFlyerFlow,
            userRepository.userResultFlow,
            remoteTextRepository.getLabelFlow("mobileapp_label_favorite_flyer_dropdown_title")
        ) { selectedAnacan, userResult, dropDownTitle ->
            val items = mutableListOf<FavoriteProductDropDownItem>()
            // The first entry whose id matches the selected id becomes the selection, so the
            // favorite shop wins over a wishlist store with the same id.
            var selectedItem: FavoriteProductDropDownItem? = null
            userResult.data?.run {
                favoriteShop?.run {
                    val favoriteShopItem = FavoriteProductDropDownItem(
                        anacanId = anacanId.orEmpty(),
                        isSelected = selectedAnacan == anacanId,
                        label = formatDropdownItemLabel(signboardDescription, address),
                        icon = R.drawable.ic_heart_orange_selected
                    )

                    if (favoriteShopItem.isSelected)
                        selectedItem = favoriteShopItem
                    items.add(favoriteShopItem)
                }

                wishlistStores?.forEach {
                    val wishlistStoreItem = FavoriteProductDropDownItem(
                        anacanId = it.anacanId.orEmpty(),
                        isSelected = selectedAnacan == it.anacanId,
                        label = formatDropdownItemLabel(it.name, it.address),
                        icon = null
                    )

                    // A wishlist store whose anacanId matches the favorite shop does not replace
                    // selectedItem, so currentItem keeps the listed heart entry's label and icon.
                    if (wishlistStoreItem.isSelected && selectedItem == null)
                        selectedItem = wishlistStoreItem

                    // Duplicates are detected on the already emptied ids, so several wishlist
                    // stores without an id collapse into a single entry. Example: favorite shop A
                    // plus wishlist stores [A, B] gives items [A, B], and A keeps the heart icon.
                    if (items
                            .map { item -> item.anacanId }
                            .contains(wishlistStoreItem.anacanId)
                            .not()
                    )
                        items.add(wishlistStoreItem)
                }
            }

            // With a single store there is no list and no arrow icon. Example: items [A] yields
            // items = null and icon = null, while [A, B] passes both entries and the arrow.
            FavoriteProductDropDownMenu(
                topLabel = dropDownTitle,
                selectedItem = selectedItem,
                items = items.takeIf { it.size > 1 },
                icon = R.drawable.ic_mini_arrow_down_grey.takeIf { items.size > 1 },
            )
        }

    /**
     * Starts as null and holds a Result after each load, with either the wishlist list or the
     * failure thrown while loading it.
     */
    private val _ecommerceProductsListFlow: MutableStateFlow<Result<List<WishlistResponse>>?> =
        MutableStateFlow(null)
    private val ecommerceProductsListFlow =
        _ecommerceProductsListFlow
            .asStateFlow()
            .let { WishlistResultFlow(it, this) }

    /**
     * Each new store id cancels the search and combine stages still running for the previous id,
     * so only the latest store's products reach the filter helper.
     */
    private val flyerProductsListFlow = storeSelectedFlyerFlow
        .transformLatest<String, Any?> { FavoriteProductsSearchFlow(this@FavoriteProductsViewModel)(this, it) }
        .transformLatest<Any?, List<LeafletProduct.Default>> {
            // The collector is cast only to match FlyerProductsCombineFlow's parameter type.
            // Generics are erased at runtime, so the cast itself checks nothing.
            @Suppress("UNCHECKED_CAST")
            FlyerProductsCombineFlow(this@FavoriteProductsViewModel)(this as FlowCollector<Any?>, it)
        }

    /**
     * Emits only once all three sources have emitted, and is recomputed when any of them changes,
     * including the suspend URL lookups in the success branch.
     */
    private val ecommerceProductsFlow: Flow<FavoriteProductsScreenState.FromEcommerce> =
        combine(
            ecommerceProductsListFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            errorPlaceholderHelper.placeholderFlow
        ) { result, dictionaryWrapper, errorPlaceholder ->
            when {
                // A failure captured by runCatching in updateEcommerceProductListJob ends up here,
                // using the shared error placeholder texts and image.
                result.exceptionOrNull() != null -> FavoriteProductsScreenState.FromEcommerce.Error(
                    label = dictionaryWrapper["mobileapp_label_favorite_products_tab_title_ecommerce"],
                    imageResId = errorPlaceholder.imageResId,
                    title = errorPlaceholder.title,
                    description = errorPlaceholder.description
                )

                else -> {
                    // In this branch the Result is a success, so products is null only in theory.
                    // An empty wishlist gives an empty list and falls through to the Empty state.
                    val products = result.getOrNull()?.let { mapFavoriteProductsState(it) }
                    val ecommerceUrl: String = ecommerceRepository.getFavouritesUrlSuspend().url.orEmpty()

                    // numProducts example: 3 products give the plural label with "$num" replaced
                    // by "3", while 1 product fails takeIf and uses the single product label.
                    if (!products.isNullOrEmpty()) {
                        FavoriteProductsScreenState.FromEcommerce.Filled(
                            tabLabel = dictionaryWrapper["mobileapp_label_favorite_products_tab_title_ecommerce"],
                            headerLabel = dictionaryWrapper["mobileapp_label_favorite_products_header_text"]
                                .replace("\$url", ecommerceUrl),
                            numProducts = dictionaryWrapper["mobileapp_label_favorite_products_num_products"]
                                .replace("\$num", products.size.toString())
                                .takeIf { products.size > 1 }
                                ?: dictionaryWrapper["mobileapp_label_favorite_products_one_product"],
                            bottomCardLabel = dictionaryWrapper["mobileapp_label_favorite_products_card_bottom_text"],
                            productsList = products
                        )
                    } else {
                        val shopUrl = ecommerceRepository.getShopUrlSuspend()
                        FavoriteProductsScreenState.FromEcommerce.Empty(
                            tabLabel = dictionaryWrapper["mobileapp_label_favorite_products_tab_title_ecommerce"],
                            imageUrl = ecommerceRepository.getFavoriteProductsPlaceholderImageSuspend(),
                            firstLabel = dictionaryWrapper["mobileapp_label_favorite_products_empty_first_text"],
                            secondLabel = dictionaryWrapper["mobileapp_label_favorite_products_empty_second_text"],
                            button = Link(
                                label = dictionaryWrapper["mobileapp_label_favorite_products_empty_button"],
                                url = shopUrl
                            )
                        )
                    }
                }
            }

        }

    /**
     * Declared after flyerProductsListFlow because it reads that flow during construction, and
     * before flyerProductsFlow, which reads productsWithAppliedFilterFlow from it. Moving it would
     * hand a null flow to one side.
     */
    private val filterHelper = LeafletFavoriteProductsFilterViewModelHelper(
        remoteTextRepository = remoteTextRepository,
        productsFlow = flyerProductsListFlow,
        launchCoroutine = { function -> launchCoroutine { FilterHelperScopeBlock(function)(this) } },
        { function -> CoroutineScopeWithLoadingReference(this)(function) },
    )

    /**
     * toResult turns the filtered products stream into Results, so the failure branch below
     * receives errors instead of the combine failing. The store dropdown is carried into every
     * flyer state, including Error and Empty.
     */
    private val flyerProductsFlow =
        combine(
            filterHelper.productsWithAppliedFilterFlow.toResult(),
            storeDropDownFlyerFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            errorPlaceholderHelper.placeholderFlow
        ) { result, storeDropDown, dictionaryWrapper, errorPlaceholder ->
            val title = dictionaryWrapper["mobileapp_label_favorite_products_tab_title_flyer"]

            when {
                result.exceptionOrNull() != null -> FavoriteProductsScreenState.FromFlyer.Error(
                    tabLabel = dictionaryWrapper["mobileapp_label_favorite_products_tab_title_flyer"],
                    title = errorPlaceholder.title,
                    description = errorPlaceholder.description,
                    imageResId = errorPlaceholder.imageResId,
                    dropDownState = storeDropDown
                )

                else -> {
                    // Failures are handled by the branch above, so getOrThrow only returns the
                    // list here.
                    val products = result.getOrThrow()

                    when {
                        products.isNotEmpty() -> FavoriteProductsScreenState.FromFlyer.Filled(
                            tabLabel = title,
                            dropDownState = storeDropDown,
                            numProducts = dictionaryWrapper["mobileapp_label_favorite_products_num_products"]
                                .replace("\$num", products.size.toString())
                                .takeIf { products.size > 1 }
                                ?: dictionaryWrapper["mobileapp_label_favorite_products_one_product"],
                            productsList = products,
                        )

                        else -> FavoriteProductsScreenState.FromFlyer.Empty(
                            tabLabel = title,
                            imageUrl = ecommerceRepository.getFavoriteProductsPlaceholderImageSuspend(),
                            firstLabel = dictionaryWrapper["mobileapp_label_favorite_flyer_empty_first_text"],
                            secondLabel = dictionaryWrapper["mobileapp_label_favorite_flyer_empty_second_text"],
                            button = Link(
                                label = dictionaryWrapper["mobileapp_label_favorite_flyer_button"],
                                url = ecommerceRepository.getShopUrlSuspend()
                            ),
                            dropDownState = storeDropDown
                        )
                    }
                }
            }
        }

    private val fabFlow = filterHelper.fabFlow

    private var switchedOnStart = false
    /**
     * Page order is fixed: index 0 is the ecommerce tab and index 1 the flyer tab. No pager state
     * exists until both tabs have produced a value.
     */
    private val pagerFlow: Flow<FavoriteProductsPagerState> =
        combine(
            ecommerceProductsFlow,
            flyerProductsFlow
        ) { ecommerce, flyer ->
            FavoriteProductsPagerState(
                switchOnStart = switchedOnStart,
                pagerItems = listOf(ecommerce, flyer)
            )
        }

    /**
     * Until toolbar, pager and FAB have each emitted, subscribers see the default
     * FavoriteProductsUIState().
     */
    override val uiState: StateFlow<FavoriteProductsUIState> =
        combine(
            toolbarFlow,
            pagerFlow,
            fabFlow,
            ::FavoriteProductsUIState
        ).stateInViewModelScopeWhileSubscribed(FavoriteProductsUIState())

    override val filterState = filterHelper.filterState.stateInViewModelScopeWhileSubscribed(LeafletFilterState())

    /**
     * Built from filterState and starts as an empty list.
     */
    val ordersFlow = ToFilterOrdersFlow(filterState).stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * runCatching turns any loading failure into a failed Result, which the ecommerce tab shows as
     * its Error state. A missing wishlists field becomes an empty list, which gives the Empty
     * state.
     */
    fun updateEcommerceProductListJob() = launchCoroutineWithLoading {
        _ecommerceProductsListFlow.emit(
            runCatching {
                getFavoriteProductsSuspend().wishlists.orEmpty()
            }
        )
    }

    /**
     * The ecommerce tab changes only when _ecommerceProductsListFlow emits again, which happens
     * only through updateEcommerceProductListJob.
     */
    fun deleteProductJob(wishlistId: String, productId: String) = launchCoroutineWithLoading {
        deleteFavoriteProductSuspend(wishlistId, productId)
    }

    /**
     * Flattens the entries of every wishlist into product states, each tagged with its own
     * wishlist id. Missing names or codes become empty strings. distinctBy keeps the first state
     * for each uniqueKey, so an entry that appears in two wishlists is shown once.
     */
    private fun mapFavoriteProductsState(
        wishlists: List<WishlistResponse>
    ): List<FavoriteProductState> =
        wishlists
            .flatMap { response ->
                response.entries.orEmpty().map { entry ->
                    FavoriteProductState(
                        productName = entry.product?.name.orEmpty(),
                        wishlistId = response.wishlistId,
                        imageUrl = entry.imageUrl,
                        productCode = entry.product?.code.orEmpty()
                    )
                }
            }
            .distinctBy(FavoriteProductState::uniqueKey)

    private suspend fun getFavoriteProductsSuspend() = ecommerceRepository.getFavoriteProductsSuspend()

    private suspend fun deleteFavoriteProductSuspend(wishlistId: String, productId: String): Response<Void> =
        ecommerceRepository.deleteFavoriteProductSuspend(wishlistId, productId)

    fun redirectToHeyBravetroJob(urlInfo: UrlInfo) = launchCoroutineWithLoading {
        heyBravetroRedirectHelper.redirectToEcommerceSuspend(urlInfo)
    }

    /**
     * These filter actions are forwarded to filterHelper, which owns the filter state that
     * filterState, ordersFlow and the FAB read from.
     */
    override fun updateFilterJob(filter: LeafletFilter) = filterHelper.selectFilterJob(filter)

    override fun dismissFilterJob() = filterHelper.dismissFilterJob()

    override fun applyFilterJob() = filterHelper.applyFilterJob()

    override fun resetFilterJob() = launchCoroutine { ResetFilterJobBlock()() }

    fun updateSelectedStore(anacanId: String) {
        _storeSelectedFlyerFlow.value = anacanId
    }

    /**
     * Looks up the product by uuid, loads the store's favorites for that product's leaflet and
     * picks the first favorite whose lsfId equals the product's EAN code or variant code. Example:
     * a product with EAN code E and favorites [lsfId X, lsfId E] deletes the second favorite by
     * its userShopProductId. If nothing matches, the job returns without deleting anything.
     */
    fun removeLeafletFavoriteProductsJob(
        anacanId: String,
        uuid: String,
    ) = launchCoroutineWithLoading {
        val product = leafletFavoriteProductsRepository.getProductFromProductsDetailWithIdSuspend(uuid = uuid)!!
        val favorites = leafletFavoriteProductsRepository.getFavoriteProductsFromAnacanIdSuspend(
            anacanId = anacanId,
            leafletId = product.leafletId
        )
        val favorite = favorites
            .firstOrNull { it.lsfId == product.eanCode || it.lsfId == product.variantCode }
            ?: return@launchCoroutineWithLoading

        leafletFavoriteProductsRepository.deleteFavoriteProductsSuspend(
            products = listOf(
                LeafletFavoriteProductLSFInfo(
                    userShopProductId = favorite.userShopProductId
                )
            ),
            anacanId = anacanId
        )
    }

    /**
     * Missing parts become empty strings, so ("Sign", null) gives "Sign - " and (null, null) gives
     * " - ".
     */
    private fun formatDropdownItemLabel(signboardDescription: String?, address: String?): String =
        "${signboardDescription.orEmpty()} - ${address.orEmpty()}"

}
