package it.bravetro.app.view.storelocator

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A Fragment that should be used as base class by any other Fragment that aims to listen user store
 * selection
 */
abstract class AStoreLocatorListSelectorFragment<VB: ViewBinding>: AStoreLocatorListFragment<VB>()
{

    /**
     * This is called on every selection and every list update rather than once, so each call
     * decides the mode anew.
     */
    abstract fun getRedirectType() : StoreLocatorSelectorType

    /**
     * With Button, a selection only enables the given view and a click confirms. With Direct, each
     * selection confirms straight away.
     */
    sealed class StoreLocatorSelectorType
    {
        data class Button(val button: View): StoreLocatorSelectorType()
        data object Direct : StoreLocatorSelectorType()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        //register listener for each store item view
        storeListContainerViewBinding
            ?.storeLocatorStoreListRecyclerView?.let {
                // Tracker selections go through the same path as item clicks, so the view model
                // and button state stay in step.
                storeLocatorAdapter.enableSelectionTracker(it)
                { item -> onStoreSelected(item) }
            }

        //if needed register listener for the button
        doOnRedirectType(
            { button ->
                //update button status
                activityViewModel.storesListFlow
                    .onEach { list -> button.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE }
                    .flowOn(dispatcher)
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                //confirm the selected store on click
                button.setOnClickListener {
                    // This confirms the store last passed to storeSelectJob. The button is enabled
                    // only while that item is non-null.
                    activityViewModel.storeConfirmJob()
                }
            },
            {
                //confirm job if store is selected
                activityViewModel.storeSelectedFlow
                    .onEach { activityViewModel.storeConfirmJob() }
                    .flowOn(dispatcher)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        )

        //on store list update clear selection
        activityViewModel.storesListFlow
            .onEach {
                // A new list disables the button and clears the selection, so no selection from
                // the old list can still be confirmed.
                doOnRedirectType(
                    {
                        it.isEnabled = false
                    }
                )
                storeLocatorAdapter.clearSelection()
            }
            .flowOn(dispatcher)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Single click selects store
     */
    override fun onStoreItemClick(item: StoreLocatorItemModelView) {
        onStoreSelected(item)
    }

    /**
     * Notifies the view model about the selected store
     */
    private fun onStoreSelected( listItem: StoreLocatorItemModelView? ) {
        //notify the selection
        activityViewModel.storeSelectJob(listItem)
        //update button state if needed
        doOnRedirectType(
            {
                // A null item, meaning the selection was cleared, disables the button.
                it.isEnabled = listItem != null
            }
        )
    }

    /**
     * Do something based on button availability
     */
    private fun doOnRedirectType(
        doOnButton: ((View)->Unit)? = null,
        doOnDirect: (()->Unit)? = null
    )
    {
        // Only the callback for the current mode runs, so omitting the other lambda does nothing
        // in that mode.
        when (val type = getRedirectType()) {
            is StoreLocatorSelectorType.Button ->
                doOnButton?.also { it.invoke(type.button) }
            is StoreLocatorSelectorType.Direct ->
                doOnDirect?.also { it.invoke() }
            else -> throw RuntimeException("Invalid redirect type")
        }
    }
}
