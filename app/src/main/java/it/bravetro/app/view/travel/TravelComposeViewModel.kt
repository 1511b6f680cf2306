/*
 * Builds the travel screen's UI state from two remotely loaded lists, travel favorites and travel
 * bookings, together with remote text labels and an error placeholder. Each list is held in a
 * nullable MutableStateFlow that starts at null and is filtered until the first load stores a
 * Result. Each list is then combined into an Error, NotEmpty or Empty page, and the two pages are
 * merged with the top bar into uiState, with bookings first. Init logs a page view and starts both
 * loads, and deleting a favorite reloads favorites. Button and card clicks log a tracking call,
 * fetch a link with a token and emit RedirectTravel.
 */
package it.bravetro.app.view.travel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.travel.modelview.TravelBookingsModelView
import it.bravetro.app.view.travel.modelview.TravelBookingsMonthSeparatorModelView
import it.bravetro.app.view.travel.modelview.TravelFavoritesModelView
import it.bravetro.app.view.travel.state.TravelUIState
import it.bravetro.app.view.travel.trackings.TravelTrackingManager
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@HiltViewModel
class TravelComposeViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    private val ecommerceRepository: EcommerceRepository,
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    private val travelTrackingManager: TravelTrackingManager,
    errorPlaceholderHelper: ErrorPlaceholderHelper,
) : AComposeViewModel<TravelUIState, TravelComposeViewModel.Event>() {

    /**
     * This is the only event type, and it carries the link returned by
     * getTravelLinkWithTokenSuspend.
     */
    sealed interface Event {
        data class RedirectTravel(val urlInfo: UrlInfo) : Event
    }

    companion object {
        /**
         * The value is written as the text "true" or "false" from Boolean.toString.
         */
        private const val ARGS_SWITCH_ON_START = "switchOnStart"

        /**
         * The query parameter name must match the property that toRoute reads into
         * BravetroGraph.TravelGraph.Entry.
         */
        fun getTravelUri(switchOnStart: Boolean = false): Uri = "internal://route/travel".toUri().buildUpon()
            .appendQueryParameter(ARGS_SWITCH_ON_START, switchOnStart.toString())
            .build()
    }

    /**
     * Read once, at construction, from the route arguments and copied unchanged into every emitted
     * TravelUIState.
     */
    private val switchOnStart = savedStateHandle.toRoute<BravetroGraph.TravelGraph.Entry>().switchOnStart

    /**
     * Emits a new top bar state each time the section title label changes.
     */
    private val topBarFlow = remoteTextRepository.getLabelFlow("mobileapp_label_travel_section_title").map(::BravetroTopBarState)

    /**
     * Null means not loaded yet, and filterNotNull hides it. Because combine waits for every
     * source, favoritesFlow and uiState emit nothing from here until the first favorites load has
     * stored a Result.
     */
    private val _travelFavoritesFlow = MutableStateFlow<Result<List<TravelFavoriteResponse>>?>(null)
    private val travelFavoritesFlow = _travelFavoritesFlow.asStateFlow().filterNotNull()

    /**
     * Recomputed whenever the dictionary, the favorites result or the error placeholder emits. The
     * repository calls in the branches run inside the transform, so each recomputation can call
     * the repository again.
     */
    private val favoritesFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        travelFavoritesFlow,
        errorPlaceholderHelper.placeholderFlow,
    ) { dictionary, travelFavorites, errorPlaceholder ->
        val travelFavoritesTitle = dictionary["mobileapp_label_travel_favorites"]
        when {
            // Any exception caught by runCatching during loading ends up here and shows the error
            // placeholder under the section title.
            travelFavorites.isFailure -> TravelUIState.Page.Favorites.Error(
                travelFavoritesTitle,
                errorPlaceholder.imageResId,
                errorPlaceholder.title,
                errorPlaceholder.description,
            )
            // Once isFailure is false, isSuccess is true, so this branch effectively tests only
            // for a non-empty list. A successful empty list falls to else.
            travelFavorites.isSuccess && travelFavorites.getOrThrow().isNotEmpty() -> {
                val favoritesUrl = ecommerceRepository.getTravelsFavoritesUrlSuspend()
                // The footer text has its $url token replaced by the favorites URL, or simply
                // removed when that URL is null.
                TravelUIState.Page.Favorites.NotEmpty(
                    travelFavoritesTitle,
                    travelFavorites.getOrThrow().map {
                        // Null text fields become empty strings, but a null duration stays null.
                        // For example, duration 3 with suffix "d" gives "3 d", and duration 3 with
                        // a null suffix gives "3 " with a trailing space.
                        TravelFavoritesModelView(
                            it.id.orEmpty(),
                            it.destination.orEmpty(),
                            it.image.orEmpty(),
                            it.title.orEmpty(),
                            it.duration?.let { duration -> "$duration ${it.durationSuffix.orEmpty()}" },
                            it.cbUrl.orEmpty(),
                        )
                    },
                    dictionary["mobileapp_label_travel_favorites_text"].replace("\$url", favoritesUrl.url.orEmpty()),
                )
            }
            else -> {
                // The placeholder image is fetched only for a successful, empty list.
                val placeholderImageUrl = ecommerceRepository.getTravelFavoritesPlaceholderImageSuspend()
                TravelUIState.Page.Favorites.Empty(
                    travelFavoritesTitle,
                    placeholderImageUrl,
                    dictionary["mobileapp_label_travel_favorites_button"],
                    dictionary["mobileapp_label_travel_favorites_empty_first_text"],
                    dictionary["mobileapp_label_travel_favorites_empty_second_text"],
                )
            }
        }
    }

    /**
     * Bookings follow the same null-until-loaded rule as favorites.
     */
    private val _travelBookingsFlow = MutableStateFlow<Result<List<TravelBookingResponse>>?>(null)
    private val travelBookingsFlow = _travelBookingsFlow.asStateFlow().filterNotNull()

    private val bookingsFlow = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        travelBookingsFlow,
        errorPlaceholderHelper.placeholderFlow,
    ) { dictionary, travelBookings, errorPlaceholder ->
        val travelBookingsTitle = dictionary["mobileapp_label_travel_bookings"]
        when {
            travelBookings.isFailure -> TravelUIState.Page.Bookings.Error(
                travelBookingsTitle,
                errorPlaceholder.imageResId,
                errorPlaceholder.title,
                errorPlaceholder.description,
            )
            // Unlike favorites, the bookings footer text is used as is, with no URL substitution.
            travelBookings.isSuccess && travelBookings.getOrThrow().isNotEmpty() ->
                TravelUIState.Page.Bookings.NotEmpty(
                    travelBookingsTitle,
                    buildList {
                        // Flattens the groups, putting a separator with the group's month label
                        // before each group's items. groupBy keeps the order in which keys first
                        // appear, so for bookings in March and January the list becomes March
                        // separator, March items, January separator, January items.
                        modelAndGroupByMonthAndYear(travelBookings.getOrThrow()).forEach {
                            add(TravelBookingsMonthSeparatorModelView(it.key))
                            addAll(it.value)
                        }
                    },
                    dictionary["mobileapp_label_travel_bookings_text"],
                )
            else -> {
                val placeholderImageUrl = ecommerceRepository.getTravelBookingsPlaceholderImageSuspend()
                TravelUIState.Page.Bookings.Empty(
                    travelBookingsTitle,
                    placeholderImageUrl,
                    dictionary["mobileapp_label_travel_bookings_button"],
                    dictionary["mobileapp_label_travel_bookings_empty_first_text"],
                    dictionary["mobileapp_label_travel_bookings_empty_second_text"],
                )
            }
        }
    }

    /**
     * Bookings come first and favorites second in the pages list, and the pager follows that
     * order. Until both lists have loaded, subscribers see the initial TravelUIState().
     */
    override val uiState: StateFlow<TravelUIState> = combine(topBarFlow, favoritesFlow, bookingsFlow) { topBar, favorites, bookings ->
        TravelUIState(
            topBar,
            switchOnStart,
            listOf(
                bookings,
                favorites,
            ),
        )
    }.manageErrorBottomSheet().filterOnlySuccess().stateInViewModelScopeWhileSubscribed(TravelUIState())

    init {
        // Logged once for each ViewModel instance, before the loads start.
        travelTrackingManager.paginaViaggiEdEsperienze(null)

        // The two loads run as separate coroutines, so either one may finish first.
        refreshTravelFavoritesJob()
        refreshTravelBookingsJob()
    }

    // region SUSPEND FUNCTIONS

    private fun redirectToTravelJob(url: String) = launchCoroutine {
        // The event is emitted only after the link with the token has been returned.
        val travelLinkWithToken = ecommerceRepository.getTravelLinkWithTokenSuspend(url)
        propagateEvent(Event.RedirectTravel(travelLinkWithToken))
    }

    // Retries until the loaded value is stored over the value read before loading
    private suspend fun refreshTravelFavoritesSuspend(): Result<List<TravelFavoriteResponse>> {
        var newValue: Result<List<TravelFavoriteResponse>>
        do {
            // This value is read before the network call so that compareAndSet can detect another
            // writer. If another refresh, such as the one after a delete, stored a different value
            // in the meantime, the CAS fails and the list is loaded again. The stored list
            // therefore comes from a load that began after the last write.
            val currentValue = _travelFavoritesFlow.value
            newValue = runCatching {
                ecommerceRepository.getTravelFavoritesSuspend().travelWishlists.orEmpty()
            }
        } while (!_travelFavoritesFlow.compareAndSet(currentValue, newValue))
        return newValue
    }

    /**
     * The loading indicator covers the whole retry loop, including repeated loads.
     */
    private fun refreshTravelFavoritesJob() = launchCoroutineWithLoading {
        refreshTravelFavoritesSuspend()
    }

    // Retries until the loaded value is stored over the value read before loading
    private suspend fun refreshTravelBookingsSuspend(): Result<List<TravelBookingResponse>> {
        var newValue: Result<List<TravelBookingResponse>>
        do {
            // Same read, load and compare loop as favorites. In this class it runs only from init.
            val currentValue = _travelBookingsFlow.value
            newValue = runCatching {
                ecommerceRepository.getTravelBookingsSuspend().travelBookings.orEmpty()
            }
        } while (!_travelBookingsFlow.compareAndSet(currentValue, newValue))
        return newValue
    }

    private fun refreshTravelBookingsJob() = launchCoroutineWithLoading {
        refreshTravelBookingsSuspend()
    }

    // endregion

    fun clickButtonJob(
        isFavorite: Boolean,
        url: String? = null,
    ) = launchCoroutine {
        (url ?: ecommerceRepository.getTravelsUrlSuspend().url)?.let {
            // Reached only with a non-null URL, which is the caller's URL or, when the caller
            // passes none, the generic travels URL. If both are null, nothing is tracked and no
            // redirect happens.
            if (isFavorite) {
                travelTrackingManager.tapSuCTAVaiSuBravetroViaggiPreferiti(it)
            } else {
                travelTrackingManager.tapSuCTAVaiSuBravetroViaggiPrenotazioni(it)
            }
            // redirectToTravelJob launches its own coroutine, so this job can end before the link
            // arrives.
            redirectToTravelJob(it)
        }
    }

    fun clickCardJob(
        isFavorite: Boolean,
        url: String? = null,
    ) = launchCoroutine {
        (url ?: ecommerceRepository.getTravelsUrlSuspend().url)?.let {
            // Same URL fallback as clickButtonJob; only the tracking calls differ.
            if (isFavorite) {
                travelTrackingManager.tapSuCardViaggioPreferiti(it)
            } else {
                travelTrackingManager.tapSuCardViaggioPrenotazioni(it)
            }
            redirectToTravelJob(it)
        }
    }

    fun tapOnTabJob(pagerItem: ComposePagerItem) = launchCoroutine {
        // The when is used as a statement, so pager items that are neither page type log nothing.
        when (pagerItem) {
            is TravelUIState.Page.Bookings -> travelTrackingManager.actionViaggiEdEsperienzePrenotazioni()
            is TravelUIState.Page.Favorites -> travelTrackingManager.actionViaggiEdEsperienzePreferiti()
        }
    }

    // region DELETE

    fun deleteTravelFavoriteJob(
        wishlistId: String,
    ) = launchCoroutineWithLoading {
        // The reload starts only after the delete returns. If the delete throws, the rest of this
        // block, including the reload, does not run.
        ecommerceRepository.deleteTravelFavoriteSuspend(wishlistId)

        refreshTravelFavoritesSuspend()
    }

    // endregion

    // region MODEL VIEW UTILS

    private data class DateInfo(
        val day: String,
        val month: String,
        val year: String,
    )

    /**
     * Uses the default time zone and the month names of the default locale. Calendar.MONTH is zero
     * based and indexes the months array directly. The first letter is titlecased, so a lowercase
     * name such as "marzo" becomes "Marzo", and an empty name stays empty.
     */
    private fun getDateInfo(timestamp: Long): DateInfo {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH]
        val monthName = DateFormatSymbols().months[month].let {
            if (it.isEmpty()) {
                ""
            } else {
                it.replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) {
                        firstChar.titlecase(Locale.getDefault())
                    } else {
                        firstChar.toString()
                    }
                }
            }
        }
        val year = calendar[Calendar.YEAR]
        val newCalendar = Calendar.getInstance()
        newCalendar.timeInMillis = 0L
        newCalendar.set(Calendar.DAY_OF_MONTH, 1)
        newCalendar.set(Calendar.MONTH, month)
        newCalendar.set(Calendar.YEAR, year)
        newCalendar[Calendar.HOUR_OF_DAY] = 12

        /**
         * The day is not zero padded, so the 5th gives "5".
         */
        return DateInfo(day.toString(), monthName, year.toString())
    }

    private suspend fun modelAndGroupByMonthAndYear(travelBookings: List<TravelBookingResponse>): Map<String, List<TravelBookingsModelView>> = travelBookings.map {
        // A null departureDate gives null dateInfo, and then every date label below becomes an
        // empty string.
        val dateInfo = it.departureDate?.let(::getDateInfo)
        // The dictionary is read again for each booking. A price of 120 becomes the euro label, a
        // space, then "120", while a null price gives an empty string.
        val euroCurrency = remoteTextRepository.getLabelDictionarySuspend()["mobileapp_text_label_euro"]
        TravelBookingsModelView(
            it.title.orEmpty(),
            it.image.orEmpty(),
            it.departureDate,
            it.destination.orEmpty(),
            it.status.orEmpty(),
            it.price?.let { price -> "$euroCurrency $price" }.orEmpty(),
            it.cbUrl.orEmpty(),
            dateInfo?.day?.let { d -> "$d ${dateInfo.month.take(3)} ${dateInfo.year}" }.orEmpty(),
            dateInfo?.month?.let { m -> "$m ${dateInfo.year}" }.orEmpty(),
            when {
                // With a destination, the date and destination are joined by a slash with three
                // spaces on each side, as in "5 Mar 2024   /   Rome". A missing date leaves the
                // string starting with the spaces and slash.
                it.destination.isNullOrEmpty().not() -> "${dateInfo?.day?.let { d -> "$d ${dateInfo.month.take(3)} ${dateInfo.year}" }.orEmpty()}   /   ${it.destination.orEmpty()}"
                else -> dateInfo?.day?.let { d -> "$d ${dateInfo.month.take(3)} ${dateInfo.year}" }.orEmpty()
            },
        )
    }.filter {
        // Hidden bookings are dropped before sorting and grouping.
        it.isVisible
    }.sortedBy {
        // Sorted ascending and then reversed, so the latest dates come first. The following
        // groupBy keys on the month label, for example "March 2024", and bookings without a date
        // group under "".
        it.travelDateTimestamp
    }.reversed().groupBy {
        it.monthYearLabel
    }

    // endregion
}
