/*
 * Shows filter rows in a RecyclerView and lets the user toggle any number of them through an
 * androidx SelectionTracker keyed by each item's id string. The tracker is built lazily, on the
 * first call to restoreSelection or the first row bind. It relies on the key provider and details
 * lookup below to map between touch events, adapter positions and ids. Each selection change is
 * reported to onFilterSelectionUpdate as the current-list items whose ids are selected. Selected
 * rows show the right icon and bold text.
 */
package it.bravetro.app.view.mipremio.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewMipremioFilterAccordionChildBinding
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView

class MiPremioFilterAccordionAdapter(
    private val recyclerView: RecyclerView,
    val onFilterSelectionUpdate: (List<MiPremioFilterItemModelView>) -> Unit
):
    ListAdapter<MiPremioFilterItemModelView, MiPremioFilterAccordionAdapter.MiPremioFilterViewHolder>(
        MiPremioFilterAccordionDiffCallback()
    )
{

    private val tracker: SelectionTracker<String> by lazy {
        SelectionTracker.Builder(
            "MiPremioFilterAccordionAdapter",
            recyclerView,
            MiPremioFilterItemKeyProvider(),
            MiPremioFilterItemDetailsLookup(),
            StorageStrategy.createStringStorage()
        ).withSelectionPredicate(
            SelectionPredicates.createSelectAnything()
        ).build().apply {
            addObserver(object: SelectionTracker.SelectionObserver<String>() {
                override fun onSelectionChanged() {
                    // Filtering currentList reports items in list order, not in the order they
                    // were tapped. Selected ids that are absent from the current list are left
                    // out.
                    onFilterSelectionUpdate(
                        currentList.filter { this@apply.selection.contains(it.id) }
                    )
                }
            })
        }
    }

    private class MiPremioFilterAccordionDiffCallback
        : DiffUtil.ItemCallback<MiPremioFilterItemModelView>() {
        override fun areItemsTheSame(
            oldItem: MiPremioFilterItemModelView,
            newItem: MiPremioFilterItemModelView
        ): Boolean {
            // Rows are matched by id alone. areContentsTheSame then uses data-class-style
            // equality, so a changed label on the same id counts as a content change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MiPremioFilterItemModelView,
            newItem: MiPremioFilterItemModelView
        ): Boolean
        {
            return (oldItem == newItem)
        }
    }

    fun restoreSelection(selectedFilters: List<MiPremioFilterItemModelView>) {
        // An empty list clears the selection by deselecting every id in the current list. A
        // non-empty list only adds ids and never deselects others: with {a, b} selected, restoring
        // [c] gives {a, b, c}.
        if (selectedFilters.isEmpty())
            tracker.setItemsSelected(currentList.map { it.id }, false)
        else
            tracker.setItemsSelected(selectedFilters.map { it.id }, true)
    }

    private inner class MiPremioFilterItemKeyProvider : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED){
        override fun getKey(position: Int): String? {
            return currentList[position].id
        }

        /**
         * Returns -1 when the key is not in the current list, which is the same value as
         * RecyclerView.NO_POSITION.
         */
        override fun getPosition(key: String): Int {
            return currentList.indexOfFirst { it.id == key }
        }
    }

    private inner class MiPremioFilterItemDetailsLookup : ItemDetailsLookup<String>() {
        override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
            // A touch that lands on no row yields null, so the tracker does not treat it as an
            // item gesture.
            recyclerView.findChildViewUnder(e.x, e.y)
                ?.let { view ->
                    return (recyclerView.getChildViewHolder(view) as MiPremioFilterViewHolder)
                        .getItemDetails()
                }
            return null
        }
    }

    inner class MiPremioFilterViewHolder(
        val binding: ViewMipremioFilterAccordionChildBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MiPremioFilterItemModelView) {
            binding.mipremioFilterAccordionChildTextView.text = item.label

            // Both branches set the icon and the text style, because a recycled holder may still
            // carry the other state.
            if (tracker.isSelected(item.id)) {
                binding.mipremioFilterAccordionChildRightIcon.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(
                    binding.mipremioFilterAccordionChildTextView,
                    R.style.BodyBodyBoldBlack17PtLeft
                )
            } else {
                binding.mipremioFilterAccordionChildRightIcon.visibility = View.GONE
                TextViewCompat.setTextAppearance(
                    binding.mipremioFilterAccordionChildTextView,
                    R.style.BodyBodyRegularUpperCaseBlack17ptLeft
                )
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> = object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int {
                return bindingAdapterPosition
            }

            override fun getSelectionKey(): String? {
                // Gives a null key while the holder has no adapter position, for example during
                // removal. This avoids calling getItem with -1.
                return bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it).id }
            }

            // The whole row acts as a selection hotspot
            override fun inSelectionHotspot(e: MotionEvent): Boolean {
                return true
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MiPremioFilterViewHolder {
        return MiPremioFilterViewHolder(ViewMipremioFilterAccordionChildBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        )
    }

    override fun onBindViewHolder(holder: MiPremioFilterViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.bind(item)
        }
    }
}
