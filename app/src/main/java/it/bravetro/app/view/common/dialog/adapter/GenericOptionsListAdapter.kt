/*
 * ListAdapter that renders option rows with an icon and a label and reports a tap to the listener
 * given at construction, passing the option's integer action. Rows arrive through submitList,
 * which diffs old and new lists off the main thread with DiffCallback before updating the view.
 */
package it.bravetro.app.view.common.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.databinding.ItemViewGenericOptionsDialogBinding
import it.bravetro.app.view.common.dialog.modelview.GenericOptionModelView

class GenericOptionsListAdapter(private val listener: IOnOptionClickListener) : ListAdapter<GenericOptionModelView, GenericOptionsListAdapter.GenericOptionsViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericOptionsViewHolder {
        val binding = ItemViewGenericOptionsDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GenericOptionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenericOptionsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Inner so that each row can reach the adapter's listener.
     */
    inner class GenericOptionsViewHolder(private val binding: ItemViewGenericOptionsDialogBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(option: GenericOptionModelView) {
            binding.iconImage.setImageResource(option.leftIcon)
            binding.titleText.setText(option.label)
            binding.root.setOnClickListener {
                listener.onOptionClick(option.action)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GenericOptionModelView>() {
        override fun areItemsTheSame(oldItem: GenericOptionModelView, newItem: GenericOptionModelView): Boolean {
            // Uses identity, not equality: an equal but newly built instance counts as a different
            // item. Resubmitting rebuilt objects therefore shows as a removal plus an insertion
            // rather than an in-place update.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: GenericOptionModelView, newItem: GenericOptionModelView): Boolean {
            // Reached only for pairs that passed the identity test, where equals normally holds,
            // so matched items report no change.
            return oldItem == newItem
        }
    }

    interface IOnOptionClickListener {
        fun onOptionClick(action: Int)
    }
}
