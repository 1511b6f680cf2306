/*
 * RecyclerView adapter that lists a fixed array of bottom-sheet actions, each row showing the
 * action's icon and label. A row tap goes straight to the optional listener with the bound action.
 * A null array shows an empty list, and a null listener makes taps do nothing.
 */
package it.bravetro.app.view.common.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.databinding.ItemViewBottomSheetDialogBinding
import it.bravetro.app.view.common.dialog.ActionListBottomSheetDialog.BottomSheetAction

class GenericBottomSheetActionListAdapter(
    private var bottomSheetActionList: Array<BottomSheetAction>?,
    private val listener: GenericBottomSheetActionListener? = null
) : RecyclerView.Adapter<GenericBottomSheetActionListAdapter.GenericBottomSheetActionListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericBottomSheetActionListViewHolder {
        val binding: ItemViewBottomSheetDialogBinding = ItemViewBottomSheetDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return GenericBottomSheetActionListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenericBottomSheetActionListViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItemCount(): Int {
        // A null array counts as zero rows, so getItem is never asked for a position in that case.
        return bottomSheetActionList?.count() ?: 0
    }

    fun getItem(position: Int): BottomSheetAction? {
        // Positions outside the array throw; RecyclerView asks only for positions below
        // getItemCount.
        return bottomSheetActionList?.get(position)
    }

    class GenericBottomSheetActionListViewHolder(val binding: ItemViewBottomSheetDialogBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(action: BottomSheetAction?, listener: GenericBottomSheetActionListener?) {
            // A null action leaves the recycled row's previous icon, label and click listener in
            // place.
            action?.let {
                binding.ivItemViewBottomSheetDialogAction.setImageResource(action.leftIcon)
                binding.tvItemViewBottomSheetDialogAction.setText(action.label)
                binding.root.setOnClickListener { listener?.onClickGenericBottomSheetAction(action) }
            }
        }
    }

    interface GenericBottomSheetActionListener {
        fun onClickGenericBottomSheetAction(action: BottomSheetAction)
    }
}
