package it.bravetro.app.view.storelocator

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.modelview.getListFragmentTag
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the store locator filter sections from the cached filter response and remote labels, and
 * sends tracking for filter dismissal and pager switches.
 */
@HiltViewModel
class StoreLocatorViewModel @Inject constructor(
    application: Application,
    remoteTextRepository: RemoteTextRepository,
    cacheRepository: CacheRepository,
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(application),
    InAppRatingUnderpageViewModel {

    // Repository istanziate
    private val cacheRepository = cacheRepository
    /**
     * Exposed as an override because InAppRatingUnderpageViewModel requires it.
     */
    override val remoteTextRepository = remoteTextRepository

    // Flow for accumulate filterItemModelView
    private val _filterListFlow = MutableStateFlow<List<StoreLocatorFilterItemModelView>>(emptyList())

    // Flow for accumulate filterListModelList
    private val _filterListModelViewFlow = MutableStateFlow<StoreLocatorFilterListModelView?>(null)

    /**
     * Both events get the same category and subcategory values. The result count and the selected
     * page are read when the filter is dismissed, inside a loading coroutine.
     */
    fun onFilterDismissJob(): Job {
        return launchCoroutineWithLoading {
            val (categoriesTrackingValues, subcategoriesTrackingValues) = getTrackingContextDataValueFilterCategories()
            TrackingManager.STORE_LOCATOR.tapSuCtaMostraRisultatiFiltri(
                category = categoriesTrackingValues,
                subcategory = subcategoriesTrackingValues,
            )
            // Sent after the CTA tap, with no deeplink origin.
            TrackingManager.STORE_LOCATOR.risultatiFiltriStoreLocator(
                launchedFromDeeplink = null,
                isListSelected = getCurrentPageSuspend() is StoreLocatorPagerItem.List,
                filterCategoryValues = categoriesTrackingValues,
                filterSubcategoryValues = subcategoriesTrackingValues,
                numberofResults = getStoresListSizeSuspend(),
            )
        }
    }

    fun switchButtonClickedJob(): Job {
        return launchCoroutine {
            propagateEvent(Event.SwitchPager)
            // devo inviare il tap su "vedi mappa" NON impostato su lista quando switchButtonClickedJob viene chiamato
            getCurrentPageSuspend().let {
                // The List branch sends the map tap and the Map branch sends the list tap, after
                // SwitchPager has already been propagated.
                when (it)
                {
                    is StoreLocatorPagerItem.List->{
                        TrackingManager.STORE_LOCATOR.tapSuCtaVediMappa()
                    }
                    is StoreLocatorPagerItem.Map ->
                    {
                        TrackingManager.STORE_LOCATOR.tapSuCtaVediLista()
                    }
                }
            }
        }
    }


    private fun prefetchFiltersJob(): Job {
        return launchCoroutine {
            val fragmentTag = getListFragmentTag(getTagListSuspend())
            val filterResponse = cacheRepository.getStoreLocatorFilterSuspend()
            val filterLabelsDictionary = remoteTextRepository.getLabelDictionarySuspend()
            val baseImagePathUrl = filterResponse.imagesBasePath
                ?.replace(URL_PARAMETER, BASE_IMAGE_URL)

            val scheduleFilterList = mutableListOf<StoreLocatorFilterItemModelView>()
            // Schedule items are not wrapped in an accordion. They stay in their own list and are
            // emitted ahead of the accordions.
            filterResponse.openingHours.forEach { openingHour ->
                scheduleFilterList.add(
                    StoreLocatorFilterItemModelView.Schedule(
                        openingHour.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SCHEDULE_KEY,
                            id = openingHour.id.orEmpty(),
                        )
                    )
                )
            }

            val categoryFilterList = mutableListOf<StoreLocatorFilterItemModelView>()

            // insegna
            val openingHoursList = mutableListOf<StoreLocatorFilterItemModelView>()
            // Despite its name, this list holds the signboard items, then the
            // specialized-departments title, then those items, in that order. It becomes the first
            // accordion.
            filterResponse.signboards.forEach { signboard ->
                openingHoursList.add(
                    StoreLocatorFilterItemModelView.Signboard(
                        id = signboard.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SIGNBOARD_KEY,
                            id = signboard.id.orEmpty(),
                        ),
                        keys = signboard.keys,
                        url = baseImagePathUrl?.replace(FILTER_ID_PARAMETER, signboard.id.orEmpty())
                            .orEmpty(),
                    )
                )
            }

            // categoria di servizi specializzati
            openingHoursList.add(
                StoreLocatorFilterItemModelView.SpecializedDepartmentsTitle(
                    filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_SPECIALIZED_DEPARTMENT_KEY,
                        id = TITLE_SECTION_HEADER,
                    )
                )
            )
            // prodotto/servizio
            filterResponse.specializedDepartments.forEach { specializedDepartment ->
                openingHoursList.add(
                    StoreLocatorFilterItemModelView.SpecializedDepartmentsItem(
                        id = specializedDepartment.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SPECIALIZED_DEPARTMENT_KEY,
                            id = specializedDepartment.id.orEmpty(),
                        ),
                        keys = specializedDepartment.keys,
                        url = baseImagePathUrl?.replace(
                            FILTER_ID_PARAMETER,
                            specializedDepartment.id.orEmpty()
                        )
                            .orEmpty(),
                    )
                )
            }

            // Inser Insegna al primo posto nella lista di categorie dei filtri sezione
            categoryFilterList.add(
                StoreLocatorFilterItemModelView.Accordion(
                    label = filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_SIGNBOARD_KEY,
                        id = TITLE_SECTION_HEADER,
                    ),
                    items = openingHoursList.toList(),
                )
            )

            // reparti
            val departmentsList = mutableListOf<StoreLocatorFilterItemModelView>()
            filterResponse.departmentsList.forEach { department ->
                departmentsList.add(
                    StoreLocatorFilterItemModelView.Department(
                        id = department.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_DEPARTMENT_KEY,
                            id = department.id.orEmpty(),
                        ),
                        keys = department.keys,
                    )
                )
            }
            // The department accordion is added even when departmentsList is empty. The section
            // order is signboard, departments, services.
            categoryFilterList.add(
                StoreLocatorFilterItemModelView.Accordion(
                    label = filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_DEPARTMENT_KEY,
                        id = TITLE_SECTION_HEADER,
                    ),
                    items = departmentsList.toList(),
                )
            )

            val servicesList = mutableListOf<StoreLocatorFilterItemModelView>()
            // servizi
            filterResponse.servicesList.forEach { service ->
                servicesList.add(
                    StoreLocatorFilterItemModelView.Service(
                        id = service.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SERVICES_KEY,
                            id = service.id.orEmpty(),
                        ),
                        keys = service.keys,
                    )
                )
            }
            // The services accordion is always added last, even when it has no items.
            categoryFilterList.add(
                StoreLocatorFilterItemModelView.Accordion(
                    label = filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_SERVICES_KEY,
                        id = TITLE_SECTION_HEADER,
                    ),
                    items = servicesList.toList()
                )
            )

            // A read-only copy, so later changes to categoryFilterList would not reach the emitted
            // values.
            val filterList: List<StoreLocatorFilterItemModelView> = categoryFilterList.toList()
            // The callback runs only when the fragment tag yields a filter id. It sees only the
            // accordions, not the schedule items.
            getFilterIdFromTagFragment(fragmentTag)?.let { filterId ->
                doOnFilterList(
                    filterList = filterList,
                    filterId = filterId,
                    prefetchFiltersCallback(this@StoreLocatorViewModel)
                )
            }

            // Emit separate lists
            _filterListFlow.emit(scheduleFilterList + filterList)
            // _filterListFlow gets one flat list with schedules first, while this model view keeps
            // the two lists apart. Both are emitted only after every section is built, so
            // collectors never see a partial list.
            val filterListModelView = StoreLocatorFilterListModelView(scheduleFilterList, filterList)
            _filterListModelViewFlow.emit(filterListModelView)
        }
    }

    companion object {
        /**
         * Possible keys used to download translation labels from remote-text repository
         */
        private const val LABEL_DEPARTMENT_KEY = "mobileapp_label_store_locator_filter_department_%s"
        private const val LABEL_SERVICES_KEY = "mobileapp_label_store_locator_filter_service_%s"

        private const val LABEL_SIGNBOARD_KEY = "mobileapp_label_store_locator_filter_signboard_%s"
        private const val LABEL_SCHEDULE_KEY = "mobileapp_label_store_locator_filter_schedules_%s"

        private const val LABEL_SPECIALIZED_DEPARTMENT_KEY =
            "mobileapp_label_store_locator_filter_specialized_service_%s"

        // Section header tag
        private const val TITLE_SECTION_HEADER = "title"

        // Parameter to replace in base image path url
        private const val URL_PARAMETER = "\$conadit_url"

        // The base URL where to download brands images
        private const val BASE_IMAGE_URL = "https://www.shop.example/"

        /**
         * The backslash keeps "$filter_id" as literal text rather than a Kotlin string template.
         * URL_PARAMETER is escaped the same way.
         */
        private const val FILTER_ID_PARAMETER = "\$filter_id"
    }
}
