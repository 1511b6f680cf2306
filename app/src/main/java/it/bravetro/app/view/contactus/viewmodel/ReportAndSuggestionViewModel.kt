/*
 * Builds the state of the report-and-suggestion menu by combining the remote text dictionary with
 * the remote config. Each time either source emits, the lambda rebuilds the whole item list from
 * the customer care URLs in the config's web view section, in a fixed order. Each item is labelled
 * by a dictionary key. The travel entry is flagged. The insurance entry depends on an interval
 * check and gets UTM parameters appended. The result is exposed as a StateFlow that starts from an
 * empty CommonMenuState.
 */
package it.bravetro.app.view.contactus.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.contactus.state.ReportAndSuggestionMenuItem
import it.bravetro.app.view.contactus.tracking.ReportAndSuggestionTrackingHelper
import it.bravetro.app.view.menu.state.CommonMenuState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * ViewModel for the Report and Suggestion menu. Builds the menu items from the remote texts and
 * the customer care URLs of the remote config.
 */
class ReportAndSuggestionViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    private val ecommerceRepository: EcommerceRepository,
    override val remoteConfig: RemoteConfig,
    val trackingHelper: ReportAndSuggestionTrackingHelper,
) : AComposeViewModel<CommonMenuState<ReportAndSuggestionMenuItem>, Unit>() {

    /**
     * combine emits only after both flows have emitted at least once, so until then collectors see
     * the initial empty state.
     */
    override val uiState: StateFlow<CommonMenuState<ReportAndSuggestionMenuItem>> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow,
    ) { text, config ->
        val web = config.webView
        // A new list is created for each emission, so items from an earlier config never carry
        // over. The order of the createMenuItem calls below is the display order.
        val menuItems = mutableListOf<ReportAndSuggestionMenuItem>()

        // Adds an item only when its URL is present and not empty
        fun createMenuItem(
            text: DictionaryWrapper,
            textKey: String,
            urlInfo: UrlInfo?,
            isTravel: Boolean = false,
            appendUtmParams: Boolean = false,
        ) {
            // If webView is null, every urlInfo passed in is null, so the menu ends up with only
            // its title.
            if (urlInfo == null) return
            // A null url and an empty url are both skipped. For example, a UrlInfo with url ""
            // adds no item.
            if (urlInfo.url.isNullOrEmpty()) return
            // The url is known to be non-empty here. The let only satisfies its nullable type.
            // copy keeps all other UrlInfo fields and replaces just the url.
            val urlInfo = if (appendUtmParams) {
                urlInfo.copy(url = urlInfo.url?.let { with(ecommerceRepository) { it.appendUtmParams() } })
            } else {
                urlInfo
            }

            // The label is read from the dictionary by the given key, and the possibly rewritten
            // urlInfo is stored.
            menuItems.add(
                ReportAndSuggestionMenuItem(
                    label = text[textKey],
                    urlInfo = urlInfo,
                    isTravel = isTravel,
                ),
            )
        }

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_branded_products",
            urlInfo = web?.urlCustomerCareBrandedProducts,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_products_of_other_brands",
            urlInfo = web?.urlCustomerCareProductsOfOtherBrands,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_stores",
            urlInfo = web?.urlCustomerCareShops,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_mipremio_collections",
            urlInfo = web?.urlCustomerCareMipremioCollection,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_school_books",
            urlInfo = web?.urlCustomerCareBookAndTogetherForSchool,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_online_scams",
            urlInfo = web?.urlCustomerCareOnlineScamReports,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_other_collections",
            urlInfo = web?.urlCustomerCareOtherCollections,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_bravetro_card",
            urlInfo = web?.urlCustomerCareBravetroCards,
        )

        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_online_shopping",
            urlInfo = web?.urlCustomerCareAtYourService,
        )

        // This is the only call that sets isTravel to true.
        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_travel",
            urlInfo = web?.urlCustomerCareHeyBravetroTravel,
            isTravel = true,
        )

        // takeIf turns the insurance URL into null unless the visibility interval is valid, so
        // createMenuItem drops the entry. This is the only item with appendUtmParams set.
        createMenuItem(
            text = text,
            textKey = "mobileapp_label_reports_and_suggestions_insurance",
            urlInfo = web?.urlCustomerCareInsurances?.takeIf {
                // A null newECommerce or a null interval makes the comparison with true false,
                // which hides the item.
                val eCommerce = config.newECommerce
                val insuranceInterval = eCommerce?.insuranceVisibilityInterval
                insuranceInterval?.isValidInterval() == true
            },
            appendUtmParams = true,
        )

        // The title is looked up in the same dictionary, and menuItems may be empty if no URL
        // passed the checks.
        CommonMenuState(
            topBarState = BravetroTopBarState(
                title = text["mobileapp_label_reports_and_suggestions"],
            ),
            menuItems = menuItems,
        )
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = CommonMenuState(),
    )
}
