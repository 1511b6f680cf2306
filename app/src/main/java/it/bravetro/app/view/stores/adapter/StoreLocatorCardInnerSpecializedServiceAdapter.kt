/*
 * A RecyclerView ListAdapter that inflates one row binding per holder and fills each row from a
 * StoreItemSpecializedServiceModelView. When a new list is submitted, the adapter diffs it against
 * the old one with DIFF. Binding loads the item's minified image URL through ImageLoader into the
 * single icon view of the row.
 */
package it.bravetro.app.view.stores.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.databinding.ViewItemChooseStoreResultSpecializedServiceItemBinding
import it.bravetro.app.view.stores.modelview.StoreItemSpecializedServiceModelView
import it.bravetro.app.view.utils.image.ImageLoader

/**
 * The icons of a store's specialized services, inside a store card; the label is the icon's
 * content description.
 */
class StoreLocatorCardInnerSpecializedServiceAdapter :
    ListAdapter<StoreItemSpecializedServiceModelView, StoreLocatorCardInnerSpecializedServiceAdapter.ViewHolder>(DIFF) {

    /**
     * attachToParent is false because the RecyclerView adds the row itself. viewType is ignored,
     * so every row uses this one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ViewItemChooseStoreResultSpecializedServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * getItem reads from the list most recently diffed by ListAdapter, so position always refers
     * to that list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    class ViewHolder(private val binding: ViewItemChooseStoreResultSpecializedServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoreItemSpecializedServiceModelView) {
            ImageLoader.loadImage(binding.specializedServiceImgIconView, item.minifiedImageUrl)
            // The description is set on every bind, so a recycled holder never keeps the label of
            // the item it showed before.
            binding.specializedServiceImgIconView.contentDescription = item.label
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<StoreItemSpecializedServiceModelView>() {
            // Two items count as the same only when both id and label match. A label change on the
            // same id is therefore treated as a removal plus an insertion, not as a content
            // change.
            override fun areItemsTheSame(
                oldItem: StoreItemSpecializedServiceModelView,
                newItem: StoreItemSpecializedServiceModelView
            ) = oldItem.id == newItem.id && oldItem.label == newItem.label

            // This relies on the model's own equals and runs only for pairs that already matched
            // on id and label.
            override fun areContentsTheSame(
                oldItem: StoreItemSpecializedServiceModelView,
                newItem: StoreItemSpecializedServiceModelView
            ) = oldItem == newItem
        }
    }
}
