package it.bravetro.app.view.storehandler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import it.bravetro.app.databinding.ItemViewBottomSheetDialogBinding
import it.bravetro.app.databinding.ItemViewBottomSheetSavedStoresDialogBinding
import it.bravetro.app.view.storehandler.modelview.AStoreHandlerActionModelView
import it.bravetro.app.view.storehandler.modelview.StoreHandlerActionModelView
import it.bravetro.app.view.storehandler.modelview.StoreHandlerListFullActionModelView

/**
 * Define a list adapter for RecyclerViews.
 * A specialization use different viewholder with the related bindings. It's possible to override the
 * bind data method for custom objects
 * @param listener a reference to a [ISavedStoresAdapterListener] for item click notification
 */
class StoreHandlerActionsAdapter(private val listener: ISavedStoresAdapterListener) :
    RecyclerView.Adapter<StoreHandlerActionsAdapter.AViewHolder>() {

    /**
     * Receives the code of the chosen action; the code values come from the item models.
     */
    interface ISavedStoresAdapterListener {
        fun onActionClick(action: Int)
    }

    /**
     * The adapter owns this list. updateDataset copies the elements in, so later changes to the
     * caller's list are not seen until the next update.
     */
    private val dataSet = ArrayList<AStoreHandlerActionModelView>()

    /**
     * Update internal dataset and redraw the list
     * @param dataset a new dataset to set
     */
    fun updateDataset(dataset: List<AStoreHandlerActionModelView>) {
        // The list is replaced, not merged: an empty input clears every row.
        dataSet.clear()
        dataSet.addAll(dataset)
        // Every visible row is rebound and no item animations run.
        notifyDataSetChanged()
    }

    /**
     * Override parent method.
     * If the type in the dataSet is "SavedStoresActionDialogModelView"
     * set viewType to 1, if type is "SavedStoresListFullActionDialogModelView"
     * set viewType to 2 otherwise throw exception
     * @param position the current position
     * @return an integer value 1 or 2
     * @throws RuntimeException if the type in the dataset is not supported
     */
    override fun getItemViewType(position: Int): Int {
        // The view type follows the item's type string, not its class. An unlisted string throws
        // during layout, so each model type must appear both here and in onCreateViewHolder.
        return when (getItem(position).type) {
            "SavedStoresActionDialogModelView" -> {
                1
            }

            "SavedStoresListFullActionDialogModelView" -> {
                2
            }

            else -> throw RuntimeException("ItemViewType not supported ${getItem(position).type} at position $position")
        }
    }

    /**
     * Create a different viewholder a generic viewbinding based on the parameter viewtype.
     * 1 and 2 refer respectively to [StoreHandlerActionModelView] and [StoreHandlerListFullActionModelView]
     * @param parent viewgroup
     * @param viewType viewtype
     * @return a specialised viewholder that extend [AViewHolder]
     * @throws RuntimeException if the viewtype is not supported
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AViewHolder {
        // These numbers must match those returned by getItemViewType. 1 inflates the single-action
        // row; 2 inflates the saved-stores row with a call-to-action button.
        return when (viewType) {
            1 -> SavedStoresActionViewHolder(
                ItemViewBottomSheetDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> SavedStoresListFullActionViewHolder(
                ItemViewBottomSheetSavedStoresDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw RuntimeException(
                "YourListRecyclerViewAdapter viewholder of type $viewType not supported "
            )
        }
    }

    override fun onBindViewHolder(holder: AViewHolder, position: Int) {
        // The same listener is handed to the holder on every bind, including when a holder is
        // recycled.
        holder.bind(getItem(position), listener)
    }

    override fun getItemCount(): Int = dataSet.size

    private fun getItem(position: Int): AStoreHandlerActionModelView {
        return dataSet[position]
    }

    /**
     * Generic ViewHolder supporting a viewbinding on top of which bind data to the view
     * @param binding ViewBinding extending a generic binding passed at construction time
     */
    abstract class AViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind data to the view
         * @param item An object of type [AStoreHandlerActionModelView]
         * @param listener a reference to a [ISavedStoresAdapterListener] for handling clicks on the action in the list.
         */
        open fun bind(item: AStoreHandlerActionModelView, listener: ISavedStoresAdapterListener) {}
    }

    /**
     * ViewHolder class associated with viewType 1 with a [ItemViewBottomSheetDialogBinding] binding
     * @param binding a generic binding
     */
    private class SavedStoresActionViewHolder(binding: ItemViewBottomSheetDialogBinding) :
        AViewHolder(binding) {
        /**
         * Override [AViewHolder.bind] method to cast [item] to [StoreHandlerActionModelView]. If cast and binding
         * check succeed, bind data to the view
         * @param item and object of type [AStoreHandlerActionModelView] that will be cast to [StoreHandlerActionModelView]
         * @param listener a reference to a [ISavedStoresAdapterListener] for handling clicks on the action in the list.
         */
        override fun bind(
            item: AStoreHandlerActionModelView,
            listener: ISavedStoresAdapterListener
        ) {
            // Both the model class and the binding class must match. If an item's type string and
            // class disagree, nothing is set here and the row keeps whatever it showed before.
            if (item is StoreHandlerActionModelView && binding is ItemViewBottomSheetDialogBinding) {
                binding.ivItemViewBottomSheetDialogAction.setImageResource(item.leftIcon)
                binding.tvItemViewBottomSheetDialogAction.text = item.label
                // The whole row is clickable and reports the item's code.
                binding.root.setOnClickListener { listener.onActionClick(item.code) }
            }
        }
    }

    /**
     * ViewHolder class associated with viewType 2 with a [ItemViewBottomSheetSavedStoresDialogBinding] binding
     * @param binding a generic binding
     */
    private class SavedStoresListFullActionViewHolder(binding: ItemViewBottomSheetSavedStoresDialogBinding) :
        AViewHolder(binding) {
        /**
         * Override [AViewHolder.bind] method to cast [item] to [StoreHandlerListFullActionModelView]. If cast and binding
         * check succeed, bind data to the view. Note that the title label is disabled and the click is handled
         * by the ctaStoreListButton
         * @param item and object of type [AStoreHandlerActionModelView] that will be cast to [StoreHandlerListFullActionModelView]
         * @param listener a reference to a [ISavedStoresAdapterListener] for handling clicks on the action in the list.
         */
        override fun bind(
            item: AStoreHandlerActionModelView,
            listener: ISavedStoresAdapterListener
        ) {
            if (item is StoreHandlerListFullActionModelView && binding is ItemViewBottomSheetSavedStoresDialogBinding) {
                binding.leftIcon.setImageResource(item.leftIcon)
                binding.titleLabel.text = item.label
                // The title is shown disabled. Only ctaStoreListButton reports a click; this code
                // gives the row itself no listener.
                binding.titleLabel.isEnabled = false
                binding.subtitleLabel.text = item.subLabel
                binding.ctaStoreListButton.text = item.ctaLabel
                binding.ctaStoreListButton.setOnClickListener { listener.onActionClick(item.code) }
            }
        }
    }
}
