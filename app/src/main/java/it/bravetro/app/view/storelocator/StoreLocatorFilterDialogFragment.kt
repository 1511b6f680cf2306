/*
 * Shows the store locator's filter choices in a bottom sheet and keeps them in the
 * StoreLocatorViewModel it shares with the host activity. When the view is created, the bottom
 * buttons are wired first. The filter model is then loaded once: its schedules go to a horizontal
 * list and its accordions to a vertical list, each with its own StoreLocatorFilterAdapter. Each
 * tap reaches the view model before the matching adapter redraws the row. Two view-model flows,
 * collected in the fragment's lifecycleScope, keep the show-results button and the schedule labels
 * up to date.
 */
package it.bravetro.app.view.storelocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import it.bravetro.app.R
import it.bravetro.app.databinding.DialogFragmentStoreLocatorFilterBinding
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.storelocator.adapter.StoreLocatorFilterAdapter
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.widget.removeAllItemDecoration
import it.bravetro.app.view.widget.decoration.CustomDividerItemDecoration
import it.bravetro.app.view.widget.dialog.ANewBottomSheetDialogFragment
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class StoreLocatorFilterDialogFragment :
    ANewBottomSheetDialogFragment<DialogFragmentStoreLocatorFilterBinding>(),
    StoreLocatorFilterAdapter.IStoreLocatorFilterListener {

    /**
     * Scoped to the host activity, so filter state written here outlives the dialog and is shared
     * with anything else using the activity's StoreLocatorViewModel.
     */
    private val activityViewModel by activityViewModels<StoreLocatorViewModel>()

    private lateinit var filterListAdapter: StoreLocatorFilterAdapter
    private lateinit var filterSchedulesAdapter: StoreLocatorFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation and non-null when the fragment is
        // re-created, so the tracking call can tell the two apart.
        TrackingManager.STORE_LOCATOR.paginaFiltriStoreLocator(savedInstanceState)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentStoreLocatorFilterBinding.inflate(inflater, container, false)

    override fun onDialogViewCreated(view: View) {
        // The buttons are wired before the adapters exist, but the reset listener only reads them
        // on a click, and the adapters are assigned synchronously in initFilter before any click
        // can occur.
        initBottomButtons()
        initFilter()
    }

    private fun initBottomButtons() {
        activityViewModel.filterShowResultButtonFlow.onEach {
            binding.storeLocatorFilterShowButton.run {
                // The pair's first value enables the button and its second supplies its label.
                isEnabled = it.first
                text = it.second
            }
        }.flowOn(dispatcher).launchIn(lifecycleScope)

        binding.storeLocatorFilterShowButton.setOnClickListener {
            // The view model is told about the dismissal before the sheet closes.
            activityViewModel.onFilterDismissJob()
            dismiss()
        }

        binding.storeLocatorFilterResetButton.setOnClickListener {
            // The view model and both adapters are reset together so that the shown selections
            // match the stored state.
            activityViewModel.filterResetJob()
            filterListAdapter.reset()
            filterSchedulesAdapter.reset()
        }

        binding.storeLocatorFilterIconClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initFilter() {
        filterListAdapter = StoreLocatorFilterAdapter(this)
        filterSchedulesAdapter = StoreLocatorFilterAdapter(this)

        launchCoroutine {
            activityViewModel.getFilterListModelViewSuspend().also { listModel ->
                binding.storeLocatorFilterSchedulesRecyclerView.let { schedulesRecyclerView ->
                    schedulesRecyclerView.layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                    // Each adapter gets its items before being attached, so the first layout
                    // already shows the data.
                    filterSchedulesAdapter.init(listModel.schedulesList)
                    schedulesRecyclerView.adapter = filterSchedulesAdapter
                }

                binding.storeLocatorFilterAccordionsRecyclerView.let { accordionsRecyclerView ->
                    accordionsRecyclerView.layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                    // Existing decorations are cleared first, so running this again on the same
                    // view does not stack dividers.
                    accordionsRecyclerView.removeAllItemDecoration()
                    CustomDividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL).run {
                        // The double-bang operator throws if the drawable cannot be resolved.
                        setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_grey_transparent)!!)
                        showLastElement = false
                        accordionsRecyclerView.addItemDecoration(this)
                    }

                    filterListAdapter.init(listModel.accordionsList)
                    accordionsRecyclerView.adapter = filterListAdapter
                }
            }
        }

        activityViewModel.filterSchedulesSelectedListStringFlow.onEach {
            binding.storeLocatorFilterScheduleLabel.run {
                // mainLabelStyle is applied as a text appearance, while listLabel replaces the
                // text of the second label.
                TextViewCompat.setTextAppearance(this, it.mainLabelStyle)
            }

            binding.storeLocatorFilterScheduleListLabel.text = it.listLabel
        }.flowOn(dispatcher).launchIn(lifecycleScope)
    }

    override fun onFilterItemClick(item: StoreLocatorFilterItemModelView, position: Int) {
        activityViewModel.filterUpdate(item)

        // Schedule items are held only by the schedules adapter, and every other item type is held
        // by the accordions adapter.
        when (item) {
            is StoreLocatorFilterItemModelView.Schedule -> {
                filterSchedulesAdapter.updateItem(position)
            }
            else -> {
                filterListAdapter.updateItem(position)
            }
        }
    }

    override fun onSubFilterItemClick(
        item: StoreLocatorFilterItemModelView,
        parentItem: StoreLocatorFilterItemModelView.Accordion,
        parentPosition: Int
    ) {
        // The view model is updated first, so the bundle built below reflects this selection, and
        // parentPosition then picks the accordion row whose label is refreshed.
        activityViewModel.filterUpdate(item)
        launchCoroutine {
            val bundle = activityViewModel.updateAccordionListStringBundleSuspend(parentItem)
            filterListAdapter.updateAccordionItemLabel(parentPosition, bundle)
        }
    }

    companion object {
        const val TAG = "StoreLocatorFilterDialogFragment"
        fun newInstance() = StoreLocatorFilterDialogFragment()
    }
}
