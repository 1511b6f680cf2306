/*
 * Keeps the reward catalogue and its three filter groups (category, points range, topic) as state
 * flows, built from the repository response and the remote text dictionary. Each group has three
 * layers: the options still available (those matching some reward in the latest results), the
 * selection being edited, and the confirmed selection. Editing a selection recomputes the results
 * through filterSelectedFlow, but only while that flow is collected. updateRecyclerSuspend then
 * copies the results and selections into the displayed and confirmed layers.
 * prefetchFiltersSuspend must run before any options appear, because checkDynamicList narrows the
 * option list that method builds.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.model.remote.data.MiPremioRewardResponse
import it.bravetro.app.model.repository.MiPremioRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.utils.formatValue2Decimal
import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// One for the app: the prizes list and its filter dialog (two view models) share the filters.
@Singleton
class MipremioRewardsHelper @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteTextRepository: RemoteTextRepository,
    private val miPremioRepository: MiPremioRepository
) {

    /**
     * Option lists built by prefetchFiltersSuspend from the remote configuration. They are plain
     * vars with no lock, and only that method writes them.
     */
    private var filterCategoriesList: List<MiPremioFilterItemModelView> = listOf()
    private var filterPointsList: List<MiPremioFilterItemModelView> = listOf()
    private var filterTopicsList: List<MiPremioFilterItemModelView> = listOf()
    /**
     * Union of all three groups, in category, points, topic order. checkDynamicList narrows this
     * list, so until prefetch runs every available-options flow emits an empty list.
     */
    private var fullFilterTopicsList: List<MiPremioFilterItemModelView> = listOf()
    /**
     * Available options per group: the options that match at least one reward in the most recent
     * list passed to checkDynamicList.
     */
    private val _filterCategoriesFlow = MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterCategoriesFlow = _filterCategoriesFlow.asStateFlow()
    private val _filterPointsFlow = MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterPointsFlow = _filterPointsFlow.asStateFlow()
    private val _filterTopicsFlow = MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterTopicsFlow = _filterTopicsFlow.asStateFlow()
    /**
     * Selection being edited in the dialog. Every change feeds filterSelectedFlow.
     */
    private val _filterSelectedCategoriesFlow =
        MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterSelectedCategoriesFlow = _filterSelectedCategoriesFlow.asStateFlow()
    private val _filterSelectedPointsFlow =
        MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterSelectedPointsFlow = _filterSelectedPointsFlow.asStateFlow()
    private val _filterSelectedTopicsFlow =
        MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterSelectedTopicsFlow = _filterSelectedTopicsFlow.asStateFlow()
    /**
     * Confirmed selection. updateRecyclerSuspend copies the edited selection into it, and
     * removeSelectionSuspend trims it.
     */
    private val _filterConfirmedCategoriesFlow =
        MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterConfirmedCategoriesFlow = _filterConfirmedCategoriesFlow.asStateFlow()
    private val _filterConfirmedPointsFlow =
        MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterConfirmedPointsFlow = _filterConfirmedPointsFlow.asStateFlow()
    private val _filterConfirmedTopicsFlow =
        MutableStateFlow<List<MiPremioFilterItemModelView>>(listOf())
    val filterConfirmedTopicsFlow = _filterConfirmedTopicsFlow.asStateFlow()

    /**
     * Recomputed whenever either the response or the dictionary emits, and a null rewards list
     * becomes empty. Callers read the current catalogue with first(), which suspends until both
     * sources have produced a value.
     */
    val fullRewardsFlow = miPremioRepository.responseFlow
        .combine(remoteTextRepository.dictionaryWrapperFlow) { response, dictionary ->
            generateModelViews(response.rewardsList ?: listOf(), dictionary)
        }

    /**
     * Cold flow, so the filtering runs only while something collects it. Any change to one of the
     * three edited selections filters the catalogue by the union of all groups, narrows the
     * available options and publishes the results. The emitted value itself is Unit.
     */
    val filterSelectedFlow: Flow<Unit> = combine(
        filterSelectedCategoriesFlow,
        filterSelectedPointsFlow,
        filterSelectedTopicsFlow
    ) { categories, points, topics ->
        categories + points + topics
    }.map { selectedFilters ->
        val results = applyFilter(fullRewardsFlow.first(), selectedFilters)
        // Options are narrowed before the results are emitted, so by the time the results (and the
        // button label derived from them) update, the option flows already match those results.
        checkDynamicList(results)
        _rewardsResultsListFlow.emit(results)
    }

    /**
     * Set to true by the first non-empty selection update. Nothing shown here sets it back to
     * false, and filterShowResultButtonFlow reads it without the lock.
     */
    internal var isFilterActive = false
    val isFilterActiveMutex = Mutex()
    /**
     * Set by filterResetSuspend so that the next button emission shows a result count once; the
     * button flow then clears it.
     */
    private var isResetActive = false
    private val isResetActiveMutex = Mutex()
    /**
     * List actually displayed. Only updateRecyclerSuspend, removeSelectionSuspend and
     * refreshRewardsSuspend change it.
     */
    private val _rewardsListFlow = MutableStateFlow<List<CardMiPremioModelView>>(listOf())
    val rewardsListFlow: Flow<List<CardMiPremioModelView>> = _rewardsListFlow.asStateFlow()

    // contains recycler content
    internal val _rewardsResultsListFlow = MutableStateFlow<List<CardMiPremioModelView>>(listOf())
    private val rewardsResultsListFlow = _rewardsResultsListFlow.asStateFlow()

    /**
     * Pair of the count template, which contains $n_pdv, and the label used while no filter is
     * active.
     */
    private val staticFilterLabelsFlow = remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
        val label = dictionary.get("mobileapp_label_filtri_applica_done")
        val labelDynamic = dictionary.get("mobileapp_label_filtri_applica_done_results")
        label to labelDynamic
    }

    /**
     * Emits (enabled, label) for the show-results button whenever the results or the labels
     * change. With a filter active, 7 results give true plus the first label with $n_pdv replaced
     * by 7; zero results disable the button.
     */
    val filterShowResultButtonFlow = rewardsResultsListFlow
        .combine(staticFilterLabelsFlow) { results, labels ->
            val (labelFilter, labelFilterResult) = labels
            if (isFilterActive) {
                // Side effect: getTrackingContextDataValues later reports this count.
                searchResultsNumber = results.size
                results.isNotEmpty() to StringUtils.replaceMany(
                    labelFilter,
                    Pair(
                        "\$n_pdv",
                        results.size
                    )
                )
            } else {
                // With no active filter and no pending reset, the button is disabled and the
                // tracked count is zero.
                if (!isResetActive) {
                    searchResultsNumber = 0
                    false to labelFilterResult
                } else {
                    // Waits for filterResetSuspend to release the same lock, then clears the flag
                    // so only one emission takes this branch.
                    isResetActiveMutex.withLock {
                        isResetActive = false
                        val label = labelFilter
                        results.isNotEmpty() to StringUtils.replaceMany(
                            label,
                            Pair("\$n_pdv", results.size)
                        )
                            .also {
                                searchResultsNumber = results.size
                            }
                    }
                }
            }

        }

    /**
     * Count from the last button emission; getTrackingContextDataValues reads it.
     */
    private var searchResultsNumber = 0
    /**
     * Keeps each option, in fullFilterTopicsList order, that matches at least one of the given
     * rewards, then splits the survivors by type into the three available-options flows. An empty
     * reward list empties every group.
     */
    internal suspend fun checkDynamicList(newRewardsList: List<CardMiPremioModelView>) {
        val category = fullFilterTopicsList.filter { filter ->
            newRewardsList.any { reward ->
                check(
                    reward,
                    listOf(filter)
                )
            }
        }
        // prefetch others filters
        _filterCategoriesFlow.emit(category.filterIsInstance<MiPremioFilterItemModelView.Category>())
        _filterPointsFlow.emit(category.filterIsInstance<MiPremioFilterItemModelView.Points>())
        _filterTopicsFlow.emit(category.filterIsInstance<MiPremioFilterItemModelView.Topic>())
    }

    /**
     * Each group setter replaces that group's whole edited selection rather than adding to it.
     */
    suspend fun filterCategoriesUpdateSuspend(miPremioFilterItemModelViews: List<MiPremioFilterItemModelView>) {
        miPremioFilterItemModelViews.let { innerFilterUpdate(_filterSelectedCategoriesFlow, it) }
    }

    suspend fun filterPointsUpdateSuspend(miPremioFilterItemModelViews: List<MiPremioFilterItemModelView>) {
        miPremioFilterItemModelViews.let { innerFilterUpdate(_filterSelectedPointsFlow, it) }
    }

    suspend fun filterTopicsUpdateSuspend(miPremioFilterItemModelViews: List<MiPremioFilterItemModelView>) {
        miPremioFilterItemModelViews.let {
            innerFilterUpdate(_filterSelectedTopicsFlow, it)
        }
    }

    /**
     * Emits the selection first, which triggers filterSelectedFlow collectors, then marks a filter
     * active on the first non-empty list. An empty list never clears the flag.
     */
    private suspend fun innerFilterUpdate(
        stateFlow: MutableStateFlow<List<MiPremioFilterItemModelView>>,
        filterList: List<MiPremioFilterItemModelView>
    ) {
        stateFlow.emit(filterList)
        isFilterActiveMutex.withLock {
            if (!isFilterActive && filterList.isNotEmpty()) {
                isFilterActive = true
            }
        }
    }

    /**
     * Removes one filter from its group's confirmed selection and writes the remaining list to
     * both the edited and the confirmed flow. It then rebuilds the displayed list directly,
     * without going through the results flow.
     */
    suspend fun removeSelectionSuspend(filter: MiPremioFilterItemModelView) {
        when (filter) {
            is MiPremioFilterItemModelView.Category -> {
                (_filterConfirmedCategoriesFlow.value - filter).apply {
                    _filterSelectedCategoriesFlow.emit(this)
                    _filterConfirmedCategoriesFlow.emit(this)
                }
            }
            is MiPremioFilterItemModelView.Points -> {
                (_filterConfirmedPointsFlow.value - filter).apply {
                    _filterSelectedPointsFlow.emit(this)
                    _filterConfirmedPointsFlow.emit(this)
                }
            }
            is MiPremioFilterItemModelView.Topic -> {
                (_filterConfirmedTopicsFlow.value - filter).apply {
                    _filterSelectedTopicsFlow.emit(this)
                    _filterConfirmedTopicsFlow.emit(this)
                }
            }
        }

        // Reads the confirmed values after the emits above, so they already lack the removed
        // filter; the subtraction of filter finds nothing more to remove.
        val newFilterResultsList = (_filterConfirmedCategoriesFlow.value +
                _filterConfirmedPointsFlow.value +
                _filterConfirmedTopicsFlow.value) - filter

        // Re-sorts local rewards first, then highlighted, matching generateModelViews. If nothing
        // matches, applyFilter hands back the full catalogue.
        fullRewardsFlow
            .first().let { newRewardsList ->
                applyFilter(newRewardsList, newFilterResultsList)
                    .sortedWith(compareBy<CardMiPremioModelView> { !it.local }.thenBy { !it.highlighted })
                    .also { resultRewards ->
                        checkDynamicList(resultRewards)
                    }
            }.apply {
                _rewardsListFlow.emit(this)
            }
    }

    /**
     * Confirms the pending edit: the displayed list takes the current results, and each confirmed
     * selection takes its edited one. The results reflect the edited selections only if
     * filterSelectedFlow has been collected.
     */
    suspend fun updateRecyclerSuspend() {
        _rewardsListFlow.emit(_rewardsResultsListFlow.value)
        _filterConfirmedCategoriesFlow.emit(_filterSelectedCategoriesFlow.value)
        _filterConfirmedPointsFlow.emit(_filterSelectedPointsFlow.value)
        _filterConfirmedTopicsFlow.emit(_filterSelectedTopicsFlow.value)
    }

    /**
     * Narrows the available options to rewards whose cooperative list contains the favourite
     * shop's cooperative code, then clears the edited selections. The confirmed selections and the
     * displayed list stay as they are until updateRecyclerSuspend.
     */
    suspend fun filterResetSuspend() {
        isResetActiveMutex.withLock {
            // Set before the emits below so that the button flow takes its reset branch for the
            // resulting emission.
            isResetActive = true
            val cooperative = getUserFavCooperativeSuspend()
            fullRewardsFlow
                .first().let { newRewardsList ->
                    newRewardsList.filter {
                        it.cooperative.contains(cooperative)
                    }.also { localFilteredResults ->
                        checkDynamicList(localFilteredResults)
                    }
                }

            // With filterSelectedFlow collected, each clear recomputes the results over all
            // rewards, and its checkDynamicList call narrows the options again from those results.
            _filterSelectedCategoriesFlow.emit(listOf())
            _filterSelectedPointsFlow.emit(listOf())
            _filterSelectedTopicsFlow.emit(listOf())
        }
    }

    /**
     * Shows the full, unfiltered catalogue and leaves every selection untouched.
     */
    suspend fun refreshRewardsSuspend() {
        fullRewardsFlow
            .first().let { newRewardsList ->
                _rewardsListFlow.emit(newRewardsList)
            }
    }

    /**
     * Maps each response reward to a card. Null strings and lists become empty, and the EAN codes
     * come from the first entry only. Three labels are filled from dictionary templates: for
     * example, addPoints 500 and addEuro 2.5 put 500 into $num_punti and formatValue2Decimal(2.5)
     * into $num_euro.
     */
    private fun generateModelViews(
        rewardsList: List<MiPremioRewardResponse>,
        dictionary: DictionaryWrapper
    ): List<CardMiPremioModelView> {
        val textPointsEuro = dictionary.get("mobileapp_label_mi_premio_points_and_euro")
        val textPoints = dictionary.get("mobileapp_label_mi_premio_points")
        val textPointsRequirement = dictionary.get("mobileapp_label_mi_premio_points_requirement")
        val rewards = rewardsList.map { reward ->
            CardMiPremioModelView(
                uuid = reward.uuid,
                productId = reward.productId,
                title = reward.title ?: "",
                addPoints = reward.addPoints,
                addEuro = reward.addEuro,
                enablePointsEuro = reward.enablePointsEuro,
                points = reward.points,
                description = reward.description ?: "",
                technicalSpecifications = reward.technicalSpecifications ?: "",
                notes = reward.notes ?: "",
                productCategories = reward.productCategories ?: listOf(),
                productType = reward.productType ?: "",
                deliveryMethod = reward.deliveryMethod ?: "",
                family = reward.family ?: "",
                galleryImages = reward.galleryImages ?: listOf(),
                thumbnailImage = reward.thumbnailImage ?: "",
                cooperative = reward.cooperative ?: listOf(),
                onlyPointsEanCode = reward.eanCodes?.firstOrNull()?.onlyPoints ?: "",
                pointsAndEuroEanCode = reward.eanCodes?.firstOrNull()?.pointsAndEuro ?: "",
                local = reward.local,
                highlighted = reward.highlighted,
                pointsEuroLabel = StringUtils.replaceMany(
                    textPointsEuro,
                    Pair("\$num_punti", reward.addPoints),
                    Pair("\$num_euro", formatValue2Decimal(reward.addEuro))
                ),
                pointsLabel = StringUtils.replaceMany(textPoints, Pair("\$num", reward.points)),
                pointsRequirementLabel = StringUtils.replaceMany(textPointsRequirement, Pair("\$num", reward.points))
            )
        }

        // The sort keys are negated booleans and false sorts before true, so local rewards come
        // first, then highlighted ones within each part. The sort is stable, so response order
        // holds among ties.
        return rewards.sortedWith(
            compareBy<CardMiPremioModelView> { !it.local }.thenBy { !it.highlighted }
        )
    }

    /**
     * Returns an empty string when the favourite shop has no cooperative code.
     */
    private suspend fun getUserFavCooperativeSuspend() : String {
        return userRepository
            .getFavoriteShopSuspend()
            .cooperativeCode ?: ""
    }

    /**
     * Loads the remote configuration and the dictionary, builds the three option lists with their
     * labels, then narrows availability against the full catalogue. A group missing from the
     * configuration becomes an empty list.
     */
    suspend fun prefetchFiltersSuspend() {
        // get configuration file
        getMipremioConfigSuspend().let { mipremio ->
            // get dictionary
            remoteTextRepository.getLabelDictionarySuspend().let { dictionary ->

                // transform to view model objects
                filterCategoriesList =
                    mipremio.filters?.categories?.map { category ->
                        MiPremioFilterItemModelView.Category(
                            id = category.id ?: "",
                            label = LABEL_MIPREMIO_FILTER_PREFIX.getFilterLabel(
                                dictionary,
                                CATEGORY,
                                category.id ?: ""
                            ),
                            keys = category.keys
                        )
                    } ?: listOf()

                // The label template depends on the range. A range starting at 0 uses upTo; one
                // ending at the open-ended marker uses over; any other uses fromTo. For example, 0
                // to 500 reads key mobileapp_label_mi_premio_filter_points_upTo with $to set to
                // 500.
                filterPointsList = mipremio.filters?.points?.map { points ->
                    if (points.from == 0) {
                        MiPremioFilterItemModelView.Points(
                            id = points.id ?: "",
                            label = StringUtils.replaceMany(
                                LABEL_MIPREMIO_FILTER_PREFIX.getFilterLabel (
                                    dictionary,
                                    POINTS,
                                    POINTS_UP_TO
                                ),
                                Pair("\$to", points.to)
                            ),
                            from = points.from,
                            to = points.to
                        )

                    } else if (points.to == POINTS_INFINITE_VALUE) {
                        MiPremioFilterItemModelView.Points(
                            id = points.id ?: "",
                            label = StringUtils.replaceMany(
                                LABEL_MIPREMIO_FILTER_PREFIX.getFilterLabel(
                                    dictionary,
                                    POINTS,
                                    POINTS_OVER
                                ),
                                Pair("\$from", points.from)
                            ),
                            from = points.from,
                            to = points.to
                        )
                    } else {
                        MiPremioFilterItemModelView.Points(
                            id = points.id ?: "",
                            label = StringUtils.replaceMany(
                                LABEL_MIPREMIO_FILTER_PREFIX.getFilterLabel(
                                    dictionary,
                                    POINTS,
                                    POINTS_FROM_TO
                                ),
                                Pair("\$from", points.from), Pair("\$to", points.to)
                            ),
                            from = points.from,
                            to = points.to
                        )
                    }
                } ?: listOf()


                // Topic labels come from the key built from the topic group and the topic id.
                filterTopicsList =
                    mipremio.filters?.topics?.map { topic ->
                        MiPremioFilterItemModelView.Topic(
                            id = topic.id ?: "",
                            label = LABEL_MIPREMIO_FILTER_PREFIX.getFilterLabel(dictionary, TOPIC, topic.id ?: ""),
                            keys = topic.keys
                        )
                    } ?: listOf()
                // checkDynamicList keeps this order when it narrows, so each available-options
                // flow lists its options in configuration order.
                fullFilterTopicsList =
                    filterCategoriesList + filterPointsList + filterTopicsList
                // Suspends until the catalogue has a value, then fills the available options from
                // the full list.
                fullRewardsFlow.first().also { fullRewards ->
                    checkDynamicList(fullRewards)
                }
            }
        }

    }

    /**
     * The receiver is a format pattern with two %s slots. For example, CATEGORY and id x give
     * mobileapp_label_mi_premio_filter_category_x.
     */
    private fun String.getFilterLabel(dictionary: DictionaryWrapper, mainGroup: String, id: String) =
        dictionary.get(this.format(mainGroup, id))


    /**
     * A reward passes when, for every non-empty group, it matches at least one filter of that
     * group; an empty filter list keeps every reward. When nothing passes, the full catalogue
     * comes back instead of an empty list.
     */
    internal suspend fun applyFilter(
        rewards: List<CardMiPremioModelView>,
        filter: List<MiPremioFilterItemModelView>
    ): List<CardMiPremioModelView> {
        val filteredCategory = filter.filterIsInstance<MiPremioFilterItemModelView.Category>()
        val filteredPoints = filter.filterIsInstance<MiPremioFilterItemModelView.Points>()
        val filteredTopics = filter.filterIsInstance<MiPremioFilterItemModelView.Topic>()
        // mutableSetOf keeps insertion order, so the passing rewards stay in catalogue order, and
        // equal cards appear once.
        val appliedFilter = mutableSetOf<CardMiPremioModelView>()
        rewards.forEach { reward ->
            // a reward must match at least one filter of every selected group
            if (filteredCategory.isNotEmpty()) {
                if (filteredCategory.none { category -> check(reward, listOf(category)) }) {
                    return@forEach
                }
            }
            if (filteredPoints.isNotEmpty()) {
                if (filteredPoints.none { points -> check(reward, listOf(points)) }) {
                    return@forEach
                }
            }

            if (filteredTopics.isNotEmpty()) {
                if (filteredTopics.none { topic -> check(reward, listOf(topic)) }) {
                    return@forEach
                }
            }
            appliedFilter.add(reward)
        }

        // Because of this fallback, the results list is empty only when the catalogue itself is
        // empty, so the button's enabled flag turns false only in that case.
        if (appliedFilter.isEmpty()) {
            return fullRewardsFlow.first()
        }

        return appliedFilter.toList()
    }


    /**
     * Returns true only when the reward matches every filter in the list. Callers pass one-element
     * lists, and an empty list returns true.
     */
    private fun check(
        reward: CardMiPremioModelView,
        rewardsFilter: List<MiPremioFilterItemModelView>
    ): Boolean {
        rewardsFilter.forEach { filter ->
            when (filter) {
                is MiPremioFilterItemModelView.Category -> if (filter.keys.none { key ->
                        // checks on categories
                        reward.productCategories.contains(key)
                    }) {
                    return false
                }
                is MiPremioFilterItemModelView.Points -> {
                    // A reward with points-and-euro enabled is compared by its added points;
                    // otherwise by its plain points.
                    val pointsRelation = if(reward.enablePointsEuro) reward.addPoints else reward.points
                    // A reward passes if the range is open-ended and its value is at least from,
                    // or if from ≤ value ≤ to. For example, with range 500 to -1, a value of 800
                    // passes the first test; with range 100 to 500, a value of 500 passes, since
                    // both bounds are inclusive.
                    if (!(pointsRelation >= filter.from && filter.to == POINTS_INFINITE_VALUE)
                        && !(pointsRelation <= filter.to && filter.from <= pointsRelation)
                    ) {
                        return false
                    }
                }
                is MiPremioFilterItemModelView.Topic -> if (filter.keys.none { key ->
                        // check on family
                        key == reward.family
                    }) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Joins the labels of each edited selection with "|" and adds the last result count as a
     * string.
     */
    fun getTrackingContextDataValues(): Map<String, String> {
        return mapOf<String, String>(
            Pair(
                CATEGORIES,
                filterSelectedCategoriesFlow.value.joinToString("|") { it.label }
            ),
            Pair(POINTS, filterSelectedPointsFlow.value.joinToString("|") { it.label }),
            Pair(TOPICS, filterSelectedTopicsFlow.value.joinToString("|") { it.label }),
            Pair(SEARCH_RESULTS_NUMBER, searchResultsNumber.toString()),
        )
    }

    /**
     * Pulisce i filtri selezionati e ricarica la lista senza filtri
     */
    suspend fun flushFilterSuspend() {
        // The reset narrows the options and clears the selections; the results are then set
        // straight to the full catalogue, and the confirm step copies them into the displayed list
        // and the cleared selections into the confirmed layer.
        filterResetSuspend()
        _rewardsResultsListFlow.emit(fullRewardsFlow.first())
        updateRecyclerSuspend()
    }

    private suspend fun getMipremioConfigSuspend() = miPremioRepository.getMipremioConfigSuspend()

    companion object {
        // The first %s takes the group name and the second takes the option id.
        private const val LABEL_MIPREMIO_FILTER_PREFIX = "mobileapp_label_mi_premio_filter_%s_%s"
        const val CATEGORY = "category"
        const val TOPIC = "topic"
        const val POINTS = "points"
        const val POINTS_UP_TO = "upTo"
        const val POINTS_OVER = "over"
        const val POINTS_FROM_TO = "fromTo"
        // Value of to in the configuration that marks an open-ended points range.
        private const val POINTS_INFINITE_VALUE = -1
        const val CATEGORIES = "categories"
        const val SEARCH_RESULTS_NUMBER = "searchResultNumber"
        const val TOPICS = "topics"
    }

}
