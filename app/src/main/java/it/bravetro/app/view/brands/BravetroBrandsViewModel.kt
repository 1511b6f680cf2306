/*
 * Builds the brands screen state from the remote label dictionary and the remote config, exposed
 * as one StateFlow. brandsInfoFlow joins labels and config into an ordered list of BrandState,
 * while the header and toolbar come from their own label flows. uiState merges the three, each
 * shared only while subscribed and starting from an empty default. Opening a brand's online shop
 * goes through redirectToHeyBravetroJob, which hands the URL to the redirect helper.
 */
package it.bravetro.app.view.brands

import it.bravetro.app.commons.data.Link
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.brands.states.BrandState
import it.bravetro.app.view.brands.states.BravetroBrandsState
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class BravetroBrandsViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper
) : AComposeViewModel<BravetroBrandsState, Unit>(), IHeyBravetroViewModel {

    /**
     * Any new emission from either the dictionary or the config rebuilds the whole list from
     * scratch.
     */
    private fun brandsInfoFlow() = combine(
        remoteTextRepository.dictionaryWrapperFlow, remoteConfig.flow
    ) { wrapper, model ->
        val bravetroBrands = model.newECommerce?.bravetroBrands
        val brandsInfo = mutableListOf<BrandState>()
        // A single interceptor instance is shared by every brand. It is null when the configured
        // close URL is null or empty.
        val closeUrlInterceptorHelper =
            model.webViewUrlInterceptor?.bravetroBrandsNavigationCompletion.takeIf { !it.isNullOrEmpty() }?.let {
                CloseUrlInterceptorHelper(
                    closeUrls = arrayOf(it)
                )
            }
        val currentDate = System.currentTimeMillis()
        // Brands that are currently new come first, the most recently started on top
        bravetroBrands?.bravetroBrandsInfo?.sortedByDescending {
            // Brands inside their new window sort by start date, and all others get a null key. In
            // descending order nulls go last, so new brands starting at 200 and 100 plus a non-new
            // one come out as 200, 100, then the non-new one. A null end date becomes zero here,
            // which fails the window check.
            if (it.newStartDate != null && currentDate >= it.newStartDate && currentDate <= it.newEndDate.orZero()) {
                return@sortedByDescending it.newStartDate
            }
            null
        }?.forEach {
            // Image URLs are the base path plus the brand id plus ".png". Name and description
            // keys are the label base path plus the id. isNew uses the same date window as the
            // sort key.
            brandsInfo += BrandState(
                logoUrl = "${bravetroBrands.iconImagesBasePath}${it.id}.png",
                coverUrl = "${bravetroBrands.bgImagesBasePath}${it.id}.png",
                name = wrapper[bravetroBrands.nameLabelsBasePath + it.id],
                description = wrapper[bravetroBrands.descriptionLabelsBasePath + it.id],
                buyOnlineLink = it.siteUrl.takeIf { url -> !url.isNullOrEmpty() }?.let { siteUrl ->
                    Link(
                        label = wrapper["mobileapp_label_bravetro_brands_buy_online"],
                        url = UrlInfo(
                            url = siteUrl
                        )
                    )
                },
                redirectionUrlInfo = UrlInfo(url = it.webViewUrl),
                closeUrlInterceptorHelper = closeUrlInterceptorHelper,
                isNew = it.newStartDate != null && it.newEndDate != null && currentDate >= it.newStartDate && currentDate <= it.newEndDate,
                newLabel = wrapper["mobileapp_label_new_brand"]
            )
        }
        brandsInfo
    }

    private val headerFlow =
        remoteTextRepository.getLabelFlow("mobileapp_label_bravetro_brands_header").stateInViewModelScopeWhileSubscribed(""
    )
    /**
     * Only successful values of the built list get through. The list stays empty until the first
     * one arrives.
     */
    private val brandsListFlow =
        brandsInfoFlow().filterOnlySuccess().stateInViewModelScopeWhileSubscribed(emptyList()
    )
    private val toolbarFlow =
        remoteTextRepository.getLabelFlow("mobileapp_label_bravetro_brands_title")
            .map {
                BravetroTopBarState(it)
            }.stateInViewModelScopeWhileSubscribed(BravetroTopBarState()
    )
    /**
     * Each source already holds an initial value, so combine emits at once with the defaults and
     * then re-emits on every change.
     */
    override val uiState =
        combine(
            toolbarFlow,
            headerFlow,
            brandsListFlow,
        ) { state, s, list ->
            BravetroBrandsState(
                titleToolbarModule = state,
                headerLabel = s,
                brandsList = list,
            )
        }.stateInViewModelScopeWhileSubscribed(
        initialValue = BravetroBrandsState(),
    )


    /**
     * The redirect suspends inside a coroutine that shows loading. The returned Job lets the
     * caller track or cancel it.
     */
    fun redirectToHeyBravetroJob(urlInfo: UrlInfo): Job = launchCoroutineWithLoading {
        heyBravetroRedirectHelper.redirectToEcommerceSuspend(urlInfo)
    }
}
