/*
 * Turns the signed-in user into the state of the "my insurance protections" screen. A mapping of
 * the user flow picks the guest, light, error or fetched-policies case, and the uiState combine
 * merges that case with remote texts, images, the insurance products URL and the error placeholder
 * into one UI state. The click handlers read the same URL flow to redirect through the HeyBravetro
 * helper and record tracking, or send navigation events for guests and light users. Policy cards
 * get their dates from one Italian formatter held in the companion object.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.InsuranceMyProtectionsGet
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.profile.state.InsurancesMyProtectionsUIState
import it.bravetro.app.view.profile.tracking.InsurancesMyProtectionsTrackingManager
import it.bravetro.app.view.routing.DeepLinksHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.joda.time.Instant
import timber.log.Timber

class InsurancesMyProtectionsViewModel @Inject constructor(
        private val userRepository: UserRepository,
        override val remoteTextRepository: RemoteTextRepository,
        override val remoteConfig: RemoteConfig,
        private val remoteImagesRepository: RemoteImagesRepository,
        internal val ecommerceRepository: EcommerceRepository,
        val trackingManager: InsurancesMyProtectionsTrackingManager,
        override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
        val deepLinksHelper: DeepLinksHelper,
        errorPlaceholderHelper: ErrorPlaceholderHelper
) : AComposeViewModel<InsurancesMyProtectionsUIState, InsurancesMyProtectionsViewModel.Event>(),
        IHeyBravetroViewModel {

    /**
     * One-shot navigation events that emptyScreenButtonClickedJob sends through propagateEvent.
     * NavigateThroughLogin answers the Guest screen and NavigateThroughAddCard answers the Light
     * screen.
     */
    interface Event {
        data object NavigateThroughLogin : Event
        data object NavigateThroughAddCard : Event
    }

    // used internally so public visibility must be avoided
    private sealed interface ProductsState {
        /**
         * Serves only as the starting value of productsStateFlow. uiState filters it out, so the
         * screen keeps its own Uninitialized value until the first user emission has been mapped.
         */
        data object Uninitialized : ProductsState
        data object GuestMode : ProductsState
        data object UserIsLight : ProductsState
        data object Error : ProductsState

        /**
         * Products could be also an empty list.
         */
        data class FromResponse(val productsResult: Result<List<InsuranceMyProtectionsGet.Response.InsurancePolicy>>) : ProductsState
    }

    /**
     * Each user emission is mapped to exactly one case. The checks run in order (guest, then
     * light, then fetch), so a guest is never fetched for whatever its userType. The request runs
     * inside map, so every new user emission triggers a new call to the repository.
     */
    private val productsStateFlow: StateFlow<ProductsState> =
            userRepository.userFlow.map { user ->
                val userType = user.userType
                when {
                    user.isGuest -> ProductsState.GuestMode
                    userType == C.USER_TYPE_LIGHT -> ProductsState.UserIsLight
                    else -> {
                        // Any throwable from the repository call, or from the card lookup, ends up
                        // as a failed Result instead of escaping the flow.
                        val result = runCatching {
                            val fidelityCard = user.fidelityCard
                                    ?: run {
                                        // A user without a fidelity card is logged and treated as
                                        // having zero policies. That user gets the Empty screen,
                                        // not the error screen.
                                        Timber.e("Assumption failed: bimodal user found without fidelityCard")
                                        return@runCatching emptyList()
                                    }

                            ecommerceRepository.getInsuranceMyProtectionsSuspend(fidelityCard)
                        }

                        val exception = result.exceptionOrNull()

                        // Only successful results are wrapped in FromResponse. A failure becomes
                        // Error, which shows the offline placeholder built from
                        // errorPlaceholderHelper.
                        if (exception == null) {
                            ProductsState.FromResponse(result)
                        } else ProductsState.Error
                    }
                }
            }.manageLoading().stateInViewModelScopeLazily(ProductsState.Uninitialized)


    /**
     * Cached URL shared by uiState and headerLinkClickedJob. It starts as null, so until the
     * repository emits, the filled header gets an empty string in place of its link.
     */
    private val insurancesProductsUrlFlow = ecommerceRepository.insurancesProductsUrlFlow.stateInViewModelScopeWhileSubscribed(null)


    /**
     * combine emits only after all five flows have emitted at least once. Later emissions of
     * texts, images, URL or placeholder rebuild the state from the latest products state without
     * fetching again.
     */
    override val uiState: StateFlow<InsurancesMyProtectionsUIState> = combine(
            remoteTextRepository.dictionaryWrapperFlow,
            remoteImagesRepository.flow,
            insurancesProductsUrlFlow,
            productsStateFlow.filterNot { it is ProductsState.Uninitialized },
            errorPlaceholderHelper.placeholderFlow
    ) { dictionaryBundle, imageBundle, insuranceLinkInfo, productsState, placeholder ->

        val topBarUIState = BravetroTopBarState(
                title = dictionaryBundle["mobileapp_label_my_insurance_protections_top_bar"]
        )
        // The when must cover every case of the sealed interface. The Uninitialized branch is
        // still required even though filterNot keeps that value out of this lambda.
        when (productsState) {
            is ProductsState.Uninitialized -> InsurancesMyProtectionsUIState.Error

            is ProductsState.GuestMode -> {
                 // The guest screen's texts, image and button label all come from fixed dictionary
                 // and image keys. The button later routes to login through
                 // emptyScreenButtonClickedJob.
                 val title = dictionaryBundle["mobileapp_label_my_insurance_protections_guest_title"]
                 val description = dictionaryBundle["mobileapp_label_my_insurance_protections_guest_description"]

                 val image = imageBundle.getImageUrl("insurancesGuestScreen")
                 val buttonUIState = ButtonState(
                         label = dictionaryBundle["mobileapp_button_my_insurance_protections_guest_screen"]
                 )
                 InsurancesMyProtectionsUIState.Guest(
                         topBarState = topBarUIState,
                         imageUrl = image,
                         title = title,
                         description = description,
                         bottomButton = buttonUIState
                 )
             }

            is ProductsState.UserIsLight -> {
                val title = dictionaryBundle["mobileapp_label_my_insurance_protections_light_title"]
                val description = dictionaryBundle["mobileapp_label_my_insurance_protections_light_description"]

                val image = imageBundle.getImageUrl("insurancesLightScreen")
                val buttonUIState = ButtonState(
                        label = dictionaryBundle["mobileapp_button_my_insurance_protections_light_screen"]
                )
                InsurancesMyProtectionsUIState.Light(
                        topBarState = topBarUIState,
                        imageUrl = image,
                        title = title,
                        description = description,
                        bottomButton = buttonUIState
                )
            }
            is ProductsState.Error -> {
                // This screen takes its image, title and description from the placeholder helper,
                // not from the dictionary. Only the top bar title still comes from the dictionary.
                InsurancesMyProtectionsUIState.OfflineError(
                        topBarState = topBarUIState,
                        imageResId = placeholder.imageResId,
                        title = placeholder.title,
                        description = placeholder.description
                )
            }

            is ProductsState.FromResponse -> {
                val result = productsState.productsResult
                val products: List<InsuranceMyProtectionsGet.Response.InsurancePolicy>? = result.getOrNull()
                // getOrNull gives null only for a failed Result, and that case shows the generic
                // Error state.
                if (products == null) {
                    Timber.d("Insurances screen error because no products.")
                    InsurancesMyProtectionsUIState.Error
                } else {
                    // An empty list comes either from the server or from the missing-card path
                    // above. Both reach this empty screen, whose button redirects to the insurance
                    // products URL.
                    if (products.isEmpty()) {
                        val title = dictionaryBundle["mobileapp_label_my_insurance_protections_empty_title"]
                        val description = dictionaryBundle["mobileapp_label_my_insurance_protections_empty_description"]
                        val image = imageBundle.getImageUrl("insurancesEmptyScreen")
                        val buttonUIState = ButtonState(
                                label = dictionaryBundle["mobileapp_button_my_insurance_protections_empty_screen"]
                        )

                        InsurancesMyProtectionsUIState.Empty(
                                topBarState = topBarUIState,
                                imageUrl = image,
                                title = title,
                                description = description,
                                bottomButton = buttonUIState
                        )
                    } else {
                        val activeTitle = dictionaryBundle["mobileapp_label_my_insurance_protections_filled_header_active_products"]
                        val notActiveTitle = dictionaryBundle["mobileapp_label_my_insurance_protections_filled_header_not_active_products"]
                        // Policies are split by isActive, and null counts as not active. For
                        // example, flags [true, null, false] give one active card and two
                        // not-active cards. Each list keeps the order in which the policies
                        // arrived.
                        val activeProducts = mutableListOf<InsuranceMyProtectionsGet.Response.InsurancePolicy>()
                        val notActiveProducts = mutableListOf<InsuranceMyProtectionsGet.Response.InsurancePolicy>()

                        for (policy in products) {
                            if (policy.isActive == true) {
                                activeProducts.add(policy)
                            } else {
                                notActiveProducts.add(policy)
                            }
                        }

                        // The literal "$url" placeholder in the dictionary text is replaced with
                        // the cached products URL, or with an empty string when that URL is still
                        // null.
                        val filledHeader = dictionaryBundle["mobileapp_label_my_insurance_protections_filled_header"]
                                .replace("\$url", insuranceLinkInfo?.url.orEmpty())

                        // takeIf drops a section whose list is empty. If every policy is inactive,
                        // activeProductsCards is null and only the not-active section is shown.
                        InsurancesMyProtectionsUIState.Filled(
                                topBarState = topBarUIState,
                                header = filledHeader,
                                activeProductsCards = InsurancesMyProtectionsUIState.Filled.Section(activeTitle, mapToCard(activeProducts, dictionaryBundle)).takeIf { activeProducts.isNotEmpty() },
                                notActiveProductsCards = InsurancesMyProtectionsUIState.Filled.Section(notActiveTitle, mapToCard(notActiveProducts, dictionaryBundle)).takeIf { notActiveProducts.isNotEmpty() }
                        )
                    }
                }
            }
        }
    }.stateInViewModelScopeWhileSubscribed(InsurancesMyProtectionsUIState.Uninitialized)


    /**
     * Reads the current cached URL. If it is null, the job returns without redirecting or
     * tracking. Tracking records the URL returned by the redirect helper, or an empty string when
     * the helper gives none.
     */
    fun headerLinkClickedJob() = launchCoroutine {
        val headerRedirectUrl = insurancesProductsUrlFlow.first() ?: return@launchCoroutine
        val heyBravetroUrlInfo = heyBravetroRedirectHelper.redirectToInsuranceSuspend(headerRedirectUrl)
        trackingManager.trackCTAGoToInsurances(heyBravetroUrlInfo.url.orEmpty())
    }


    /**
     * Receives the NotFilled state the user clicked on. Empty redirects the same way as the header
     * link, while Guest and Light only emit navigation events.
     */
    fun emptyScreenButtonClickedJob(emptyScreenUIState: InsurancesMyProtectionsUIState.NotFilled) = launchCoroutine {
        when (emptyScreenUIState) {
            is InsurancesMyProtectionsUIState.Empty -> {
                // Reads the repository flow directly instead of the cached state flow, and logs an
                // error before giving up when no URL is available.
                val url = ecommerceRepository.insurancesProductsUrlFlow.first()
                if (url == null) {
                    Timber.e("Insurances Url not found!")
                    return@launchCoroutine
                }
                val heyBravetroInfo = heyBravetroRedirectHelper.redirectToInsuranceSuspend(url)
                trackingManager.trackCTAGoToInsurances(heyBravetroInfo.url.orEmpty())
            }
            is InsurancesMyProtectionsUIState.Guest -> propagateEvent(Event.NavigateThroughLogin)
            is InsurancesMyProtectionsUIState.Light -> propagateEvent(Event.NavigateThroughAddCard)
        }
    }


    /**
     * Builds one card per policy, in input order. Missing image or product name becomes an empty
     * string.
     */
    private fun mapToCard(products: List<InsuranceMyProtectionsGet.Response.InsurancePolicy>, dictionaryBundle: DictionaryWrapper): List<InsurancesMyProtectionsUIState.Filled.Section.Card> =
            products.map { policy ->
                val image = policy.image.orEmpty()
                val productName = policy.productName.orEmpty()
                // A missing date becomes an empty string, so a policy with neither date shows " -
                // " as its validity.
                val fromDate = policy.fromDate?.formatDateItalian().orEmpty()
                val toDate = policy.toDate?.formatDateItalian().orEmpty()
                val validity = "$fromDate - $toDate"
                // The same null-as-inactive rule as the section split, so a card's label always
                // matches the section it appears in.
                val isActive = policy.isActive == true
                val label = if (isActive) dictionaryBundle["mobileapp_label_my_insurance_protections_filled_card_active"]
                else dictionaryBundle["mobileapp_label_my_insurance_protections_filled_card_not_active"]

                InsurancesMyProtectionsUIState.Filled.Section.Card(
                        imageUrl = image,
                        title = productName,
                        date = validity,
                        activationText = label,
                        deactivatedGraphics = !isActive // passed negated
                )
            }

    /**
     * Reads the Long as epoch milliseconds and converts it through a Joda Instant to a
     * java.util.Date. It then formats that date with the shared pattern, which gives an Italian
     * month abbreviation in the JVM's default time zone.
     */
    private fun Long.formatDateItalian(): String {
        val instant = Instant.ofEpochMilli(this)
        val date = instant.toDate()
        return italianFormatter.format(date)
    }


    companion object {
        /**
         * One instance is shared by all view models of this class, and every card date goes
         * through it.
         */
        private val italianFormatter = SimpleDateFormat("dd MMM yyyy", Locale.ITALIAN)
    }

}
