/*
 * Shows store locator items in a RecyclerView, with a card layout chosen per item by
 * StoreLocatorItemModelViewHelper and list updates diffed by item id. Calling
 * enableSelectionTracker adds optional single-item selection. Its key provider and details lookup
 * map rows to item ids, and its observer reports the selected item back to the caller. View
 * holders read that shared tracker to set the checked state of default cards. They also forward
 * row clicks to the listener and open map navigation from the indication text.
 */
package it.bravetro.app.view.storelocator.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import it.bravetro.app.databinding.ViewStoreLocatorCardDefaultBinding
import it.bravetro.app.databinding.ViewStoreLocatorCardSchoolBooksBinding
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.extensions.getRandomKey
import it.bravetro.app.view.storelocator.helper.StoreLocatorItemModelViewHelper
import it.bravetro.app.view.storelocator.interfaces.IStoreLocatorListener
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.utils.ExternalIntentUtils

class StoreLocatorListAdapter(
    private val listener: IStoreLocatorListener? = null
) : ListAdapter<StoreLocatorItemModelView, StoreLocatorListAdapter.StoreLocatorViewHolder>(StoreLocatorDiffCallback()) {

    /**
     * Null until enableSelectionTracker runs. While it is null, clearSelection returns null and
     * bind leaves every default card unchecked.
     */
    private var tracker: SelectionTracker<String>? = null

    override fun getItemViewType(position: Int): Int {
        return StoreLocatorItemModelViewHelper.getViewType(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreLocatorViewHolder {
        val binding = StoreLocatorItemModelViewHelper.getViewBinding(parent, viewType)
        return StoreLocatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreLocatorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * SelectSingleAnything allows at most one selected key, and string storage keeps those id
     * keys. The observer looks up the selected id in currentList, so the callback gets null when
     * the selection is cleared or the id is no longer listed. For example, tapping the row with id
     * "A" reports that item, and clearing reports null.
     */
    fun enableSelectionTracker(recyclerView: RecyclerView, onStoreSelected: (StoreLocatorItemModelView?) -> Unit) {
        tracker = SelectionTracker.Builder(
            getRandomKey(),
            recyclerView,
            StoreLocatorItemKeyProvider(),
            StoreLocatorItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
            .apply {
                addObserver(object : SelectionTracker.SelectionObserver<String>() {
                    override fun onSelectionChanged() {
                        onStoreSelected(currentList.firstOrNull { it.id == tracker?.selection?.firstOrNull() })
                    }
                })
            }
    }

    /**
     * Returns null when no tracker has been enabled, otherwise the tracker's own result for
     * whether anything was cleared.
     */
    fun clearSelection(): Boolean? {
        return tracker?.clearSelection()
    }

    inner class StoreLocatorViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These listeners are set once per holder, so each click reads bindingAdapterPosition at
         * click time to find the current item. NO_POSITION, for a row being removed or not yet
         * laid out, is ignored.
         */
        init {
            listener?.let { storeListener ->
                binding.root.setOnClickListener {
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position -> storeListener.onStoreItemClick(getItem(position)) }
                }
            }

            // Only the school books and default card bindings expose this text view. Other layouts
            // get no map-navigation click.
            val chooseStoreOnMapCardIndicationTextView = when (binding) {
                is ViewStoreLocatorCardSchoolBooksBinding -> binding.chooseStoreOnMapCardIndicationTextView
                is ViewStoreLocatorCardDefaultBinding -> binding.chooseStoreOnMapCardIndicationTextView
                else -> null
            }

            chooseStoreOnMapCardIndicationTextView?.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position -> redirectToGoogleMapsNavigator(binding.root.context, getItem(position)) }
            }
        }

        fun bind(bindItem: StoreLocatorItemModelView) {
            StoreLocatorItemModelViewHelper.bind(binding, bindItem, true)

            (binding as? ViewStoreLocatorCardDefaultBinding)?.root?.apply {
                // Only default cards show selection, and only when they are rebound after the
                // selection changes.
                isChecked = tracker?.isSelected(bindItem.id) ?: false
            }
        }

        /**
         * Builds a new details object on every access. The key is null while the holder has no
         * adapter position. A true hotspot means a tap anywhere on the row counts as a selection
         * gesture.
         */
        val itemDetails: ItemDetailsLookup.ItemDetails<String>
            get() = object : ItemDetailsLookup.ItemDetails<String>() {
                override fun getPosition(): Int = bindingAdapterPosition
                override fun getSelectionKey(): String? = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position -> getItem(position).id }
                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }

        /**
         * Records the tap with the item's id and cooperative id before opening navigation to the
         * item's position.
         */
        private fun redirectToGoogleMapsNavigator(context: Context, model: StoreLocatorItemModelView) {
            TrackingManager.STORE_LOCATOR.tapSuCtaIndicazioni(
                fromList = true,
                anacanId = model.id,
                cooperativeId = model.idCooperative
            )
            ExternalIntentUtils.redirectToMapNavigation(context, model.position)
        }
    }

    private inner class StoreLocatorItemDetailsLookup(
        private val recyclerView: RecyclerView
    ) : ItemDetailsLookup<String>() {
        /**
         * Returns null when the touch is over no child. The cast assumes every child holder in
         * this RecyclerView is a StoreLocatorViewHolder.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            if (view != null) {
                return (recyclerView.getChildViewHolder(view) as StoreLocatorViewHolder).itemDetails
            }
            return null
        }
    }

    /**
     * Keys are item ids read from currentList. getPosition gives -1 from indexOfFirst when the key
     * is not in the current list.
     */
    private inner class StoreLocatorItemKeyProvider : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {
        override fun getKey(position: Int): String {
            return currentList[position].id
        }

        override fun getPosition(key: String): Int {
            return currentList.indexOfFirst { it.id == key }
        }
    }

    /**
     * Items match by id, so an entry whose id is unchanged but whose fields differ is redrawn in
     * place rather than removed and inserted.
     */
    private class StoreLocatorDiffCallback : DiffUtil.ItemCallback<StoreLocatorItemModelView>() {
        override fun areItemsTheSame(oldItem: StoreLocatorItemModelView, newItem: StoreLocatorItemModelView): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: StoreLocatorItemModelView,
            newItem: StoreLocatorItemModelView
        ): Boolean {
            return oldItem == newItem
        }
    }
}
