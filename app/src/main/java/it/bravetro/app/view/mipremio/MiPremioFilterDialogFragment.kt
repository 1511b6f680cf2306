/*
 * Shows a filter dialog with three accordion lists (categories, points, topics) and a show-results
 * button whose enabled state and text come from a view-model flow. initFilterList first loads
 * remote labels, then builds one MiPremioAccordionModelView for each list. Each one connects its
 * RecyclerView adapter to the full list, the live selection and a single read of the confirmed
 * selection, and sends adapter changes back to the view model through an update-job callback.
 * Clicking show results calls updateRecycler, sends tracking values, then dismisses the dialog.
 * Reset and close only call the view model or dismiss.
 */
package it.bravetro.app.view.mipremio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import it.bravetro.app.databinding.DialogFragmentMipremioFilterBinding
import it.bravetro.app.view.mipremio.adapter.MiPremioFilterAccordionRecylerViewAdapter
import it.bravetro.app.view.mipremio.modelview.MiPremioAccordionItemModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView
import it.bravetro.app.view.mipremio.trackings.MiPremioFilterTrackingHelper
import it.bravetro.app.view.mipremio.viewmodel.MipremioFilterDialogViewModel
import it.bravetro.app.view.widget.helper.RemoteTextManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MiPremioFilterDialogFragment :
    Hilt_MiPremioFilterDialogFragment<DialogFragmentMipremioFilterBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentMipremioFilterBinding {
        return DialogFragmentMipremioFilterBinding.inflate(
            inflater,
            container,
            false
        )
    }

    private val viewModel: MipremioFilterDialogViewModel by viewModels()

    /**
     * Created directly as a plain instance, so the tracking calls below share this one helper for
     * the fragment's lifetime.
     */
    private val trackingHelper = MiPremioFilterTrackingHelper()

    /**
     * Both tracking events fire on every onCreate, including when the fragment is recreated after
     * a configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingHelper.onFilterButtonClick()
        trackingHelper.miPremioFilter()
    }

    override fun onDialogViewCreated(view: View) {
        initBottomButtons()
        initFilterList()
    }

    private fun initBottomButtons() {
        // Each emission is destructured into the enabled flag and the label, so the button always
        // reflects the latest pair from the view model.
        viewModel.filterShowResultButtonFlow.onEach { (enabled, textButton) ->
            binding.mipremioFilterShowButton.isEnabled = enabled
            binding.mipremioFilterShowButton.text = textButton
        }
            .flowOn(dispatcher)
            .launchIn(lifecycleScope)

        binding.mipremioFilterShowButton.setOnClickListener {
            viewModel.updateRecycler()

            // The map must hold "categories", "points", "topics" and "searchResultNumber" as
            // Strings. getValue throws on a missing key, and the cast throws on any other type, so
            // a gap crashes the click before dismiss runs.
            val trackingData = viewModel.getTrackingContextDataValues()
            trackingHelper.onApplyFilterClick(
                trackingData.getValue("categories") as String,
                trackingData.getValue("points") as String,
                trackingData.getValue("topics") as String
            )
            trackingHelper.miPremioFilterResults(
                trackingData.getValue("categories") as String,
                trackingData.getValue("points") as String,
                trackingData.getValue("topics") as String,
                trackingData.getValue("searchResultNumber") as String
            )

            dismiss()

        }

        binding.mipremioFilterResetButton.setOnClickListener {
            viewModel.filterResetJob()
        }

        binding.mipremioFilterIconClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initFilterList() {
        launchCoroutine(filterOnlySuccess = false) {

            // Suspends until the label dictionary is available, so none of the accordions exist
            // until their titles can be set.
            val labelFilter = RemoteTextManager.getLabelDictionarySuspend()
            val labelCategoriesFilter =
                labelFilter.get("mobileapp_label_mi_premio_filter_category")
            val labelPointsFilter =
                labelFilter.get("mobileapp_label_mi_premio_filter_points")
            val labelTopicsFilter =
                labelFilter.get("mobileapp_label_mi_premio_filter_topic")

            // filterCategoriesUpdateJob() is called once here and must return the callback itself.
            // The adapter invokes that callback later, each time the selection changes.
            MiPremioAccordionModelView(
                binding.accoridonRecyclerviewCategories,
                viewModel.filterCategoriesFlow,
                viewModel.filterSelectedCategoriesFlow,
                viewModel.filterConfirmedCategoriesFlow,
                labelCategoriesFilter,
                viewModel.filterCategoriesUpdateJob()
            )

            MiPremioAccordionModelView(
                binding.accoridonRecyclerviewPoints,
                viewModel.filterPointsFlow,
                viewModel.filterSelectedPointsFlow,
                viewModel.filterConfirmedPointsFlow,
                labelPointsFilter,
                viewModel.filterPointsUpdateJob()
            )

            MiPremioAccordionModelView(
                binding.accoridonRecyclerviewTopics,
                viewModel.filterTopicsFlow,
                viewModel.filterSelectedTopicsFlow,
                viewModel.filterConfirmedTopicsFlow,
                labelTopicsFilter,
                viewModel.filterTopicsUpdateJob()
            )
        }

        // Collected without handling its values, so only the flow's own upstream work runs. The
        // collection lasts as long as lifecycleScope.
        viewModel.filterSelectedFlow
            .flowOn(dispatcher)
            .launchIn(lifecycleScope)
    }

    /**
     * Inner class so it can use the fragment's requireActivity, launchCoroutine, dispatcher and
     * lifecycleScope. Instances are not stored; their work lives in the coroutines launched from
     * init.
     */
    private inner class MiPremioAccordionModelView(
        accordionParentRV: RecyclerView,
        flowAllFilters: Flow<List<MiPremioFilterItemModelView>>,
        flowSelectedFilters: Flow<List<MiPremioFilterItemModelView>>,
        flowConfirmedFilters: Flow<List<MiPremioFilterItemModelView>>,
        labelTitleAccordion: String,
        updateFilterCallback: (List<MiPremioFilterItemModelView>) -> Job
    ) {

        /**
         * Forwards each list the adapter reports straight to the view-model callback, which
         * returns the Job it started.
         */
        val adapterRV = MiPremioFilterAccordionRecylerViewAdapter { updateFilterCallback(it) }

        init {
            accordionParentRV.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            accordionParentRV.adapter = adapterRV

            // Seeds the adapter with an empty list and the title, so the accordion header shows
            // before any filter data arrives.
            adapterRV.updateDataset(MiPremioAccordionItemModelView(listOf(), labelTitleAccordion))

            // Restore the previously confirmed selection once
            launchCoroutine(filterOnlySuccess = false) {
                adapterRV.updateSelectedList(flowConfirmedFilters.first())
            }

            flowSelectedFilters.onEach {
                adapterRV.updateSelectedList(it)
            }
                .flowOn(dispatcher)
                .launchIn(lifecycleScope)

            flowAllFilters.onEach {
                // Empty emissions are ignored, so an empty list leaves the previously shown items
                // in place instead of clearing them.
                if (it.isNotEmpty()) {
                    adapterRV.updateList(it)
                }
            }
                .flowOn(dispatcher)
                .launchIn(lifecycleScope)
        }
    }

    companion object {
        /**
         * Fixed tag string that callers can use to identify this dialog.
         */
        const val TAG = "MiPremioFilterDialogFragment"

        /**
         * Takes no arguments; the dialog gets all of its data from its view model.
         */
        fun newInstance() = MiPremioFilterDialogFragment()


    }
}
